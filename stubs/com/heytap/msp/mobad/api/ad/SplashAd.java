/* Stand-in for the OPPO mobile ad SDK, written from OPPAd's calls; no ads are fetched. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

/**
 * Fetched at once; shown for DISPLAY_TIME, then dismissed unless destroyed first.
 */
public class SplashAd extends StandInAd {

    static final long DISPLAY_TIME = 3000;

    private final ISplashAdListener listener;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        super(posId);
        this.listener = listener;
        fetch();
    }

    @Override
    void onLoaded() {
        show();
        listener.onAdShow();
        post(() -> {
            if (!destroyed) {
                log("dismissed");
                listener.onAdDismissed();
            }
        }, DISPLAY_TIME);
    }

    @Override
    void onFailed(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
