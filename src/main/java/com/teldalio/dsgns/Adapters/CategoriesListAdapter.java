/*
 * Lists categories from a cursor as cards, each with a name and an icon chosen by the category's
 * parent id. onBindViewHolder reads the current cursor row into a Category through fromCursor. A
 * tap on a card passes the holder's adapter position to the listener given to
 * setOnItemClickListener. onClick calls that listener without a check, so it has to be set before
 * cards can be tapped.
 */
package com.teldalio.dsgns.Adapters;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.teldalio.dsgns.Models.Category;
import com.teldalio.dsgns.R;
import com.teldalio.dsgns.Utils.Utils;

public class CategoriesListAdapter extends CursorRecyclerAdapter<CategoriesListAdapter.ViewHolderMain>{


    Utils.OnItemClickListener clickListener;
    Context c;
    /**
     * Only its activity is used, as the context for the icon drawables, so binding expects the
     * fragment to be attached.
     */
    private Fragment FragmentRef;

    public CategoriesListAdapter(Context context, Cursor cursor, Fragment f){

        super(cursor);
        c=context;
        FragmentRef = f;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder implements View.OnClickListener{

        ImageView CategoryIcon;
        TextView Arrow, CategoryName;

        CardView CardView;

        public ViewHolderMain(View view){

            super(view);
            CardView = view.findViewById(R.id.card_view);
            CategoryIcon = view.findViewById(R.id.IvCategoryImage);
            CategoryName = view.findViewById(R.id.TvCategoryName);
            Arrow = view.findViewById(R.id.TvArrow);
            CardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {

        Category category = Category.fromCursor(cursor);

        // The name is set on every bind, so a recycled holder never keeps the previous row's name.
        holder.CategoryName.setText(category.getCategoryName());

        // A parent id above 1 gets the list icon, for example 2 or 5. A parent id of 1, 0 or a
        // negative value gets the tasks icon.
        if(category.getParentCategoryID() > 1) {
            holder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_list_ul).colorRes(R.color.TextColor));
        }
        else {
            // Both branches set a drawable, so a recycled holder never keeps the icon from its
            // previous row.
            holder.CategoryIcon.setImageDrawable(new IconDrawable(FragmentRef.getActivity(), FontAwesomeIcons.fa_tasks).colorRes(R.color.TextColor));
        }
    }


    public void setOnItemClickListener(Utils.OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }


    @Override
    public int getItemViewType(int position){

        // A constant view type puts all rows in one holder pool.
        return 1;
    }
}
