/*
 * Shows one picture of a viewer page at full screen width and lets the user drag it, pinch-zoom
 * it, tap to close the viewer, or hold to open a menu. onViewCreated gets the UriBean from the
 * fields or the arguments Bundle. It loads the bitmap with Glide, from the local Uri when that
 * file exists and otherwise from the remote string, then sizes the container to the picture's
 * aspect ratio. A posted task then draws ll_watermark_info into the picture's bottom-right corner,
 * and the menu receives that result. Gesture state is kept in fields shared across touch events.
 */
package com.hyphenate.easeui.ui.luobo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.VIVPMenuPop12;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskView;

public class LunboFragment2 extends EaseBaseFragment {
    private int mTitle;
    private EaseShowBigImageActivity picListActivity;
    private ImageView iv_image, iv_del;
    private RelativeLayout relativeLayout1;
    /**
     * Picture being shown; null after the system recreates the fragment, until onViewCreated reads
     * it back from the arguments.
     */
    private UriBean image_urls;
    private LinearLayout ll_watermark_info;
    private TextView tv_addressert;

    private WaterMaskView waterMaskView;
    /**
     * Source picture with the watermark merged in; stays null until the load and the posted
     * saveWaterMask finish, so a menu opened earlier receives null.
     */
    private Bitmap watermarkBitmap;
    /**
     * Set once the hold menu has opened in the current gesture so further moves do not open it
     * again; cleared on each ACTION_DOWN.
     */
    private boolean menuShown;

    /**
     * Gesture state for the initEvent listener only, separate from mode used by the listener set
     * in onViewCreated.
     */
    public int MODE;
    public final int MODE_NONE = 0;
    public final int MODE_DRAG = 1;
    public final int MODE_ZOOM = 2;
    /**
     * Full decoded bitmap from the first Glide load; the base that saveWaterMask draws the
     * watermark onto.
     */
    private Bitmap sourBitmap;
    private int zoom;
    /**
     * Screen width in pixels, the target width of the picture's container and the divisor for the
     * watermark scale.
     */
    private int widthed;

    /**
     * Fields are assigned directly; the picture is also kept in the arguments Bundle, so an
     * instance the system recreates reads it back in onViewCreated, and takes its activity as
     * picListActivity. mTitle and zoom are not kept.
     */
    public static LunboFragment2 getInstance(EaseShowBigImageActivity picListActivity, int mTitle, UriBean image_urls, int zoom) {
        LunboFragment2 lunboFragment2 = new LunboFragment2();
        lunboFragment2.mTitle = mTitle;
        lunboFragment2.zoom = zoom;
        lunboFragment2.image_urls = image_urls;
        lunboFragment2.picListActivity = picListActivity;
        Bundle args = new Bundle();
        args.putSerializable("image_urls", image_urls);
        lunboFragment2.setArguments(args);
        return lunboFragment2;
    }

