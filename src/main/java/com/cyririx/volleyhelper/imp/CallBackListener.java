package com.cyririx.volleyhelper.imp;

/**
 * Listener of a JsonRequest: loading UI on and off, and the request itself on success or failure.
 */
public interface CallBackListener<T> {

    void showloadingUI();

    void cancleloadingUI();

    void onResponse(T request);

    void onErrorResponse(T request);
}
