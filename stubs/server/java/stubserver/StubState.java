/*
 * Replacement for the app's REST server, which can't be had (see StubServers): the server's state -
 * users, point ledger, items with expiries, pending gifts, support tickets, phone verifications,
 * direct-charge requests, gifticon catalogue and orders, config - and every reply computed from it.
 * The chat server reads users and reports pairings through ChatDirectory.
 */
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class StubState implements ChatDirectory {

    /** A refused request: the HTTP status and the reason phrase (an app string name). */
    public static final class Refusal extends RuntimeException {
        public final int status;

        Refusal(int status, String phrase) {
            super(phrase);
            this.status = status;
        }
    }

    // ---- config ----
    /** Price and ledger reason per ItemType (0 gender, 1 distance, 2 show-distance, 4 sound; 11 has no label in the app). */
    private static final int[] ITEM_PRICE = {1000, 3000, 2000, 0, 700};
    private static final int[] ITEM_REASON = {1, 2, 3, 0, 11};
    private static final long ITEM_SECONDS = 3600;
    private static final int SIGNUP_POINT = 3000;
    private static final int CHECKIN_POINT = 100;
    private static final int SHARE_POINT = 500;
    private static final int CONNECT_DELAY_SEC = 2;
    private static final long CODE_SECONDS = 180;
    /** The direct-charge event window (Seoul time); the console's "event" moves it. */
    private final String[] EVENT_WINDOW = {"20:00:00.000", "23:00:00.000"};
    /** Direct-charge items: type (0 normal, 1 event), price in won, points. */
    private static final int[][] DIRECT_ITEMS = {{0, 10000, 10000}, {0, 30000, 33000}, {0, 50000, 57000},
            {1, 10000, 12000}, {1, 30000, 36000}};
    /** Gifticon categories 0-11; 2 has no goods ("coming soon" in the app). */
    private static final String[] CATEGORIES = {"Cafe", "Bakery", "", "Chicken", "Pizza", "Burger", "Ice cream",
            "Restaurant", "Cinema", "Beauty", "Living", "Gift card"};

    private static final ZoneId ZONE = ZoneId.of("Asia/Seoul");
    private static final DateTimeFormatter LOG_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    /** The chat server's port on loopback, for conf's tcpServer. */
    int chatPort;
    /** The chat server, for the console's print and send. */
    ChatServer chat;
    private final Random random = new Random();

    // ---- state ----
    private static final class User {
        int id, gender, genderChangeCount, point, status, blockCount, partner = -1;
        String deviceId, deviceToken, phone, referrerPath, referrerUid;
        final long[] until = new long[5]; // epoch seconds, by ItemType
        double latitude, longitude;
        LocalDate lastCheckIn, lastFreeSound;
        boolean phoneVerified;
    }

    private static final class LedgerEntry {
        final int userId, reason, value;
        final Instant at = Instant.now();

        LedgerEntry(int userId, int reason, int value) {
            this.userId = userId;
            this.reason = reason;
            this.value = value;
        }
    }

    private static final class Gift {
        final int payee, point, type;
        boolean consumed;

        Gift(int payee, int point, int type) {
            this.payee = payee;
            this.point = point;
            this.type = type;
        }
    }

    private static final class Verification {
        String phone, code;
        long expiresAt;
        boolean verified;
    }

    private static final class Brand {
        int id, category;
        String name;
    }

    private static final class Good {
        int id, brandId, price, sprice, fee, stock;
        String goodId, name;
    }

    private final List<User> users = new ArrayList<>();
    private final List<LedgerEntry> ledger = new ArrayList<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Map<String, Object>> tickets = new ArrayList<>();
    private final Map<Integer, Verification> verifications = new HashMap<>();
    private final List<Map<String, Object>> directRequests = new ArrayList<>();
    private final Set<String> receipts = new HashSet<>();
    private final List<Brand> brands = new ArrayList<>();
    private final List<Good> goods = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** The notice server's notices: general ones (after login) and charge ones (before a point purchase). */
    private final List<String> notices = new ArrayList<>(), chargeNotices = new ArrayList<>();

    public StubState() {
        for (int c = 0; c < CATEGORIES.length; c++) {
            if (CATEGORIES[c].isEmpty()) continue;
            for (int b = 1; b <= 2; b++) {
                Brand brand = new Brand();
                brand.id = c * 10 + b;
                brand.category = c;
                brand.name = CATEGORIES[c] + " " + (char) ('A' + b - 1);
                brands.add(brand);
                // the last brand (Gift card B) has more goods than one page of 100
                for (int g = 1; g <= (brand.id == 112 ? 120 : 2); g++) {
                    Good good = new Good();
                    good.id = brand.id * 10 + g;
                    good.goodId = "G" + good.id;
                    good.brandId = brand.id;
                    good.name = brand.name + " coupon " + (g * 5000);
                    good.price = g * 5000;
                    good.sprice = g * 4500;
                    good.fee = 300;
                    good.stock = 5;
                    goods.add(good);
                }
            }
        }
    }

    // ---- ChatDirectory ----

    @Override
    public synchronized ChatUser findUser(int dbid) {
        User u = byId(dbid);
        return u == null ? null : new ChatUser(u.id, u.gender, u.status, u.until[0], u.until[1], u.until[2]);
    }

    @Override
    public synchronized void located(int dbid, double latitude, double longitude) {
        User u = byId(dbid);
        if (u != null) {
            u.latitude = latitude;
            u.longitude = longitude;
        }
    }

    @Override
    public synchronized void setPartner(int dbid, int partnerDbid) {
        User u = byId(dbid);
        if (u != null) u.partner = partnerDbid;
    }

    private boolean serverPause;
    private int minVersionCode = 1040000;
    private String latestVersionName = "1.4.0";

    /**
     * The operator's console, one command a call: "pause on|off" (server maintenance), "update CODE NAME"
     * (the newest version; older version codes must update), "points DEVICEID N" (credit a device's user),
     * "notice general|charge TEXT" / "notice clear" (the notice server's notices), "event START END"
     * (the direct-charge event window, HH:mm:ss.SSS), "approve" (the oldest pending direct charge: its
     * points are credited; the server's push, body included, is printed for the phone to deliver), "stock GID [N]" (a
     * gifticon's stock, shown or set).
     * "print TEXT" and "send TYPE" (the chat server's notice to everyone in a chat).
     * "block DEVICEID" (block a device's user), "tickets" (the support questions and reports received).
     * "signup DEVICEID GENDER" (another device signs up), "user DEVICEID" (balance, referrer, last location).
     */
    public synchronized String admin(String command) {
        String[] w = command.trim().split("\\s+");
        switch (w[0]) {
            case "pause":
                serverPause = w[1].equals("on");
                return "server pause " + serverPause;
            case "update":
                minVersionCode = Integer.parseInt(w[1]);
                latestVersionName = w[2];
                return "newest version " + latestVersionName + " (" + minVersionCode + ")";
            case "points": {
                User u = byDevice(w[1]);
                if (u == null) return "no user on device " + w[1];
                return "balance " + addPoints(u.id, Integer.parseInt(w[2]));
            }
            case "notice":
                if (w[1].equals("clear")) {
                    notices.clear();
                    chargeNotices.clear();
                } else {
                    (w[1].equals("charge") ? chargeNotices : notices).add(command.trim().split("\\s+", 3)[2]);
                }
                return notices.size() + " general notices, " + chargeNotices.size() + " charge notices";
            case "event":
                EVENT_WINDOW[0] = w[1];
                EVENT_WINDOW[1] = w[2];
                return "direct-charge event " + w[1] + " - " + w[2];
            case "approve":
                for (Map<String, Object> r : directRequests) {
                    if (!"pending".equals(r.get("status"))) continue;
                    r.put("status", "approved");
                    User u = user((Integer) r.get("userId"));
                    credit(u, 5, (Integer) r.get("point"));
                    return "direct charge " + r.get("id") + " approved: " + r.get("point") + " points, balance " + u.point
                            + "; push type=8 body=바로충전 " + r.get("point") + " 포인트가 적립되었습니다. custom_data={\"FreePoint\":" + u.point + "}";
                }
                return "no pending direct charge";
            case "stock":
                for (Good g : goods) {
                    if (g.id != Integer.parseInt(w[1])) continue;
                    if (w.length > 2) g.stock = Integer.parseInt(w[2]);
                    return "stock of gifticon " + g.id + " (" + g.name + "): " + g.stock;
                }
                return "no gifticon " + w[1];
            case "block": { // "block DEVICEID": the device's user is blocked (its login reply's Status is 1)
                User u = byDevice(w[1]);
                if (u == null) return "no user on device " + w[1];
                u.status = 1;
                return "user " + u.id + " blocked";
            }
            case "print":
                return chat.notice("print", command.trim().substring(5).trim());
            case "send":
                return chat.notice(w[1], "");
            case "tickets": {
                StringBuilder all = new StringBuilder();
                for (Map<String, Object> t : tickets) {
                    byte[] image = (byte[]) t.get("image");
                    all.append("\n    #").append(t.get("id")).append(" user ").append(t.get("userId")).append(" category ")
                            .append(t.get("category")).append(" about user ").append(t.get("targetId")).append(": ")
                            .append(t.get("content")).append(image == null ? " (no picture)" : " (picture, " + image.length + " bytes)");
                }
                return tickets.size() + " support tickets" + all;
            }
            case "signup": { // another device signs up, e.g. the friend who invites this phone's user
                Object id = signUp("", w[1], "", Integer.parseInt(w[2]), "", "").get("Id");
                return "user " + id + " on device " + w[1];
            }
            case "user": {
                User u = byDevice(w[1]);
                if (u == null) return "no user on device " + w[1];
                return "user " + u.id + ": balance " + u.point + ", referrer " + u.referrerPath + " " + u.referrerUid
                        + ", location " + u.latitude + " " + u.longitude;
            }
            default:
                return "unknown command: " + command;
        }
    }

    /** An offerwall's credit for a completed ad (ledger reason 6); the new balance goes out as push type 1. */
    public synchronized int freeCharge(int userId, int point) {
        User u = user(userId);
        credit(u, 6, point);
        return u.point;
    }

    /** Admin credit (ledger reason 5); the tests use it to give a user points. */
    public synchronized int addPoints(int userId, int point) {
        User u = user(userId);
        credit(u, 5, point);
        return u.point;
    }

    // ---- REST replies ----

    public synchronized Map<String, Object> conf(int version, String packageName, String appPath, String baseUrl) {
        Map<String, Object> service = map("s1", "", "s2", "", "s3", "", "msgDelCount", 300, "msgDoNotDelCount", 50,
                "msgDelTime", 3600_000L, "xconfReload", 3600_000L, "usingServerSelection", false,
                "usingSafenumber", true, "usingSoundItem", true, "serverPause", serverPause, "matchDelaySec", 30);
        Map<String, Object> update = map("path", appPath, "force", version < minVersionCode,
                "versionName", latestVersionName, "updateLink", "market://details?id=" + packageName,
                "updateWebLink", baseUrl + "/");
        return map("tcpServer", map("host", "127.0.0.1", "port", chatPort), "service", service, "updateInfo", update);
    }

    public synchronized Map<String, Object> login(String deviceId, String deviceToken) {
        User u = byDevice(deviceId);
        if (u == null) return map("Id", 0);
        if (!deviceToken.isEmpty()) u.deviceToken = deviceToken;
        // The day's check-in happens at the first login of the day; the reply tells what it paid.
        int checkIn = 0;
        if (u.status == 0 && !today().equals(u.lastCheckIn)) checkIn = checkIn(u); // a blocked account gets none
        return userInfo(u, checkIn, false);
    }

    public synchronized Map<String, Object> signUp(String phone, String deviceId, String deviceToken, int sex,
                                                   String referrerPath, String referrerUid) {
        if (deviceId.isEmpty() || (sex != 0 && sex != 1)) throw refuse(400, "error_invalid_request");
        User existing = byDevice(deviceId);
        if (existing != null) return userInfo(existing, 0, false);
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.deviceId = deviceId;
        u.deviceToken = deviceToken;
        u.gender = sex;
        u.referrerPath = referrerPath;
        u.referrerUid = referrerUid;
        users.add(u);
        credit(u, 5, SIGNUP_POINT);
        if ("kakaolink".equals(referrerPath) && referrerUid.matches("\\d+")) {
            User referrer = byId(Integer.parseInt(referrerUid));
            if (referrer != null && referrer != u) credit(referrer, 12, SHARE_POINT);
        }
        return userInfo(u, 0, true);
    }

    public synchronized Map<String, Object> setGender(int userId, int gender) {
        User u = user(userId);
        if (gender != 0 && gender != 1) throw refuse(400, "error_invalid_request");
        if (u.genderChangeCount >= 1) throw refuse(409, "error_gender_change_used");
        u.gender = gender;
        u.genderChangeCount++;
        return map();
    }

    public synchronized Map<String, Object> checkIn(int userId) {
        User u = user(userId);
        if (today().equals(u.lastCheckIn)) throw refuse(409, "error_already_checked_in");
        int paid = checkIn(u);
        return map("FreePoint", u.point, "PurchasePoint", paid);
    }

    public synchronized Map<String, Object> buyUserItem(int userId, int itemType) {
        User u = user(userId);
        if (itemType < 0 || itemType >= ITEM_PRICE.length || ITEM_PRICE[itemType] == 0) {
            throw refuse(400, "error_invalid_request");
        }
        if (u.point < ITEM_PRICE[itemType]) throw refuse(402, "shop_popup_not_enough_desc");
        credit(u, ITEM_REASON[itemType], -ITEM_PRICE[itemType]);
        extend(u, itemType);
        return boughtItem(u);
    }

    public synchronized Map<String, Object> buySoundItemFree(int userId) {
        User u = user(userId);
        if (today().equals(u.lastFreeSound)) throw refuse(409, "common_failed");
        u.lastFreeSound = today();
        extend(u, 4);
        return boughtItem(u);
    }

    public synchronized Map<String, Object> ask(int userId, int category, String content, int targetId, byte[] image) {
        user(userId);
        tickets.add(map("id", tickets.size() + 1, "userId", userId, "category", category, "content", content,
                "targetId", targetId, "image", image, "created", Instant.now()));
        return map();
    }

    public synchronized Map<String, Object> setDeviceToken(int userId, String deviceToken) {
        user(userId).deviceToken = deviceToken;
        return map();
    }

    public synchronized Map<String, Object> setLocation(String deviceId, double latitude, double longitude) {
        User u = byDevice(deviceId);
        if (u == null) throw refuse(404, "error_unknown_user");
        u.latitude = latitude;
        u.longitude = longitude;
        return map();
    }

    public synchronized Map<String, Object> pointHistory(int userId, int offset, int limit) {
        user(userId);
        List<Map<String, Object>> rows = new ArrayList<>();
        int skipped = 0;
        for (int i = ledger.size() - 1; i >= 0 && rows.size() < limit; i--) {
            LedgerEntry e = ledger.get(i);
            if (e.userId != userId || skipped++ < offset) continue;
            rows.add(map("date", LOG_DATE.format(e.at), "reason", e.reason, "value", e.value));
        }
        return map("HistoryList", rows);
    }

    /** Files a bank-transfer request for one of the offered items; its points come on approval. */
    public synchronized Map<String, Object> registerDirect(int userId, String name, String phone, int money, int point) {
        User u = user(userId);
        boolean offered = false;
        for (int[] item : DIRECT_ITEMS) {
            offered |= item[1] == money && item[2] == point && (item[0] == 0 || eventNow());
        }
        if (!offered || name.trim().isEmpty() || phone.trim().isEmpty()) throw refuse(400, "error_invalid_request");
        directRequests.add(map("id", directRequests.size() + 1, "userId", userId, "name", name, "phone", phone,
                "money", money, "point", point, "status", "pending"));
        return map("FreePoint", u.point, "PurchasePoint", 0);
    }

    /** The notice server's list (general or charge), each notice with a plain image the notice server serves. */
    public synchronized List<Map<String, Object>> notices(boolean charge) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> texts = charge ? chargeNotices : notices;
        for (int i = 0; i < texts.size(); i++) {
            list.add(map("image_url", "images/" + (charge ? "charge" : "notice") + (i + 1) + ".png", "text", texts.get(i),
                    "link_url", ""));
        }
        return list;
    }

    /**
     * Store receipts: there is no store here to verify one against, so a receipt is only recorded
     * (a second sending of it is a duplicate) and pays nothing.
     */
    public synchronized Map<String, Object> inAppPurchase(int userId, String receipt) {
        user(userId);
        if (!receipts.add(receipt)) throw refuse(409, "toast_purchase_data_duplicated");
        throw refuse(402, "common_failed");
    }

    public synchronized Map<String, Object> brandList(int category) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Brand b : brands) {
            if (b.category != category) continue;
            int quantity = 0;
            for (Good g : goods) if (g.brandId == b.id) quantity += g.stock;
            list.add(map("brand_id", b.id, "brand_name", b.name, "brand_img_url", "", "quantity", quantity));
        }
        return map("brands", list);
    }

    public synchronized Map<String, Object> gifticonList(int brandId, int offset, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Good g : goods) {
            if (g.brandId != brandId || offset-- > 0 || list.size() >= limit) continue;
            Brand b = brand(g.brandId);
            list.add(map("id", g.id, "good_id", g.goodId, "good_name", g.name, "brand_id", b.id, "brand_name", b.name,
                    "price", g.price, "sprice", g.sprice, "good_img_url", "", "brand_img_url", "", "exdate", "30",
                    "good_memo", "Shown at the counter.", "brand_memo", "Valid at every " + b.name + " shop.",
                    "status", g.stock > 0 ? "Y" : "N", "fee", g.fee));
        }
        return map("gifticons", list);
    }

    /** Orders a coupon for price + fee (the total the app shows). */
    public synchronized Map<String, Object> requestGifticon(int userId, int gid, String phone) {
        User u = user(userId);
        Good g = null;
        for (Good each : goods) if (each.id == gid) g = each;
        if (g == null || phone.trim().isEmpty()) throw refuse(400, "error_invalid_request");
        if (g.stock <= 0) throw refuse(409, "error_gifticon_sold_out");
        int cost = g.price + g.fee;
        if (u.point < cost) throw refuse(402, "shop_popup_not_enough_desc");
        credit(u, 21, -cost);
        g.stock--;
        orders.add(map("userId", userId, "gid", gid, "phone", phone, "cost", cost, "time", Instant.now()));
        return map("FreePoint", u.point);
    }

    /** The buyer pays for a partner's paid image (type 1) or voice (type 0); the partner collects it with recvGiftPoint. */
    public synchronized Map<String, Object> sendGiftPoint(int userId, int point, int type) {
        User u = user(userId);
        if (point <= 0 || (type != 0 && type != 1)) throw refuse(400, "error_invalid_request");
        if (u.partner < 0) throw refuse(409, "common_failed");
        if (u.point < point) throw refuse(402, "shop_popup_not_enough_desc");
        credit(u, type == 0 ? 17 : 20, -point);
        gifts.add(new Gift(u.partner, point, type));
        return map("FreePoint", u.point);
    }

    /** Pays a pending gift to this user; without one (e.g. the buyer's own echo) the balance stays. */
    public synchronized Map<String, Object> recvGiftPoint(int userId, int point, int type) {
        User u = user(userId);
        for (Gift g : gifts) {
            if (!g.consumed && g.payee == userId && g.point == point && g.type == type) {
                g.consumed = true;
                credit(u, type == 0 ? 18 : 19, point);
                break;
            }
        }
        return map("FreePoint", u.point);
    }

    /** Sends a new code; the SMS is a line in this server's log. */
    public synchronized Map<String, Object> verifyPhone(int userId, String phone) {
        user(userId);
        if (!phone.matches("\\+?\\d{8,15}")) throw refuse(400, "error_invalid_request");
        Verification v = new Verification();
        v.phone = phone;
        v.code = String.format("%06d", random.nextInt(1_000_000));
        v.expiresAt = System.currentTimeMillis() / 1000 + CODE_SECONDS;
        verifications.put(userId, v);
        System.out.println("[stub SMS] to " + phone + ": your code is " + v.code);
        return map();
    }

    public synchronized Map<String, Object> verifyPhoneAuthCode(int userId, String phone, String code) {
        User u = user(userId);
        Verification v = verifications.get(userId);
        if (v == null || v.verified || !v.phone.equals(phone) || !v.code.equals(code)
                || System.currentTimeMillis() / 1000 > v.expiresAt) {
            throw refuse(400, "error_invalid_code");
        }
        v.verified = true;
        u.phone = phone;
        u.phoneVerified = true;
        return map();
    }

    // ---- helpers ----

    private Map<String, Object> userInfo(User u, int checkIn, boolean firstSignup) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int[] item : DIRECT_ITEMS) items.add(map("type", item[0], "price", item[1], "point", item[2]));
        return map("Id", u.id, "Gender", u.gender, "GenderChangeCount", u.genderChangeCount, "FreePoint", u.point,
                "GenderItemTimeSec", remaining(u, 0), "DistanceItemTimeSec", remaining(u, 1),
                "ShowDistanceItemTimeSec", remaining(u, 2), "SoundItemTimeSec", remaining(u, 4),
                "AdultAuth", false, "Status", u.status, "Longitude", u.longitude, "Latitude", u.latitude,
                "BlockCount", u.blockCount, "CheckIn", checkIn, "Alarm", 1, "ConnectDelaySec", CONNECT_DELAY_SEC,
                "SharePoint", SHARE_POINT, "AfterPoint", 0, "Direct", 1, "isFirstSignup", firstSignup,
                "DirectChargeSetting", map("usage", "Y", "type", 1, "start_time", EVENT_WINDOW[0], "end_time", EVENT_WINDOW[1]),
                "DirectChargeItems", items, "GifticonVisible", true);
    }

    private Map<String, Object> boughtItem(User u) {
        return map("FreePoint", u.point, "GenderItemTimeSec", remaining(u, 0), "DistanceItemTimeSec", remaining(u, 1),
                "ShowDistanceItemTimeSec", remaining(u, 2), "SoundItemTimeSec", remaining(u, 4));
    }

    private int checkIn(User u) {
        u.lastCheckIn = today();
        credit(u, 9, CHECKIN_POINT);
        return CHECKIN_POINT;
    }

    private void extend(User u, int itemType) {
        u.until[itemType] = Math.max(u.until[itemType], now()) + ITEM_SECONDS;
    }

    private long remaining(User u, int itemType) {
        return Math.max(0, u.until[itemType] - now());
    }

    private void credit(User u, int reason, int value) {
        u.point += value;
        ledger.add(new LedgerEntry(u.id, reason, value));
    }

    private boolean eventNow() {
        LocalTime t = LocalTime.now(ZONE);
        return t.isAfter(LocalTime.parse(EVENT_WINDOW[0])) && t.isBefore(LocalTime.parse(EVENT_WINDOW[1]));
    }

    private User user(int id) {
        User u = byId(id);
        if (u == null) throw refuse(404, "error_unknown_user");
        return u;
    }

    private User byId(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    private User byDevice(String deviceId) {
        for (User u : users) if (!deviceId.isEmpty() && u.deviceId.equals(deviceId)) return u;
        return null;
    }

    private Brand brand(int id) {
        for (Brand b : brands) if (b.id == id) return b;
        return null;
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Refusal refuse(int status, String phrase) {
        return new Refusal(status, phrase);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
