// Stand-in for Huawei's native ad dislike listener (not rebuilt).
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
