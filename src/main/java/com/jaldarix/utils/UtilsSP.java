/*
 * Wraps one SharedPreferences file with overloaded typed getters and setters, keyed either by a
 * string or by a string resource id resolved through a weakly held context. Every setter writes
 * through the single editor made in the constructor and commits at once. The synchronized setters
 * keep writes through one instance from interleaving on that editor. Most resource-id overloads do
 * nothing, or return a fixed fallback, once the context has been collected. Lists are stored as
 * string sets with index prefixes and rebuilt in order on read.
 */
package com.jaldarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class UtilsSP
{
    private String tag = UtilsSP.class.getSimpleName();

    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;

    /**
     * Held weakly so this wrapper does not keep the context alive; the resource-id overloads check
     * it before use.
     */
    private WeakReference<Context> contextRef;

    public UtilsSP(Context c, SharedPreferences pref)
    {
        // An Activity is rejected with an exception, so callers must pass a non-Activity context
        // such as the application context.
        if(c instanceof Activity)
        {
            throw new UnsupportedOperationException("UtilsSP not allowed use activity instance of context!!!!");
        }
        contextRef = new WeakReference<Context>(c);
        this.preferences = pref;
        // One editor is reused by all setters; each commit writes whatever puts are pending on it.
        editor = preferences.edit();
    }

    public UtilsSP(Context c)
    {
        this(c, PreferenceManager.getDefaultSharedPreferences(c));
    }

    public UtilsSP(Context c, String prefFileName)
    {
        this(c, c.getSharedPreferences(prefFileName, Context.MODE_PRIVATE));
    }

    /**
     * commit writes synchronously on the calling thread, and its success flag is dropped.
     */
    public synchronized void setValue(String key, boolean defaultValue)
    {
        editor.putBoolean(key, defaultValue);
        editor.commit();
    }

    public synchronized void setValue(int resId, boolean defaultValue)
    {

        if(contextRef != null && contextRef.get() != null)
        {

            setValue(contextRef.get().getString(resId), defaultValue);
        }
    }

    public synchronized void setValue(String key, float defaultValue)
    {
        editor.putFloat(key, defaultValue);
        editor.commit();
    }

    public synchronized void setValue(int resId, float defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {
            setValue(contextRef.get().getString(resId), defaultValue);
        }
    }

    /**
     * Unlike the other string-key setters, this one writes only while the context is still
     * reachable.
     */
    public synchronized void setValue(String key, int defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {
            editor.putInt(key, defaultValue);
            editor.commit();
        }
    }

    public synchronized void setValue(int resId, int defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {

            setValue(contextRef.get().getString(resId), defaultValue);
        }
    }

    public synchronized void setValue(String key, long defaultValue)
    {
        editor.putLong(key, defaultValue);
        editor.commit();
    }

    public synchronized void setValue(int resId, long defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {

            setValue(contextRef.get().getString(resId), defaultValue);
        }
    }

    public synchronized void setValue(String key, String defaultValue)
    {
        editor.putString(key, defaultValue);
        editor.commit();
    }

    public synchronized void setValue(int resId, String defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {

            setValue(contextRef.get().getString(resId), defaultValue);
        }
    }

    public synchronized void setValue(String key, Set<String> defaultValue)
    {
        editor.putStringSet(key, defaultValue);
        editor.commit();
    }

    public synchronized void setValue(int resId, Set<String> defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {
            setValue(contextRef.get().getString(resId), defaultValue);
        }
    }

    public Set<String> getValue(String key, Set<String> defaultvalue)
    {
        return preferences.getStringSet(key, defaultvalue);
    }

    public Set<String> getValue(int resId, Set<String> defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {
            return getValue(contextRef.get().getString(resId), defaultValue);
        }
        // Returns null rather than the given default when the context is gone.
        return null;
    }

    // Stores the list as a string set, each entry prefixed with its index ("index=>value")
    public synchronized void setValue(String key, ArrayList<String> defaultValue)
    {
        // Each entry is prefixed with its index, which keeps duplicates distinct in the set. For
        // example, ["x", "x"] is stored as {"0=>x", "1=>x"}.
        Set<String> set = new HashSet<String>();
        int idx = 0;
        for(String data : defaultValue)
        {
            set.add(idx + "=>" + data);
            idx++;
        }
        editor.putStringSet(key, set);
        editor.commit();
    }

    public synchronized void setValue(int resId, ArrayList<String> defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {
            setValue(contextRef.get().getString(resId), defaultValue);
        }
    }

    public ArrayList<String> getValue(String key, ArrayList<String> defaultValue)
    {
        Iterator<String> iter = preferences.getStringSet(key, new HashSet<String>()).iterator();
        HashMap<String, String> map = new HashMap<String, String>();
        ArrayList<String> list = new ArrayList<String>();
        while(iter.hasNext())
        {
            String data = iter.next();
            // The key is the text before the first "=>", and the value is everything after it, so
            // values that contain "=>" survive. For example, "1=>b=>c" reads back as key "1" with
            // value "b=>c". An entry with no separator maps to "".
            String[] datas = data.split("=>");
            if(datas != null)
            {
                if(datas.length > 1)
                {
                    map.put(datas[0], data.substring(data.indexOf("=>") + 2));
                }
                else
                {
                    map.put(datas[0], "");
                }
            }
        }
        // Rebuilds the list by looking up keys "0" through size-1 in order, whatever order the set
        // returned them in.
        for(int i = 0; i < map.size(); i++)
        {
            list.add(map.get(i + "").toString());
        }
        // A missing key and a stored empty list both return the caller's default.
        if(list.size() == 0)
        {
            return defaultValue;
        }
        return list;
    }

    public ArrayList<String> getValue(int resId, ArrayList<String> defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {
            return getValue(contextRef.get().getString(resId), defaultValue);
        }
        return null;
    }

    public boolean getValue(String key, boolean defaultValue)
    {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getValue(int resId, boolean defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {

            return getValue(contextRef.get().getString(resId), defaultValue);
        }

        // When the context is gone, these resource-id getters ignore the given default and return
        // fixed values: false here, -1 for float and long, and the string "null" for String.
        return false;
    }

    public float getValue(String key, float defaultValue)
    {
        return preferences.getFloat(key, defaultValue);
    }

    public float getValue(int resId, float defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {

            return getValue(contextRef.get().getString(resId), defaultValue);
        }

        return -1;
    }

    public int getValue(String key, int defaultValue)
    {
        return preferences.getInt(key, defaultValue);
    }

    public int getValue(int resId, int defaultValue)
    {
        return getValue(contextRef.get().getString(resId), defaultValue);
    }

    public long getValue(String key, long defaultValue)
    {
        return preferences.getLong(key, defaultValue);
    }

    public long getValue(int resId, long defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {

            return getValue(contextRef.get().getString(resId), defaultValue);
        }

        return -1;
    }

    public String getValue(String key, String defaultValue)
    {
        return preferences.getString(key, defaultValue);
    }

    public String getValue(int resId, String defaultValue)
    {
        if(contextRef != null && contextRef.get() != null)
        {

            return getValue(contextRef.get().getString(resId), defaultValue);
        }

        return "null";
    }

    /**
     * Removes the key and commits immediately.
     */
    public synchronized void remove(String key)
    {
        editor.remove(key);
        editor.commit();
    }

    public synchronized void clear()
    {
        // Erases every key in this preferences file at once.
        editor.clear();
        editor.commit();
    }
}
