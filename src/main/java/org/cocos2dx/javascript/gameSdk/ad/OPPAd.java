/*
 * Puts the MobAdManager ad SDK behind the BaseAd interface. initial must run first: it sets up the
 * SDK with APP_ID and builds the reward video, interstitial and interstitial video objects, which
 * the other methods and exit then use without null checks. Those three kinds of ad are loaded on
 * request and shown from their ready callbacks. Reward video events are passed on to the listener
 * given to playVideoAd. Banner and splash ads are created lazily, kept in fields while alive, and
 * destroyed and cleared when they are hidden, dismissed or fail. Splash and interstitial requests
 * are skipped while GameSdkConfig.isArrivedDate() returns false.
 */
package org.cocos2dx.javascript.gameSdk.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.yc.aibq.nearme.gamecenter.R;

import java.util.Date;

import org.cocos2dx.javascript.gameSdk.base.BaseAd;
import org.cocos2dx.javascript.gameSdk.base.GameSdkActivity;
import org.cocos2dx.javascript.gameSdkConfig.GameSdkConfig;

public class OPPAd implements BaseAd {

    private static final String BANNER_POS_ID = "344365"; // Banner广告posId
    private static final String INTERSTITIAL_POS_ID = "344369"; // 插屏广告posId
    private static final String INTERSTITIAL_VIDEO_POS_ID = "344370"; // 插屏视频广告posId

    private static final String SPLASH_POS_ID = "344371"; // 开屏广告posId

    private static final String REWARD_VIDEO_POS_ID = "344367"; // 激励视频广告posId
    private static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取一次免费复活机会"; // 通过安装后打开来领取复活的奖励
    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取一次免费复活机会"; // 视频播放完成来领取复活的奖励
    private static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取一次免费复活机会"; // 应用安装完来领取复活的奖励
    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取一次免费复活机会"; // 到达奖励时的Toast提示
    /**
     * Public and mutable; initial passes its current value to MobAdManager.init, so a change only
     * takes effect before initial runs.
     */
    public String APP_ID = "30548697";
    /**
     * Set by initial; showBanner returns early while it is null, and fetchSplashAd uses it to
     * inflate the bottom area and build the SplashAd.
     */
    public Activity context = null;
    /**
     * Never assigned in this class, so a caller must set it before showBanner, which returns early
     * while it is null; the banner container is attached to it.
     */
    public RelativeLayout mFrameLayout = null;
    private BannerAd mBannerAd; // Banner广告对象
    private InterstitialAd mInterstitialAd = null; // 插屏广告对象
    private InterstitialVideoAd mInterstitialVideoAd = null; // 插屏视频广告对象
    private RewardVideoAd mRewardVideoAd; // 激励视频广告对象
    private SplashAd mSplashAd; // 开屏广告对象
    private RelativeLayout mAdContainer; // 广告容器
    private String mRewardTips; // 奖励提示
    private boolean mCanJump = true; // 是否可以跳转下一个页面
    /**
     * Set true as the last step of initial; onResume does nothing before then, so no splash is
     * requested before the SDK and ad objects exist.
     */
    private boolean isInitFinish = false;
    /**
     * Holds the listener from the latest playVideoAd call; the reward video callbacks report to
     * it, so each new call replaces the previous receiver.
     */
    BaseAd.OnPlayVideoAdListener video_listener = null;

    /**
     * Wall-clock milliseconds of the last splash attempt that passed the interval check; 0 means
     * none yet, which turns the 30-second check off.
     */
    private long lastShowSPAd = 0;

