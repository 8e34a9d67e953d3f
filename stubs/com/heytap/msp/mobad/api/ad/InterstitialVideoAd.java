/* Stand-in for the OPPO mobile ad SDK, written from OPPAd's calls; no ads are fetched. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends StandInAd {

    private final IInterstitialVideoAdListener listener;

    public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
        super(posId);
        this.listener = listener;
    }

    /**
     * No request is made; the answer comes from MobAdManager's serving flag, unlike the real SDK,
     * which fetches a video ad from its servers.
     */
    public void loadAd() {
        fetch();
    }

    public void showAd() {
        if (show()) {
            listener.onAdShow();
        } else {
            listener.onAdFailed(ERROR_NO_AD, "ad not loaded");
        }
    }

    @Override
    void onLoaded() {
        listener.onAdReady();
    }

    @Override
    void onFailed(int code, String msg) {
        listener.onAdFailed(code, msg);
    }
}
