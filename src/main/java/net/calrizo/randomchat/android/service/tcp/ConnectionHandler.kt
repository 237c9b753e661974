/*
 * Callbacks that S2CHandler calls on its mainConnectHandler to report the channel lifecycle, room
 * changes, incoming messages and status codes.
 */
package net.calrizo.randomchat.android.service.tcp

import net.calrizo.randomchat.android.service.tcp.message.Message

interface ConnectionHandler {

    fun onChannelError()
    fun onInitChannel()

    fun onEnterNewRoom()


    fun onDisconnectedFromRoom()


    fun onNewMessage(message: Message)


    fun onAudioReceived()

    fun onImageReceived()

    fun onUserConnected()

    fun onBlockUser()

    fun onStatusChanged(status:Int)
}
