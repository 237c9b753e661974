/*
 * Builds one app-wide RequestQueue, bitmap cache and ImageLoader, each on its first request. All
 * three are created from the application context, so no Activity passed in is kept alive by these
 * static fields.
 */
package com.cyririx.volleyhelper;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 *	App 전체 Request Queue Instance 생성
 */
public class VolleyHelper {

	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;
	private static LruBitmapCache bitmapCache;
	
	public static RequestQueue getRequestQueue(Context context){
		if(requestQueue == null){
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}
	
	public static ImageLoader getImageLoader(Context context) {
		if(imageLoader == null) {
			// The loader reuses the shared queue and cache, creating them here first if needed.
			imageLoader = new ImageLoader(getRequestQueue(context), getBitmapCache(context));
		}
		return imageLoader;
	}
	
	public static LruBitmapCache getBitmapCache(Context context) {
		if(bitmapCache == null) {
			bitmapCache = new LruBitmapCache(context.getApplicationContext(), true);
		}
		return bitmapCache;
	}
	
}
