// Stand-in for Huawei's native ad (not rebuilt): a plain placeholder ad of the creative type that
// its loader was set to.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    private final int creativeType;
    private DislikeAdListener dislikeAdListener;

    NativeAd(int creativeType) {
        this.creativeType = creativeType;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public int getCreativeType() {
        return creativeType;
    }

    /**
     * Fixed texts here, while a real ad's title, source and call to action come with the served
     * ad.
     */
    public String getTitle() {
        return "广告";
    }

    public String getDescription() {
        return null;
    }

    public String getAdSource() {
        return "HUAWEI Ads";
    }

    public String getCallToAction() {
        return "查看";
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public VideoOperator getVideoOperator() {
        return new VideoOperator();
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
        this.dislikeAdListener = dislikeAdListener;
    }

    /** The user dislikes the ad (a long press on its view). */
    void dislikeAd() {
        if (dislikeAdListener != null) {
            dislikeAdListener.onAdDisliked();
        }
    }

    public void destroy() {
    }
}
