package com.jaldarix.baselib.frame.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast管理器
 */
public class ToastManager {
	/**
	 * 短时间显示Toast
     * @param context
     * @param message
     */
	public static void showShort(Context context, String message){
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 短时间显示Toast
	 * @param context
	 * @param message
	 */
	public static void showShort(Context context, int message){
		// Here message is a string resource ID, which the context resolves to text.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
