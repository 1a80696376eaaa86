/*
 * Shows the privacy_policy layout only; it reads nothing from the starting intent and keeps no
 * state.
 */
package com.unity3d.player.protocol;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.R;

/**
 * Shows the privacy policy, scrollable; ShowPrivacy opens it.
 */
public class PrivacyPolicyActivity extends Activity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.privacy_policy);
    }
}
