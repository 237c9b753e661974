/*
 * Sits last in the inbound pipeline and forwards channel activation, decoded packets, deactivation
 * and errors to the client's listener.
 */
package net.calrizo.randomchat.android.service.tcp

import com.google.gson.JsonSyntaxException

import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

class TCPClientHandler(private val tcpClient: TCPClient) : ChannelInboundHandlerAdapter() {

    override fun channelActive(ctx: ChannelHandlerContext) {
        tcpClient.listener.channelActive(ctx)
    }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        // Messages other than TCPPacket are dropped. JsonSyntaxException from the listener is
        // swallowed, so a malformed payload keeps the channel open, while other exceptions
        // propagate.
        if (msg is TCPPacket) {
            try {
                tcpClient.listener.channelRead(ctx, msg)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        tcpClient.listener.channelInactive(ctx)
    }

    @Throws(Exception::class)
    override fun exceptionCaught(ctx: ChannelHandlerContext, e: Throwable) {
        tcpClient.listener.exceptionCaught(ctx, e)
        // Closing after notifying fires channelInactive and ends the connect thread's wait.
        ctx.close()
    }
}
