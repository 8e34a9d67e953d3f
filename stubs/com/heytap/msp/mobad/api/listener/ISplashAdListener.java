/* Stand-in for the OPPO mobile ad SDK, written from OPPAd's calls; no ads are fetched. */
package com.heytap.msp.mobad.api.listener;

public interface ISplashAdListener {

    void onAdShow();

    void onAdShow(String s);

    void onAdDismissed();

    void onAdFailed(String s);

    void onAdFailed(int code, String msg);

    void onAdClick();
}
