/*
 * Walks a category tree one level per fragment. It queries the rows whose ParentCategoryID
 * matches, and a tap either pushes a new instance of itself for the tapped ID or leaves for
 * DataPartActivity. Each level sits on the back stack, so Back in MainActivity returns up the
 * tree.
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

import com.teldalio.dsgns.Adapters.CategoriesListAdapter;
import com.teldalio.dsgns.ContentProviders.DataProvider;
import com.teldalio.dsgns.DataPartActivity;
import com.teldalio.dsgns.Models.Category;
import com.teldalio.dsgns.Utils.Utils;

/**
 * Lists the top-level categories, or the children of the category given under
 * PARENT_CATEGORY_ID. A SUBCATEGORY row opens its children, a DATA row opens its data's parts.
 */
public class CategoriesFragment extends Fragment {

    public static final String PARENT_CATEGORY_ID = "ParentCategoryID";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // No arguments or ID 0 means top level, and 0 also picks the category URI over the
        // subcategory URI; the selection is the same for both.
        long parent = getArguments() == null ? 0 : getArguments().getLong(PARENT_CATEGORY_ID);
        Cursor cursor = getActivity().getContentResolver().query(parent == 0 ? DataProvider.CONTENT_URI_CATEGORY : DataProvider.CONTENT_URI_SUBCATEGORY,
                null, "ParentCategoryID = ?", new String[]{String.valueOf(parent)}, null);
        CategoriesListAdapter adapter = new CategoriesListAdapter(getActivity(), cursor, this);
        adapter.setOnItemClickListener((view, position) -> {
            // The handler shares the cursor the adapter shows, so it must move it to the tapped
            // row first; Category.fromCursor reads only the current row.
            cursor.moveToPosition(position);
            Category category = Category.fromCursor(cursor);
            if (category.getCategoryType() == Utils.CategoryType.SUBCATEGORY) {
                Bundle args = new Bundle();
                args.putLong(PARENT_CATEGORY_ID, category.getId());
                Fragment children = new CategoriesFragment();
                children.setArguments(args);
                // getId() is the container this fragment sits in, so the child level takes its
                // place, and the back stack entry lets Back restore this level.
                getFragmentManager().beginTransaction().replace(getId(), children).addToBackStack(null).commit();
            } else {
                startActivity(new Intent(getActivity(), DataPartActivity.class).putExtra(DataPartActivity.CATEGORY_ID, category.getId()));
            }
        });

        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        return list;
    }
}
