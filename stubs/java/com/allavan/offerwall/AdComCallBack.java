/*
 * Stand-in for the offerwall SDK's callback (the ad service is not rebuilt here): the answer to
 * DPAD.conFirmComplete. onComplete follows either outcome.
 */
package com.allavan.offerwall;

public interface AdComCallBack {
    void onSuccess(String msg);

    void onFailed(int errorcode, String msg);

    void onComplete();
}
