/*
 * Marks a BasePickFile as a video; the CREATOR rebuilds one from a Parcel through the base
 * constructor.
 */
package com.tellarix.thirtythreeand.widget.filter.entity;

import android.os.Parcel;

/**
 * A video on the device.
 */
public class VideoFile extends BasePickFile {
    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };

    /**
     * Used by FileFilter's video scan, which sets the path and date afterwards.
     */
    public VideoFile() {
    }

    protected VideoFile(Parcel in) {
        super(in);
    }
}
