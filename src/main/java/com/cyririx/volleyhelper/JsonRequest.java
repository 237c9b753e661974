/*
 * Sends a JSON request through Volley for a BaseRequest subclass and reports the outcome to a
 * CallBackListener, passing the request object itself as the result. request() shows the loading
 * UI and builds a JsonObjectRequest from getRequestType, getRealUrl and getHeaders. It adds that
 * request to VolleyHelper's shared queue only when a connection is reported. A successful reply
 * runs setResult and, if result.success, setResponseData on a background task before onResponse. A
 * failed reply, a Volley error or the offline case ends in onErrorResponse, with
 * ErrorStatusProcess for the last two.
 */
package com.cyririx.volleyhelper;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jaldarix.utils.UtilsLog;
import com.jaldarix.utils.UtilsNetwork;
import com.cyririx.volleyhelper.base.BaseRequest;
import com.cyririx.volleyhelper.imp.CallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest<T> extends BaseRequest<T> {

    /**
     * 开始请求
     * 请求设置了 Tag。
     *
     * @param listener
     */
    @Override
    public void request(final Context context, final CallBackListener<T> listener) {
        super.request(context, listener);

        UtilsLog.i("request Url:" + getRealUrl());
        // The header log is wrapped because JSONObject.toString(4) can throw JSONException; a
        // failure only loses the log line.
        try {
            if (getHeaders() != null) {
                UtilsLog.i("request Header:" + getHeaders().toString(4));
            } else {
                UtilsLog.i("request Header:null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.showloadingUI();
        // The object from getHeaders fills JsonObjectRequest's request-body argument, so it is
        // sent as the JSON body, not as HTTP headers; null sends no body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(getRequestType(),
                getRealUrl(), getHeaders(),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jo) {
                        // setResult fills the shared result field, which the branch below reads,
                        // so it must run first.
                        setResult(jo);

                        // 结果成功时在后台线程解析数据
                        if (result.success) {
                            (new AsyncTask<JSONObject, Void, Void>() {

                                @Override
                                protected Void doInBackground(JSONObject... params) {
                                    setResponseData(context, params[0]);
                                    return null;
                                }


                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    super.onPostExecute(aVoid);

                                    // 延时200毫秒关闭加载UI
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.cancleloadingUI();
                                        }
                                    }, 200);
                                    if (listener != null) {
                                        listener.onResponse((T) JsonRequest.this);
                                    }

                                }
                            }).execute(jo);

                        } else {
                            // 延时200毫秒关闭加载UI
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listener.cancleloadingUI();
                                }
                            }, 200);
                            if (listener != null) {
                                listener.onErrorResponse((T) JsonRequest.this);
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            // 请求失败时执行
            @Override
            public void onErrorResponse(VolleyError error) {
                // 延时200毫秒关闭加载UI
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.cancleloadingUI();
                    }
                }, 200);
                // e stays empty when the error or its message is missing and is passed to
                // ErrorStatusProcess either way.
                String e = "";
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    e = error.getMessage();
                    UtilsLog.e(e);

                } else {
                    e = "";
                }


                // A server body is tried as a JSON error payload: if it parses, setResult stores
                // it for the listener; if not, only the stack trace is printed.
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    NetworkResponse response = error.networkResponse;
                    JSONObject jresult = null;

                    try {
                        jresult = new JSONObject(new String(response.data));

                        setResult(jresult);

                    } catch (JSONException je) {
                        je.printStackTrace();
                    }


                    // The real HTTP status is passed here, while the no-response branch uses -1.
                    ErrorStatusProcess(context, response.statusCode, e);


                    if (listener != null) {
                        listener.onErrorResponse((T) JsonRequest.this);
                    }

                } else {
                    // No response at all, such as a timeout, is reported with status -1, and
                    // ErrorParsing runs on its own thread.
                    ErrorStatusProcess(context, -1, e);
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            ErrorParsing(context);
                        }
                    }).start();

                    if (listener != null) {
                        listener.onErrorResponse((T) JsonRequest.this);
                    }
                }
            }
        });
        // The tag set here is what the cancelAll filter below matches on.
        jsonObjectRequest.setRetryPolicy(retryPolicy);

        jsonObjectRequest.setTag(tag);

        try {
            // Only NOT_CONNECTED blocks sending; any other connectivity type enqueues the request.
            boolean isConnected = UtilsNetwork.getConnectivityStatus(context) != UtilsNetwork.TYPE.NOT_CONNECTED;
            if (isConnected) {
                VolleyHelper.getRequestQueue(context).add(jsonObjectRequest);

            } else {
                // 无网络时立即关闭加载UI
                listener.cancleloadingUI();

                // Offline, the loading UI was closed at once instead of after 200 ms, and the
                // no-response path is reused with status -1 and an UnknownHostException message.
                ErrorStatusProcess(context, -1, "UnknownHostException");
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        ErrorParsing(context);
                    }
                }).start();

                if (listener != null) {
                    listener.onErrorResponse((T) this);
                }
                // This filter matches only requests carrying this request's tag, so other
                // requests in the shared queue are left alone.
                VolleyHelper.getRequestQueue(context).cancelAll(new RequestQueue.RequestFilter() {
                    @Override
                    public boolean apply(Request<?> mRquest) {
                        return mRquest.getTag() != null && mRquest.getTag().equals(tag);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the connectivity check itself throws, the request is enqueued anyway.
            VolleyHelper.getRequestQueue(context).add(jsonObjectRequest);
        }
    }
}
