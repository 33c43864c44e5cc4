/*
 * Forwards a tap to the activity's onBackPressed, so the arrow and the system Back act alike.
 */
package cards;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow: does what Back does.
 */
public class BackClickListener implements View.OnClickListener {

    Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
