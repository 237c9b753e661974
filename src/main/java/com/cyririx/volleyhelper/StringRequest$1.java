/*
 * Turns a successful network reply into callbacks. It casts the reply to a String, lets the
 * request build a JSONObject from it and store it as its result, then branches on that result's
 * success flag. Success runs a background save through an AsyncTask before notifying the listener;
 * failure notifies right away. In both paths onFinish is posted 200 ms after the other callbacks.
 */
package com.cyririx.volleyhelper;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Response;
import com.cyririx.volleyhelper.imp.StringCallBackListener;

import org.json.JSONObject;

class StringRequest$1 implements Response.Listener {

	/**
	 * These three fields are read without null checks on context or request, so all must be set
	 * before Volley delivers a reply.
	 */
	Context context;
	StringRequest request;
	StringCallBackListener callback;
	
	@Override
	public void onResponse(Object response)
	{
		// Volley hands over an Object here; anything that is not a String fails this cast with
		// ClassCastException.
		handleResponse((String) response);
	}
	
	public void handleResponse(final String response) {
			
	   final JSONObject jJsonObject = request.getJJsonObject(response, new JSONObject());
	   request.setResult(jJsonObject);
	   // The success flag is read from the result that setResult just stored, so the two calls
	   // must stay in this order.
	   if(request.result.success) {
		   request.setResponseData(context, jJsonObject);
		   
			// doInBackground runs setResponseData off the main thread; onPostExecute then runs on
			// the main thread, where the listener callbacks are delivered.
			new AsyncTask<JSONObject, Void, Void>() {
				@Override
				protected Void doInBackground(JSONObject... params) {
					return saveResponseInBackground(params);
				}
				
				protected Void saveResponseInBackground(JSONObject... params) {
					request.setResponseData(context, params[0]);
					return null;
				}
				
				@Override
				protected void onPostExecute(Void result) {
					finishTask(result);
				}
				
				protected void finishTask(Void result) {
					super.onPostExecute(result);
					// Notify completion shortly after the result has been delivered.
					request.handler.postDelayed(new Runnable(){
						@Override
						public void run() {
							if(callback != null) {
								callback.onFinish();
							}
						}}, 200);
					if(callback != null) {
							callback.onResponse(request, response);
							callback.onSuccess(request);
					}
				}	
				
			}.execute(jJsonObject);
		}
		else {
			// Same ordering on failure: onFailure runs at once, and onFinish follows 200 ms later.
			request.handler.postDelayed(new Runnable(){
				@Override
				public void run() {
					if(callback != null) {
						callback.onFinish();
					}
				}}, 200);
			
			if(callback != null) {
				callback.onFailure(request);	
			}
		}
	}
	
}
