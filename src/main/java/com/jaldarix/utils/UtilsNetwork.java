package com.jaldarix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the device.
 */
public class UtilsNetwork
{
    public enum TYPE
    {
        WIFI, MOBILE, NOT_CONNECTED
    }

    /**
     * The active network's kind; NOT_CONNECTED when there is none or it is not connected.
     */
    public static TYPE getConnectivityStatus(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if(info == null || !info.isConnected())
        {
            return TYPE.NOT_CONNECTED;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE.WIFI : TYPE.MOBILE;
    }
}
