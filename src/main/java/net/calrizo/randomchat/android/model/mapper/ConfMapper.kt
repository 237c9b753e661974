/*
 * Copies a fetched FmConf into the shared Xconf holder in one call, replacing its TCP server, its
 * service settings and its update info.
 */
package net.calrizo.randomchat.android.model.mapper

import net.calrizo.randomchat.android.model.AppUpdateInfo
import net.calrizo.randomchat.android.model.Xconf
import net.calrizo.randomchat.android.repository.remote.model.FmConf

class ConfMapper {
    fun transform(conf: FmConf){
        Xconf.tcpServer = Xconf.TcpServer(conf.tcpServer.host, conf.tcpServer.port)
        // The arguments are passed by position, so their order must match the Xconf.Service
        // constructor. Two values of the same type that get swapped would still compile, but they
        // would land in the wrong settings.
        Xconf.serviceData = Xconf.Service(
                conf.service.s1,
                conf.service.s2,
                conf.service.s3,
                conf.service.msgDelCount,
                conf.service.msgDoNotDelCount,
                conf.service.msgDelTime,
                conf.service.xconfReload,
                conf.service.usingServerSelection,
                conf.service.usingSafenumber,
                conf.service.usingSoundItem,
                conf.service.serverPause,
                conf.service.matchDelaySec
        )
        Xconf.updateInfo = AppUpdateInfo(
                conf.updateInfo.path,
                conf.updateInfo.force,
                conf.updateInfo.versionName,
                conf.updateInfo.updateLink,
                conf.updateInfo.updateWebLink
        )
    }
}
