/*
 * Shows bookmarked data parts from a cursor as cards in a RecyclerView, each with a bookmark icon
 * and one line of title text. The base cursor adapter hands each row's cursor to onBindViewHolder,
 * which reads it into a DataPart and picks the text. Taps on a card go through the holder to the
 * listener given to setOnItemClickListener. onClick calls that listener directly, so it has to be
 * set before the first card can be tapped.
 */
package com.teldalio.dsgns.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.teldalio.dsgns.Models.DataPart;
import com.teldalio.dsgns.R;
import com.teldalio.dsgns.Utils.Utils;

public class BookmarksListAdapter extends CursorRecyclerAdapter<BookmarksListAdapter.ViewHolderMain>{


    Utils.OnItemClickListener clickListener;
    Context c;
    /**
     * Only its activity is used, as the context for the icon drawables, so binding expects the
     * fragment to be attached to an activity.
     */
    private Fragment FragmentRef;

    public BookmarksListAdapter(Context context, Cursor cursor, Fragment f){

        super(cursor);
        c=context;
        FragmentRef = f;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView BookMarkIcon;
        TextView Header;
        CardView CardView;

        public ViewHolderMain(View view){

            super(view);
            CardView = view.findViewById(R.id.card_view);
            BookMarkIcon = view.findViewById(R.id.IvBookmarkImage);
            Header = view.findViewById(R.id.TvHeader);
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Passes the holder's current adapter position, which can differ from the position it
            // was first bound at once rows move.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {

        DataPart datapart = DataPart.fromCursor(cursor);

        // The title falls back from header to subheader to the content rendered as HTML, so a part
        // with only body text still gets a label.
        if (datapart.getHeader() != null)
            holder.Header.setText(datapart.getHeader());
        else if (datapart.getSubHeader() != null)
            holder.Header.setText(datapart.getSubHeader());
        else
            holder.Header.setText(Html.fromHtml(datapart.getContent()));

        holder.BookMarkIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), MaterialIcons.md_bookmark).colorRes(R.color.TextColor));

    }


    public void setOnItemClickListener(Utils.OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }


    @Override
    public int getItemViewType(int position){

        // Every row uses the same layout, so one constant type lets any holder be reused for any
        // row.
        return 1;
    }
}
