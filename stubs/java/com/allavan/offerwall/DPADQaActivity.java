/*
 * Stand-in for the offerwall SDK's Q&A screen (the ad service is not rebuilt here): a plain
 * screen that says so.
 */
package com.allavan.offerwall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DPADQaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("광고 참여 문의 (대체 화면)");
        setContentView(text);
    }
}
