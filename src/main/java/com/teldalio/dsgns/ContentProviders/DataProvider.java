/*
 * Exposes the app's SQLite tables through content URIs, with reads of categories, data and
 * dataparts and updates of one data part by id. The UriMatcher filled in the static block maps
 * each path to a code. query and update switch on that code to pick the table, and both use the
 * DatabaseHelper created in onCreate. Query cursors are registered for change notification on
 * their URI, and update notifies its URI afterwards, so observers of that URI are told to reload.
 */
package com.teldalio.dsgns.ContentProviders;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.teldalio.dsgns.Database.DatabaseHelper;

public class DataProvider extends ContentProvider {

    private static final String AUTHORITY = "com.teldalio.dsgns.ContentProviders.DataProvider";

    private static final String PATH_CATEGORY = "categories";
    private static final String PATH_SUBCATEGORY = "subcategories";
    private static final String PATH_DATA = "data";
    private static final String PATH_DATAPART = "dataparts";

    /**
     * These are the public URIs that clients pass to the resolver, each made from the authority
     * plus one of the paths above.
     */
    public static final Uri CONTENT_URI_CATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_CATEGORY);
    public static final Uri CONTENT_URI_SUBCATEGORY = Uri.parse("content://" + AUTHORITY + "/" + PATH_SUBCATEGORY);
    public static final Uri CONTENT_URI_DATA = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATA);
    public static final Uri CONTENT_URI_DATAPART = Uri.parse("content://" + AUTHORITY + "/" + PATH_DATAPART);

    private static final int CATEGORIES = 1;
    private static final int SUBCATEGORIES = 2;
    private static final int DATA = 3;
    private static final int DATAPART = 4;
    private static final int DATAPARTID = 5;

    private DatabaseHelper database;

    /**
     * "#" matches one numeric path segment. "dataparts/7" maps to DATAPARTID, while "categories/7"
     * maps to the same code as the plain categories path.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY, CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_CATEGORY + "/#", CATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_SUBCATEGORY, SUBCATEGORIES);
        sURIMatcher.addURI(AUTHORITY, PATH_DATA, DATA);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART, DATAPART);
        sURIMatcher.addURI(AUTHORITY, PATH_DATAPART + "/#", DATAPARTID);
    }

    @Override
    public boolean onCreate() {

        database = new DatabaseHelper(getContext());
        return false;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Set the table
        queryBuilder.setTables("categories");

        int uriType = sURIMatcher.match(uri);
        switch (uriType) {
            case CATEGORIES:
                queryBuilder.setTables("categories");
                break;
            // Subcategories are rows of the same categories table, told apart only by the caller's
            // selection.
            case SUBCATEGORIES:
                queryBuilder.setTables("categories");
                break;
            case DATA:
                queryBuilder.setTables("data");
                break;
            case DATAPART:
                queryBuilder.setTables("dataparts");
                break;
            // DATAPARTID has no case here, so querying a single data part by its id URI throws.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = database.getWritableDatabase();

        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null,
                null, sortOrder);

        // Ties the cursor to this URI, so a later notifyChange on it lets the cursor's observers
        // reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int uriType = sURIMatcher.match(uri);
        SQLiteDatabase sqlDB = database.getWritableDatabase();
        int rowsUpdated = 0;

        switch (uriType) {
            case DATAPARTID:
                // For "dataparts/7" the id is "7", and the row with _id 7 is updated.
                String id = uri.getLastPathSegment();
                Log.d("UPDATINGDATA", id);
                // The id URI uses no caller selection. With a non-empty selection nothing is
                // written and 0 is returned, though the change notification below still fires.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = sqlDB.update("dataparts",
                            values,
                            "_id=?",
                            new String[]{id});
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }


}
