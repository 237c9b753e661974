/*
 * Drives the app's start through Robolectric. Each test opens SplashActivity with an Intent, runs
 * the looper until the app asks for its next activity, and then starts that activity itself, so
 * the chain unfolds as the system would run it: splash, then terms and permissions or home. Every
 * controller that start builds goes into the started list, which restart and tearDown walk to end
 * what is still alive. Server-side conditions such as pause, forced update and block are set
 * through servers.state().admin commands, and tearDown puts pause and update back because the same
 * servers serve every test.
 */
package net.calrizo.randomchat.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.TestServers;
import net.calrizo.randomchat.android.lib.DeviceInfo;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.ui.home.HomeActivity;
import net.calrizo.randomchat.android.ui.home.popup.BlockSupportDialog;
import net.calrizo.randomchat.android.ui.home.popup.CheckInDialog;
import net.calrizo.randomchat.android.ui.home.popup.RegisterDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServers;

/**
 * The program's start through its own activities against the stand-in servers, as the launcher
 * runs it: splash, terms and permissions, login or sign-up, the block notice, exit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Granted before a launch so splash goes straight to home; without them a first run lands on
     * TermAndPermissionActivity, as the first test asserts.
     */
    private static final String[] START_UP = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Static, so the count survives across test instances in the same class loading; newDevice
     * increments it before use, so the first device gets suffix 1001, the next 1002.
     */
    private static int devices;
    /**
     * In start order; restart and tearDown end each one not yet destroyed, and the rotation test
     * takes the last element as the current screen.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private Application app;
    private StubServers servers;
    private String device;

    @Before
    public void setUp() throws Exception {
        // The same servers are shared across tests, so any state a test sets through admin must be
        // reset in tearDown.
        servers = TestServers.get();
        app = RuntimeEnvironment.getApplication();
        // Each test begins as a phone that has never signed up.
        newDevice();
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : started) {
            // Lifecycle order pause, stop, destroy; controllers already destroyed are skipped.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        servers.state().admin("pause off");
        // Restores the version setting that forcedUpdateStopsTheStartAtTheUpdateNotice raises to
        // 1.5.0.
        servers.state().admin("update 1040000 1.4.0");
    }

    @Test
    public void splashOpensTheTermsOnAFirstRunAndHomeWithTheNotificationOnceAllowed() {
        Activity first = launch(null);
        assertTrue(first instanceof TermAndPermissionActivity);
        // Checked on the no-permission path, so splash writes this preference before it hands off
        // to the terms screen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("Service_msgDelCount"));

        shadowOf(app).grantPermissions(START_UP);
        Activity home = launch("NewMessage");
        assertTrue(home instanceof HomeActivity);
        assertEquals("NewMessage", home.getIntent().getStringExtra("Notification"));
        // an open chat screen takes it (onNewIntent) rather than a second one starting over it
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking keeps only the two bits, so extra flags don't matter: CLEAR_TOP 0x04000000 plus
        // SINGLE_TOP 0x20000000 give 0x24000000, and the flags must contain both.
        assertEquals(reuse, home.getIntent().getFlags() & reuse);
    }

    @Test
    public void forcedUpdateStopsTheStartAtTheUpdateNotice() {
        servers.state().admin("update 1050000 1.5.0");
        Activity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        AlertDialog notice = shownDialog();
        // The notice must carry the version the server announced, formatted into the update
        // message.
        assertEquals(app.getString(R.string.splash_update_message, "1.5.0"), message(notice));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServers.idleUntil(splash::isFinishing);
        // The positive button's only start is an ACTION_VIEW intent; the null that follows proves
        // splash sends the user nowhere else.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serverPauseStopsTheStartAtThePauseNotice() {
        servers.state().admin("pause on");
        Activity splash = start(SplashActivity.class, new Intent(app, SplashActivity.class));
        AlertDialog notice = shownDialog();
        assertEquals(app.getString(R.string.splash_pause_message), message(notice));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServers.idleUntil(splash::isFinishing);
        // Unlike the update notice, confirming the pause notice only finishes splash and starts
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreeingToEveryTermShowingEachPageThenAllowingOpensHome() throws Exception {
        TermAndPermissionActivity terms = (TermAndPermissionActivity) launch(null);
        // Parallel to pages: clicking shows[i] must load the page named pages[i], e.g. i = 1 loads
        // restUrl + "/terms/privacy.html".
        int[] shows = {R.id.btnShowUsageTerms, R.id.btnShowPrivacyTerms, R.id.btnShowLocationTerms, R.id.btnShowPhoneTerms};
        String[] pages = {"use", "privacy", "location", "phone"};
        for (int i = 0; i < shows.length; i++) {
            terms.findViewById(shows[i]).performClick();
            TermsDialogFragment page = waitFor(terms, TermsDialogFragment.class);
            WebView web = page.requireView().findViewById(R.id.wbTerms);
            assertEquals(servers.restUrl() + "/terms/" + pages[i] + ".html", shadowOf(web).getLastLoadedUrl());
            page.requireView().findViewById(R.id.btnBack).performClick();
            // Waits until the fragment is gone, or the next iteration's waitFor could return this
            // same page.
            TestServers.idleUntil(() -> find(terms, TermsDialogFragment.class) == null);
        }
        // One click on the agree-all box ticks the four terms, enabling btnAgree; agreeing then
        // reveals the permission panel llPermission.
        terms.findViewById(R.id.cbAgreeAll).performClick();
        terms.findViewById(R.id.btnAgree).performClick();
        assertEquals(View.VISIBLE, terms.findViewById(R.id.llPermission).getVisibility());
        terms.findViewById(R.id.btnStart).performClick();
        // btnStart asks for permissions; granting them here is what lets the activity move on to
        // home.
        answerPermissions(terms, true);
        assertTrue(next() instanceof HomeActivity);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void aTermsPageKeepsItsPageWhenThePhoneTurns() {
        TermAndPermissionActivity terms = (TermAndPermissionActivity) launch(null);
        terms.findViewById(R.id.btnShowPrivacyTerms).performClick();
        waitFor(terms, TermsDialogFragment.class);
        // recreate stands for a rotation: the controller returns a new activity, and its restored
        // fragment must load the same page again.
        FragmentActivity turned = (FragmentActivity) started.get(started.size() - 1).recreate().get();
        WebView web = waitFor(turned, TermsDialogFragment.class).requireView().findViewById(R.id.wbTerms);
        assertEquals(servers.restUrl() + "/terms/privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void oneTermLeftUncheckedKeepsTheAgreeButtonOff() {
        TermAndPermissionActivity terms = (TermAndPermissionActivity) launch(null);
        View agree = terms.findViewById(R.id.btnAgree);
        // Three of the four boxes leave btnAgree disabled; only the phone box completes the set.
        for (int box : new int[] {R.id.cbAgreeUsage, R.id.cbAgreePrivacy, R.id.cbAgreeLocation}) {
            terms.findViewById(box).performClick();
        }
        assertFalse(agree.isEnabled());
        terms.findViewById(R.id.cbAgreePhone).performClick();
        assertTrue(agree.isEnabled());
        // Unticking one box disables btnAgree again and clears the agree-all box.
        terms.findViewById(R.id.cbAgreePhone).performClick();
        assertFalse(agree.isEnabled());
        assertFalse(((CheckBox) terms.findViewById(R.id.cbAgreeAll)).isChecked());
        // llQuit1 closes the terms screen without starting another activity.
        terms.findViewById(R.id.llQuit1).performClick();
        assertTrue(terms.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void knownDeviceLogsInAsTheSameUserWithOneCheckInADay() {
        shadowOf(app).grantPermissions(START_UP);
        int id = signUp((HomeActivity) launch(null), R.id.btn_male);
        restart();
        HomeActivity home = (HomeActivity) launch(null);
        // The second launch on the same device logs in as the same id and shows the day's
        // check-in.
        assertNotNull(waitFor(home, CheckInDialog.class));
        assertEquals(id, MyInfo.INSTANCE.getUserId());
        restart();
        HomeActivity again = (HomeActivity) launch(null);
        // Login is asynchronous and restart set the id to -1, so the test waits for a positive id
        // before comparing.
        TestServers.idleUntil(() -> MyInfo.INSTANCE.getUserId() > 0);
        assertEquals(id, MyInfo.INSTANCE.getUserId());
        // A third launch on the same day brings no second check-in.
        assertNull(find(again, CheckInDialog.class));
    }

    @Test
    public void newDevicesSignUpAsAManAndAsAWoman() throws Exception {
        shadowOf(app).grantPermissions(START_UP);
        signUp((HomeActivity) launch(null), R.id.btn_male);
        // The assertions tie the male button to gender 0 and the female button to gender 1.
        assertEquals(0, MyInfo.INSTANCE.getGender());
        restart();
        // A fresh IMEI, so the second sign-up creates another account instead of logging into the
        // first.
        newDevice();
        signUp((HomeActivity) launch(null), R.id.btn_female);
        assertEquals(1, MyInfo.INSTANCE.getGender());
    }

    @Test
    public void backKeyAsksBeforeTheAppCloses() {
        shadowOf(app).grantPermissions(START_UP);
        HomeActivity home = (HomeActivity) launch(null);
        // The first back press only opens the exit confirmation; the negative button dismisses it
        // and home stays open.
        pressBack(home);
        AlertDialog exit = shownDialog();
        assertEquals(home.getString(R.string.activity_confirm_exit), message(exit));
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServers.idleUntil(() -> !exit.isShowing());
        assertFalse(home.isFinishing());
        pressBack(home);
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServers.idleUntil(home::isFinishing);
    }

    @Test
    public void blockedAccountGetsOnlyTheBlockNotice() {
        shadowOf(app).grantPermissions(START_UP);
        signUp((HomeActivity) launch(null), R.id.btn_male);
        // The block is keyed by this device's IMEI, so the next launch's login meets it.
        servers.state().admin("block " + device);
        restart();
        HomeActivity home = (HomeActivity) launch(null);
        BlockSupportDialog notice = waitFor(home, BlockSupportDialog.class);
        notice.requireView().findViewById(R.id.btnBlockSupportClose).performClick();
        assertTrue(home.isFinishing());
    }

    // ---- the device and the launcher ----

    /** Another phone: its own IMEI, and a new process (nothing of the last device kept). */
    private void newDevice() throws Exception {
        // Builds a distinct IMEI from a fixed prefix and the counter, e.g. devices 0 gives suffix
        // 1001.
        device = "35200000000" + (1000 + ++devices);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(device);
        Field cached = DeviceInfo.class.getDeclaredField("data");
        cached.setAccessible(true);
        // Clears DeviceInfo's static field data through reflection, so the next launch cannot
        // reuse what was read for the previous device.
        cached.set(null, null);
        // With -1, waits on getUserId() > 0 cannot pass on the previous device's id.
        MyInfo.INSTANCE.setUserId(-1);
    }

    /** The user leaves the app: its activities end. */
    private void restart() {
        for (ActivityController<? extends Activity> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // Emptied so a later restart or tearDown does not touch the last run's controllers, and
        // the last element is a screen of this run.
        started.clear();
        MyInfo.INSTANCE.setUserId(-1);
    }

    /** Opens the launcher (with a notification's extra, or none) and returns the screen it opens next. */
    private Activity launch(String notification) {
        Intent intent = new Intent(app, SplashActivity.class);
        if (notification != null) intent.putExtra("Notification", notification);
        Activity splash = start(SplashActivity.class, intent);
        Activity next = next();
        // Splash must finish after handing off, whatever it opened.
        assertTrue(splash.isFinishing());
        return next;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the activity the app asked for last, as the system would. */
    private Activity next() {
        Intent intent;
        do { // a permission request is the system's dialog, not an activity of the app
            // An activity request started through the looper may arrive late, so this waits for
            // one; permission requests are recorded as started intents too and are skipped.
            TestServers.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            intent = shadowOf(app).getNextStartedActivity();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        try {
            // The class comes from the intent's component; a missing class fails the test as an
            // AssertionError, and a non-Activity class fails asSubclass.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // ---- what the user does ----

    /** Signs up on the register popup that a new device's login brings; returns the new user's id. */
    private int signUp(HomeActivity home, int genderButton) {
        View register = waitFor(home, RegisterDialog.class).requireView();
        // Confirm, pick gender, then register: the order the popup's buttons are pressed in.
        register.findViewById(R.id.btnOk).performClick();
        register.findViewById(genderButton).performClick();
        register.findViewById(R.id.btn_register).performClick();
        // The id comes from the server's reply, so this waits until a positive id arrives.
        TestServers.idleUntil(() -> MyInfo.INSTANCE.getUserId() > 0);
        return MyInfo.INSTANCE.getUserId();
    }

    private void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all the same: four requested with grant true give
        // four PERMISSION_GRANTED.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting on the app before the callback means permission checks inside the handler
        // already see them allowed.
        if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void pressBack(Activity activity) {
        // Both down and up are sent, as a real key press is.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The alert dialog on the screen (the newest shown). */
    private static AlertDialog shownDialog() {
        TestServers.idleUntil(() -> alert() != null);
        return alert();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest; dismissed dialogs stay in the list, so only one still
        // showing counts.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    private static <T extends Fragment> T waitFor(FragmentActivity activity, Class<T> type) {
        // Runs the looper until the fragment is attached, then looks it up again to return it.
        TestServers.idleUntil(() -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Returns the first match among the activity's top-level support fragments; child
        // fragments are not searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
