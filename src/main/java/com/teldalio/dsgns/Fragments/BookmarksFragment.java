/*
 * Owns one RecyclerView, created in onCreateView and given a new adapter over queryBookmarks in
 * every onResume. onResume always comes after onCreateView, so the field is set by then.
 */
package com.teldalio.dsgns.Fragments;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.dsgns.Adapters.BookmarksListAdapter;
import com.teldalio.dsgns.DataPartActivity;

/**
 * Lists the bookmarked parts. A tap pages the bookmarks in DataPartActivity from that position.
 */
public class BookmarksFragment extends Fragment {

    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return list;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Read again on every resume, so a bookmark changed in DataPartActivity shows on return.
        Cursor cursor = DataPartActivity.queryBookmarks(getActivity().getContentResolver());
        BookmarksListAdapter adapter = new BookmarksListAdapter(getActivity(), cursor, this);
        // Sending no CATEGORY_ID makes DataPartActivity page bookmarks, so position N lands on the
        // Nth row of the same query; with parts 3 and 4 bookmarked, tapping row 1 opens part 4.
        adapter.setOnItemClickListener((view, position) ->
                startActivity(new Intent(getActivity(), DataPartActivity.class).putExtra(DataPartActivity.POSITION, position)));
        list.setAdapter(adapter);
    }
}
