/*
 * Callback receiving the recorder's volume level; zero signals that recording stopped.
 */
package net.calrizo.randomchat.android.lib.audio

interface AudioVolumeVisualizer {
    fun onReceiveAudioVolume(volume: Int)
}
