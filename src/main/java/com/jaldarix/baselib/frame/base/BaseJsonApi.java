package com.jaldarix.baselib.frame.base;

import android.content.Context;

import com.cyririx.volleyhelper.JsonRequest;

/**
 * A JSON call to the offerwall's ad server. The server's base URL (for example
 * http://127.0.0.1:8080, without a trailing slash) is the system property "dpad.url"; the
 * subclass's getRequestUrl is the path after it.
 */
public abstract class BaseJsonApi<T> extends JsonRequest<T> {

    public static final String BASE_URL_PROPERTY = "dpad.url";

    protected Context context;

    public BaseJsonApi(Context context) {
        this.context = context;
    }

    @Override
    public String getRealUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "") + getRequestUrl();
    }
}
