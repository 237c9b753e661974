package net.calrizo.randomchat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import net.calrizo.randomchat.android.lib.utils.PhoneUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The safe-number menu and dial links are offered only on a phone that may read its own number.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeNumberCapabilityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Test
    public void ownNumberWithPhonePermissionAllowsSafeNumber() {
        shadowOf(telephony).setLine1Number("+821012345678");

        assertEquals("01012345678", PhoneUtil.INSTANCE.getPhoneNumber(app));
        assertTrue(PhoneUtil.INSTANCE.isCanUseSafeNumber(app));
        assertFalse(PhoneUtil.INSTANCE.isCanUseSafeNumber(null));
    }

    @Test
    public void noSafeNumberWithoutPermissionOrNumber() {
        shadowOf(telephony).setLine1Number("+821012345678");
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertNull(PhoneUtil.INSTANCE.getPhoneNumber(app));
        assertFalse(PhoneUtil.INSTANCE.isCanUseSafeNumber(app));

        shadowOf(telephony).setReadPhoneStatePermission(true);
        shadowOf(telephony).setLine1Number(null);
        assertFalse(PhoneUtil.INSTANCE.isCanUseSafeNumber(app));
    }
}
