/*
 * About screen for the wallpaper that supplies its name, thumbnail, version text, service
 * component and an ad-bearing layout, and ties a banner ad's lifecycle to the activity's.
 */
package com.quatevo.wallpaper.synergy.lite;

import android.content.ComponentName;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quatevo.leengl.wallpaper.AboutActivity;

public class MainActivity extends AboutActivity {

	private AdView adView;

	@Override
	protected String getWallpaperName() {
		return getResources().getString(R.string.app_name);
	}

	@Override
	protected int getThumbnailResource() {
		return R.drawable.synergy_thumb;
	}

	@Override
	protected int getVersionHistoryResource() {
		return R.string.version_history;
	}

	@Override
	protected ComponentName getWallpaperComponent() {
		return new ComponentName(this, SynergyService.class);
	}

   @Override
   protected int getLayoutResource() {
	   return R.layout.main_activity_ads;
   }
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // The banner is looked up after super.onCreate, so the layout must already be in place by
        // then.
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// The banner pauses before the activity's own handling and resumes after it, and it is
		// destroyed before the activity is.
		adView.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
	   super.onResume();
	   adView.resume();
	}
}
