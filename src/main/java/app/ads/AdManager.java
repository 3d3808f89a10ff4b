/*
 * Holds one MAX interstitial and one bid-based interstitial handler in public fields that other
 * classes fill in, as BidCallback does for the bid handler and token, and picks between them at
 * random when asked to show. showRandomAd shows an ad on about 3 calls in 10. As the MAX listener
 * it reloads the MAX ad after it is hidden or fails to display. It retries failed loads after a
 * delay that grows with failedLoadCount.
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AdManager implements MaxAdListener {

    /**
     * Entries are picked at random by showRandomAd, so the list must not be empty, or get(0) would
     * throw.
     */
    public List<String> adUnitIds = Arrays.asList(
            "YOUR_AD_UNIT_ID_1",
            "YOUR_AD_UNIT_ID_2");

    public MaxInterstitialAd maxInterstitial;
    public MBBidNewInterstitialHandler bidHandler;
    public String bidToken;

    /**
     * The instance is created only when InstanceHolder is first used, and JVM class initialization
     * makes that creation happen once across threads.
     */
    public static final class InstanceHolder {
        public static final AdManager instance = new AdManager();
    }
    public void showRandomAd() {
        // i is 0 to 9 and only 0, 1 and 2 pass, so about 3 calls in 10 try to show; the log below
        // runs on every call.
        int i = (int) (Math.random() * 10);
        if (i < 3) {
            if (bidHandler != null && bidHandler.isBidReady() && maxInterstitial != null && maxInterstitial.isReady()) {
                int i1 = (int) (Math.random() * 10);
                // When both sources are ready, i1 of 6 to 9 shows the bid ad (4 in 10) and 0 to 5
                // shows MAX (6 in 10).
                if ( i1> 5) {
                    bidHandler.showFromBid();
                } else {
                    // Index runs 0 to size minus 1; with two entries, a random value of 0.7 gives
                    // 1.4, which is cast down to 1.
                    int i2=(int) (Math.random() * adUnitIds.size());
                    maxInterstitial.showAd(adUnitIds.get(i2));
                }
            } else if (bidHandler != null && bidHandler.isBidReady()) {
                bidHandler.showFromBid();
            } else if (maxInterstitial != null && maxInterstitial.isReady()) {
                int i2=(int) (Math.random() * adUnitIds.size());
                maxInterstitial.showAd(adUnitIds.get(i2));
            }
        }
        Log.d("xmhhhh", "InterstitialAd start : random:" + i);
    }
    // ads of maxAdListener callback
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Resetting here makes the next failure wait 2 seconds again instead of continuing the
        // longer delays.
        failedLoadCount = 0;
        Log.d("xmhhhh", "onAdLoaded: ");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("xmhhhh", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Loads the next MAX ad as soon as one closes, so the next show call can find it ready.
        maxInterstitial.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("xmhhhh", "onAdClicked: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        failedLoadCount++;
        // Worked: count 1 gives 2 to the 1 = 2 s = 2000 ms, count 3 gives 8 s, and any count of 6
        // or more is capped at 2 to the 6 = 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, failedLoadCount)));
        // The no-argument Handler binds to the Looper of the thread running this callback and runs
        // the reload there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                maxInterstitial.loadAd();
            }
        }, delayMillis);
        Log.d("xmhhhh", "onAdLoadFailed: false");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        maxInterstitial.loadAd();
        Log.d("xmhhhh", "onAdDisplayFailed: ");
    }
    //计数

    public int failedLoadCount = 0;

}
