/*
 * Status payload body holding one code from Status's constants.
 */
package net.calrizo.randomchat.android.service.tcp.message

class StatusBody: MessageBody {
    var status: Int

    constructor(status: Int, pf: Int, ts: Long?): super(pf, ts){
        this.status = status
    }
}
