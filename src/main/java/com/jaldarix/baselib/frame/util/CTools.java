package com.jaldarix.baselib.frame.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Browser and package helpers.
 */
public class CTools {

	/**
	 * Opens the URL in the browser (ACTION_VIEW).
	 */
	public static void launchUrlInDefaultBrowser(Context context, String url) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity)) {
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(it);
	}

	/**
	 * The installed package's info, or null when the package is not installed.
	 */
	public static PackageInfo isexit(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
