/*
 * Carries one frame's head and body bytes. Lengths come from the array sizes, with null counting
 * as zero. toBuff builds the same big-endian layout as TCPClientEncoder.
 */
package net.calrizo.randomchat.android.service.tcp

import java.nio.ByteBuffer

class TCPPacket @JvmOverloads constructor(
    val headBuff: ByteArray?,
    val bodyBuff: ByteArray? = null
) {

    val headLength: Int
        get() = headBuff?.size ?: 0
    val bodyLength: Int
        get() = bodyBuff?.size ?: 0

    fun toBuff(): ByteArray {
        val byteBuffer = ByteBuffer.allocate(8 + this.headLength + this.bodyLength)
        byteBuffer.putInt(this.headLength)
        byteBuffer.putInt(this.bodyLength)
        // headBuff must be non-null here, even though headLength treats null as 0.
        byteBuffer.put(this.headBuff!!)
        this.bodyBuff?.let { byteBuffer.put(it) }
        return byteBuffer.array()
    }
}
