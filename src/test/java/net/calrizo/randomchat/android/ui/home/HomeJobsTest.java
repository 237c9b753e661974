/*
 * Drives the logged-in chat screen under Robolectric against the shared replacement servers from
 * TestServers. It taps shown views by their text or id, then waits on the main looper until the
 * app's singletons, such as MyInfo and GlobalInfo, hold the expected result. setUp clears static
 * singletons so each test runs as a new phone and process, and signs a new user up under a
 * generated phone id. Each test then calls start to credit points, optionally pay the day's
 * check-in on the server, and open HomeActivity. Second users come from peer; they are kept in
 * peers so tearDown can make each one leave before the activity is destroyed.
 */
package net.calrizo.randomchat.android.ui.home;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrizo.randomchat.android.Injection;
import net.calrizo.randomchat.android.R;
import net.calrizo.randomchat.android.TestServers;
import net.calrizo.randomchat.android.lib.BackgroundInfo;
import net.calrizo.randomchat.android.lib.DeviceInfo;
import net.calrizo.randomchat.android.lib.ViewModelFactory;
import net.calrizo.randomchat.android.model.GlobalInfo;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.model.ThemeInfo;
import net.calrizo.randomchat.android.model.Xconf;
import net.calrizo.randomchat.android.repository.local.MainDatabase;
import net.calrizo.randomchat.android.repository.local.MainLocalDataSource;
import net.calrizo.randomchat.android.service.fcm.MyFirebaseMessagingService;
import net.calrizo.randomchat.android.service.tcp.message.Message;
import net.calrizo.randomchat.android.ui.base.ColorPickerActivity;
import net.calrizo.randomchat.android.ui.home.popup.ShopDialog;
import net.calrizo.randomchat.android.ui.splash.SplashViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import phone.Partner;
import stubserver.StubServers;

