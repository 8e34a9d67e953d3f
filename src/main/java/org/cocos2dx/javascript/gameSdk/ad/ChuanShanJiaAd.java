/*
 * Implements BaseAd with no behaviour: every method body is empty and isCanPlay always returns
 * false, so show and play calls here have no effect.
 */
package org.cocos2dx.javascript.gameSdk.ad;

import org.cocos2dx.javascript.gameSdk.base.BaseAd;
import org.cocos2dx.javascript.gameSdk.base.GameSdkActivity;

public class ChuanShanJiaAd implements BaseAd {

    @Override
    public void initial(GameSdkActivity gameSdkActivity) {

    }

    @Override
    public boolean isCanPlay() {
        return false;
    }

    @Override
    public void playVideoAd(OnPlayVideoAdListener that) {

    }

    @Override
    public void showBanner() {

    }

    @Override
    public void hideBanner() {

    }

    @Override
    public void showInterstitial() {

    }
}
