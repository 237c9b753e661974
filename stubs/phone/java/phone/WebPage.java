/*
 * Part of the phone stand-in (a device): the page a device's WebView would show. Robolectric's
 * WebView fetches nothing, so the action "page" fetches the address the WebView on the screen was
 * last told to load, as the device's WebView would, and prints the address and the page's text.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class WebPage {
    private WebPage() {
    }

    static void print(List<View> windows) throws IOException {
        WebView web = null;
        for (int i = windows.size() - 1; i >= 0 && web == null; i--) web = find(windows.get(i));
        if (web == null) throw new IllegalStateException("no web page on the screen");
        String url = shadowOf(web).getLastLoadedUrl();
        System.out.println("  page: " + url);
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("    " + html.replaceAll("(?s)<(title|script|style)>.*?</\\1>|<[^>]+>", " ")
                    .replace("&lt;", "<").replaceAll("\\s+", " ").trim());
        }
    }

    private static WebView find(View view) {
        if (view instanceof WebView && view.isShown()) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
