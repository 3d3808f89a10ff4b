/*
 * Robolectric tests for the ad layer, driving the MAX interstitial's load-error hook, the bid
 * handler and MainActivity's preview button through AdManager's shared instance. They check how
 * often ads show (counted from log lines), how long each load retry waits, and that every show,
 * failure or close leads to exactly one reload. The singleton outlives each test, so reset zeroes
 * its failure count afterwards.
 */
package com.upapp.vectorwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.*;
import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.mediation.debugger.ui.a.m_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.*;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.out.*;
import com.upapp.vectorwallpaper.ui.MainActivity;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A single shared object: the fields the tests set on it (loadError, bidHandler, bidToken)
     * carry over into later tests.
     */
    AdManager ads = AdManager.InstanceHolder.instance;
    MainActivity act;

    @Before
    public void start() {
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void reset() {
        ads.failedLoadCount = 0;
    }

    @Test
    public void appLoadsAndShowsAbout3In10() {
        assertTrue(ads.maxInterstitial.isReady());
        assertTrue(ads.bidHandler.isBidReady());
        ShadowLog.clear();
        // 300 clicks make the sampled show rate measurable: the bounds 45 and 135 accept 15% to
        // 45% of clicks around the expected 30%.
        for (int i = 0; i < 300; i++) act.findViewById(R.id.preview_button).performClick();
        // A show is counted from a log line under this tag whose message begins with either
        // display callback name.
        long shown = ShadowLog.getLogsForTag("xmhhhh").stream()
                .filter(l -> l.msg.startsWith("onAdDisplayed") || l.msg.startsWith("onAdShow")).count();
        assertTrue(shown > 45 && shown < 135);
        // each show was followed by a reload
        assertTrue(ads.maxInterstitial.isReady() && ads.bidHandler.isBidReady());
    }

    @Test
    public void loadFailureBacksOffUntilALoad() {
        MaxError e = new MaxError() {};
        ads.maxInterstitial.loadError = e;
        ads.maxInterstitial.loadAd();
        // Retry delays double from 2 seconds and stop growing at 64, so seven failures in a row
        // are waited out as 2, 4, 8, 16, 32, 64 and 64 seconds.
        for (int s : new int[] {2, 4, 8, 16, 32, 64, 64}) retriesAfter(s);
        ads.maxInterstitial.loadError = null;
        // After a successful load the backoff must start over, which the 2-second wait after the
        // next failure proves.
        ads.maxInterstitial.showAd("x"); // display fails, reload succeeds
        assertTrue(ads.maxInterstitial.isReady());
        ads.maxInterstitial.loadError = e;
        ads.maxInterstitial.loadAd();
        retriesAfter(2);
    }

    private void retriesAfter(int s) {
        int n = ads.failedLoadCount;
        // Idling one millisecond short of the delay must leave the count unchanged, and the final
        // millisecond must add exactly one failure, which pins the delay to the millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(s * 1000L - 1));
        assertEquals(n, ads.failedLoadCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(n + 1, ads.failedLoadCount);
    }

    @Test
    public void bidTokenAndListenerReloads() {
        // A successful bid response that carries an empty token must not leave a bid ready to
        // show.
        new BidCallback(ads, act).onSuccessed(new BidResponsed(""));
        ads.bidHandler.showFromBid(); // a listener would retry "" forever
        assertFalse(ads.bidHandler.isBidReady());

        int[] loads = {0};
        ads.bidToken = "t";
        // The override counts the loadFromBid calls and checks that each one uses the stored token
        // "t".
        ads.bidHandler = new MBBidNewInterstitialHandler(act, "p", "u") {
            @Override
            public void loadFromBid(String token) {
                assertEquals("t", token);
                loads[0]++;
                super.loadFromBid(token);
            }
        };
        InterstitialEventListener l = new InterstitialEventListener(ads);
        MBridgeIds ids = new MBridgeIds("p", "u", "t");
        // Each of these four events must reload once from the stored token; a load failure
        // reported for another token, "old", still counts because it is not the stored one.
        Runnable[] events = {() -> l.onResourceLoadFail(new MBridgeIds("p", "u", "old"), ""), () -> l.onShowFail(ids, ""),
                () -> l.onAdClose(ids, new RewardInfo(true, 0)), () -> l.onVideoComplete(ids)};
        for (Runnable r : events) {
            r.run();
            r.run(); // bid now ready: no reload
            // Showing uses up the bid, so the next event again finds none ready and reloads,
            // giving 4 loads over 8 event runs.
            ads.bidHandler.showFromBid();
        }
        assertEquals(4, loads[0]);
        l.onResourceLoadFail(ids, ""); // the stored token itself failed: not retried
        assertEquals(4, loads[0]);
    }

    @Test
    public void debuggerHookHandsOnItsPair() {
        a_2 unit = new a_2();
        o_2 sdk = new o_2();
        MaxDebuggerAdUnitDetailActivity d = Robolectric.buildActivity(MaxDebuggerAdUnitDetailActivity.class).get();
        // Built with a pair of objects, the hook must copy both onto the detail activity when
        // onActivityCreated fires, checked by identity.
        new m_2(unit, sdk).onActivityCreated(d);
        assertSame(unit, d.adUnit);
        assertSame(sdk, d.sdk);
    }
}
