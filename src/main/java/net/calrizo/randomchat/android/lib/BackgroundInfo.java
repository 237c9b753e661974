package net.calrizo.randomchat.android.lib;

import android.content.Context;

import net.calrizo.randomchat.android.lib.utils.SettingUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat background: none, an image file (value = its path) or a colour (value = "#RRGGBB"),
 * plus the colour of the nick and time texts drawn over it (fontColor, "" = the layout's own). It
 * is kept as one JSON string in SettingUtil's background setting; save writes it there.
 */
public class BackgroundInfo {
    public static final int NONE = 0;
    public static final int IMAGE = 1;
    public static final int COLOR = 2;

    private static BackgroundInfo instance;

    private int type = NONE;
    private String value = "";
    private String fontColor = "";

    /**
     * One instance, read from the settings on the first call that has a context. Without a
     * context and before that, a blank (NONE) background is returned and not kept.
     */
    public static synchronized BackgroundInfo getInstance(Context context) {
        if (instance != null) return instance;
        BackgroundInfo info = new BackgroundInfo();
        if (context == null) return info;
        try {
            JSONObject json = new JSONObject(SettingUtil.Companion.getBackGroundInfo(context));
            info.type = json.optInt("type", NONE);
            info.value = json.optString("value", "");
            info.fontColor = json.optString("fontColor", "");
        } catch (JSONException e) {
            // nothing saved yet ("") or an unreadable value: no background
        }
        instance = info;
        return instance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /** Writes the current values to the settings; a null context saves nothing. */
    public void save(Context context) {
        if (context == null) return;
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("value", value);
            json.put("fontColor", fontColor);
            SettingUtil.Companion.setBackGroundInfo(context, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
