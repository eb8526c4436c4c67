package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import items.OnlineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineBackgroundsPagingTest {
    /** J13: the online backgrounds grid shows the list 10 items at a time. */
    @Test
    public void backgroundsArePagedByTen() {
        Online_BGs_Activity activity = Robolectric.buildActivity(Online_BGs_Activity.class).setup().get();
        activity.allItems.clear();
        activity.visibleItems.clear();
        for (int i = 0; i < 25; i++) {
            activity.allItems.add(new OnlineItem("thumb" + i, "bg" + i));
        }
        activity.totalCount = 25;
        activity.shownCount = 0;
        activity.allShown = false;

        activity.loadNextPage();
        assertEquals(10, activity.visibleItems.size());
        assertFalse(activity.allShown);
        activity.loadNextPage();
        activity.loadNextPage();
        assertEquals(25, activity.visibleItems.size());
        assertTrue(activity.allShown);
    }

    /** J14: the GIF grid pages the same way; exactly 20 items need a third call to end the list. */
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
        assertFalse(activity.allLoaded);
        activity.loadMoreGifs();
        assertTrue(activity.allLoaded);
    }
}
