/*
 * Marks a BasePickFile as a picture; the CREATOR rebuilds one from a Parcel through the base
 * constructor.
 */
package com.tellarix.thirtythreeand.widget.filter.entity;

import android.os.Parcel;

/**
 * A picture on the device.
 */
public class ImageFile extends BasePickFile {
    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    /**
     * Used by FileFilter's image scan, which sets the path and date afterwards.
     */
    public ImageFile() {
    }

    protected ImageFile(Parcel in) {
        super(in);
    }
}
