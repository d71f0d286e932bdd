/*
 * Shows one page of a picture viewer and prepares a watermarked copy of its picture. initView
 * reads the page index, page count, picture URL and account id from the arguments. It then draws a
 * row of page indicator marks and loads the picture through Glide as a bitmap. When the bitmap
 * arrives, the container is resized to screen width at the picture's aspect ratio. A posted step
 * then renders ll_watermark_info into a bitmap scaled to the picture's resolution and places it in
 * a corner of a copy through WaterMaskUtil. A tap on the picture closes the host activity, and a
 * long press opens VIVPMenuPop3pl with the URL and whatever watermarked bitmap exists at that
 * moment.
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.widget.VIVPMenuPop3pl;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskView;
import com.nx.viewlibrary.RoundProgressBar.RoundProgressBar;

public class ClassifyFragment3 extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_del)
    ImageView del;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tv_addressert)
    TextView tv_addressert;
    @BindView(R.id.ll_watermark_info)
    LinearLayout ll_watermark_info;

    /**
     * Zero-based index of this page, read from the "title" argument.
     */
    private int mTitle;
    /**
     * Total number of pages; it sets how many indicator marks getInit draws.
     */
    private int pageCount;
    private String image_urls;
    private PicListActivitypl picListActivity;
    private String account_id;
    private Bitmap sourBitmap;//原始的位图


    /**
     * 水印图片
     */
    private Bitmap waterBitmap;
    /**
     * Corner codes understood by saveWaterMask; the only call, in initView, passes RIGHT_BOTTOM.
     */
    private static final int RIGHT_TOP = 1;
    private static final int LEFT_TOP = 0;
    private static final int RIGHT_BOTTOM = 2;
    private static final int LEFT_BOTTOM = 3;

    /**
     * title is the zero-based index of this page and zum the total page count; both feed the
     * "n/total" text and the indicator row. They are kept in a Bundle, which initView reads, so a
     * recreated page still has them.
     */
    public static ClassifyFragment3 getInstance(PicListActivitypl picListActivity, int title, String imageUrl, int zum, String account_id) {
        ClassifyFragment3 sf = new ClassifyFragment3();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("pageCount", zum);
        args.putString("image_urls", imageUrl);
        args.putString("account_id", account_id);
        sf.setArguments(args);
        // The activity is not part of the Bundle, so a page rebuilt by the system starts with this
        // null, and initView then takes the host activity instead.
        sf.picListActivity = picListActivity;
        return sf;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_scans;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        mTitle = args.getInt("title");
        pageCount = args.getInt("pageCount");
        image_urls = args.getString("image_urls");
        account_id = args.getString("account_id");
        // The host activity must be a PicListActivitypl, or this cast throws ClassCastException.
        if (picListActivity == null) {
            picListActivity = (PicListActivitypl) getActivity();
        }
        roundProgressBar.setVisibility(View.GONE);
        // Page numbers shown are one-based, so index 0 of 5 pages gives "1/5". The text is set
        // although the next line hides the view.
        tv_title.setText((mTitle + 1) + "/" + pageCount);
        tv_title.setVisibility(View.GONE);
        getInit(mTitle);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        tv_addressert.setText("ID号：" + account_id);


        // 水印坐标 布局消失以后 即执行 则长宽为0
        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                int height = ll_watermark_info.getHeight();
                int width = ll_watermark_info.getWidth();
            }
        });
        // Screen width in pixels; the picture container is stretched to it, and it is the
        // reference for the watermark scale.
        int widthed = windowManager.getDefaultDisplay().getWidth();
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideRoundTransform( 0));

        Glide.with(this)
                .asBitmap()
                .load(image_urls)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        //动态设置 控件的 宽高
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                        params.width = widthed;
                        // Height keeps the picture's aspect ratio using integer math: a 1080-pixel
                        // screen and an 800×600 bitmap give 1080 × 600 / 800 = 810.
                        params.height = widthed * imageHeight / imageWidth;
                        relativeLayout1.setLayoutParams(params);
                        // Kept for saveWaterMask, which reads it as the picture to stamp and for
                        // its size.
                        sourBitmap = resource;
                        waterMaskView = new WaterMaskView(picListActivity);
                        waterMaskView.setInfoText("33+App 号：" + account_id);
                        // Pixels of picture per pixel of screen. A 2160-wide bitmap on a 1080-wide
                        // screen gives 2.0, so the watermark layout drawn at its on-screen size is
                        // doubled and keeps the same share of the picture.
                        ishuiyin = resource.getWidth() * 1.0f / widthed;
                        // Position 2 is RIGHT_BOTTOM. This must follow the sourBitmap assignment,
                        // because saveWaterMask reads sourBitmap's size. It waits for layout, as a
                        // picture already in memory arrives before ll_watermark_info has a size.
                        ll_watermark_info.post(new Runnable() {
                            @Override
                            public void run() {
                                saveWaterMask(2, ishuiyin);
                            }
                        });
                        // The visible picture is set only after the bitmap load succeeds. It uses
                        // a second request for the same URL that does not apply requestOptions.
                        Glide.with(getActivity()).load(image_urls).into(iv_image);
                    }
                });
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picListActivity.finish();
            }
        });
        iv_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Until the posted watermark step has run, watermarkBitmap is still null, and that
                // is what the menu receives.
                VIVPMenuPop3pl VIVPMenuPop3 = new VIVPMenuPop3pl(picListActivity, image_urls,watermarkBitmap);
                VIVPMenuPop3.show();
                return true;
            }
        });

        // The delete button stays hidden on this page; setUserVisibleHint hides it again whenever
        // the page becomes visible.
        del.setVisibility(View.GONE);
        del.setBackgroundResource(0);
        del.setImageResource(R.mipmap.h54);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private WaterMaskView waterMaskView;
    private Bitmap watermarkBitmap;
    /**
     * 水印对照比例
     */
    private float ishuiyin;


    /**
     * Rebuilds the indicator. It clears linearLayout first, so repeated calls do not stack rows,
     * then adds one centred horizontal row with one ImageView per page. The current page gets a
     * 15×7 dp mark with indicator_ffed2 and every other page a 5×7 dp mark with indicator_ffed1,
     * so 3 pages with mTitle 1 read narrow, wide, narrow. A pageCount of 0 leaves an empty row.
     * The margins of 5 are raw pixels, not dp.
     */
    private void getInit(int mTitle) {
        linearLayout.removeAllViews();
        LinearLayout linearLayout1 = new LinearLayout(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40);//设置布局宽高
        linearLayout1.setLayoutParams(layoutParams);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);//横向
        linearLayout1.setGravity(Gravity.CENTER);
        for (int i = 0; i < pageCount; i++) {
            String position = 0 + i + "";
            ImageView imageView = new ImageView(getContext());

            if (i == mTitle) {
                LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(Utils.dpToPx(15), Utils.dpToPx(7));
                imageViewLp.setMargins(5, 5, 5, 5);//设置margin 上下左右
                imageView.setLayoutParams(imageViewLp);
                imageView.setImageResource(R.drawable.indicator_ffed2);
            } else {
                LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(Utils.dpToPx(5), Utils.dpToPx(7));
                imageViewLp.setMargins(5, 5, 5, 5);//设置margin 上下左右
                imageView.setLayoutParams(imageViewLp);
                imageView.setImageResource(R.drawable.indicator_ffed1);
            }
            linearLayout1.addView(imageView);
        }
        linearLayout.addView(linearLayout1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // del is set only once the view is bound, and this hint can arrive before that, hence the
        // null check.
        if (isVisibleToUser) {
            if (del != null) {
                del.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(int code, String errorMsg) {

    }

    /**
     * Draws the laid-out ll_watermark_info into an ARGB_8888 bitmap of its own size, then returns
     * a filtered copy scaled by ishuiyin in both directions, so a 300×60 layout at 2.0 becomes
     * 600×120. Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so
     * this must run after layout has measured the view.
     */
    private Bitmap createWatermarkImage(float ishuiyin) {
        Bitmap waterBmp;
        Bitmap bitmapInfo = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapInfo);
        ll_watermark_info.draw(canvas);
        // 生成缩放矩阵对象
        Matrix matrix = new Matrix();
        // 设置缩放比例
        matrix.postScale(ishuiyin, ishuiyin);
        waterBmp = Bitmap.createBitmap(bitmapInfo, 0, 0, bitmapInfo.getWidth(), bitmapInfo.getHeight(), matrix, true);

        return waterBmp;
    }

    /**
     * Replaces waterBitmap with a fresh rendering. It then builds watermarkBitmap by passing
     * sourBitmap and that rendering to the WaterMaskUtil method for the requested corner, with
     * both offset arguments 0. sourBitmap must already be set. A position outside 0 to 3 matches
     * no case and leaves watermarkBitmap as it was.
     */
    private void saveWaterMask(int position, float ishuiyin) {
        waterBitmap = createWatermarkImage(ishuiyin);
//        获取原始图片的宽与高
        int mSourWidth = sourBitmap.getWidth();
        int mSourHeight = sourBitmap.getHeight();
        switch (position) {
            case LEFT_TOP:
//              保存左上角水印图片
                watermarkBitmap = WaterMaskUtil.createWaterMaskLeftTop(
                        picListActivity,
                        sourBitmap,
                        waterBitmap,
                        0,
                        0);
                break;
            case RIGHT_TOP:
//              保存右上角水印图片
                watermarkBitmap = WaterMaskUtil.createWaterMaskRightTop(
                        picListActivity,
                        sourBitmap,
                        waterBitmap,
                        0,
                        0);
                break;
            case RIGHT_BOTTOM:
//              保存右下角水印图片
                watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(
                        picListActivity,
                        sourBitmap,
                        waterBitmap,
                        0,
                        0);
                break;
            case LEFT_BOTTOM:
//              保存左下角水印图片
                watermarkBitmap = WaterMaskUtil.createWaterMaskLeftBottom(
                        picListActivity,
                        sourBitmap,
                        waterBitmap,
                        0,
                        0);
                break;
        }
    }

}
