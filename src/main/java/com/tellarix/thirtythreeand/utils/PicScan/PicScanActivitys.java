/*
 * A full-screen picture viewer that pages through the URL list passed in the "img_urls" extra with
 * a ViewPager and ImageAdapter, starting at the "position" extra. The "type" extra chooses the
 * controls: type 1 removes entries locally and posts an ImgeInfoEvent with what is left. Type 2
 * deletes or replaces the current picture through OnePrester, whose IMyPicsViewer callbacks reload
 * the list, and each reload rebuilds the pager in initdate. curIndex tracks the selected page and
 * is read by download, delete and replace. takeVideo draws the account-ID layout into a bitmap,
 * stamps it onto the current page's picture and writes the result to DCIM/Camera.
 */
package com.tellarix.thirtythreeand.utils.PicScan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity2;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyPics.IMyPicsViewer;
import com.tellarix.thirtythreeand.ui.FragmentOne.OnePrester;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.FileUtilsed;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.HttpDownloader;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.UpLoadImage.ActivityAnimationUtils;
import com.tellarix.thirtythreeand.utils.UpLoadImage.DonwloadSaveImg;
import com.tellarix.thirtythreeand.utils.UpLoadImage.ImageUtil;
import com.tellarix.thirtythreeand.utils.UpLoadImage.ImgeInfoEvent;
import com.tellarix.thirtythreeand.utils.UpLoadImage.SaveImageToSDcardUtil;
import com.tellarix.thirtythreeand.widget.NoScrollWebView;
import com.tellarix.thirtythreeand.widget.VIVPMenuPop2;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskView;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.nx.viewlibrary.RoundProgressBar.RoundProgressBar;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class PicScanActivitys extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,IMyPicsViewer {
    /**
     * Corner codes that saveWaterMask maps to one of the four WaterMaskUtil placement methods;
     * takeVideo passes RIGHT_BOTTOM.
     */
    private static final int LEFT_TOP=0;
    private static final int RIGHT_TOP=1;
    private static final int RIGHT_BOTTOM=2;
    private static final int LEFT_BOTTOM=3;
    /**
     * Size of one rotation step; the left button applies it negated. onPageSelected sets it back
     * to 90.
     */
    private int rotateDegree = 90;
    /**
     * Shared by both rotate buttons; setRotate overwrites its previous content on every tap.
     */
    private Matrix matrix = new Matrix();
    public int progress = 0;
    /**
     * Stays true until initdate has looped over at least one URL, and rotation taps are ignored
     * while it is true. With an empty list it stays true.
     */
    public boolean isvisible = true;
    private ImageAdapter adapter;
    private LinearLayout lay_return_pic_scan;
    private LinearLayout lay_rotate_right;
    private LinearLayout lay_rotate_left;
    private LinearLayout lay_download;
    private ViewPager vp_scan;

    private EasePhotoView image;
    /**
     * Filled from the "img_urls" extra. It is changed in place by the delete handler and by
     * onGetListSuccess, and indexed with curIndex by download, delete and replace.
     */
    private List<String> image_urls;
    private int curPostion;
    private TextView title;
    private LinearLayout back;
    private RoundProgressBar roundProgressBar;
    private RelativeLayout relativeLayout1;
    private RelativeLayout top;
    private String uid;
    private ImageView iv_image;
    /**
     * Filled by the post() in initView once the watermark layout has been measured.
     */
    private int heightImage;
    private int widthImage;
    private NoScrollWebView webView;

    /**
     * Bottom bar is shown only when this is "1"; initView overwrites it from the intent, and a
     * missing extra gives null, which hides the bar.
     */
    private String status="1";

    private RelativeLayout rl_bootm;
    private TextView tv_add, tv_del;
    private LinearLayout mLlBottom;
    /**
     * Mode from the "type" extra (0 to 3) that picks which delete, add and title controls are
     * wired in initView.
     */
    private int type;

    private ImageView del;

    /**
     * Set at construction to the application uid, then replaced in initView by the "account_id"
     * extra or the "card" preference.
     */
    private String account_id=CmApplication.getInstance().getUid();


    @Override
    public int getLayoutRes() {
        return R.layout.activity_pic_scans;
    }

    @Override
    public void initView() {
        setStatusBarTransparent(true);
        uid = CmApplication.getInstance().getUid();
        type = getIntent().getIntExtra("type", 0);
        // The code below calls image_urls.get(0) and size(), so it expects the extra to hold a
        // non-empty list.
        image_urls = getIntent().getStringArrayListExtra("img_urls");
        curPostion = getIntent().getIntExtra("position", 0);
        mLlBottom = ( LinearLayout) findViewById(R.id.ll_bottom);
        status=getIntent().getStringExtra("status");
        account_id=getIntent().getStringExtra("account_id");
        // When no account id comes with the intent, the stored "card" value is used, with "" as
        // the default.
        if(account_id==null){
            account_id= SpUtils.getString("card","");
        }

        // Putting the literal first makes a null status take the else branch and hide the bar.
        if ("1".equals(status)){
            mLlBottom.setVisibility(View.VISIBLE);
        }else {
            mLlBottom.setVisibility(View.GONE);
        }

        roundProgressBar = ( RoundProgressBar ) findViewById(R.id.roundProgressBar);

        roundProgressBar.setTextColor(Color.WHITE);
        roundProgressBar.setCricleColor(Color.parseColor("#55000000"));
        roundProgressBar.setCricleProgressColor(Color.WHITE);
        roundProgressBar.setRoundWidth(15);
        roundProgressBar.setTextSize(36);

        relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        image = (EasePhotoView) findViewById(R.id.image);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        ll_watermark_info = (LinearLayout) findViewById(R.id.ll_watermark_info);
        tv_addressert=(TextView)findViewById(R.id.tv_addressert);
        // This text is what createWatermarkImage later renders, so the saved mark carries the
        // account id.
        tv_addressert.setText("ID号："+account_id);
        // Runs after the next layout pass, when the layout's width and height have been measured;
        // reading them here directly could give 0.
        ll_watermark_info.post(new Runnable() {
            @Override
            public void run() {
                heightImage = ll_watermark_info.getHeight();
                widthImage = ll_watermark_info.getWidth();
            }
        });

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, used both to size the container and as the base of the watermark
        // scale.
        final int widthed = wm.getDefaultDisplay().getWidth();
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(0));
        // Only the first URL is decoded here, whatever the start position is. The callback sizes
        // relativeLayout1 from that bitmap and keeps it as sourBitmap.
        Glide.with(this).asBitmap()
                .load(image_urls.get(0))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imgWidth = resource.getWidth();
                        int imgHeight = resource.getHeight();
                        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) relativeLayout1.getLayoutParams();
                        linearParams.width = widthed;
                        // Multiplying before dividing keeps the integer height accurate: a
                        // 2000x1500 image on a 1080-pixel screen gives 1080*1500/2000 = 810.
                        linearParams.height = widthed * imgHeight / imgWidth;//求出比例
                        relativeLayout1.setLayoutParams(linearParams);
                        sourBitmap = resource;
                        waterMaskView=new WaterMaskView(PicScanActivitys.this);
                        waterMaskView.setInfoText("ID:"+account_id);
                        // Bitmap-to-screen width ratio used to scale the mark, e.g. 2160/1080 =
                        // 2.0; takeVideo recomputes it for the page being saved.
                        ishuiyin=(float)resource.getWidth()/widthed;

                        // The same first URL is loaded again, this time straight into iv_image.
                        Glide.with(PicScanActivitys.this).load(image_urls.get(0)).into(iv_image);

                    }

                });
        // A tap on iv_image closes the viewer, and a long press opens the VIVPMenuPop2 menu.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               new VIVPMenuPop2(PicScanActivitys.this).show();
                return true;
            }
        });
        lay_return_pic_scan = (LinearLayout) findViewById(R.id.lay_return_pic_scan);
        lay_return_pic_scan.setOnClickListener(this);
        lay_rotate_right = (LinearLayout) findViewById(R.id.lay_rotate_right);
        lay_rotate_right.setOnClickListener(this);
        lay_rotate_left = (LinearLayout) findViewById(R.id.lay_rotate_left);
        lay_rotate_left.setOnClickListener(this);
        lay_download = (LinearLayout) findViewById(R.id.lay_download);
        lay_download.setOnClickListener(this);
        vp_scan = (ViewPager) findViewById(R.id.vp_scan);
        top = (RelativeLayout) findViewById(R.id.rl_top);
        top.setVisibility(View.VISIBLE);
        back = (LinearLayout) findViewById(R.id.ll_back);
        title = (TextView) findViewById(R.id.tv_title);
        rl_bootm = (RelativeLayout) findViewById(R.id.rl_bootm);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_del = (TextView) findViewById(R.id.tv_del);
        // The counter starts at "1/N"; onPageSelected updates it when initdate opens another page.
        title.setText("1/" + image_urls.size() + "");
        // Type 0 keeps the page counter invisible.
        if (type == 0) {
            title.setVisibility(View.INVISIBLE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In type 1 the adapter's current list is posted before closing, so the receiver
                // sees the deletions made here.
                if (type == 1) {
                    EventBus.getDefault().post(new ImgeInfoEvent(adapter.getImage_urls()));
                }
                finish();
            }
        });

        del = (ImageView) findViewById(R.id.iv_del);
        del.setVisibility(View.GONE);
        if (type == 1) {
            del.setVisibility(View.VISIBLE);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the last picture empties the list, posts an event with null, and
                    // closes the viewer.
                    if (image_urls.size() == 1) {
                        image_urls.clear();
                        EventBus.getDefault().post(new ImgeInfoEvent(null));
                        finish();
                    } else {
                        // The current item is removed from image_urls and from the adapter's views
                        // before notifyDataSetChanged, and then the pager jumps to page 0 with the
                        // counter reset to "1/N".
                        image_urls.remove(vp_scan.getCurrentItem());
                        title.setText("1/" + image_urls.size() + "");
                        adapter.getData().remove(vp_scan.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        vp_scan.setCurrentItem(0);
                    }
                }
            });
        } else if (type == 2) {
            rl_bootm.setVisibility(View.VISIBLE);
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the album with request code 1001, which onActivityResult passes on to
                    // cropping.
                    if (image_urls != null && image_urls.size() > 0) {
                        PhotoUtil.openAlbum(PicScanActivitys.this, 1001, 1);
                    }
                }
            });
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (image_urls != null && image_urls.size() > 0) {
                        showLoading();
                        // Deletes the picture at curIndex on the server; onGetDelSuccess closes
                        // the viewer, and onError hides the loading view and shows the message.
                        OnePrester.getInstance().getMyPicsDel(uid, image_urls.get(curIndex), PicScanActivitys.this);
                    }
                }
            });
        } else if (type == 0) {
            // In type 0 the button stays hidden, but it is still given the h54 image and a click
            // listener that opens the menu.
            del.setVisibility(View.GONE);
            del.setBackgroundResource(0);
            del.setImageResource(R.mipmap.h54);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = image_urls.get(curIndex);
                    new VIVPMenuPop2(PicScanActivitys.this).show();
                }
            });
        }else if (type==3){
            del.setVisibility(View.GONE);
        }
        // Must follow the view lookups above, because initdate uses vp_scan, roundProgressBar and
        // adapter views.
        initdate();
    }
    /**
     * sourBitmap is the picture to mark, waterBitmap the rendered mark, watermarkBitmap the
     * combined result, and ishuiyin the scale for the mark.
     */
    private WaterMaskView waterMaskView;
    private LinearLayout ll_watermark_info;
    private TextView tv_addressert;
    private Bitmap watermarkBitmap;
    private Bitmap sourBitmap;
    private Bitmap waterBitmap;
    private float ishuiyin;

    /**
     * Draws ll_watermark_info into an ARGB bitmap of its current size and scales that by
     * sclaetate, e.g. a 300x60 layout with factor 2.0 gives 600x120. The layout must already be
     * measured, since Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap createWatermarkImage(float sclaetate) {
        Bitmap bm = Bitmap.createBitmap(ll_watermark_info.getWidth(),ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        ll_watermark_info.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale(sclaetate, sclaetate);//长宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),matrix,true);
        return resizeBmp;
    }

    /**
     * Renders the mark at waterBitmapRatio and asks WaterMaskUtil to place it in the chosen corner
     * of sourBitmap with zero padding. An unknown position leaves watermarkBitmap unchanged, which
     * is null before the first call.
     */
    private Bitmap saveWaterMask(int position,float waterBitmapRatio) {
        waterBitmap = createWatermarkImage(waterBitmapRatio);//水印的图标
        int waterMarkWidth=sourBitmap.getWidth();
        int warkrMarkerHeight=sourBitmap.getHeight();
        int paddingLeft=0;
        int paddingTop=0;
        switch (position){
            case LEFT_TOP:
                watermarkBitmap = WaterMaskUtil.createWaterMaskLeftTop(this,sourBitmap, waterBitmap, paddingLeft,paddingTop);
                break;
            case RIGHT_TOP:
                watermarkBitmap = WaterMaskUtil.createWaterMaskRightTop(this, sourBitmap, waterBitmap, paddingLeft, paddingTop);
                break;
            case RIGHT_BOTTOM:
                watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(this, sourBitmap, waterBitmap, paddingLeft, paddingTop);
                break;
            case LEFT_BOTTOM:
                watermarkBitmap = WaterMaskUtil.createWaterMaskLeftBottom(this, sourBitmap, waterBitmap, paddingLeft, paddingTop);
                break;
        }
        return watermarkBitmap;
    }


    /**
     * Scroll progress is not used; only page selection matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Builds a new adapter each time it is called, which is how onGetListSuccess shows a reloaded
     * list. It expects adapter.getData() to hold one ImageView per URL, because the loop indexes
     * both lists with the same i.
     */
    public void initdate() {
        adapter = new ImageAdapter(this, image_urls);
        vp_scan.setAdapter(adapter);
        vp_scan.setOnPageChangeListener(this);
        vp_scan.setCurrentItem(curPostion);
        // Keeps up to nine pages on each side alive, so the views filled by the loop below stay in
        // the pager.
        vp_scan.setOffscreenPageLimit(9);
        for (int i = 0; i < image_urls.size(); i++) {
            GlideUtils.setImages(Uri.parse(image_urls.get(i)), (ImageView) adapter.getData().get(i));
            // Hiding the progress bar and clearing isvisible inside the loop means both happen
            // only when the list has at least one URL.
            roundProgressBar.setVisibility(View.GONE);
            isvisible = false;
        }
        // Called a second time after the images have been assigned, again selecting the start
        // page.
        vp_scan.setCurrentItem(curPostion);
    }
    /**
     * Holds the cropped file for the replace upload. It is cleared before cropping so only one
     * file is sent.
     */
    private List<FileBean> fileList = new ArrayList<>();
    private int curIndex=0;

    /**
     * Shows the loading view and asks the presenter for the user's picture list; the answer comes
     * back in onGetListSuccess or onError.
     */
    public void getDate() {
        showLoading();
        OnePrester.getInstance().getMyPicsList(uid, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked path is sent to cropping, and fileList is emptied so the upload
        // carries just the cropped file.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> uri = Matisse.obtainResult(data);
            List<String> picturePath = Matisse.obtainPathResult(data);
            if (null != uri && uri.size() > 0) {
                fileList.clear();
                gotoClipActivity2(Uri.fromFile(new File(picturePath.get(0))));


            }
        } else if (requestCode == 1020 && resultCode == RESULT_OK) {
            // Result of cropping (request code 1020). The returned path is queued and uploaded as
            // the replacement for the picture at curIndex, and onGetUpdateSuccess then reloads the
            // list.
            Uri uri;
            uri = data.getData();
            if (uri == null) {
                return;
            }
            String path = FileUtil.getPath(this, uri);
            FileBean bean = new FileBean();
            bean.setUrls(path);
            fileList.add(bean);
            showLoading();
            OnePrester.getInstance().getMyPic(uid, fileList, image_urls.get(curIndex), this);
        }
    }

    /**
     * Extra type 1 and request code 1020 match the crop branch in onActivityResult; a null uri
     * does nothing.
     */
    public void gotoClipActivity2(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity2.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, 1020);
    }

    @Override
    public void onPageSelected(int position) {
        // Counter is one-based: selecting index 2 of 5 pictures shows "3/5". curIndex is updated
        // last, so the title is built from vp_scan.getCurrentItem().
        rotateDegree = 90;
        int lastIndex = this.curIndex;
        if (image_urls != null) {
            int num = vp_scan.getCurrentItem() + 1;
            title.setText(num + "/" + image_urls.size() + "");
        }
        this.curIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_return_pic_scan:
            case R.id.ll_back:
                ActivityAnimationUtils.finish(PicScanActivitys.this);
                break;
            // setRotate replaces any earlier rotation in the shared matrix. Turns add up only
            // because each tap starts from the bitmap currently shown.
            case R.id.lay_rotate_left:
                // Rotation needs the pictures to have been assigned by initdate. It works on the
                // page's current drawable, so two left taps give 180 degrees in total even though
                // the matrix holds only -90.
                if (!isvisible) {
                    matrix.setRotate(-rotateDegree);
                    Drawable drawable = adapter.getData().get(vp_scan.getCurrentItem()).getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = ImageUtil.drawableToBitmap(drawable);
                        // createBitmap with a 90-degree matrix returns a new bitmap with swapped
                        // sides, e.g. 800x600 becomes 600x800.
                        Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        adapter.getData().get(vp_scan.getCurrentItem()).setImageBitmap(bmp2);
                    }
                }
                break;
            case R.id.lay_rotate_right:
                if (!isvisible) {
                    matrix.setRotate(rotateDegree);
                    Drawable drawable = adapter.getData().get(vp_scan.getCurrentItem()).getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = ImageUtil.drawableToBitmap(drawable);
                        Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        adapter.getData().get(vp_scan.getCurrentItem()).setImageBitmap(bmp2);
                    }
                }
                break;
            case R.id.lay_download:
                // Both branches of the conditional give the current page's URL, which
                // DonwloadSaveImg receives unchanged.
                String name = image_urls.get(curIndex).contains("/uploads") ? image_urls.get(curIndex) : image_urls.get(curIndex);
                DonwloadSaveImg.donwloadImg(this, name);
                break;
        }
    }


    /**
     * After a server-side delete the viewer is closed instead of being refreshed.
     */
    @Override
    public void onGetDelSuccess() {
        hideLoading();
        finish();
    }

    /**
     * A successful replacement reloads the list from the server through getDate.
     */
    @Override
    public void onGetUpdateSuccess(List<String> list) {
        hideLoading();
        getDate();
    }

    /**
     * Replaces the contents of image_urls in place, rebuilds the pager, and calls onPageSelected
     * to refresh the counter and curIndex. An empty or null answer leaves an empty list and an
     * empty pager.
     */
    @Override
    public void onGetListSuccess(ArrayList<String> list) {
        hideLoading();
        image_urls.clear();
        if (list != null && list.size() > 0) {
            image_urls.addAll(list);
        }
        initdate();
        onPageSelected(vp_scan.getCurrentItem());
    }

    /**
     * Thread that downloads item into /DCIM/Camera/ under name and requests a media scan of that
     * file only when downloadFiles returns 0.
     */
    class downloadMP3Thread1 extends Thread {
        private String item;
        private String name;

        public downloadMP3Thread1(String item, String name) {
            this.item = item;
            this.name = name;
        }

        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            int result = httpDownloader.downloadFiles(item, "/DCIM/Camera/", name);
            if (result == 0) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
                File file = new File(path, name);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
            }
        }
    }

    /**
     * Saves the current picture through SaveImageToSDcardUtil with target "kh" and a random UUID
     * name such as kh-<uuid>.jpg. The Boolean result decides which toast appears on the main
     * thread.
     */
    private void getDownLoad() {
        new AsyncTask<String, Void, Object>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Object doInBackground(String... params) {
                SaveImageToSDcardUtil save = new SaveImageToSDcardUtil();
                UUID uuid = UUID.randomUUID();
                return save.ToSDCard(image_urls.get(curIndex).contains("/uploads") ? image_urls.get(curIndex) : image_urls.get(curIndex), "kh", "kh-" + uuid.toString() + ".jpg");
            }

            @Override
            protected void onPostExecute(Object o) {
                if ((Boolean) o) {
                    Toast.makeText(getApplicationContext(), "已成功保存到本地文件", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "保存本地失敗", Toast.LENGTH_SHORT).show();
                }
                super.onPostExecute(o);
            }
        }.execute(image_urls.get(curIndex));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (type==1){
                EventBus.getDefault().post(new ImgeInfoEvent(adapter.getImage_urls()));
            }
            finish();
            return true;
        }else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }

    /**
     * Uses the last path segment of the URL as the file name, or a timestamp name ending in .jpg
     * when that segment has no dot. An existing file in DCIM/Camera is only rescanned. Otherwise
     * the page's image is watermarked at the bottom right and saved, which needs it to have
     * finished loading.
     */
    public void takeVideo() {

        String fileName = getFileExtensionFromUrls(image_urls.get(curIndex));
        if (!fileName.contains(".")) {
            fileName = System.currentTimeMillis() + ".jpg";
        }
        FileUtilsed fileUtilsed = new FileUtilsed();

        // Checks for the name under /DCIM/Camera/; when it is found, nothing is downloaded and the
        // file is only rescanned.
        Boolean result = fileUtilsed.isFileExist(fileName, "/DCIM/Camera/");
        if (result) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            File file = new File(path, fileName);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            ToastUtil.showCustomToast("图片已下载");
        } else {
            // The picture of the page shown is saved, with the mark scaled to its width.
            sourBitmap = ImageUtil.drawableToBitmap(adapter.getData().get(curIndex).getDrawable());
            // E.g. a 2160-pixel-wide bitmap on a 1080-pixel screen gives 2.0, so the mark is drawn
            // at twice its on-screen size.
            ishuiyin = (float) sourBitmap.getWidth() / getResources().getDisplayMetrics().widthPixels;
            Bitmap bitmap=saveWaterMask(RIGHT_BOTTOM,ishuiyin);
            saveImageToGallery(bitmap,fileName);
        }
    }

    /**
     * Writes bmp as JPEG at quality 100 into DCIM/Camera, creating the folder if it is missing. If
     * opening or writing the file throws, it returns after closing the stream, and no media scan
     * or toast happens.
     */
    public void saveImageToGallery(Bitmap bmp, String name) {
        // 首先保存图片
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        File appDir = new File(path);
        path = "";
        appDir = new File(appDir, path);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        File file = new File(appDir, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 最后更新到相册
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath()))));
        ToastUtil.showCustomToast("下载完成");
    }

    /**
     * Writes a PNG to <external storage>/<app_name>/photo/<fileName>, creating the folders,
     * requests a media scan, shows a toast and returns the full path.
     */
    private String saveBitmap(Bitmap bitmap, String fileName) {
        String pictureroot = "";
        String appname = getResources().getString(R.string.app_name);
        String rickroot = Environment.getExternalStorageDirectory() + File.separator + appname + File.separator + "photo";
        File fileDirs = new File(rickroot);
        if (!fileDirs.exists()) {
            fileDirs.mkdirs();
        }
        pictureroot = rickroot + File.separator + fileName;
        File file = new File(pictureroot);
        try {
            file.createNewFile();
        } catch (IOException e) {
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        try {
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
        ToastUtil.showCustomToast("下载完成");
        return pictureroot;
    }

    /**
     * Removes a trailing "#..." fragment and then a "?..." query, keeps the text after the last
     * '/', and returns it only if it uses letters, digits, '_', '.', '-', '(', ')' or '%'. Null,
     * empty or rejected input gives "". The checks are "> 0", so a '#' or '?' at index 0 is not
     * stripped.
     */
    public static String getFileExtensionFromUrls(String path) {
        if (!TextUtils.isEmpty(path)) {
            String name = path;
            int lastIndex = name.lastIndexOf('#');
            if (lastIndex > 0) {
                name = name.substring(0, lastIndex);
            }
            lastIndex = name.lastIndexOf('?');
            if (lastIndex > 0) {
                name = name.substring(0, lastIndex);
            }
            int index = name.lastIndexOf('/');
            if (index >= 0) {
                name = name.substring(index + 1);
            }
            if (!name.isEmpty() && Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+", name)) {
                return name;
            }
        }
        return "";

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sourBitmap!=null){
            sourBitmap=null;
        }
        if (waterBitmap!=null){
            waterBitmap=null;
        }
    }
}
