/*
 * Ad listener that shows its interstitial as soon as loading finishes, so no separate show call is
 * needed.
 */
package com.quatevo.wallpaper.synergy.lite;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AdCloseListener extends AdListener {
	
	private final InterstitialAd interstitial;
	
	AdCloseListener(InterstitialAd interstitial) {
		super();
		this.interstitial = interstitial;
	}
	
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		interstitial.show();
	}
}
