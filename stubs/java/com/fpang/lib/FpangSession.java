/*
 * Stand-in for the Fpang (ADSYNC) offerwall SDK (com.fpang.lib), which no registry serves: the ad
 * service is not rebuilt here. It shows a dialog naming the user in place of the offerwall.
 */
package com.fpang.lib;

import android.app.Activity;
import android.app.AlertDialog;

public class FpangSession {
    static String userId;

    public static void init(Activity activity) {
    }

    public static void setDebug(boolean on) {
    }

    public static void setMarket(String name) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void showAdsyncList(Activity activity, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("Fpang 오퍼월 (대체 화면)\n사용자: " + userId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
