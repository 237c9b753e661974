/*
 * Represents a voice clip message. The clip file's bytes travel in data, while path, point, second
 * and isLoadFinish are plain fields that Gson serializes with the message. Gson skips the
 * @Transient fields (pause and play flags, playSec, isPurchased, the MediaPlayer and its Job), so
 * they stay local to the device. Every assignment to a Bindable setter notifies data binding.
 * preparePlayer does its work only after a MediaPlayer has been assigned to mediaPlayer.
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.media.MediaPlayer
import androidx.databinding.Bindable
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Job
import net.calrizo.randomchat.android.model.GlobalInfo

class Audio : Message {

    @get:Bindable
    var second: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(15)
        }

    @get:Bindable
    var isLoadFinish: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @Transient
    @get:Bindable
    var isPause: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }

    @Transient
    @get:Bindable
    var isPlaying: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    @Transient
    @get:Bindable
    var playSec: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }
    @Transient
    var isPurchased: Boolean = false

    var path: String? = null
    var point: Int = 0

    @Transient
    var mediaPlayer: MediaPlayer? = null

    @Transient
    var playingJob: Job? = null

    /**
     * Points the player at the file and prepares it, which blocks until the file is ready. A file
     * the player can't read releases it and leaves this audio stopped, and false comes back.
     */
    fun preparePlayer(file: File): Boolean {
        try {
            mediaPlayer?.setDataSource(file.absolutePath)
            mediaPlayer?.setVolume(1f, 1f)
            mediaPlayer?.prepare()
            return true
        } catch (e: Exception) {
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
            isPause = false
            return false
        }
    }

    val filename: String
        get() {
            // Takes everything after the last slash: "a/b/c.m4a" gives index 3 + 1 = 4 and returns
            // "c.m4a". A path without a slash gives -1 + 1 = 0 and returns the whole path, and a
            // null path throws.
            val fileIndex = path!!.lastIndexOf("/") + 1
            return path!!.substring(fileIndex)
        }

    constructor(msg: Message) : super(msg) {
        // Round-trips the incoming message through JSON to read the audio fields it carries;
        // transient fields never appear there, so playback state starts fresh.
        val other = Gson().fromJson(msg.toJson(), Audio::class.java)
        this.path = other.path
        this.second = other.second
        this.isLoadFinish = other.isLoadFinish
        this.point = other.point
    }

    constructor(audioFile: File, path: String, point: Int, second: Int) : super(
        "audio",
        GlobalInfo.mySocketUserId.orEmpty(),
        PLATFORM_ANDROID
    ) {
        this.path = path
        this.point = point
        this.second = second

        setDataFromFile(audioFile)
    }

    private fun setDataFromFile(file: File) {
        data = file.readBytes()
    }
}
