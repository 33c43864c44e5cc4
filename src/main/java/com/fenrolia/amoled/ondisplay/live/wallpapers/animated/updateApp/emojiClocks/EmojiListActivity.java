/*
 * Screen for picking one of twelve emoji clock images. Each CsX handler stores its drawable id in
 * emojiDrawable and calls showFullWatch. showFullWatch saves that id through
 * CustomizeSharedPreference and opens AllDigitalActivity. sharedPreference_obj is created in
 * onCreate, so the handlers depend on onCreate having run.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.emojiClocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AllDigitalActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

public class EmojiListActivity extends AppCompatActivity {
   /**
    * Holds the drawable id of the last pick and is only read by showFullWatch.
    */
   int emojiDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_list);


        sharedPreference_obj = new CustomizeSharedPreference(EmojiListActivity.this);
    }



    /**
     * The View parameter is unused; it gives the public void method(View) signature that a layout
     * onClick attribute requires.
     */
    public void CsOne(View view) {

        emojiDrawable = R.drawable.emj_st1;

        showFullWatch();
    }
    public void CsTwo(View view) {

        emojiDrawable = R.drawable.emj_st2;

        showFullWatch();
    } public void CsThree(View view) {

        emojiDrawable = R.drawable.emj_st3;

        showFullWatch();
    }public void CsFour(View view) {

        emojiDrawable = R.drawable.emj_st4;

        showFullWatch();
    }public void CsFive(View view) {

        emojiDrawable = R.drawable.emj_st5;

        showFullWatch();
    }public void CsSix(View view) {

        emojiDrawable = R.drawable.emj_st6;

        showFullWatch();
    }
    public void CsSeven(View view) {


        emojiDrawable = R.drawable.emj_st7;
        showFullWatch();
    }
    public void CsEight(View view) {

        emojiDrawable = R.drawable.emj_st8;

        showFullWatch();
    }
    public void CsNine(View view) {

        emojiDrawable = R.drawable.emj_st9;

        showFullWatch();
    }
    public void CsTen(View view) {

        emojiDrawable = R.drawable.emj_st10;

        showFullWatch();
    }
    public void CsEvelen(View view) {

        emojiDrawable = R.drawable.emj_st11;

        showFullWatch();

    }
    public void CsTwelve(View view) {

        emojiDrawable = R.drawable.emj_st12;

        showFullWatch();

    }




    CustomizeSharedPreference sharedPreference_obj;

    /**
     * Saves the choice before starting AllDigitalActivity, so the new screen can read it from the
     * stored preferences.
     */
    void showFullWatch() {

sharedPreference_obj.setEmojiClockDrawable(emojiDrawable);

        Intent intent = new Intent(this, AllDigitalActivity.class);
        startActivity(intent);
    }


}
