/*
 * Subclasses implement only the cursor overload. The position overload and the count both work off
 * the one cursor held from construction, which is never replaced.
 */
package com.teldalio.dsgns.Adapters;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over the rows of a cursor. Binding a position moves the cursor to that row
 * and hands it to onBindViewHolder(VH, Cursor).
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor cursor;

    public CursorRecyclerAdapter(Cursor cursor){

        this.cursor = cursor;
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {

        cursor.moveToPosition(position);
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemCount() {

        // A null cursor yields zero items, so the list never calls a bind that would move it.
        return cursor == null ? 0 : cursor.getCount();
    }
}
