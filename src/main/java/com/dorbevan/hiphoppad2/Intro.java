/*
 * Shows a splash screen that hides the logo image and text, then animates them in on a timeline
 * while a background thread waits 3.5 s and opens MainActivity. The logo fades and scales in from
 * 500 to 1000 ms, a pop sound starts about 800 ms after onCreate, and the text fades in and slides
 * up from 1500 to 2000 ms. The animations and the timer all start in parallel from onCreate and
 * share the view fields, so the views must be looked up before any of them run.
 */
package com.dorbevan.hiphoppad2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Intro extends Activity{
    ImageView logo_pic,logo_text;
    RelativeLayout root_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_intro);

        logo_pic = findViewById(R.id.logo_pic);
        logo_text = findViewById(R.id.text_logo);
        root_layout = findViewById(R.id.root_layout);
        // Sets both views to alpha 0 before the delayed animations start, so they do not show at
        // full opacity during the delays.
        HideObject();

        logo_animation();
        textlogo_animation();

        Thread logoTimer = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // At 3500 ms the last animation, which ends near 2000 ms, has been on screen
                    // for about 1.5 s.
                    Thread.sleep(3500);

                }catch (InterruptedException i){
                     i.printStackTrace();
                }finally {
                   // Inside finally, so the pads still open if the sleep is interrupted.
                   Intent main = new Intent(Intro.this,MainActivity.class);
                    startActivity(main);
                    // Back from the pads then leaves the app instead of showing this screen again.
                    finish();
                }
            }
        });
        logoTimer.start();

    }
    private void logo_animation(){

        final MediaPlayer pop = MediaPlayer.create(this,R.raw.pop_sound); //played shortly after the logo animation starts
        pop.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Frees the player after its single play, since nothing else keeps a reference to
                // it.
                player.release();
            }
        });

        //fade in
        ObjectAnimator fadein = ObjectAnimator.ofFloat(logo_pic,"alpha",0,1);

        //scale X
        ObjectAnimator scaleupx = ObjectAnimator.ofFloat(logo_pic,View.SCALE_X,0,1.5f,1);
        // With values 0 → 1.5 → 1 and overshoot, the logo grows past full size and settles back to
        // 1.
        scaleupx.setInterpolator(new OvershootInterpolator());

        //scale Y
        ObjectAnimator scaleupy = ObjectAnimator.ofFloat(logo_pic,View.SCALE_Y,0,1.5f,1);
        scaleupy.setInterpolator(new OvershootInterpolator());

        //collect ObjectAnimator all to AnimatorSet

        AnimatorSet setanima = new AnimatorSet();
        // The set starts 500 ms after this call and runs 500 ms, so the logo is complete at about
        // 1000 ms.
        setanima.setStartDelay(500);
        setanima.setDuration(500);
        setanima.playTogether(fadein,scaleupx,scaleupy);
        setanima.start();

        //Thread sound
        Thread setsound = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    // 800 ms from this call is 300 ms into the 500 ms scale-up.
                    Thread.sleep(800);
                }catch (InterruptedException i){
                    i.printStackTrace();
                }finally{
                    pop.start();
                }

            }
        });
        setsound.start();
    }
    private void textlogo_animation(){

        ObjectAnimator fadeintext = ObjectAnimator.ofFloat(logo_text,View.ALPHA,0,1);
        fadeintext.setDuration(800);

        // A single value animates from the current translationY, which is 0 here, to -40 pixels,
        // which moves the text up.
        ObjectAnimator moveup = ObjectAnimator.ofFloat(logo_text,View.TRANSLATION_Y,-40);
        moveup.setInterpolator(new DecelerateInterpolator());
        moveup.setDuration(500);

        AnimatorSet fadetext = new AnimatorSet();
        fadetext.playTogether(fadeintext,moveup);
        fadetext.setStartDelay(1500);
        // The set's duration overrides its children's durations, so the 800 ms fade also runs in
        // 500 ms.
        fadetext.setDuration(500);
        fadetext.start();
    }
    private void HideObject(){
        // An animator from 0 to 0 just holds alpha at 0.
        ObjectAnimator hideText = ObjectAnimator.ofFloat(logo_text,"alpha",0,0);
        hideText.start();

        ObjectAnimator hide = ObjectAnimator.ofFloat(logo_pic,"alpha",0,0);
        hide.start();
    }
}
