/*
 * Builds a titleless dialog from the apply_permission layout and sets no listeners itself.
 * requestWindowFeature has to run before setContentView, or Android throws when the feature is
 * requested.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * Asks for the microphone, which the game needs to change the animals' sounds. The activity wires
 * its btn_no and btn_yes.
 */
public class ApplyPermission extends Dialog {
    public ApplyPermission(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.apply_permission);
    }
}
