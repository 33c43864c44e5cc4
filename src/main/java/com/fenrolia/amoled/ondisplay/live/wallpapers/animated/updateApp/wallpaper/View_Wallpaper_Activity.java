/*
 * Shows one bundled wallpaper and lets the user apply, save or share it. The wallpaper is chosen
 * by the static WallpaperSelection.selectedIndex, which the grid screen sets before starting this
 * activity. onCreate decodes that drawable into wallpaperBitmap, and every action later reads that
 * field. Applying goes through a short progress dialog and a temporary JPEG before
 * WallpaperManager gets the image, while saving writes a timestamped JPEG under the app's files
 * folder. pendingSave records which of the two was asked for last, so a granted permission result
 * with request code 1 can resume the right one.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ads.InterstitialAdHelper;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import wallpapers.WallpaperSelection;

public class View_Wallpaper_Activity extends AppCompatActivity {
    public ImageView wallpaperView;
    public ProgressDialog   progressDialog;
    public InterstitialAdHelper interstitialHelper;
    public CustomizeSharedPreference      settingsStore;
    public Bitmap           wallpaperBitmap     = null;
    /**
     * Set to true by SaveWallPaper and to false by SetWallpaper; onRequestPermissionsResult reads
     * it to choose between saving and applying.
     */
    public boolean               pendingSave = false;

    /**
     * Round-trips the bitmap through BlackWallpaer/temp.jpg in the app's files folder at JPEG
     * quality 60, then hands the decoded copy, not wallpaperBitmap itself, to WallpaperManager.
     * The applied image therefore carries the same compression as a saved one. Each call
     * overwrites temp.jpg.
     */
    public final void applyWallpaper() {
        File folder = new File(getFilesDir(),"BlackWallpaer");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder,"temp.jpg");
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            wallpaperBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream);
            outStream.flush();
            outStream.close();
            Log.i("iamin", "pic patch = " + file.getAbsolutePath());
            Bitmap CroppedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            // A failure from setBitmap gets its own short message; failures while writing or
            // decoding the file fall to the outer catch, which shows the exception text.
            try {
                myWallpaperManager.setBitmap(CroppedBitmap);
                Toast.makeText(this, "Wallpaper set!", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("iamin", "pic patch = " + file.getAbsolutePath() + " error  = " + e);
            Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears pendingSave so that a later permission grant applies rather than saves, then shows
     * the dialog. After 1500 ms on the main thread it hides the dialog and applies the wallpaper.
     * The dialog is not cancelable, so the user waits out the delay.
     */
    public void SetWallpaper(View view) {
        pendingSave = false;
        progressDialog.setMessage("Applying ...");
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                applyWallpaper();
            }
        }, 1500);
    }

    @Override
    public void onBackPressed() {
        // The key setIntersWallpaperApplyBack defaults to true when it was never stored, so the
        // helper receives true unless the preference says otherwise.
        interstitialHelper.show(settingsStore.pref.getBoolean("setIntersWallpaperApplyBack", true));
    }

    public void saveBitmap(Bitmap bitmap) {
        File folder = new File(getFilesDir(),"BlackWallpaer");
        // The yyyyMMdd_HHmmss pattern gives one name per second, so two saves in the same second
        // write to the same file and the second replaces the first.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timestamp+".jpg";
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file =  new File(folder,fileName);
        try {
            FileOutputStream outStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outStream);
            outStream.flush();
            outStream.close();
            Log.i("iamin", "pic patch = " + file.getAbsolutePath());
            Toast.makeText(this, "WallPaper Saved Sucessfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("iamin", "pic patch = " + file.getAbsolutePath()+ " error  = " + e);
            Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
        }
    }

    public void SaveWallPaper(View view) {
        pendingSave= true;
        saveBitmap(wallpaperBitmap);
    }

    /**
     * Sharing needs a content URI that other apps can open, so the bitmap is first copied into the
     * MediaStore image collection and the returned URI goes into EXTRA_STREAM.
     */
    public void Share(View view) {
        String shared = MediaStore.Images.Media.insertImage(getContentResolver(), wallpaperBitmap, "BlackWallpaper", null);
        // insertImage returns null when the shared image store refuses the copy.
        if (shared == null) {
            Toast.makeText(this, "Error: wallpaper not shared", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri myUri = Uri.parse(shared);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, myUri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__wallpaper_);
        wallpaperView = findViewById(R.id.img_wallpaper);
        settingsStore = new CustomizeSharedPreference(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        Log.i("iaminw", "pic name  ==  wallpaper_" +(WallpaperSelection.selectedIndex + 1));
        // Index i maps to the drawable named wallpaper_(i+1): index 0 loads wallpaper_1, which
        // matches the one-based names in the grid's list.
        Bitmap bitmap =  BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("wallpaper_" +(WallpaperSelection.selectedIndex + 1), "drawable", getPackageName()));
        wallpaperBitmap = bitmap;
        wallpaperView.setImageBitmap(bitmap);
        interstitialHelper = new InterstitialAdHelper(this);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Request code 1 with a first result of 0, the value of PERMISSION_GRANTED, resumes the
        // action that pendingSave names; any other answer shows a message and does nothing else.
        if (i == 1) {
            // an interrupted request delivers empty result arrays
            if (iArr.length > 0 && iArr[0] == 0) {
                if (pendingSave) {
                    saveBitmap(wallpaperBitmap);
                }else{
                    applyWallpaper();
                }
            } else {
                Toast.makeText(this, "permission is needed.", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
