package com.quatevo.wallpaper.synergy.lite.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevo.leengl.preferences.RadioGroupBasePreference;
import com.quatevo.leengl.preferences.colorpicker.ColorPickerDialog;
import com.quatevo.leengl.preferences.colorpicker.ColorPickerPanelView;

/**
 * Shows and edits the color of the current theme in a "theme|AARRGGBB;..." list and persists the
 * whole list. The default value must hold an entry for every theme.
 */
public class ThemeColorPickerPreference extends RadioGroupBasePreference implements ColorPickerDialog.OnColorChangedListener {

	private String value;
	private String theme;

	public ThemeColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Parses "AARRGGBB" hex, e.g. "FF04E1FF" gives 0xFF04E1FF.
	 */
	public static int parseColor(String argb) {
		return (int) Long.parseLong(argb, 16);
	}

	public void setTheme(String theme) {
		this.theme = theme;
		notifyChanged();
	}

	public String getTheme() {
		return theme;
	}

	/**
	 * The fields of the current theme's entry: theme, color and, in check lists, the flag.
	 */
	protected String[] getEntry() {
		for (String s : value.split(";")) {
			String[] t = s.split("\\|");
			if (t[0].equals(theme))
				return t;
		}
		return null;
	}

	/**
	 * Replaces the current theme's entry and persists the whole list.
	 */
	protected void putEntry(String[] fields) {
		String[] entries = value.split(";");
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].startsWith(theme + "|"))
				entries[i] = TextUtils.join("|", fields);
		}
		value = TextUtils.join(";", entries);
		persistString(value);
		notifyChanged();
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		value = restore ? getPersistedString(null) : (String) defaultValue;
	}

	/**
	 * A row with the title and, last, a panel showing the color. Rows are recycled between
	 * pickers, so all state is set in onBindView.
	 */
	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout row = new LinearLayout(getContext());
		int padding = Math.round(8 * density);
		row.setPadding(padding, padding, padding, padding);
		row.setGravity(Gravity.CENTER_VERTICAL);

		TextView title = new TextView(getContext());
		title.setId(android.R.id.title);
		title.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
		row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

		int size = Math.round(32 * density);
		row.addView(new ColorPickerPanelView(getContext()), size, size);
		return row;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		ViewGroup row = (ViewGroup) view;
		((ColorPickerPanelView) row.getChildAt(row.getChildCount() - 1)).setColor(parseColor(getEntry()[1]));
	}

	@Override
	protected void onClick() {
		new ColorPickerDialog(getContext(), parseColor(getEntry()[1]), this).show();
	}

	@Override
	public void onColorChanged(int color) {
		String[] entry = getEntry();
		entry[1] = String.format("%08X", color);
		putEntry(entry);
	}
}
