// Stand-in for Huawei's game float window (not rebuilt): logs each call under the tag "HMS".
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    /**
     * Only logs; Huawei's shows the game's float window.
     */
    public void showFloatWindow() {
        Log.i("HMS", "showFloatWindow");
    }

    public void hideFloatWindow() {
        Log.i("HMS", "hideFloatWindow");
    }
}
