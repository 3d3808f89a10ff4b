// Stand-in for the Mintegral SDK, which can't be had here: plain, no network.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed bidResponsed);

    void onFailed(String message);
}
