/*
 * Stores and reads the app's user settings in the default SharedPreferences through static getter
 * and setter pairs, each pair tied to one private key constant listed at the bottom. Every setter
 * opens an editor, puts one or two values and commits with the asynchronous Editor.apply(), so a
 * later read in the same process already sees the new value while the disk write finishes in the
 * background. Every getter supplies a fixed default for an absent key. Every method that accepts a
 * nullable Context returns that same default, or writes nothing, when the Context is null.
 */
package net.calrizo.randomchat.android.lib.utils

import android.content.Context
import android.preference.PreferenceManager

class SettingUtil {
    companion object {
        fun getLanguage(context: Context): String {
            return "ko"
        }

        fun putLanguage(context: Context, cd: String) {
            // The inner apply is Kotlin's scope function, which runs the put calls on the editor
            // and returns that editor. The trailing .apply() is Editor.apply(), which commits the
            // change; without it nothing is saved.
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString(KEY_LANGUAGE, cd)
            }.apply()
        }

        @JvmStatic
        fun getLongitude(context: Context): Double {
            // Location is kept as Float, because SharedPreferences has no Double type, and is
            // widened back here. Only about seven significant digits survive, so a longitude near
            // 127 keeps roughly five decimal places. An unset key yields 0.0.
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(KEY_LONGITUDE, 0f).toDouble()
        }

        @JvmStatic
        fun getLatitude(context: Context): Double {
            // Same Float-to-Double round trip as getLongitude, with 0.0 returned when saveLocation
            // has never run.
            return PreferenceManager.getDefaultSharedPreferences(context).getFloat(KEY_LATITUDE, 0f).toDouble()
        }

