/*
 * Stand-in for the offerwall SDK's callback (the ad service is not rebuilt here): the answer to
 * DPAD.getAdList. onComplete follows either outcome.
 */
package com.allavan.offerwall;

import com.allavan.offerwall.bean.DPAdInfo;

import java.util.List;

public interface AdListCallBack {
    void onSuccess(List<DPAdInfo> items);

    void onFailed(int errorcode, String msg);

    void onComplete();
}
