/* Stand-in for the OPPO mobile ad SDK, written from OPPAd's calls; no ads are fetched. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/**
 * The reward is always earned by playing the video to the end.
 */
public class RewardVideoAd extends StandInAd {

    private static final int REWARD_SCENE_PLAY_COMPLETE = 1;
    private static final long VIDEO_PLAY_TIME = 15000;

    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        fetch();
    }

    public boolean isReady() {
        return loaded;
    }

    public int getRewardScene() {
        return REWARD_SCENE_PLAY_COMPLETE;
    }

    public void showAd() {
        if (!show()) {
            listener.onVideoPlayError("ad not loaded");
            return;
        }
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(VIDEO_PLAY_TIME);
    }

    @Override
    void onLoaded() {
        listener.onAdSuccess();
    }

    @Override
    void onFailed(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
