/*
 * Copies five R.drawable resource ids into static final int fields, so other code can name them
 * through this class.
 */
package com.quatevo.leengl;

/** Access to R.drawable.* constants.
 */
public final class DrawableIds {
	public static final int black_button = R.drawable.black_button;
	public static final int yellow_button= R.drawable.yellow_button;
	public static final int reset_button= R.drawable.reset_button;
	public static final int facebook= R.drawable.facebook;
	public static final int twitter = R.drawable.twitter;
	
}
