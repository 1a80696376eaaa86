// Stand-in for Huawei's reward ad (not rebuilt): a load fills with a placeholder ad on the main
// looper unless a test sets failCode; show opens the ad, rewards the user and closes it.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    /** Test setting: the error code loads fail with; 0 fills them. */
    public static int failCode;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = failCode == 0;
            if (loaded) {
                listener.onRewardedLoaded();
            } else {
                listener.onRewardAdFailedToLoad(failCode);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens, rewards and closes at once with no ad shown; Huawei's shows the ad first.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }
}
