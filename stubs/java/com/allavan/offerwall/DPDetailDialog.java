/*
 * Stand-in for the offerwall SDK's ad detail dialog (the ad service is not rebuilt here): the
 * ad's title, description and reward, and a button that closes it and runs the confirm listener.
 */
package com.allavan.offerwall;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavan.offerwall.bean.DPAdInfo;

public class DPDetailDialog extends Dialog {
    private final DPAdInfo adInfo;
    private View.OnClickListener confirmListener;

    public DPDetailDialog(Activity activity, DPAdInfo adInfo) {
        super(activity);
        this.adInfo = adInfo;
    }

    public void setonConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(adInfo.getTitle());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView description = new TextView(getContext());
        description.setText(adInfo.getDescription());
        root.addView(description);
        Button confirm = new Button(getContext());
        confirm.setText(adInfo.getRwd() + " 받기");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        root.addView(confirm);
        setContentView(root);
    }
}
