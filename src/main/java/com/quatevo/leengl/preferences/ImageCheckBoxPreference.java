/*
 * A checkbox preference that draws an image in front of its normal row and, through
 * ValueDependent, reports the values it depends on. Both values come from layout attributes and
 * are read only by the constructors that take an AttributeSet; the context-only constructor leaves
 * image and dependencyValues null. The dependency values are read from the radio group's styleable
 * set, not from this class's own set.
 */
package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatevo.leengl.StyleableIds;

public class ImageCheckBoxPreference extends CheckBoxPreference implements ValueDependent {

	private Drawable image;
	private CharSequence[] dependencyValues;

	public ImageCheckBoxPreference(final Context context) {
		super(context);
	}

	public ImageCheckBoxPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		loadDependencyValues(context, attrs);
		loadImage(context, attrs);
	}

	public ImageCheckBoxPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		loadDependencyValues(context, attrs);
		loadImage(context, attrs);
	}

	/**
	 * Tries the attribute as an array first; when that throws, the same attribute is read as one
	 * string and wrapped. For example, a plain "gyro" becomes {"gyro"}. If neither form is
	 * present, dependencyValues stays null.
	 */
	private void loadDependencyValues(final Context context, final AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RadioGroupPreference);
		try {
			dependencyValues = a.getTextArray(StyleableIds.RadioGroupPreference_radioGroupValueDependency);
		} catch (NullPointerException | Resources.NotFoundException e) {
			String value = a.getString(StyleableIds.RadioGroupPreference_radioGroupValueDependency);
			if (value != null) {
				dependencyValues = new String[1];
				dependencyValues[0] = value;
			}
		} finally {
			a.recycle();
		}
	}

	private void loadImage(final Context context, final AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ImageCheckBoxPreference);
		try {
			image = a.getDrawable(StyleableIds.ImageCheckBoxPreference_image);
		} finally {
			a.recycle();
		}
	}

	@Override
	public CharSequence[] getDependencyValues() {
		return dependencyValues;
	}

	@Override
	protected View onCreateView(final ViewGroup parent) {
		// The cast requires the parent's row view to be a LinearLayout; any other root type throws
		// ClassCastException.
		LinearLayout view = (LinearLayout) super.onCreateView(parent);
		// Add the image
		ImageView iv = new ImageView(getContext());
		iv.setImageDrawable(image);
		// Index 0 puts the image before every child of the default row. A null image still adds an
		// empty ImageView.
		view.addView(iv, 0);
		return view;
	}
}
