/*
 * An image button with a fixed background and the platform clear/cancel icon, both set in the
 * three-argument constructor. The other two constructors chain to it with null attributes and
 * defStyle 0.
 */
package com.quatevo.leengl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.quatevo.leengl.DrawableIds;

public class ClearButton extends ImageButton {
	public ClearButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundResource(DrawableIds.reset_button);
		setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
	}

	public ClearButton(final Context context) {
		this(context, null);
	}

	public ClearButton(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}
}
