// Stand-in for the Chartboost bridge: ad services are not rebuilt; it logs what it is asked and shows nothing.
package com.social.ChartboostX;

import android.app.Activity;
import android.util.Log;

/**
 * Every method here only writes its own name, plus any id or signature it is given, to the debug
 * log; nothing is initialised, cached or shown.
 */
public class ChartboostXBridge {
    private static void log(String message) {
        Log.d("ChartboostXBridge", message);
    }

    public static void initChartboostXBridge(Activity activity) {
        log("initChartboostXBridge");
    }

    public static void setAppId(String appId) {
        log("setAppId: " + appId);
    }

    public static void setAppSignature(String appSignature) {
        log("setAppSignature: " + appSignature);
    }

    public static void install() {
        log("install");
    }

    public static void onStart() {
        log("onStart");
    }

    public static void cacheMoreApps() {
        log("cacheMoreApps");
    }

    public static void cacheInterstitial() {
        log("cacheInterstitial");
    }

    public static void onStop() {
        log("onStop");
    }

    public static void onDestroy() {
        log("onDestroy");
    }

    public static void showMoreApps() {
        log("showMoreApps");
    }
}
