package com.jaldarix.baselib;

import android.content.Context;

import com.jaldarix.utils.UtilsSP;

/**
 * The library's preferences (file "baselib_pref"), one instance per application context.
 */
public class PreferenceUtil extends UtilsSP
{
    private static PreferenceUtil instance;

    private final Context appContext;

    private PreferenceUtil(Context appContext)
    {
        super(appContext, "baselib_pref");
        this.appContext = appContext;
    }

    public static synchronized PreferenceUtil getInstance(Context context)
    {
        Context app = context.getApplicationContext();
        // A new application context (a new process or test) gets its own instance.
        if(instance == null || instance.appContext != app)
        {
            instance = new PreferenceUtil(app);
        }
        return instance;
    }
}
