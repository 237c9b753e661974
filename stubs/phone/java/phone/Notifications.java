/*
 * Stand-in for the phone's status bar (a device, not rebuilt here): the start command's
 * "notification" action taps the newest notification the app posted, which sends its content intent.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import java.util.List;

final class Notifications {
    private Notifications() {
    }

    static void tapNewest(Application app) throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        if (shown.isEmpty()) throw new IllegalStateException("no notification is shown");
        Notification newest = shown.get(shown.size() - 1);
        System.out.println("  [taps notification: " + newest.extras.getCharSequence(Notification.EXTRA_TITLE) + "]");
        newest.contentIntent.send();
    }
}
