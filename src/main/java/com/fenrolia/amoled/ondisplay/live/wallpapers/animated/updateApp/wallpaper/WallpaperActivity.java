/*
 * Lists ten bundled wallpapers in a grid and opens the viewer for the one tapped. Each resource id
 * becomes a WallpaperItem for WallpaperAdapter in array order, so grid position i is
 * wallpaperResIds[i]. A tap hands the position over through the static
 * WallpaperSelection.selectedIndex, which View_Wallpaper_Activity reads in its own onCreate.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import java.util.ArrayList;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.LocalLanguageHelper;

import wallpapers.WallpaperAdapter;

import wallpapers.WallpaperItem;

import wallpapers.WallpaperSelection;

public class WallpaperActivity extends AppCompatActivity {
    public GridView themeGrid;

    // Array of wallpaper drawable resources
    public int[] wallpaperResIds = {
            R.drawable.wallpaper_1,
            R.drawable.wallpaper_2,
            R.drawable.wallpaper_3,
            R.drawable.wallpaper_4,
            R.drawable.wallpaper_5,
            R.drawable.wallpaper_6,
            R.drawable.wallpaper_7,
            R.drawable.wallpaper_8,
            R.drawable.wallpaper_9,
            R.drawable.wallpaper_10,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        themeGrid = findViewById(R.id.gv_theme);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        themeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Log.i("iaminw", "pic name  ==  wallpaper_i = " +i);
                // The index has to be stored before startActivity because the viewer reads the
                // static field when it is created; position 0 makes it load wallpaper_1.
                WallpaperSelection.selectedIndex = i;
                startActivity(new Intent(WallpaperActivity.this, View_Wallpaper_Activity.class));
            }
        });

        ArrayList<WallpaperItem> items = new ArrayList<>();
        // Adding, removing or reordering ids here must keep the drawable names from wallpaper_1
        // onward in the same order, since the viewer rebuilds the name from the position rather
        // than using this array.
        for (int i = 0; i < wallpaperResIds.length; i++) {
            WallpaperItem item = new WallpaperItem();
            item.resId = wallpaperResIds[i];
            items.add(item);
        }
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(this, items);
        themeGrid.setAdapter(wallpaperAdapter);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context with the locale chosen by LocalLanguageHelper before any resources
        // load, as the settings screen does.
        super.attachBaseContext(LocalLanguageHelper.onAttach(newBase));
        Log.i("iaminfg", " attachBaseContext ");

    }
}
