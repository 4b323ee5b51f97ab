/*
 * Runs a twelve-pad sound board in which each button plays one sample from a shared SoundPool
 * through a touch listener set up by playSound. A banner ad loads at startup, and an interstitial
 * is offered once on a pad press after nine counted presses, replacing that press's sound. The
 * press counter and the ad-closed flag are shared by all twelve listeners. The pool is released in
 * onDestroy.
 */
package com.dorbevan.hiphoppad2;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    /**
     * Shared by all pads, with at most 8 streams playing at once.
     */
    SoundPool Sound;
    int sound1,sound2,sound3,sound4,sound5,sound6;
    int sound7,sound8,sound9,sound10,sound11,sound12;
    int id;
    InterstitialAd interAds;
    /**
     * Set only when the interstitial is closed, which stops it from being offered again.
     */
    boolean AdsShown = false;
    /**
     * Counts pad presses that reached the sound branch; a press that shows the ad is not counted.
     */
    int countpress = 0;

    Button Btn1,Btn2,Btn3,Btn4,Btn5,Btn6,Btn7,Btn8,Btn9,Btn10,Btn11,Btn12;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        CastView();

        //Ads
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = adBuilder.build();

        AdView adview = findViewById(R.id.adView);
        adview.loadAd(adRequest);

        interAds = new InterstitialAd(this);
        interAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interAds.loadAd(adRequest);

        // Only closing is tracked; if the ad is not loaded when countpress is 9, that press raises
        // the count to 10 and the check never matches again.
        interAds.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdsShown = true;
            }
        });

        //Play sound
        Sound = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
        sound1 = Sound.load(this,R.raw.sound1,1);
        sound2 = Sound.load(this,R.raw.sound2,1);
        sound3 = Sound.load(this,R.raw.sound3,1);
        sound4 = Sound.load(this,R.raw.sound4,1);
        sound5 = Sound.load(this,R.raw.sound5,1);
        sound6 = Sound.load(this,R.raw.sound6,1);
        sound7 = Sound.load(this,R.raw.sound7,1);
        sound8 = Sound.load(this,R.raw.sound8,1);
        sound9 = Sound.load(this,R.raw.sound9,1);
        sound10 = Sound.load(this,R.raw.sound10,1);
        sound11 = Sound.load(this,R.raw.sound11,1);
        sound12 = Sound.load(this,R.raw.sound12,1);

        // Mode 0, used for pads 1, 2, 3 and 6, plays through; the other pads stop on release.
        playSound(Btn1,sound1,0);
        playSound(Btn2,sound2,0);
        playSound(Btn3,sound3,0);
        playSound(Btn4,sound4,1);
        playSound(Btn5,sound5,1);
        playSound(Btn6,sound6,0);
        playSound(Btn7,sound7,1);
        playSound(Btn8,sound8,1);
        playSound(Btn9,sound9,1);
        playSound(Btn10,sound10,1);
        playSound(Btn11,sound11,1);
        playSound(Btn12,sound12,1);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sound.release();
    }
    private void CastView(){

        Btn1 = findViewById(R.id.btn1);
        Btn2 = findViewById(R.id.btn2);
        Btn3 = findViewById(R.id.btn3);
        Btn4 = findViewById(R.id.btn4);
        Btn5 = findViewById(R.id.btn5);
        Btn6 = findViewById(R.id.btn6);
        Btn7 = findViewById(R.id.btn7);
        Btn8 = findViewById(R.id.btn8);
        Btn9 = findViewById(R.id.btn9);
        Btn10 = findViewById(R.id.btn10);
        Btn11 = findViewById(R.id.btn11);
        Btn12 = findViewById(R.id.btn12);
    }
    // mode 1: the sound stops when the button is released; otherwise it plays through
    private void playSound (final Button button,final int sound,final int mode){

        button.setOnTouchListener(new View.OnTouchListener() {
            // Held per listener, so each pad tracks its own stream; 0 means nothing is playing for
            // this pad.
            int StreamID = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(mode == 1){
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        //for setAds
                        if(countpress == 9 && AdsShown == false && interAds.isLoaded()){
                            interAds.show();
                        }else {
                            countpress+=1;

                            // Starts a new stream only if none is active; if play returned 0, the
                            // next press retries.
                            if(StreamID == 0){
                                StreamID = Sound.play(sound,1,1,0,0,1);
                                button.setBackgroundColor(Color.parseColor("#e2bd00"));
                            }

                        }
                    }else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                        // Stops only a live stream and resets the ID so the next press plays
                        // again.
                        if(StreamID !=0){
                            Sound.stop(StreamID);
                            StreamID = 0;
                        }
                        button.setBackgroundColor(Color.parseColor("#055856"));
                    }
                }else{
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        //for setAds
                        if(countpress == 9 && AdsShown == false && interAds.isLoaded()){
                            interAds.show();
                        }else {
                            countpress+=1;

                            // Each press overwrites StreamID, and earlier streams keep playing, so
                            // rapid taps overlap up to the pool's 8-stream limit.
                            StreamID = Sound.play(sound,1,1,0,0,1);
                            button.setBackgroundColor(Color.parseColor("#e2bd00"));
                        }
                    }else{
                        // Catches every non-DOWN action, including MOVE, so the color reverts as
                        // soon as the finger moves.
                        button.setBackgroundColor(Color.parseColor("#055856"));
                    }
                }
                // Not consuming the event lets the button's own touch handling take the DOWN,
                // which keeps the later UP and CANCEL events coming to this listener.
                return false;
            }
        });

    }
}
