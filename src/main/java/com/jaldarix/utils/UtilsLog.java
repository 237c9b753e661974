package com.jaldarix.utils;

import android.util.Log;

/**
 * Log helper: the one-argument calls log under the tag "UtilsLog".
 */
public class UtilsLog
{
    private static final String TAG = "UtilsLog";

    public static void i(String msg)
    {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg)
    {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg)
    {
        Log.e(TAG, String.valueOf(msg));
    }
}
