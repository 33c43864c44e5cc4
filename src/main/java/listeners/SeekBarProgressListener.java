package listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ActivityClockPosition;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;

/**
 * Size bar of ActivityClockPosition. Progress maps to a clock size in the same bands as the digital
 * position screen and shows as "N %"; when the finger lifts, the progress is kept in ConstantsAll
 * and the preview is composed again at the new size.
 */
public class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    ActivityClockPosition activity;
    TextView progressPercentage;

    public SeekBarProgressListener(ActivityClockPosition activity, TextView progressPercentage) {
        this.activity = activity;
        this.progressPercentage = progressPercentage;
    }

    /**
     * fromUser is ignored, so a setProgress call from code also changes the size and label.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bands are 10 points wide except 71–90. For example, 75 and 90 both give _30sdp, 91–100
        // give _32sdp, and 0–20 give _20sdp.
        int size;
        if (progress <= 20)
            size = R.dimen._20sdp;
        else if (progress <= 30)
            size = R.dimen._22sdp;
        else if (progress <= 40)
            size = R.dimen._23sdp;
        else if (progress <= 50)
            size = R.dimen._25sdp;
        else if (progress <= 60)
            size = R.dimen._27sdp;
        else if (progress <= 70)
            size = R.dimen._29sdp;
        else if (progress <= 90)
            size = R.dimen._30sdp;
        else
            size = R.dimen._32sdp;
        // Here the size is only stored; the preview is composed again in onStopTrackingTouch, not
        // on every step of the drag.
        activity.clockSize = activity.getResources().getDimensionPixelSize(size);
        activity.seekProgress = progress;
        progressPercentage.setText(progress + " %");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs once when the finger lifts. Only then is the progress kept and the costly preview
     * rebuilt.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ConstantsAll.analogClockProgress = seekBar.getProgress();
        activity.composeClockPreview();
    }
}
