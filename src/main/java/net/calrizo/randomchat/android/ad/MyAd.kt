/*
 * Base for ad wrappers that passes the ad code to initBanner during construction and leaves
 * loading and teardown to subclasses. For interstitial ads only, startInterstitialTimer posts a
 * one-shot delayed call to interstitialAdInterrupted and stopInterstitialTimer cancels it; for
 * other ad types both return at once. The handler and runnable are created once and then reused.
 */
package net.calrizo.randomchat.android.ad

import android.content.Context
import android.os.Handler

abstract class MyAd(val context: Context, val platform: String, var appCd: String, private val adType: String = AD_BANNER)
{
	companion object
	{
		val PLATFORM_MATE = "mate"
		val AD_BANNER = "banner"
		val AD_INTERSTITIAL = "interstitial"

		val DEF_INTERSTITIAL_TIMEOUT = 2 * 1000
	}

	var connectionCount = 0L
		set(value) { field = value }
	var timeout = 0
		private set

	var interstitial_handler: Handler? = null
		private set
	var interstitial_runable: Runnable? = null

	init {
		initBanner(appCd)
	}

	protected abstract fun initBanner(appCd: String)
	abstract fun loadAd()
	abstract fun destroyAd()
	abstract fun interstitialAdInterrupted()

	protected fun startInterstitialTimer()
	{
		if(adType != AD_INTERSTITIAL) return

		if(interstitial_runable == null || interstitial_handler == null) {
			// Handler() binds to the calling thread's Looper, so interstitialAdInterrupted later
			// runs on the first caller's thread.
			interstitial_handler = Handler()
			interstitial_runable = object : Runnable {
				override fun run() {
					interstitialAdInterrupted()
				}
			}
		}

		// The delay is timeout seconds plus 2000 ms; timeout 3 gives 5000 ms, and since timeout
		// starts at 0 and is set only inside this class, the delay stays 2000 ms.
		interstitial_handler!!.postDelayed(interstitial_runable, (timeout * 1000 + DEF_INTERSTITIAL_TIMEOUT).toLong())
	}

	protected fun stopInterstitialTimer()
	{
		if(adType != AD_INTERSTITIAL) return
		if(interstitial_runable == null && interstitial_handler == null) return

		interstitial_handler!!.removeCallbacks(interstitial_runable)
	}
}
