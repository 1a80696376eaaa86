/*
 * Steps the paused main looper forward 100 ms at a time and sleeps the same real time on each
 * step, so delayed posts fire close to when they would on a device.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: Robolectric stands in for Android and starts the activity as the launcher
 * does, prints the app's log and keeps the main looper running for -Dseconds (default 20).
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        // Set before setup, so lines logged during onCreate are printed too.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Ten ticks per second of run time: the default of 20 gives 200 ticks.
        for (long tick = 0; tick < Long.getLong("seconds", 20) * 10; tick++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
