/*
 * Acts as a consent gate in front of SplashActivity: the first visit shows the privacy screen, and
 * accepting stores a flag in a private preferences file. Later launches find the flag, go straight
 * to the splash screen and close this one. The policy page opens in an external viewer, and an
 * overlay permission check is offered to callers.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.SplashActivity;

public class DualPrivacyPolicyActivity extends Activity {
    Button btnDone;
    PrivacyShared sharedPrefs_obj;
    boolean isPrivacyAllow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_privacy_policy);
        sharedPrefs_obj = new PrivacyShared(this);
        // finish does not end onCreate, so the layout and button lookup below still run before the
        // activity closes.
        if (sharedPrefs_obj.getFirstTerm()) {
            Intent intent = new Intent(DualPrivacyPolicyActivity.this, SplashActivity.class);
            startActivity(intent);
            finish();
        }

        btnDone = findViewById(R.id.btn_start);
    }

    /**
     * Button handler: stores acceptance before leaving, so the next launch skips this screen.
     */
    public void getAllowed(View view) {
        sharedPrefs_obj.setFirstTerm(true);
        Intent intent = new Intent(DualPrivacyPolicyActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();

    }


    public void PrivacyRead(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://privacy-policy.example/document")));

    }

    /**
     * On Android 10 (API 29) and above the answer is whether overlays may be drawn; below that it
     * is always true.
     */
    public boolean checkDrawPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!Settings.canDrawOverlays(this)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public class PrivacyShared {
        SharedPreferences prefs;
        SharedPreferences.Editor editor;

        public PrivacyShared(Context context) {
            // One private file holds the flag, and the editor is kept for reuse.
            prefs = context.getSharedPreferences("Privacy_clockwallpaper", MODE_PRIVATE);
            editor = prefs.edit();

        }

        public void setFirstTerm(boolean isFisttime) {
            editor.putBoolean("privacy_dualamoled", isFisttime);
            // commit writes synchronously, so the flag is saved before this returns.
            editor.commit();
        }

        public boolean getFirstTerm() {
            // Defaults to false, so a fresh install shows the screen.
            return prefs.getBoolean("privacy_dualamoled", false);
        }

    }

}