/**
 * The chat screen's item filters, shop, options, support and pushes, each through HomeActivity and
 * its own dialogs against the replacement servers; a second chat user is the Partner phone of
 * stubs/phone.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Both location permissions, denied and then granted together in the show-distance test; the
     * grant results passed back there have one entry per element.
     */
    private static final String[] LOCATION = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    /**
     * The text the screen shows while a bought distance item searches; the distance test needs it
     * shown after buying and gone once a partner is connected.
     */
    private static final String SEARCHING = "가까운 거리의 상대를 찾고 있습니다.";
    /**
     * Static, so it keeps counting across every test in the same JVM; each setUp increments it
     * first, so the first test formats 1 into the id, giving 357000000000001, and no two tests
     * share a phone id.
     */
    private static int phones;

    /**
     * Every Partner made by peer, so tearDown can end all their sessions even when a test fails
     * midway.
     */
    private final List<Partner> peers = new ArrayList<>();
    private StubServers servers;
    private Application app;
    /**
     * Set by start, or rebuilt directly by tests that restart the screen; tearDown destroys it
     * only when some test set it.
     */
    private ActivityController<HomeActivity> controller;
    private String imei;
    /**
     * The id the server returned at sign-up; start, the point-history test and the push test
     * credit points or check in against it.
     */
    private int userId;

    @Before
    public void setUp() {
        // The servers are shared, so each test relies on its own new phone id rather than on an
        // empty server.
        servers = TestServers.get();
        app = RuntimeEnvironment.getApplication();
        // a new phone, and a new process of the app on it
        forget(DeviceInfo.class, "data");
        forget(MainDatabase.class, "INSTANCE");
        forget(MainLocalDataSource.class, "INSTANCE");
        forget(ThemeInfo.class, "instance");
        forget(BackgroundInfo.class, "instance");
        // Cleared with the other singletons so view models are built again against the new
        // database and repository.
        ViewModelFactory.Companion.destroyInstance();
        // The same value goes in as both the telephony id and the secure Android id, so whichever
        // one the app reads, it sees this test's phone.
        imei = String.format("3570000000%05d", ++phones);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei(imei);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+821055500000");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, imei);
        // A connected WiFi network; newInstance takes no type name, so mTypeName is written by
        // reflection for code that reads the name rather than the type number.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        // Granted up front so no permission request interrupts the flows; the show-distance test
        // revokes location itself to exercise the request.
        shadowOf(app).grantPermissions(READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
                READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // HomeActivity is later started without the splash, so the config load the splash would
        // run is done here and waited on until Xconf is valid.
        new SplashViewModel(app, Injection.INSTANCE.provideMainRepository(app)).loadConfig();
        TestServers.idleUntil(Xconf.INSTANCE::isValid);
        // Every string argument is empty except the phone id; the returned map's Id, possibly
        // boxed as any Number, is narrowed to int.
        userId = ((Number) servers.state().signUp("", imei, "", 0, "", "").get("Id")).intValue(); // 3000 points
    }

    @After
    public void tearDown() {
        // Partners leave before the activity is destroyed, while the chat server still has both
        // sides.
        for (Partner peer : peers) peer.leave();
        // In tests that restart the screen, controller already refers to the rebuilt activity, so
        // only that one is torn down here.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void withTooFewPointsEachFilterOffersTheShop() {
        // 3000 at sign-up, minus 2600, plus the 100 paid for the day's check-in, gives the 500
        // points in the comment: too few for any of the three items.
        HomeActivity home = start(-2600, true); // 500 points
        home.onFaveGenderBtnClick();
        idle();
        tap("여자");
        tap("대화 시작 (1000 P 차감)");
        // Earlier shop dialogs are never dismissed, so the count climbs by one per refused filter:
        // 1, then 2, then 3.
        assertEquals(1, shops(home));
        home.onDistanceConnectBtnClick();
        idle();
        tap("25km 이내");
        tap("대화 시작 (3000 P 차감)");
        assertEquals(2, shops(home));
        home.onShowDistanceBtnClick();
        idle();
        tap("이용권 구매");
        assertEquals(3, shops(home));
        // Nothing was bought, so the balance stays at 500.
        assertEquals(500, MyInfo.INSTANCE.getPoint());
    }

    @Test
    public void aBoughtGenderItemMatchesOnlyThatGender() throws Exception {
        HomeActivity home = start(0, true);
        HomeViewModel vm = home.obtainViewModel();
        // The app must have entered the waiting room before the item is bought, or the purchase
        // would not be the first thing in the matching order.
        TestServers.idleUntil(() -> entered(vm));
        home.onFaveGenderBtnClick();
        idle();
        tap("여자");
        tap("대화 시작 (1000 P 차감)");
        tap("예");
        TestServers.idleUntil(() -> MyInfo.INSTANCE.isGenderItemValid() && entered(vm));
        // 3000 plus the 100 check-in, minus the 1000 gender item, gives 2100.
        assertEquals(2100, MyInfo.INSTANCE.getPoint());
        // Read before the partners join, so the wait below cannot pass on an id left from an
        // earlier match.
        int earlier = GlobalInfo.INSTANCE.getConnectedUserId();
        // Gender 0 is queued first through waiting, yet only the gender-1 peer that comes later
        // may be matched.
        Partner man = waiting(peer(0, 0, 0));
        Partner woman = peer(1, 0, 0);
        // the app shows the connection, then takes in the partner's id
        TestServers.idleUntil(() -> vm.isUserConnected() && GlobalInfo.INSTANCE.getConnectedUserId() != earlier);
        assertEquals(woman.userId(), GlobalInfo.INSTANCE.getConnectedUserId());
        // The earlier peer never gets CONNECTED, so the server matched past it rather than simply
        // taking the queue's head.
        assertFalse(got(man, Message.CONNECTED));

        // back on the screen while the item runs, location off: the gender item's notice, then a chat
        controller.pause().stop().destroy();
        // The first start already checked in on the server, so false only skips a second checkIn
        // call; the restarted screen must show the in-use notice before entering a room again.
        HomeViewModel again = start(0, false).obtainViewModel();
        shown(app.getString(R.string.activity_gender_item_in_use_title));
        tap(app.getString(R.string.common_confirm));
        TestServers.idleUntil(() -> entered(again));
    }

    @Test
    public void aBoughtDistanceItemMatchesOnlyWithinTheDistanceWhileTheSearchShows() throws Exception {
        HomeActivity home = start(0, true);
        HomeViewModel vm = home.obtainViewModel();
        TestServers.idleUntil(() -> entered(vm));
        // The app's position is set before buying, because the distance item matches against it.
        locate(37.5665, 126.9780); // Seoul
        home.onDistanceConnectBtnClick();
        idle();
        tap("25km 이내");
        tap("대화 시작 (3000 P 차감)");
        tap("예");
        // The item must be valid and the room entered again before partners join; otherwise the
        // match might run without the item.
        TestServers.idleUntil(() -> MyInfo.INSTANCE.isIntervalItemValid() && entered(vm));
        assertTrue(showing(SEARCHING));
        int earlier = GlobalInfo.INSTANCE.getConnectedUserId();
        // Queued first but about 27 km away, outside the 25 km chosen, so it must be passed over.
        Partner incheon = waiting(peer(1, 37.4563f, 126.7052f)); // 27 km away
        Partner near = peer(1, 37.5512f, 126.9882f); // 2 km away
        // The three conditions together mean the new match is made, the search notice is gone, and
        // the connected id has changed from the one read before.
        TestServers.idleUntil(() -> vm.isUserConnected() && !showing(SEARCHING) && GlobalInfo.INSTANCE.getConnectedUserId() != earlier);
        assertEquals(near.userId(), GlobalInfo.INSTANCE.getConnectedUserId());
        assertFalse(got(incheon, Message.CONNECTED));
        // 3100 minus the 3000 distance item leaves 100.
        assertEquals(100, MyInfo.INSTANCE.getPoint());
    }

    @Test
    public void theShowDistanceItemAsksForLocationThenShowsThePartnersDistance() throws Exception {
        HomeActivity home = start(0, true);
        HomeViewModel vm = home.obtainViewModel();
        TestServers.idleUntil(() -> entered(vm));
        locate(37.5665, 126.9780);
        // Location is revoked after the position is set, so buying must go through the permission
        // request before it can go on.
        shadowOf(app).denyPermissions(LOCATION);
        home.onShowDistanceBtnClick();
        idle();
        tap("이용권 구매");
        // the dialog resumes once the permission it asked for is granted
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(LOCATION);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // The confirm tap is only reachable once the result has come back and the dialog has gone
        // on.
        tap("예");
        TestServers.idleUntil(() -> MyInfo.INSTANCE.isShowDistItemValid() && entered(vm));
        Partner incheon = peer(1, 37.4563f, 126.7052f);
        TestServers.idleUntil(vm::isUserConnected);
        // The distance only shows once a message from the partner has arrived, so the peer speaks
        // and the test waits for the text computed from the two positions.
        incheon.say("hi from Incheon");
        TestServers.idleUntil(() -> showing("27.0km"));
        // 3100 minus the 2000 show-distance item.
        assertEquals(1100, MyInfo.INSTANCE.getPoint());
    }

    @Test
    public void eachShopItemDebitsItsPriceAndShowsItsTimeLeft() {
        // 3000 plus 2900 plus the 100 check-in gives 6000, exactly the sum of the three prices, so
        // the balance ends at 0.
        HomeActivity home = start(2900, true); // 6000 points
        HomeViewModel vm = home.obtainViewModel();
        home.onSettingBtnClick();
        idle();
        int[] prices = {1000, 3000, 2000};
        int[] buttons = {R.id.btn_buy_gender_item, R.id.btn_buy_interval_item, R.id.btn_buy_show_dist_item};
        for (int i = 0; i < 3; i++) {
            // Each expected balance is computed before its purchase; for the first item it is 6000
            // minus 1000, 5000.
            int left = MyInfo.INSTANCE.getPoint() - prices[i];
            // The shop button is tapped once per pass and would ignore a tap within 600 ms of the
            // previous one.
            debounce();
            tap("상점");
            tapId(buttons[i]);
            TestServers.idleUntil(() -> MyInfo.INSTANCE.getPoint() == left);
        }
        // Every remaining time must be above 3500 seconds, so each item has just started, before
        // the shop is opened to read them.
        TestServers.idleUntil(() -> vm.getGenderItemTimeSec().get() > 3500 && vm.getIntervalItemTimeSec().get() > 3500
                && vm.getShowDistItemTimeSec().get() > 3500);
        debounce();
        tap("상점");
        int timers = 0;
        // Only the topmost window, the shop just opened, is searched, and each of its three timers
        // must show one of the two texts.
        for (String text : texts(top())) timers += text.matches("00:59|01:00") ? 1 : 0;
        assertEquals(3, timers);
    }

    @Test
    public void optionsChangeTheScreenAndLastAfterARestart() {
        HomeActivity home = start(0, true);
        // Measured before any option changes, so the size after the restart can be compared with
        // the default.
        float plainSize = fontSizeOf(home);
        home.onSettingBtnClick();
        idle();
        tap("테마 색상");
        tap("파랑");
        tap("글자 크기");
        tap("+3");
        tap("엔터 키로 전송");
        tap("사진 바로 보기");
        tap("사진 편집 건너뛰기");
        tap("발신 번호 숨기기");
        tapId(R.id.btnPush);
        tap("약관 보기");
        assertTrue(showing("개인정보 처리방침"));
        tap("닫기");
        tap("임시 파일 삭제");
        assertEquals("임시 파일을 삭제했습니다.", ShadowToast.getTextOfLatestToast());
        tap("채팅 배경");
        tap("색상 선택");
        // The background colour picker is started for a result, which the test runs as its own
        // activity and then delivers back to the home screen.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity colors = Robolectric.buildActivity(ColorPickerActivity.class, picker).setup().get();
        ViewGroup row = (ViewGroup) ((TableLayout) colors.findViewById(R.id.tb_colorpicker)).getChildAt(0);
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick(); // the second colour, sky blue
        shadowOf(home).receiveResult(picker, shadowOf(colors).getResultCode(), shadowOf(colors).getResultIntent());
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("more")).dismiss();
        idle();
        assertLook(home);

        controller.pause().stop().destroy();
        // With the theme and background singletons cleared, the rebuilt activity can only get the
        // chosen blue and sky blue back from stored settings.
        forget(ThemeInfo.class, "instance");
        forget(BackgroundInfo.class, "instance");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        idle();
        assertLook(home);
        // The +3 font size must outlast the restart, so message text is larger than before.
        assertTrue(fontSizeOf(home) > plainSize);
        home.onSettingBtnClick();
        idle();
        assertTrue(showing("파랑"));
        assertTrue(showing("3"));
        // each toggle flipped from its default
        for (int box : new int[] {R.id.cbUseEnterKey, R.id.cbHideOutGoingNumber}) {
            assertFalse(((CheckBox) byId(box)).isChecked());
        }
        for (int box : new int[] {R.id.cbQuickView, R.id.cbSkipPhotoEdit, R.id.btnPush}) {
            assertTrue(((CheckBox) byId(box)).isChecked());
        }
    }

    @Test
    public void anOptionsListOpenWhileThePhoneTurnsClosesAndOpensAgain() {
        // Only the options dialog is opened; no chat is needed.
        start(0, true);
        controller.get().onSettingBtnClick();
        idle();
        tap("글자 크기");
        // Recreation stands in for a rotation: the open font-size list must not come back by
        // itself.
        controller.recreate();
        idle();
        assertFalse(showing("+3"));
        tap("글자 크기");
        tap("+3");
        // After the list is reopened, the choice still reaches the options dialog's size label.
        assertEquals("+3", ((TextView) byId(R.id.txtFontSize)).getText().toString());
    }

    @Test
    public void pointHistoryIsNewestFirstRefreshesOnSwipeAndLoadsMoreOnScroll() {
        // Together with the 3000 sign-up credit and the check-in start pays, these 64 credits of 1
        // to 64 points make 66 history entries.
        for (int point = 1; point <= 64; point++) servers.state().addPoints(userId, point);
        HomeActivity home = start(0, true); // the day's check-in is the newest entry: 66 in all
        HomeViewModel vm = home.obtainViewModel();
        home.onSettingBtnClick();
        idle();
        tap("내 포인트");
        // The first page holds 60 rows, newest first: the check-in's 100, then the credit of 64.
        TestServers.idleUntil(() -> vm.getPointHistory().size() == 60);
        assertEquals(100, vm.getPointHistory().get(0).getValue());
        assertEquals(64, vm.getPointHistory().get(1).getValue());
        RecyclerView list = (RecyclerView) find(top(), RecyclerView.class);
        // A scroll far past the end loads the next page, which carries the remaining 6 rows; the
        // last, index 65, is the 3000 sign-up credit.
        list.scrollBy(0, 100_000);
        TestServers.idleUntil(() -> list.getAdapter().getItemCount() == 66);
        assertEquals(3000, vm.getPointHistory().get(65).getValue());

        list.scrollToPosition(0); // the user is back at the top, where the pull to refresh starts
        idle();
        servers.state().addPoints(userId, 7);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) find(top(), SwipeRefreshLayout.class);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // A refresh reloads only the first page, so the new 7 leads and the list is back to 60
        // rows.
        TestServers.idleUntil(() -> vm.getPointHistory().get(0).getValue() == 7);
        list.scrollToPosition(0); // the new row comes in above the one the list keeps in place
        TestServers.idleUntil(() -> list.getAdapter().getItemCount() == 60 && showing("+7"));
    }

    @Test
    public void theDaysCheckInIsPaidAtLoginAndRefusedFromTheOptions() {
        // false leaves the day's check-in unpaid, so logging in pays it and shows the notice.
        HomeActivity home = start(0, false);
        // The expected notice is built from the theme's check-in string with 100, its HTML markup
        // stripped to the plain text the screen shows.
        String paid = Html.fromHtml(app.getString(ThemeInfo.getInstance(app).getCheckInStringRes(), 100)).toString();
        TestServers.idleUntil(() -> showing(paid));
        // 3000 plus the 100 just paid.
        assertEquals(3100, MyInfo.INSTANCE.getPoint());
        tapId(R.id.btnOk);
        home.onSettingBtnClick();
        idle();
        tap("출석 체크");
        // Asking again from the options is refused with a toast and pays nothing, so the balance
        // stays at 3100.
        TestServers.idleUntil(() -> "오늘은 이미 출석체크를 했습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3100, MyInfo.INSTANCE.getPoint());
    }

    @Test
    public void theGenderChangesOnceAndASecondChangeIsRefused() {
        HomeActivity home = start(0, true);
        home.onSettingBtnClick();
        idle();
        // Each pair is the gender to pick and the toast expected: the first change is accepted,
        // the second refused.
        for (String[] step : new String[][] {{"여자", "성별을 변경하였습니다."}, {"남자", "성별 변경은 한 번만 할 수 있습니다."}}) {
            tapId(R.id.btGenderChangeEnable);
            tap("동의");
            tap(step[0]);
            tap("시작하기");
            TestServers.idleUntil(() -> step[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // The refused second change leaves the gender at 1, the one picked first.
        assertEquals(1, MyInfo.INSTANCE.getGender());
    }

    @Test
    public void supportSendsQuestionsWithAndWithoutTheScreenAndReportsThePartnerButNoEmptyText() throws Exception {
        HomeActivity home = start(0, true);
        HomeViewModel vm = home.obtainViewModel();
        TestServers.idleUntil(() -> entered(vm));
        Partner partner = peer(1, 0, 0);
        // The partner must be connected, because every ticket, questions included, names the
        // current partner's id.
        TestServers.idleUntil(vm::isUserConnected);
        home.onSupportBtnClick();
        idle();
        // Sending with empty content only raises a toast; the test closes that dialog before
        // sending real tickets.
        tapId(R.id.btnSupportSend);
        assertEquals("내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        tapId(R.id.btnSupportClose);
        support(home, R.id.rbSupportQuestion, "What are points for?", true);
        support(home, R.id.rbSupportQuestion, "How do I change my nickname?", false);
        support(home, R.id.rbSupportReport, "The partner was rude", true);
        // The ticket lines come from the servers' admin listing: category 0 for the question radio
        // button, 1 for the report, then the partner's id and text, then whether a picture came
        // along.
        String mine = "user " + userId + " category ";
        String tickets = servers.state().admin("tickets");
        assertTrue(tickets.contains(mine + "0 about user " + partner.userId() + ": What are points for? (picture, "));
        assertTrue(tickets.contains(mine + "0 about user " + partner.userId() + ": How do I change my nickname? (no picture)"));
        assertTrue(tickets.contains(mine + "1 about user " + partner.userId() + ": The partner was rude (picture, "));
        assertFalse(tickets.contains(mine + "0 about user " + partner.userId() + ": (")); // nothing empty was sent
    }

    @Test
    public void aBlockedAccountGetsOnlyTheSupportDialogWhoseCloseEndsTheScreen() {
        // Blocking by phone id before the screen opens means login yields the block dialog rather
        // than a chat.
        servers.state().admin("block " + imei);
        HomeActivity home = start(0, true);
        TestServers.idleUntil(() -> showing("보내기"));
        tapId(R.id.btnBlockSupportClose);
        // Closing the block dialog finishes the home activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPushedAnswerIsStoredAndItsNotificationOpensTheAnswersWhichAreThenRead() {
        // Type 2 carries an answer to a support question; it must be stored unread in the Answers
        // table.
        push("2", "{\"answer_date\":\"2026-01-02 10:00:00\",\"question\":\"Points?\",\"answer\":\"For items.\"}");
        TestServers.idleUntil(() -> count("SELECT count(*) FROM Answers WHERE read = ?", 0) == 1);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's content intent holds the extra the tap would carry; the test passes
        // that extra straight to a new HomeActivity.
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        // the splash hands the notification's extra on to the chat screen
        servers.state().checkIn(userId);
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("Notification", tapped.getStringExtra("Notification"))).setup();
        TestServers.idleUntil(() -> showing("[2026-01-02 10:00:00]\n문의내용 : \nPoints?\n\n답변 : \nFor items."));
        // Once the answers are shown, the stored one is marked read.
        TestServers.idleUntil(() -> count("SELECT count(*) FROM Answers WHERE read = ?", 0) == 0);
    }

    @Test
    public void aPushedAdminNoteIsStoredUpdatesTheBalanceIsPreviewedAndListedThenRead() {
        HomeActivity home = start(0, true);
        // Type 5 carries an admin note; its current_point must become the app's balance, and the
        // note is stored unread.
        push("5", "{\"current_point\":3600,\"date\":\"2026-01-02 10:00:00\",\"msg\":\"500 points added\"}");
        TestServers.idleUntil(() -> MyInfo.INSTANCE.getPoint() == 3600
                && count("SELECT count(*) FROM AdminNote WHERE read = ?", 0) == 1);
        home.onSettingBtnClick();
        // The options dialog previews the unread note's text, and tapping it opens the list.
        TestServers.idleUntil(() -> showing("500 points added"));
        tap("500 points added");
        TestServers.idleUntil(() -> showing("2026-01-02 10:00:00")
                && count("SELECT count(*) FROM AdminNote WHERE read = ?", 0) == 0);
        // a note that comes while the list is open is listed and read too
        push("5", "{\"current_point\":3700,\"date\":\"2026-01-02 11:00:00\",\"msg\":\"100 points added\"}");
        TestServers.idleUntil(() -> showing("100 points added")
                && count("SELECT count(*) FROM AdminNote WHERE read = ?", 0) == 0);
        // The preview is looked up in the options dialog, found by its fragment tag; once no note
        // is unread it must stop being visible.
        View preview = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("more")).requireView()
                .findViewById(R.id.btAdminNote);
        TestServers.idleUntil(() -> preview.getVisibility() != View.VISIBLE);
    }

    // ---- the app ----

    /** The chat screen once logged in; extraPoints are credited and the day's check-in paid before. */
    private HomeActivity start(int extraPoints, boolean checkedIn) {
        // Credits and the check-in go to the server before the activity is built, so the first
        // login already sees them.
        if (extraPoints != 0) servers.state().addPoints(userId, extraPoints);
        if (checkedIn) servers.state().checkIn(userId);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Login is done once MyInfo holds this test's user id; tests read MyInfo only after that.
        TestServers.idleUntil(() -> MyInfo.INSTANCE.getUserId() == userId);
        return controller.get();
    }

    private static boolean entered(HomeViewModel vm) {
        // The connect state equals STATE_ENTER_ROOM once the app has entered the matching room.
        return vm.getConnectState().get() == HomeViewModel.STATE_ENTER_ROOM;
    }

    private void locate(double latitude, double longitude) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Both the GPS and network providers get the same fix, so either one the app listens to
        // sees it.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(location);
        }
        // Waits until the app has taken the fix into MyInfo, compared as an exact double.
        TestServers.idleUntil(() -> MyInfo.INSTANCE.getLatitude() == latitude);
    }

    private void support(HomeActivity home, int type, String text, boolean withScreen) {
        // Consecutive calls open the support dialog again right after the last send, which the 600
        // ms tap guard would ignore.
        debounce();
        home.onSupportBtnClick();
        idle();
        tapId(type);
        ((EditText) byId(R.id.etSupportContent)).setText(text);
        // The attach box is tapped only to leave the picture out, so a picture goes with the
        // ticket when it stays as the dialog sets it.
        if (!withScreen) tapId(R.id.cbSupportAttach);
        tapId(R.id.btnSupportSend);
        // Done once the server lists a ticket with this text and the dialog's send button is no
        // longer shown.
        TestServers.idleUntil(() -> servers.state().admin("tickets").contains(text));
        TestServers.idleUntil(() -> !showing("보내기"));
    }

    /** A push message as Firebase hands it to the app's messaging service. */
    private void push(String type, String customData) {
        // A new service instance per push; onMessageReceived is called directly with the data map
        // the app's service reads.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("test").setData(Map.of("from", "/topics/test",
                "type", type, "body", "news", "custom_data", customData)).build());
        idle();
    }

    private int count(String sql, Object value) {
        // Reads the Room database through its open helper with one bound argument; a count query
        // always returns one row, so the first row is read.
        try (android.database.Cursor c = MainDatabase.Companion.getInstance(app).getOpenHelper().getReadableDatabase()
                .query(sql, new Object[] {value})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static int shops(HomeActivity home) {
        int shops = 0;
        // Counts every ShopDialog fragment still attached, so shops opened earlier and not closed
        // are included.
        for (Object f : home.getSupportFragmentManager().getFragments()) shops += f instanceof ShopDialog ? 1 : 0;
        return shops;
    }

    private void assertLook(HomeActivity home) {
        // The header takes the blue theme colour and the chat background the picker's sky blue,
        // both read from their ColorDrawable backgrounds.
        assertEquals(ContextCompat.getColor(app, R.color.theme_blue),
                ((ColorDrawable) home.findViewById(R.id.clHeader).getBackground()).getColor());
        assertEquals(Color.parseColor("#87CEEB"), ((ColorDrawable) home.findViewById(R.id.imgListbg).getBackground()).getColor());
    }

    private static float fontSizeOf(HomeActivity home) {
        // Waits for a message row's text view, then returns its size in pixels.
        TestServers.idleUntil(() -> home.findViewById(R.id.txt_msg) != null);
        return ((TextView) home.findViewById(R.id.txt_msg)).getTextSize();
    }

    /** The screen's buttons ignore a tap for 600 ms after one. */
    private static void debounce() {
        try {
            // Both the wall clock and the looper's clock move on by 700 ms, so the 600 ms guard
            // has passed whichever of the two it checks.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
    }

    private static void forget(Class<?> owner, String field) {
        // The next getInstance call then builds the singleton again from stored data.
        ReflectionHelpers.setStaticField(owner, field, null);
    }

    // ---- the screen ----

    private static void idle() {
        // Runs every task now due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> windows() {
        List<View> shown = new ArrayList<>();
        // Windows that are not shown are left out, so a dismissed dialog cannot match; the last
        // one kept is taken as the topmost.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) if (root.isShown()) shown.add(root);
        return shown;
    }

    private static View top() {
        List<View> shown = windows();
        return shown.get(shown.size() - 1);
    }

    /** The shown view in this window with this text, or of this class. */
    private static View find(View view, Object what) {
        if (!view.isShown()) return null;
        // Text is compared with contentEquals, so styled text matches its plain characters; a
        // Class argument matches any view of that type.
        if (what instanceof Class ? ((Class<?>) what).isInstance(view)
                : view instanceof TextView && ((String) what).contentEquals(((TextView) view).getText())) {
            return view;
        }
        // A depth-first search over shown views only; the first match in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shown(String text) {
        List<View> roots = windows();
        // Searched from the last window back, so a dialog's view wins over the activity's view
        // with the same text.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) return found;
        }
        // The AssertionError is also what showing turns into false.
        throw new AssertionError("nothing on the screen shows " + text);
    }

    private static boolean showing(String text) {
        try {
            shown(text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static View byId(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // A view found in a window but not shown is skipped and the search goes on to earlier
            // windows.
            View found = roots.get(i).findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        throw new AssertionError("nothing on the screen has id " + id);
    }

    private static List<String> texts(View view) {
        List<String> all = new ArrayList<>();
        // TextViews are collected only when shown; groups are descended into, and their hidden
        // children are filtered in turn.
        if (view instanceof TextView && view.isShown()) all.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private static void tap(String text) {
        click(shown(text));
    }

    private static void tapId(int id) {
        click(byId(id));
    }

    /** A tap on the view: its list's item click, or its own or its clickable container's click. */
    private static void click(View view) {
        View v = view;
        while (!(v.getParent() instanceof AdapterView) && !v.isClickable()) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        // Every tap ends by running the main looper, so the next lookup sees the screen the tap
        // produced.
        idle();
    }

    // ---- a second chat user ----

    /** A second phone (stubs/phone Partner) that signs up as this gender and asks for a chat from this position. */
    private Partner peer(int gender, float latitude, float longitude) throws Exception {
        // Each partner connects to the same REST URL and chat port as the app, and is added to
        // peers before it joins, so tearDown ends its session even if joining fails.
        Partner peer = new Partner(app, servers.restUrl(), servers.chatPort());
        peers.add(peer);
        peer.join(gender, latitude, longitude);
        return peer;
    }

    /** Once the chat server has queued it (its wait has come). */
    private static Partner waiting(Partner peer) {
        // WAIT_FIRST means the chat server has queued this peer, so the test can be sure who
        // entered the queue first.
        TestServers.idleUntil(() -> got(peer, Message.WAIT_FIRST));
        return peer;
    }

    private static boolean got(Partner peer, String type) {
        // Scans everything the peer has received so far for a message of this type.
        return peer.received.stream().anyMatch(m -> type.equals(m.getType()));
    }
}
