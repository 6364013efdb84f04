package com.teldalio.dsgns;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
        activity = Robolectric.buildActivity(DataPartActivity.class, intent).setup().get();
        pager = activity.findViewById(R.id.pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    private String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static String bookmarks() {
        StringBuilder ids = new StringBuilder();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(DataProvider.CONTENT_URI_DATAPART, null, "Bookmarked = 1", null, null)) {
            while (cursor.moveToNext()) ids.append(cursor.getLong(0)).append(' ');
        }
        return ids.toString().trim();
    }

    static void bookmark(int id) {
        ContentValues values = new ContentValues();
        values.put("Bookmarked", 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(Uri.withAppendedPath(DataProvider.CONTENT_URI_DATAPART, "" + id), values, null, null);
    }

    private Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), DataPartActivity.class);
    }

    @Test
    public void categoryPagesItsDataParts() {
        View page = open(intent().putExtra(DataPartActivity.CATEGORY_ID, 2L));
        assertEquals("Colour basics", activity.getTitle());
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("The colour wheel", text(page, R.id.TvHeader));
        assertEquals("Mixing two primaries gives a secondary colour.", text(page, R.id.TvContent).trim());
        assertEquals(View.GONE, page.findViewById(R.id.IvImage).getVisibility());
    }

    @Test
    public void bookmarkCheckBoxWritesThePart() {
        CheckBox box = open(intent().putExtra(DataPartActivity.CATEGORY_ID, 2L)).findViewById(R.id.CbBookmark);
        box.performClick();
        assertEquals("1", bookmarks());
        box.performClick();
        assertEquals("", bookmarks());
    }

    @Test
    public void withoutCategoryPagesBookmarksFromPosition() {
        bookmark(2);
        bookmark(5);
        View page = open(intent().putExtra(DataPartActivity.POSITION, 1));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Margins", text(page, R.id.TvHeader));
        assertTrue(((CheckBox) page.findViewById(R.id.CbBookmark)).isChecked());
    }
}
