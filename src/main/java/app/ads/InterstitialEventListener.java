package app.ads;

import android.text.TextUtils;
import android.util.Log;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Logs interstitial events. After a show failure, close or video completion, it reloads from the
 * stored token when no bid is ready, so another ad is pending; after a load failure, only when
 * the stored token is not the one that failed.
 */
public final class InterstitialEventListener implements NewInterstitialListener {

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
        Log.i("xmhhhh", "onLoadCampaignSuccess: " + Thread.currentThread()+" "+mBridgeIds.toString());
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        Log.i("xmhhhh", "onResourceLoadSuccess: "+Thread.currentThread()+" "+ mBridgeIds.toString());
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
        Log.e("xmhhhh", "onResourceLoadFail errorMsg: "+s+" "+mBridgeIds.toString());
        // Reloads from host.bidToken only when a newer bid replaced the token that failed, so a
        // stale token is not retried without end.
        if(!host.bidHandler.isBidReady() && !TextUtils.equals(mBridgeIds.bidToken, host.bidToken)){
            host.bidHandler.loadFromBid(host.bidToken);
        }
    }

    @Override
    public void onAdShow(MBridgeIds mBridgeIds) {
        Log.i("xmhhhh", "onAdShow: "+mBridgeIds.toString());
    }

    @Override
    public void onShowFail(MBridgeIds mBridgeIds, String s) {
        Log.e("xmhhhh", "onShowFail: "+s+" "+mBridgeIds.toString());
        if(!host.bidHandler.isBidReady()){
            host.bidHandler.loadFromBid(host.bidToken);
        }
    }

    @Override
    public void onAdClicked(MBridgeIds mBridgeIds) {
        Log.i("xmhhhh", "onAdClicked: "+mBridgeIds.toString());
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
        // rewardInfo is dereferenced without a null check.
        Log.i("xmhhhh", "onAdClose: isCompleteView："+rewardInfo.isCompleteView()+" "+mBridgeIds.toString());
        if(!host.bidHandler.isBidReady()){
            host.bidHandler.loadFromBid(host.bidToken);
        }
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
        Log.i("xmhhhh", "onVideoComplete: "+mBridgeIds.toString());
        if(!host.bidHandler.isBidReady()){
            host.bidHandler.loadFromBid(host.bidToken);
        }
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
        Log.i("xmhhhh", "onEndcardShow: "+mBridgeIds.toString());
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {

        Log.i("xmhhhh", "onAdCloseWithNIReward: "+mBridgeIds.toString()+"  "+rewardInfo.toString());

        boolean isCompleteView = rewardInfo.isCompleteView();

        if (isCompleteView) {
            Log.i("xmhhhh", "Video playback/playable is complete.");
        } else {
            Log.i("xmhhhh", "Video playback/playable is not complete.");
        }
        //Obtain the status of the reward dialog box
        int rewardAlertStatus = rewardInfo.getRewardAlertStatus();

        // These status checks only log and do not change behavior.
        if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN ) {
            Log.e("xmhhhh", "The dialog is not shown.");
        }


        if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE ) {
            Log.e("xmhhhh", "The dialog's continue button clicked.");
        }

        if (rewardAlertStatus == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL ) {
            Log.e("xmhhhh", "The dialog's cancel button clicked.");
        }
    }
    public final AdManager host;
    /**
     * host supplies the handler and token that every retry reads.
     */
    public InterstitialEventListener(AdManager adManager) {
        this.host=adManager;
    }
}
