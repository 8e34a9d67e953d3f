/* Stand-in for the OPPO mobile ad SDK, written from OPPAd's calls; no ads are fetched. */
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.heytap.msp.mobad.api.MobAdManager;

/**
 * State shared by every ad: loaded, destroyed, and one log line under TAG for each event.
 */
public abstract class StandInAd {

    public static final String TAG = "MobAdStandIn";
    static final int ERROR_NO_AD = 1;

    private final String posId;
    boolean loaded;
    boolean destroyed;

    StandInAd(String posId) {
        this.posId = posId;
    }

    void log(String event) {
        Log.i(TAG, getClass().getSimpleName() + " " + posId + " " + event);
    }

    static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Answers on the main thread: loaded while ads are served and this ad is not destroyed.
     */
    void fetch() {
        post(() -> {
            loaded = MobAdManager.getInstance().isServing() && !destroyed;
            if (loaded) {
                log("loaded");
                onLoaded();
            } else {
                String msg = destroyed ? "ad destroyed" : "ads not served";
                log("failed: " + msg);
                onFailed(ERROR_NO_AD, msg);
            }
        }, 0);
    }

    /**
     * Shows a loaded ad once; false, and nothing shown, when it is not loaded.
     */
    boolean show() {
        if (!loaded) {
            log("show failed: not loaded");
            return false;
        }
        loaded = false;
        log("shown");
        return true;
    }

    public void destroyAd() {
        destroyed = true;
        loaded = false;
        log("destroyed");
    }

    abstract void onLoaded();

    abstract void onFailed(int code, String msg);
}
