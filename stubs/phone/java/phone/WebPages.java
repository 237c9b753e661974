/*
 * Stand-in for the phone's web view drawing (a device, not rebuilt here): Robolectric's WebView
 * loads nothing, so the start command's screen shows the page the WebView was given as its text,
 * fetched from that address.
 */
package phone;

import android.webkit.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class WebPages {
    private WebPages() {
    }

    static String text(WebView view) {
        String url = view.getUrl();
        if (url == null) return "[web page: none]";
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return "[web page " + url + "] " + html.replaceAll("(?s)<title>.*?</title>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } catch (Exception e) {
            return "[web page " + url + ": " + e + "]";
        }
    }
}
