/*
 * Stand-in for the offerwall SDK's list screen (the ad service is not rebuilt here): it shows the
 * bundled DPADOfferwallFragment; back closes it.
 */
package com.allavan.offerwall;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class DPADOfferwallActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new DPADOfferwallFragment())
                    .commit();
        }
    }
}
