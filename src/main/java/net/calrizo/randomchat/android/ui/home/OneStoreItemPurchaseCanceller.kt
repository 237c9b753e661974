/*
 * When invoked, cancels the wrapped Retrofit call if it has neither started executing nor been
 * cancelled.
 */
package net.calrizo.randomchat.android.ui.home

import retrofit2.Call

class OneStoreItemPurchaseCanceller(private val api: Call<*>) : () -> Unit {
    override fun invoke() = cancelIfPending()

    fun cancelIfPending() {
        if (!api.isExecuted && !api.isCanceled) {
            api.cancel()
        }
    }
}
