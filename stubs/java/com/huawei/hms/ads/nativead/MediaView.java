// Stand-in for Huawei's native ad media view (not rebuilt): a plain view that the layout colours.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the real view renders this content.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
