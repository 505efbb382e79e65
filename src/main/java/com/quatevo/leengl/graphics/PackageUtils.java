package com.quatevo.leengl.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Helpers to find, launch and show installed or published packages.
 */
public final class PackageUtils {

	public static boolean isPackageInstalled(PackageManager pm, String packageName) {
		try {
			pm.getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Views the url; a context outside an activity starts it in a new task.
	 */
	public static void openStoreLink(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Launches the package when installed, else opens its store page: market:// when the store
	 * app is installed, the web page otherwise.
	 */
	public static void openPackage(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		if (isPackageInstalled(pm, packageName))
			context.startActivity(pm.getLaunchIntentForPackage(packageName));
		else if (isPackageInstalled(pm, "com.android.vending"))
			openStoreLink(context, "market://details?id=" + packageName);
		else
			openStoreLink(context, "http://play.google.com/store/apps/details?id=" + packageName);
	}
}
