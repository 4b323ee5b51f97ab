/*
 * Launches the app through its launcher intent and checks that the intent targets Intro. It then
 * steps the paused choreographer a frame at a time with watch and checks that the logo fades in
 * first and the text after it. Last, it waits for Intro to finish, checks that the pop's
 * MediaPlayer was started, and builds MainActivity from the intent Intro sent. The pop field is
 * filled by the create listener, so Intro must create its player during setup.
 */
package com.dorbevan.hiphoppad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/** Starts the app as a launcher would and follows the splash screen into the pads. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private ShadowMediaPlayer pop;

    /** Moves the clock on a frame at a time, as a screen would. */
    private static void watch(long millis) {
        // Steps are 16 ms, so a length that is not a multiple of 16 rounds up: watch(1100) runs 69
        // steps, or 1104 ms, and watch(1000) runs 63 steps, or 1008 ms.
        for (long shown = 0; shown < millis; shown += 16) {
            // Moves the clock on and runs the main looper tasks due by then; with the
            // choreographer paused, animation frames fire only here.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void splashAnimatesPlaysThePopAndOpensThePads() throws InterruptedException {
        // The host knows the pop's length, as a device's decoder would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> pop = shadow);
        // Frames then come only as the test moves the clock, not all at once.
        ShadowChoreographer.setPaused(true);
        Context context = RuntimeEnvironment.getApplication();
        // This is null if the package has no launcher activity, and the next line would then
        // throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Intro.class.getName(), launch.getComponent().getClassName());

        Intro intro = Robolectric.buildActivity(Intro.class, launch).setup().get();
        View logo = intro.findViewById(R.id.logo_pic);
        View text = intro.findViewById(R.id.text_logo);
        assertEquals(0, logo.getAlpha(), 0);
        assertEquals(0, text.getAlpha(), 0);
        // By about 1.1 s the logo must be fully shown while the text has not yet begun; by about
        // 2.1 s the text must be shown as well.
        watch(1100);
        assertEquals(1, logo.getAlpha(), 0);
        assertEquals(0, text.getAlpha(), 0);
        watch(1000);
        assertEquals(1, text.getAlpha(), 0);

        // The splash finishes right after it opens the pads, so Back leaves the app.
        for (int i = 0; i < 50 && !intro.isFinishing(); i++) {
            // This sleeps the test thread in real time, for up to 50 × 100 ms = 5 s, and does not
            // move the looper clock; if Intro has still not finished, the assertion fails.
            Thread.sleep(100);
        }
        assertTrue(intro.isFinishing());
        // Returns the intent recorded by Intro's startActivity call, or null if none was started.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ShadowMediaPlayer.State.STARTED, pop.getState());
        MainActivity pads = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(pads.findViewById(R.id.btn12));
    }
}
