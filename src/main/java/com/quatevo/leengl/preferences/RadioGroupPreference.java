/*
 * A single-choice preference drawn as a RadioGroup with one row per entry value. A row can have an
 * icon, a summary, or be disabled. Each RadioButton is tagged with its entry value, and the chosen
 * value is persisted as a string. Each button sits inside its own LinearLayout rather than
 * directly in the RadioGroup, so onCheckedChanged unchecks the other buttons itself. Views are
 * built in onCreateView, and onBindView then checks the button matching the stored value.
 */
package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quatevo.leengl.StyleableIds;

public class RadioGroupPreference extends RadioGroupBasePreference implements OnClickListener, OnCheckedChangeListener {

	private CharSequence[] entries;
	private CharSequence[] entryValues;
	private CharSequence[] summaries;
	private boolean[] enableStates;
	private int[] icons;
	private String selectedValue;
	private RadioButton[] buttons;

	public RadioGroupPreference(final Context context) {
		this(context, null);
	}

	public RadioGroupPreference(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RadioGroupPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RadioGroupPreference, 0, 0);
		try {
			entries = a.getTextArray(StyleableIds.RadioGroupPreference_android_entries);
			entryValues = a.getTextArray(StyleableIds.RadioGroupPreference_android_entryValues);
			final CharSequence[] iconStrings = a.getTextArray(StyleableIds.RadioGroupPreference_icons);
			summaries = a.getTextArray(StyleableIds.RadioGroupPreference_summaries);

			final CharSequence[] stateStrings = a.getTextArray(StyleableIds.RadioGroupPreference_enableStates);

			// Boolean.parseBoolean yields true only for "true", in any letter case; every other
			// string disables the row.
			if (stateStrings != null) {
				enableStates = new boolean[stateStrings.length];
				for (int i = 0; i < stateStrings.length; i += 1) {
					enableStates[i] = Boolean.parseBoolean((String) stateStrings[i]);
				}
			}

			// The early return still runs the finally block. When no icons are given, icons stays
			// null and no icon views are created.
			if (iconStrings == null || iconStrings.length == 0) {
				return;
			}

			icons = new int[iconStrings.length];
			for (int i = 0; i < iconStrings.length; i += 1) {
				String path = (String) iconStrings[i];
				String resource;
				// Keeps only the name between the last slash and the last dot. For example,
				// "res/drawable/wave.png" becomes "wave" and "wave" stays "wave". getIdentifier
				// returns 0 when no drawable has that name.
				int dot = path.lastIndexOf('.');
				int slash = path.lastIndexOf('/');
				if (dot == -1) {
					resource = path.substring(slash + 1);
				} else {
					resource = path.substring(slash + 1, dot);
				}
				icons[i] = a.getResources().getIdentifier(resource, "drawable", context.getPackageName());
			}
		} finally {
			a.recycle();
		}
	}

	@Override
	protected Object onGetDefaultValue(final TypedArray typedArray, final int i) {
		return typedArray.getString(i);
	}

	@Override
	protected void onSetInitialValue(final boolean restore, final Object defaultValue) {
		// With nothing persisted yet, a restore falls back to "0"; otherwise the default value is
		// used as a String and may be null.
		selectedValue = restore ? getPersistedString("0") : (String) defaultValue;
	}

	@Override
	protected void onBindView(final View view) {
		super.onBindView(view);
		boolean match = false;
		// Requires onCreateView to have filled buttons. If no tag equals the stored value, the
		// first button is checked instead. That check fires onCheckedChanged, which persists the
		// first entry's value.
		for (RadioButton b : buttons) {
			if (b.getTag().equals(selectedValue)) {
				b.setChecked(true);
				match = true;
				break;
			}
		}
		if (!match) {
			buttons[0].setChecked(true);
		}
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// Uncheck events are ignored, including those caused by the setChecked(false) calls below,
		// so the loop does not recurse.
		if (!isChecked) {
			return;
		}

		RadioButton button = (RadioButton) buttonView;
		for (RadioButton b : buttons) {
			if (!b.equals(button)) {
				b.setChecked(false);
			}
		}
		selectedValue = (String) button.getTag();
		persistString(selectedValue);
	}

	@Override
	public void onClick(final View view) {
		if (!(view instanceof TextView)) {
			return;
		}
		// Title and summary views are tagged with their row's RadioButton. A disabled button was
		// made non-clickable, so taps on its texts do nothing.
		final RadioButton button = (RadioButton) view.getTag();
		if (button.isClickable()) {
			button.setChecked(true);
		}
	}

	@Override
	protected View onCreateView(final ViewGroup parent) {
		RadioGroup group = new RadioGroup(getContext());
		// The entries array, and any given icons, summaries and enableStates arrays, must be at
		// least as long as entryValues, because they are indexed by the same i.
		buttons = new RadioButton[entryValues.length];
		for (int i = 0; i < entryValues.length; i += 1) {
			LinearLayout l = new LinearLayout(getContext());
			l.setOrientation(LinearLayout.HORIZONTAL);
			if (icons != null) {
				ImageView icon = new ImageView(getContext());
				icon.setImageResource(icons[i]);
				icon.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				// Padding is in pixels scaled by density; at density 2.0 the left padding is 16
				// px.
				icon.setPadding(Math.round(8 * density), Math.round(2 * density), 0, Math.round(2 * density));
				l.addView(icon);
			}

			RadioButton b = new RadioButton(getContext());
			b.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
			if (enableStates != null && enableStates[i] == false) {
				b.setClickable(false);
				b.setTextColor(Color.DKGRAY);
			}
			b.setTag(entryValues[i]);
			b.setOnCheckedChangeListener(this);
			buttons[i] = b;

			l.addView(b);

			// With a non-empty summary, the entry text goes into a separate clickable title view
			// above the summary. Otherwise the text is set on the button itself.
			if (summaries != null && summaries[i] != null && !summaries[i].equals("")) {
				// Use a linear layout for name and description
				LinearLayout ll = new LinearLayout(getContext());
				ll.setOrientation(LinearLayout.VERTICAL);
				ll.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

				TextView tv = new TextView(getContext());
				tv.setText(entries[i]);
				tv.setTag(b);
				tv.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
				tv.setTextColor(Color.WHITE);
				tv.setHighlightColor(Color.WHITE);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setOnClickListener(this);
				if (enableStates != null && enableStates[i] == false) {
					tv.setTextColor(Color.DKGRAY);
				}
				TextView s = new TextView(getContext());
				s.setText(summaries[i]);
				s.setTag(b);
				s.setTextAppearance(getContext(), android.R.style.TextAppearance_Small);
				s.setTextColor(Color.LTGRAY);
				s.setHighlightColor(Color.LTGRAY);
				s.setGravity(Gravity.CENTER_VERTICAL);
				s.setOnClickListener(this);
				if (enableStates != null && enableStates[i] == false) {
					s.setTextColor(Color.DKGRAY);
				}
				ll.addView(tv);
				ll.addView(s);
				l.addView(ll);
			} else {
				b.setText(entries[i]);
			}
			group.addView(l);
		}
		return group;
	}
}
