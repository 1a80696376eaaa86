/*
 * Builds a titleless dialog from the fang_chen_mi layout. setCancelable(false) keeps it open
 * against Back and taps outside, so only code can dismiss it. The feature request comes before
 * setContentView, as Android requires.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * The anti-addiction notice shown while the player is not signed in and verified. The activity
 * wires its btn_exit.
 */
public class FangChenMi extends Dialog {
    public FangChenMi(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.fang_chen_mi);
    }
}
