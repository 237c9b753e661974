package net.calrizo.randomchat.android.ui.splash

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import net.calrizo.randomchat.android.BuildConfig
import net.calrizo.randomchat.android.lib.SingleLiveEvent
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.lib.utils.SettingUtil
import net.calrizo.randomchat.android.model.AppUpdateInfo
import net.calrizo.randomchat.android.model.Xconf
import net.calrizo.randomchat.android.model.mapper.ConfMapper
import net.calrizo.randomchat.android.repository.MainRepository
import net.calrizo.randomchat.android.repository.remote.MainRemoteDataSource
import net.calrizo.randomchat.android.repository.remote.model.FmConf
import net.calrizo.randomchat.android.repository.remote.model.FmError

/**
 * Start-up: loads the server configuration (/api/v2/conf) into Xconf and says how to go on. The
 * answer arrives on the HTTP client's thread, so the events are posted.
 */
class SplashViewModel(
    context: Application,
    private val mainRepository: MainRepository
) : AndroidViewModel(context) {

    /** The configuration is loaded and nothing stops the app. */
    val onConfigLoadedEvent = SingleLiveEvent<Any>()
    /** This version is older than the one the server requires. */
    val onForceUpdateEvent = SingleLiveEvent<AppUpdateInfo>()
    /** The service is paused for maintenance. */
    val onServerPauseEvent = SingleLiveEvent<Any>()
    /** No configuration could be loaded. */
    val onConfigFailedEvent = SingleLiveEvent<Any>()

    fun loadConfig() {
        val context = getApplication<Application>()
        mainRepository.mainRemoteDataSource.loadConfig(
            SettingUtil.getLanguage(context),
            PhoneUtil.isCanCall,
            BuildConfig.APPLICATION_ID,
            BuildConfig.VERSION_CODE,
            BuildConfig.APP_CLASS,
            BuildConfig.APP_PATH,
            object : MainRemoteDataSource.ApiCallback<FmConf> {
                override fun onSuccess(response: FmConf) {
                    try {
                        ConfMapper().transform(response)
                    } catch (e: RuntimeException) {
                        // Gson leaves a missing part of the reply null, which fails here.
                        onConfigFailedEvent.postValue(Unit)
                        return
                    }
                    Xconf.serviceData!!.save(context)

                    val updateInfo = Xconf.updateInfo
                    when {
                        updateInfo != null && updateInfo.forceUpdate &&
                                isNewer(updateInfo.versionName, BuildConfig.VERSION_NAME) ->
                            onForceUpdateEvent.postValue(updateInfo)
                        Xconf.serviceData!!.serverPause -> onServerPauseEvent.postValue(Unit)
                        else -> onConfigLoadedEvent.postValue(Unit)
                    }
                }

                override fun onFailure(error: FmError) {
                    onConfigFailedEvent.postValue(Unit)
                }
            })
    }

    /**
     * Compares dotted version names part by part as numbers ("1.10.0" is newer than "1.9.2"); a
     * part that is not a number counts as 0.
     */
    private fun isNewer(required: String?, current: String): Boolean {
        val a = required.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
