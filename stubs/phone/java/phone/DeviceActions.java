/*
 * Part of the phone stand-in (a device, not rebuilt here): a finger touching or dragging over the
 * screen.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.Function;

final class DeviceActions {
    private DeviceActions() {
    }

    static void perform(String action, String rest, Function<String, View> find, View window) throws Exception {
        String[] w = rest.split("\\s+");
        switch (action) {
            case "touch": {
                float dp = window.getResources().getDisplayMetrics().density;
                drag(window, Float.parseFloat(w[0]) * dp, Float.parseFloat(w[1]) * dp, 0, 0);
                break;
            }
            case "swipe": {
                View view = find.apply(w[0]);
                View root = view.getRootView(); // the list may drop the touched row while it moves
                touch(view, 0, (w[1].equals("up") ? -1 : 1) * root.getHeight() / 3);
                // a second of frames: the list's own animations (the refresh spinner, a fling) play out
                Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
                Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
                for (int i = 0; i < 40; i++) {
                    // the frame's time, which the window sets before it draws
                    ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
                    root.draw(frame);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                }
                break;
            }
        }
    }

    /** A finger down on the view's centre, moved by (dx, dy) and lifted. */
    static void touch(View view, int dx, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        drag(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, dx, dy);
    }

    /** A finger down at (x, y) of the window, moved by (dx, dy) in steps and lifted; the window dispatches it. */
    private static void drag(View root, float x, float y, float dx, float dy) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = dx == 0 && dy == 0 ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, MotionEvent.ACTION_MOVE,
                    x + dx * i / (float) steps, y + dy * i / (float) steps, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 16L + 16, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
