/*
 * Loads images with Glide for a banner component and for local files. displayImage treats the
 * banner path as a String: the marker "addpic" shows nothing, any string containing "http" loads
 * through Glide, and anything else is decoded as Base64 image bytes into a bitmap. The static
 * displayByLocalImg overloads load a file path center-cropped, using the given drawable or
 * resource as both placeholder and error image.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        /**
         注意：
         1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
         2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
         传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
         切记不要胡乱强转！
         */

        GlideRoundTransform roundTransform = new GlideRoundTransform(0);
        RequestOptions requestOptions = new RequestOptions()
                .transform(roundTransform);


        // The path is cast to String, so a banner fed any other type fails with a
        // ClassCastException.
        if (!(((String) path).equals("addpic"))) {
            // contains matches "http" anywhere in the string, so both http and https URLs, and any
            // other string holding those letters, go to Glide.
            if (((String) path).contains("http"))
                Glide.with(context).load(((String) path)).into(imageView);
            else {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null when the bytes are not an image.
                byte[] decode = Base64.decode(((String) path), Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public static void displayByLocalImg(Context ctx, ImageView img, String url, Drawable def) {
        File file = new File(url);//传递过来的图片地址
        // IMMEDIATE priority puts this request ahead of normal-priority loads, and the same
        // drawable covers both loading and failure.
        Glide.with(ctx).load(file).placeholder(def).priority(Priority.IMMEDIATE).error(def).centerCrop().into(img);
    }

    public static void displayByLocalImg(Context ctx, ImageView img, String url, int def) {
        File file = new File(url);//传递过来的图片地址
        // Same as the Drawable overload, with def read as a drawable resource id.
        Glide.with(ctx).load(file).placeholder(def).priority(Priority.IMMEDIATE).error(def).centerCrop().into(img);
    }
}
