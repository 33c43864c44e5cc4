/*
 * Shows an AlertDialog on the given activity with two buttons. Both buttons write the same
 * preference, and only Rate leaves the app for the store page.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

/**
 * Offers to rate the app: Rate opens its store page, Not now closes. Either answer turns
 * shouldShowRating off, so the dialog is not shown again.
 */
public class RatingHelper {

    public void show(final Activity activity) {
        // Made once here and captured by both button listeners, which run later when a button is
        // tapped.
        final CustomizeSharedPreference settings = new CustomizeSharedPreference(activity);
        // Cancelling with Back or a touch outside runs neither listener, so the flag keeps its
        // value and the dialog may be offered again.
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared before the store intent starts, so the flag is already off even
                        // if no app can open the link.
                        settings.setShowRating(false);
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        settings.setShowRating(false);
                    }
                })
                .show();
    }
}
