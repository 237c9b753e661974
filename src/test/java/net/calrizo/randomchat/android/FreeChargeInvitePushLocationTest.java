/*
 * Runs free charging, invites, push handling and location through the real chat screen under
 * Robolectric, against stub servers whose state the tests read and set through admin commands. The
 * home helper gives the device an identity and permissions, loads the configuration once per
 * process, signs the device up on request and launches HomeActivity. It then waits until the
 * screen has logged in or shown its first notice. push feeds data bundles straight into the
 * messaging service, and the view, click, find, row and label helpers locate shown views by id or
 * text. Background work is awaited with TestServers.idleUntil.
 */
package net.calrizo.randomchat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allavan.offerwall.DPADOfferwallActivity;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cyririx.volleyhelper.VolleyHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.jaldarix.baselib.frame.db.DB_Offerwall_PartAds;
import com.kakao.kakaolink.v2.KakaoLinkService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.calrizo.randomchat.android.lib.DeviceInfo;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.model.Xconf;
import net.calrizo.randomchat.android.service.fcm.MyFirebaseMessagingService;
import net.calrizo.randomchat.android.ui.home.HomeActivity;
import net.calrizo.randomchat.android.ui.home.popup.ShopDialog;
import net.calrizo.randomchat.android.ui.splash.SplashViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServers;

