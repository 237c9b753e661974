/*
 * Receives decoded TCP packets from the chat connection, turns each packet's JSON head into a
 * typed message and forwards the resulting events to one ConnectionHandler. A single process-wide
 * instance holds the context and the current handler. channelActive sends the Connect packet,
 * channelRead dispatches by message type, and channelInactive or exceptionCaught report a
 * disconnect. Shared state lives in GlobalInfo and MyInfo: "connected" fills the partner fields,
 * "userinfo" sets this client's socket id, and both clear the connect flags that the next Connect
 * packet carries. Audio and image payloads are written to local files before their messages are
 * forwarded.
 */
package net.calrizo.randomchat.android.service.tcp

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson

import io.netty.channel.ChannelHandlerContext

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.lib.BitmapHelper
import net.calrizo.randomchat.android.lib.FileHelper
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.service.tcp.message.Audio
import net.calrizo.randomchat.android.service.tcp.message.Connect
import net.calrizo.randomchat.android.service.tcp.message.Connected
import net.calrizo.randomchat.android.service.tcp.message.Disconnected
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.service.tcp.message.Message
import net.calrizo.randomchat.android.service.tcp.message.Point
import net.calrizo.randomchat.android.service.tcp.message.Print
import net.calrizo.randomchat.android.service.tcp.message.Status
import net.calrizo.randomchat.android.service.tcp.message.Userinfo
import net.calrizo.randomchat.android.ui.base.CustomToast

class S2CHandler private constructor(val context:Context) : TCPClientListener {

    /**
     * Every event goes through this handler; while it is null, events are dropped without error.
     */
    var mainConnectHandler: ConnectionHandler? = null

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: S2CHandler? = null


        @JvmStatic
         fun getInstance(context: Context): S2CHandler {
            // Double-checked locking: only the context from the first call is kept, and later
            // calls ignore their argument.
            return INSTANCE ?: synchronized(S2CHandler::class.java) {
                INSTANCE ?: S2CHandler(context).also{ INSTANCE = it }
            }
        }

