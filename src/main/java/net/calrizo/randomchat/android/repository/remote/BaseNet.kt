package net.calrizo.randomchat.android.repository.remote

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import net.calrizo.randomchat.android.BuildConfig
import net.calrizo.randomchat.android.Const
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit Api for the REST server at Const.httpBaseUrl and holds the terms page URLs.
 */
class BaseNet private constructor(context: Context) {
    val api: Api = Retrofit.Builder()
            .baseUrl(Const.httpBaseUrl)
            .client(OkHttpClient.Builder()
                    .addInterceptor(HttpRequestInterceptor(BuildConfig.APPLICATION_ID,
                            BuildConfig.VERSION_CODE.toString(), BuildConfig.VERSION_NAME))
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            // replies reach the callbacks on the main thread, which the view models' LiveData need
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(Api::class.java)

    companion object {
        private var INSTANCE: BaseNet? = null

        /**
         * The first call fixes the base URL; clearInstance lets a later call read it again.
         */
        @JvmStatic
        fun instance(context: Context): BaseNet =
            INSTANCE ?: synchronized(BaseNet::class.java) {
                INSTANCE ?: BaseNet(context).also { INSTANCE = it }
            }

        @VisibleForTesting fun clearInstance() { INSTANCE = null }

        val useOfTermUrl: String
            get() = "${Const.httpBaseUrl}/terms/use.html"
        val privacyUrl: String
            get() = "${Const.httpBaseUrl}/terms/privacy.html"
        val locationServiceUrl: String
            get() = "${Const.httpBaseUrl}/terms/location.html"
        val phoneUsageUrl: String
            get() = "${Const.httpBaseUrl}/terms/phone.html"
    }
}
