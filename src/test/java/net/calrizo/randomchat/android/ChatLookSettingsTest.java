package net.calrizo.randomchat.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.core.content.ContextCompat;

import net.calrizo.randomchat.android.lib.BackgroundInfo;
import net.calrizo.randomchat.android.lib.utils.SettingUtil;
import net.calrizo.randomchat.android.model.ThemeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The chat's theme and background as the settings popup sets them and a later start reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLookSettingsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        restartApp();
    }

    /** Drops the in-memory instances, as a new process would. */
    private static void restartApp() throws Exception {
        for (Class<?> c : new Class<?>[]{ThemeInfo.class, BackgroundInfo.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void pickedThemeShowsAtOnceButLastsOnlyWhenSaved() throws Exception {
        ThemeInfo theme = ThemeInfo.getInstance(app);
        // nothing saved: red
        assertEquals(ContextCompat.getColor(app, R.color.theme_red), theme.getThemeColor());

        theme.setTheme("blue");
        assertEquals(ContextCompat.getColor(app, R.color.theme_blue), ThemeInfo.getInstance(app).getThemeColor());
        assertEquals(R.drawable.theme_blue_bubble_right, ThemeInfo.getInstance(app).getRightBgResId());
        restartApp();
        assertEquals(ContextCompat.getColor(app, R.color.theme_red), ThemeInfo.getInstance(app).getThemeColor());

        ThemeInfo.getInstance(app).setTheme("brown");
        ThemeInfo.getInstance(app).saveToPreference();
        restartApp();
        assertEquals("brown", SettingUtil.getThemeInfo(app));
        assertEquals(R.drawable.theme_brown_record, ThemeInfo.getInstance(app).getStartRecordBtnImage());
        assertEquals(R.string.theme_brown_checkin_desc, ThemeInfo.getInstance(app).getCheckInStringRes());
    }

    @Test
    public void savedBackgroundIsReadOnTheNextStart() throws Exception {
        assertEquals(BackgroundInfo.NONE, BackgroundInfo.getInstance(app).getType());

        BackgroundInfo background = BackgroundInfo.getInstance(app);
        background.setType(BackgroundInfo.COLOR);
        background.setValue("#FF8800");
        background.setFontColor("#FFFFFF");
        background.save(app);
        restartApp();

        BackgroundInfo read = BackgroundInfo.getInstance(app);
        assertEquals(BackgroundInfo.COLOR, read.getType());
        assertEquals("#FF8800", read.getValue());
        assertEquals("#FFFFFF", read.getFontColor());
    }

    @Test
    public void unreadableSavedBackgroundMeansNone() throws Exception {
        SettingUtil.Companion.setBackGroundInfo(app, "not json");
        BackgroundInfo read = BackgroundInfo.getInstance(app);
        assertEquals(BackgroundInfo.NONE, read.getType());
        assertEquals("", read.getFontColor());
    }
}
