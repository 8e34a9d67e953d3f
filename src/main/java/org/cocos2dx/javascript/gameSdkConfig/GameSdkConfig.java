/*
 * Gates ads on a start date: isArrivedDate is true from midnight of AD_START_DATE in the device's
 * default time zone onward, and false when the text cannot be parsed.
 */
package org.cocos2dx.javascript.gameSdkConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GameSdkConfig {

    /**
     * 从这一天起显示开屏和插屏广告 (yyyy-MM-dd)
     */
    public static String AD_START_DATE = "2020-01-01";

    public static boolean isArrivedDate() {
        try {
            return !new Date().before(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(AD_START_DATE));
        } catch (ParseException e) {
            return false;
        }
    }
}