    /**
     * 加载激励视频广告
     */
    private void loadVideo() {
        // Uses a 3000 ms fetch timeout; the video is shown later from onAdSuccess through
        // playVideo, not here.
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000).build();
        mRewardVideoAd.loadAd(rewardVideoAdParams);
    }

    /**
     * 跳转到下一个页面
     */
    private void next() {
        // mCanJump starts true, so a dismissed splash is destroyed and mSplashAd cleared at once.
        if (mCanJump) {
            mSplashAd.destroyAd();
            mSplashAd = null;
        } else {
            // When mCanJump is false, the splash is kept and the flag is reset, so the next
            // dismissal destroys it.
            mCanJump = true;
        }
    }

    /**
     * 播放激励视频广告
     */
    private void playVideo() {
        // If the ad is not ready, nothing is shown and no listener is called from here.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        }
    }

    /**
     * Requires initial to have run, because the three ad objects built there are destroyed without
     * null checks; the banner and splash, made only on demand, are checked first.
     */
    public void exit(Context context) {

        MobAdManager.getInstance().exit(context);

        mRewardVideoAd.destroyAd();
        mInterstitialAd.destroyAd();
        mInterstitialVideoAd.destroyAd();

        if (mBannerAd != null)
            mBannerAd.destroyAd();
        if (mSplashAd != null)
            mSplashAd.destroyAd();
    }

    public void fetchSplashAd() {
        Log.e("pelvant", GameSdkConfig.isArrivedDate() + "  GameSdkConfig.isArrivedDate()");
        if (!GameSdkConfig.isArrivedDate()) {
            return;
        }
        Log.e("pelvanto", "((new Date().getTime() - lastShowSPAd) / 1000) " + (new Date().getTime() - lastShowSPAd) / 1000);
        // 两次开屏广告之间至少间隔30秒
        if (lastShowSPAd != 0 && (new Date().getTime() - lastShowSPAd) / 1000 < 0.5 * 60) {
            Log.e("pelvanto", "show open>>> " + (new Date().getTime() - lastShowSPAd) / 1000);
            return;
        }

        // Any exception from inflating or building the splash is caught and dropped, leaving only
        // the updated lastShowSPAd behind.
        try {
            // The time is stored before the mSplashAd check, so a call that returns because a
            // splash already exists, or one that throws, still restarts the 30-second gap.
            lastShowSPAd = new Date().getTime();
            if (mSplashAd != null) {
                return;
            }
            // 开屏页面布局
            View bottomArea = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.splash_bottom_area, null);
            // Sets a 3000 ms fetch timeout, turns off the preload page and uses the bottom area,
            // which is inflated with no parent.
            SplashAdParams splashAdParams = new SplashAdParams.Builder().setFetchTimeout(3000).setShowPreLoadPage(false).setBottomArea(bottomArea).build();
            // The SplashAd is kept in the field so later calls and onResume skip while it exists;
            // the listener clears the field on dismissal or failure so a new one can be fetched.
            mSplashAd = new SplashAd(this.context, SPLASH_POS_ID, new ISplashAdListener() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdShow(String s) {

                }

                @Override
                public void onAdDismissed() {
                    next();
                }

                @Override
                public void onAdFailed(String s) {
                    // On either failure the splash is destroyed and cleared; the next attempt
                    // still waits out the 30-second gap, because lastShowSPAd is already set.
                    if (mSplashAd != null) {
                        mSplashAd.destroyAd();
                    }
                    mSplashAd = null;
                }

                @Override
                public void onAdFailed(int i, String s) {
                    if (mSplashAd != null) {
                        mSplashAd.destroyAd();
                    }
                    mSplashAd = null;
                }

                @Override
                public void onAdClick() {
                }
            }, splashAdParams);
        } catch (Exception e) {

        }
    }

    @Override
    public void hideBanner() {
        if (mBannerAd == null) return;
        // mAdContainer is always set while mBannerAd is non-null, because showBanner creates the
        // container before the banner.
        mAdContainer.removeView(mBannerAd.getAdView());
        mBannerAd.destroyAd();
        // Clearing the field lets the next showBanner create a fresh BannerAd.
        mBannerAd = null;
    }

    @Override
    public void initial(GameSdkActivity gameSdkActivity) {

        this.context = gameSdkActivity;

        InitParams initParams = new InitParams.Builder()
                .setDebug(true)
                .build();

        // The SDK is set up here, before any of the ad objects below are created with the same
        // activity.
        MobAdManager.getInstance().init(gameSdkActivity, APP_ID, initParams);

        mRewardVideoAd = new RewardVideoAd(gameSdkActivity, REWARD_VIDEO_POS_ID, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // Picks the reward tip by scene; any other value leaves mRewardTips as it was.
                switch (mRewardVideoAd.getRewardScene()) {
                    case 3:
                        mRewardTips = REWARD_SCENE_LAUNCH_APP_TIPS;
                        break;
                    case 1:
                        mRewardTips = REWARD_SCENE_PLAY_COMPLETE_TIPS;
                        break;
                    case 2:
                        mRewardTips = REWARD_SCENE_INSTALL_COMPLETE_TIPS;
                        break;
                }
                // The video is only shown after a successful load.
                playVideo();
            }

            @Override
            public void onAdFailed(String s) {
                // Load failures and play errors both report onLoadErr; playVideoAd stores the
                // listener before loading, so these callbacks reach it.
                video_listener.onLoadErr();
            }

            @Override
            public void onAdFailed(int i, String s) {
                video_listener.onLoadErr();
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoPlayError(String s) {
                video_listener.onLoadErr();
            }

            @Override
            public void onVideoPlayComplete() {
            }

            @Override
            public void onVideoPlayClose(long videoPlayTime) {
                // Closing reports onExit and onReward reports onFinish; these are separate
                // callbacks, so one video can produce both.
                video_listener.onExit();
            }

            @Override
            public void onAdClick(long ts) {
            }

            @Override
            public void onReward(Object... args) {
                video_listener.onFinish();
            }

            @Override
            public void onLandingPageOpen() {
            }

            @Override
            public void onLandingPageClose() {
            }
        });

        mInterstitialAd = new InterstitialAd(gameSdkActivity, INTERSTITIAL_POS_ID);
        IInterstitialAdListener interstitialAdListener = new IInterstitialAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdReady() {
                // Each loadAd from showInterstitial shows the ad as soon as it is ready; the
                // failure callbacks do nothing.
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdFailed(int i, String s) {
            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdClick() {
            }
        };
        mInterstitialAd.setAdListener(interstitialAdListener);

        mInterstitialVideoAd = new InterstitialVideoAd(gameSdkActivity, INTERSTITIAL_VIDEO_POS_ID, new IInterstitialVideoAdListener() {
            @Override
            public void onAdFailed(String s) {

            }

            @Override
            public void onAdFailed(int i, String s) {

            }

            @Override
            public void onAdReady() {
                // Shown as soon as loading completes, in the same way as the plain interstitial.
                mInterstitialVideoAd.showAd();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoPlayComplete() {

            }
        });

        this.isInitFinish = true;
    }

    @Override
    public boolean isCanPlay() {
        // Always true, whatever the load state; whether a video actually plays is decided by the
        // reward callbacks.
        return true;
    }

    public void onPause() {
    }

    public void onResume() {
        if (!this.isInitFinish) return;
        if (mSplashAd != null) return;
        // Math.random() returns a value in [0, 1), so about half of the resumes after init, with
        // no splash alive, try to fetch one.
        if (Math.random() > 0.5) {
            this.fetchSplashAd();
        }
    }

    @Override
    public void playVideoAd(OnPlayVideoAdListener that) {
        // Stored before loading so every callback of this load reaches the new listener.
        video_listener = that;
        loadVideo();
    }

    @Override
    public void showBanner() {
        if (this.context == null || this.mFrameLayout == null) return;
        Log.e("pelvanto", "showBanner显示");
        // The container is inflated into mFrameLayout once and kept for later banners.
        if (mAdContainer == null) mAdContainer = (RelativeLayout) View.inflate(this.context, R.layout.activity_native_express, this.mFrameLayout);

        // View.inflate with a non-null root attaches the layout and returns that root, so
        // mAdContainer refers to mFrameLayout itself. Only one banner exists at a time, so a
        // repeat call while one is alive does nothing.
        if (mBannerAd != null) {
            return;
        }
        // 创建BannerAd对象
        mBannerAd = new BannerAd(this.context, BANNER_POS_ID);
        // 创建广告事件监听器
        IBannerAdListener bannerAdListener = new IBannerAdListener() {
            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdFailed(int i, String s) {
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
            }
        };

        // 设置广告事件监听器
        mBannerAd.setAdListener(bannerAdListener);

        // 将广告view添加到容器里
        View adView = mBannerAd.getAdView();
        // If the SDK gives no view, nothing is added, but loadAd still runs.
        if (adView != null) {
            // Full width, content height, pinned to the bottom of the container.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mAdContainer.addView(adView, lp);
        }

        // 加载广告然后展示
        mBannerAd.loadAd();
    }

    @Override
    public void showInterstitial() {
        // No interstitial of either kind is requested while the date check is false.
        if (!GameSdkConfig.isArrivedDate()) {
            return;
        }
        // About 20% of calls load the interstitial video, the rest the plain interstitial; each is
        // shown as soon as it is ready.
        if (Math.random() > 0.8) {
            mInterstitialVideoAd.loadAd();
        } else {
            mInterstitialAd.loadAd();
        }
    }
}
