/*
 * Records 16-bit mono microphone audio at 44100 Hz on a background coroutine and hands each PCM
 * buffer to an AudioEncoder that writes an .mp4 file. Each buffer also yields a volume level that
 * goes to registered AudioVolumeVisualizer listeners on the main thread. recordAudio starts the
 * loop, pauseRecord and resumRecord toggle the volatile recordState, and stopRecord or cancel set
 * it to IDLE, which ends the loop. The loop and stopRecord share the AudioRecord and the encoder,
 * and both touch them only inside blocks synchronized on this instance.
 */
package net.calrizo.randomchat.android.lib.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioRecorder {

    private val RECORDING_SAMPLE_RATE = 44100

    private var startTime = 0L
    /**
     * Paused time, added in 100 ms steps by the recording loop and subtracted from the elapsed
     * time in stopRecord.
     */
    private var pauseTimeMillis = 0L

    /**
     * Length of the last stopped recording in tenths of a second.
     */
    private var recTime = 0

    internal var mAudioRecord: AudioRecord? = null
    internal var audioEncoder: AudioEncoder? = null
    internal var mBufSize = 0
    private var mFilePath: String? = ""
    /**
     * Written from the caller's thread and polled by the coroutine loop; volatile so the loop sees
     * each change.
     */
    @Volatile
    internal var recordState = RecordState.IDLE

    internal var visualizerList: MutableList<AudioVolumeVisualizer> = ArrayList()

    fun addVisualizerListener(listener: AudioVolumeVisualizer) {
        visualizerList.add(listener)
    }

    @SuppressLint("MissingPermission")
    fun recordAudio(fileName: String, dirPath: String) {
        try {
            var name = fileName

            // filename을 입력 안한경우, 시간값 넣음
            if (name.isEmpty()) {
                name = System.currentTimeMillis().toString()
            }

            // 파일생성 디렉토리 없는경우 생성
            val baseFolder = File(dirPath)
            if (!baseFolder.exists()) {
                if (!baseFolder.mkdir()) return
            }

            Thread { }.start()

            startTime = System.currentTimeMillis()
            // The state is set before the launch, so a stop that arrives before the coroutine
            // takes the lock sets IDLE, and the check inside makes the coroutine return without
            // opening the microphone.
            recordState = RecordState.RECORDING

            GlobalScope.launch {

                synchronized(this@AudioRecorder) {
                    if (recordState == RecordState.IDLE) return@launch
                    audioEncoder = AudioEncoder(File(baseFolder, "$name.mp4"), dirPath)
                    mFilePath = audioEncoder?.getFilePath()

                    val bufSize = AudioRecord.getMinBufferSize(
                        RECORDING_SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT
                    )

                    // An existing recorder is reused; stopRecord and cancel null it, so the next
                    // recording builds a fresh one.
                    if (mAudioRecord == null) {
                        mAudioRecord = AudioRecord(
                            MediaRecorder.AudioSource.MIC,
                            RECORDING_SAMPLE_RATE,
                            AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            bufSize
                        )
                    }

                    // mBufSize changes only when the recorder initialized; otherwise it keeps its
                    // previous value, 0 before the first success.
                    if (mAudioRecord!!.state == AudioRecord.STATE_INITIALIZED) {
                        mBufSize = bufSize
                    }
                    mAudioRecord?.startRecording()

                    startTime = System.currentTimeMillis()
                }

                val pcmData = ByteArray(mBufSize)
                var totalCount = 0
                // Runs until stopRecord or cancel sets IDLE; while paused it only sleeps in 100 ms
                // polls.
                while (recordState != RecordState.IDLE) {
                    if (recordState == RecordState.PAUSE) {
                        delay(100)
                        pauseTimeMillis += 100
                        continue
                    }
                    // Reading and encoding under the lock means stopRecord cannot release the
                    // recorder mid-read; once the recorder is null the block yields -1.
                    val r = synchronized(this@AudioRecorder) {
                        val rec = mAudioRecord ?: return@synchronized -1
                        val n = rec.read(pcmData, 0, mBufSize)
                        audioEncoder?.offerEncoder(pcmData)
                        n
                    }

                    // Bytes are read as little-endian 16-bit samples, so a 3584-byte buffer gives
                    // 1792 shorts.
                    val shortData = ShortArray(pcmData.size / 2)
                    ByteBuffer.wrap(pcmData).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shortData)
                    totalCount += r
                    var sumLevel = 0.0

                    for (i in shortData.indices) {
                        sumLevel += (shortData[i] * shortData[i]).toDouble()
                    }

                    if (r > 0) {
                        // The sum of squares is divided by r, the byte count from read. For
                        // example, 1792 samples of 100 with r = 3584 give 17,920,000 / 3584 =
                        // 5000, whose square root truncates to 70.
                        val amplitude = ((sqrt(sumLevel / r))).toInt()
                        Log.d("Audio Volume", "Volume = $amplitude")

                        // Listeners are always called on the main thread, whatever thread the loop
                        // runs on.
                        GlobalScope.launch(Dispatchers.Main) {
                            for (listener in visualizerList) {
                                listener.onReceiveAudioVolume(amplitude)
                            }
                        }
                    }
                }

                try {
                    mAudioRecord?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // These resets run on the caller's thread as soon as the coroutine is launched, not
            // when recording ends.
            pauseTimeMillis = 0
            recTime = 0
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun pauseRecord() {
        recordState = RecordState.PAUSE
    }

    fun resumRecord() {
        recordState = RecordState.RECORDING
    }

    fun stopRecord(): Int {
        try {

            if (recordState == RecordState.RECORDING || recordState == RecordState.PAUSE) {
                // For example, 5300 ms elapsed with 300 ms paused gives (5300 - 300) / 100 = 50.
                recTime = ((System.currentTimeMillis() - startTime - pauseTimeMillis) / 100).toInt()
                recordState = RecordState.IDLE

                // Taking the lock waits for any read the loop is in the middle of.
                synchronized(this) {
                    mAudioRecord?.stop()
                    mAudioRecord?.release()
                    mAudioRecord = null

                    audioEncoder?.close()
                    // The encoder is closed before conversion, then dropped so the next
                    // recordAudio creates a new one.
                    audioEncoder?.convertMp4File()
                    audioEncoder = null
                }

                // The final 0 reaches listeners on the caller's thread, not via the main
                // dispatcher.
                for (listener in visualizerList) {
                    listener.onReceiveAudioVolume(0)
                }

                return recTime
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the state is forced to IDLE and any partial output file is deleted.
            recordState = RecordState.IDLE
            mFilePath?.let {
                val file = File(it)
                if (file.exists()) {
                    file.delete()
                }
            }
        }

        // Returned when nothing was recording or stopping threw.
        return 0
    }

    fun cancel() {
        recTime = 0
        startTime = 0
        pauseTimeMillis = 0

        if (recordState == RecordState.RECORDING || recordState == RecordState.PAUSE) {
            // A RECORDING or PAUSE state goes through stopRecord here. The file is deleted only when a
            // positive duration came back.
            if (stopRecord() > 0) {
                mFilePath?.let {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }

        }

        recordState = RecordState.IDLE

        // Releases a recorder left over even when no recording was active.
        mAudioRecord?.stop()
        mAudioRecord?.release()
        mAudioRecord = null
    }

    fun isRecording(): Boolean = recordState != RecordState.IDLE

    /**
     * Returns an empty string when no path is set or the file is gone.
     */
    fun getFilePath(): String {
        mFilePath?.let {
            if (File(it).exists()) {
                return mFilePath!!
            }
        }
        return ""
    }

    fun getRecordTime(): Int {
        mFilePath?.let {
            if (File(it).exists()) {
                return recTime
            }
        }
        return 0
    }

    enum class RecordState {
        IDLE,
        RECORDING,
        PAUSE
    }

}
