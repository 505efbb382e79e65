/*
 * Shows a promotion row with an icon, a title and lite/full buttons, filled from a description
 * fetched over the network. On its first call, onCreateView builds the views once and caches them.
 * It then starts a download of the XML description and calls updatePromo to show whatever is
 * already stored. When the description arrives, onPromoInfoDownloaded stores the fields in default
 * SharedPreferences only if the version is new, refreshes the row and starts a second download for
 * a density-matched icon. onIconDownloaded then writes the icon to a private file and sets the
 * "promo_icon" flag. updatePromo and showPromoImage use the view fields, so onCreateView must have
 * run before either of them.
 */
package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatevo.leengl.StringIds;
import com.quatevo.leengl.ViewIds;
import com.quatevo.leengl.graphics.PackageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.xmlpull.v1.XmlPullParser;

public class NewAppPromoServerPreference extends RadioGroupBasePreference implements OnClickListener {

	private RelativeLayout promoLayout;
	private ImageView promoImage;
	private TextView titleView;
	private Button liteButton;
	private Button fullButton;

	public NewAppPromoServerPreference(final Context context) {
		super(context);
	}

	public NewAppPromoServerPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public NewAppPromoServerPreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	// Stores the downloaded promo icon and shows it
	static void onIconDownloaded(final NewAppPromoServerPreference preference, final byte[] icon) {
		// Nothing is stored or shown when the icon is null or the file write fails. commit()
		// writes the flag synchronously before the image is displayed.
		if (icon != null && preference.saveFile(icon, "new_app_promo.png")) {
			final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preference.getContext()).edit();
			editor.putBoolean("promo_icon", true);
			editor.commit();
			preference.showPromoImage(icon);
		}
	}

	private void showPromoImage(final byte[] icon) {
		// decodeByteArray returns null for bytes it cannot decode; in that case the layout keeps
		// its current visibility.
		final Bitmap bm = BitmapFactory.decodeByteArray(icon, 0, icon.length);
		if (bm != null) {
			promoImage.setImageBitmap(bm);
			promoLayout.setVisibility(View.VISIBLE);
		}
	}

	final boolean saveFile(final byte[] icon, final String imageName) {
		boolean result = false;

		FileOutputStream out = null;
		try {
			// MODE_PRIVATE replaces any earlier file of the same name. Any exception leaves result
			// false, and the stream is closed in every case.
			out = getContext().openFileOutput(imageName, Context.MODE_PRIVATE);
			out.write(icon);
			out.flush();
			result = true;
		} catch (Exception e) {
		} finally {
			IoUtils.closeQuietly(out);
		}

		return result;
	}

	private byte[] readFile(final String imageName) {
		byte[] result = null;

		FileInputStream in = null;
		ByteArrayOutputStream out = null;
		try {
			in = getContext().openFileInput(imageName);

			out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[1024];
			// Copies in 1024-byte chunks until read returns -1, which marks the end of the file.
			// Any exception makes the method return null.
			for (int count; (count = in.read(buffer)) != -1; out.write(buffer, 0, count)) ;
			out.flush();

			result = out.toByteArray();
		} catch (Exception e) {
		} finally {
			IoUtils.closeQuietly(in);
			IoUtils.closeQuietly(out);
		}

		return result;
	}

	final void updatePromo() {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		// The "-1" default means no description has been stored yet, so the whole row is hidden.
		if (preferences.getString("promo_version", "-1").equals("-1")) {
			promoLayout.setVisibility(View.GONE);
			return;
		}

		// The Russian title is chosen when the locale string contains "ru", as in "ru_RU"; any
		// other locale gets the English title. Missing titles default to "".
		final String title = getContext().getResources().getConfiguration().locale.toString().contains("ru") ? "Новые обои!    " + preferences.getString("promo_title_ru", "") : "New wallpaper!    " + preferences.getString("promo_title_en", "");
		titleView.setText(title);
		// Each button's tag carries its store path for onClick. A missing value is stored as "",
		// not null.
		liteButton.setTag(preferences.getString("promo_lite", ""));
		fullButton.setTag(preferences.getString("promo_full", ""));

		// The saved icon file is read back only after onIconDownloaded has set this flag.
		if (preferences.getBoolean("promo_icon", false)) {
			showPromoImage(readFile("new_app_promo.png"));
		}
	}

	// Parses the downloaded promo description; on a new version stores it and fetches the icon
	static void onPromoInfoDownloaded(final NewAppPromoServerPreference preference, final byte[] data) {
		if (data == null) {
			return;
		}
		final ByteArrayInputStream in = new ByteArrayInputStream(data);
		final XmlPullParser parser = Xml.newPullParser();
		try {
			// Namespaces are turned off, and nextTag moves to the root start tag. All fields are
			// then read as attributes of that root element.
			parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
			parser.setInput(in, "UTF-8");
			parser.nextTag();
			final String version = parser.getAttributeValue(null, "version");
			final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(preference.getContext());
			// A missing version attribute throws here, and the catch swallows it. An unchanged
			// version returns early, so neither the stored fields nor the icon are fetched again.
			if (version.equals(preferences.getString("promo_version", "-1"))) {
				return;
			}
			final SharedPreferences.Editor editor = preferences.edit();
			editor.putString("promo_version", version);
			editor.putString("promo_title_en", parser.getAttributeValue(null, "en"));
			editor.putString("promo_title_ru", parser.getAttributeValue(null, "ru"));
			editor.putString("promo_full", parser.getAttributeValue(null, "full"));
			editor.putString("promo_lite", parser.getAttributeValue(null, "lite"));
			editor.commit();
			// The row is refreshed from the newly committed values before the icon download
			// starts.
			preference.updatePromo();

			// Icon matching the screen density
			final String iconUrl = preference.density == 0.75f
					? "https://onedrive.live.com/download?resid=RESOURCE_ID_ICON_LDPI&authkey=AUTH_KEY_ICON_LDPI&v=3&ithint=photo%2cpng"
					: preference.density == 1.0f
					? "https://onedrive.live.com/download?resid=RESOURCE_ID_ICON_MDPI&authkey=AUTH_KEY_ICON_MDPI&v=3&ithint=photo%2cpng"
					: preference.density == 1.5f
					? "https://onedrive.live.com/download?resid=RESOURCE_ID_ICON_HDPI&authkey=AUTH_KEY_ICON_HDPI&v=3&ithint=photo%2cpng"
					: preference.density == 2.0f
					? "https://onedrive.live.com/download?resid=RESOURCE_ID_ICON_XHDPI&authkey=AUTH_KEY_ICON_XHDPI&v=3&ithint=photo%2cpng"
					: "https://onedrive.live.com/download?resid=RESOURCE_ID_ICON_XXHDPI&authkey=AUTH_KEY_ICON_XXHDPI&v=3&ithint=photo%2cpng";
			// The float density is compared exactly against 0.75, 1.0, 1.5 and 2.0, each with its
			// own icon address; any other value uses the last address. The true flag marks this as
			// the icon download, while the description download passes false.
			new DownloadTask(preference, true).execute(iconUrl);
		} catch (Exception e) {
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	@Override
	public void onClick(final View view) {
		// Only buttons with a tag react. The tags stay null until updatePromo has run, so taps
		// before that are ignored.
		if (!(view instanceof Button)) {
			return;
		}
		final Button btn = (Button) view;
		if (btn.getTag() == null) {
			return;
		}
		final String url = (String) btn.getTag();
		PackageUtils.openStoreLink(getContext(), url);
	}

	@Override
	protected View onCreateView(final ViewGroup parent) {
		// Returning the cached layout means the views are built, and the description download
		// started, only on the first call.
		if (promoLayout != null) {
			return promoLayout;
		}

		promoLayout = new RelativeLayout(getContext());

		promoImage = new ImageView(getContext());
		promoImage.setId(ViewIds.promoImageView);
		RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Side margins are 3.33 times the density, in pixels. At density 1.5 that is round(4.995)
		// = 5 px.
		rlparams.setMargins(Math.round(density * 3.33f), 0, Math.round(density * 3.33f), 0);
		rlparams.addRule(RelativeLayout.CENTER_VERTICAL);
		promoImage.setLayoutParams(rlparams);
		promoLayout.addView(promoImage);

		LinearLayout vlayout = new LinearLayout(getContext());
		vlayout.setOrientation(LinearLayout.VERTICAL);
		rlparams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// The image needs its id so that the text column can be placed to its right.
		rlparams.addRule(RelativeLayout.RIGHT_OF, ViewIds.promoImageView);
		vlayout.setLayoutParams(rlparams);
		promoLayout.addView(vlayout);

		titleView = new TextView(getContext(), null, android.R.attr.textAppearanceLarge);
		LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// At density 2.0 the title gets 10 px of padding on each side.
		final int padding = Math.round(5 * density);
		titleView.setPadding(padding, padding, padding, padding);
		titleView.setLayoutParams(layoutParams);
		vlayout.addView(titleView);

		LinearLayout hlayout = new LinearLayout(getContext());
		hlayout.setOrientation(LinearLayout.HORIZONTAL);
		layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		hlayout.setLayoutParams(layoutParams);
		vlayout.addView(hlayout);

		liteButton = new Button(getContext());
		liteButton.setText(StringIds.button_lite_ver);
		liteButton.setOnClickListener(this);
		hlayout.addView(liteButton);

		fullButton = new Button(getContext());
		fullButton.setText(StringIds.button_full_ver);
		fullButton.setOnClickListener(this);
		hlayout.addView(fullButton);

		new DownloadTask(this, false)
				.execute("https://onedrive.live.com/download?resid=RESOURCE_ID_PROMO_XML&authkey=AUTH_KEY_PROMO_XML&ithint=file%2cxml");
		// Runs last because it writes into titleView, the buttons and promoImage, which are all
		// created above.
		updatePromo();

		return promoLayout;
	}
}
