/*
 * Stand-in for the payment provider's pages (a billing service, not rebuilt here), on loopback:
 * /static/hintb/autopay_cardpay.php (card), autopay_telpay.php (KT, LG U+) and
 * autopay_outboundtelpay.php (SKT), which PGChargeActivity opens in its WebView with class, userId,
 * itemId and buyerHp. It takes no payment: each page says the order is unpaid, and no point is
 * credited. Its close button calls the page bridge Android.closeActivity(). The app reaches it
 * through the system property pg.url.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class PayServer {
    private static final Map<String, String> PAGES = Map.of("cardpay", "Card payment",
            "telpay", "Phone payment (KT, LG U+)", "outboundtelpay", "Phone payment (SKT)");

    private final HttpServer server;

    public PayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/static/hintb/", ex -> {
            String path = ex.getRequestURI().getPath();
            String title = PAGES.get(path.replaceAll(".*/autopay_|\\.php$", ""));
            if (title == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            String query = String.valueOf(ex.getRequestURI().getQuery()).replace("&", " ").replace("<", "&lt;");
            NoticeServer.send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1><p>Order: " + query + "</p>"
                    + "<p>Not paid: this payment service is a stand-in and takes no payment. No points were credited.</p>"
                    + "<button onclick=\"Android.closeActivity()\">Close</button></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        server.start();
    }

    /** The scheme and host, without a trailing '/', as PGChargeActivity joins it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
