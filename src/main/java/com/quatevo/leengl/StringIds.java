/*
 * Copies R.string resource ids into static final int fields, so callers reach string resources
 * through this class instead of R. Blank lines only group the fields by name prefix. Each value is
 * exactly the matching R.string id, and a name missing from the string resources fails to compile.
 */
package com.quatevo.leengl;

// Access to R.string.* constants.
public final class StringIds {
	public static final int arrow_right = R.string.arrow_right;
	public static final int arrow_down = R.string.arrow_down;
	public static final int message_part1 = R.string.message_part1;
	public static final int message_part2 = R.string.message_part2;
	public static final int message_part3 = R.string.message_part3;
	public static final int message_part3_16 = R.string.message_part3_16;
	public static final int message_part4 = R.string.message_part4;
	public static final int small_message_part1 = R.string.small_message_part1;
	public static final int small_message_part2 = R.string.small_message_part2;
	public static final int message_email = R.string.message_email;
	public static final int message_version_history = R.string.message_version_history;
	public static final int message_ok_button = R.string.message_ok_button;
	public static final int message_email_header = R.string.message_email_header;

	public static final int button_lite_ver = R.string.button_lite_ver;
	public static final int button_full_ver = R.string.button_full_ver;

	/**
	 * This is a string id, distinct from LayoutIds.dialog_color_picker, which has the same name
	 * but comes from R.layout.
	 */
	public static final int dialog_color_picker = R.string.dialog_color_picker;
	public static final int press_color_to_apply = R.string.press_color_to_apply;

	public static final int content_descriptor = R.string.content_descriptor;
	
	public static final int not_found_caption = R.string.not_found_caption;
	public static final int not_found_message = R.string.not_found_message;
}
