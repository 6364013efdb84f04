/*
 * Carries one part row from a cursor into fragment arguments. fromCursor reads it by column name,
 * and the Parcelable pair writes and reads the same six fields in the same order, so writeToParcel
 * and createFromParcel must change together. The constructor is private, so instances come only
 * from these two paths.
 */
package com.teldalio.dsgns.Models;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the dataparts table. A null field is one the part lacks; Content is HTML and ImageFile
 * names a drawable.
 */
public class DataPart implements Parcelable {

    private long id;
    private String imageFile, header, subHeader, content;
    private boolean bookmarked;

    private DataPart(){
    }

    public static DataPart fromCursor(Cursor cursor){

        DataPart datapart = new DataPart();
        datapart.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        datapart.imageFile = cursor.getString(cursor.getColumnIndexOrThrow("ImageFile"));
        datapart.header = cursor.getString(cursor.getColumnIndexOrThrow("Header"));
        datapart.subHeader = cursor.getString(cursor.getColumnIndexOrThrow("SubHeader"));
        datapart.content = cursor.getString(cursor.getColumnIndexOrThrow("Content"));
        // Only a stored 1 counts as bookmarked; 0 or any other value reads as false, matching the
        // 1 and 0 the check box writes.
        datapart.bookmarked = cursor.getInt(cursor.getColumnIndexOrThrow("Bookmarked")) == 1;
        return datapart;
    }

    public static DataPart fromCursor(Cursor cursor, int position){

        // The cursor is left at that row afterwards, which matters to any caller that shares it.
        cursor.moveToPosition(position);
        return fromCursor(cursor);
    }

    public long getId() {
        return id;
    }

    public String getImageFile() {
        return imageFile;
    }

    public String getHeader() {
        return header;
    }

    public String getSubHeader() {
        return subHeader;
    }

    public String getContent() {
        return content;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(id);
        // writeString and readString carry null, so fields the part lacks stay null after the
        // round trip.
        dest.writeString(imageFile);
        dest.writeString(header);
        dest.writeString(subHeader);
        dest.writeString(content);
        // Stored as an int and read back with == 1, the same encoding as the column.
        dest.writeInt(bookmarked ? 1 : 0);
    }

    public static final Creator<DataPart> CREATOR = new Creator<DataPart>() {

        @Override
        public DataPart createFromParcel(Parcel in) {

            DataPart datapart = new DataPart();
            datapart.id = in.readLong();
            datapart.imageFile = in.readString();
            datapart.header = in.readString();
            datapart.subHeader = in.readString();
            datapart.content = in.readString();
            datapart.bookmarked = in.readInt() == 1;
            return datapart;
        }

        @Override
        public DataPart[] newArray(int size) {
            return new DataPart[size];
        }
    };
}
