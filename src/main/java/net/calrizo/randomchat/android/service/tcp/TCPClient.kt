/*
 * Keeps one shared Netty TCP client per process, created by getInstance from Xconf.tcpServer and
 * torn down by destroy. connect starts a dedicated thread that builds the bootstrap once, blocks
 * until the socket connects, then blocks again until the channel closes. The channel and
 * isTryToConnect are guarded by this client's monitor, and status is derived from them on every
 * read. Outgoing packets pass through TCPClientEncoder. Inbound bytes go through TCPClientDecoder
 * and then TCPClientHandler, which forwards events to the listener. The usual order is
 * getInstance, connect, write, then disconnect and destroy.
 */
package net.calrizo.randomchat.android.service.tcp

import com.orhanobut.logger.Logger

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel

import java.net.InetSocketAddress

import net.calrizo.randomchat.android.model.Xconf

/**
 * The constructor is private, so instances come only from getInstance.
 */
class TCPClient private constructor(
    private val host: String,
    private val port: Int,
    val listener: TCPClientListener
) {

    private var clientBootstrap: Bootstrap? = null
    private var channelFuture: ChannelFuture? = null
    /**
     * Each client creates its own event loop group when it is constructed, and finish shuts that
     * group down.
     */
    var workerGroup: EventLoopGroup = NioEventLoopGroup()
    private val tag: String?
    private var channel: Channel? = null
    /**
     * Set when a connect attempt starts and cleared when the attempt succeeds or fails.
     */
    private var isTryToConnect: Boolean = false

    /**
     * An active channel wins over the flag, so it reports 2 even mid-attempt; with no active
     * channel, a true flag gives 1, otherwise 0.
     */
    val status: Int
        get() {
            return if (channel != null && channel!!.isActive) {
                CONNECTED
            } else if (isTryToConnect) {
                TRY_TO_CONNECT
            } else {
                DISCONNECTED
            }
        }

    init {
        this.tag = javaClass.name
        this.isTryToConnect = false
    }

    /**
     * Does nothing until connect has assigned a channel.
     */
    fun write(packet: TCPPacket) {
        channel?.writeAndFlush(packet)
    }

    fun connect() {
        // Only an attempt already in flight is skipped, so calling connect while CONNECTED closes
        // the current channel and opens a new one.
        if (TRY_TO_CONNECT == status) {
            return
        }

        synchronized(this) {
            isTryToConnect = true
            channel?.close()
            channel = null
        }

        // Runs on its own thread because both sync() calls below block for the life of the
        // connection.
        val connectRunnable = object : Runnable {
            override fun run() {
                // The bootstrap is built on the first connect and reused by later ones.
                if (clientBootstrap == null) {
                    clientBootstrap = Bootstrap()
                    clientBootstrap?.group(workerGroup)
                    clientBootstrap?.channel(NioSocketChannel::class.java)
                    clientBootstrap?.option(ChannelOption.SO_KEEPALIVE, true)
                    clientBootstrap?.option(ChannelOption.TCP_NODELAY, true)
                    clientBootstrap?.handler(object : ChannelInitializer<SocketChannel>() {
                        override fun initChannel(socketChannel: SocketChannel?) {
                            // The handler is bound to INSTANCE rather than this, and without
                            // INSTANCE inbound packets are decoded but never reach the listener.
                            if (INSTANCE == null) { // Encoder, Decoder Handler
                                socketChannel?.pipeline()?.addLast(
                                    TCPClientEncoder(),
                                    TCPClientDecoder()
                                )
                            } else {
                                socketChannel?.pipeline()?.addLast(
                                    TCPClientEncoder()
                                    , TCPClientDecoder()
                                    , TCPClientHandler(INSTANCE!!)
                                )
                            }
                        }
                    })
                }

                try {
                    // Blocks until the TCP connect completes, or throws if it fails.
                    channelFuture =
                        clientBootstrap?.connect(InetSocketAddress(host, port))?.sync()
                    synchronized(this@TCPClient) {
                        channel = channelFuture!!.channel()
                        isTryToConnect = false
                    }
                    // Keeps this thread waiting until disconnect, a remote close or
                    // exceptionCaught closes the channel.
                    channelFuture?.channel()?.closeFuture()?.sync()
                } catch (e: Exception) {
                    synchronized(this@TCPClient) {
                        isTryToConnect = false
                    }
                    listener.channelError()
                    Logger.t(tag).e("서버에 연결할 수 없습니다.!!")
                    e.printStackTrace()
                }
            }
        }

        val connectThread = Thread(connectRunnable)
        // Resets the state for throwables that escape the catch above.
        connectThread.uncaughtExceptionHandler = object : Thread.UncaughtExceptionHandler {
            override fun uncaughtException(t: Thread?, e: Throwable?) {
                isTryToConnect = false
                channel = null
            }
        }
        connectThread.start()
    }

    /**
     * Closes only an active channel and blocks the caller until the close finishes, which also
     * releases the connect thread's closeFuture wait.
     */
    fun disconnect() {
        if (CONNECTED == status) {
            channel!!.close().sync()
        }
        Logger.t(tag).i("Socket channel closed.")
    }

    /**
     * Blocks until the event loop group has fully terminated.
     */
    fun finish() {
        workerGroup.shutdownGracefully()
        workerGroup.terminationFuture().sync()
        Logger.t(tag).i("Socket shutdown successfully!!")
    }

    companion object {

        /**
         * Values returned by status.
         */
        const val DISCONNECTED = 0
        const val CONNECTED = 2
        const val TRY_TO_CONNECT = 1

        /**
         * Volatile so that the unsynchronized first null check in getInstance sees a completed
         * assignment.
         */
        @Volatile
        internal var INSTANCE: TCPClient? = null

        /**
         * Returns null while Xconf.tcpServer is unset. The listener is kept only on first
         * creation, so later callers' listeners are ignored.
         */
        fun getInstance(listener: TCPClientListener): TCPClient? {
            if (INSTANCE == null) {
                synchronized(TCPClientListener::class.java) {
                    if (Xconf.tcpServer != null) {
                        if (INSTANCE == null) {
                            INSTANCE = TCPClient(Xconf.tcpServer!!.host, Xconf.tcpServer!!.port, listener)
                        }
                    } else {
                        return null
                    }
                }
            }
            return INSTANCE

        }

        /**
         * Clearing INSTANCE makes the next getInstance build a new client with a fresh event loop
         * group.
         */
        fun destroy() {
            if (INSTANCE != null) {
                INSTANCE!!.finish()
            }
            INSTANCE = null
        }

    }
}
