/*
 * An Application subclass with no members, so it behaves exactly like android.app.Application.
 */
package org.cocos2dx.javascript.gameSdk.ad;

import android.app.Application;

public class ChuanShanJiaAppliction extends Application {

}
