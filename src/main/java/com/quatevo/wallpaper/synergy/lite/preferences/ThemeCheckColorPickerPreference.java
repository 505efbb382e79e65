package com.quatevo.wallpaper.synergy.lite.preferences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

/**
 * A theme color picker over "theme|AARRGGBB|true;..." lists; the check box in front of the row
 * sets the current theme's flag.
 */
public class ThemeCheckColorPickerPreference extends ThemeColorPickerPreference implements View.OnClickListener {

	public ThemeCheckColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		ViewGroup row = (ViewGroup) super.onCreateView(parent);
		CheckBox box = new CheckBox(getContext());
		// Not focusable, so taps beside it still reach the list row.
		box.setFocusable(false);
		row.addView(box, 0);
		return row;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		CheckBox box = (CheckBox) ((ViewGroup) view).getChildAt(0);
		box.setChecked(Boolean.parseBoolean(getEntry()[2]));
		box.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		String[] entry = getEntry();
		entry[2] = String.valueOf(((CheckBox) view).isChecked());
		putEntry(entry);
	}
}
