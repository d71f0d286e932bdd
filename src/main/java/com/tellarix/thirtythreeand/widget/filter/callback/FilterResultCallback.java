package com.tellarix.thirtythreeand.widget.filter.callback;

import com.tellarix.thirtythreeand.widget.filter.entity.BasePickFile;
import com.tellarix.thirtythreeand.widget.filter.entity.Directory;

import java.util.List;

/**
 * Result of a FileFilter scan, on the main thread.
 */
public interface FilterResultCallback<T extends BasePickFile> {
    void onResult(List<Directory<T>> directories);
}
