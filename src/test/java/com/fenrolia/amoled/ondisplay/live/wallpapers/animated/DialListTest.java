/*
 * Robolectric tests of the dial list screen. They cover the first load with ad slots, the grid's
 * span rules, and the JSON list kept in ClockStorage and read back on the next open. They also
 * check how each dial cell is drawn, the plain list shown under the DefaultClocks setting, tapping
 * a dial, and the rating prompt. Screens are launched and followed through the start, next and
 * follow helpers of MainScreensTest and the row helper of GalleryScreensTest.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.AnalogsClockActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.listClocks.ListClockActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.listClocks.WatcheAnalogView;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import dials.ClockItem;

import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.GalleryScreensTest.row;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.follow;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.next;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.start;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.OtherVersionScreensTest.colour;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.WallpapersTest.inked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialListTest {

    /** Opens the dial list with its loading task run at once, as a quick worker thread would. */
    private static ListClockActivity open() {
        // Runs the AsyncTask background work on the calling thread, so the list is already filled
        // and the progress bar hidden by the time start returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        return start(ListClockActivity.class);
    }

    @Test
    public void firstOpenShowsTheDialsWithAdSlotsThenLoadsTheSavedList() {
        ListClockActivity list = open();
        RecyclerView grid = list.findViewById(R.id.rv_kblanguages);
        assertEquals(View.GONE, list.findViewById(R.id.pb_clocks).getVisibility());
        // 35 dials and an ad slot before each of dial_10, 16, 22, 28, 34 and 40.
        assertEquals(41, grid.getAdapter().getItemCount());
        // Position 0 is dial_8 and position 1 is dial_9, which puts the first ad slot at position
        // 2 and dial_10 at 3.
        assertEquals(R.drawable.dial_8, list.clocks.get(0).dialRes);
        assertEquals(R.drawable.dial_9_sec, list.clocks.get(1).secondRes);
        assertEquals(R.drawable.dial_42, list.clocks.get(40).dialRes);
        assertNull(list.clocks.get(2));
        // Only these two positions are checked. Position 0 is plain and position 1 is highlighted,
        // and the backgrounds checked below follow the same pattern.
        assertFalse(list.clocks.get(0).highlighted);
        assertTrue(list.clocks.get(1).highlighted);

        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // The ad slot at 2 takes two spans while the dial at 3 takes one, so the slot gets a row
        // of its own.
        assertEquals(2, spans.getSpanSize(2));
        assertEquals(1, spans.getSpanSize(3));
        // The ad slot's cell is laid out with zero height, so it leaves no gap in the grid.
        assertEquals(0, row(list, 2).getHeight());
        assertNull(row(list, 0).getBackground());
        assertNotNull(row(list, 1).getBackground());

        // The first open saves the whole list, one JSON entry per position including the null
        // slots, joined by the separator that ClockStorage writes.
        String[] saved = TextUtils.split(list.clockStorage.prefs.getString("clocks_list", ""), "\u201a\u2017\u201a");
        assertEquals(41, saved.length);
        // Keeps only entries 1, 2 and 40 (dial_9, an ad slot and dial_42) and commits them, so the
        // next open must read this shortened list instead of building the default one.
        list.clockStorage.prefs.edit().putString("clocks_list", TextUtils.join("\u201a\u2017\u201a",
                Arrays.asList(saved[1], saved[2], saved[40]))).commit();
        ListClockActivity again = open();
        // The saved order comes back unchanged, and the slot written as "null" comes back as a
        // null entry.
        assertEquals(3, again.clocks.size());
        assertEquals(R.drawable.dial_9, again.clocks.get(0).dialRes);
        assertNull(again.clocks.get(1));
        assertEquals(R.drawable.dial_42_hours, again.clocks.get(2).hoursRes);
    }

    @Test
    public void everyDialShowsWholeInsideItsCell() {
        ListClockActivity list = open();
        RecyclerView grid = list.findViewById(R.id.rv_kblanguages);
        // Only the children currently laid out are checked; getChildAdapterPosition maps each one
        // back to its index in clocks.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ClockItem item = list.clocks.get(grid.getChildAdapterPosition(grid.getChildAt(i)));
            if (item == null)
                continue;
            // Every non-null entry is drawn by a WatcheAnalogView, so the cast holds for dial
            // cells only.
            WatcheAnalogView cell = (WatcheAnalogView) grid.getChildAt(i);
            Bitmap drawn = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
            // Calls onDraw directly so that only the dial is painted, without the cell's highlight
            // background.
            cell.onDraw(new Canvas(drawn));
            Rect dial = inked(drawn, 0, drawn.getHeight());
            Rect topRow = inked(drawn, dial.top, dial.top + 1);
            // The top edge of the inked area must sit within 2 px of the bitmap's horizontal
            // centre, so the dial is neither shifted nor clipped at a side.
            assertTrue(dial + " " + topRow, Math.abs(topRow.centerX() - drawn.getWidth() / 2) <= 2);
            // The pixel at mid-width and three quarters of the height must match the dial image's
            // colour as colour computes it.
            assertEquals(colour(list, item.dialRes), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() * 3 / 4));
        }
    }

    @Test
    public void defaultClocksSettingShowsThePlainListUnsaved() {
        // Set before opening, because the screen reads the flag when it builds its list.
        RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", Context.MODE_PRIVATE)
                .edit().putBoolean("DefaultClocks", true).commit();
        ListClockActivity list = open();
        // With the flag on, the 35 dials appear with no ad slots and none highlighted, nothing is
        // written under clocks_list, and the grid uses two columns with the default one-span
        // lookup.
        assertEquals(35, list.clocks.size());
        for (ClockItem item : list.clocks) {
            assertFalse(item.highlighted);
        }
        assertFalse(list.clockStorage.prefs.contains("clocks_list"));
        GridLayoutManager grid = (GridLayoutManager) ((RecyclerView) list.findViewById(R.id.rv_kblanguages)).getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        assertTrue(grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup);
    }

    @Test
    public void tappingADialOpensTheAnalogScreenWithIt() {
        ListClockActivity list = open();
        // Position 3 holds dial_10, the first dial after the ad slot at position 2.
        row(list, 3).performClick();
        assertEquals(R.drawable.dial_10, ConstantsAll.clock_dial);
        assertEquals(R.drawable.dial_10_hours, ConstantsAll.clock_hour);
        assertEquals(R.drawable.dial_10_minutes, ConstantsAll.clock_minute);
        assertEquals(R.drawable.dial_10_sec, ConstantsAll.clock_sec);
        assertFalse(ConstantsAll.isDigiralShown);
        // Starts the screen from the intent the tap produced and checks that it does not close
        // itself on opening.
        assertFalse(follow(AnalogsClockActivity.class, list).isFinishing());
    }

    @Test
    public void ratingAsksUntilAnsweredAndBackLeaves() {
        ListClockActivity list = open();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rating.isShowing());
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive answer opens the app's store page as an ACTION_VIEW intent built from the
        // package name.
        Intent store = next(list);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + list.getPackageName(), store.getDataString());
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());

        // Clears the record of the last dialog, so a null below shows that the second open asked
        // nothing.
        ShadowAlertDialog.reset();
        ListClockActivity again = open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Once the prompt has been answered, the back key finishes the screen straight away.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
