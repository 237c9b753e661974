/*
 * Replacement for the notice server (outside code that can't be had): on loopback, the notices that
 * com.daldedex.matenotice's NoticeFragment (POST /notice, after login) and ChargeNoticeFragment
 * (POST /api/charge/getNotices, before a point purchase) fetch with the form fields category, class
 * and package_name. The reply is {"result_code":0,"result_data":{"notice"|"charge":[{"image_url",
 * "text","link_url"}]}} from StubState's notices; image_url, relative to this server, is a plain
 * image (one solid colour: blue for a general notice, orange for a charge notice). The app reaches
 * it through the system property matenotice.url.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class NoticeServer {
    private final HttpServer server;

    public NoticeServer(StubState state) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/notice", ex -> notices(ex, "notice", state.notices(false)));
        server.createContext("/api/charge/getNotices", ex -> notices(ex, "charge", state.notices(true)));
        server.createContext("/images/", NoticeServer::image);
        server.start();
    }

    /** The base URL, ending in '/' as the fragments join it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void notices(HttpExchange ex, String key, List<Map<String, Object>> list) throws IOException {
        ex.getRequestBody().readAllBytes();
        byte[] body = new Gson().toJson(StubState.map("result_code", 0, "result_data", StubState.map(key, list)))
                .getBytes(StandardCharsets.UTF_8);
        send(ex, "application/json; charset=utf-8", body);
    }

    private static void image(HttpExchange ex) throws IOException {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        int rgb = (ex.getRequestURI().getPath().contains("charge") ? new Color(0xE0, 0x8A, 0x2E) : new Color(0x3F, 0x7F, 0xBF)).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, "image/png", png.toByteArray());
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
