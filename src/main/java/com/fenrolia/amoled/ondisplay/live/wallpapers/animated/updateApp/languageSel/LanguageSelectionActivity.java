/*
 * Shows a vertical list of languages and then moves the user on to WallpaperActivity. Each row
 * pairs a flag drawable with the name at the same index in the language_option string array. The
 * back key and the select-language image both write isFirstTime as false, commit it, start
 * WallpaperActivity and finish, so the screen is left the same way on either path. The prefs field
 * is created at the start of onCreate, before either handler can run, and both handlers depend on
 * it.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.languageSel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaper.WallpaperActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import java.util.ArrayList;
import java.util.Locale;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

import languages.LanguageItem;
import languages.LanguageAdapter;

public class LanguageSelectionActivity extends Activity {

    public RecyclerView languageList;

    /**
     * Order matters: entry i is paired with item i of R.array.language_option in onCreate, so
     * reordering either side puts flags next to the wrong names.
     */
    public int[] flagResIds = {
            R.drawable.country_us,
            R.drawable.country_id,
            R.drawable.country_es,
            R.drawable.country_af,
            R.drawable.country_sa,
            R.drawable.country_bd,
            R.drawable.country_de,
            R.drawable.country_gr,
            R.drawable.country_ir,
            R.drawable.country_fi,
            R.drawable.country_fr,
            R.drawable.country_hu,
            R.drawable.country_am,
            R.drawable.country_ru,
            R.drawable.country_ie
    };
public CustomizeSharedPreference prefs;
    /**
     * commit writes synchronously, so the false flag is stored before WallpaperActivity starts;
     * finish then drops this screen so back from the next screen does not return here.
     */
    @Override
    public void onBackPressed() {
        CustomizeSharedPreference prefs = this.prefs;
        prefs.editor.putBoolean("isFirstTime", false);
        prefs.editor.commit();
        Intent intent = new Intent(LanguageSelectionActivity.this, WallpaperActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       prefs=new CustomizeSharedPreference(this);
        setContentView(R.layout.activity_language_selection);
        ImageView tv_selLang=findViewById(R.id.tv_select_lang);
        // Tapping the header image behaves exactly like the back key.
        tv_selLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // save first time w/ false

                CustomizeSharedPreference prefs = LanguageSelectionActivity.this.prefs;
                prefs.editor.putBoolean("isFirstTime", false);
                prefs.editor.commit();
                Intent intent = new Intent(LanguageSelectionActivity.this, WallpaperActivity.class);
                startActivity(intent);
                finish();

            }
        });
        languageList = findViewById(R.id.rv_kblanguages);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        languageList.setLayoutManager(manager);

        RecyclerView recyclerView = languageList;
        Context context = recyclerView.getContext();
        // Thin separators between rows, drawn along the vertical list direction.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        languageList.setHasFixedSize(true);
        // get current locale
        String currLanguageCode = Locale.getDefault().getLanguage();
        // When nothing is stored under this key, the device locale's language code is used
        // instead, for example "en" on an English device; the result is only logged here.
        String selectedLanguage=PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this).getString("Locale.Helper.Selected.Languagets",currLanguageCode);
        Log.i("iaminse","Sel Lang = "+selectedLanguage);
        ArrayList<LanguageItem> arrayListLangs = new ArrayList<>();
        // Builds one item per flag, 15 in all; the string array must hold at least that many
        // entries, or the index lookup throws.
        for (int i = 0; i < this.flagResIds.length; i++) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.flagResId = this.flagResIds[i];
            languageItem.name = getResources().getStringArray(R.array.language_option)[i];

            arrayListLangs.add(languageItem);
        }
        // The adapter receives the whole list at once; the list size never changes afterwards,
        // which fits setHasFixedSize above.
        LanguageAdapter languageAdapter = new LanguageAdapter(this, arrayListLangs);
        languageList.setAdapter(languageAdapter);
    }
}
