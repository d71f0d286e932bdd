/*
 * One full-screen page of the picture viewer. It loads a single image URL, sizes its container to
 * the screen width at the image's aspect ratio and shows the image inside. getInstance sets the
 * values on fields and in the arguments, and initView reads them back, so a recreated page gets
 * them too. A tap closes AddPicListActivity and a long press opens VIVPMenuPop6 for the URL, while
 * the title, progress bar and delete icon stay hidden.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyPics;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.nx.viewlibrary.RoundProgressBar.RoundProgressBar;

public class ClassifyFragment6 extends BaseFragment {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.roundProgressBar)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private AddPicListActivity picListActivity;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.iv_del)
    ImageView del;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Zero-based position of this page among zum pages; feeds the hidden "n/total" title.
     */
    private int mTitle = 0;
    private int zum = 0;
    private String image_urls;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_scans;
    }


    /**
     * Values are set on fields and also kept in an arguments Bundle, so a fragment the system
     * recreates on its own reads them back in initView.
     */
    public static ClassifyFragment6 getInstance(AddPicListActivity picListActivity, int title, String image_urls, int zum) {
        ClassifyFragment6 sf = new ClassifyFragment6();
        sf.mTitle = title;
        sf.zum = zum;
        sf.image_urls = image_urls;
        sf.picListActivity = picListActivity;
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("zum", zum);
        args.putString("image_urls", image_urls);
        sf.setArguments(args);
        return sf;
    }


    @Override
    public void initView() {
        // Arguments win over the fields set in getInstance. Both hold the same values unless the
        // system recreated the fragment, when only the arguments exist.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getInt("title");
            zum = args.getInt("zum");
            image_urls = args.getString("image_urls");
        }
        // A recreated page has no activity reference, so it is taken from the host when that host
        // is an AddPicListActivity.
        if (picListActivity == null && getActivity() instanceof AddPicListActivity) {
            picListActivity = (AddPicListActivity) getActivity();
        }
        roundProgressBar.setVisibility(View.GONE);
        tv_title.setText(mTitle + 1 + "/" + zum);
        tv_title.setVisibility(View.GONE);
        WindowManager wm1 = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used as the container width.
        final int widthed = wm1.getDefaultDisplay().getWidth();
        RequestOptions options = new RequestOptions().
                transform(new GlideRoundTransform(0));
        // This first load only reads the bitmap's size. The visible image is loaded again into
        // iv_image once the container is sized.
        RequestBuilder<Bitmap> builder = Glide.with(this)
                .asBitmap().load(image_urls)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int bitmapWidth = resource.getWidth();
                int bitmapHeight = resource.getHeight();

                RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                containerParams.width = widthed;
                // Keeps the aspect ratio in integer math, multiplying before dividing. On a
                // 1080-pixel-wide screen, an 800×600 bitmap gives 1080 × 600 / 800 = 810.
                containerParams.height = widthed * bitmapHeight / bitmapWidth;
                relativeLayout1.setLayoutParams(containerParams);
                Glide.with(getActivity()).load(image_urls).into(iv_image);
            }
        });

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image closes the whole viewer.
                picListActivity.finish();
            }
        });
        iv_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Opens VIVPMenuPop6 for this page's URL; returning true consumes the long press.
                new VIVPMenuPop6(picListActivity, image_urls).show();
                return true;
            }
        });
        // The delete icon stays hidden here and again each time the page becomes visible, and its
        // click handler is empty.
        del.setVisibility(View.GONE);
        del.setBackgroundResource(0);
        del.setImageResource(R.mipmap.h54);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Rebuilds the dot row inside linearLayout with zum dots, each 7 dp tall with 5-pixel margins.
     * The dot at index is 15 dp wide with indicator_ffed2, and the rest are 5 dp wide with
     * indicator_ffed1. For index 1 of 3 this gives narrow, wide, narrow.
     */
    private void getInit(final int index) {
        linearLayout.removeAllViews();
        LinearLayout indicatorRow = new LinearLayout(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Fixes the row at 40 pixels, overriding the WRAP_CONTENT given just above.
        layoutParams.height = 40;
        indicatorRow.setLayoutParams(layoutParams);
        indicatorRow.setOrientation(LinearLayout.HORIZONTAL);
        indicatorRow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < zum; i++) {
            String s = i + "";
            ImageView iv = new ImageView(getContext());
            if (i == index) {
                LinearLayout.LayoutParams LP_content = new LinearLayout.LayoutParams(Utils.dpToPx(15), Utils.dpToPx(7));
                LP_content.setMargins(5, 5, 5, 5);//括号里填4个int值顺序：左，上，右，下
                iv.setLayoutParams(LP_content);
                iv.setImageResource(R.drawable.indicator_ffed2);
            } else {
                LinearLayout.LayoutParams LP_content = new LinearLayout.LayoutParams(Utils.dpToPx(5), Utils.dpToPx(7));
                LP_content.setMargins(5, 5, 5, 5);//括号里填4个int值顺序：左，上，右，下
                iv.setLayoutParams(LP_content);
                iv.setImageResource(R.drawable.indicator_ffed1);
            }
            indicatorRow.addView(iv);
        }
        linearLayout.addView(indicatorRow);
    }

    public static void setdata() {


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that arrive before initView has bound del.
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            if (del != null) {
                del.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(int code, String message) {

    }
}
