/*
 * Part of the phone stand-in (a device, not rebuilt here): a finger touching or dragging over the
 * screen, the gallery app answering the app's request for a picture, and the result an activity hands back to the one that started it.
 */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Function;

final class DeviceActions {
    private DeviceActions() {
    }

    static void perform(String action, String rest, Function<String, View> find, View window, Activity top,
                        Intent outside) throws Exception {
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
            case "gallery":
                gallery(top, outside, rest.trim());
                break;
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

    /** An activity the app started for a result has ended: its caller gets the result, as on a device. */
    static void returnResult(Activity finished, Activity caller) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (NullPointerException notStartedForResult) {
            // nobody waits for it
        }
    }

    /** The gallery holds one picture of that colour and hands it back to the request the app made. */
    private static void gallery(Activity top, Intent request, String rgb) throws Exception {
        if (request == null) throw new IllegalStateException("the app opened no gallery");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Gallery.picture = new File(dir, "picked_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#" + rgb));
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(top).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The device's media store as far as the app asks it: the picked picture's file path. */
    public static final class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picture.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
