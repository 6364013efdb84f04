/*
 * Tests DataProvider through the application ContentResolver and supplies helpers that the other
 * tests import. count runs a selection query and closes it, and bookmark sets Bookmarked on one
 * part by appending its ID to the parts URI.
 */
package com.teldalio.dsgns;

import static com.teldalio.dsgns.ContentProviders.DataProvider.*;
import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    static int count(Uri uri, String selection, String arg) {
        try (Cursor cursor = resolver().query(uri, null, selection, new String[]{arg}, null)) {
            return cursor.getCount();
        }
    }

    static int bookmark(String id, String selection) {
        ContentValues values = new ContentValues();
        values.put("Bookmarked", 1);
        // A selection gets the single argument 1; without one, the update targets the appended ID
        // alone.
        return resolver().update(Uri.withAppendedPath(CONTENT_URI_DATAPART, id), values, selection, selection == null ? null : new String[]{"1"});
    }

    @Test
    public void eachUriReturnsTheRowsOfItsSelection() {
        assertEquals(2, count(CONTENT_URI_CATEGORY, "ParentCategoryID = ?", "0"));
        assertEquals(2, count(CONTENT_URI_SUBCATEGORY, "ParentCategoryID = ?", "1"));
        assertEquals(1, count(CONTENT_URI_DATA, "CategoryID = ?", "2"));
        assertEquals(4, count(CONTENT_URI_DATAPART, "DataID = ?", "1"));
    }

    @Test
    public void updateWritesOnePartAndNotifiesOnlyWithoutSelection() {
        boolean[] told = {false};
        // Descendant notifications count, so a change reported on a part's own URI sets the flag;
        // with a null handler, onChange runs directly.
        resolver().registerContentObserver(CONTENT_URI_DATAPART, true, new ContentObserver(null) {
            public void onChange(boolean self) { told[0] = true; }
        });
        assertEquals(1, bookmark("3", null));
        assertTrue(told[0]);
        // With a selection the update matches no row and returns 0, so afterwards only part 3 is
        // bookmarked.
        assertEquals(0, bookmark("4", "DataID = ?"));
        assertEquals(1, count(CONTENT_URI_DATAPART, "Bookmarked = ?", "1"));
        assertEquals(1, count(CONTENT_URI_DATAPART, "_id = 3 AND Bookmarked = ?", "1"));
    }

    @Test
    public void queryOnOnePartAndUnknownUrisAreRejected() {
        for (String path : new String[]{"dataparts/1", "unknown"}) {
            Uri uri = Uri.parse("content://com.teldalio.dsgns.ContentProviders.DataProvider/" + path);
            // Both a single-part path and an unknown path must throw IllegalArgumentException from
            // query.
            assertThrows(IllegalArgumentException.class, () -> resolver().query(uri, null, null, null, null));
        }
    }
}
