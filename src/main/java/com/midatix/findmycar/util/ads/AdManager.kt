/*
 * Switches between an interstitial ad and a rewarded video ad, using session.adType as the shared
 * switch. "Inter" selects the interstitial and any other value selects the rewarded video. Closing
 * an interstitial sets the type to "Reward", and closing a rewarded video sets it back to "Inter",
 * so shown ads take turns. Registered listeners hear when either ad finishes loading. Callers are
 * expected to call loadAd and then showAd.
 */
package com.midatix.findmycar.util.ads

import android.app.Application
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.midatix.findmycar.R
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.util.logging.DebugLog

class AdManager(private val application: Application, private val session: Session) : RewardedVideoAdListener {

    interface Listener {
        fun onAdLoaded()
    }

    private val interstitialAd = InterstitialAd(application)
    private val rewardAd: RewardedVideoAd = MobileAds.getRewardedVideoAdInstance(application)

    private val listenerSet = mutableSetOf<Listener>()
    fun registerListener(listener: Listener) {
        listenerSet.add(listener)
    }

    fun unregisterListener(listener: Listener) {
        listenerSet.remove(listener)
    }

    init {
        interstitialAd.adUnitId = application.getString(R.string.admob_interstitial_id)
        interstitialAd.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                listenerSet.forEach { it.onAdLoaded() }
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                // Retries through loadAd, which picks the ad type again from the current session
                // value.
                loadAd()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // The next loadAd will now request a rewarded video instead of an interstitial.
                session.adType = "Reward"
                DebugLog.d("AdType = ${session.adType}")
            }
        }
        rewardAd.rewardedVideoAdListener = this
    }

    fun loadAd() {
        // The comparison ignores case, so "inter" also selects the interstitial; any other value,
        // including an empty one, loads the rewarded video.
        if (session.adType.equals("Inter", ignoreCase = true))
            interstitialAd.loadAd(AdRequest.Builder().build())
        else
            rewardAd.loadAd(
                application.getString(R.string.admob_reward_id),
                AdRequest.Builder().build()
            )
    }

    fun showAd() {
        // If the interstitial has not loaded yet, the rewarded video is shown even when adType is
        // "Inter".
        if (interstitialAd.isLoaded && session.adType.equals("Inter", ignoreCase = true))
            interstitialAd.show()
        else
            rewardAd.show()
    }

    override fun onRewardedVideoAdClosed() {
        session.adType = "Inter"
        DebugLog.d("AdType = ${session.adType}")
    }

    override fun onRewardedVideoAdLoaded() {
        listenerSet.forEach { it.onAdLoaded() }
    }

    /**
     * Rewarded load failures are not retried, unlike interstitial failures.
     */
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}

    override fun onRewardedVideoAdOpened() {}

    override fun onRewardedVideoStarted() {}

    override fun onRewardedVideoAdLeftApplication() {}

    override fun onRewardedVideoCompleted() {}

    override fun onRewarded(reward: RewardItem?) {}
}
