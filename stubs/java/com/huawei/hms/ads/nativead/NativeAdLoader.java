// Stand-in for Huawei's native ad loader (not rebuilt): a load fills on the main looper with a
// placeholder ad of creativeType, which a test may choose.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    /** Test setting: the creative type of the ads that loads fill with. */
    public static int creativeType = 2;
    private final NativeAd.NativeAdLoadedListener loadedListener;

    private NativeAdLoader(NativeAd.NativeAdLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void loadAd(AdParam adParam) {
        NativeAd nativeAd = new NativeAd(creativeType);
        new Handler(Looper.getMainLooper()).post(() -> loadedListener.onNativeAdLoaded(nativeAd));
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        /**
         * The listener is dropped here, so onAdFailed never fires; the real loader reports failed
         * loads to it.
         */
        public Builder setAdListener(AdListener adListener) {
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(loadedListener);
        }
    }
}
