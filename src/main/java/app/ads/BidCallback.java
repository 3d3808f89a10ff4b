/*
 * On a successful bid response, stores the token on the shared AdManager and builds a new bid
 * interstitial handler from the activity's application context. When the token is not empty, it
 * loads the handler from that token and attaches an InterstitialEventListener; an empty token is
 * only logged. A failed bid is only logged.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

public final class BidCallback implements BidListennning {

    @Override
    public void onSuccessed(BidResponsed bidResponsed) {
        adManager.bidToken = bidResponsed.getBidToken();
        // Each success replaces any earlier handler, so AdManager holds the handler for the latest
        // bid.
        adManager.bidHandler= new MBBidNewInterstitialHandler(activity.getApplicationContext(),  "YOUR_PLACEMENT_ID", "YOUR_UNIT_ID");

        if(!TextUtils.isEmpty(adManager.bidToken)){
            adManager.bidHandler.loadFromBid(adManager.bidToken);
            adManager.bidHandler.setInterstitialVideoListener(new InterstitialEventListener(adManager));
        }else {
            Log.d("xmhhhh", "bid: is null");
        }
        Log.d("xmhhhh", "onSuccessed: "+adManager.bidToken+" res:"+bidResponsed);
    }

    @Override
    public void onFailed(String s) {
        Log.d("xmhhhh", "onFailed: "+s);
    }
    public final AdManager adManager;
    public final Activity activity;
    public BidCallback(AdManager adManager, Activity activity) {
        this.adManager=adManager;
        this.activity=activity;
    }
}
