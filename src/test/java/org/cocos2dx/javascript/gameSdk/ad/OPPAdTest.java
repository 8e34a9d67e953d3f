package org.cocos2dx.javascript.gameSdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.StandInAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.gameSdk.base.BaseAd;
import org.cocos2dx.javascript.gameSdk.base.GameSdkActivity;
import org.cocos2dx.javascript.gameSdkConfig.GameSdkConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OPPAdTest {

    /**
     * Read when the class loads, before any test rewrites the static field, so restoreDate can put
     * the default back.
     */
    private static final String PAST_DATE = GameSdkConfig.AD_START_DATE;

    private final ActivityController<GameSdkActivity> controller = Robolectric.buildActivity(GameSdkActivity.class);

    @After
    public void restoreDate() {
        GameSdkConfig.AD_START_DATE = PAST_DATE;
    }

    /**
     * setup runs create, start and resume, so both OPPAd.initial and its onResume have run before
     * a test touches the ad.
     */
    private OPPAd launch() {
        return (OPPAd) controller.setup().get().getAd();
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Matches whole messages: StandInAd.log writes the class name, the position id and the event,
     * so "BannerAd 344365 shown" counts only shows of that banner.
     */
    private static long logged(String event) {
        return ShadowLog.getLogsForTag(StandInAd.TAG).stream().filter(item -> item.msg.equals(event)).count();
    }

    private static BaseAd.OnPlayVideoAdListener recorder(List<String> events) {
        return new BaseAd.OnPlayVideoAdListener() {
            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onExit() {
                events.add("exit");
            }

            @Override
            public void onLoadErr() {
                events.add("loadErr");
            }
        };
    }

    @Test
    public void rewardedVideoFinishesThenExitsAndFailsAfterExit() {
        OPPAd ad = launch();
        List<String> events = new ArrayList<>();

        ad.playVideoAd(recorder(events));
        idle(1);
        assertEquals(List.of("finish", "exit"), events);

        // Destroying the activity runs OPPAd.exit. A later play must then give only onLoadErr,
        // with neither finish nor exit.
        controller.pause().stop().destroy();
        events.clear();
        ad.playVideoAd(recorder(events));
        idle(1);
        assertEquals(List.of("loadErr"), events);
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndShowsANewOne() {
        OPPAd ad = launch();
        RelativeLayout frame = ad.mFrameLayout;

        ad.showBanner();
        idle(1);
        View banner = frame.getChildAt(frame.getChildCount() - 1);
        // The banner is the last child added to the frame. getRules holds 0 for a rule that is not
        // set, so a non-zero entry means it is pinned to the bottom.
        assertTrue(((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        assertEquals(1, logged("BannerAd 344365 shown"));

        ad.hideBanner();
        // Hiding detaches the view from the frame rather than only making it invisible.
        assertNull(banner.getParent());

        ad.showBanner();
        idle(1);
        View second = frame.getChildAt(frame.getChildCount() - 1);
        // A second show adds a different view, and the shown count reaching 2 confirms a second
        // banner was displayed.
        assertNotSame(banner, second);
        assertSame(frame, second.getParent());
        assertEquals(2, logged("BannerAd 344365 shown"));
    }

    @Test
    public void interstitialOrItsVideoShowsOnEveryCall() {
        OPPAd ad = launch();

        int calls = 0;
        // Calls repeat until the video variant has loaded at least once. Each call must still end
        // in exactly one show of either kind, so the total of shown lines equals the number of
        // calls.
        while (logged("InterstitialVideoAd 344370 loaded") == 0) { // the video is picked at random
            ad.showInterstitial();
            idle(1);
            calls++;
        }
        assertEquals(calls, logged("InterstitialAd 344369 shown") + logged("InterstitialVideoAd 344370 shown"));
    }

    @Test
    public void splashShowsIsDismissedDestroyedAndNotAgainWithin30Seconds() {
        OPPAd ad = launch();

        // onResume may have fetched the splash already; then this call falls within 30 s of it.
        ad.fetchSplashAd();
        // Ten seconds cover the load, the 3 s display and the dismissal; the destroyed line shows
        // that OPPAd is expected to destroy the splash after it is dismissed.
        idle(10);
        assertEquals(1, logged("SplashAd 344371 shown"));
        assertEquals(1, logged("SplashAd 344371 dismissed"));
        assertEquals(1, logged("SplashAd 344371 destroyed"));

        // This second fetch comes about 10 s after the first, still inside 30 s, so the shown
        // count must stay at 1.
        ad.fetchSplashAd();
        idle(10);
        assertEquals(1, logged("SplashAd 344371 shown"));
    }

    @Test
    public void failedSplashIsClearedButTheNextWaits30Seconds() {
        GameSdkConfig.AD_START_DATE = "2999-01-01"; // no splash from onResume
        OPPAd ad = launch();
        // The date is restored at once, so only the stopped serving makes the next fetch fail.
        GameSdkConfig.AD_START_DATE = PAST_DATE;
        MobAdManager.getInstance().exit(ad.context);

        ad.fetchSplashAd();
        idle(1);
        // Ads are served again, yet this fetch, about a second after the failed one, must still
        // show nothing: a failed attempt also starts the 30 s wait.
        MobAdManager.getInstance().init(ad.context, ad.APP_ID, null);
        ad.fetchSplashAd();
        idle(10);
        assertEquals(0, logged("SplashAd 344371 shown"));
    }

    @Test
    public void splashAndInterstitialWaitForTheDate() {
        // With the date in the future, neither interstitial kind nor the splash may even start
        // loading, so no loaded lines may appear.
        GameSdkConfig.AD_START_DATE = "2999-01-01";
        OPPAd ad = launch();

        ad.showInterstitial();
        ad.fetchSplashAd();
        idle(10);
        assertEquals(0, logged("InterstitialAd 344369 loaded") + logged("InterstitialVideoAd 344370 loaded"));
        assertEquals(0, logged("SplashAd 344371 loaded"));
    }
}