    public LunboFragment2() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(getLayoutId(), null);
    }

    private int getLayoutId() {
        return R.layout.ease_activity_show_big_image;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null image_urls means the no-argument constructor was used instead of getInstance, so
        // the picture comes from the arguments and the hosting activity is cast to the viewer
        // type.
        if (image_urls == null) {
            image_urls = (UriBean) getArguments().getSerializable("image_urls");
            picListActivity = (EaseShowBigImageActivity) getActivity();
        }
        iv_del = (ImageView) findViewById(R.id.iv_del);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        iv_del.setVisibility(View.GONE);

        relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);

        ll_watermark_info = (LinearLayout) findViewById(R.id.ll_watermark_info);
        tv_addressert = (TextView) findViewById(R.id.tv_addressert);
        tv_addressert.setText("ID号：" + image_urls.card);


        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                int h = ll_watermark_info.getHeight();
                int w = ll_watermark_info.getWidth();

            }
        });
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        widthed = wm.getDefaultDisplay().getWidth();
        heighted = wm.getDefaultDisplay().getHeight();

        // Picture size comes from the bean, not the decoded bitmap; width must be nonzero because
        // the container height is an integer division by it.
        width = image_urls.width;
        height = image_urls.height;

        final RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(0));

        // Prefers the local Uri when its file exists, else loads the remote uri string; both
        // branches size the container, show the picture and build the watermark in the same order.
        if (EaseFileUtils.isFileExistByUri(picListActivity, image_urls.localuri)) {
            System.out.println("111111111111111111111");
            // asBitmap into a SimpleTarget delivers the decoded Bitmap itself, needed as the
            // watermark base; iv_image is filled by a separate request.
            Glide.with(this)
                    .asBitmap()
                    .load(image_urls.localuri)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                            layoutParams.width = widthed;
                            // Keeps the aspect ratio at full screen width, e.g. screen 1080 and
                            // picture 4000×3000 give 1080 * 3000 / 4000 = 810 pixels; the product
                            // is computed in int first.
                            layoutParams.height = widthed * height / width;
                            relativeLayout1.setLayoutParams(layoutParams);

                            // Request for the same Uri, used below as the thumbnail of the main
                            // request.
                            final RequestBuilder<Drawable> right = Glide.with(getActivity())
                                    .load(image_urls.localuri);

                            RequestOptions options = new RequestOptions()
                                    .transform(new GlideRoundTransform(0));
                            Glide.with(getActivity())
                                    .load(image_urls.localuri)
                                    .skipMemoryCache(false)
                                    .thumbnail(right)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .dontAnimate()
                                    .apply(options)
                                    .into(iv_image);
                            sourBitmap = resource;
                            // Decoded width over screen width, e.g. 2160 / 1080 = 2.0, so the
                            // watermark, laid out at screen size, is scaled up to match the full
                            // bitmap.
                            final float scaleWidth = 1.0f * sourBitmap.getWidth() / widthed;
                            // Posted so it runs after the watermark layout has been measured;
                            // Bitmap.createBitmap in createWatermarkImage throws on a zero width
                            // or height.
                            ll_watermark_info.post(new Runnable() {
                                @Override
                                public void run() {
                                    saveWaterMask(RIGHT_BOTTOM, scaleWidth);
                                }
                            });
                        }
                    });

        } else {
            System.out.println("11111111111111111111122222222222");
            Glide.with(this)
                    .asBitmap()
                    .load(image_urls.uri)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                            layoutParams.width = widthed;
                            layoutParams.height = widthed * height / width;
                            relativeLayout1.setLayoutParams(layoutParams);
                            // Unlike the local branch, this display request uses Glide defaults
                            // with no thumbnail, transform or cache settings.
                            Glide.with(getActivity())
                                    .load(image_urls.uri)
                                    .into(iv_image);
                            sourBitmap = resource;
                            final float scaleWidth = 1.0f * sourBitmap.getWidth() / widthed;
                            ll_watermark_info.post(new Runnable() {
                                @Override
                                public void run() {
                                    saveWaterMask(RIGHT_BOTTOM, scaleWidth);
                                }
                            });
                        }
                    });
        }


        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Opens the menu with the local Uri, message id and the watermarked bitmap, which
                // is null if the watermark has not been built yet.
                new VIVPMenuPop12(picListActivity, image_urls.localuri, iv_del, image_urls.msgId, watermarkBitmap).show();
                return true;
            }
        });


        // Consumes every touch on the picture by returning true, so one gesture's DOWN, MOVE and
        // UP all reach this listener and share the state fields.
        iv_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //使用矩阵变换显示图片
                iv_image.setScaleType(ImageView.ScaleType.MATRIX);

                // Masking drops the pointer index bits, so POINTER_DOWN and POINTER_UP match
                // whichever finger caused them.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    /**
                     * 手指按下屏幕
                     */
                    case MotionEvent.ACTION_DOWN:
                        menuShown = false;
                        // Starts the hold timer: a move after more than 1000 ms opens the menu,
                        // and a release within 1000 ms closes the viewer.
                        pressTime = System.currentTimeMillis();
                        mode = DRAG;
                        //记录Matrix
                        matrix.set(iv_image.getImageMatrix());
                        saveMatrix.set(matrix);
                        //记录起点
                        startPoint.set(event.getX(), event.getY());
                        break;
                    /**
                     * 当屏幕上已经有一个点被按住，此时再按下其他点
                     */
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Finger spacing at the start of a pinch; at 10 px or less the mode is
                        // left unchanged, since a tiny divisor would make the scale jump.
                        distance = distance(event);
                        if (distance > 10f) { // 避免有些手指离的太近造成距离太小，计算的不准确
                            saveMatrix.set(matrix);
                            //记录中点
                            midPoint = midPoint(event);
                            mode = ZOOM;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == DRAG || mode == MOVE) {
                            // Each move restarts from saveMatrix and applies the whole offset from
                            // startPoint, so offsets never add up across events.
                            matrix.set(saveMatrix);
                            matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                            // 按住超过1秒时弹出菜单
                            if (System.currentTimeMillis() - pressTime > 1000) {
                                if (!menuShown) {
                                    menuShown = true;
                                    new VIVPMenuPop12(picListActivity, image_urls.localuri, iv_del, image_urls.msgId, watermarkBitmap).show();
                                }
                                return true;
                            }
                        } else if (mode == ZOOM) {
                            float newDistance = distance(event);
                            if (newDistance > 10f) { // 避免有些手指离的太近造成距离太小，计算的不准确
                                matrix.set(saveMatrix);
                                //获取缩放倍数
                                float tScale = newDistance / distance;
                                //缩放
                                matrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                            }
                        }
                        break;
                    /**
                     * 当屏幕上的手指逐渐离开屏幕
                     */
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any finger ends the gesture, so the ACTION_UP that follows a
                        // pinch sees NONE and does not close the viewer.
                        mode = NONE;
                        break;
                    /**
                     * 当屏幕上的所有点都离开屏幕,注意会首先执行ACTION_POINTER_UP，最后执行ACTION_UP
                     */
                    case MotionEvent.ACTION_UP:
                        // A tap held for at most 1000 ms in DRAG closes the viewer; a longer hold
                        // does not.
                        if (mode == DRAG) {
                            if (System.currentTimeMillis() - pressTime <= 1000) {
                                picListActivity.finish();
                            }
                        } else if (mode == MOVE) {
                            if (isHarmonyOs()) {
                                picListActivity.finish();
                            } else if (matrix == saveMatrix) {
                                picListActivity.finish();
                            }
                        }
                        mode = NONE;
                        break;
                    default:
                        break;
                }

                // Applies the new matrix only if it stays in bounds; e.g. a drawable 800 px wide
                // at scale 0.5 is 400 px, under the 600 px minimum, so saveMatrix is shown
                // instead.
                if (mode == ZOOM && iv_image.getDrawable() != null) {
                    //获取变换后matrix矩阵的值
                    float[] values = new float[9];
                    matrix.getValues(values);
                    int bitmapWidth = iv_image.getDrawable().getBounds().width();
                    int bitmapHeight = iv_image.getDrawable().getBounds().height();
                    float scale_width = bitmapWidth * values[Matrix.MSCALE_X];
                    float value = values[Matrix.MSCALE_X];
                    //缩放后的宽度小于600像素时不缩放
                    if (scale_width < 600) {
                        iv_image.setImageMatrix(saveMatrix);
                    } else {
                        iv_image.setImageMatrix(matrix);
                    }
                } else if ((mode == DRAG || mode == MOVE) && iv_image.getDrawable() != null) {
                    //获取变换后matrix矩阵的值
                    float[] values = new float[9];
                    matrix.getValues(values);
                    //屏幕的宽
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int bitmapWidth = iv_image.getDrawable().getBounds().width();
                    float scale_width = bitmapWidth * values[Matrix.MSCALE_X];
                    //平移超出范围时恢复原矩阵
                    if (values[Matrix.MTRANS_X] >= width || values[Matrix.MTRANS_X] <= -1.0f * scale_width) {
                        iv_image.setImageMatrix(saveMatrix);
                    } else {
                        iv_image.setImageMatrix(matrix);
                    }
                }

                return true;
            }
        });
    }

    /**
     * 最后一次点击的时间
     */
    private long pressTime;

    /**
     * Corner codes for saveWaterMask's type; onViewCreated passes RIGHT_BOTTOM.
     */
    private static final int LEFT_TOP = 0;//左上角
    private static final int RIGHT_TOP = 1;//右上角
    private static final int RIGHT_BOTTOM = 2;//右下角
    private static final int LEFT_BOTTOM = 3;

    //不移动
    private static final int NONE = 0;
    //拖动
    private static final int DRAG = 1;
    //缩放
    private static final int ZOOM = 2;
    //移动
    private static final int MOVE = 3;
    //记录标记状态
    private int mode = NONE;
    //记录original Matrix
    private Matrix matrix = new Matrix();
    //记录变化后得matrix
    private Matrix saveMatrix = new Matrix();
    //记录手指起点
    private PointF startPoint = new PointF();
    //记录手指中点
    private PointF midPoint = new PointF();
    //记录距离
    private float distance = 1f;

    /**
     * Picture width and height copied from the bean for the container's aspect ratio; heighted
     * holds the screen height.
     */
    private int width;
    private int height;
    private int heighted;

    /**
     * 得到两个手指间的距离
     */
    private float distance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 得到两个手指间的中心点
     */
    private PointF midPoint(MotionEvent event) {
        // e.g. fingers at (100,200) and (300,400) give (200,300).
        float midX = (event.getX(0) + event.getX(1)) / 2;
        float midY = (event.getY(0) + event.getY(1)) / 2;
        return new PointF(midX, midY);
    }


    /**
     * Looks up the named build class by reflection and calls its static getOsBrand; any failure,
     * such as a missing class or a null brand, is caught and leaves the result false.
     */
    public static  boolean isHarmonyOs() {
        boolean result = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand")
                    .invoke(buildExClass);
            result = "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Second drag and pinch handler using MODE, StartMatrix, CurrentMatrix and pointF; it scales
     * about the first finger's down point and applies no bounds check.
     */
    private void initEvent() {

        iv_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {

                switch (arg1.getAction()
                        & arg1.getActionMasked()) {
                    // 手指压下屏幕
                    case MotionEvent.ACTION_DOWN:
                        MODE = MODE_DRAG;
                        StartMatrix.set(iv_image.getImageMatrix());
                        pointF.set(arg1.getX(), arg1.getY());
                        break;
                    // 多点触
                    case MotionEvent.ACTION_POINTER_DOWN:
                        MODE = MODE_ZOOM;
                        // CurrentMatrix restarts from StartMatrix, which only ACTION_DOWN sets, so
                        // the pinch is measured from the matrix at the first touch.
                        CurrentMatrix.set(StartMatrix);
                        distance = getDistance(arg1);
                        break;
                    // 手指在屏幕上移动，改事件会被不断触发
                    case MotionEvent.ACTION_MOVE:
                        // 若为DRAG模式，则点击移动图片
                        if (MODE == MODE_DRAG) {
                            CurrentMatrix.set(StartMatrix);
                            CurrentMatrix.postTranslate(arg1.getX()
                                    - pointF.x, arg1.getY() - pointF.y);
                        }
                        // 若为ZOOM模式，点击缩放图片
                        if (MODE == MODE_ZOOM) {
                            //得到现在两个手指的距离值
                            float d = getDistance(arg1);
                            float scale = d / distance;
                            CurrentMatrix.set(StartMatrix);
                            int bitmapWidth = iv_image.getDrawable().getBounds().width();
                            System.out.println("qqqqqqqqqqqqqqq"+scale+"qq"+pointF.x+"qq"+pointF.y+"qqqqqqqqqq"+bitmapWidth);
                            CurrentMatrix.postScale(scale, scale,
                                    pointF.x, pointF.y);

                        }
                        break;
                    // 手指放开屏幕
                    case MotionEvent.ACTION_UP:
                        MODE = MODE_NONE;
                        break;
                    // 手指离开屏幕
                    case MotionEvent.ACTION_POINTER_UP:
                        MODE = MODE_NONE;
                        break;
                }
                // The matrix is applied after every event, including UP, so the last transform
                // stays on screen.
                iv_image.setImageMatrix(CurrentMatrix);
                return true;
            }

        });
    }


    /*
     * 计算两个手指间的距离
     */
    public float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public Matrix StartMatrix = new Matrix();
    public Matrix CurrentMatrix = new Matrix();
    public PointF pointF = new PointF();


    /**
     * Draws the measured ll_watermark_info into an ARGB_8888 bitmap of its pixel size, then
     * returns a filtered copy scaled by scale; e.g. a 300×80 layout at 2.0 gives 600×160.
     */
    private Bitmap createWatermarkImage(float scale) {
        //创建与水印布局同样大小的位图，单位为像素px
        Bitmap waterImage = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        //将水印布局画到位图上

        Canvas canvasTemp = new Canvas(waterImage);
        ll_watermark_info.draw(canvasTemp);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap1 = Bitmap.createBitmap(waterImage, 0, 0, waterImage.getWidth(), waterImage
                .getHeight(), matrix, true);
        return bitmap1;
    }


    private Bitmap waterBitmap;

    /**
     * Builds the watermark at the given scale and has WaterMaskUtil merge it into sourBitmap at
     * the corner chosen by type, with zero offsets; sourBitmap must already be set, and an unknown
     * type leaves watermarkBitmap unchanged.
     */
    private void saveWaterMask(int type, float zoom) {
        System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" + zoom);

        waterBitmap = createWatermarkImage(zoom);

        sourBitmap.getWidth();
        sourBitmap.getHeight();

        switch (type) {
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
            default:
                break;
        }
    }

    /**
     * Can be called before onViewCreated, while iv_del is still null, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 页面可见时隐藏删除按钮
            if (iv_del != null) {
                iv_del.setVisibility(View.GONE);
            }
        }
    }
}
