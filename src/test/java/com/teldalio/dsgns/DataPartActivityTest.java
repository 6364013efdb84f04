/*
 * Drives DataPartActivity through Robolectric against the seeded database and checks what the
 * current page shows. open builds the activity, then asks the pager's adapter for the fragment at
 * the current item and returns its view. Bookmarks come first from DataProviderTest's helpers when
 * needed.
 */
package com.teldalio.dsgns;

import static com.teldalio.dsgns.DataProviderTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.teldalio.dsgns.Adapters.DatapartListAdapter;
import com.teldalio.dsgns.ContentProviders.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataPartActivityTest {

    private DataPartActivity activity;
    private ViewPager pager;

    private View open(Intent intent) {
        // The intent arrives without a component, so it is pointed at DataPartActivity before
        // building.
        intent.setClass(RuntimeEnvironment.getApplication(), DataPartActivity.class);
        activity = Robolectric.buildActivity(DataPartActivity.class, intent).setup().get();
        pager = activity.findViewById(R.id.pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryPagesItsDataParts() {
        View page = open(new Intent().putExtra(DataPartActivity.CATEGORY_ID, 2L));
        assertEquals("Colour basics", activity.getTitle());
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("The wheel", text(page, R.id.TvHeader));
        assertEquals("Mixing two primaries", text(page, R.id.TvContent));
        // The first page of category 2 has no image, so its image view is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.IvImage).getVisibility());
        DatapartListAdapter adapter = new DatapartListAdapter(activity, resolver().query(DataProvider.CONTENT_URI_DATAPART, null, null, null, null));
        // A holder is created directly over all parts, bound at position 1 and rebound at 3, so
        // the check covers a reused holder and not just a fresh one.
        DatapartListAdapter.ViewHolderMain row = adapter.onCreateViewHolder(pager, 1);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 3);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.IvImage).getVisibility());
    }

    @Test
    public void bookmarkCheckBoxWritesThePart() {
        CheckBox box = open(new Intent().putExtra(DataPartActivity.CATEGORY_ID, 2L)).findViewById(R.id.CbBookmark);
        // Part 1 is the first page of category 2. The first click sets its Bookmarked to 1, and
        // the second leaves no part bookmarked.
        box.performClick();
        assertEquals(1, count(DataProvider.CONTENT_URI_DATAPART, "_id = 1 AND Bookmarked = ?", "1"));
        box.performClick();
        assertEquals(0, count(DataProvider.CONTENT_URI_DATAPART, "Bookmarked = ?", "1"));
    }

    @Test
    public void withoutCategoryPagesBookmarksFromPosition() {
        bookmark("2", null);
        bookmark("5", null);
        // Parts 2 and 5 are the bookmarks. Position 1 is the second, part 5, whose header is
        // Margins and whose box reads checked from the stored row.
        View page = open(new Intent().putExtra(DataPartActivity.POSITION, 1));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Margins", text(page, R.id.TvHeader));
        assertTrue(((CheckBox) page.findViewById(R.id.CbBookmark)).isChecked());
    }
}
