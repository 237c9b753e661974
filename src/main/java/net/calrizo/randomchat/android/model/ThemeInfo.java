package net.calrizo.randomchat.android.model;

import android.content.Context;

import androidx.core.content.ContextCompat;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.lib.utils.SettingUtil;

/**
 * The colour theme picked in the settings ("red", "green", "blue" or "brown"; "" and any other
 * value mean red) with the colours, drawables and strings that belong to it. One instance serves
 * the whole app, so a theme set here shows on every screen that reads it next. The choice is kept
 * in SettingUtil's theme setting, but only when saveToPreference is called.
 */
public class ThemeInfo {
    private static final String GREEN = "green";
    private static final String BLUE = "blue";
    private static final String BROWN = "brown";

    private static ThemeInfo instance;

    private final Context context;
    private String theme;

    private ThemeInfo(Context context) {
        this.context = context;
        this.theme = SettingUtil.getThemeInfo(context);
    }

    /**
     * The first call reads the saved theme. Throws IllegalStateException when there is no instance
     * yet and no context to build one.
     */
    public static synchronized ThemeInfo getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalStateException("ThemeInfo needs a context");
            }
            instance = new ThemeInfo(context.getApplicationContext());
        }
        return instance;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void saveToPreference() {
        SettingUtil.setThemeInfo(context, theme);
    }

    /** Header, button and panel colour. */
    public int getThemeColor() {
        return ContextCompat.getColor(context, pick(R.color.theme_red, R.color.theme_green,
                R.color.theme_blue, R.color.theme_brown));
    }

    /** Text on the theme colour. */
    public int getFontColor() {
        return ContextCompat.getColor(context, R.color.theme_font);
    }

    /** Text inside the chat bubbles. */
    public int getBubbleFontColor() {
        return ContextCompat.getColor(context, R.color.theme_bubble_font);
    }

    /** Background of the partner's bubbles. */
    public int getLeftBgResId() {
        return R.drawable.theme_bubble_left;
    }

    /** Background of the user's own bubbles. */
    public int getRightBgResId() {
        return pick(R.drawable.theme_red_bubble_right, R.drawable.theme_green_bubble_right,
                R.drawable.theme_blue_bubble_right, R.drawable.theme_brown_bubble_right);
    }

    public int getStartRecordBtnImage() {
        return pick(R.drawable.theme_red_record, R.drawable.theme_green_record,
                R.drawable.theme_blue_record, R.drawable.theme_brown_record);
    }

    public int getCheckInImage() {
        return pick(R.drawable.theme_red_checkin, R.drawable.theme_green_checkin,
                R.drawable.theme_blue_checkin, R.drawable.theme_brown_checkin);
    }

    /** HTML text with one %d, the points paid for the check-in. */
    public int getCheckInStringRes() {
        return pick(R.string.theme_red_checkin_desc, R.string.theme_green_checkin_desc,
                R.string.theme_blue_checkin_desc, R.string.theme_brown_checkin_desc);
    }

    private int pick(int red, int green, int blue, int brown) {
        if (GREEN.equals(theme)) return green;
        if (BLUE.equals(theme)) return blue;
        if (BROWN.equals(theme)) return brown;
        return red;
    }
}
