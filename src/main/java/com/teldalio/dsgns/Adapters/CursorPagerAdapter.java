/*
 * Builds one fragment page per cursor row for a pager, creating the fragment class by reflection.
 * Each page is handed its row's DataPart as a parcelable under the "Selected_Datapart" argument
 * key. swapCursor replaces the data and asks the pager to refresh. With no cursor the pager
 * reports zero pages.
 */
package com.teldalio.dsgns.Adapters;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldalio.dsgns.Models.DataPart;

public class CursorPagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

	private final Class<F> fragmentClass;
	private Cursor cursor;

	public CursorPagerAdapter(FragmentManager fm, Class<F> fragmentClass, Cursor cursor) {
		super(fm);
		this.fragmentClass = fragmentClass;
		this.cursor = cursor;
	}

	@Override
	public F getItem(int position) {

		if (cursor == null){
			return null;
		}
		F f;
		try {
			// Needs an accessible no-argument constructor; any reflection failure is rethrown
			// unchecked.
			f = fragmentClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		DataPart data = DataPart.fromCursor(cursor, position);

		Bundle args = new Bundle();
		args.putParcelable("Selected_Datapart", data);
		f.setArguments(args);

		return f;
	}

	@Override
	public int getCount() {

		return cursor == null ? 0 : cursor.getCount();
	}

	public void swapCursor(Cursor cursor) {
		// The same cursor instance means nothing changed, so the refresh is skipped.
		if (this.cursor == cursor) {
			return;
		}

		this.cursor = cursor;
		notifyDataSetChanged();
	}

	public Cursor getCursor() {

		return cursor;
	}

}
