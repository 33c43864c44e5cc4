/*
 * Shows a two-column grid of clock style cards and picks analog, digital or smart content from the
 * "isWhich" intent extra. For digital and smart, a preference check decides whether null entries
 * go into the item list as native ad slots. When they do, NativeAdLoader gets the adapter, and a
 * layout manager with a span size lookup replaces the plain one. Click listeners are attached to
 * each adapter after it is set. The interstitial helper, built last in onCreate, serves the back
 * key, and onDestroy releases the shared static native ad.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import ads.InterstitialAdHelper;
import ads.NativeAdLoader;

import cards.AnalogItemClickListener;
import cards.BackClickListener;
import cards.DigitalItemClickListener;
import cards.DigitalSpanSizeLookup;
import cards.SmartItemClickListener;
import cards.SmartSpanSizeLookup;
import cards.AnalogCardAdapter;
import cards.DigitalCardAdapter;
import cards.SmartCardAdapter;
import cards.AnalogClockItem;
import cards.DigitalClockItem;
import cards.SmartClockItem;

import languages.ActivityHelper;

import java.util.ArrayList;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

public class ClockCardActivity extends Activity {

    public TextView title;
    public RecyclerView recyclerview;

    public AnalogCardAdapter analogAdapter;

    /**
     * Starts true and only the smart branch sets it false, so the analog screen also reads the
     * digital back key preference in onBackPressed.
     */
    public boolean isDigitalActive = true;

    public DigitalCardAdapter digitalAdapter;
    public SmartCardAdapter smartAdapter;
    public ActivityHelper activityHelper;
    public CustomizeSharedPreference blockerHelper;

    public InterstitialAdHelper interstitialAd;

    /**
     * Decides whether ad slots are inserted. Only the digital and smart branches compute it, so on
     * the analog screen it keeps its initial true and nothing reads it.
     */
    public boolean isNativeNDigitalFan = true;

    @Override
    public void onBackPressed() {
        // Each key defaults to true when it is absent from the preferences. super.onBackPressed is
        // never called, so the default finish does not run here.
        if (isDigitalActive) {
            interstitialAd.show(CustomizeSharedPreference.pref.getBoolean("setIntersDigitalListBack", true));
        } else {
            interstitialAd.show(CustomizeSharedPreference.pref.getBoolean("setIntersSmartListBack", true));

        }
    }

    @Override
    public void onDestroy() {
        // nativeAd is static, so it is destroyed and cleared here to keep another screen from
        // picking up an ad tied to this activity.
        if (NativeAdLoader.nativeAd != null) {
            Log.i("imainsd", " onDestroy = apNativeAdRecyler!=null ");
            NativeAdLoader.nativeAd.destroy();
            NativeAdLoader.nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityHelper = new ActivityHelper(this);

        setContentView(R.layout.activity_clock_card);

        // Built before the branches, which read CustomizeSharedPreference._context,
        // CustomizeSharedPreference.pref and this object's premium and ad checks.
        this.blockerHelper = new CustomizeSharedPreference(this);

        title = findViewById(R.id.txtTitle);
        recyclerview = findViewById(R.id.recyclerViewCategory);
        // getIntExtra returns 0 when the extra is missing, so an intent without it opens the
        // analog list. A value other than 0, 1 or 2 sets no adapter and leaves the title text
        // unchanged.
        if (getIntent().getIntExtra("isWhich", 0) == 0) {
            title.setText("Analog Clock");

            ArrayList<AnalogClockItem> analogList = new ArrayList<>();

            // Only one dial is listed, so the two-column grid shows a single card at position 0.
            analogList.add(new AnalogClockItem(R.drawable.dial_15, R.drawable.dial_15_hours, R.drawable.dial_15_minutes, R.drawable.dial_15_sec, "#593524", "#593524"));

            analogAdapter = new AnalogCardAdapter(analogList);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setAdapter(analogAdapter);

            analogAdapter.clickListener = new AnalogItemClickListener(ClockCardActivity.this);


        } else if (getIntent().getIntExtra("isWhich", 0) == 1) {
            isDigitalActive = true;
            // Preferences are reloaded before reading the native ad flag
            isNativeNDigitalFan = !blockerHelper.isPremium()
                    && (CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).getBoolean("NativeDigitalList", true)
                    && blockerHelper.isNativeAdAllowed();


            ArrayList<DigitalClockItem> displayList = new ArrayList<>();
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_1, "#000000"));
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_2, "#000000"));
            // With slots enabled, nulls sit at indexes 2 and 9, giving 12 entries instead of 10.
            // For example, thumb 3 moves from index 2 to 3 and thumb 9 from index 8 to 10.
            if (isNativeNDigitalFan) {
                displayList.add(null);
            }
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_3, "#000000"));
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_4, "#000000"));
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_5, "#000000"));
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_6, "#000000"));

            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_7, "#000000"));
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_8, "#000000"));
            if (isNativeNDigitalFan) {
                displayList.add(null);
            }
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_9, "#000000"));
            displayList.add(new DigitalClockItem(R.drawable.digital_thumb_10, "#000000"));

            // This copy goes both to the adapter and to the span lookup, so the two read the same
            // null positions.
            ArrayList<DigitalClockItem> digitalItems = new ArrayList<>(displayList);
            this.digitalAdapter = new DigitalCardAdapter(this, digitalItems);


            title.setText("Digital Clock");

            GridLayoutManager mLayoutManager = new GridLayoutManager(ClockCardActivity.this, 2);
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setAdapter(this.digitalAdapter);


            // Runs only when slots exist. The loader is given the adapter that holds the null
            // entries, and a new two-column manager with DigitalSpanSizeLookup replaces the plain
            // one set above.
            if (isNativeNDigitalFan) {
                String nativeAdId = getResources().getString(R.string.native_ad);
                NativeAdLoader loader = new NativeAdLoader();
                loader.load(ClockCardActivity.this, nativeAdId, digitalAdapter);
                GridLayoutManager m = new GridLayoutManager(this, 2);
                m.setSpanSizeLookup(new DigitalSpanSizeLookup(this, digitalItems));
                recyclerview.setLayoutManager(m);
            }


            digitalAdapter.clickListener = new DigitalItemClickListener(ClockCardActivity.this);

        } else if (getIntent().getIntExtra("isWhich", 0) == 2) {

            // Cleared before anything else in this branch so that onBackPressed uses the
            // "setIntersSmartListBack" key.
            this.isDigitalActive = false;
            // Preferences are reloaded before reading the native ad flag
            isNativeNDigitalFan = !this.blockerHelper.isPremium()
                    && (CustomizeSharedPreference.pref = CustomizeSharedPreference._context.getSharedPreferences("BlockerPrefrences", MODE_PRIVATE)).getBoolean("setNativeSmartList", true)
                    && this.blockerHelper.isNativeAdAllowed();

            ArrayList<SmartClockItem> preloadedList = new ArrayList<>();
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_1, R.drawable.bg3));
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_10, R.drawable.bg2));
            // Nulls land at indexes 2 and 9 here as well, so the list holds 12 entries with slots
            // and 10 without.
            if (isNativeNDigitalFan) {
                preloadedList.add(null);
            }
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_9, R.drawable.bg1));
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_8, R.drawable.bg4));
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_7, R.drawable.bg5));
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_6, R.drawable.bg1));
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_5, R.drawable.pattern_gradient_00));
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_11, R.drawable.pattern_gradient_04));
            if (isNativeNDigitalFan) {
                preloadedList.add(null);
            }
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_4, R.drawable.pattern_gradient_06));
            preloadedList.add(new SmartClockItem(R.drawable.smart_thumb_3, R.drawable.pattern_gradient_17));
            // Shared by the adapter and SmartSpanSizeLookup below, so both see the same null
            // slots.
            ArrayList<SmartClockItem> smartItems = new ArrayList<>(preloadedList);
            this.smartAdapter = new SmartCardAdapter(this, smartItems);
            title.setText("Smart Clock");
            GridLayoutManager gm = new GridLayoutManager(ClockCardActivity.this, 2);
            recyclerview.setLayoutManager(gm);
            recyclerview.setAdapter(smartAdapter);
            // Mirrors the digital branch: the adapter holding the nulls goes to the loader, and
            // the plain manager is swapped for one with SmartSpanSizeLookup.
            if (isNativeNDigitalFan) {
                NativeAdLoader loader = new NativeAdLoader();
                loader.load(ClockCardActivity.this, getResources().getString(R.string.native_ad), smartAdapter);
                GridLayoutManager m = new GridLayoutManager(this, 2);
                m.setSpanSizeLookup(new SmartSpanSizeLookup(this, smartItems));
                recyclerview.setLayoutManager(m);
            }
            smartAdapter.clickListener = new SmartItemClickListener(ClockCardActivity.this);

        }


        // Registered outside the branches, so every isWhich value gets the back view handler.
        findViewById(R.id.ivBack).setOnClickListener(new BackClickListener(this));


        // Created last, after the lists and ad loaders. onBackPressed calls it without a null
        // check, so it must stay assigned on every path through onCreate.
        interstitialAd = new InterstitialAdHelper(this);

    }

}
