// Stand-in for Transferee's TransferConfig: what the image viewer shows (urls, loader, start page,
// indicators, overlay view, long-press listener) and the thumbnails it opens from.
package com.hitomi.tilibrary.transfer;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.index.CircleIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the viewer's settings in package-private fields that Transferee reads directly. Binding an
 * ImageView clears any bound list and resets the start index to 0, while binding a list keeps the
 * index as set.
 */
public class TransferConfig {
    List<String> sourceUrlList = new ArrayList<>();
    ImageLoader imageLoader;
    ProgressBarIndicator progressIndicator;
    CircleIndexIndicator indexIndicator;
    boolean justLoadHitPage;
    boolean dragHide;
    boolean scrollingWithPageChange;
    View customView;
    Transferee.OnTransfereeLongClickListener longClickListener;
    int nowThumbnailIndex;
    ImageView originImageView;
    AbsListView listView;
    int imageId;

    public static TransferConfig build() {
        return new TransferConfig();
    }

    public TransferConfig setSourceUrlList(List<String> sourceUrlList) {
        this.sourceUrlList = sourceUrlList;
        return this;
    }

    public TransferConfig setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public TransferConfig setProgressIndicator(ProgressBarIndicator progressIndicator) {
        this.progressIndicator = progressIndicator;
        return this;
    }

    public TransferConfig setIndexIndicator(CircleIndexIndicator indexIndicator) {
        this.indexIndicator = indexIndicator;
        return this;
    }

    public TransferConfig enableJustLoadHitPage(boolean enable) {
        justLoadHitPage = enable;
        return this;
    }

    public TransferConfig enableDragHide(boolean enable) {
        dragHide = enable;
        return this;
    }

    public TransferConfig enableScrollingWithPageChange(boolean enable) {
        scrollingWithPageChange = enable;
        return this;
    }

    public TransferConfig setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public TransferConfig setOnLongClickListener(Transferee.OnTransfereeLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public void setNowThumbnailIndex(int index) {
        nowThumbnailIndex = index;
    }

    public TransferConfig bindImageView(ImageView imageView) {
        originImageView = imageView;
        listView = null;
        nowThumbnailIndex = 0;
        return this;
    }

    public TransferConfig bindListView(AbsListView listView, int imageId) {
        this.listView = listView;
        this.imageId = imageId;
        originImageView = null;
        return this;
    }

    /** The thumbnail on screen for a page, shown while the full image loads. */
    ImageView thumbnail(int position) {
        if (originImageView != null) return position == 0 ? originImageView : null;
        if (listView == null) return null;
        // Only rows on screen give a thumbnail: position 7 with first visible position 5 reads
        // child 2, and off-screen rows give null.
        View item = listView.getChildAt(position - listView.getFirstVisiblePosition());
        return item == null ? null : item.findViewById(imageId);
    }
}