/** J26 free charge, J33 invite, J34 push and J35 location, each from the chat screen as a device runs it. */
@RunWith(RobolectricTestRunner.class)
public class FreeChargeInvitePushLocationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StubServers servers = TestServers.get();
    /**
     * Every activity built by home is kept here so tearDown can end it.
     */
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    /** The chat screens end, and with them the process's chat client, as when the app closes. */
    @After
    public void tearDown() {
        // Each controller was set up to resumed, so pause, stop and destroy walk it back in
        // lifecycle order.
        for (ActivityController<HomeActivity> c : homes) c.pause().stop().destroy();
    }

    @Test
    public void shopsFreeButtonListsTheAdsJoinsAndConfirmsOneAndThePushedCreditIsTheBalance() {
        HomeActivity home = home("j26-device", true);
        ShopDialog shop = ShopDialog.Companion.newInstance(-1, null);
        shop.show(home.getSupportFragmentManager(), "");
        // Runs pending main-thread work so the dialog's views are attached before they are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        shop.getDialog().findViewById(R.id.btn_buy_free_point).performClick();
        // Robolectric only records the started intent, so the offerwall activity is built by hand
        // from it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DPADOfferwallActivity.class.getName(), next.getComponent().getClassName());
        DPADOfferwallActivity wall = Robolectric.buildActivity(DPADOfferwallActivity.class, next).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // the ad terms
        RecyclerView list = wall.findViewById(com.allavan.offerwall.R.id.dpad_recyclerview);
        // The ad list comes from the stub server asynchronously, so the test waits until the ad's
        // row is laid out.
        TestServers.idleUntil(() -> row(list, "Shopping app sign-up") != null);

        row(list, "Shopping app sign-up").findViewById(com.allavan.offerwall.R.id.dpad_item_confirm).performClick();
        // The first tap opens a dialog, and its reward button is found by its label text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "100P 받기").performClick();
        String confirm = wall.getString(com.allavan.offerwall.R.string.dpad_confirm);
        // Once joined, the row's button changes its label to the confirm text.
        TestServers.idleUntil(() -> confirm.contentEquals(label(row(list, "Shopping app sign-up"))));
        DB_Offerwall_PartAds parts = new DB_Offerwall_PartAds(app, null);
        // The joined ad is kept in the offerwall's local table under its id until it is confirmed.
        assertNotNull(parts.getInfo("A1"));

        row(list, "Shopping app sign-up").findViewById(com.allavan.offerwall.R.id.dpad_item_confirm).performClick();
        // The second tap confirms the ad, so its row leaves the list and its local record is
        // deleted.
        TestServers.idleUntil(() -> row(list, "Shopping app sign-up") == null);
        assertNull(parts.getInfo("A1"));
        String user = servers.state().admin("user j26-device");
        // Takes the digits after "balance " up to the comma, e.g. "…balance 3200, …" gives 3200.
        int balance = Integer.parseInt(user.replaceAll(".*balance (\\d+),.*", "$1"));
        assertEquals(3000 + 100 + 100, balance); // sign-up, the day's check-in, the ad

        // The pushed free-point total replaces the locally held balance.
        push("type", "1", "custom_data", "{\"FreePoint\":" + balance + "}");
        assertEquals(balance, MyInfo.INSTANCE.getPoint());
    }

    @Test
    public void anAdIconWhoseAddressLacksHttpFailsAloneWithoutEndingTheApp() {
        // A one-slot array, because the anonymous listener can only write into an effectively
        // final local.
        VolleyError[] failed = new VolleyError[1];
        // The address has no scheme; the test passes once the loader reports an error for this
        // request alone.
        VolleyHelper.getImageLoader(app).get("/icons/A1.png", new ImageLoader.ImageListener() {
            @Override public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) { }
            @Override public void onErrorResponse(VolleyError error) { failed[0] = error; }
        });
        // the loader hands its answers on in batches, 100 ms apart
        TestServers.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return failed[0] != null;
        });
    }

    @Test
    public void theSharedLinksReferrerInstalledOnAnotherPhoneCreditsTheInviterAtItsSignUp() {
        HomeActivity inviter = home("j33-inviter", true);
        // The last entry in KakaoLinkService.sent is the share just made.
        inviter.shareKakao();
        KakaoLinkService.Share share = KakaoLinkService.sent.get(KakaoLinkService.sent.size() - 1);
        int inviterId = MyInfo.INSTANCE.getUserId();
        // Each '#' in the referrer is URL-encoded as %23, e.g. inviter 42 gives
        // referrer=kakaolink%2342%23.
        assertEquals("referrer=kakaolink%23" + inviterId + "%23", share.templateArgs.get("market_param"));
        assertEquals(inviter.getString(R.string.KAKAO_TEMPLATE), share.templateId);
        // Finished so that the friend's screen is the topmost window for the clicks below.
        inviter.finish();

        // The store hands the decoded referrer to the app installed on the friend's phone.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "kakaolink#" + inviterId + "#"));
        // Lets the install-referrer receiver run before the friend's app starts.
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity friend = home("j33-friend", false);
        click(R.id.btnOk); // the privacy notice, then the gender choice
        click(R.id.btn_male);
        click(R.id.btn_register);
        // The stub server credits the inviter when the friend signs up, and the friend's record
        // names the inviter's id.
        TestServers.idleUntil(() -> servers.state().admin("user j33-inviter").contains("balance 3600"));
        assertTrue(servers.state().admin("user j33-friend").contains("referrer kakaolink " + inviterId));
    }

    @Test
    public void eachPushTypeDoesWhatTheMessagingServiceSays() {
        HomeActivity home = home("j34-device", true);
        // Type 1 sets the balance from FreePoint and posts the free-charge notification.
        push("type", "1", "custom_data", "{\"FreePoint\":3500}");
        assertEquals(3500, MyInfo.INSTANCE.getPoint());
        assertEquals(app.getString(R.string.rchat_free_charge), notification(Notification.EXTRA_TITLE));

        // Type 2 posts a support notification and stores the answer in Room.
        push("type", "2", "body", "An answer", "custom_data",
                "{\"answer_date\":\"2024-05-01 10:00:00\",\"question\":\"Where?\",\"answer\":\"Here.\"}");
        assertEquals(app.getString(R.string.rchat_support), notification(Notification.EXTRA_TITLE));
        stored(Injection.INSTANCE.provideMainLocalRepository(app).getAllAnswerList(), "Here.");

        // Type 4 sets new_points as the balance and toasts paid_point in the purchase message.
        push("type", "4", "custom_data", "{\"paid_point\":5000,\"new_points\":8500}");
        assertEquals(8500, MyInfo.INSTANCE.getPoint());
        assertEquals(String.format(app.getString(R.string.toast_point_purchased), 5000), ShadowToast.getTextOfLatestToast());

        // Type 5 sets current_point as the balance and stores msg as a note.
        push("type", "5", "custom_data", "{\"current_point\":9000,\"date\":\"\",\"msg\":\"A note\"}");
        assertEquals(9000, MyInfo.INSTANCE.getPoint());
        stored(Injection.INSTANCE.provideMainLocalRepository(app).getAllNoteList(), "A note");

        // "from" overrides the default sender set in push, so this arrives as a topic message
        // whose body is the notification text.
        push("type", "6", "body", "For everyone", "from", "/topics/rchat_push_msg_0");
        assertEquals("For everyone", notification(Notification.EXTRA_TEXT));

        push("type", "8", "body", "Approved", "custom_data", "{\"FreePoint\":19000}");
        assertEquals(19000, MyInfo.INSTANCE.getPoint());

        // Type 3 shows the quit toast at once but kills the process only after 3 seconds of
        // main-looper time.
        push("type", "3");
        assertEquals(app.getString(R.string.activity_toast_force_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void homeKeepsTheDevicesFixAndSendsItInTheChatConnect() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(37.5665);
        fix.setLongitude(126.978);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The fix is delivered before the chat screen starts, so the screen reads it at launch.
        shadowOf(manager).simulateLocation(fix);

        home("j35-device", true);
        assertEquals(37.5665, MyInfo.INSTANCE.getLatitude(), 1e-9);
        click(R.id.btnOk); // the day's check-in, then the first connect
        // The stub server records the coordinates sent with the chat connection.
        TestServers.idleUntil(() -> servers.state().admin("user j35-device").contains("location 37.5665 126.978"));
    }

    // ---- a device with an identity, the loaded config and the chat screen ----

    private HomeActivity home(String device, boolean signedUp) {
        // IMEI and both device ids share one value, so the stub server knows the device by that
        // name.
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(device);
        DeviceInfo.getInstance(app).setIid(device);
        DeviceInfo.getInstance(app).setAid(device);
        // A device's network names its type; Robolectric's leaves the name null.
        ReflectionHelpers.setField(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo(), "mTypeName", "MOBILE");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Xconf is process-wide, so only the first test in a run loads the configuration.
        if (!Xconf.INSTANCE.isValid()) {
            new SplashViewModel(app, Injection.INSTANCE.provideMainRepository(app)).loadConfig();
            TestServers.idleUntil(Xconf.INSTANCE::isValid);
        }
        // The admin reply's second word is the new user id; a device that is not signed up expects
        // id 0.
        String id = signedUp ? servers.state().admin("signup " + device + " 0").split(" ")[1] : "0";
        // Clears the previous test's id so the wait below ends only when this screen has logged
        // in.
        MyInfo.INSTANCE.setUserId(0);
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        HomeActivity home = homes.get(homes.size() - 1).get();
        if (signedUp) TestServers.idleUntil(() -> String.valueOf(MyInfo.INSTANCE.getUserId()).equals(id));
        else TestServers.idleUntil(() -> view(R.id.btnOk) != null);
        return home;
    }

    private void push(String... keysAndValues) {
        Bundle extras = new Bundle();
        extras.putString("from", app.getString(R.string.gcm_defaultSenderId));
        // Arguments come in key and value pairs, so a "from" pair replaces the default sender set
        // above.
        for (int i = 0; i < keysAndValues.length; i += 2) extras.putString(keysAndValues[i], keysAndValues[i + 1]);
        // A fresh service receives each message directly, as the messaging library would deliver
        // it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the Room rows hold the text. */
    private static void stored(LiveData<? extends List<?>> rows, String text) {
        Object[] seen = new Object[1];
        // observeForever needs no lifecycle owner; each emitted list replaces the one in the slot.
        rows.observeForever(list -> seen[0] = list);
        // Matches against the list's string form, so any row containing the text ends the wait.
        TestServers.idleUntil(() -> String.valueOf(seen[0]).contains(text));
    }

    private String notification(String key) {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Reads the most recently posted notification; a missing key yields the string "null".
        return String.valueOf(all.get(all.size() - 1).extras.getCharSequence(key));
    }

    /** The shown view with this id, the topmost window first. */
    private static View view(int id) {
        // Window roots are in attach order, so scanning from the end searches dialogs before the
        // activity beneath.
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            // isShown skips views that are in a lower window or hidden, such as an earlier
            // screen's button with the same id.
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    private static void click(int id) {
        // A missing view throws NullPointerException and so fails the test.
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first search returning the first TextView whose text equals the given text
        // exactly.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, String title) {
        // Only rows that are currently laid out are children of the list, so an off-screen row is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), title) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static CharSequence label(View row) {
        // The confirm button's label shows the ad row's current state.
        return ((TextView) row.findViewById(com.allavan.offerwall.R.id.dpad_item_confirm)).getText();
    }
}
