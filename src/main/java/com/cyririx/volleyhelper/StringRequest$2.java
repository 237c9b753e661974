/*
 * Handles a failed request. It posts onFinish 200 ms ahead and logs any non-empty error message.
 * When the error carries a response body, the body is decoded with the platform default charset,
 * parsed as the request's result if it is valid JSON, and passed to onResponse. Otherwise status
 * -1 is reported and ErrorParsing runs on a new thread.
 */
package com.cyririx.volleyhelper;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jaldarix.utils.UtilsLog;
import com.cyririx.volleyhelper.imp.StringCallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

class StringRequest$2 implements Response.ErrorListener {

	Context context;
	StringRequest request;
	StringCallBackListener callback;
	
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
		request.handler.postDelayed(new Runnable(){
			@Override
			public void run() {
				if(callback != null) {
					callback.onFinish();
				}
			}}, 200);
	
		String message = "";
		if(error != null && !TextUtils.isEmpty(error.getMessage())) {
			
			message = error.getMessage();
			UtilsLog.e(message);
		}
		
		// A null error or an error with no networkResponse both take the else branch below.
		NetworkResponse r = error != null ? error.networkResponse : null;
		
		if(r != null && r.data != null) {
			String dataStr = new String(r.data);
			JSONObject object;
			try {
				object = new JSONObject(dataStr);
				request.setResult(object);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			request.ErrorStatusProcess(context, r.statusCode, message);
			if(callback != null) {
				callback.onResponse(request, new String(r.data));
			}
			if(callback != null) {
				callback.onFailure(request);
			}
		}
		else {
			request.ErrorStatusProcess(context, -1, message);
			// ErrorParsing runs on its own thread, so it may still be running when onFailure is
			// called just below.
			new Thread(new Runnable() {
				@Override
				public void run() {
					request.ErrorParsing(context);
				}
			}).start();
			if(callback != null) {
				 callback.onFailure(request);
			}
		}
	}
}
