/*
 * Stand-in for the phone's screen and touch (a device, not rebuilt here). The README's start command
 * runs it: it starts the replacement servers of stubs/server, points the app at them, starts the app
 * from its launcher activity under Robolectric and performs the user's actions, one a line, read from
 * the file that -Dphone.actions names. After each action it prints the texts the user sees and writes
 * a PNG of the screen to target/screens, and notifications as they are posted. The device's clock
 * runs with the waits; a process the app kills ends its activities. No job's logic lives here: it
 * only taps, types and delivers what a device would.
 *
 * Actions:
 *   tap ID | tap "TEXT"        click the view with that id name, or the one showing that text: only shown
 *                              views count, in the topmost window that has one; of several, the lowest on
 *                              the screen (the newest chat line); type, scroll, swipe and hold find theirs alike
 *   type ID TEXT               put TEXT into the field with that id name
 *   back                       press the back key
 *   grant | deny               answer the last permission request for all its permissions
 *   wait [MS]                  let the network and the main thread run for MS ms (default 2000)
 *   push KEY=VALUE ...         deliver a push message as Firebase would (its data keys; from=SENDER
 *                              is the sender, by default the app's sender id)
 *   referrer VALUE             the store's install-referrer broadcast (e.g. kakaolink#1#)
 *   location LAT LON           the device's position (GPS and network providers)
 *   server COMMAND             the replacement server's operator console: pause on|off,
 *                              update CODE NAME (newest version), points N (credit this phone's user),
 *                              signup DEVICEID GENDER (another device signs up), user DEVICEID,
 *                              tickets (the support messages received), print TEXT (a notice line), send TYPE (a message type this version lacks)
 *   partner ACTION             a second phone (Partner) in the same chat: join male|female [LAT LON], say TEXT,
 *                              typing, safenumber NUMBER, image FILE [PRICE], audio FILE SECONDS [PRICE],
 *                              point N, leave; it prints what it receives
 *   server block               the operator blocks this phone's user
 *   notification               tap the newest notification in the status bar
 *   restart                    end the app's activities (their windows and dialogs go with them) and start
 *                              it again from its launcher
 *   page                       the web page on the screen, as the device's WebView shows it (WebPage)
 *   scroll ID                  swipe the list or scroll view with that id name on by one screen (Swipe)
 *   touch X Y                  tap the topmost window at X, Y dp from its top left corner
 *   swipe ID down|up           drag the finger down over that view (pull to refresh) or up (scroll on)
 *   screen                     print and draw the screen again
 *   gallery FILE | camera FILE the gallery or camera app answers the app's pending picture request with FILE (Media)
 *   record FILE                the microphone hears FILE (a WAV) from the next recording on (Media)
 *   hold ID [MS]               a long press on the view with that id name: finger down, MS ms (default 2000), up
 * An activity the app started for a result hands its result back when it ends.
 *
 * The device's identity: -Dphone.imei (default 350000000000001) and -Dphone.number (the SIM's number,
 * default +821012345678; empty for none); it is online on Wi-Fi; its clock runs in Korea's time zone (-Dphone.zone); its media store, AAC encoder and media player are Media's and Player.
 *   # ...                      a comment
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PhoneStandIn {
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private StubServers servers;
    private String imei;
    private Application app;
    private int screenCount;
    private int toastCount;
    private Partner partner;
    private final Map<Activity, Object[]> callers = new java.util.HashMap<>(); // started for a result: {caller, intent}
    private Object[] asked; // a request to another app that waits for its answer: {caller, intent}
    private Object[] permissionAsk; // the permission request on the screen: {caller, intent}

    @Test
    public void run() throws Exception {
        servers = StubServers.start();
        System.setProperty("rchat.http.url", servers.restUrl());
        System.setProperty("matenotice.url", servers.noticeUrl());
        System.setProperty("pg.url", servers.payUrl());
        TimeZone.setDefault(TimeZone.getTimeZone(System.getProperty("phone.zone", "Asia/Seoul")));
        System.setProperty("dpad.url", servers.adUrl());
        System.out.println("replacement servers: REST " + servers.restUrl() + ", chat port " + servers.chatPort());
        app = RuntimeEnvironment.getApplication();
        imei = System.getProperty("phone.imei", "350000000000001");
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        telephony.setImei(imei);
        telephony.setDeviceId(imei);
        telephony.setLine1Number(System.getProperty("phone.number", "+821012345678"));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(imei.hashCode()));
        // online on Wi-Fi, with the serial a device reports when it keeps it private
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        ShadowBuild.setSerial("unknown");
        Media.install();
        try {
            start();
            screen("start");
            String file = System.getProperty("phone.actions");
            List<String> lines = file == null ? List.of() : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("\n> " + line);
                try {
                    perform(line);
                } catch (RuntimeException e) {
                    System.out.println("  action failed: " + e);
                }
                screen(line);
            }
        } finally {
            servers.stop();
        }
    }

    private void start() throws Exception {
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(1500);
    }

    private void perform(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "tap":
                click(find(rest));
                settle(500);
                break;
            case "type": {
                String[] idText = rest.split("\\s+", 2);
                ((EditText) find(idText[0])).setText(idText.length > 1 ? idText[1] : "");
                settle(300);
                break;
            }
            case "back":
                back();
                settle(500);
                break;
            case "grant":
            case "deny":
                answerPermissions(words[0].equals("grant"));
                settle(500);
                break;
            case "wait":
                settle(rest.isEmpty() ? 2000 : Long.parseLong(rest));
                break;
            case "push":
                push(rest);
                settle(500);
                break;
            case "location": {
                String[] latLon = rest.split("\\s+");
                LocationManager manager = app.getSystemService(LocationManager.class);
                for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location location = new Location(provider);
                    location.setLatitude(Double.parseDouble(latLon[0]));
                    location.setLongitude(Double.parseDouble(latLon[1]));
                    location.setTime(System.currentTimeMillis());
                    shadowOf(manager).setProviderEnabled(provider, true);
                    shadowOf(manager).simulateLocation(location);
                }
                settle(300);
                break;
            }
            case "referrer":
                DeviceSignals.installReferrer(app, rest);
                settle(300);
                break;
            case "server":
                if (rest.equals("block")) rest = "block " + imei;
                System.out.println("  [server: " + servers.state().admin(rest.startsWith("points ")
                        ? "points " + imei + rest.substring(6) : rest) + "]");
                break;
            case "partner":
                if (partner == null) partner = new Partner(app, servers.restUrl(), servers.chatPort());
                partner.perform(rest);
                settle(500);
                break;
            case "restart":
                for (int i = activities.size() - 1; i >= 0; i--) activities.get(i).get().finish();
                settle(300);
                start();
                break;
            case "page":
                WebPage.print(windows());
                break;
            case "scroll":
                Swipe.down(find(rest));
                settle(500);
                break;
            case "touch":
            case "swipe":
                List<View> shown = windows();
                DeviceActions.perform(words[0], rest, this::find, shown.get(shown.size() - 1));
                settle(500);
                break;
            case "notification":
                Notifications.tapNewest(app);
                settle(500);
                break;
            case "screen":
                break;
            case "gallery":
            case "camera":
                if (asked == null) throw new IllegalStateException("nothing asks for a picture");
                Intent data = Media.answer(app, (Intent) asked[1], words[0], new File(rest));
                shadowOf((Activity) asked[0]).receiveResult((Intent) asked[1], Activity.RESULT_OK, data);
                asked = null;
                settle(500);
                break;
            case "record":
                Media.microphone(new File(rest));
                break;
            case "hold": {
                String[] idMs = rest.split("\\s+");
                View view = find(idMs[0]);
                long down = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
                settle(idMs.length > 1 ? Long.parseLong(idMs[1]) : 2000);
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
                settle(1000);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action: " + words[0]);
        }
    }

    // ---- activities -------------------------------------------------------------------------

    private Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        for (ActivityController<? extends Activity> c : activities) {
            if (c.get().getClass().getName().equals(name)
                    && (intent.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0) {
                c.newIntent(intent);
                return;
            }
        }
        Activity below = top();
        if (below != null) {
            activities.get(activities.size() - 1).pause();
        }
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        activities.add(Robolectric.buildActivity(cls, intent).setup());
        System.out.println("  [started " + cls.getSimpleName() + "]");
    }

    /** Starts the activities the app asked for and ends the finished ones. */
    private void pump() throws ClassNotFoundException {
        if (DeviceSignals.processKilled()) {
            for (ActivityController<? extends Activity> c : activities) c.get().finish();
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            Activity caller = top();
            ShadowActivity.IntentForResult request = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            boolean forResult = request != null && request.requestCode >= 0;
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                String[] asked = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("  [asks for permissions: " + String.join(", ", asked) + "; answer with grant or deny]");
                permissionAsk = new Object[] {caller, next};
                continue;
            }
            if (next.getComponent() == null || app.getPackageManager().resolveActivity(next, 0) == null) {
                System.out.println("  [intent to another app: " + next + "]");
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                if (shared != null && shared.hasExtra(Intent.EXTRA_TEXT)) {
                    System.out.println("    text: " + shared.getStringExtra(Intent.EXTRA_TEXT).replace("\n", " | "));
                }
                if (forResult) asked = new Object[] {caller, next};
                continue;
            }
            launch(next);
            if (forResult && top() != caller) callers.put(top(), new Object[] {caller, next});
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = activities.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                activities.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                // as on a device, the ended activity's windows (its dialogs too) go with it
                WindowManagerGlobal.getInstance().closeAll(ReflectionHelpers.getField(c.get(), "mToken"), null, null);
                System.out.println("  [finished " + c.get().getClass().getSimpleName() + "]");
                Object[] call = callers.remove(c.get());
                if (call != null && !((Activity) call[0]).isDestroyed()) {
                    shadowOf((Activity) call[0]).receiveResult((Intent) call[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
                if (i == activities.size() && !activities.isEmpty()) {
                    activities.get(activities.size() - 1).resume();
                }
            }
        }
    }

    /** Lets the main thread and the network run for about ms milliseconds. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pump();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        pump();
    }

    // ---- windows and views ------------------------------------------------------------------

    /** The visible root views, the topmost last: an activity's dialogs lie above it, a later activity above both. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) shown.add(root);
        }
        // a dialog shown while its activity starts is added before the activity's own window
        Map<Object, Integer> owner = new HashMap<>();
        for (View root : shown) owner.putIfAbsent(((WindowManager.LayoutParams) root.getLayoutParams()).token, owner.size());
        shown.sort(Comparator.comparingInt((View root) -> owner.get(((WindowManager.LayoutParams) root.getLayoutParams()).token))
                .thenComparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type
                        == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1));
        return shown;
    }

    private View find(String what) {
        boolean byText = what.startsWith("\"");
        String key = byText ? what.replaceAll("^\"|\"$", "") : what.replaceFirst("^@\\+?id/", "");
        int id = byText ? 0 : app.getResources().getIdentifier(key, "id", app.getPackageName());
        if (!byText && id == 0) throw new IllegalArgumentException("no id named " + key);
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> shown = new ArrayList<>();
            collect(roots.get(i), v -> byText ? v instanceof TextView && key.contentEquals(((TextView) v).getText()) : v.getId() == id, shown);
            // of the shown views in the topmost window that has any, the lowest on the screen (the newest chat line)
            View lowest = null;
            for (View v : shown) {
                if (lowest == null || bottom(v) >= bottom(lowest)) lowest = v;
            }
            if (lowest != null) return lowest;
        }
        throw new IllegalArgumentException("nothing on the screen is " + what);
    }

    private static void collect(View view, java.util.function.Predicate<View> wanted, List<View> shown) {
        if (!view.isShown()) return;
        if (wanted.test(view)) shown.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), wanted, shown);
        }
    }

    private static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1] + view.getHeight();
    }

    private void click(View view) {
        boolean link = view instanceof TextView && ((TextView) view).getMovementMethod() instanceof android.text.method.LinkMovementMethod;
        View v = link ? null : view;
        while (v != null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable() && v.isEnabled()) {
                v.performClick();
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (view.isEnabled() && (link || !view.isClickable())) {
            // a link in a text, or a word drawn over a clickable view that is not its parent: the finger lands there
            int[] at = new int[2];
            view.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                        at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
            }
            return;
        }
        throw new IllegalStateException("not clickable or disabled: " + view);
    }

    /** The back key goes to the topmost window as a key press, as on a device. */
    private void back() {
        if (asked != null) { // another app's picture screen is on top: back leaves it without a picture
            shadowOf((Activity) asked[0]).receiveResult((Intent) asked[1], Activity.RESULT_CANCELED, null);
            asked = null;
            return;
        }
        List<View> roots = windows();
        if (roots.isEmpty()) return;
        View topWindow = roots.get(roots.size() - 1);
        topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void answerPermissions(boolean grant) {
        Activity top = top();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null || permissionAsk == null) throw new IllegalStateException("no permission was asked for");
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
        else shadowOf(app).denyPermissions(request.requestedPermissions);
        // the answer comes back as the permission screen's result, which also ends the activity's pending request
        shadowOf((Activity) permissionAsk[0]).receiveResult((Intent) permissionAsk[1], Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        permissionAsk = null;
    }

    // ---- push ---------------------------------------------------------------------------------

    /** Hands the data map to the app's messaging service, as Firebase does when a message arrives. */
    private void push(String keysAndValues) throws Exception {
        Map<String, String> data = new LinkedHashMap<>();
        for (String pair : keysAndValues.split("\\s+(?=[A-Za-z_]+=)")) {
            int eq = pair.indexOf('=');
            data.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        data.putIfAbsent("from", "/topics/stand-in"); // Firebase names the sender of every message
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        String name = services.get(0).serviceInfo.name;
        Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().get();
        Bundle extras = new Bundle();
        extras.putString("from", app.getString(app.getResources().getIdentifier("gcm_defaultSenderId", "string", app.getPackageName())));
        for (Map.Entry<String, String> e : data.entrySet()) extras.putString(e.getKey(), e.getValue());
        Object message = new com.google.firebase.messaging.RemoteMessage(extras);
        service.getClass().getMethod("onMessageReceived", com.google.firebase.messaging.RemoteMessage.class)
                .invoke(service, message);
    }

    // ---- what the user sees -----------------------------------------------------------------

    private void screen(String label) throws Exception {
        Activity top = top();
        System.out.println("  screen: " + (top == null ? "(no activity)" : top.getClass().getSimpleName()));
        List<View> roots = windows();
        for (View root : roots) printTexts(root, "    ");
        DeviceSignals.printNotifications(app);
        while (toastCount < ShadowToast.shownToastCount()) {
            toastCount++;
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (roots.isEmpty()) return;
        View base = roots.get(0);
        int width = Math.max(1, base.getWidth()), height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : roots) {
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            int save = canvas.save();
            if (root != base) {
                canvas.drawColor(0x66000000);
                canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            }
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%03d-%s.png", screenCount++, label.replaceAll("[^A-Za-z0-9]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof WebView) System.out.println(indent + idName(view.getId()) + ": " + WebPages.text((WebView) view));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            String id = view.getId() == View.NO_ID ? "" : idName(view.getId());
            if (shown.length() > 0) {
                System.out.println(indent + (id.isEmpty() ? "" : id + ": ") + shown.toString().replace('\n', ' '));
            } else if (text instanceof EditText && text.getHint() != null) {
                System.out.println(indent + id + ": [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private String idName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
