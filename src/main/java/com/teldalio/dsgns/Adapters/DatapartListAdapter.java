/*
 * Renders data parts from a cursor as list rows that show any mix of image, header, subheader and
 * HTML content. Each bind reads the row into a DataPart and hides all four views. It then shows
 * only the views whose value is non-null, so the row layout follows which fields a part has. The
 * image is given by name in the data and looked up among the app's drawable resources at bind
 * time.
 */
package com.teldalio.dsgns.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalio.dsgns.Models.DataPart;
import com.teldalio.dsgns.R;

public class DatapartListAdapter extends CursorRecyclerAdapter<DatapartListAdapter.ViewHolderMain>{


    Context c;

    public DatapartListAdapter(Context context, Cursor cursor){

        super(cursor);
        c=context;
    }

    public class ViewHolderMain extends RecyclerView.ViewHolder {

        ImageView DatapartImage;
        TextView Header, SubHeader, Content;


        public ViewHolderMain(View view){

            super(view);
            DatapartImage = view.findViewById(R.id.IvImage);
            Header = view.findViewById(R.id.TvHeader);
            SubHeader = view.findViewById(R.id.TvSubHeader);
            Content = view.findViewById(R.id.TvContent);
        }
    }

    @Override
    public ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.datapart_list_item, parent, false);

        return new ViewHolderMain(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolderMain holder, Cursor cursor) {

        DataPart datapart = DataPart.fromCursor(cursor);
        // Visibility is reset first because holders are recycled. Without it, a row that has no
        // image could still show the previous row's picture.
        holder.DatapartImage.setVisibility(View.GONE);
        holder.Header.setVisibility(View.GONE);
        holder.SubHeader.setVisibility(View.GONE);
        holder.Content.setVisibility(View.GONE);

        if (datapart.getImageFile() != null){
            // getIdentifier returns 0 when no drawable has that name, so an unknown file name
            // leaves the image hidden instead of failing.
            int resID = c.getResources().getIdentifier(datapart.getImageFile(), "drawable", c.getPackageName());
            if (resID != 0){
                holder.DatapartImage.setImageDrawable(ContextCompat.getDrawable(c,resID));
                holder.DatapartImage.setVisibility(View.VISIBLE);
            }
        }
        if (datapart.getHeader() != null){
            holder.Header.setText(datapart.getHeader());
            holder.Header.setVisibility(View.VISIBLE);
        }
        if (datapart.getSubHeader() != null){
            holder.SubHeader.setText(datapart.getSubHeader());
            holder.SubHeader.setVisibility(View.VISIBLE);
        }
        if (datapart.getContent() != null){
            // The content is parsed as HTML so that its markup shows as styled text.
            holder.Content.setText(Html.fromHtml(datapart.getContent()));
            holder.Content.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemViewType(int position){

        // One view type covers all rows, since a single layout handles every mix of fields through
        // visibility.
        return 1;
    }
}
