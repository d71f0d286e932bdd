/*
 * Shows one image page of a pager. initView reads the page's arguments and rebuilds the row of
 * indicator dots. It then loads the image URL through Glide as a bitmap and sizes relativeLayout1
 * to the screen width at the image's aspect ratio. Once layout has run, the ll_watermark_info view
 * is drawn into a bitmap, scaled by the ratio of image width to screen width, and composed onto
 * the bottom-right corner of the loaded bitmap. The result, watermarkBitmap, goes to the
 * long-press menu, and a tap closes the host activity. sourBitmap, ishuiyin and watermarkBitmap
 * are set only in the Glide callback, so the watermark step must run after it.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.VIVPMenuPop3;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskView;
import com.nx.viewlibrary.RoundProgressBar.RoundProgressBar;

public class ClassifyFragment extends BaseFragment {

    @BindView(R.id.image)
    ImageView image;
    private String image_urls;
    private int mTitle;
    private int pageCount;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Corner codes for saveWaterMask; initView only ever passes RIGHT_BOTTOM.
     */
    private static final int LEFT_TOP = 0;
    private static final int RIGHT_TOP = 1;
    private static final int RIGHT_BOTTOM = 2;
    private static final int LEFT_BOTTOM = 3;
    /**
     * Set directly by getInstance, so it is lost when the system recreates the fragment; initView
     * then takes it from the host activity.
     */
    private PicListActivity picListActivity;

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;//uid号码
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;//水印

    /**
     * Derived as loaded bitmap width divided by screen width, so it is above 1 when the image is
     * wider than the screen.
     */
    private float ishuiyin;//水印缩放比例
    @Override
    public void onError(int requestCode, String errorMsg) {
    }

    //    给图片加水印
    private Bitmap watermarkBitmap;
    private String account_id;//Id账号

    /**
     * Arguments are kept in a Bundle, which initView reads, so a recreated fragment still has
     * them. title is the zero-based page index and pageCount is the total.
     */
    public static ClassifyFragment getInstance(PicListActivity picListActivity, int title, String image_urls, int pageCount, String account_id) {
        ClassifyFragment sf = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("pageCount", pageCount);
        args.putString("image_urls", image_urls);
        args.putString("account_id", account_id);
        sf.setArguments(args);
        sf.picListActivity = picListActivity;
        return sf;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_scans;
    }

    private WaterMaskView waterMaskView;
    private Bitmap sourBitmap;
    @BindView(R.id.iv_del)
    ImageView del;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;

    @Override
    public void initView() {
        Bundle args = getArguments();
        mTitle = args.getInt("title");
        pageCount = args.getInt("pageCount");
        image_urls = args.getString("image_urls");
        account_id = args.getString("account_id");
        // Only a PicListActivity host is accepted; any other host leaves the field null.
        if (picListActivity == null && getActivity() instanceof PicListActivity) {
            picListActivity = (PicListActivity) getActivity();
        }
        // The title is formatted one-based before being hidden, e.g. mTitle 0 with pageCount 5
        // gives "1/5".
        roundProgressBar.setVisibility(View.GONE);
        tv_title.setText((mTitle + 1) + "/" + pageCount);
        tv_title.setVisibility(View.GONE);
        getInit(mTitle);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        tv_addressert.setText("ID号："+account_id);
        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                int height = ll_watermark_info.getHeight();
                int width = ll_watermark_info.getWidth();
            }
        });
        // Screen width in pixels; every page is laid out to fill this width.
        int width = wm.getDefaultDisplay().getWidth();
        /** 圆角参数 */
        int roundRadiu = 0;
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(roundRadiu));

        // DiskCacheStrategy.RESOURCE caches the decoded and transformed bitmap rather than the
        // original download.
        Glide.with(this)
                .asBitmap()
                .load(image_urls)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int heights = bitmap.getHeight();
                        int widths = bitmap.getWidth();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                        // Keeps the image's aspect ratio at full screen width, e.g. an 800x600
                        // bitmap on a 1080-pixel screen gives 1080*600/800 = 810. Integer division
                        // truncates the result.
                        int h = width * heights / widths;
                        params.width = width;
                        params.height = h;
                        relativeLayout1.setLayoutParams(params);
                        sourBitmap = bitmap;
                        waterMaskView = new WaterMaskView(picListActivity);
                        waterMaskView.setInfoText("33+App 号：" + account_id);//添加水印
                        // With the same 800-pixel bitmap on a 1080-pixel screen, the ratio is
                        // about 0.74, so the watermark shrinks to match the image's own pixel
                        // scale.
                        ishuiyin = ((float) bitmap.getWidth() / width);
                        // Posted so it runs after the watermark layout has a measured size; a zero
                        // width or height would make Bitmap.createBitmap throw.
                        ll_watermark_info.post(new Runnable() {
                            @Override
                            public void run() {
                                saveWaterMask(RIGHT_BOTTOM, ishuiyin);
                            }
                        });
                        // The visible ImageView is filled by a separate load of the URL,
                        // independent of the bitmap used for the watermark.
                        Glide.with(getActivity()).load(image_urls).into(iv_image);
                    }
                });

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picListActivity.finish();
            }
        });
        iv_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Receives watermarkBitmap as it is at press time, which is still null if the
                // watermark has not been composed yet.
                VIVPMenuPop3 vivpMenuPop3 = new VIVPMenuPop3(picListActivity, image_urls, watermarkBitmap);
                vivpMenuPop3.show();
                return true;
            }
        });

        // The delete button is hidden and its click handler does nothing, so it has no effect on
        // this page.
        del.setVisibility(View.GONE);
        del.setBackgroundResource(0);
        del.setImageResource(R.mipmap.h54);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * 将布局转为水印图片
     *
     * @return
     */
    private Bitmap createWatermarkImage(float ishuiyin) {
        //显示宽高
        int makWidth = ll_watermark_info.getWidth();
        int makerHeight = ll_watermark_info.getHeight();
        //创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(makWidth, makerHeight, Bitmap.Config.ARGB_8888);
        // Renders the laid-out view tree into an ARGB_8888 bitmap of its current on-screen size.
        Canvas canvas = new Canvas(bitmap);
        //将布局转为图片
        ll_watermark_info.draw(canvas);
        //调节图片
        Matrix matrix = new Matrix();
        // Scales the rendered layout by ishuiyin, e.g. a 300x60 layout with a factor of 2 becomes
        // 600x120, so it keeps its on-screen size relative to the image.
        matrix.postScale(ishuiyin, ishuiyin);//设置水印放大比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private Bitmap waterBitmap = null;

    /**
     * 根据水印的位置生成水印图片
     *
     * @param position
     * @param ishuiyin
     */
    private void saveWaterMask(int position, float ishuiyin) {
        // Depends on sourBitmap from the Glide callback. A position outside the four corner codes
        // leaves watermarkBitmap unchanged.
        waterBitmap = createWatermarkImage(ishuiyin);
        int sourWidth = sourBitmap.getWidth();
        int sourHeight = sourBitmap.getHeight();
        switch (position) {
            case LEFT_TOP:
                watermarkBitmap = WaterMaskUtil.createWaterMaskLeftTop(picListActivity, sourBitmap, waterBitmap, 0, 0);
                break;
            case RIGHT_TOP:
                watermarkBitmap = WaterMaskUtil.createWaterMaskRightTop(picListActivity, sourBitmap, waterBitmap, 0, 0);
                break;
            case RIGHT_BOTTOM:
                watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(picListActivity, sourBitmap, waterBitmap, 0, 0);
                break;
            case LEFT_BOTTOM:
                watermarkBitmap = WaterMaskUtil.createWaterMaskLeftBottom(picListActivity, sourBitmap, waterBitmap, 0, 0);
                break;
        }
    }

    /**
     * Clears and rebuilds a horizontal row with one dot per page; the current page gets a
     * 15dp-wide dot and the others 5dp, e.g. position 1 of 3 gives widths 5, 15 and 5.
     */
    private void getInit(int position) {
        linearLayout.removeAllViews();//先移除所有显示视图,再添加
        LinearLayout mLayout = new LinearLayout(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 40);// 设置控件添加到布局的位置
        mLayout.setLayoutParams(layoutParams);
        mLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLayout.setGravity(Gravity.CENTER);
        for (int i = 0; i < pageCount; i++) {
            String temp = "" + i;
            ImageView imageView = new ImageView(getContext());
            if (i == position) {
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                        Utils.dpToPx(15), Utils.dpToPx(7));
                mLayoutParams.setMargins(5, 5, 5, 5);
                imageView.setLayoutParams(mLayoutParams);
                imageView.setImageResource(R.drawable.indicator_ffed2);
            } else {
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                        Utils.dpToPx(5), Utils.dpToPx(7));
                mLayoutParams.setMargins(5, 5, 5, 5);
                imageView.setLayoutParams(mLayoutParams);
                imageView.setImageResource(R.drawable.indicator_ffed1);

            }
            mLayout.addView(imageView);

        }
        linearLayout.addView(mLayout);
    }

    /**
     * del is null until views are bound, so the check covers calls made before initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (del != null) {
                del.setVisibility(View.GONE);
            }
        }
    }
}
