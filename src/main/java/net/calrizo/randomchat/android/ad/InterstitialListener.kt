/*
 * Callback contract for interstitial outcomes: closed, failed (possibly interrupted), or skipped.
 */
package net.calrizo.randomchat.android.ad

interface InterstitialListener
{
	fun onClosed()
	fun onFailedToReceive(isInterrupted: Boolean)
	fun onSkipAd()
}
