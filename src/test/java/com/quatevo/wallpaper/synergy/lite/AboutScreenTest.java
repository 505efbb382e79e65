/*
 * Robolectric tests that start the app's activities and check what they show and which intents
 * they fire. The about screen is checked for its texts, its thumbnail and the what's-new toggle;
 * its OK button for the order in which it tries the wallpaper preview, the chooser and an error
 * dialog; its contact and share buttons for the intents they build. The shortcut activity is
 * checked both when it creates a shortcut and when it is opened by one.
 */
package com.quatevo.wallpaper.synergy.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevo.leengl.widget.ClearButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** About screen, home-screen shortcut and ClearButton through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

	/**
	 * Reads the text of a TextView found by id; it throws if the id is missing or is not a
	 * TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutShowsTextsAndTogglesVersionHistory() {
		final MainActivity a = Robolectric.setupActivity(MainActivity.class);
		assertEquals("Thank you for installing Synergy Lite!", text(a, R.id.tvHeader1));
		// Only the end of the second header is checked, against message_part3_16 formatted with
		// the app name.
		assertTrue(text(a, R.id.tvHeader2).endsWith(a.getString(R.string.message_part3_16, "Synergy Lite")));
		assertTrue(text(a, R.id.tvHeader3).contains("Synergy Lite"));
		assertEquals(R.drawable.synergy_thumb, shadowOf(((ImageView) a.findViewById(R.id.ivThumb)).getDrawable()).getCreatedFromResId());
		final View history = a.findViewById(R.id.tvVersionHistory);
		assertEquals(View.GONE, history.getVisibility());
		// Each tap toggles the history's visibility, and the arrow in front of the what's-new text
		// follows it: down when shown, right when hidden.
		a.findViewById(R.id.tvWhatsNew).performClick();
		assertEquals(View.VISIBLE, history.getVisibility());
		assertEquals(a.getString(R.string.version_history), text(a, R.id.tvVersionHistory));
		assertTrue(text(a, R.id.tvWhatsNew).startsWith(a.getString(R.string.arrow_down)));
		a.findViewById(R.id.tvWhatsNew).performClick();
		assertEquals(View.GONE, history.getVisibility());
		assertTrue(text(a, R.id.tvWhatsNew).startsWith(a.getString(R.string.arrow_right)));
	}

	@Test
	public void okOpensPreviewElseChooserElseNotFoundDialog() {
		final MainActivity a = Robolectric.setupActivity(MainActivity.class);
		final Intent preview = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		final Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		final ResolveInfo picker = new ResolveInfo();
		picker.activityInfo = new ActivityInfo();
		picker.activityInfo.packageName = "picker";
		picker.activityInfo.name = "picker.Picker";
		// The same picker activity is registered for both intents, so at first the preview intent
		// resolves and is tried first.
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(preview, picker);
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(chooser, picker);

		a.findViewById(R.id.bOK).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
		// The preview intent names the app's own wallpaper service as the component to show.
		assertEquals(new ComponentName(a, SynergyService.class),
				started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		// Once the preview intent no longer resolves, the chooser is the fallback.
		shadowOf(a.getPackageManager()).removeResolveInfosForIntent(preview, "picker");
		// The thumbnail is tapped here instead of OK, and it opens the chooser in the same way.
		a.findViewById(R.id.ivThumb).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());

		shadowOf(a.getPackageManager()).removeResolveInfosForIntent(chooser, "picker");
		a.findViewById(R.id.bOK).performClick();
		// With neither intent resolvable, no activity is started and the not-found dialog is shown
		// instead.
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.not_found_caption), shadowOf(dialog).getTitle());
		assertEquals(a.getString(R.string.not_found_message), shadowOf(dialog).getMessage());
	}

	@Test
	public void contactSendsEmailAndSharesOpenTheirPages() {
		final MainActivity a = Robolectric.setupActivity(MainActivity.class);
		a.findViewById(R.id.tvContactUs).performClick();
		final Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// The e-mail address comes from the message_email string and travels as the mailto URI's
		// scheme-specific part.
		assertEquals(a.getString(R.string.message_email), mail.getData().getSchemeSpecificPart());
		assertEquals("Feedback on Synergy Lite", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		a.findViewById(R.id.imageButton1).performClick();
		// The first image button opens a web page on a fixed host; the second opens a share link
		// whose text parameter starts with the app name and a link.
		assertEquals("www.facebook.com", shadowOf(a).getNextStartedActivity().getData().getHost());
		a.findViewById(R.id.imageButton2).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getData().getQueryParameter("text").startsWith("Synergy Lite http"));
	}

	@Test
	public void shortcutAnswersCreateShortcutElseOpensChooser() {
		// Started for ACTION_CREATE_SHORTCUT, the activity returns a shortcut rather than opening
		// anything.
		final ShortcutActivity create = Robolectric.buildActivity(ShortcutActivity.class,
				new Intent(Intent.ACTION_CREATE_SHORTCUT)).create().get();
		assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
		final Intent result = shadowOf(create).getResultIntent();
		assertEquals("Synergy Lite", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		final Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(create.getResources().getResourceName(R.drawable.ic_launcher), icon.resourceName);
		final Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		// The shortcut points back at ShortcutActivity itself, so tapping it on the home screen
		// lands in the branch tested below.
		assertEquals(ShortcutActivity.class.getName(), shortcut.getComponent().getClassName());
		assertTrue(create.isFinishing());

		// Started with the shortcut's own intent, whose action is not ACTION_CREATE_SHORTCUT, the
		// activity opens the live wallpaper chooser and finishes.
		final ShortcutActivity plain = Robolectric.buildActivity(ShortcutActivity.class, shortcut).create().get();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(plain).getNextStartedActivity().getAction());
		assertTrue(plain.isFinishing());
	}

	@Test
	public void clearButtonShowsResetBackground() {
		// Built from the application context alone, with no layout, the button still gets the
		// reset_button background.
		final ClearButton button = new ClearButton(RuntimeEnvironment.getApplication());
		assertEquals(R.drawable.reset_button, shadowOf(button.getBackground()).getCreatedFromResId());
	}
}
