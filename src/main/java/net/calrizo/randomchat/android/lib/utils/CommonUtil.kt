/*
 * Holds stateless helpers for the chat app: file-system paths and cleanup, file copy, sharing
 * text, device and thread checks, number and date formatting, and turning a chat Message into a
 * one-line preview string. The image and audio paths are both built under the app's private files
 * directory, and clearCache reuses the image path to know what to delete. message2String reads the
 * user's gender setting from MyInfo and the own socket user id from GlobalInfo, so both should be
 * set before it is called.
 */
package net.calrizo.randomchat.android.lib.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.FileCacheHelper
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Print
import net.calrizo.randomchat.android.service.tcp.message.Text

class CommonUtil {
    companion object {
        @JvmStatic
        fun getImageDir(context: Context): String {
            return context.filesDir.toString() + "/images"
        }

        @JvmStatic
        fun getAudioDir(context: Context): String {
            return context.filesDir.toString() + "/audios"
        }

        @JvmStatic
        fun clearCache(context: Context) {
            // Cache entries are dropped by key first; only the image directory is deleted after
            // that, and the audio directory is left in place.
            val cacheKeys = arrayOf("xconf", "message")
            for (key in cacheKeys) {
                FileCacheHelper.remove(context, key)
            }
            val cacheImageDirs = arrayOf(getImageDir(context))
            val files = arrayListOf<File>()
            for (dir in cacheImageDirs) {
                files.add(File(dir))
            }

            for (file in files) {
                deleteRecursive(file)
            }

        }

        // Deletes the given file, or the directory and the whole tree below it
        private fun deleteRecursive(fileOrDirectory: File) {
            if (fileOrDirectory.isDirectory) {
                // list() returns names only, so each one is joined back onto the parent to get a
                // full path for the recursive call.
                val children = fileOrDirectory.list()!!
                val files = arrayListOf<File>()
                for (index in children.indices) {
                    files.add(File(fileOrDirectory, children[index]))
                }

                for (file in files) {
                    deleteRecursive(file)
                }
            }
            // Runs after the children are gone because File.delete only removes empty directories.
            fileOrDirectory.delete()
        }

        @JvmStatic
        fun copyFile(src: File, target: File): Boolean {
            // use closes both streams even when copyTo throws. Any exception yields false and may
            // leave a partly written target, since FileOutputStream truncates an existing target
            // first.
            try {

                FileInputStream(src).use { inStream ->
                    FileOutputStream(target).use { outStream ->
                        inStream.copyTo(outStream)
                    }
                }
            } catch (e: Exception) {
                return false
            }
            return true
        }


        @JvmStatic
        fun doExport(context: Context, title: String, content: String) {
            val i = Intent(Intent.ACTION_SEND)
            i.putExtra(Intent.EXTRA_EMAIL, arrayOf(""))
            i.putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.lbl_app_title) + " - " + SimpleDateFormat(
                    "yyyy.MM.dd a hh:mm", Locale("ko")
                ).format(Date())
            )
            i.putExtra(Intent.EXTRA_TEXT, content)
            i.type = "text/plain"
            // The chooser lets the user pick any app that accepts plain text; title is only the
            // chooser's heading.
            context.startActivity(Intent.createChooser(i, title))
        }

        @JvmStatic
        fun getDeviceResoution(context: Context): Point {
            val displayMetrics = context.resources.displayMetrics
            // Pixel size of the display in its current orientation, so width and height swap on
            // rotation.
            return Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

        @JvmStatic
        fun isUiThread(): Boolean {
            // Compares thread identity, not names, so only the main looper's own thread counts.
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        @JvmStatic
        fun message2String(msg: Message, context: Context): String {
            // Any type not handled below leaves this empty, so unknown message types preview as
            // "".
            var message = ""

            val sender: String? = msg.uid

            if (msg.type == "wait") {
                // Gender item 0 selects the male wording, 1 the female wording, and any other
                // value the neutral wording; the same mapping applies to wait_first and connected.
                when (MyInfo.getUsingGenderItem()) {
                    0 -> message =
                        context.getString(R.string.chat_list_txt_msg_wait_male)
                    1 -> message =
                        context.getString(R.string.chat_list_txt_msg_wait_female)
                    else -> message = context.getString(R.string.chat_list_txt_msg_wait)
                }
            }
            if (msg.type == "wait_first") {
                when (MyInfo.getUsingGenderItem()) {
                    0 -> message =
                        context.getString(R.string.chat_list_txt_msg_wait_first_male)
                    1 -> message =
                        context.getString(R.string.chat_list_txt_msg_wait_first_female)
                    else -> message = context.getString(R.string.chat_list_txt_msg_wait_first)
                }
            }
            if (msg.type == "connected") {
                when (MyInfo.getUsingGenderItem()) {
                    0 -> message =
                        context.getString(R.string.chat_list_txt_msg_connected_male)
                    1 -> message =
                        context.getString(R.string.chat_list_txt_msg_connected_female)
                    else -> message = context.getString(R.string.chat_list_txt_msg_connected)
                }
            }
            if (msg.type == "disconnected") {
                message = context.getString(R.string.chat_list_txt_msg_disconnected)
            }

            if (msg.type == "text" || msg.type == "image" || msg.type == "safenumber" || msg.type == "print") {
                val data = Print(msg)

                val who: String
                if (sender == GlobalInfo.mySocketUserId) {
                    who = context.getString(R.string.chat_list_txt_you)
                } else {
                    who = context.getString(R.string.chat_list_txt_stranger)
                }

                // The photo label is the default for all four content types and is overwritten
                // below, so "image", and "print" with no uid, keep it.
                message = who + ": [" + context.getString(R.string.chat_list_btn_menu_photo) + "]"

                if (msg.type == "safenumber") {
                    message = who + ": [" + context.getString(R.string.chat_list_btn_menu_safe_number) + "]"
                }

                if (msg.type == "text") {
                    val t = Text(msg)
                    message = who + ": " + t.body.text
                }

                // A print message only shows its own text when its uid is present; otherwise the
                // photo label set above stays.
                if (msg.type == "print" && !data.uid.isNullOrEmpty()) {
                    message = who + ": " + data.text
                }
            }// 메시지
            return message
        }

        @JvmStatic
        fun isApplicationRunningBackground(context: Context): Boolean {
            val am: ActivityManager

            am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // True when any running task's top activity belongs to this app's package, asking for
            // as many tasks as there are running processes.
            val taskInfo = am.getRunningTasks(am.runningAppProcesses.size)
            return taskInfo.any { it.topActivity!!.packageName == context.packageName }
        }

        @JvmStatic
        fun getDecimalString(p_nNumber: Int): String {
            // Uses the default locale's grouping, e.g. 1234567 becomes "1,234,567" in an English
            // locale.
            return NumberFormat.getNumberInstance().format(p_nNumber.toLong())
        }

        //ex) 2017-12-21T04:09:12
        @JvmStatic
        fun getDateFromDateTime(datetime: String, split: String): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // The input is read as UTC; a string that fails to parse is returned unchanged.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            var dstr: String = datetime
            try {
                val date = formatter.parse(datetime)
                dstr = getDateTimeString(date, split)
            } catch (e: ParseException) {
            }

            return dstr
        }

        private fun getDateTimeString(date: Date, split: String): String {
            // With split "." and input 2017-12-21T04:09:12 UTC this gives "2017.12.21  13.09":
            // Seoul is nine hours ahead, the three-letter year still prints all four digits, split
            // also separates hour from minute, and two spaces sit between date and time.
            val formatter = SimpleDateFormat(String.format("yyy%sMM%sdd  HH%smm", split, split, split))
            formatter.timeZone = TimeZone.getTimeZone("Asia/Seoul")
            return formatter.format(date)
        }
    }
}
