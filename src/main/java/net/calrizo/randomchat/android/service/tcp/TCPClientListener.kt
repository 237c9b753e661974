/*
 * Callbacks from TCPClientHandler for channel events and packets; channelError comes from
 * TCPClient's connect thread instead.
 */
package net.calrizo.randomchat.android.service.tcp

import io.netty.channel.ChannelHandlerContext

import java.io.IOException

interface TCPClientListener {
    fun channelActive(ctx: ChannelHandlerContext)
    fun channelInactive(ctx: ChannelHandlerContext)
    @Throws(IOException::class)
    fun channelRead(ctx: ChannelHandlerContext, msg: Any)
    fun channelError()
    fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable)
}
