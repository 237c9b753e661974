/*
 * Part of the phone stand-in (a device, not rebuilt here): what the system around the app does - the
 * store's install-referrer broadcast, the notification shade, and the end of a killed process.
 */
package phone;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowProcess;


final class DeviceSignals {
    private static Notification shown;

    private DeviceSignals() {
    }

    /** The store's broadcast after an install from a link that carried this referrer. */
    static void installReferrer(Application app, String referrer) {
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName()).putExtra("referrer", referrer));
    }

    /** Prints a notification that was posted (or replaced one) since the last call. */
    static void printNotifications(Application app) {
        for (Notification n : Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (n == shown) continue;
            shown = n;
            System.out.println("  notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** True once after the app asked for its own process to be killed. */
    static boolean processKilled() {
        if (!ShadowProcess.wasKilled(Process.myPid())) return false;
        ShadowProcess.clearKilledProcesses();
        System.out.println("  [the app's process was killed]");
        return true;
    }
}
