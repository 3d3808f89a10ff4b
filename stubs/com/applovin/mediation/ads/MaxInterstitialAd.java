// Stand-in for the AppLovin MAX SDK, which can't be had here: plain, no network.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Loads at once and reports through its listener; a show reports displayed, and as nothing is
 * drawn the ad is dismissed at once (hidden). While loadError is set, loads fail with it.
 */
public class MaxInterstitialAd {
    public final String adUnitId;
    public final Activity activity;
    /**
     * The SDK's class has no such field.
     */
    public MaxError loadError;
    private MaxAdListener listener;
    private MaxAd loaded;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning; the SDK loads over the network and calls back later.
     */
    public void loadAd() {
        if (loadError != null) {
            loaded = null;
            listener.onAdLoadFailed(adUnitId, loadError);
            return;
        }
        loaded = new MaxAd() {
        };
        listener.onAdLoaded(loaded);
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(String placement) {
        MaxAd ad = loaded;
        if (ad == null) {
            listener.onAdDisplayFailed(null, new MaxError() {
            });
            return;
        }
        loaded = null;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
