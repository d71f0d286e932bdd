/*
 * Holds the fields that ImageFile and VideoFile share and writes them to a Parcel. The Parcel
 * constructor reads them back in the same order: path, date, then the selected flag as one byte.
 * Each subclass supplies its CREATOR and calls super(in).
 */
package com.tellarix.thirtythreeand.widget.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video found on the device: its path, date added (seconds) and pick state.
 */
public abstract class BasePickFile implements Parcelable {
    private String path;
    private long date;
    private boolean selected;

    protected BasePickFile() {
    }

    protected BasePickFile(Parcel in) {
        path = in.readString();
        date = in.readLong();
        // Any nonzero byte reads as selected, matching the 1 or 0 written below.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(date);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
