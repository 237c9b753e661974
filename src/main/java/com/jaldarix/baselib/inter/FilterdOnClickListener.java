package com.jaldarix.baselib.inter;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops a click coming sooner than MIN_CLICK_INTERVAL ms after the last
 * one it passed on, so a double tap does not run an action twice.
 */
public abstract class FilterdOnClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onFilterdClick(v);
    }

    public abstract void onFilterdClick(View v);
}
