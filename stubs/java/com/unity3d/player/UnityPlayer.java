// Stand-in for the Unity engine's player, which is not rebuilt here: a plain view that takes the
// lifecycle and input calls of its activity and logs each under the tag "UnityPlayer".
// UnitySendMessage logs each message to the game's scripts under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class UnityPlayer extends View {
    /**
     * lifecycleEvents is ignored, so its unload and quit calls never come; Unity's player makes
     * them.
     */
    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        setBackgroundColor(0xFF202830);
    }

    /**
     * Only logs here; Unity calls the named method on that GameObject's scripts.
     */
    public static void UnitySendMessage(String gameObject, String method, String argument) {
        Log.i("Unity", gameObject + "." + method + "(" + argument + ")");
    }

    private static boolean took(String call) {
        Log.i("UnityPlayer", call);
        return true;
    }

    public void newIntent(Intent intent) {
        took("newIntent");
    }

    public void destroy() {
        took("destroy");
    }

    public void onStart() {
        took("onStart");
    }

    public void onStop() {
        took("onStop");
    }

    public void onPause() {
        took("onPause");
    }

    public void onResume() {
        took("onResume");
    }

    public void lowMemory() {
        took("lowMemory");
    }

    public void configurationChanged(Configuration configuration) {
        took("configurationChanged");
    }

    public void windowFocusChanged(boolean hasFocus) {
        took("windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        return took("injectEvent");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return took("onKeyUp " + keyCode);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return took("onTouchEvent");
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return took("onGenericMotionEvent");
    }
}
