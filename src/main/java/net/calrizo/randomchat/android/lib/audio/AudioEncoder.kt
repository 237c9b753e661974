/*
 * Encodes raw audio chunks to AAC with an Android MediaCodec encoder and saves the result as an
 * MP4 file. The constructor creates both files, opens a buffered stream on a timestamped temporary
 * .aac file and starts the codec. Each offerEncoder call queues one chunk and drains any ready
 * frames into that stream, each prefixed with a 7-byte ADTS header. close stops the codec and
 * flushes the stream; convertMp4File then wraps the temp file's frames into an MP4 at the final
 * path, seeing only bytes already flushed.
 */
package net.calrizo.randomchat.android.lib.audio

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.util.Log
import com.coremedia.iso.boxes.Container
import com.googlecode.mp4parser.DataSource
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * file is the final MP4 destination; tempFilePath is the directory for the intermediate ADTS
 * stream.
 */
class AudioEncoder(file: File, tempFilePath:String) {
    private val mFile: File = file
    private val mTempFile: File
    private val mediaType = "audio/mp4a-latm" //Mime_type
    private val mediaCodec: MediaCodec
    /**
     * Its null initializer runs before the init block, so the stream assigned there is kept.
     */
    private var outputStream: BufferedOutputStream? = null
    fun getFilePath(): String? {
        return mFile.absolutePath
    }

    fun close() {
        try {
            mediaCodec.stop()
            mediaCodec.release()
            outputStream?.flush()
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Synchronized so chunks from several threads are queued and drained one at a time, keeping
     * frames whole in the stream.
     */
    @Synchronized
    fun offerEncoder(input: ByteArray) {
        Log.e("AudioEncoder", input.size.toString()+" is coming")
        try {
            var inputBuffers = mediaCodec.inputBuffers
            var outputBuffers = mediaCodec.outputBuffers
            // A negative timeout waits until an input buffer is free, so a busy encoder blocks the
            // caller here.
            val inputBufferIndex = mediaCodec.dequeueInputBuffer(-1)
            if (inputBufferIndex >= 0) {
                val inputBuffer = inputBuffers[inputBufferIndex]
                inputBuffer.clear()
                inputBuffer.put(input)
                mediaCodec.queueInputBuffer(inputBufferIndex, 0, input.size, 0, 0)
            }
            var bufferInfo = MediaCodec.BufferInfo()
            // With a zero timeout only ready output is drained; negative results such as try-again
            // or format-changed end the loop, and the remaining frames come out on later calls.
            var outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
            while (outputBufferIndex >= 0) {
                val outBitsSize = bufferInfo.size
                // Example: a 200-byte encoded frame gives a 207-byte packet, with the header in
                // bytes 0 to 6 and the frame copied from index 7.
                val outPacketSize = outBitsSize + 7 // 7 is ADTS size
                val outputBuffer = outputBuffers[outputBufferIndex]
                outputBuffer.position(bufferInfo.offset)
                outputBuffer.limit(bufferInfo.offset + outBitsSize)
                val outData = ByteArray(outPacketSize)
                addADTStoPacket(outData, outPacketSize)
                outputBuffer[outData, 7, outBitsSize]
                outputBuffer.position(bufferInfo.offset)
                outputStream!!.write(outData, 0, outData.size)
                Log.e("AudioEncoder", outData.size.toString() + " bytes written")
                mediaCodec.releaseOutputBuffer(outputBufferIndex, false)
                outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Reads every ADTS frame of the temp file into one AAC track and writes an MP4 to mFile,
     * replacing its contents.
     */
    @Throws(IOException::class)
    fun convertMp4File() {
        val aacEs: DataSource = FileDataSourceImpl(mTempFile)
        try {
            val audioTrack2: AACTrackImpl = AACTrackImpl(aacEs)
            audioTrack2.sampleDurations
            val audioMovie = Movie()
            audioMovie.addTrack(audioTrack2 as Track)
            val container: Container = DefaultMp4Builder().build(audioMovie)
            val fos = FileOutputStream(mFile)
            val fc = fos.channel
            // The nested finally blocks close the output channel and stream, then the data source,
            // even when building or writing throws.
            try {
                container.writeContainer(fc)
            } finally {
                fc.close()
                fos.close()
            }
        } finally {
            aacEs.close()
        }
    }


    /**
     * packetLen must include the 7 header bytes; its value is split across bytes 3 to 5 as the
     * bits above 11, the middle 8 bits and the low 3 bits.
     */
    private fun addADTStoPacket(packet: ByteArray, packetLen: Int) {
        val profile = 2 // AAC LC
        val freqIdx = 4 // 4: 44100Hz
        val chanCfg = 1 // mono

        // fill in ADTS data
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF9.toByte()
        packet[2] = (((profile - 1) shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        // For packetLen 207: byte 3 gets 207 shr 11 = 0, byte 4 gets 207 shr 3 = 25, and byte 5
        // gets (207 and 7) shl 5 = 224 plus 0x1F = 255.
        packet[3] = (((chanCfg and 3) shl 6) + (packetLen shr 11)).toByte()
        packet[4] = ((packetLen and 0x7FF) shr 3).toByte()
        packet[5] = (((packetLen and 7) shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }

    companion object {
        //AAC Format
        private val sampleRateArray = intArrayOf(8000, 11025, 22050, 44100, 48000, 16000)
        private val bitrateArray = intArrayOf(64000, 128000)
        /**
         * Index 3 selects 44100, matching freqIdx in the ADTS header; bitrateIndex 0 selects
         * 64000.
         */
        private val sampleRateIndex = 3
        private val bitrateIndex = 0
    }

    init {
        // The timestamp gives each encoder its own temp file, which is created even if opening the
        // stream then fails.
        mTempFile = File(tempFilePath, "tmp_" + System.currentTimeMillis()+".aac")
        touch(mTempFile)
        touch(mFile)
        try {
            outputStream = BufferedOutputStream(FileOutputStream(mTempFile))
            Log.e("AudioEncoder", "outputStream initialized")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A channel count of 1 gives mono, matching chanCfg in the header; the codec must be
        // configured and started before any offerEncoder call.
        mediaCodec = MediaCodec.createEncoderByType(mediaType)
        val mediaFormat: MediaFormat =
            MediaFormat.createAudioFormat(
                mediaType,
                sampleRateArray[sampleRateIndex],
                1
            )
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrateArray[bitrateIndex])
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        mediaCodec.start()
    }

    /**
     * Creates an empty file if it is missing; an IOException is only logged, leaving the file
     * absent.
     */
    private fun touch(f: File){
        try{
            if(!f.exists()) f.createNewFile()
        } catch (e: IOException){
            e.printStackTrace()
        }
    }

}
