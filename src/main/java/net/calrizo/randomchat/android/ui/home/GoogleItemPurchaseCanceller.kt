/*
 * Invoking this cancels the wrapped Retrofit call unless it already executed or was cancelled.
 */
package net.calrizo.randomchat.android.ui.home

import retrofit2.Call

class GoogleItemPurchaseCanceller(private val api: Call<*>) : () -> Unit {
    override fun invoke() = cancelIfPending()

    fun cancelIfPending() {
        if (!api.isExecuted && !api.isCanceled) {
            api.cancel()
        }
    }
}
