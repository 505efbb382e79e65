/*
 * Copies two R.layout resource ids into static final int fields.
 */
package com.quatevo.leengl;

/** Access to R.layout.* constants.
 */
public final class LayoutIds {
	public static final int dialog_color_picker = R.layout.dialog_color_picker;
	public static final int leen_main_activity = R.layout.leen_main_activity;
}
