/*
 * Builds and reads "text" messages. Sending wraps the text in a TextBody with this message's pf
 * and ts and stores its JSON in data under defKey. Receiving decodes data back into body and
 * leaves body null when no JSON comes out. @JvmOverloads lets Java callers omit hasProtocol, which
 * defaults to true.
 */
package net.calrizo.randomchat.android.service.tcp.message

import android.content.Context
import com.google.gson.Gson
import net.calrizo.randomchat.android.lib.KeyHelper
import net.calrizo.randomchat.android.model.GlobalInfo

class ConnectInfo : Message {
    constructor(ctx: Context, msg: Message) : super(msg) {
        val infoJson = getJsonFromData(KeyHelper.defKey)
        if (infoJson != null) {
            this.body = Gson().fromJson(infoJson, TextBody::class.java)
        }
    }

    /** 텍스트를 위한 constructor
     * ctx : Context
     * text : 보낼 메시지
     */
    constructor(ctx: Context, text: String) : this(ctx, GlobalInfo.mySocketUserId, text)

    @Transient
    var body: TextBody? = null
        private set

    @JvmOverloads
    constructor(ctx: Context, uid: String?, text: String, hasProtocol: Boolean = true) :
            super("text", uid.orEmpty(), PLATFORM_ANDROID) {
        this.isHasProtocol = hasProtocol

        this.body = TextBody(text, pf, ts)

        setDataFromJson(body!!.toJson(), KeyHelper.defKey)
    }
}
