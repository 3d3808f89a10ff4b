// Stand-in for the AppLovin MAX SDK, which can't be had here: plain, no network.
package com.applovin.mediation;

/** An ad that a MaxInterstitialAd loaded. */
public interface MaxAd {
}