        @JvmStatic
        fun destroy() {
            // The next getInstance builds a new instance, which starts with no handler.
            INSTANCE = null
        }
    }



    private fun setStatus(stCode: Int) {
        mainConnectHandler?.onStatusChanged(stCode)
    }

    /**
     * Used by both channelInactive and exceptionCaught: it first posts a synthetic "disconnected"
     * message, then reports that the room has been left.
     */
    private fun showDisconnectedMessage() {


        mainConnectHandler?.onNewMessage(Message("disconnected"))

        mainConnectHandler?.onDisconnectedFromRoom()
    }


    private fun alertMessage(message:Message, body:String){

        // Only text and image messages raise a toast, and none is raised while GlobalInfo.modeType
        // is 121; the toast is shown on the main dispatcher.
        if(121!=GlobalInfo.modeType
                && ("text"==message.type || "image"==message.type)){


            GlobalScope.launch(Dispatchers.Main) {

                ActivityUtils.getTopActivity()?.let{
                    var m = message
                    if("image"==m.type){
                        // An image is parsed again from the JSON head so the toast receives the
                        // Image-specific fields.
                        m = Gson().fromJson(body, Image::class.java) as Message
                    }
                    CustomToast(it, m).show()
                }
            }
        }
    }

    override fun channelActive(ctx: ChannelHandlerContext) {
        mainConnectHandler?.onInitChannel()

        GlobalInfo.chatStartTime = System.currentTimeMillis()
        GlobalInfo.connectCount +=1

        // Cleared here and set again only when a "userinfo" message arrives.
        GlobalInfo.mySocketUserId = ""

        // The firstConnect and forceConnect flags sent here stay true only until a "connected" or
        // "userinfo" message resets them.
        val cn = Connect(context, GlobalInfo.firstConnect, GlobalInfo.forceConnect)
        val buffer = cn.toTCPPacket()
        ctx.writeAndFlush(buffer)
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        GlobalInfo.chatEndTime = System.currentTimeMillis()

        showDisconnectedMessage()

    }

    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        val pkt = msg as TCPPacket

        // The head bytes are UTF-8 JSON, and the body bytes are the raw payload (audio or image)
        // attached as message.data.
        val body = String(pkt.headBuff!!, Charsets.UTF_8)
        val message = Gson().fromJson(body, Message::class.java)
        message.data = pkt.bodyBuff

        val type = message.type

        alertMessage(message, body)


        // These types report status 0 before the type-specific handling below runs.
        if ("text" == type || "image" == type || "audio" == type
                || "wait" == type || "disconnected" == type) {
            mainConnectHandler?.onStatusChanged(0)
        }

        // The when below has no branch for "connected", so it also reaches its else branch.
        if (type == "disconnected") {
            mainConnectHandler?.onNewMessage(Disconnected(message))
            mainConnectHandler?.onDisconnectedFromRoom()
        } else if (type == "connected") {
            mainConnectHandler?.onUserConnected()

            var connected = Connected(message)
            val uid = connected.body.uid
            val uip = connected.body.uip
            val gender = connected.body.gender
            val distance = connected.body.distance

            var distanceStr = ""
            // Only distances above -1 and below 50000 are shown, e.g. 3.456 becomes "3.5km"; -1 or
            // 50000 leaves the string empty.
            if (distance < 50000 && distance > -1)
            {
                distanceStr = String.format("%.1fkm", distance)
            }

            GlobalInfo.targetSocketGender = gender
            GlobalInfo.targetSocketUserId = uid
            GlobalInfo.targetSocketUip = uip
            GlobalInfo.targetSocketDistance = distanceStr

            GlobalInfo.firstConnect = false
            GlobalInfo.forceConnect = false
            GlobalInfo.forceDisconnect = false

            GlobalInfo.connectedUserId = connected.body.dbid
        }

        when (type) {

            "disconnected" -> {
            }

            "status" -> {
                // A status message without a body changes nothing.
                var status = Status(message)
                status.body?.let{
                    setStatus(it.status)
                }
            }

            "userinfo" -> {
                val userinfo = Userinfo(message)
                val uids = userinfo.body.uid
                // Same flag reset as for "connected", so either message ends the first or forced
                // connect phase.
                GlobalInfo.firstConnect = false
                GlobalInfo.forceConnect = false
                GlobalInfo.forceDisconnect = false
                GlobalInfo.mySocketUserId = uids

                mainConnectHandler?.onEnterNewRoom()
            }


            "audio" -> {
                mainConnectHandler?.onAudioReceived()


                // The head is parsed again as Audio to get fields such as filename, which the
                // generic Message does not expose.
                val message2 = Gson().fromJson(body, Audio::class.java) as Message
                val audio = Audio(message2)

                // When a payload arrives with a filename containing a path part, the whole read
                // returns and the handler is never told; a save that throws is only printed, and
                // processing goes on.
                if (message.data != null && message.data!!.size != 0) {
                    if (!isPlainFileName(audio.filename))
                        return
                    try {
                        val savedFile = FileHelper.saveAudioFile(context, message.data, audio.filename)
                        if (!savedFile!!.exists())
                            return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                // The file is looked up even when no payload came with this message, so a file
                // saved earlier under the same name is also measured.
                val audio_path = getAudioPath(audio)
                val playfile = File(audio_path)
                // The duration in milliseconds is divided with integer division, e.g. 4500 ms
                // gives second = 4; if prepare throws, second keeps its previous value.
                if (isPlainFileName(audio.filename) && playfile.isFile) {
                    audio.mediaPlayer = MediaPlayer()
                    audio.mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    try {
                        audio.mediaPlayer!!.setDataSource(playfile.absolutePath)
                        audio.mediaPlayer!!.prepare()// might take long! (for
                        // buffering, etc)

                        audio.second = (audio.mediaPlayer!!.duration / 1000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs on success and on failure, so the player used only for measuring is
                        // always freed.
                        audio.mediaPlayer!!.release()
                        audio.mediaPlayer = null
                    }
                }


                mainConnectHandler?.onNewMessage(audio)

            }

            "image" -> {
                mainConnectHandler?.onImageReceived()


                val message2 = Gson().fromJson(body, Image::class.java) as Message
                val image = Image(message2)
                if (message.data != null && message.data!!.size != 0) {
                    if (!isPlainFileName(image.filename))
                        return
                    // The bytes are decoded to a bitmap and saved; if no file exists afterwards,
                    // the image is not forwarded.
                    val savedFile = BitmapHelper.saveBitmap(context, BitmapHelper.byteArrayToBitmap(message.data!!), image.filename, true)
                    if (!savedFile!!.exists())
                        return
                }

                mainConnectHandler?.onNewMessage(image)
            }
            "point" -> {
                var point = Point(message)


                val uid = message.uid
                // Points are added to MyInfo.point only when the sender is the current partner,
                // but the message is forwarded in every case.
                if (uid == GlobalInfo.targetSocketUserId) {
                    MyInfo.point+= point.body.point
                }

                mainConnectHandler?.onNewMessage(point)
            }

            "print" -> {
                val message2 = Gson().fromJson(body, Print::class.java) as Message
                val myprint = Print(message2)
                mainConnectHandler?.onNewMessage(myprint)
            }

            else -> {
                // The type is a known protocol if it matches one of Message's String fields
                var isProtocol = false
                // Scans the public fields of Message; a match between a String field's value and
                // the type marks it as a known protocol.
                chck@ for (field in Message::class.java.fields) {

                    if (field.type.isAssignableFrom(String::class.java)) {
                        try {
                            // For a static field, get ignores its argument; for any other field it
                            // throws, and the catch stops the scan with isProtocol left false.
                            if (field.get(field.name) == message.type) {
                                isProtocol = true
                                break@chck
                            }
                        } catch (ignored: Exception) {
                            break@chck
                        }

                    }
                }

                message.isHasProtocol = isProtocol
                mainConnectHandler?.onNewMessage(message)
            }
        }
    }

    private fun isPlainFileName(name: String?): Boolean {
        // File(name).name keeps only the last path part, so "a/b.m4a" becomes "b.m4a", which does
        // not equal the input and is rejected; null, empty, "." and ".." are rejected as well.
        return name != null && name.isNotEmpty() && name != "." && name != ".."
                && File(name).name == name
    }

    private fun getAudioPath(audio: Audio): String {
        // Built under the app's private files directory, so only plain names (see isPlainFileName)
        // are used here.
        val dir = "${context.filesDir}/audios"
        return "$dir/${audio.filename}"
    }

    /**
     * Any pipeline exception is reported to the handler in the same way as a closed channel.
     */
    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        showDisconnectedMessage()
    }

    override fun channelError() {
        mainConnectHandler?.onChannelError()
    }
}
