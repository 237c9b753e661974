/*
 * Runs the app's REST calls end to end: each test takes the MainRemoteDataSource that Injection
 * provides, sends a request with a callback and checks the reply the StubServers give. The helpers
 * call, ok and refused turn the callback into a plain return value by completing a future while
 * the main looper is run until it is done. Users are made per test through newUser, whose device
 * names come from a counter, because the server's state of users and points outlives a single
 * test.
 */
package net.calrizo.randomchat.android.repository.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.calrizo.randomchat.android.Injection;
import net.calrizo.randomchat.android.TestServers;
import net.calrizo.randomchat.android.model.GifticonBrandInfo;
import net.calrizo.randomchat.android.model.GifticonInfo;
import net.calrizo.randomchat.android.model.HistoryInfo;
import net.calrizo.randomchat.android.model.Xconf;
import net.calrizo.randomchat.android.model.mapper.ConfMapper;
import net.calrizo.randomchat.android.repository.remote.model.FmBoughtItem;
import net.calrizo.randomchat.android.repository.remote.model.FmBoughtPoint;
import net.calrizo.randomchat.android.repository.remote.model.FmConf;
import net.calrizo.randomchat.android.repository.remote.model.FmCouponBrandList;
import net.calrizo.randomchat.android.repository.remote.model.FmCouponGiftIconList;
import net.calrizo.randomchat.android.repository.remote.model.FmError;
import net.calrizo.randomchat.android.repository.remote.model.FmPoint;
import net.calrizo.randomchat.android.repository.remote.model.FmPointHistory;
import net.calrizo.randomchat.android.repository.remote.model.FmUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

