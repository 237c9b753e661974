/*
 * Stand-in for the offerwall SDK's list footer (the ad service is not rebuilt here): one line of
 * text.
 */
package com.allavan.offerwall;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DpadQaLayout extends TextView {
    public DpadQaLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText("적립이 안 되면 위의 문의하기를 눌러 주세요.");
    }
}
