package net.calrizo.randomchat.android.lib

import android.content.Context
import java.io.File
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.service.tcp.message.Message
import org.json.JSONObject

/**
 * Small file cache in the app's cache directory, one file per key. Each entry is a JSON object
 * {"message": the message as text, "removable": ...} on its own line.
 */
object FileCacheHelper {
    // Past this many entries the oldest removable one is dropped.
    private const val MAX_ENTRIES = 1000

    private fun file(context: Context, key: String) = File(context.cacheDir, "$key.cache")

    fun add(context: Context, key: String, message: Message, removable: Boolean) {
        val entry = JSONObject()
                .put("message", CommonUtil.message2String(message, context))
                .put("removable", removable)
        val f = file(context, key)
        val lines = if (f.exists()) f.readLines().toMutableList() else mutableListOf()
        lines.add(entry.toString())
        if (lines.size > MAX_ENTRIES) {
            val oldest = lines.indexOfFirst { JSONObject(it).optBoolean("removable") }
            if (oldest >= 0) lines.removeAt(oldest)
        }
        f.writeText(lines.joinToString("\n"))
    }

    /**
     * The entries joined by commas (wrap in [...] to read them as a JSON array), or null when the
     * key holds nothing.
     */
    fun fetch(context: Context, key: String): Any? {
        val f = file(context, key)
        return if (f.exists()) f.readLines().joinToString(",") else null
    }

    fun remove(context: Context, key: String) {
        file(context, key).delete()
    }
}
