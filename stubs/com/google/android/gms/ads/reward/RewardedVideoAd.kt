// Stand-in for the Google Mobile Ads SDK's rewarded video ad and its listener: nothing is fetched
// or played; loading and showing are only reported to the listener.
package com.google.android.gms.ads.reward

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest

interface RewardItem

interface RewardedVideoAdListener {
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdFailedToLoad(errorCode: Int)
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoStarted()
    fun onRewardedVideoAdLeftApplication()
    fun onRewardedVideoCompleted()
    fun onRewarded(reward: RewardItem?)
}

class RewardedVideoAd internal constructor(context: Context) {
    var rewardedVideoAdListener: RewardedVideoAdListener? = null
    private var loaded = false

    fun loadAd(adUnitId: String, request: AdRequest) {
        loaded = true
        Handler(Looper.getMainLooper()).post { rewardedVideoAdListener?.onRewardedVideoAdLoaded() }
    }

    fun show() {
        if (!loaded) return
        loaded = false
        // Opened and closed fire at once and onRewarded never fires, unlike the SDK.
        rewardedVideoAdListener?.onRewardedVideoAdOpened()
        rewardedVideoAdListener?.onRewardedVideoAdClosed()
    }
}
