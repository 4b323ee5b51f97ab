/*
 * Drives MainActivity's pads with made-up touch events. It checks each pad's ColorDrawable
 * background and the playbacks recorded by Robolectric's shadow of the activity's SoundPool. setUp
 * builds a new activity and pool for every test, so counts never carry over between tests. The
 * tests cover each pad's own sound and colour, the pads that play once per hold against those that
 * play on every touch, the banner's request, and the interstitial that takes the place of the
 * tenth press.
 */
package com.dorbevan.hiphoppad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * REST and LIT are the backgrounds expected of a pad when idle and while it is held.
     */
    private static final int REST = Color.parseColor("#055856");
    private static final int LIT = Color.parseColor("#e2bd00");

    private MainActivity activity;
    private ShadowSoundPool pool;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reads the activity's Sound field, so it must run after setup has created it.
        pool = shadowOf(activity.Sound);
    }

    private static void touch(Button pad, int action) {
        // Each event is at time 0 and at the pad's top-left corner; only the action changes.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static void press(Button pad) {
        touch(pad, MotionEvent.ACTION_DOWN);
        touch(pad, MotionEvent.ACTION_UP);
    }

    private static int color(Button pad) {
        // Throws ClassCastException if the activity ever gives a pad a background that is not a
        // ColorDrawable.
        return ((ColorDrawable) pad.getBackground()).getColor();
    }

    private int plays(int sound) {
        // Counts the play calls for the sound loaded from that raw resource.
        return pool.getResourcePlaybacks(sound).size();
    }

    @Test
    public void eachPadPlaysItsOwnSoundAndLightsWhileHeld() {
        activity.AdsShown = true; // the interstitial was seen already, so every press plays
        int[] pads = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6,
                R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12};
        int[] sounds = {R.raw.sound1, R.raw.sound2, R.raw.sound3, R.raw.sound4, R.raw.sound5, R.raw.sound6,
                R.raw.sound7, R.raw.sound8, R.raw.sound9, R.raw.sound10, R.raw.sound11, R.raw.sound12};
        // pads and sounds are paired by index, so pad i must play sound i exactly once.
        for (int i = 0; i < pads.length; i++) {
            Button pad = activity.findViewById(pads[i]);
            assertEquals(REST, color(pad));
            touch(pad, MotionEvent.ACTION_DOWN);
            assertEquals(1, plays(sounds[i]));
            assertEquals(LIT, color(pad));
            touch(pad, MotionEvent.ACTION_UP);
            assertEquals(REST, color(pad));
        }
    }

    @Test
    public void heldPadsStartOneStreamPerHoldWhilePlayThroughPadsStartOnePerPress() {
        activity.AdsShown = true;
        touch(activity.Btn4, MotionEvent.ACTION_DOWN);
        touch(activity.Btn4, MotionEvent.ACTION_DOWN);
        // A second DOWN on Btn4 while it is held adds no stream; only after UP does a new DOWN
        // play, which gives 2.
        assertEquals(1, plays(R.raw.sound4));
        touch(activity.Btn4, MotionEvent.ACTION_UP);
        touch(activity.Btn4, MotionEvent.ACTION_DOWN);
        assertEquals(2, plays(R.raw.sound4));

        touch(activity.Btn6, MotionEvent.ACTION_DOWN);
        touch(activity.Btn6, MotionEvent.ACTION_DOWN);
        // Btn6 plays on every DOWN, so two DOWNs give 2 even though it was never released.
        assertEquals(2, plays(R.raw.sound6));
    }

    @Test
    public void bannerLoadsARequestForTheTestDevice() {
        AdView banner = activity.findViewById(R.id.adView);
        // Expects exactly the single test device that MainActivity adds; this works because the
        // AdView here keeps the request it is given.
        assertEquals(List.of("YOUR_TEST_DEVICE_ID"), banner.request.testDevices);
    }

    @Test
    public void tenthPressShowsTheInterstitialOnceInsteadOfASound() {
        for (int i = 0; i < 10; i++) {
            press(activity.Btn1);
        }
        // Of ten presses, nine play and the tenth shows the interstitial, so countpress also stops
        // at 9.
        assertEquals(9, plays(R.raw.sound1));
        assertEquals(9, activity.countpress);
        assertTrue(activity.AdsShown);

        press(activity.Btn1);
        // Once AdsShown is set, the eleventh press plays, which gives 10.
        assertEquals(10, plays(R.raw.sound1));
    }

    @Test
    public void interstitialNotLoadedAtTheTenthPressIsNotOfferedAgain() {
        InterstitialAd loadedLate = activity.interAds;
        // A fresh InterstitialAd with no ad unit never loads, so the tenth press finds no ad and
        // plays, and the eleventh press plays as well, for 11 in all.
        activity.interAds = new InterstitialAd(activity);
        for (int i = 0; i < 10; i++) {
            press(activity.Btn1);
        }
        activity.interAds = loadedLate;
        press(activity.Btn1);
        assertEquals(11, plays(R.raw.sound1));
        // The restored ad is still loaded, which shows that show() was never called on it after
        // the tenth press.
        assertTrue(loadedLate.isLoaded());
    }
}
