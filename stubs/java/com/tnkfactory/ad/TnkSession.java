/*
 * Stand-in for the Tnk offerwall SDK (com.tnkfactory.ad), which no registry serves: the ad
 * service is not rebuilt here. It shows a dialog naming the user in place of the offerwall.
 */
package com.tnkfactory.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class TnkSession {
    static String userName;

    public static void setUserName(Context context, String name) {
        userName = name;
    }

    public static void enableLogging(boolean on) {
    }

    public static void showAdList(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("무료 충전")
                .setMessage("Tnk 오퍼월 (대체 화면)\n사용자: " + userName)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
