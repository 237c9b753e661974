package com.cyririx.volleyhelper.imp;

import com.cyririx.volleyhelper.StringRequest;

/**
 * Listener of a StringRequest. onFinish comes 200 ms after the other calls.
 */
public interface StringCallBackListener {

    void onFinish();

    void onResponse(StringRequest request, String response);

    void onSuccess(StringRequest request);

    void onFailure(StringRequest request);
}
