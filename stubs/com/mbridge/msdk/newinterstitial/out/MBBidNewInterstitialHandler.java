// Stand-in for the Mintegral SDK, which can't be had here: plain, no network.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Loads from a bid token at once; an empty token fails. A show reports shown, and as nothing is
 * drawn the ad closes at once, its video not watched.
 */
public class MBBidNewInterstitialHandler {
    public final Context context;
    public final String placementId;
    public final String unitId;
    private NewInterstitialListener listener;
    private String readyToken;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning; the SDK downloads the ad and calls back later.
     */
    public void loadFromBid(String token) {
        MBridgeIds ids = new MBridgeIds(placementId, unitId, token);
        if (TextUtils.isEmpty(token)) {
            readyToken = null;
            if (listener != null) {
                listener.onResourceLoadFail(ids, "empty bid token");
            }
            return;
        }
        readyToken = token;
        if (listener != null) {
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        }
    }

    public boolean isBidReady() {
        return readyToken != null;
    }

    public void showFromBid() {
        MBridgeIds ids = new MBridgeIds(placementId, unitId, readyToken);
        if (readyToken == null) {
            if (listener != null) {
                listener.onShowFail(ids, "no bid ready");
            }
            return;
        }
        readyToken = null;
        if (listener != null) {
            listener.onAdShow(ids);
            listener.onAdClose(ids, new RewardInfo(false, MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN));
        }
    }
}
