/*
 * Builds the request for "/v1/sdk/init" and flags the first request of each calendar day. The
 * constructor compares the start of today, in seconds, with the "f_day" preference and, once a day
 * or more has passed, stores today's start and sets isNewDay. getHeaders turns that flag into a
 * "tf":"Y" header. The response is ignored.
 */
package com.jaldarix.baselib.frame.api;

import android.content.Context;

import com.jaldarix.baselib.PreferenceUtil;
import com.jaldarix.baselib.frame.base.BaseJsonApi;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 初始化获取 api
 */

public class DPAdInit_API extends BaseJsonApi<DPAdInit_API> {


    public DPAdInit_API(Context context) {
        super(context);
        //每天激活置为true 则增加一个字段


        long lastTime = PreferenceUtil.getInstance(context.getApplicationContext()).getValue("f_day", 0L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Hour, minute, second and millisecond are cleared, so the value is the start of today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // With nothing stored, lastTime is 0, so the first run always passes. Later, a stored
        // start of today gives 0 and is skipped, while tomorrow's start gives 86400 and passes.
        if (calendar.getTimeInMillis() / 1000 - lastTime >= 24 * 60 * 60) {
            //获取上次活跃，记录时间，跟当前跨天了  记录
            PreferenceUtil.getInstance(context.getApplicationContext()).setValue("f_day", calendar.getTimeInMillis() / 1000);
            isNewDay = true;
        }
    }


    @Override
    public int getRequestType() {
        return 0;
    }

    /**
     * This initializer runs before the constructor body, so the constructor's true is not
     * overwritten.
     */
    private boolean isNewDay = false;

    @Override
    public JSONObject getHeaders() {
        JSONObject headerO = new JSONObject();
        try {

            if (isNewDay) {
                headerO.put("tf", "Y");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headerO;
    }

    @Override
    public String getRequestUrl() {
        return "/v1/sdk/init";
    }


    @Override
    public void setResponseData(Context context, JSONObject responseObj) {
    }

}
