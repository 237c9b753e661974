package com.cyririx.volleyhelper.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.cyririx.volleyhelper.imp.CallBackListener;
import com.jaldarix.utils.UtilsLog;

import org.json.JSONObject;

/**
 * A request's settings and reply handling; the subclasses send it. A JSON reply is a success
 * unless it carries a non-zero "result_code".
 */
public abstract class BaseRequest<T> {

    /**
     * The outcome of the last reply.
     */
    public static class Result {
        public boolean success;
    }

    public Result result = new Result();
    /** Main-thread handler, set by request. */
    public Handler handler;
    public RetryPolicy retryPolicy = new DefaultRetryPolicy();
    /** Volley tag of the request, so it can be cancelled through the queue. */
    public Object tag = getClass().getName();

    /**
     * Prepares the handler; subclasses call this first, then send the request.
     */
    public void request(Context context, CallBackListener<T> listener) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Path or URL of this request.
     */
    public abstract String getRequestUrl();

    /**
     * The URL that is sent to.
     */
    public String getRealUrl() {
        return getRequestUrl();
    }

    public JSONObject getHeaders() {
        return null;
    }

    /**
     * A com.android.volley.Request.Method value.
     */
    public int getRequestType() {
        return Request.Method.GET;
    }

    public void setResult(JSONObject jo) {
        result.success = jo != null && jo.optInt("result_code", 0) == 0;
    }

    /**
     * Reads the data of a successful reply.
     */
    public abstract void setResponseData(Context context, JSONObject jo);

    /**
     * A failed request: the HTTP status, or -1 when no reply came.
     */
    public void ErrorStatusProcess(Context context, int status, String message) {
        UtilsLog.e(getRealUrl() + " failed: " + status + " " + message);
    }

    /**
     * Runs on a worker thread after a failure without reply; nothing to do here.
     */
    public void ErrorParsing(Context context) {
    }
}
