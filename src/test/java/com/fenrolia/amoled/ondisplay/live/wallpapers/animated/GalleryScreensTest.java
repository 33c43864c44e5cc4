/*
 * Robolectric tests of the language picker, the wallpaper gallery and the wallpaper preview. The
 * picker must mark and apply the tapped language, keep it for later starts, and lead to the
 * gallery. The gallery must show ten wallpapers and open the tapped one. The preview must set the
 * wallpaper after a delay, save it as a file, share it through the media store or report an error,
 * and close on back. Two small content providers are registered under MediaStore's authority so
 * the share path has somewhere to insert and write.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.ClocksActivities.ClocksMainActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.languageSel.LanguageSelectionActivity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaper.View_Wallpaper_Activity;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.wallpaper.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.follow;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.next;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.MainScreensTest.start;
import static com.fenrolia.amoled.ondisplay.live.wallpapers.animated.OtherVersionScreensTest.colour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryScreensTest {

    /** Android's media provider as insertImage uses it: a row per insert, a file to write it into. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Returning true lets Robolectric register the provider.
         */
        public boolean onCreate() { return true; }
        /**
         * Each insert returns the same row id, 1, appended to the given URI.
         */
        public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }
        /**
         * Every write goes into the single file media.jpg in the cache dir, created if needed; the
         * share test decodes that file afterwards.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), "media.jpg"),
                    ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }
        /**
         * Reports one row updated for any update, so an update that follows the insert succeeds.
         */
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        /**
         * No query result is offered; the share path exercised here only inserts, writes and
         * updates.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        public String getType(Uri uri) { return "image/jpeg"; }
    }

    /** A media provider that refuses every insert, as a full or denied store does. */
    public static class FullMediaProvider extends MediaProvider {
        /**
         * Returning null from insert makes the share fail, which the test expects to show an error
         * toast and start nothing.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
    }

    /** The cell at position of the screen's rv_kblanguages list (languages, or dials). */
    static View row(Activity screen, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be one of the rows currently shown.
        return ((RecyclerView) screen.findViewById(R.id.rv_kblanguages)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void languageListSwitchesTheLanguageAndOpensTheGallery() {
        LanguageSelectionActivity screen = start(LanguageSelectionActivity.class);
        // The count is 15, the same as LanguageAdapter's list of codes.
        assertEquals(15, ((RecyclerView) screen.findViewById(R.id.rv_kblanguages)).getAdapter().getItemCount());
        assertEquals("Spanish", ((TextView) row(screen, 2).findViewById(R.id.tv_language_name)).getText().toString());
        ImageView flag = row(screen, 2).findViewById(R.id.img_flag);
        assertEquals(R.drawable.country_es, shadowOf(flag.getDrawable()).getCreatedFromResId());
        // Row 0 starts marked and row 2 does not, until row 2 is tapped.
        assertNotNull(row(screen, 0).getBackground());

        row(screen, 2).performClick();
        // Runs the layout pass that notifyDataSetChanged requested, so the rows are rebound before
        // their backgrounds are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row(screen, 0).getBackground());
        assertNotNull(row(screen, 2).getBackground());
        // A home screen started after the tap shows Spanish text, so the choice is applied
        // app-wide and not only on this screen.
        assertEquals("Relojes analógicos", ((TextView) start(ClocksMainActivity.class).findViewById(R.id.tv_analog)).getText().toString());

        screen.findViewById(R.id.tv_select_lang).performClick();
        assertEquals(WallpaperActivity.class.getName(), next(screen).getComponent().getClassName());
        // Continuing closes the picker, opens the gallery and clears the isFirstTime flag.
        assertTrue(screen.isFinishing());
        assertFalse(CustomizeSharedPreference.pref.getBoolean("isFirstTime", true));

        LanguageSelectionActivity again = start(LanguageSelectionActivity.class);
        // A fresh picker marks the saved language again, and back also leads to the gallery.
        assertNotNull(row(again, 2).getBackground());
        again.onBackPressed();
        assertEquals(WallpaperActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void galleryOpensThePreviewOfTheTappedWallpaper() {
        WallpaperActivity gallery = start(WallpaperActivity.class);
        GridView grid = gallery.findViewById(R.id.gv_theme);
        assertEquals(10, grid.getAdapter().getCount());
        // Position 9 shows wallpaper_10, so each file number is one more than its position.
        ImageView cell = (ImageView) grid.getAdapter().getView(9, null, grid);
        assertEquals(R.drawable.wallpaper_10, shadowOf(cell.getDrawable()).getCreatedFromResId());

        // Tapping position 3 must therefore open the preview of wallpaper_4.
        grid.performItemClick(null, 3, 3);
        View_Wallpaper_Activity preview = follow(View_Wallpaper_Activity.class, gallery);
        ImageView image = preview.findViewById(R.id.img_wallpaper);
        // Compares the pixel at (5, 5) of the shown bitmap with the wallpaper's colour as colour
        // computes it.
        assertEquals(colour(preview, R.drawable.wallpaper_4), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void previewSetsSavesSharesAndLeaves() {
        WallpaperActivity gallery = start(WallpaperActivity.class);
        ((GridView) gallery.findViewById(R.id.gv_theme)).performItemClick(null, 6, 6);
        View_Wallpaper_Activity preview = follow(View_Wallpaper_Activity.class, gallery);
        // Position 6 was tapped, so the preview holds wallpaper_7.
        int colour = colour(preview, R.drawable.wallpaper_7);
        WallpaperManager manager = WallpaperManager.getInstance(preview);

        preview.SetWallpaper(null);
        // Nothing is set after 1400 ms, but a bitmap is set 100 ms later, so setting happens after
        // a delay that falls between these two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Pixel colours are compared as numbers within a delta of 0x030303, which allows for small
        // changes when the image is re-encoded.
        assertEquals(colour, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(5, 5), 0x030303);
        assertEquals("Wallpaper set!", ShadowToast.getTextOfLatestToast());

        preview.SaveWallPaper(null);
        // The save writes exactly one image into files/BlackWallpaer, apart from temp.jpg.
        File[] saved = new File(preview.getFilesDir(), "BlackWallpaer").listFiles((dir, name) -> !name.equals("temp.jpg"));
        assertEquals(1, saved.length);
        assertEquals(colour, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(5, 5), 0x030303);
        assertEquals("WallPaper Saved Sucessfully", ShadowToast.getTextOfLatestToast());

        // The refusing provider is registered under the media store authority, so the share's
        // insert fails.
        Robolectric.setupContentProvider(FullMediaProvider.class, MediaStore.AUTHORITY);
        preview.Share(null);
        assertNull(next(preview));
        assertEquals("Error: wallpaper not shared", ShadowToast.getTextOfLatestToast());
        // Registering the working provider under the same authority sends later inserts to it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        preview.Share(null);
        // The share goes out as a chooser whose inner ACTION_SEND intent carries a media store URI
        // as its stream.
        Intent share = next(preview).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(MediaStore.AUTHORITY, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The shared bytes are the ones the provider's openFile wrote to media.jpg.
        assertEquals(colour, BitmapFactory.decodeFile(new File(preview.getCacheDir(), "media.jpg").getPath()).getPixel(5, 5), 0x030303);

        preview.onBackPressed();
        assertTrue(preview.isFinishing());
    }
}
