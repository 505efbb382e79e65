/*
 * Fills an about layout with texts built around the wallpaper name, then routes clicks on seven
 * views to one of four actions: the wallpaper preview, a toggle of the version history, an email
 * draft, or Facebook and Twitter share pages. Subclasses supply the name, thumbnail, history text
 * and wallpaper component. onCreate must run before onClick, since the click handlers read the
 * views it looks up.
 */
package com.quatevo.leengl.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevo.leengl.LayoutIds;
import com.quatevo.leengl.StringIds;
import com.quatevo.leengl.ViewIds;

/**
 * About screen of a wallpaper: texts, thumbnail, version history, contact address, share buttons
 * and the button that opens the live wallpaper preview.
 */
public abstract class AboutActivity extends Activity implements OnClickListener {

	/**
	 * Set in onCreate and read by showVersionHistory, which also swaps the arrow prefix on this
	 * label.
	 */
	private TextView whatsNew;
	private TextView versionHistory;

	protected abstract String getWallpaperName();

	protected abstract int getThumbnailResource();

	/** String resource shown as the version history. */
	protected abstract int getVersionHistoryResource();

	protected abstract ComponentName getWallpaperComponent();

	/**
	 * An overriding layout must still hold every view id looked up in onCreate, since each lookup
	 * result is used without a null check.
	 */
	protected int getLayoutResource() {
		return LayoutIds.leen_main_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResource());

		final String name = getWallpaperName();
		// message_part3_16 names the preview that ACTION_CHANGE_LIVE_WALLPAPER opens from API 16.
		final int part3 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? StringIds.message_part3_16 : StringIds.message_part3;
		((TextView) findViewById(ViewIds.tvHeader1)).setText(getString(StringIds.message_part1, name));
		((TextView) findViewById(ViewIds.tvHeader2)).setText(getString(StringIds.message_part2, name) + " " + getString(part3, name));
		((TextView) findViewById(ViewIds.tvHeader3)).setText(getString(StringIds.message_part4, name));
		((TextView) findViewById(ViewIds.tvContactUs)).setText(getString(StringIds.small_message_part1) + " " + getString(StringIds.small_message_part2));
		((ImageView) findViewById(ViewIds.ivThumb)).setImageResource(getThumbnailResource());
		whatsNew = findViewById(ViewIds.tvWhatsNew);
		versionHistory = findViewById(ViewIds.tvVersionHistory);
		versionHistory.setText(getVersionHistoryResource());
		// Starts hidden so the label shows the right arrow; each tvWhatsNew click then flips the
		// state.
		showVersionHistory(false);

		for (int id : new int[] { ViewIds.bOK, ViewIds.ivThumb, ViewIds.tvWhatsNew, ViewIds.tvContactUs,
				ViewIds.tvEmail, ViewIds.imageButton1, ViewIds.imageButton2 }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(final View v) {
		final int id = v.getId();
		// Store page of this app's own package, used by both share branches.
		final String link = "http://play.google.com/store/apps/details?id=" + getPackageName();
		if (id == ViewIds.bOK || id == ViewIds.ivThumb) {
			openPreview();
		} else if (id == ViewIds.tvWhatsNew) {
			showVersionHistory(versionHistory.getVisibility() != View.VISIBLE);
		} else if (id == ViewIds.tvContactUs || id == ViewIds.tvEmail) {
			// A mailto Uri with ACTION_SENDTO targets email apps; the address and subject come
			// from string resources, with the wallpaper name formatted into the subject.
			final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(StringIds.message_email), null));
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.message_email_header, getWallpaperName()));
			startActivity(intent);
		} else if (id == ViewIds.imageButton1) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link))));
		} else {
			// Reached by imageButton2, the only registered id left; the tweet text is the name and
			// link, encoded together as one query value.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(getWallpaperName() + " " + link))));
		}
	}

	private void showVersionHistory(final boolean show) {
		versionHistory.setVisibility(show ? View.VISIBLE : View.GONE);
		whatsNew.setText(getString(show ? StringIds.arrow_down : StringIds.arrow_right) + " " + getString(StringIds.message_version_history));
	}

	/**
	 * Opens the preview of this wallpaper, else the live wallpaper chooser; tells the user when the
	 * device has neither.
	 */
	private void openPreview() {
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, getWallpaperComponent());
		// Resolving first avoids starting an intent that no activity handles; without the specific
		// preview, the generic chooser is tried instead.
		if (getPackageManager().resolveActivity(intent, 0) == null) {
			intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		}
		// Checked again because the chooser itself may be missing.
		if (getPackageManager().resolveActivity(intent, 0) == null) {
			new AlertDialog.Builder(this).setTitle(StringIds.not_found_caption).setMessage(StringIds.not_found_message)
					.setPositiveButton(android.R.string.ok, null).show();
			return;
		}
		startActivity(intent);
	}
}
