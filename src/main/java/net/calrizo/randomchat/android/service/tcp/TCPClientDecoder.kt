/*
 * Splits the inbound stream into TCPPacket frames laid out as a 4-byte head length, a 4-byte body
 * length, the head bytes and the body bytes, with the integers read big-endian. The decoder keeps
 * state between calls: once the 8-byte prefix is read, the lengths stay stored while the decoder
 * waits for the rest of the frame, so the prefix is not read again. This is the inverse of
 * TCPClientEncoder and TCPPacket.toBuff.
 */
package net.calrizo.randomchat.android.service.tcp

import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder
import io.netty.handler.codec.CorruptedFrameException

class TCPClientDecoder : ByteToMessageDecoder() {

    /**
     * Lengths from the last prefix, kept until that frame's bytes have all arrived.
     */
    private var headLength = 0
    private var bodyLength = 0
    private var isDataSizeReadFinish = false

    override fun decode(
        ctx: ChannelHandlerContext?,
        input: ByteBuf?,
        out: MutableList<Any>?
    ) {
        if (ctx == null || input == null) {
            return
        }

        if (!isDataSizeReadFinish) {
            // 헤더와 바디 길이(각 4바이트)를 읽을 수 있을 때까지 기다린다.
            if (input.readableBytes() < 8) {
                return
            }

            val readHeadLength = input.readInt()
            val readBodyLength = input.readInt()

            // Rejects lengths whose sum would overflow packetSize, e.g. head=2147483647 and
            // body=1. The exception reaches TCPClientHandler.exceptionCaught, which closes the
            // channel.
            if (readHeadLength < 0 || readBodyLength < 0 ||
                readHeadLength.toLong() + readBodyLength.toLong() > Int.MAX_VALUE
            ) {
                input.skipBytes(input.readableBytes())
                throw CorruptedFrameException(
                    "invalid packet length: head=$readHeadLength, body=$readBodyLength"
                )
            }

            headLength = readHeadLength
            bodyLength = readBodyLength

            isDataSizeReadFinish = true
        }

        // byte 단위로 읽고, 이 과정은 실제적으로 데이터를 읽을때만 처리된다.
        val totalReadableSize = input.readableBytes()
        val packetSize = this.headLength + this.bodyLength
        // With head=10 and body=20, 25 readable bytes return here; a later call with 30 or more
        // reuses the stored lengths.
        if (totalReadableSize < packetSize) {
            return
        }

        // A zero length gives an empty array, not null.
        val headBuff = ByteArray(this.headLength).also { input.readBytes(it) }
        val bodyBuff = ByteArray(this.bodyLength).also { input.readBytes(it) }

        // Resetting makes the next call read a fresh prefix.
        headLength = 0
        bodyLength = 0
        isDataSizeReadFinish = false
        out?.add(TCPPacket(headBuff, bodyBuff))
    }
}