        @JvmStatic
        fun saveLocation(context: Context, latitude: Double, longitude: Double) {
            // Both coordinates go into one editor and one apply(), so they are committed together.
            // The order of the two puts does not matter.
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putFloat(KEY_LONGITUDE, longitude.toFloat())
                putFloat(KEY_LATITUDE, latitude.toFloat())
            }.apply()
        }

        /**
         * 발신번호 표시를 하지 않는 경우면 true, 할것이면 false
         */
        @JvmStatic
        fun isHideOutgoingNumber(context: Context?): Boolean {
            // A null Context reports true, the same as the stored default, so the number stays
            // hidden until true is replaced by false.
            context ?: return true
            // Shares KEY_HIDE_OUTGOING_NUMBER with setHideOutgoingNumber, which is the only writer
            // of this key here.
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_HIDE_OUTGOING_NUMBER, true)
        }

        /**
         * 발신번호 표시를 하지 않을경우 true, 할것이면 false
         */
        @JvmStatic
        fun setHideOutgoingNumber(context: Context?, value: Boolean) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_HIDE_OUTGOING_NUMBER, value)
            }.apply()
        }

        /**
         * 사진첩 정보를 보여주고있는 형태에 따한 Flag를 내보낸다
         *
         * @return true:빠른보기, false:디폴트형태
         */
        @JvmStatic
        fun isPhotoQuickView(context: Context?): Boolean {
            // With no Context, or when the key has never been set, the default album display
            // (false) is reported.
            context ?: return false
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_PHOTO_QUICKVIEW, false)
        }

        /**
         * 사진첩 정보를 디스플레이하는 형태에 따한 Flag를 설정한다.
         *
         * @param value true:빠른보기, false:디폴트형태
         */
        @JvmStatic
        fun setPhotoQuickView(context: Context?, value: Boolean) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_PHOTO_QUICKVIEW, value)
            }.apply()
        }

        /**
         * 채팅창메세지를 엔터키로 전송을 사용하고 있는가 하지 않는가를 돌려준다.
         *
         * @return
         * true:엔터키로 전송을 사용중
         * false:사용하지 않는다.
         */
        @JvmStatic
        fun isUsingSendByEnterkey(context: Context?): Boolean {
            // Send-by-Enter counts as on (true) both for a null Context and for a key that was
            // never written.
            context ?: return true
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_USING_SEND_BY_ENTER_KEY, true)
        }

        /**
         * 채팅창메세지를 엔터키로 전송을 사용할것인가 하지 않을것인가를 설정한다.
         *
         * @param value true:엔터키로 전송을 사용한다.
         * | false:사용하지 않는다.
         */
        @JvmStatic
        fun setUsingSendByEnterkey(context: Context?, value: Boolean) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_USING_SEND_BY_ENTER_KEY, value)
            }.apply()
        }

        /**
         * 테마정보를 돌려준다.
         *
         * @return ""-디폴트
         */
        @JvmStatic
        fun getThemeInfo(context: Context?): String {
            context ?: return ""
            // getString is a Java platform call that can yield null, so the elvis operator turns
            // that into "", which the doc marks as the default theme.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_THEME, "") ?: ""
        }

        /**
         * 테마정보를 설정한다.
         *
         * @param theme ""-디폴트
         */
        @JvmStatic
        fun setThemeInfo(context: Context, theme: String) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString(KEY_THEME, theme)
            }.apply()
        }

        /**
         * 서버에 등록시킨 push알림용 token 값을 돌려준다.
         *
         * @return 저장된 push용 token, 널일경우 ""
         */
        @JvmStatic
        fun getPushToken(context: Context?): String {
            context ?: return ""
            // "" stands for "no token saved", both when the key is absent and when the Context is
            // null. Callers must treat "" as missing, not as a token.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_PUSH_TOKEN, "") ?: ""
        }

        /**
         * push용 token 값을 설정한다.
         *
         * @param theme 설정할 token값
         */
        @JvmStatic
        fun setPushToken(context: Context, theme: String) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString(KEY_PUSH_TOKEN, theme)
            }.apply()
        }

        /**
         * 설정된 글자크기를 돌려준다.
         */
        @JvmStatic
        fun getFontSize(context: Context?): String {
            context ?: return "0"
            // Font size is stored as a String, not a number, with "0" as the default. Callers that
            // need a number must parse it themselves.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_FONT_SIZE, "0") ?: "0"
        }

        /**
         * 글자크기를 설정한다.
         */
        @JvmStatic
        fun setFontSize(context: Context?, size: String) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString(KEY_FONT_SIZE, size)
            }.apply()
        }

        /**
         * 성별 채팅창 이동시 선택하는 성별 값을 돌려준다
         *
         * @return -1 = 값 설정안됨
         */
        @JvmStatic
        fun getGenderItem(context: Context): Int {
            // This getter takes a non-null Context, unlike setGenderItem. -1 is returned until
            // setGenderItem has stored a value, so callers can tell "never chosen" from a real
            // choice.
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_GENDER_ITEM, -1)
        }

        /**
         * 성별 채팅창 이동시 선택하는 성별 값 설정
         *
         * @param p_nGender 성별 int값
         */
        @JvmStatic
        fun setGenderItem(context: Context?, p_nGender: Int) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putInt(KEY_GENDER_ITEM, p_nGender)
            }.apply()
        }

        /**
         * 채팅창 이동간격 설정을돌려준다.
         *
         * @return -1:설정안됨
         */
        @JvmStatic
        fun getIntervalItem(context: Context): Int {
            // As with the gender item, -1 means no interval was ever saved, and the Context must
            // be non-null here.
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_INTERVAL_ITEM, -1)
        }

        /**
         * 채팅창 이동간격 설정을 설정한다.
         *
         * @param p_nValue 이동간격 설정값
         */
        @JvmStatic
        fun setIntervalItem(context: Context?, p_nValue: Int) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putInt(KEY_INTERVAL_ITEM, p_nValue)
            }.apply()
        }

        /**
         * 아이템을 구매했는가를 설정한다.
         *
         * @param flag true:구매, false:구매안함
         */
        fun setItemBoughtFlag(context: Context, flag: Boolean) {
            // This method has no @JvmStatic, so Java callers must reach it through
            // SettingUtil.Companion. The same holds for every method from here down to the end of
            // the class.
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_ITEM_BOUGHT, flag)
            }.apply()
        }

        /**
         * 아이템 구매팝업을 디스플레이할것이지 말것지를 돌려준다.
         *
         * @return true:팝업을띄운다. false:팝업을 띄우지 않는다.
         */
        fun isItemBuyPopupEnabled(context: Context): Boolean {
            // The purchase popup defaults to shown (true) until setItemBuyPopupEnabled stores
            // false.
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_ITEM_BUY_POPUP_ENABLE, true)
        }

        /**
         * 아이템 구매팝업 디스플레이 Flag값을 설정한다.
         *
         * @param flag true:팝업을 띄운다. false:팝업을 띄우지 않는다.
         */
        fun setItemBuyPopupEnabled(context: Context, flag: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_ITEM_BUY_POPUP_ENABLE, flag)
            }.apply()
        }

        /**
         * 아이템을 구매했는가를 돌려준다.
         */
        fun isItemBought(context: Context): Boolean {
            // Reads the flag written by setItemBoughtFlag. An absent key reports not bought
            // (false).
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_ITEM_BOUGHT, false)
        }

        /**
         * 자동 푸쉬보내기 여부를 설정한다.
         */
        fun setAutoPush(context: Context?, flag: Boolean) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_AUTO_PUSH, flag)
            }.apply()
        }

        /**
         * 사진수정작업을 건너뛰여 즉시발송을 설정(활성화)하는가를 설정한다.
         *
         * @param value
         * true 사진수정작업절차를 건너뛴다
         * false 사진수정작업절차를 건너뛰지 않는다.
         */
        fun setKeyMenuSkipPhotoEditProcess(
            context: Context?, value: Boolean,
        ) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_SKIP_PHOTO_EDIT_PROCESS, value)
            }.apply()
        }

        /**
         * 자동 푸쉬 보내기 여부를 돌려준다.
         */
        fun isAutoPushEnabled(context: Context?): Boolean {
            context ?: return false
            // Automatic push is off by default: false for a null Context and for an unset
            // KEY_AUTO_PUSH.
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_AUTO_PUSH, false)
        }

        /**
         * 사진수정작업을 건너뛰여 즉시발송을 설정(활성화)하는가를 돌려준다.
         */
        fun isSkipPhotoEditProcess(context: Context?): Boolean {
            context ?: return false
            // Skipping the photo-edit step is off by default. Only setKeyMenuSkipPhotoEditProcess
            // writes this key.
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(KEY_SKIP_PHOTO_EDIT_PROCESS, false)
        }

        /**
         * 리뷰 평가 여부를 돌려준다.
         */
        fun checkRateFlag(context: Context?): Boolean {
            context ?: return false
            // Reports whether the review flag was stored as true. An unset key or a null Context
            // gives false.
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_VALUE_RATE, false)
        }

        /**
         * 리뷰 평가 여부를 설정한다.
         */
        fun setRateFlag(context: Context, value: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putBoolean(KEY_VALUE_RATE, value)
            }.apply()
        }

        /**
         * 배경정보를 돌려준다.
         */
        fun getBackGroundInfo(context: Context?): String {
            context ?: return ""
            // The background value is an opaque String, returned as stored. "" means nothing was
            // saved.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_BACKGRROUND_INFO, "") ?: ""
        }

        /**
         * 배경정보를 설정한다.
         */
        fun setBackGroundInfo(context: Context?, oData: String) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString(KEY_BACKGRROUND_INFO, oData)
            }.apply()
        }

        /**
         * Returns the stored referrer path, or "" when there is no Context or setReferrerPath
         * never ran.
         */
        fun getReferrerPath(context: Context?): String {
            context ?: return ""
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_REFERRER_PATH, "") ?: ""
        }

        /**
         * Overwrites any earlier path. A null Context leaves the stored value unchanged.
         */
        fun setReferrerPath(context: Context?, path: String) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString(KEY_REFERRER_PATH, path)
            }.apply()
        }

        /**
         * Same pattern as getReferrerPath, but for the separate KEY_REFERRER_UID entry.
         */
        fun getReferrerUID(context: Context?): String {
            context ?: return ""
            return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_REFERRER_UID, "") ?: ""
        }

        /**
         * Writes the uid under KEY_REFERRER_UID. A null Context skips the write.
         */
        fun setReferrerUID(context: Context?, uid: String) {
            context ?: return
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putString(KEY_REFERRER_UID, uid)
            }.apply()
        }

        fun setTodayNoEventGuide(context: Context?) {
            context ?: return
            // Whole seconds since the epoch: integer division drops the milliseconds, matching the
            // unit that isTodayEventGuideValid compares in.
            var sec = System.currentTimeMillis() / 1000
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                putLong(KEY_TODAY_NO_EVENT_GUIDE, sec)
            }.apply()
        }

        /**
         * 마지막으로 안내를 끈 시점부터 하루(86400초)가 지났으면 true
         */
        fun isTodayEventGuideValid(context: Context?): Boolean {
            context ?: return false
            // 0 is used when the guide was never turned off. Since 0 + 86400 is far below any
            // current epoch second, the check below then returns true.
            val timeStamp = PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_TODAY_NO_EVENT_GUIDE, 0)
            val curTime = System.currentTimeMillis() / 1000
            // This tests a rolling 24 hours, not a calendar day. For example, with a stored
            // 5000000 it stays false at 5086399 and turns true at 5086400.
            return timeStamp + 86400 <= curTime
        }

        /**
         * These strings are the names already persisted on devices. Changing one makes its getter
         * read a missing key and fall back to the default, dropping saved values.
         */
        private const val KEY_LANGUAGE = "menu_language"
        private const val KEY_LONGITUDE = "longitude"
        private const val KEY_LATITUDE = "latitude"
        private const val KEY_HIDE_OUTGOING_NUMBER = "menu_hide_outgoing_number"
        private const val KEY_PHOTO_QUICKVIEW = "menu_using_photo_quick_view"
        private const val KEY_USING_SEND_BY_ENTER_KEY = "menu_using_send_by_enter_key"
        private const val KEY_THEME = "menu_theme"
        /**
         * Used only by getPushToken and setPushToken.
         */
        private const val KEY_PUSH_TOKEN = "app_push_token"
        private const val KEY_FONT_SIZE = "menu_font_size"
        private const val KEY_GENDER_ITEM = "gender_item"
        private const val KEY_INTERVAL_ITEM = "interval_item"
        private const val KEY_ITEM_BOUGHT = "item_bought"
        private const val KEY_ITEM_BUY_POPUP_ENABLE = "item_buy_popup_enabled"
        private const val KEY_AUTO_PUSH = "auto_push"
        private const val KEY_SKIP_PHOTO_EDIT_PROCESS = "menu_skip_photo_edit_process"
        private const val KEY_VALUE_RATE = "app_review_rate"
        private const val KEY_BACKGRROUND_INFO = "menu_background"
        private const val KEY_REFERRER_PATH = "referrer_path"
        private const val KEY_REFERRER_UID = "referrer_uid"
        /**
         * Holds the epoch-seconds timestamp written by setTodayNoEventGuide. Its Long type must
         * match the getLong call in isTodayEventGuideValid.
         */
        private const val KEY_TODAY_NO_EVENT_GUIDE = "today_no_event_guide"
    }
}
