/*
 * Binds the analog dial list to WatcheAnalogView cells, with null entries as ad cells of view type
 * 1. A tap copies the dial's four drawable ids into static ConstantsAll fields. It then hands the
 * opening of AnalogsClockActivity to InterstitialAdHelper.show, which runs it directly or after
 * the ad closes.
 */
package dials;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AnalogsClockActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.listClocks.WatcheAnalogView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;

import java.util.ArrayList;

import ads.InterstitialAdHelper;

/**
 * A cell per dial, drawn by WatcheAnalogView; a null entry is a native ad cell. Tapping a dial opens
 * the analog screen with that dial and its hands.
 */
public class ClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<ClockItem> clocks;
    InterstitialAdHelper adsHelper;
    /**
     * Passed to show as its enabled flag; when false, the analog screen opens with no ad.
     */
    boolean showAdOnClick;

    public ClockAdapter(Activity activity, ArrayList<ClockItem> clocks, ClockStorage storage,
                        InterstitialAdHelper adsHelper, boolean showAdOnClick) {
        this.activity = activity;
        this.clocks = clocks;
        this.adsHelper = adsHelper;
        this.showAdOnClick = showAdOnClick;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a null entry; onCreateViewHolder and the cast in onBindViewHolder both rely
        // on this split.
        return clocks.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ad cell is an empty frame, so it has no height while no ad is loaded.
        View cell = viewType == 1 ? new FrameLayout(activity) : new WatcheAnalogView(activity, null);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ClockItem item = clocks.get(position);
        if (item == null) {
            return;
        }
        WatcheAnalogView clock = (WatcheAnalogView) holder.itemView;
        clock.loadDrawables(item.dialRes, item.hoursRes, item.minutesRes, item.secondRes);
        // The new drawables get their bounds on the next draw.
        clock.timeChanged = true;
        // Always set, with 0 clearing it, because a recycled cell may still carry the highlight of
        // a previous item.
        clock.setBackgroundResource(item.highlighted ? R.drawable.btn_seleected : 0);
        clock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The ids are stored before the ad, so they are in place whenever the screen
                // opens, even if an ad is shown first.
                ConstantsAll.clock_dial = item.dialRes;
                ConstantsAll.clock_hour = item.hoursRes;
                ConstantsAll.clock_minute = item.minutesRes;
                ConstantsAll.clock_sec = item.secondRes;
                ConstantsAll.isDigiralShown = false;
                // InterstitialAdHelper clears its ad once it is dismissed and loads only in its
                // constructor, so after one shown ad, later taps open the screen at once.
                adsHelper.show(showAdOnClick, new Runnable() {
                    public void run() {
                        activity.startActivity(new Intent(activity, AnalogsClockActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return clocks.size();
    }
}
