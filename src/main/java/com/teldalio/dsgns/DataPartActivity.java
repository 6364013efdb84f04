/*
 * Chooses which parts cursor to page from the starting intent, then hands it to a
 * CursorPagerAdapter that builds DataPartFragment pages. With a category ID, it looks up that
 * category's data row for the title and the data's ID, then queries the parts with that DataID.
 * Without one, it reuses queryBookmarks so that positions from the bookmarks list line up. The
 * pager then jumps to the POSITION extra.
 */
package com.teldalio.dsgns;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.teldalio.dsgns.Adapters.CursorPagerAdapter;
import com.teldalio.dsgns.ContentProviders.DataProvider;
import com.teldalio.dsgns.Fragments.DataPartFragment;

/**
 * Pages data parts, one per page: the parts of a DATA category's data when started with its
 * category ID, otherwise the bookmarked parts, opened at the given position.
 */
public class DataPartActivity extends FragmentActivity {

    public static final String CATEGORY_ID = "CategoryID";
    public static final String POSITION = "Position";

    /** The bookmarked parts, in the one order that the bookmarks list and this pager share. */
    public static Cursor queryBookmarks(ContentResolver resolver) {
        return resolver.query(DataProvider.CONTENT_URI_DATAPART, null, "Bookmarked = ?", new String[]{"1"}, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datapart);
        ContentResolver resolver = getContentResolver();
        Cursor parts;
        if (getIntent().hasExtra(CATEGORY_ID)) {
            String categoryId = String.valueOf(getIntent().getLongExtra(CATEGORY_ID, 0));
            try (Cursor data = resolver.query(DataProvider.CONTENT_URI_DATA, null, "CategoryID = ?", new String[]{categoryId}, null)) {
                // Only the first data row of the category is used, for both the title and the
                // parts' DataID; in the tests, category 2 titles the screen Colour basics and
                // yields four parts.
                data.moveToFirst();
                setTitle(data.getString(data.getColumnIndexOrThrow("DataName")));
                String dataId = data.getString(data.getColumnIndexOrThrow("_id"));
                parts = resolver.query(DataProvider.CONTENT_URI_DATAPART, null, "DataID = ?", new String[]{dataId}, null);
            }
        } else {
            parts = queryBookmarks(resolver);
        }
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new CursorPagerAdapter<>(getSupportFragmentManager(), DataPartFragment.class, parts));
        // POSITION defaults to 0, the first page, which is what category starts get since they
        // send none.
        pager.setCurrentItem(getIntent().getIntExtra(POSITION, 0));
    }
}
