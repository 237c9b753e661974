/*
 * App-wide constants: the server address, chat limits, gender and settings item codes, screen
 * modes, broadcast and command keys, store codes, and labels for point log codes. The REST address
 * is built from getters on each read.
 */
package net.calrizo.randomchat.android

object Const {
    const val HttpBaseUrl = "https://web.rchat.example"
    /**
     * Byte width of an int in socket data, matching the 4-byte Kotlin Int.
     */
    const val SOCKET_BYTE_OF_INT = 4
    const val MAX_AUDIO_RECORD_SEC = 60
    const val PAGE_COUNT = 60

    const val MALE = 0 // 남성
    const val FEMALE = 1 // 여성

    const val USER_STATUS_NORMAL = 0

    const val TYPE_GENDER_ITEM = 0
    const val TYPE_INTERVAL_ITEM = 1
    const val TYPE_SHOW_DISTANCE_ITEM = 2
    /**
     * There is no code 3 here. TYPE_UNKNOWN (-1) marks items outside these codes.
     */
    const val TYPE_SOUND_ITEM = 4
    const val TYPE_UNKNOWN = -1

    const val BR_POINT_CHARGE = "br_point_charge"

    val httpUrl: String
        get() = "https://web.rchat.example"

    val httpPort: String
        get() = if (BuildConfig.DEBUG) "62401" else "62401"

    // The system property rchat.http.url (e.g. http://127.0.0.1:PORT) replaces the REST server's address.
    val httpBaseUrl: String
        get() = System.getProperty("rchat.http.url") ?: "$httpUrl:$httpPort"


    const val FORCE_QUIT_ADMIN = "force_quit_command"

    const val CHAT_MODE = 121
    const val CONFIG_MODE = 122
    const val IMAGE_MODE = 123
    const val IMAGE_EDIT_MODE = 124
    const val DB_NAME = "rchat.db"
    const val NOTIFY_ID = 1

    /**
     * Maps point log codes to display labels. Codes 6 to 8 share one label, and codes such as 11,
     * 15 and 16 have no entry, so get returns null for them. Iteration order is not guaranteed.
     */
    val POINT_LOG: Map<Int, String> = object : HashMap<Int, String>() {
        init {
            put(1, "선호성별 이용권")
            put(2, "근거리 이용권")
            put(3, "거리확인 이용권")
            put(4, "인앱결제")
            put(5, "관리자")
            put(6, "무료충전")
            put(7, "무료충전")
            put(8, "무료충전")
            put(9, "출석체크")
            put(10, "애프터")
            put(12, "공유/추천")
            put(13, "신용카드결제")
            put(14, "휴대폰결제")
            put(30, "인앱결제 환불")
            put(31, "신용카드결제 취소")
            put(32, "휴대폰결제 취소")
            put(33, "기프티콘신청 취소")
            put(17, "음성듣기")
            put(18, "음성전송")
            put(19, "사진전송")
            put(20, "사진받기")
            put(21, "기프티콘신청")
        }
    }

    /**
     * Store codes compared in shareKakao to choose the market link.
     */
    const val APP_WEB = "W"
    const val APP_ONE_STORE = "O"

    //one-store
    const val ONE_STORE_APP_ID = "YOUR_ONE_STORE_APP_ID"
}
