/*
 * Copies R.id view ids into static final int fields so view lookups can go through this class.
 * Each value equals its R.id counterpart, and blank lines only group the names. An id missing from
 * the layouts stops the build.
 */
package com.quatevo.leengl;

/** Access to R.id.* constants.
 */
public final class ViewIds {
	public static final int tvHeader1 = R.id.tvHeader1;
	public static final int tvHeader3 = R.id.tvHeader3;
	public static final int tvContactUs = R.id.tvContactUs;
	public static final int bOK = R.id.bOK;
	public static final int mainLayout = R.id.mainLayout;
	public static final int svMain = R.id.svMain;
	public static final int imageButton1 = R.id.imageButton1;
	public static final int imageButton2 = R.id.imageButton2;
	public static final int tvVersionHistory = R.id.tvVersionHistory;
	public static final int promoImageView = R.id.promoImageView;

	public static final int tvHeader2 = R.id.tvHeader2;
	public static final int tvWhatsNew = R.id.tvWhatsNew;
	public static final int ivThumb = R.id.ivThumb;
	public static final int tvEmail = R.id.tvEmail;
	
	/**
	 * The two color panel ids, tvInfo and color_picker_view are grouped apart from the header and
	 * button ids above.
	 */
	public static final int old_color_panel = R.id.old_color_panel;
	public static final int new_color_panel = R.id.new_color_panel;
	public static final int tvInfo = R.id.tvInfo;
	public static final int color_picker_view = R.id.color_picker_view;

}
