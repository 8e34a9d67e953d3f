/* Stand-in for the OPPO mobile ad SDK, written from OPPAd's calls; no ads are fetched. */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {

    void onAdSuccess();

    void onAdFailed(String s);

    void onAdFailed(int code, String msg);

    void onVideoPlayStart();

    void onVideoPlayError(String s);

    void onVideoPlayComplete();

    void onVideoPlayClose(long videoPlayTime);

    void onAdClick(long ts);

    void onReward(Object... args);

    void onLandingPageOpen();

    void onLandingPageClose();
}
