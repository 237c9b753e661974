/*
 * Tells whether a timed charge event is on now and how long until it ends, comparing only time of
 * day against the clock.
 */
package net.calrizo.randomchat.android.model

import java.text.SimpleDateFormat
import java.util.Date

class DirectChargeSetting(
    val usage: String = "Y", //이벤트 활성, 비활성 설정
    val type: Int = 0, //이벤트 종류 (0 : 없음)
    val start_time: String = "", //이벤트 시작시간 (HH:mm:ss.SSS)
    val end_time: String = "" //이벤트 종료시간 (HH:mm:ss.SSS)
) {
    //1. usage, type 설정값 체크
    //2. 현재 시간과 시작, 종료시간 비교하여 이벤트 체크
    fun isEventAvailableNow(): Boolean {
        if (usage == "N" || type == 0) return false

        val sdf = SimpleDateFormat("HH:mm:ss.SSS")
        val startTime = sdf.parse(start_time)
        val endTime = sdf.parse(end_time)

        val sdf2 = SimpleDateFormat("HHmmss")
        // Reformatting as HHmmss turns each time into a comparable number, so 09:00:00.000 becomes
        // 90000.
        val startTimeLong = sdf2.format(startTime)
        val endTimeLong = sdf2.format(endTime)
        val currentTimeLong = sdf2.format(Date()).toLong()

        // Both bounds are exclusive: the exact start or end second returns false.
        if ((currentTimeLong > startTimeLong.toLong()) && (currentTimeLong < endTimeLong.toLong())) {
            return true
        }

        return false
    }

    fun getTimeSpanToEnd(): String {
        val sdf = SimpleDateFormat("HH:mm:ss.SSS")
        val endTime = sdf.parse(end_time)
        // Reparsing the formatted clock puts it on endTime's base date, so 16:29:30 against
        // 18:00:00 gives 5430 seconds, or 01:30:30.
        val currentTime = sdf.parse(sdf.format(Date()))

        var diffSec: Long = (endTime.time - (currentTime.time)) / 1000
        var hours = diffSec / 60 / 60
        var minutes = diffSec / 60 % 60
        var seconds = diffSec % 60
        return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
    }
}
