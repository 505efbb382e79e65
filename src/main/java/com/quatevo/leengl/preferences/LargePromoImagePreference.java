/*
 * A preference whose whole row is one horizontally centered image. Tapping the image opens a store
 * page built from the uriString attribute. The one- and two-argument constructors chain to the
 * three-argument one with null attributes and defStyle 0, and it reads both the image and the
 * path.
 */
package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.quatevo.leengl.StyleableIds;
import com.quatevo.leengl.graphics.PackageUtils;

public class LargePromoImagePreference extends RadioGroupBasePreference implements OnClickListener {

	private Drawable image;
	private String uriString;

	public LargePromoImagePreference(final Context context) {
		this(context, null);
	}

	public LargePromoImagePreference(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LargePromoImagePreference(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.LargePromoImagePreference);
		try {
			image = a.getDrawable(StyleableIds.LargePromoImagePreference_image);
			uriString = a.getString(StyleableIds.LargePromoImagePreference_uriString);
		} finally {
			a.recycle();
		}
	}

	@Override
	public void onClick(final View v) {
		// A missing or empty path makes the tap do nothing.
		if (uriString == null || uriString.isEmpty()) {
			return;
		}
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		if (PackageUtils.isPackageInstalled(getContext().getPackageManager(), "com.android.vending") || PackageUtils.isPackageInstalled(getContext().getPackageManager(), "de.androidpit.app")) {
			intent.setData(Uri.parse("market://" + uriString));
		} else {
			intent.setData(Uri.parse("http://play.google.com/store/" + uriString));
		}
		getContext().startActivity(intent);
	}

	@Override
	protected View onCreateView(final ViewGroup parent) {
		// A fresh layout is built on each call, and the image's click listener is this preference.
		LinearLayout l = new LinearLayout(getContext());
		l.setOrientation(LinearLayout.VERTICAL);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		ImageView iv = new ImageView(getContext());
		iv.setLayoutParams(layoutParams);
		iv.setImageDrawable(image);
		iv.setOnClickListener(this);
		l.addView(iv);

		return l;
	}
}
