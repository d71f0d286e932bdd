/*
 * getImages and getVideos differ only in the content URI and in a Factory that makes the matching
 * BasePickFile subtype; both hand these to scan. scan runs query on a new thread and delivers the
 * list through runOnUiThread. query reads the path and date added, sorted by date descending, and
 * buckets the files by parent folder in a LinkedHashMap. Folders therefore come in the order of
 * their newest file, and each folder's files stay newest first. A RuntimeException ends the query
 * with the folders gathered so far.
 */
package com.tellarix.thirtythreeand.widget.filter;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.tellarix.thirtythreeand.widget.filter.callback.FilterResultCallback;
import com.tellarix.thirtythreeand.widget.filter.entity.BasePickFile;
import com.tellarix.thirtythreeand.widget.filter.entity.Directory;
import com.tellarix.thirtythreeand.widget.filter.entity.ImageFile;
import com.tellarix.thirtythreeand.widget.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's pictures or videos from the media store, grouped by folder, newest first.
 * The scan runs off the main thread; the callback runs on it.
 */
public class FileFilter {

    public static void getImages(FragmentActivity activity, FilterResultCallback<ImageFile> callback) {
        scan(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new Factory<ImageFile>() {
            @Override
            public ImageFile create() {
                return new ImageFile();
            }
        }, callback);
    }

    public static void getVideos(FragmentActivity activity, FilterResultCallback<VideoFile> callback) {
        scan(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new Factory<VideoFile>() {
            @Override
            public VideoFile create() {
                return new VideoFile();
            }
        }, callback);
    }

    /**
     * Makes an empty entry of the wanted kind for each row, so query itself stays generic.
     */
    private interface Factory<T> {
        T create();
    }

    private static <T extends BasePickFile> void scan(final FragmentActivity activity, final Uri uri,
                                                      final Factory<T> factory, final FilterResultCallback<T> callback) {
        // A new thread for each call; nothing cancels it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Directory<T>> result = query(activity, uri, factory);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    @SuppressWarnings("deprecation")
    private static <T extends BasePickFile> List<Directory<T>> query(FragmentActivity activity, Uri uri, Factory<T> factory) {
        Map<String, Directory<T>> dirs = new LinkedHashMap<>();
        // Column 0 is the file path and column 1 the date added; the reads below rely on these
        // positions.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path are skipped, since they cannot be grouped by folder.
                if (path == null) continue;
                T file = factory.create();
                file.setPath(path);
                file.setDate(cursor.getLong(1));
                // The parent folder path is the grouping key; a path with no separator gives null,
                // which LinkedHashMap accepts as a key.
                String parent = new File(path).getParent();
                Directory<T> dir = dirs.get(parent);
                if (dir == null) {
                    dir = new Directory<>(parent);
                    dirs.put(parent, dir);
                }
                dir.getFiles().add(file);
            }
        } catch (RuntimeException e) {
            // no permission or no media store: no files
        } finally {
            // Closed on every path, including after a caught exception.
            if (cursor != null) cursor.close();
        }
        // A new list in the map's insertion order; e.g. rows a/3, b/2, a/1 give folder a with 3
        // and 1, then folder b with 2.
        return new ArrayList<>(dirs.values());
    }
}
