/*
 * Part of the phone stand-in (a device): the finger swipes a list or scroll view up, so its content
 * moves down by one screen (the action "scroll ID"), as a swipe on a device scrolls it.
 */
package phone;

import android.view.View;

final class Swipe {
    private Swipe() {
    }

    static void down(View view) {
        if (!view.canScrollVertically(1)) throw new IllegalStateException("it is already at its end");
        view.scrollBy(0, view.getHeight());
    }
}
