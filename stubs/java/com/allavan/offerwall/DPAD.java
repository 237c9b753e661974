/*
 * Stand-in for the offerwall SDK's facade (the ad service is not rebuilt here). The ad list,
 * joins and completions come from the ad server whose base URL is the system property
 * "dpad.url" (e.g. http://127.0.0.1:8080); while it is unset nothing is sent and every call
 * fails with code 0. Each request carries pub_id, app_id and user_id (from init) as query
 * parameters:
 *   GET  <dpad.url>/v1/sdk/init                     (DPAdInit_API, at init)
 *   GET  <dpad.url>/v1/ads                          -> {"ads":[DPAdInfo, ...]}
 *   POST <dpad.url>/v1/ads/join?adid=<adid>         -> {"ad":DPAdInfo,"part_id":"..."}
 *   POST <dpad.url>/v1/ads/complete?adid=<adid>     -> {"msg":"..."}
 * DPAdInfo keys are its field names. A join is kept in the bundled DB_Offerwall_PartAds table until
 * the ad's completion is confirmed. An HTTP error status fails with the body's
 * {"code":N,"msg":"..."} (code -1: the ad is gone), or with the status when the body has none.
 * Agreement to the ad terms is asked once and kept in PreferenceUtil ("allow_policu").
 */
package com.allavan.offerwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.allavan.offerwall.bean.DPAdInfo;
import com.allavan.offerwall.bean.PartInfo;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cyririx.volleyhelper.VolleyHelper;
import com.cyririx.volleyhelper.imp.CallBackListener;
import com.cyririx.volleyhelper.imp.OnRequestCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldarix.baselib.PreferenceUtil;
import com.jaldarix.baselib.frame.api.DPAdInit_API;
import com.jaldarix.baselib.frame.base.BaseJsonApi;
import com.jaldarix.baselib.frame.db.DB_Offerwall_PartAds;

import org.json.JSONObject;

import java.util.List;

public class DPAD {
    static String pubId;
    static String appId;
    static String userId;

    private static final String AGREED = "allow_policu";

    public static void init(Activity activity, String pubId, String appId, String userId) {
        DPAD.pubId = pubId;
        DPAD.appId = appId;
        DPAD.userId = userId;
        if (System.getProperty(BaseJsonApi.BASE_URL_PROPERTY) == null) {
            return;
        }
        new DPAdInit_API(activity).request(activity, new CallBackListener<DPAdInit_API>() {
            @Override public void showloadingUI() { }
            @Override public void cancleloadingUI() { }
            @Override public void onResponse(DPAdInit_API request) { }
            @Override public void onErrorResponse(DPAdInit_API request) { }
        });
    }

    /** Opens the ad list (DPADOfferwallFragment) on its own screen; back closes it. */
    public static void showOfferwall(Activity activity) {
        activity.startActivity(new Intent(activity, DPADOfferwallActivity.class));
    }

    public static DpadQaLayout getQaView(Activity activity) {
        return new DpadQaLayout(activity);
    }

    /**
     * True when the user has agreed to the ad terms. Otherwise asks, remembers a yes, answers
     * the callback and returns false.
     */
    public static boolean checkPermissionAgree(final Activity activity, final OnRequestCallback callback) {
        final PreferenceUtil prefs = PreferenceUtil.getInstance(activity.getApplicationContext());
        if (prefs.getValue(AGREED, false)) {
            return true;
        }
        ask(activity, "광고 참여 확인을 위해 기기 정보를 광고 서버에 보냅니다. 동의하십니까?", new OnRequestCallback() {
            @Override
            public void onResult(boolean state) {
                if (state) {
                    prefs.setValue(AGREED, true);
                }
                callback.onResult(state);
            }
        });
        return false;
    }

    /** Asked when the list is opened again more than an hour after it was left. */
    public static void showdialog(Activity activity, OnRequestCallback callback) {
        ask(activity, "광고 목록을 새로 불러올까요?", callback);
    }

    public static void getAdList(Activity activity, final AdListCallBack callBack) {
        send(activity, Request.Method.GET, "/v1/ads", null, new Reply() {
            @Override
            void onSuccess(JSONObject reply) {
                List<DPAdInfo> ads = new Gson().fromJson(reply.optJSONArray("ads").toString(),
                        new TypeToken<List<DPAdInfo>>() { }.getType());
                callBack.onSuccess(ads);
            }

            @Override
            void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            void onComplete() {
                callBack.onComplete();
            }
        });
    }

    public static void conFirmPartIn(final Activity activity, DPAdInfo adInfo, final AdPartCallBack callBack) {
        send(activity, Request.Method.POST, "/v1/ads/join", adInfo.getAdid(), new Reply() {
            @Override
            void onSuccess(JSONObject reply) {
                DPAdInfo ad = new Gson().fromJson(reply.optJSONObject("ad").toString(), DPAdInfo.class);
                PartInfo part = new PartInfo();
                part.setPart_id(reply.optString("part_id"));
                part.setCampaign_id(ad.getAdid());
                part.setLandingUrl(ad.getLanding_url());
                DB_Offerwall_PartAds parts = new DB_Offerwall_PartAds(activity, null);
                parts.pushPartInfo(part);
                parts.close();
                callBack.onSuccess(ad);
            }

            @Override
            void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            void onComplete() {
                callBack.onComplete();
            }
        });
    }

    public static void conFirmComplete(final Activity activity, final DPAdInfo adInfo, final AdComCallBack callBack) {
        send(activity, Request.Method.POST, "/v1/ads/complete", adInfo.getAdid(), new Reply() {
            @Override
            void onSuccess(JSONObject reply) {
                PartInfo part = new PartInfo();
                part.setCampaign_id(adInfo.getAdid());
                DB_Offerwall_PartAds parts = new DB_Offerwall_PartAds(activity, null);
                parts.remodePartInfo(part);
                parts.close();
                callBack.onSuccess(reply.optString("msg"));
            }

            @Override
            void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            void onComplete() {
                callBack.onComplete();
            }
        });
    }

    private abstract static class Reply {
        abstract void onSuccess(JSONObject reply);

        abstract void onFailed(int code, String msg);

        abstract void onComplete();
    }

    private static void ask(Activity activity, String message, final OnRequestCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(true);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(false);
                    }
                })
                .show();
    }

    private static void send(Context context, int method, String path, String adid, final Reply reply) {
        String base = System.getProperty(BaseJsonApi.BASE_URL_PROPERTY);
        if (base == null) {
            reply.onFailed(0, "광고 서버가 설정되지 않았습니다.");
            reply.onComplete();
            return;
        }
        Uri.Builder url = Uri.parse(base + path).buildUpon()
                .appendQueryParameter("pub_id", pubId)
                .appendQueryParameter("app_id", appId)
                .appendQueryParameter("user_id", userId);
        if (adid != null) {
            url.appendQueryParameter("adid", adid);
        }
        JsonObjectRequest request = new JsonObjectRequest(method, url.build().toString(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        reply.onSuccess(response);
                        reply.onComplete();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        int code = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                        String msg = error.getMessage() == null ? "" : error.getMessage();
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            try {
                                JSONObject body = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                                code = body.optInt("code", code);
                                msg = body.optString("msg", msg);
                            } catch (Exception e) {
                                // not a JSON body: the status stands
                            }
                        }
                        reply.onFailed(code, msg);
                        reply.onComplete();
                    }
                });
        VolleyHelper.getRequestQueue(context).add(request);
    }
}
