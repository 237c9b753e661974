/*
 * Drives notices, point purchases and the gifticon shop end to end. Each test first calls logIn,
 * which sets the phone identity and permissions, loads config, registers this device on the shared
 * StubState, and opens HomeActivity until the app holds a user id. Steps then tap views by their
 * visible text through click and byText, wait for background work with TestServers.idleUntil, and
 * compare the screen, toasts, MyInfo and the server's balance. StubState outlives each test, so
 * tearDown clears notices and resets the event window afterwards.
 */
package net.calrizo.randomchat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldedex.matenotice.ChargeNoticeFragment;
import com.daldedex.matenotice.NoticeFragment;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.calrizo.randomchat.android.lib.DeviceInfo;
import net.calrizo.randomchat.android.model.MyInfo;
import net.calrizo.randomchat.android.model.Xconf;
import net.calrizo.randomchat.android.service.fcm.MyFirebaseMessagingService;
import net.calrizo.randomchat.android.ui.gifticon.GifticonActivity;
import net.calrizo.randomchat.android.ui.gifticon.PurchaseGifticonActivity;
import net.calrizo.randomchat.android.ui.home.HomeActivity;
import net.calrizo.randomchat.android.ui.home.popup.DirectChargeEventDialog;
import net.calrizo.randomchat.android.ui.home.popup.DirectChargeFragment;
import net.calrizo.randomchat.android.ui.home.popup.ShopDialog;
import net.calrizo.randomchat.android.ui.splash.SplashViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubState;

