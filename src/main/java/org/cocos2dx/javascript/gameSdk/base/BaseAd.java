package org.cocos2dx.javascript.gameSdk.base;

/**
 * One ad backend, as the game reaches it through GameSdkActivity.
 */
public interface BaseAd {

    /**
     * Called once from GameSdkActivity.onCreate, after the banner's parent layout has been set.
     */
    void initial(GameSdkActivity gameSdkActivity);

    boolean isCanPlay();

    void playVideoAd(OnPlayVideoAdListener that);

    void showBanner();

    void hideBanner();

    void showInterstitial();

    /**
     * Outcome of a rewarded video: onFinish once the reward is earned, onExit when the video is
     * closed, onLoadErr when it could not be loaded or played.
     */
    interface OnPlayVideoAdListener {

        void onFinish();

        void onExit();

        void onLoadErr();
    }
}
