/*
 * Robolectric tests for the new-style clock card screen and for the clock wallpaper that shows the
 * chosen card. Each test opens ClockCardActivity with an "isWhich" extra: 0 for analog, 1 for
 * digital and 2 for smart. It then checks titles, list sizes and span sizes, or taps a card and
 * follows the launcher it starts. After a tap the saved choice is read back through
 * CustomizeSharedPreference, and a WallpaperHost shows what the live wallpaper draws from it.
 * Premium state is also persisted, so it is set only at the end of the first test, after the
 * free-tier checks.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.LiveClockWallpaper;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.newStyles.activity.ClockCardActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClocksMainActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.LauncWallpaperServicesActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.ConstantsAll;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaperServices.ServiceForWallpapers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.assertAsksForWallpaper;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.follow;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.start;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.OtherVersionScreensTest.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics mode makes drawn bitmaps hold real pixels, and the fixed 411x891dp xxhdpi screen
 * keeps layout sizes the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class NewStyleClocksTest {

    /**
     * setup() takes the activity through create, start and resume, so the RecyclerView is laid out
     * and its view holders exist when the test reads them.
     */
    private static ClockCardActivity open(int isWhich) {
        return Robolectric.buildActivity(ClockCardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ClockCardActivity.class).putExtra("isWhich", isWhich)).setup().get();
    }

    private static View card(ClockCardActivity screen, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this throws for a card outside the visible list.
        return screen.recyclerview.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the card, then runs the launcher it opens, which asks the chooser for service and closes. */
    private static void tapAndLaunch(ClockCardActivity screen, int position, Class<?> service) {
        card(screen, position).performClick();
        LauncWallpaperServicesActivity launcher = follow(LauncWallpaperServicesActivity.class, screen);
        assertAsksForWallpaper(launcher, service);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void cardListsShowUnderTheirTitlesWithAdSlotsUnlessPremium() {
        ClockCardActivity analog = open(0);
        assertEquals("Analog Clock", analog.title.getText().toString());
        assertEquals(1, analog.recyclerview.getAdapter().getItemCount());
        // The card is drawn into its own bitmap so its pixels can be compared with the placeholder
        // drawable's colour.
        Bitmap drawn = Bitmap.createBitmap(card(analog, 0).getWidth(), card(analog, 0).getHeight(), Bitmap.Config.ARGB_8888);
        card(analog, 0).draw(new Canvas(drawn));
        assertEquals(colour(analog, R.drawable.dial_15), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        // The corner pixel must be exactly this opaque colour, which is drawn around the dial.
        assertEquals(0xFF593524, drawn.getPixel(1, 1));

        ClockCardActivity digital = open(1);
        assertEquals("Digital Clock", ((TextView) digital.findViewById(R.id.txtTitle)).getText().toString());
        // Twelve entries including the null at 9, against ten once premium is set, means two of
        // the entries are ad slots.
        assertEquals(12, digital.digitalAdapter.getItemCount());
        assertNull(digital.digitalAdapter.items.get(9));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) digital.recyclerview.getLayoutManager()).getSpanSizeLookup();
        // The ad slot at position 2 spans both columns, while a clock card beside it spans one.
        assertEquals(2, spans.getSpanSize(2));
        assertEquals(1, spans.getSpanSize(3));
        // A free-tier ad slot takes no height in this test environment.
        assertEquals(0, card(digital, 2).getHeight());

        ClockCardActivity smart = open(2);
        assertEquals("Smart Clock", smart.title.getText().toString());
        assertEquals(12, smart.smartAdapter.getItemCount());
        assertEquals(2, ((GridLayoutManager) smart.recyclerview.getLayoutManager()).getSpanSizeLookup().getSpanSize(9));

        // Premium is written to shared preferences, so every screen opened afterwards reads it.
        new CustomizeSharedPreference(smart).setPremium(true);
        assertEquals(10, open(1).digitalAdapter.getItemCount());
        ClockCardActivity paid = open(2);
        assertEquals(10, paid.smartAdapter.getItemCount());
        // Without the ad slots, position 2 holds an ordinary card of span 1.
        assertEquals(1, ((GridLayoutManager) paid.recyclerview.getLayoutManager()).getSpanSizeLookup().getSpanSize(2));
    }

    @Test
    public void backArrowAndBackLeave() {
        ClockCardActivity digital = open(1);
        digital.findViewById(R.id.ivBack).performClick();
        assertTrue(digital.isFinishing());
        ClockCardActivity smart = open(2);
        // Both exits are checked: the back arrow on the digital screen and the system back on the
        // smart screen.
        smart.onBackPressed();
        assertTrue(smart.isFinishing());
    }

    @Test
    public void analogCardIsSavedForTheAnalogWallpaper() {
        // The flag is static and is set before the screen opens, so the tap reads it.
        ConstantsAll.isNewStyleClock = true;
        ClockCardActivity analog = open(0);
        tapAndLaunch(analog, 0, ServiceForWallpapers.class);
        // Besides the preferences, the tap stores the second-hand drawable in a static field.
        assertEquals(R.drawable.dial_15_sec, ConstantsAll.clock_sec);
        CustomizeSharedPreference settings = new CustomizeSharedPreference(analog);
        assertEquals("analog", settings.getApplyClok());
        assertEquals("dial_15", settings.getClockDialName());
        assertEquals("dial_15_minutes", settings.getClockMintueName());
        assertEquals(R.drawable.dial_15_hours, settings.getHourAnlogClock());
    }

    @Test
    public void digitalAndSmartCardsAreSavedForLiveClockWallpaper() {
        ClockCardActivity digital = open(1);
        tapAndLaunch(digital, 3, LiveClockWallpaper.class);
        CustomizeSharedPreference settings = new CustomizeSharedPreference(digital);
        assertEquals("digital", settings.getApplyClok());
        // The ad slot before it is not counted.
        assertEquals(2, settings.getNewStylePosition());

        // The settings object made from the digital screen still reads the new values, because
        // both screens share one preference store.
        tapAndLaunch(open(2), 1, LiveClockWallpaper.class);
        assertEquals("smart", settings.getApplyClok());
        assertEquals(1, settings.getNewStylePosition());
        // A smart card also saves a background drawable along with its position.
        assertEquals(R.drawable.bg2, settings.getNewStyleBackground());
    }

    @Test
    public void liveClockWallpaperDrawsTheSavedCardEachSecond() {
        ClocksMainActivity home = start(ClocksMainActivity.class);
        // The expected date uses an abbreviated weekday, a two-digit day and an abbreviated month,
        // in English and upper case, matching the wallpaper's date text.
        String date = new SimpleDateFormat("EEE dd MMM", Locale.ENGLISH).format(new Date()).toUpperCase();
        // Tapping the card is enough to save the choice; the launcher screen is not run here.
        card(open(1), 3).performClick();
        WallpaperHost host = new WallpaperHost(home, LiveClockWallpaper.class);
        // Layout 2: hour and minute, then weekday, day and month, with no colon.
        assertTrue(host.texts.toString(), String.join(" ", host.texts).matches("\\d\\d \\d\\d " + date));
        // While visible, the next redraw is due within a second.
        assertTrue(host.nextTick() <= 1000);
        host.setVisible(false);
        // Once hidden, no redraw is scheduled, which the host reports as -1.
        assertEquals(-1, host.nextTick());

        // The smart card at the same position must give the same text, and also the bg1 background
        // with the base_2 base.
        card(open(2), 3).performClick();
        host = new WallpaperHost(home, LiveClockWallpaper.class);
        assertTrue(host.texts.toString(), String.join(" ", host.texts).matches("\\d\\d \\d\\d " + date));
        int width = host.bitmap.getWidth(), height = host.bitmap.getHeight();
        assertEquals(colour(home, R.drawable.bg1), host.bitmap.getPixel(1, 1));
        // Layout 2's base, a quarter of the width across, centred on the screen.
        assertEquals(colour(home, R.drawable.base_2), host.bitmap.getPixel(width / 2, height / 2 + width / 5));
        // No pixel may match layout 3's base, so only the chosen layout is drawn.
        assertFalse(host.shows(colour(home, R.drawable.base_3)));
    }
}
