package com.cyririx.volleyhelper.imp;

/**
 * Answer of a question put to the user or a server: true to go on.
 */
public interface OnRequestCallback {

    void onResult(boolean state);
}
