package com.cyririx.volleyhelper;

import android.content.Context;

import com.cyririx.volleyhelper.base.BaseRequest;
import com.cyririx.volleyhelper.imp.StringCallBackListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request whose reply is read as text and then as JSON. The listeners are the classes
 * StringRequest$1 (reply) and StringRequest$2 (error), so this class must declare no anonymous
 * class of its own.
 */
public abstract class StringRequest extends BaseRequest<StringRequest> {

	@SuppressWarnings("unchecked")
	public void request(Context context, StringCallBackListener callback) {
		super.request(context, null);

		StringRequest$1 onReply = new StringRequest$1();
		onReply.context = context;
		onReply.request = this;
		onReply.callback = callback;
		StringRequest$2 onError = new StringRequest$2();
		onError.context = context;
		onError.request = this;
		onError.callback = callback;

		com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(
				getRequestType(), getRealUrl(), onReply, onError);
		request.setRetryPolicy(retryPolicy);
		request.setTag(tag);
		VolleyHelper.getRequestQueue(context).add(request);
	}

	/**
	 * The text as a JSON object, or fallback when it is not one.
	 */
	public JSONObject getJJsonObject(String text, JSONObject fallback) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return fallback;
		}
	}
}
