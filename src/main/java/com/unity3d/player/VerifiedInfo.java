/*
 * Builds a titleless, non-cancelable dialog from the verified_info layout, so Back and taps
 * outside leave it showing. The feature request comes before setContentView, as Android requires.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * Tells that sign-in or real-name verification failed. The activity wires its btn_exit and ok
 * (sign in again).
 */
public class VerifiedInfo extends Dialog {
    public VerifiedInfo(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.verified_info);
    }
}
