// Stand-in for the Mintegral SDK, which can't be had here: plain, no network.
package com.mbridge.msdk.out;

public class MBridgeIds {
    public final String placementId;
    public final String unitId;
    public final String bidToken;

    public MBridgeIds(String placementId, String unitId, String bidToken) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.bidToken = bidToken;
    }

    @Override
    public String toString() {
        return "MBridgeIds{" + placementId + ", " + unitId + ", " + bidToken + "}";
    }
}
