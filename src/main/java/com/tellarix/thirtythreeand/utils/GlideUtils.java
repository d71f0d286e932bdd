/*
 * Static helpers that hand an image source (a URL string, Uri, resource id, Bitmap, Drawable or
 * any object) to Glide and show it in an ImageView, either as is, circle-cropped, or through
 * GlideRoundTransform for rounded corners. String URLs in setImages and the String setImageCircle
 * are made absolute by prefixing a fixed host when they don't start with "http". Most requests are
 * bound to the application instance from CmApplication rather than to a screen, while
 * loadVideoScreenshot uses the caller's context. setRoundedImage goes through Universal Image
 * Loader's singleton instead of Glide. No state is kept between calls.
 */
package com.tellarix.thirtythreeand.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nx.viewlibrary.RoundImageView.FlexibleRoundedBitmapDisplayer;

import java.security.MessageDigest;

public class GlideUtils {

    /**
     * Delegates with error image 0, so a null or empty URL sets resource 0 on the view.
     */
    public static void setImages(String url, ImageView imageView){
        setImages(url,imageView,0);
    }
    public static void setImages(String url, ImageView imageView, int errorImage){
        if (url == null || "".equals(url)) {
            imageView.setImageResource(errorImage);
            return;
        }
        String s = "";
        if (!url.startsWith("http")){
            s = "http://app.example" + url;
        }else {
            s = url;
        }
        Glide.with(CmApplication.getInstance()).load(s).error(errorImage).into(imageView);
    }
    public static void setImages(Bitmap url, ImageView imageView){
        Glide.with(CmApplication.getInstance()).load(url).into(imageView);
    }
    public static void setImages(int url, ImageView imageView){
        Glide.with(CmApplication.getInstance()).load(url).into(imageView);
    }
    public static void setImages(Uri url, ImageView imageView){
        // A null Uri returns without touching the view, so it keeps whatever it showed before.
        if (url == null || "".equals(url)) {
            return;
        }
        Glide.with(CmApplication.getInstance()).load(url).into(imageView);
    }
    public static void setImageCircle(String url, ImageView imageView) {
        // Null leaves the view unchanged. An empty string is not caught here, so it gets the host
        // prefix like any relative path, and ease_group_icon is shown if the load fails.
        if (url == null){
            return;
        }
        String s = "";
        if (!url.startsWith("http")){
            s = "http://app.example" + url;
        }else {
            s = url;
        }

        Glide.with(CmApplication.getInstance())
                .load(s)
                //添加error占位图
                .error(R.drawable.ease_group_icon)
                .apply(RequestOptions.circleCropTransform()).into
                        (imageView);
    }

