// Stand-in for the Chartboost ad SDK: it shows no ad, so back has none to close.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
    public static boolean onBackPressed() {
        Log.d("Chartboost", "onBackPressed: no ad on screen");
        return false;
    }
}
