// Stand-in for the Google Mobile Ads SDK (not served here): a native ad. None is ever loaded, as
// AdLoader only reports failures.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
