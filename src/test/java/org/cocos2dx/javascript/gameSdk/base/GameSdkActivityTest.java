package org.cocos2dx.javascript.gameSdk.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.heytap.msp.mobad.api.MobAdManager;

import org.cocos2dx.javascript.gameSdk.ad.ChuanShanJiaAppliction;
import org.cocos2dx.javascript.gameSdk.ad.OPPAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSdkActivityTest {

    @Test
    public void launchInitialisesTheAdSdkAroundTheBannerLayout() {
        GameSdkActivity activity = Robolectric.buildActivity(GameSdkActivity.class).setup().get();

        // Robolectric builds the application class named in the manifest. It must be
        // ChuanShanJiaAppliction.
        assertTrue(activity.getApplication() instanceof ChuanShanJiaAppliction);
        // Launching must have called init with a non-empty app id.
        assertTrue(MobAdManager.getInstance().isServing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner's parent layout must be the first child of the content view.
        assertSame(((OPPAd) activity.getAd()).mFrameLayout, content.getChildAt(0));
    }
}
