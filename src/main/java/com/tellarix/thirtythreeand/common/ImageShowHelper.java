/*
 * Full-screen dialog that pages through images loaded either from URL strings or from Uris. A show
 * call stores the list, sets type to choose which list is read, builds a fresh PhotosAdapter and,
 * for an accepted list, calls setData. setData checks the start page, attaches the adapter and
 * shows the dialog. Each page is a zoomable PhotoView filled by Glide, and tapping a page
 * dismisses the dialog. The type field is shared by the show methods, the index check and every
 * adapter callback, so only the most recently supplied list is displayed.
 */
package com.tellarix.thirtythreeand.common;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tellarix.thirtythreeand.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImageShowHelper extends Dialog {
    protected List<String> imageUrls;
    protected List<Uri> imageUris;
    PhotosAdapter adapter;

    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;
    /**
     * Chooses the source list: 0 reads imageUrls and 1 reads imageUris; any other value gives the
     * adapter a count of zero.
     */
    int type=0;//0 urls

    protected Context context;
    /**
     * The ViewPager is bound right after the layout is set, so vpPhotos is ready before any show
     * call.
     */
    protected ImageShowHelper(Context context, int theme) {
        super(context,theme);
        this.context = context;
        setContentView(R.layout.dialog_image_show);
        ButterKnife.bind(this);
    }


    public ImageShowHelper(Context context){
        this(context, R.style.AppFullTheme);
    }

    public void showImageUrls(List<String> imageUrls){
        showImageUrls(imageUrls,0);
    }


    public void showImageUrls(List<String> imageUrls, int currentItem){
        adapter = new PhotosAdapter();
        this.imageUrls = imageUrls;
        type = 0;
        // A null URL list returns without showing; an empty URL list still reaches setData and
        // shows a dialog with no pages, whereas the Uri variant also returns on an empty list.
        if(imageUrls == null){
            return;
        }
        setData(currentItem);
    }

    public  void showImageUris(List<Uri> imageUris){
        showImageUris(imageUris,0);
    }

    public void showImageUris(List<Uri> imageUris, int currentItem){
        adapter = new PhotosAdapter();
        this.imageUris = imageUris;
        type = 1;
        if(imageUris == null ||imageUris.size() == 0){
            return;
        }
        setData(currentItem);
    }

    /**
     * Falls back to page 0 when currentItem is past the end: with 3 images, currentItem 5 fails 5
     * < 3, so the pager opens on the first image.
     */
    protected void setData(int currentItem){
         int realCurrentItem = 0;
         if(getCurrentType(currentItem)){
             realCurrentItem = currentItem;
         }
        vpPhotos.setAdapter(adapter);
        vpPhotos.setCurrentItem(realCurrentItem);
        show();
    }

    /**
     * Returns true when currentItem is below the size of the list that type selects.
     */
    private boolean getCurrentType(int currentItem){
        switch (type){
            case 0:
                return currentItem<imageUrls.size();
            case 1: {
                    return currentItem<imageUris.size();
            }
            default: return true;
        }
    }
    private class PhotosAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            // The count follows type and returns 0 for a null list.
            switch (type){
                case 0:
                    return  (imageUrls!=null)?imageUrls.size():0;
                case 1: {
                    return (imageUris!=null)?imageUris.size():0;
                }
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view ==o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A minimum scale of 0.5 lets the user zoom out to half size.
            PhotoView photoView = new PhotoView(context);
            photoView.setMinimumScale(0.5f);
            switch (type){
                case 0:
                    Glide.with(getContext()).load(imageUrls.get(position)).into(photoView);
                    break;
                case 1:
                    Glide.with(getContext()).load(imageUris.get(position)).into(photoView);
                    break;
            }

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageShowHelper.this.dismiss();
                }
            });
            // 添加到 container 中
            container.addView(photoView);
            // 返回，不要忘了
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned; isViewFromObject treats that
            // view itself as the page key, so the cast holds.
            container.removeView((View) object);
        }
    }
}
