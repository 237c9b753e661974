/*
 * Stand-in for the offerwall SDK's callback (the ad service is not rebuilt here): the answer to
 * DPAD.conFirmPartIn, with the joined ad. onComplete follows either outcome.
 */
package com.allavan.offerwall;

import com.allavan.offerwall.bean.DPAdInfo;

public interface AdPartCallBack {
    void onSuccess(DPAdInfo result);

    void onFailed(int errorcode, String msg);

    void onComplete();
}
