/*
 * Replacement for the offerwall's ad server (the ad service is not rebuilt here; see StubServers): a
 * small HTTP server on loopback for the offerwall stand-in (stubs/java/com/allavan/offerwall/DPAD), which
 * the app finds at -Ddpad.url. It serves its ad list, keeps each user's joins and completions, and pays a
 * completed ad's reward to the app server's user (StubState.freeCharge), who hears of it by the type-1
 * push (the start command's push action). user_id is the app server's user id.
 *   GET  /v1/sdk/init                      -> {}
 *   GET  /v1/ads?user_id=                  -> {"ads":[...]} (ads the user completed are left out)
 *   POST /v1/ads/join?adid=&user_id=       -> {"ad":{...,"parted":true},"part_id":"..."}
 *   POST /v1/ads/complete?adid=&user_id=   -> {"msg":"..."}
 *   GET  /landing/ADID                     an ad's landing page
 * A refusal is HTTP 4xx with {"code":N,"msg":"..."}: -1 the ad is gone (unknown or completed), 1 not
 * joined yet, 2 unknown user.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdServer {
    /** adid, title, description, revenue type, its label, reward points, package to check ("" none). */
    private static final String[][] ADS = {
            {"A1", "Shopping app sign-up", "Sign up on the shop's page, then confirm.", "cpi", "Sign-up", "100", ""},
            {"A2", "Puzzle game install", "Install and open the game, then confirm.", "cpi", "Install", "300", "com.example.puzzle"},
    };

    private final StubState state;
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** "userId adid" pairs. */
    private final Set<String> joined = new HashSet<>();
    private final Set<String> completed = new HashSet<>();
    private int nextPart = 1;

    private static final class Refusal extends RuntimeException {
        final int status, code;

        Refusal(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    public AdServer(StubState state, int port) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            if (path.startsWith("/landing/")) {
                type = "text/html; charset=utf-8";
                body = "<!DOCTYPE html><html><body><h1>" + ad(path.substring(9))[1] + "</h1></body></html>";
            } else {
                body = gson.toJson(route(path, q.getOrDefault("user_id", ""), q.get("adid")));
            }
        } catch (Refusal r) {
            status = r.status;
            body = gson.toJson(StubState.map("code", r.code, "msg", r.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object route(String path, String user, String adid) {
        switch (path) {
            case "/v1/sdk/init":
                return StubState.map();
            case "/v1/ads": {
                List<Object> ads = new ArrayList<>();
                for (String[] ad : ADS) {
                    if (!completed.contains(user + " " + ad[0])) ads.add(info(ad, joined.contains(user + " " + ad[0])));
                }
                return StubState.map("ads", ads);
            }
            case "/v1/ads/join": {
                String[] ad = open(user, adid);
                joined.add(user + " " + adid);
                return StubState.map("ad", info(ad, true), "part_id", "P" + nextPart++);
            }
            case "/v1/ads/complete": {
                String[] ad = open(user, adid);
                if (!joined.contains(user + " " + adid)) throw new Refusal(409, 1, "Join the ad first.");
                int balance;
                try {
                    balance = state.freeCharge(Integer.parseInt(user), Integer.parseInt(ad[5]));
                } catch (RuntimeException e) {
                    throw new Refusal(404, 2, "Unknown user.");
                }
                completed.add(user + " " + adid);
                System.out.println("[ad server] user " + user + " completed " + adid + ": +" + ad[5]
                        + ", balance " + balance + " (pushed as type 1 {\"FreePoint\":" + balance + "})");
                return StubState.map("msg", ad[5] + "P credited.");
            }
            default:
                throw new Refusal(404, 0, "No such path.");
        }
    }

    /** The ad, if the user may still join or complete it. */
    private String[] open(String user, String adid) {
        String[] ad = ad(adid);
        if (completed.contains(user + " " + adid)) throw new Refusal(410, -1, "The ad is completed.");
        return ad;
    }

    private static String[] ad(String adid) {
        for (String[] ad : ADS) if (ad[0].equals(adid)) return ad;
        throw new Refusal(410, -1, "The ad has ended.");
    }

    private Map<String, Object> info(String[] ad, boolean parted) {
        String landing = ad[6].isEmpty() ? url() + "/landing/" + ad[0] : "market://details?id=" + ad[6];
        return StubState.map("adid", ad[0], "icon", "", "title", ad[1], "description", ad[2], "revenue_type", ad[3],
                "revenue_type_str", ad[4], "rwd", ad[5] + "P", "package_name", ad[6], "landing_url", landing, "parted", parted);
    }
}
