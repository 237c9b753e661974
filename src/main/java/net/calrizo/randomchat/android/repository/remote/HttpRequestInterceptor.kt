/*
 * Adds app identity headers to every request an OkHttp client sends. intercept copies the request,
 * attaches the package name and version strings given at construction plus two constant headers,
 * and returns the response from chain.proceed.
 */
package net.calrizo.randomchat.android.repository.remote

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpRequestInterceptor(
        val packageName: String,
        val versionCode: String,
        val versionName: String): Interceptor {
    /**
     * addHeader appends rather than replaces, so a header already set on the request is sent
     * twice.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val url = request.url
                .newBuilder()
                .build()

        // Tag every request with the app's identity headers
        return chain.proceed(request.newBuilder()
                .url(url)
                .addHeader("App-Package", packageName)
                .addHeader("App-Class", 0.toString())
                .addHeader("App-Version-Code", versionCode)
                .addHeader("App-Version-Name", versionName)
                .addHeader("App-Path", "W").build())
    }
}
