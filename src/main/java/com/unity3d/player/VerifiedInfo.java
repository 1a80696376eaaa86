package com.unity3d.player;

import android.app.Activity;
import android.app.Dialog;

/**
 * Tells that sign-in or real-name verification failed. The activity wires its btn_exit and ok
 * (sign in again).
 */
public class VerifiedInfo extends Dialog {
    public VerifiedInfo(Activity activity) {
        super(activity);
        requestWindowFeature(1);
        setCancelable(false);
        setContentView(R.layout.verified_info);
    }
}
