package com.quatevo.wallpaper.synergy.lite;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the system's wallpaper manager service, which Robolectric 4.18.1 can't load on SDK
 * 35: the current live wallpaper is this package's wallpaper service, described from its manifest
 * entry and its meta-data (res/xml/wallpaper.xml) by the real WallpaperInfo.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerStandIn {
	@Implementation
	protected WallpaperInfo getWallpaperInfo() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ResolveInfo info = context.getPackageManager().resolveService(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
				PackageManager.GET_META_DATA);
		return new WallpaperInfo(context, info);
	}
}
