/*
 * Adds, to the image checkbox preference, the reading of one more styled attribute in the two
 * constructors that take attributes. The context-only constructor reads no attributes at all, so
 * neither the parent's values nor this attribute are loaded on that path.
 */
package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.quatevo.leengl.StyleableIds;

public class Gyro3dCheckBoxPreference extends ImageCheckBoxPreference {

	public Gyro3dCheckBoxPreference(final Context context) {
		super(context);
	}

	public Gyro3dCheckBoxPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		loadNotSupportedMessage(context, attrs);
	}

	public Gyro3dCheckBoxPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		loadNotSupportedMessage(context, attrs);
	}

	/**
	 * Reads the not-supported message; the attribute constructors run the parent's
	 * loadDependencyValues first, then this.
	 */
	private void loadNotSupportedMessage(final Context context, final AttributeSet attrs) {
		// The TypedArray is recycled in the finally block, so it is returned even if reading the
		// string throws.
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Gyro3dCheckBoxPreference);
		try {
			a.getString(StyleableIds.Gyro3dCheckBoxPreference_notSupportedMessage);
		} finally {
			a.recycle();
		}
	}
}