/** The REST jobs through the app's MainRemoteDataSource (as Injection builds it) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RestJobsTest {
    /**
     * Reassigned in every setUp from TestServers.get, which also clears the app's cached network
     * clients so they are rebuilt against these servers' URLs.
     */
    private static StubServers servers;
    /**
     * Counter behind newUser's device names; static, so it is not reset with each test instance
     * JUnit creates.
     */
    private static int devices;
    private MainRemoteDataSource remote;

    @Before
    public void setUp() {
        servers = TestServers.get();
        // Fetched only after TestServers.get has cleared the cached data source, so this one is
        // built with the URLs just set.
        remote = Injection.INSTANCE.provideMainRepository(RuntimeEnvironment.getApplication()).getMainRemoteDataSource();
    }

    @Test
    public void confGivesTheChatServerAndLimitsAndForcesUpdatesBelowTheMinimum() throws Exception {
        // Version 1040000 gets no forced update; mapping the reply with ConfMapper fills the
        // global Xconf that the assertions below read.
        FmConf conf = ok(cb -> remote.loadConfig("ko", true, "com.rchat.web", 1040000, 0, "W", cb));
        new ConfMapper().transform(conf);
        assertTrue(Xconf.INSTANCE.isValid());
        // The chat server named by the configuration is the local chat stub on its port.
        assertEquals("127.0.0.1", Xconf.INSTANCE.getTcpServer().getHost());
        assertEquals(servers.chatPort(), Xconf.INSTANCE.getTcpServer().getPort());
        assertTrue(Xconf.INSTANCE.getService().getMatchDelaySec() > 0 && Xconf.INSTANCE.getService().getMsgDelTime() > 0);
        assertFalse(Xconf.INSTANCE.getUpdateInfo().getForceUpdate());

        // Version 1030000 comes back with force set; this reply is only inspected, not mapped, so
        // Xconf keeps the first load's values.
        FmConf old = ok(cb -> remote.loadConfig("ko", true, "com.rchat.web", 1030000, 0, "W", cb));
        assertTrue(old.getUpdateInfo().getForce());
    }

    @Test
    public void unknownDeviceSignsUpThenLogsInWithTheDaysCheckIn() throws Exception {
        // An unknown device is not refused: the reply arrives through onSuccess with id 0.
        FmUserInfo unknown = ok(cb -> remote.login("device-login", "token", cb));
        assertEquals(0, unknown.getId());

        // Gender 1 is stored and echoed; comparing with Boolean.TRUE makes a null first-signup
        // flag fail the test instead of throwing.
        FmUserInfo created = ok(cb -> remote.signUp("01012345678", "device-login", "token", 1, "", "", cb));
        assertTrue(created.getId() > 0);
        assertEquals(1, created.getGender());
        assertEquals(Boolean.TRUE, created.isFirstSignup());

        FmUserInfo again = ok(cb -> remote.login("device-login", "token", cb));
        assertEquals(created.getId(), again.getId());
        // This second login is the user's first check-in of the day, so it carries 100 and the
        // free points grow by that amount.
        assertEquals(100, again.getCheckIn());
        assertEquals(created.getFreePoint() + 100, again.getFreePoint());
    }

    @Test
    public void itemIsBoughtWithEnoughPointsAndRefusedWithout() throws Exception {
        FmUserInfo user = newUser(); // 3000 points
        // Item 0 costs 1000 and grants over 3500 seconds of gender item with no distance time:
        // 3000 leaves 2000, which is refused for item 1 yet still buys item 4 at 700, leaving
        // 1300.
        FmBoughtItem gender = ok(cb -> remote.buyRchatItem(user.getId(), 0, cb));
        assertEquals(user.getFreePoint() - 1000, gender.getFreePoint());
        assertTrue(gender.getGenderItemTimeSec() > 3500 && gender.getDistanceItemTimeSec() == 0);

        assertEquals("shop_popup_not_enough_desc", refused(cb -> remote.buyRchatItem(user.getId(), 1, cb)));
        FmBoughtItem sound = ok(cb -> remote.buyRchatItem(user.getId(), 4, cb));
        assertEquals(gender.getFreePoint() - 700, sound.getFreePoint());
    }

    @Test
    public void pointHistoryIsNewestFirstInPages() throws Exception {
        FmUserInfo user = newUser();
        // Points are added straight to the server state, values 1 to 4, after the sign-up grant of
        // 3000.
        for (int point = 1; point <= 4; point++) servers.state().addPoints(user.getId(), point);

        // Offset 0, limit 3 yields the newest three (4, 3, 2); offset 3 yields the remaining two
        // (1 and the 3000 grant), so a short last page is expected.
        List<Integer> first = values(user.getId(), 0, 3);
        List<Integer> second = values(user.getId(), 3, 3);
        assertEquals(List.of(4, 3, 2), first);
        assertEquals(List.of(1, 3000), second);
    }

    @Test
    public void checkInPaysOnceADay() throws Exception {
        FmUserInfo user = newUser();
        FmBoughtPoint paid = ok(cb -> remote.checkin(user.getId(), cb));
        assertEquals(Integer.valueOf(100), paid.getPurchasePoint());
        assertEquals(user.getFreePoint() + 100, paid.getFreePoint());

        // A second check-in the same day is refused with this reason instead of paying again.
        assertEquals("error_already_checked_in", refused(cb -> remote.checkin(user.getId(), cb)));
    }

    @Test
    public void genderChangesOnlyOnce() throws Exception {
        FmUserInfo user = newUser();
        // The reply is not inspected; ok only asserts it was not a refusal.
        ok(cb -> remote.setGender(user.getId(), 1, cb));
        assertEquals("error_gender_change_used", refused(cb -> remote.setGender(user.getId(), 0, cb)));
    }

    @Test
    public void gifticonOrderTakesPointsAndStock() throws Exception {
        FmUserInfo user = newUser();
        // The first good of category 0's first brand; its cost is price plus fee, more than a new
        // user holds, so the first order is refused.
        GifticonBrandInfo brand = brands(0).get(0);
        FmCouponGiftIconList list = ok(cb -> remote.getGifticonList(brand.getBrand_id(), 0, 100, cb));
        GifticonInfo good = list.getBody().get(0);
        int cost = good.getPrice() + good.getFee();
        assertEquals("shop_popup_not_enough_desc",
                refused(cb -> remote.requestGifticon(user.getId(), good.getId(), "01012345678", cb)));

        // Raises the balance to cost + 50: with 3000 points and a cost of 5000 this adds 2050, so
        // exactly 50 remain after the order, and re-reading the brands shows one less in stock.
        servers.state().addPoints(user.getId(), cost - user.getFreePoint() + 50);
        FmPoint after = ok(cb -> remote.requestGifticon(user.getId(), good.getId(), "01012345678", cb));
        assertEquals(50, after.getFreePoint());
        assertEquals(brand.getQuantity() - 1, brands(0).get(0).getQuantity());
    }

    private FmUserInfo newUser() throws Exception {
        // Pre-increment, so the first device is device-1; every new user shares this phone number
        // and gender 0.
        String device = "device-" + (++devices);
        return ok(cb -> remote.signUp("01000000000", device, "token", 0, "", "", cb));
    }

    private List<Integer> values(int userId, int offset, int limit) throws Exception {
        List<Integer> values = new ArrayList<>();
        // Each row's date must be a local date-time without zone or fractions; values are kept in
        // the reply's order.
        FmPointHistory history = ok(cb -> remote.getPointLog(userId, offset, limit, cb));
        for (HistoryInfo row : history.getHistoryList()) {
            assertTrue(row.getDate().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
            values.add(row.getValue());
        }
        return values;
    }

    private List<GifticonBrandInfo> brands(int category) throws Exception {
        FmCouponBrandList list = ok(cb -> remote.getBrandList(category, cb));
        return list.getBody();
    }

    /** Runs one request; the callback is raw so that one helper serves every reply type. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Object call(Consumer<MainRemoteDataSource.ApiCallback> request) throws Exception {
        // Success and failure complete the same future, and an FmError marks the failure, so
        // callers decide which outcome they expected.
        CompletableFuture<Object> result = new CompletableFuture<>();
        request.accept(new MainRemoteDataSource.ApiCallback<Object>() {
            @Override
            public void onFailure(FmError error) {
                result.complete(error);
            }

            @Override
            public void onSuccess(Object response) {
                result.complete(response);
            }
        });
        // Replies reach the callback on the main looper, so the future is done only after
        // idleUntil runs it; get then returns at once.
        TestServers.idleUntil(result::isDone);
        return result.get();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private <T> T ok(Consumer<MainRemoteDataSource.ApiCallback> request) throws Exception {
        Object result = call(request);
        // The failure message names the server's reason when an FmError came back; the unchecked
        // cast lets each caller assign to its reply type, and a wrong type shows as a
        // ClassCastException at that assignment.
        assertFalse("refused: " + (result instanceof FmError ? ((FmError) result).getMsg() : ""), result instanceof FmError);
        return (T) result;
    }

    /** The reason phrase of a refusal. */
    @SuppressWarnings("rawtypes")
    private String refused(Consumer<MainRemoteDataSource.ApiCallback> request) throws Exception {
        Object result = call(request);
        // Asserts the refusal before the cast, so a success fails with this message instead of a
        // ClassCastException.
        assertTrue("expected a refusal", result instanceof FmError);
        return ((FmError) result).getMsg();
    }
}
