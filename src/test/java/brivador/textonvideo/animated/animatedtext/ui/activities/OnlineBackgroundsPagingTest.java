/*
 * Checks paging and downloads in the online background and GIF pickers. The paging tests empty the
 * activity's lists, fill allItems by hand and reset the counters. They then call the page loader
 * and check how many items are shown and when the end flag is set. Another test parses a one-item
 * GIF list with DataTask. The last test runs against the local server: it taps the first
 * background, waits for the download to reach only_bg_path and AppConfig.bgThumbs, and checks that
 * a fresh picker no longer lists it.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.ads.AppConfig;
import app.screens.DataTask;
import brivador.textonvideo.animated.animatedtext.LocalServer;
import brivador.textonvideo.animated.animatedtext.TestSupport;
import items.OnlineItem;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineBackgroundsPagingTest {
    /** The online backgrounds grid shows the list 10 items at a time. */
    @Test
    public void backgroundsArePagedByTen() {
        Online_BGs_Activity activity = Robolectric.buildActivity(Online_BGs_Activity.class).setup().get();
        // Setup may already have started loading, so the lists and counters are reset, leaving the
        // counts below to come from these 25 items alone.
        activity.allItems.clear();
        activity.visibleItems.clear();
        for (int i = 0; i < 25; i++) {
            activity.allItems.add(new OnlineItem("thumb" + i, "bg" + i));
        }
        activity.totalCount = 25;
        activity.shownCount = 0;
        activity.allShown = false;

        // Each call adds up to ten items, 10 then 20 then the last 5, making 25; only after that
        // last call is allShown expected true.
        activity.loadNextPage();
        assertEquals(10, activity.visibleItems.size());
        assertFalse(activity.allShown);
        activity.loadNextPage();
        activity.loadNextPage();
        assertEquals(25, activity.visibleItems.size());
        assertTrue(activity.allShown);
    }

    /** The GIF grid pages the same way; exactly 20 items need a third call to end the list. */
    @Test
    public void gifsArePagedByTen() {
        Online_Gifs_Activity activity = Robolectric.buildActivity(Online_Gifs_Activity.class).setup().get();
        activity.allItems.clear();
        activity.shownItems.clear();
        for (int i = 0; i < 20; i++) {
            activity.allItems.add(new OnlineItem("thumb" + i, "gif" + i));
        }
        activity.totalCount = 20;
        activity.shownCount = 0;
        activity.allLoaded = false;

        activity.loadMoreGifs();
        activity.loadMoreGifs();
        assertEquals(20, activity.shownItems.size());
        // After two calls all 20 items are shown, yet the end flag is still false; a third call
        // that finds nothing left is needed to set it.
        assertFalse(activity.allLoaded);
        activity.loadMoreGifs();
        assertTrue(activity.allLoaded);
    }

    /** A server list of a single GIF offers that GIF. */
    @Test
    public void aListOfOneGifIsOffered() {
        Online_Gifs_Activity activity = Robolectric.buildActivity(Online_Gifs_Activity.class).setup().get();
        activity.allItems.clear();
        // parseList fills allItems from the gif_list array; a list of one entry must not mark the
        // grid as fully loaded.
        new DataTask(activity, "{\"gif_list\":[{\"thumb_path\":\"Animated/x_thumb.gif\",\"bg_path\":\"Animated/x.gif\"}]}", "base/", 2).parseList();
        assertEquals(1, activity.allItems.size());
        assertFalse(activity.allLoaded);
    }

    /**
     * A tapped background is saved with its "_thumb" preview in only_bg_path, joins the
     * editor's background list and is not offered again; the picker returns RESULT_OK.
     */
    @Test
    public void downloadedBackgroundJoinsTheEditorListAndLeavesThePicker() throws Exception {
        LocalServer.ensureRunning();
        File root = Files.createTempDirectory("root").toFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("BASE_URL", "http://localhost:8765/").putString("root_path", root.getPath())
                .putString("only_bg_path", root.getPath() + "/OnlyBG").commit();
        // bgThumbs is static and outlives earlier tests, so it is cleared to let the size check
        // count only this download.
        AppConfig.bgThumbs.clear();
        Online_BGs_Activity picker = Robolectric.buildActivity(Online_BGs_Activity.class).setup().get();
        // Waits until the server's list shows as three grid cells.
        TestSupport.waitFor(() -> picker.recyclerView.getChildCount() == 3);

        picker.recyclerView.getChildAt(0).performClick();
        TestSupport.waitFor(() -> AppConfig.bgThumbs.size() == 1);
        assertEquals(root.getPath() + "/OnlyBG/bg_1_thumb.png", AppConfig.bgThumbs.get(0));
        assertTrue(new File(root, "OnlyBG/bg_1.png").exists());
        assertFalse(picker.visibleItems.get(0).canDownload);
        picker.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        Online_BGs_Activity again = Robolectric.buildActivity(Online_BGs_Activity.class).setup().get();
        // A fresh picker lists only the two backgrounds not yet saved, so bg_2 comes first, its
        // previewUrl built from BASE_URL and the thumbnail's relative path.
        TestSupport.waitFor(() -> again.visibleItems.size() == 2);
        assertEquals("http://localhost:8765/OnlyBG/bg_2_thumb.png", again.visibleItems.get(0).previewUrl);
    }
}
