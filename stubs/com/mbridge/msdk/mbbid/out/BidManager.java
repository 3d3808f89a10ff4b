// Stand-in for the Mintegral SDK, which can't be had here: plain, no network.
package com.mbridge.msdk.mbbid.out;

/** Asks for a bid on one placement and unit; the token names what was asked for. */
public class BidManager {
    private final String placementId;
    private final String unitId;
    private BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    /**
     * Answers at once; the SDK requests a bid over the network and answers later.
     */
    public void bid() {
        if (listener == null) {
            return;
        }
        if (unitId == null || unitId.isEmpty()) {
            listener.onFailed("no unit id");
            return;
        }
        listener.onSuccessed(new BidResponsed(placementId + "_" + unitId));
    }
}
