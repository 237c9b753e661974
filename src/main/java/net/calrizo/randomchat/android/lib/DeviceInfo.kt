/*
 * Gathers identifiers and hardware details of the running device once, in the constructor, and
 * keeps them in public fields. getInstance builds that object on its first call and returns the
 * same one afterwards. Two static helpers read the display's pixel width and height from the given
 * context's resources.
 */
package net.calrizo.randomchat.android.lib

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

class DeviceInfo private constructor(context: Context) {

	// 이용자 id
	var iid: String? = null
	// 폰번호
	var phonNumber: String? = null
	// 제조사
	var manufacturer: String? = null
	// 모델
	var model: String? = null
	// android id
	var aid: String? = null
	// 단말기 고유의 값
	var sid: String? = null
	// 운영체제 버전
	var osv: Int = 0

	init {
		osv = Build.VERSION.SDK_INT

		// 단말기 고유 코드, 안드로이드 버전별로 구분하여 값이온다.
		val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		// On API 26 and up the IMEI is read. A SecurityException, such as from a missing
		// phone-state permission, is treated like a null IMEI, so iid falls back to the Android
		// ID.
		if (Build.VERSION.SDK_INT >= 26) {
			val imei = try { telephonyManager.imei } catch (e: SecurityException) { null }
			if (imei != null)
				iid = imei
			else
				iid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		} else {
			if (telephonyManager.deviceId != null)
				iid = telephonyManager.deviceId
			else
				iid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		}
		// android id
		aid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		manufacturer = Build.MANUFACTURER
		model = Build.MODEL

		// The phone number is read only when the same identifier lookup as above returns non-null.
		// Otherwise phonNumber stays null until the check below.
		if (Build.VERSION.SDK_INT >= 26) {
			try {
				if (telephonyManager.imei != null) {
					if(telephonyManager.line1Number != null)
						phonNumber = telephonyManager.line1Number
				}
			} catch (e: SecurityException) {
				// 권한이 없으면 번호는 빈 값으로 둔다.
			}
		} else {
			if (telephonyManager.deviceId != null) {
				if(telephonyManager.line1Number != null)
					phonNumber = telephonyManager.line1Number
			}
		}

		// Null or empty becomes empty, so the non-null assertion below cannot fail. For example,
		// "+821012345678" becomes "01012345678" after the replace.
		if(phonNumber.isNullOrEmpty()){
			phonNumber = ""
		}

		// +82를 0으로 바꿔 로컬 번호로 만든다.
		phonNumber = phonNumber!!.replace("+82", "0")

		// 시리얼코드
		try{
			// SERIAL is a static field, so the receiver passed to get is ignored.
			val c = Build::class.java
			sid = c.getField("SERIAL").get("") as String
		}catch (e:Exception){
			// error 가 되면 null로 기본값이 지정된다.
		}
	}

	companion object {

		private var data: DeviceInfo? = null

		//--------------------------------------------------------------------
		// Method
		//--------------------------------------------------------------------
		@JvmStatic
		fun getInstance(context: Context): DeviceInfo {
			// Only the first context passed is used. Later calls return the cached object, even
			// when given a different context.
			if (data == null)
				DeviceInfo.data = DeviceInfo(context)
			return data as DeviceInfo
		}

		/**
		 * Returns the display metrics' width and height in pixels, the same values
		 * getDeviceResolution returns.
		 */
		@JvmStatic
		fun getDeviceSize(context: Context): Point {
			val resource: Resources = context.resources
			val metrics = resource.displayMetrics
			return Point(metrics.widthPixels, metrics.heightPixels)
		}

		/**
		 * 디바이스 해상도 가져오기
		 */
		@JvmStatic
		fun getDeviceResolution(context: Context): Point {
			val resource: Resources = context.resources
			val dm = resource.displayMetrics
			return Point(dm.widthPixels, dm.heightPixels)
		}

	}

}
