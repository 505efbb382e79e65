package com.quatevo.wallpaper.synergy.lite;

import com.google.android.gms.ads.g_2;

/**
 * Forwards its callback to the interstitial it was built with, after the base call.
 */
class AdCloseListener extends com.google.android.gms.ads.a_2 {
	
	private final g_2 interstitial;
	
	AdCloseListener(g_2 interstitial) {
		super();
		this.interstitial = interstitial;
	}
	
	@Override
	public void a() {
		super.a();
		interstitial.a();
	}
}
