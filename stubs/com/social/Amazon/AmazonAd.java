// Stand-in for the Amazon ad bridge: it logs what it is asked and shows nothing.
package com.social.Amazon;

import android.util.Log;

public class AmazonAd {
    public static void destroy() {
        Log.d("AmazonAd", "destroy");
    }
}
