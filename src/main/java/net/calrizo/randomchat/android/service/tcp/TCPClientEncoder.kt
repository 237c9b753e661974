/*
 * Writes each outgoing TCPPacket in the same length-prefixed frame the decoder reads. Any other
 * message type fails the cast.
 */
package net.calrizo.randomchat.android.service.tcp

import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelOutboundHandlerAdapter
import io.netty.channel.ChannelPromise

class TCPClientEncoder : ChannelOutboundHandlerAdapter() {

    override fun write(ctx: ChannelHandlerContext?, msg: Any?, promise: ChannelPromise?) {
        val packet = msg as TCPPacket
        // Sized exactly for the 8-byte prefix plus the payload.
        val output = ctx?.alloc()?.buffer(packet.headLength + 8 + packet.bodyLength)
        output?.writeInt(packet.headLength)
        output?.writeInt(packet.bodyLength)
        output?.writeBytes(packet.headBuff)

        if (packet.bodyLength > 0) {
            output?.writeBytes(packet.bodyBuff)
        }

        // Passing the promise lets the caller's write future complete with this buffer's write.
        ctx?.write(output, promise)
    }

}
