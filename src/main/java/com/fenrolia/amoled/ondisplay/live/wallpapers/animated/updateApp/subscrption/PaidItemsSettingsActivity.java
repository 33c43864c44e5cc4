/*
 * Keeps three on/off flags (dial, torch and TTS) in CustomizeSharedPreference and shows each one
 * as an ImageView that works as a switch. onCreate first builds the preference wrapper and finds
 * the views. It then wires one click listener per flag that reads the stored value, writes its
 * opposite and swaps the picture to match. Last, it paints each picture once from the stored value
 * so the screen opens in sync. The preference store is the only state: the pictures are redrawn
 * from it and never read back.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

/**
 * Settings screen for three on/off flags (dial, torch, TTS) stored in CustomizeSharedPreference;
 * each button is an image toggle whose picture mirrors the stored value.
 */
public class PaidItemsSettingsActivity extends Activity {
    public CustomizeSharedPreference      settings;
    public ImageView        ttsButton;
    public ImageView        torchButton;
    public ImageView        dialButton;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_paid_items_settings);
        // The listeners below reach this field on every click, so it has to be set before any of
        // them can run; one instance serves all three flags.
        this.settings = new CustomizeSharedPreference(this);
        this.dialButton = findViewById(R.id.btn_dial);
        this.torchButton = findViewById(R.id.btn_torch);
        this.ttsButton = findViewById(R.id.btn_tts);

        dialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored value, not the picture, decides the new state, so a tap always flips
                // what is saved: a stored true becomes false and shows toggle_off.
                if (PaidItemsSettingsActivity.this.settings.isDialEnabled()) {
                    PaidItemsSettingsActivity.this.settings.setDialEnabled(false);
                    dialButton.setImageResource(R.drawable.toggle_off);
                } else {
                    PaidItemsSettingsActivity.this.settings.setDialEnabled(true);
                    dialButton.setImageResource(R.drawable.toggle_on);
                }
            }
        });

        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same read, flip and redraw steps as the dial switch, keyed on the torch flag.
                if (PaidItemsSettingsActivity.this.settings.isTorchEnabled()) {
                    PaidItemsSettingsActivity.this.settings.setTorchEnabled(false);
                    torchButton.setImageResource(R.drawable.toggle_off);
                } else {
                    PaidItemsSettingsActivity.this.settings.setTorchEnabled(true);
                    torchButton.setImageResource(R.drawable.toggle_on);
                }
            }
        });

        ttsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PaidItemsSettingsActivity.this.settings.isTtsEnabled()) {
                    PaidItemsSettingsActivity.this.settings.setTtsEnabled(false);
                    ttsButton.setImageResource(R.drawable.toggle_off);
                } else {
                    PaidItemsSettingsActivity.this.settings.setTtsEnabled(true);
                    ttsButton.setImageResource(R.drawable.toggle_on);
                }
            }
        });


        // Without these three checks the pictures would show whatever the layout declares until
        // the first tap, even when the saved flag differs.
        if(settings.isTorchEnabled()){
            torchButton.setImageResource(R.drawable.toggle_on);
        }else {
            torchButton.setImageResource(R.drawable.toggle_off);
        }

        if(settings.isTtsEnabled()){
            ttsButton.setImageResource(R.drawable.toggle_on);
        }else {
            ttsButton.setImageResource(R.drawable.toggle_off);
        }

        if(settings.isDialEnabled()){
            dialButton.setImageResource(R.drawable.toggle_on);
        }else {
            dialButton.setImageResource((R.drawable.toggle_off));
        }


        // The back arrow only closes the screen; each flag is already saved on its tap, so nothing
        // is written here.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The base context is wrapped before the activity uses any resources, so strings and layouts
     * load in the locale LocalLanguageHelper picks.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
        Log.i("iaminfg", " attachBaseContext ");

    }
}
