/*
 * Mirrors R.styleable arrays: each int[] lists the attribute ids for one preference type, and the
 * int constants after it are positions in that array. The arrays mix platform attributes from
 * android.R.attr, whose index names carry an android_ prefix, with the app's own R.attr entries.
 */
package com.quatevo.leengl;

// Access to R.styleable.* constants.
public final class StyleableIds {
	/**
	 * Each index must match its attribute's place in the array, so reordering or inserting entries
	 * means renumbering the constants after it.
	 */
	public static final int[] DayTimeInfoPreference = { R.attr.sunriseHeader,
		R.attr.sunsetHeader };
public static final int DayTimeInfoPreference_sunriseHeader = 0;
public static final int DayTimeInfoPreference_sunsetHeader = 1;

public static final int[] EmailPreference = { R.attr.subject };
public static final int EmailPreference_subject = 0;

public static final int[] Gyro3dCheckBoxPreference = { R.attr.notSupportedMessage };
public static final int Gyro3dCheckBoxPreference_notSupportedMessage = 0;

public static final int[] ImageCheckBoxPreference = { R.attr.image };
public static final int ImageCheckBoxPreference_image = 0;

/**
 * R.attr.image also heads ImageCheckBoxPreference; indices are per array, so it is 0 in both.
 */
public static final int[] LargePromoImagePreference = { R.attr.image, R.attr.uriString };
public static final int LargePromoImagePreference_image = 0;
public static final int LargePromoImagePreference_uriString = 1;

public static final int[] NewAppPromoPreference = { android.R.attr.title, R.attr.icon,
		R.attr.litePackage, R.attr.fullPackage };
public static final int NewAppPromoPreference_android_title = 0;
public static final int NewAppPromoPreference_icon = 1;
public static final int NewAppPromoPreference_litePackage = 2;
public static final int NewAppPromoPreference_fullPackage = 3;

public static final int[] PromoPreference = { android.R.attr.entries, R.attr.icons,
		R.attr.litePackages, R.attr.fullPackages };
public static final int PromoPreference_android_entries = 0;
public static final int PromoPreference_icons = 1;
public static final int PromoPreference_litePackages = 2;
public static final int PromoPreference_fullPackages = 3;

/**
 * There are six entries, with indices 0 to 5. For example, R.attr.icons is third here, hence
 * RadioGroupPreference_icons is 2, whereas in PromoPreference it is second and gets 1.
 */
public static final int[] RadioGroupPreference = { android.R.attr.entries,
		android.R.attr.entryValues, R.attr.icons, R.attr.summaries, R.attr.enableStates,
		R.attr.radioGroupValueDependency };
public static final int RadioGroupPreference_android_entries = 0;
public static final int RadioGroupPreference_android_entryValues = 1;
public static final int RadioGroupPreference_icons = 2;
public static final int RadioGroupPreference_summaries = 3;
public static final int RadioGroupPreference_enableStates = 4;
public static final int RadioGroupPreference_radioGroupValueDependency = 5;

/**
 * minValue and maxValue follow the platform title at index 0, so they are 1 and 2.
 */
public static final int[] SeekBarPreference = { android.R.attr.title, R.attr.minValue,
		R.attr.maxValue };
public static final int SeekBarPreference_android_title = 0;
public static final int SeekBarPreference_minValue = 1;
public static final int SeekBarPreference_maxValue = 2;

public static final int[] TextInfoPreference = { R.attr.text };
public static final int TextInfoPreference_text = 0;

}
