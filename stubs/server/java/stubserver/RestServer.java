/*
 * Replacement for the app's REST server, which can't be had (see StubServers): a small HTTP/1.1
 * server on loopback for the 21 paths under /api/v2 and the four terms pages. Its replies come from
 * StubState; a refusal is a non-2xx response whose reason phrase is an app string name, which is
 * why the status line is written here rather than by a library server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class RestServer {
    private static final String[] TERMS = {"use", "Terms of use", "privacy", "Privacy policy",
            "location", "Location service terms", "phone", "Phone number use terms"};

    private final StubState state;
    private final ServerSocket server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public RestServer(StubState state, int port) throws IOException {
        this.state = state;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "stub-rest");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "stub-rest-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request per connection: read it, answer it, close. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            String target = requestLine[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> params = new HashMap<>();
            if (q >= 0) parseForm(target.substring(q + 1), params);
            byte[][] file = new byte[1][];
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, file);
            }
            respond(s.getOutputStream(), path, params, file[0]);
        } catch (IOException | RuntimeException e) {
            // a broken request closes its connection
        }
    }

    private void respond(OutputStream out, String path, Map<String, String> p, byte[] file) throws IOException {
        for (int i = 0; i < TERMS.length; i += 2) {
            if (path.equals("/terms/" + TERMS[i] + ".html")) {
                write(out, 200, "OK", "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + TERMS[i + 1] + "</title></head><body><h1>" + TERMS[i + 1] + "</h1><p>The terms of the service.</p></body></html>");
                return;
            }
        }
        Object reply;
        try {
            reply = route(path, p, file);
        } catch (StubState.Refusal r) {
            write(out, r.status, r.getMessage(), "text/plain", r.getMessage());
            return;
        } catch (NumberFormatException | NullPointerException e) {
            write(out, 400, "error_invalid_request", "text/plain", "error_invalid_request");
            return;
        } catch (RuntimeException e) {
            write(out, 500, "common_server_error", "text/plain", "common_server_error");
            return;
        }
        if (reply == null) {
            write(out, 404, "error_invalid_request", "text/plain", "error_invalid_request");
        } else {
            write(out, 200, "OK", "application/json; charset=utf-8", gson.toJson(reply));
        }
    }

    private Object route(String path, Map<String, String> p, byte[] file) {
        switch (path) {
            case "/api/v2/conf":
                return state.conf(num(p, "version"), p.get("package"), p.get("appPath"), "http://127.0.0.1:" + port());
            case "/api/v2/user/login":
                return state.login(p.getOrDefault("DeviceId", ""), p.getOrDefault("DeviceToken", ""));
            case "/api/v2/user/signup":
                return state.signUp(p.getOrDefault("Phone", ""), p.getOrDefault("DeviceId", ""), p.getOrDefault("DeviceToken", ""),
                        num(p, "Sex"), p.getOrDefault("ReferrerPath", ""), p.getOrDefault("ReferrerUID", ""));
            case "/api/v2/user/setGender":
                return state.setGender(num(p, "UserId"), num(p, "Gender"));
            case "/api/v2/safenumber/verifyPhone":
                return state.verifyPhone(num(p, "UserId"), p.get("PhoneNumber"));
            case "/api/v2/safenumber/verifyPhoneAuthCode":
                return state.verifyPhoneAuthCode(num(p, "UserId"), p.get("PhoneNumber"), p.get("Code"));
            case "/api/v2/user/checkin":
                return state.checkIn(num(p, "UserId"));
            case "/api/v2/user/buyUserItem":
                return state.buyUserItem(num(p, "UserId"), num(p, "ItemType"));
            case "/api/v2/user/buySoundItemFree":
                return state.buySoundItemFree(num(p, "UserId"));
            case "/api/v2/user/ask":
                return state.ask(num(p, "UserId"), num(p, "Category"), p.get("Content"), num(p, "TargetId"), file);
            case "/api/v2/user/setDeviceToken":
                return state.setDeviceToken(num(p, "UserId"), p.get("DeviceToken"));
            case "/api/v2/user/setLocation":
                return state.setLocation(p.getOrDefault("DeviceId", ""), Double.parseDouble(p.get("Latitude")),
                        Double.parseDouble(p.get("Longitude")));
            case "/api/v2/user/getPointHistory":
                return state.pointHistory(num(p, "UserId"), num(p, "Offset"), num(p, "Limit"));
            case "/api/v2/purchase/registerDirect":
                return state.registerDirect(num(p, "UserId"), p.get("Name"), p.get("Phone"), num(p, "Money"), num(p, "Point"));
            case "/api/v2/user/inapPurcaseCallback":
                return state.inAppPurchase(num(p, "UserId"), p.get("PurchaseData"));
            case "/api/v2/user/inapPurcaseOneStoreCallback":
                return state.inAppPurchase(num(p, "UserId"), p.get("TransactionId"));
            case "/api/v2/gifticon/getBrandList":
                return state.brandList(num(p, "category"));
            case "/api/v2/gifticon/getGifticonList":
                return state.gifticonList(num(p, "brand_id"), num(p, "offset"), num(p, "limit"));
            case "/api/v2/gifticon/requestGifticon":
                return state.requestGifticon(num(p, "uid"), num(p, "gid"), p.get("phone_number"));
            case "/api/v2/user/sendGiftPoint":
                return state.sendGiftPoint(num(p, "uid"), num(p, "point"), num(p, "type"));
            case "/api/v2/user/recvGiftPoint":
                return state.recvGiftPoint(num(p, "uid"), num(p, "point"), num(p, "type"));
            default:
                return null;
        }
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private static void write(OutputStream out, int status, String phrase, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + " " + phrase + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static void parseForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Text parts go to params by name; a part with a file name is the attached file. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, byte[][] file) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2); // CRLF before the next boundary
            int name = head.indexOf("name=\"");
            if (name < 0) continue;
            if (head.contains("filename=")) {
                file[0] = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                params.put(head.substring(name + 6, head.indexOf('"', name + 6)),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
