// Stand-in for the Google Mobile Ads SDK's InterstitialAd, AdListener, AdRequest and MobileAds:
// nothing is fetched or displayed; loading and showing are only reported to the listener.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.reward.RewardedVideoAd

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdClosed() {}
    open fun onAdOpened() {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    /**
     * Loading always succeeds here; the SDK fetches over the network and may call
     * onAdFailedToLoad.
     */
    fun loadAd(request: AdRequest) {
        isLoaded = true
        Handler(Looper.getMainLooper()).post { adListener?.onAdLoaded() }
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        adListener?.onAdOpened()
        adListener?.onAdClosed()
    }
}

object MobileAds {
    fun getRewardedVideoAdInstance(context: Context) = RewardedVideoAd(context)
}
