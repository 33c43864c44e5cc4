package dials;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.listClocks.ListClockActivity;

/**
 * An ad slot (a null in the activity's clocks) spans both columns, a dial one.
 */
public class ClockSpanLookup extends GridLayoutManager.SpanSizeLookup {

    ListClockActivity activity;

    /**
     * Keeps the activity itself, not a copy of its list, so spans follow clocks as it is replaced
     * or refilled.
     */
    public ClockSpanLookup(ListClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the live list, so it must hold at least as many entries as the adapter reports; 2
        // is the full width of the two-column grid.
        return activity.clocks.get(position) == null ? 2 : 1;
    }
}
