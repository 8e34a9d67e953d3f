/* Stand-in for the OPPO mobile ad SDK, written from OPPAd's calls; no ads are fetched. */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.StandInAd;

/**
 * Ads are served from init with a non-empty app id until exit.
 */
public class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();

    private boolean serving;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams) {
        serving = appId != null && !appId.isEmpty();
        Log.i(StandInAd.TAG, "MobAdManager init " + appId + (serving ? ": serving" : ": not serving"));
    }

    public void exit(Context context) {
        serving = false;
        Log.i(StandInAd.TAG, "MobAdManager exit");
    }

    public boolean isServing() {
        return serving;
    }
}
