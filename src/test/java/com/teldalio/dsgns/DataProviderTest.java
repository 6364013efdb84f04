package com.teldalio.dsgns;

import static com.teldalio.dsgns.ContentProviders.DataProvider.*;
import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private int count(Uri uri, String selection, String arg) {
        try (Cursor cursor = resolver.query(uri, null, selection, new String[]{arg}, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void eachUriReturnsTheRowsOfItsSelection() {
        assertEquals(2, count(CONTENT_URI_CATEGORY, "ParentCategoryID = ?", "0"));
        assertEquals(2, count(CONTENT_URI_SUBCATEGORY, "ParentCategoryID = ?", "1"));
        assertEquals(1, count(CONTENT_URI_DATA, "CategoryID = ?", "2"));
        assertEquals(4, count(CONTENT_URI_DATAPART, "DataID = ?", "1"));
    }

    @Test
    public void updateOfOnePartWritesItAndNotifiesOnlyWithoutSelection() {
        ContentObserver observer = new ContentObserver(null) {};
        resolver.registerContentObserver(CONTENT_URI_DATAPART, true, observer);
        ContentValues values = new ContentValues();
        values.put("Bookmarked", 1);
        Uri part = Uri.withAppendedPath(CONTENT_URI_DATAPART, "3");

        assertEquals(0, resolver.update(part, values, "DataID = ?", new String[]{"1"}));
        assertEquals(0, count(CONTENT_URI_DATAPART, "Bookmarked = ?", "1"));

        assertEquals(1, resolver.update(part, values, null, null));
        assertEquals(1, count(CONTENT_URI_DATAPART, "_id = ? AND Bookmarked = 1", "3"));
        ShadowContentResolver shadow = shadowOf(resolver);
        assertTrue(shadow.getNotifiedUris().stream().anyMatch(n -> n.uri.equals(part)));
    }

    @Test
    public void queryOnOnePartAndUnknownUrisAreRejected() {
        for (String path : new String[]{"dataparts/1", "unknown"}) {
            Uri uri = Uri.parse("content://com.teldalio.dsgns.ContentProviders.DataProvider/" + path);
            assertThrows(IllegalArgumentException.class, () -> resolver.query(uri, null, null, null, null));
        }
    }
}
