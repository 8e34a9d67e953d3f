/*
 * Hosts the game's single ad backend. onCreate makes a bare RelativeLayout the whole content view
 * and hands it to the OPPAd as mFrameLayout before calling initial. Resume, pause and destroy are
 * then forwarded to the ad, and getAd exposes it to callers only as a BaseAd.
 */
package org.cocos2dx.javascript.gameSdk.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import org.cocos2dx.javascript.gameSdk.ad.OPPAd;

/**
 * The start: creates the ad backend, gives it the banner's parent layout and follows its lifecycle.
 */
public class GameSdkActivity extends Activity {

    private final OPPAd ad = new OPPAd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout frameLayout = new RelativeLayout(this);
        setContentView(frameLayout);
        ad.mFrameLayout = frameLayout;
        ad.initial(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ad.onResume();
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity's own onPause, and exit runs before
        // super.onDestroy, so both see the activity before the framework finishes with it.
        ad.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ad.exit(this);
        super.onDestroy();
    }

    public BaseAd getAd() {
        return ad;
    }
}
