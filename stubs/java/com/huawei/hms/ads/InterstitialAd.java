// Stand-in for Huawei's interstitial ad (not rebuilt): a load fills with a placeholder ad on the
// main looper unless a test sets failCode; show tells the listener that the ad opened.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Test setting: the error code loads fail with; 0 fills them. */
    public static int failCode;
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = failCode == 0;
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailed(failCode);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows nothing here, unlike the real ad, which opens full screen; the stub only marks itself
     * unloaded and reports onAdOpened.
     */
    public void show(Activity activity) {
        loaded = false;
        adListener.onAdOpened();
    }
}
