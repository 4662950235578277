// Stand-in for the Google Mobile Ads SDK (not served here): the error an ad load reports. There is
// no ad service, so every load in these stand-ins ends with NO_AD_SERVICE.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * The error every stand-in load reports. Each load posts it to the main looper, so it arrives
     * on the UI thread, later, and never from inside the load call.
     */
    public static LoadAdError noAdService() {
        return new LoadAdError(0, "no ad service (stand-in)");
    }
}
