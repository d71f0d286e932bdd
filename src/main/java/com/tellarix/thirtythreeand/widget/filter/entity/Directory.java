/*
 * A folder path and a mutable list that FileFilter fills in place through getFiles; the list
 * starts empty and is never replaced.
 */
package com.tellarix.thirtythreeand.widget.filter.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked-file kind T found in one folder.
 */
public class Directory<T extends BasePickFile> {
    private final String path;
    private final List<T> files = new ArrayList<>();

    public Directory(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<T> getFiles() {
        return files;
    }
}