    /**
     * 圆形图片
     *
     * @param url
     * @param imageView
     */
    public static void setImageCircle(Object url, ImageView imageView) {
        // The object goes straight to Glide, which picks how to load it by its runtime type; no
        // prefixing or null check is done here.
        Glide.with(CmApplication.getInstance()).load(url)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形图片
     *
     * @param url
     * @param imageView
     */
    public static void setImageCircle(int url, ImageView imageView) {
        Glide.with(CmApplication.getInstance()).load(url)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆形
     *
     * @param drawable
     * @param imageView
     */
    public static void setImageCircle(Drawable drawable, ImageView imageView) {
        Glide.with(CmApplication.getInstance()).load(drawable)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
    public static void setImageCircle(Uri uri, ImageView imageView) {
        Glide.with(CmApplication.getInstance()).load(uri)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * 圆角
     *
     * @param url
     * @param imageView
     */
    public static void setImageFillet(int round, String url, final ImageView imageView) {


        //缩略图
        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(CmApplication.getInstance())
                .load(url);

        //设置圆角
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(round));


        // The thumbnail request loads the same url with no transform, so the plain image can
        // appear first. This main request applies GlideRoundTransform(round), caches the
        // transformed result on disk (RESOURCE) and turns off the crossfade.
        Glide.with(CmApplication.getInstance())
                .load(url)
                .skipMemoryCache(false)
                .thumbnail(thumbnailRequest) //显示缩略图，这里直接将将url内容返回作为缩略图
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //缓存转换图片
                .dontAnimate() //默认开启了动画，此方法关闭动画
                .apply(myOptions)
                .into(imageView);

    }
    public static void setImageFilleted(int round, String url, final ImageView imageView) {

        //设置圆角
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(round));

        // Like setImageFillet, but the thumbnail is the same url decoded at 80% of the target
        // size, and fitCenter is set before the rounded-corner options are applied.
        Glide.with(CmApplication.getInstance())
                .load(url)
                .skipMemoryCache(false)
                .thumbnail(0.8f)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //缓存转换图片
                .dontAnimate() //默认开启了动画，此方法关闭动画
                .apply(myOptions)
                .into(imageView);

    }

    public static void setImageFillets(int round, String url, final ImageView imageView) {
        //设置圆角
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(round));

        // Rounded-corner load with no thumbnail, disk caching of the transformed result and no
        // animation.
        Glide.with(CmApplication.getInstance())
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //缓存转换图片
                .dontAnimate() //默认开启了动画，此方法关闭动画
                .apply(myOptions)
                .into(imageView);

    }
    public static void setImageFilletsd(int round, String url, final ImageView imageView) {


        // Loads url with no transform, caching the decoded result on disk and without animation.
        Glide.with(CmApplication.getInstance())
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //缓存转换图片
                .dontAnimate() //默认开启了动画，此方法关闭动画
                .into(imageView);

    }
    public static void setImageFilletsds(int round, String url, final ImageView imageView) {

        // Same as setImageFilletsd, plus an 80%-size thumbnail shown while the full image loads.
        Glide.with(CmApplication.getInstance())
                .load(url)
                .skipMemoryCache(false)
                .dontAnimate()
                .thumbnail(0.8f)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //缓存转换图片
                .into(imageView);

    }

    /**
     * Rounded-corner load of a Uri with Glide's default caching and animation; the int and Bitmap
     * overloads below do the same for a resource id and a bitmap.
     */
    public static void setImageFillet(int round, Uri uri, ImageView imageView) {
        //设置圆角
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(round));
        Glide.with(CmApplication.getInstance())
                .load(uri)
                .apply(myOptions)
                .into(imageView);
    }

    public static void setImageFillet(int round, int uri, ImageView imageView) {
        //设置圆角
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(round));
        Glide.with(CmApplication.getInstance())
                .load(uri)
                .apply(myOptions)
                .into(imageView);
    }

    public static void setImageFillet(int round, Bitmap uri, ImageView imageView) {
        //设置圆角
        RequestOptions myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(round));
        Glide.with(CmApplication.getInstance())
                .load(uri)
                .apply(myOptions)
                .into(imageView);
    }

    /**
     * 加载视频截图
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadVideoScreenshot(
            final Context context,
            String url,
            ImageView imageView,
            long frameTimeMicros) {

        // frameOf picks the frame at frameTimeMicros, in microseconds (1000000 is one second in).
        // Caching is off, so each call decodes the video again.
        RequestOptions requestOptions = RequestOptions
                .frameOf(frameTimeMicros)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // OPTION_CLOSEST asks for the frame nearest the given time even if it is not a key frame,
        // rather than the nearest sync frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);

        // The transformation returns the bitmap unchanged. Its cache key comes from the package
        // name plus "RotateTransform", so it is the same for every call within the app.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    //这里自己写生成digest的算法
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                }catch (Exception e){
                    // An encoding failure is only printed, and the digest is left without this
                    // transformation's bytes.
                    e.printStackTrace();
                }

            }
        });

        // Bound to the caller's context, so Glide ties the load to that context's lifecycle.
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);

    }
    /**
     * 带圆角的imageview
     *
     * @param url
     * @param radio
     * @param margin
     */
    public static void setRoundedImage(String url, int radio, int margin, int defaultImageId, ImageView roundedImageView) {
        DisplayImageOptions options;
        // defaultImageId covers loading, the stub, an empty URI and a failed load. The bitmap is
        // cached in memory and on disk and drawn by FlexibleRoundedBitmapDisplayer with radius
        // radio and margin.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageId) // resource or drawable
                .showStubImage(defaultImageId)
                .showImageForEmptyUri(defaultImageId) // resource or drawable
                .showImageOnFail(defaultImageId) // resource or drawable
                .cacheInMemory()
                .cacheOnDisc()
                .displayer(new FlexibleRoundedBitmapDisplayer(radio, margin))
                .build();

        // Relies on ImageLoader having been initialised with a configuration before this runs.
        ImageLoader.getInstance().displayImage(url, roundedImageView, options);
    }


}
