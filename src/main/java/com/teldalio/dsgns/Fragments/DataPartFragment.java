/*
 * Builds one page by requerying the given part by ID, showing that one-row cursor through
 * DatapartListAdapter, and tying a check box to the row's Bookmarked column in both directions.
 */
package com.teldalio.dsgns.Fragments;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.dsgns.Adapters.DatapartListAdapter;
import com.teldalio.dsgns.ContentProviders.DataProvider;
import com.teldalio.dsgns.Models.DataPart;
import com.teldalio.dsgns.R;

/**
 * One page of CursorPagerAdapter: shows the DataPart given under "Selected_Datapart" and a check box
 * that bookmarks it.
 */
public class DataPartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_datapart, container, false);
        // requireArguments throws if the page was made without arguments; only the part's ID is
        // used from the parcel.
        DataPart datapart = requireArguments().getParcelable("Selected_Datapart");
        ContentResolver resolver = requireContext().getContentResolver();
        Cursor cursor = resolver.query(DataProvider.CONTENT_URI_DATAPART, null, "_id = ?",
                new String[]{String.valueOf(datapart.getId())}, null);

        RecyclerView list = view.findViewById(R.id.RvDatapart);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new DatapartListAdapter(getContext(), cursor));

        CheckBox bookmark = view.findViewById(R.id.CbBookmark);
        // Checked from the stored row: the pager's cursor may predate a toggle.
        bookmark.setChecked(DataPart.fromCursor(cursor, 0).isBookmarked());
        // The listener is attached after setChecked, so the initial state does not write back.
        // Each toggle updates the single-row URI with no selection, the form DataProviderTest
        // shows updating one row and notifying observers.
        bookmark.setOnCheckedChangeListener((button, checked) -> {
            ContentValues values = new ContentValues();
            values.put("Bookmarked", checked ? 1 : 0);
            resolver.update(ContentUris.withAppendedId(DataProvider.CONTENT_URI_DATAPART, datapart.getId()), values, null, null);
        });
        return view;
    }
}
