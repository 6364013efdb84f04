/*
 * Runs MainActivity end to end in Robolectric, with a set-up activity built by the field
 * initializers for each test. Helpers read the visible list, tap rows and menu items, and return
 * any activity started. Fragment commits run later, so list and tap idle the main looper before
 * looking, making the current fragment's view the one read.
 */
package com.teldalio.dsgns;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private RecyclerView list() {
        shadowOf(Looper.getMainLooper()).idle();
        // Both list fragments return a bare RecyclerView as their view, which is what this cast
        // relies on.
        return (RecyclerView) activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    String texts(int id) {
        RecyclerView list = list();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('|');
        return texts.toString();
    }

    private Intent tap(int row) {
        list().getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap stayed in this activity, as for a subcategory row.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String menuLink(int item) {
        shadowOf(activity).clickMenuItem(item);
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void startListsTopLevelCategoriesWithIcons() {
        assertEquals("Layout|Colour|", texts(R.id.TvCategoryName));
        assertNotNull(((ImageView) list().getChildAt(1).findViewById(R.id.IvCategoryImage)).getDrawable());
    }

    @Test
    public void subcategoryOpensChildrenAndBackReturns() {
        // Row 0 is a subcategory, so nothing starts and its children replace the list. The first
        // Back returns to the top, and the second finishes.
        assertNull(tap(0));
        assertEquals("Grids|Whitespace|", texts(R.id.TvCategoryName));
        activity.onBackPressed();
        assertEquals("Layout|Colour|", texts(R.id.TvCategoryName));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dataCategoryStartsItsParts() {
        Intent started = tap(1);
        assertEquals(DataPartActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 is the Colour category with ID 2, the same ID DataPartActivityTest opens.
        assertEquals(2L, started.getLongExtra(DataPartActivity.CATEGORY_ID, 0));
    }

    @Test
    public void bookmarksListTitlesAndOpensPosition() {
        DataProviderTest.bookmark("3", null);
        shadowOf(activity).clickMenuItem(R.id.Bookmarks);
        assertEquals("Warm and cool|", texts(R.id.TvHeader));
        DataProviderTest.bookmark("4", null);
        // Part 4 is bookmarked while the list shows, and the re-query on pause and resume picks it
        // up after part 3.
        controller.pause().resume();
        assertEquals("Warm and cool|One accent colour|", texts(R.id.TvHeader));
        Intent started = tap(1);
        // A bookmark tap carries only the position, so DataPartActivity pages bookmarks.
        assertFalse(started.hasExtra(DataPartActivity.CATEGORY_ID));
        assertEquals(1, started.getIntExtra(DataPartActivity.POSITION, 0));
    }

    @Test
    public void menuOpensStoreAndFacebookLinks() {
        assertEquals(activity.getString(R.string.RateUsLink), menuLink(R.id.RateUs));
        assertEquals(activity.getString(R.string.MoreAppsFromThisPublisher), menuLink(R.id.MoreApps));
        assertEquals(activity.getString(R.string.FacebookPageLink), menuLink(R.id.LikeUs));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Without a package named com.facebook.katana, LikeUs opens the page link; once it is
        // installed, the app link is used.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals(activity.getString(R.string.FacebookAppLink), menuLink(R.id.LikeUs));
    }
}