/**
 * Notices, point purchases (PG pages, direct charge) and the gifticon shop through the app's screens,
 * logged in as one device against the stand-in servers (notice server, payment pages, REST).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    /**
     * The app instance that the code under test also reaches, so MyInfo and other singletons
     * persist across tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Server state shared by every test; admin commands are plain text strings.
     */
    private final StubState state = TestServers.get().state();
    /**
     * Set only by logIn, so balance() must not be called before it.
     */
    private String device;

    @After
    public void tearDown() {
        // Without this, notices and an event window from one test would change the dialogs the
        // next one sees after login.
        state.admin("notice clear");
        state.admin("event 20:00:00.000 23:00:00.000");
    }

    @Test
    public void noticesFromTheNoticeServerShowAfterLogin() {
        state.admin("notice general Welcome");
        state.admin("notice general Be kind");
        HomeActivity home = logIn();
        View notice = shown(home.getSupportFragmentManager(), NoticeFragment.class).requireView();
        // Two pages, one per general notice posted, because tearDown removed all earlier notices.
        assertEquals(2, ((ViewPager) notice.findViewById(R.id.container1)).getAdapter().getCount());
    }

    @Test
    public void phonePaymentGoesPastChargeNoticesToTheUnpaidPageAndAPushedCreditShows() throws Exception {
        state.admin("notice charge Double points today");
        HomeActivity home = logIn();
        ShopDialog shop = shop(home);
        click(shop.requireView(), "5,500원");
        shown(home.getSupportFragmentManager(), ChargeNoticeFragment.class);
        assertNull(find(home.getSupportFragmentManager(), SelectPayMethodFragment.class));

        // With the notice cleared, the same price tap goes straight to SelectPayMethodFragment.
        state.admin("notice clear");
        click(shop.requireView(), "5,500원");
        View methods = shown(home.getSupportFragmentManager(), SelectPayMethodFragment.class).requireView();
        click(methods, "휴대폰 결제");
        click(methods, "다음");
        // Robolectric only records the started intent, so the test builds PGChargeActivity from it
        // by hand.
        Intent pay = shadowOf(home).getNextStartedActivity();
        PGChargeActivity pg = Robolectric.buildActivity(PGChargeActivity.class, pay).setup().get();
        View form = pg.findViewById(android.R.id.content);
        assertEquals("5,500", text(form, R.id.tvPrice));
        // The carrier control is found by position: the first child of the row holding the "SKT"
        // label.
        View skt = ((ViewGroup) byText(form, "SKT").getParent()).getChildAt(0);
        skt.performClick();
        ((EditText) form.findViewById(R.id.etPhone)).setText("12345678");
        assertTrue(byText(form, "결제하기").isEnabled());
        click(form, "결제하기");

        String url = shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL joins the pg.url property, the payment page path, class=0, the logged-in user
        // id, item_1 for the 5,500 price and the full phone number.
        assertEquals(System.getProperty("pg.url") + "/static/hintb/autopay_outboundtelpay.php?class=0&userId="
                + MyInfo.INSTANCE.getUserId() + "&itemId=item_1&buyerHp=01012345678", url);
        // Balances before and after fetching the page must match: merely opening the unpaid page
        // credits nothing.
        int balance = balance();
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Not paid"));
        }
        assertEquals(balance, balance());

        // A type "4" push carries paid_point and new_points. With a balance of 1000, new_points is
        // 7000, and MyInfo must take exactly that value while the toast reports the 6000 paid.
        push("4", "{\"paid_point\":6000,\"new_points\":" + (balance + 6000) + "}");
        assertEquals(balance + 6000, MyInfo.INSTANCE.getPoint());
        assertEquals("6000 포인트가 충전되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void directChargeRegistersANormalItemAndAnApprovalPushSetsTheBalance() {
        // A one-millisecond window at midnight keeps the event dialog from appearing at login. The
        // loop approves requests left by earlier tests until the reply no longer starts with
        // "direct charge", so the later approve reaches this test's own request.
        state.admin("event 00:00:00.000 00:00:00.001");
        while (state.admin("approve").startsWith("direct charge")) continue; // earlier requests
        HomeActivity home = logIn();
        ShopDialog shop = shop(home);
        click(shop.requireView(), "바로충전");
        View form = shown(shop.getChildFragmentManager(), DirectChargeFragment.class).requireView();
        ViewGroup items = form.findViewById(R.id.llItems);
        // The normal list has three items, and the second one is the 33,000 point item.
        assertEquals(3, items.getChildCount());
        click(items.getChildAt(1), "33,000 포인트");
        click(form, "충전 신청");
        // Without a name the form stops at a toast asking for one, and nothing is sent to the
        // server.
        assertEquals("이름을 입력해 주세요.", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etName)).setText("Hong Gildong");
        ((EditText) form.findViewById(R.id.etPhone)).setText("01012345678");
        click(form, "충전 신청");
        // The request is registered only once this confirmation toast appears, so the balance is
        // read after it.
        TestServers.idleUntil(() -> "무통장 계좌이체 요청이 등록되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        int before = balance();
        // Server-side approval alone credits 33000; the app learns of it only through the push
        // below.
        assertTrue(state.admin("approve").startsWith("direct charge"));
        assertEquals(before + 33000, balance());
        // A type "8" push carries the server's FreePoint total, which MyInfo must then hold.
        push("8", "{\"FreePoint\":" + balance() + "}");
        assertEquals(before + 33000, MyInfo.INSTANCE.getPoint());
    }

    @Test
    public void directChargeEventAtLoginOffersTheEventItemsInItsWindow() {
        // A window covering the whole day makes the event dialog appear at login.
        state.admin("event 00:00:00.000 23:59:59.999");
        HomeActivity home = logIn();
        DirectChargeEventDialog event = shown(home.getSupportFragmentManager(), DirectChargeEventDialog.class);
        event.requireView().findViewById(R.id.btGotoEvent).performClick();
        View form = shown(home.getSupportFragmentManager(), DirectChargeFragment.class).requireView();
        assertEquals("바로충전 이벤트", text(form, R.id.tvTitle));
        ViewGroup items = form.findViewById(R.id.llItems);
        // The event offers two items, against three in the normal list.
        assertEquals(2, items.getChildCount());
        click(items.getChildAt(0), "12,000 포인트");
        ((EditText) form.findViewById(R.id.etName)).setText("Hong Gildong");
        ((EditText) form.findViewById(R.id.etPhone)).setText("01012345678");
        click(form, "충전 신청");
        TestServers.idleUntil(() -> "무통장 계좌이체 요청이 등록되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void gifticonOrderTakesPointsAndStockAndIsRefusedWithoutPointsOrStock() {
        HomeActivity home = logIn();
        // Adds the difference to 3000, so the balance becomes exactly 3000 whatever it was; from
        // 1200 it adds 1800.
        state.addPoints(MyInfo.INSTANCE.getUserId(), 3000 - balance());
        click(shop(home).requireView(), "기프티콘 교환");
        GifticonActivity shopping = Robolectric.buildActivity(GifticonActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(shopping.findViewById(android.R.id.content), "상품권");
        click(row(shopping, R.id.rvBrands), "Gift card A");
        click(row(shopping, R.id.rvGifticons), "Gift card A coupon 5000");
        TestServers.idleUntil(() -> byText(shopping.findViewById(android.R.id.content), "교환하기") != null);
        click(shopping.findViewById(android.R.id.content), "교환하기");
        Intent order = shadowOf(shopping).getNextStartedActivity();
        int quantity = quantity("Gift card A");

        // 3000 points is too few, so the order is refused. After 2500 more (5500 in all) it
        // succeeds, and the 200 left shows the coupon costs 5300.
        assertEquals("포인트가 부족합니다. 포인트를 충전해 주세요.", purchase(order));
        state.addPoints(MyInfo.INSTANCE.getUserId(), 2500);
        assertEquals("기프티콘 신청이 접수되었습니다.", purchase(order));
        assertEquals(5500 - 5300, MyInfo.INSTANCE.getPoint());
        // Each accepted order lowers the brand's stock by one.
        assertEquals(quantity - 1, quantity("Gift card A"));
        // This admin command sets the stock to zero, so the same order intent is refused as sold
        // out.
        state.admin("stock 1111 0");
        assertEquals("기프티콘이 품절되었습니다.", purchase(order));
    }

    @Test
    public void gifticonItemsLoadTheNextPageAtTheEndOfTheList() {
        // Built without an intent or a login; the first page of Gift card B holds 100 items.
        GifticonActivity shopping = Robolectric.buildActivity(GifticonActivity.class).setup().get();
        click(shopping.findViewById(android.R.id.content), "상품권");
        click(row(shopping, R.id.rvBrands), "Gift card B");
        // The row's parent is the RecyclerView itself.
        RecyclerView list = (RecyclerView) row(shopping, R.id.rvGifticons).getParent();
        assertEquals(100, list.getAdapter().getItemCount());
        while (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight());
        TestServers.idleUntil(() -> list.getAdapter().getItemCount() == 120);
    }

    // ---- the device, its login and the screens' parts ----------------------------------------

    /** This device (a user on the server, the day's check-in done) logs in on the chat screen. */
    private HomeActivity logIn() {
        // Phone number, device id and permissions are set before config loads, so the app's device
        // lookups and permission checks find them.
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("350000000000909");
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+821012345678");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Loads config through SplashViewModel directly instead of running the splash screen, then
        // waits for Xconf to be valid.
        new SplashViewModel(app, Injection.INSTANCE.provideMainRepository(app)).loadConfig();
        TestServers.idleUntil(Xconf.INSTANCE::isValid);
        device = DeviceInfo.getInstance(app).getIid();
        // The device is signed up on the server before the app logs in, so the app's own login
        // finds an existing user.
        state.signUp("01012345678", device, "", 0, "", "");
        state.login(device, "");
        // Resetting to -1 makes the wait below end only after this login stores a positive id, not
        // because a previous test left one.
        MyInfo.INSTANCE.setUserId(-1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServers.idleUntil(() -> MyInfo.INSTANCE.getUserId() > 0);
        return home;
    }

    private int balance() {
        // Reads the current FreePoint from a server-side login reply for this device.
        return (Integer) state.login(device, "").get("FreePoint");
    }

    private ShopDialog shop(HomeActivity home) {
        ShopDialog shop = ShopDialog.Companion.newInstance(-1, null);
        shop.show(home.getSupportFragmentManager(), "shop");
        // Waits until the dialog's view exists so callers can search it.
        TestServers.idleUntil(() -> shop.getView() != null);
        return shop;
    }

    /** Firebase delivers a data message of this type to the app's messaging service. */
    private void push(String type, String customData) {
        // The bundle carries the sender, type and custom_data keys that a data message delivers,
        // and the service is created and called directly.
        Bundle message = new Bundle();
        message.putString("from", "100000000000");
        message.putString("type", type);
        message.putString("custom_data", customData);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        // An always-true condition, so this only idles the work the message handler queued.
        TestServers.idleUntil(() -> true);
    }

    /** Orders with the prefilled number; the toast it ends with. */
    private String purchase(Intent order) {
        PurchaseGifticonActivity purchase = Robolectric.buildActivity(PurchaseGifticonActivity.class, order).setup().get();
        // Clears old toasts so an earlier one cannot satisfy the wait below.
        ShadowToast.reset();
        click(purchase.findViewById(android.R.id.content), "교환 신청");
        TestServers.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Each call builds a new activity from the same intent, so several orders can be placed
        // with it.
        return ShadowToast.getTextOfLatestToast().toString();
    }

    private int quantity(String brand) {
        for (Object b : (List<?>) state.brandList(11).get("brands")) {
            if (brand.equals(((Map<?, ?>) b).get("brand_name"))) return (Integer) ((Map<?, ?>) b).get("quantity");
        }
        // Fails with the brand name when the server lists no such brand.
        throw new AssertionError(brand);
    }

    /** The first row of the list with that id, once the list has rows. */
    private static View row(GifticonActivity activity, int listId) {
        TestServers.idleUntil(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getChildCount() > 0;
        });
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(0);
    }

    /** The fragment of that type once it is shown. */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Waits until the fragment exists and also has a view, since callers read requireView().
        TestServers.idleUntil(() -> find(manager, type) != null && find(manager, type).getView() != null);
        return find(manager, type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Returns the first match in the manager's order. A DialogFragment counts only once
            // its dialog exists, so one that has not shown yet is skipped.
            if (type.isInstance(f) && (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog() != null)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view showing the text: it, or the first clickable view holding it. */
    private static void click(View root, String text) {
        // The search starts at the window's root, so text anywhere on screen counts, not only
        // under root.
        View v = byText(root.getRootView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        TestServers.idleUntil(() -> true);
    }

    private static View byText(View view, String text) {
        // Depth-first in child order, exact text only, and only views that are actually shown, so
        // hidden copies of a label are skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
