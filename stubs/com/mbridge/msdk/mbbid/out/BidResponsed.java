// Stand-in for the Mintegral SDK, which can't be had here: plain, no network.
package com.mbridge.msdk.mbbid.out;

public class BidResponsed {
    private final String bidToken;

    public BidResponsed(String bidToken) {
        this.bidToken = bidToken;
    }

    public String getBidToken() {
        return bidToken;
    }

    @Override
    public String toString() {
        return "BidResponsed{" + bidToken + "}";
    }
}
