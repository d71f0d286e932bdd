/*
 * Loads an existing event, lets the user edit its fields over two pages, and submits the result
 * through FivePrester.CreateActivitysAdd. initView wires the text limits, the media grids and the
 * click handlers, and requests the category and refund-rule lists; getData then asks for the
 * event, and onEventDetailsSuccess fills the form from an EventDetailsBean. Media picked through
 * Matisse comes back in onActivityResult. A video enters the grid directly, with a cover frame
 * taken from the file; a photo is cropped and uploaded with getMyPic, and onGetUpdateSuccess
 * appends the returned string to images. The lists mListed, images, imagesSc, imagesbg and mList
 * describe the same media by position, so every add and delete touches them together. The step-2
 * submit repeats the checks, builds the media strings and sends everything after a confirmation
 * popup.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bumptech.glide.Glide;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.ImageBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.TpBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ClassifyFragment;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsSuccessActivity;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.IEventDetailsViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ShezhiBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.payActivityBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.FivePrester;
import com.tellarix.thirtythreeand.ui.FragmentFive.PerBannerBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.IPeripheralActivitiesListViewer;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.PeripheralActivitiesListBean;
import com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities.TopBtnBean;
import com.tellarix.thirtythreeand.ui.FragmentFour.IPengyouquanViewer;
import com.tellarix.thirtythreeand.ui.FragmentFour.PengyouquanPrester;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.PostCircleFriendsActivity;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.SendGridpostAdaptersed;
import com.tellarix.thirtythreeand.ui.FragmentFour.cg.PyqCgBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.ClipImageActivity1;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.CityListBeans;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.ui.login.AgreementActivity;
import com.tellarix.thirtythreeand.utils.DataString;
import com.tellarix.thirtythreeand.utils.DateUtils;
import com.tellarix.thirtythreeand.utils.FileUtil;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LastInputEditText;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.MyImageEngin;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivitys;
import com.tellarix.thirtythreeand.utils.PickerUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.utils.Utils;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerBuilder;
import com.tellarix.thirtythreeand.utils.picker.OptionsPickerView;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.tellarix.thirtythreeand.widget.filter.entity.BasePickFile;
import com.tellarix.thirtythreeand.widget.filter.entity.VideoFile;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseCompat;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

import wobiancao.nice9.lib.ImageNice9Layout;

/**
 *
 * 编辑活动
 */
public class EditActivitysActivity extends BaseActivity implements ICreateActivitysViewer, IPeripheralActivitiesListViewer, IEventDetailsViewer, IPengyouquanViewer {

    /**
     * Submit forces this back to "2" unless a video is present and the value is "1", which only
     * the grid adapter's delete callback sets.
     */
    private String types = "2";//选择封面类型 1视频 2图片 视频传以逗号分开的多图
    /**
     * One TpBean per shown media item, holding its URI or path and a video flag. Click handlers
     * index it by the tapped grid position, so it must keep the same order as mListed and
     * imagesbg.
     */
    private ArrayList<TpBean> mList = new ArrayList<>();
    private SendGridpostAdaptersed adapter;
    /**
     * Source strings (URI text or file path) of the media in display order. The video and 8861
     * result paths build mList from it, and every delete removes the same index from it.
     */
    private List<String> mListed = new ArrayList<>();
    /**
     * Becomes true once a video is picked. While it is set, the add button stays hidden, and a
     * later tap on tv_add opens the MP4-only picker.
     */
    private boolean sptp = false;
    /**
     * Set by gotoClipActivity1 and read when request 8861 returns: path01 is appended to mListed
     * and path02 to images.
     */
    private String path01, path02;
    private int tongyi = 0;
    private LayoutInflater mInflater;
    /**
     * Event id taken from the launching intent and sent to EventDetails. It is distinct from
     * activitype_id below, which holds the chosen category id.
     */
    private String Activitype_id;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_step8)
    TextView tv_step8;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_etime)
    LinearLayout ll_etime;
    @BindView(R.id.ll_rentype)
    LinearLayout ll_rentype;
    @BindView(R.id.ll_sjycd)
    LinearLayout ll_sjycd;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_gongyue)
    TextView tvGongyue;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.sgv_grid)
    NoScrollGridView sgv_grid;
    @BindView(R.id.et_adress)
    EditText et_adress;
    @BindView(R.id.et_bucong)
    EditText et_bucong;
    @BindView(R.id.et_money)
    LastInputEditText et_money;
    @BindView(R.id.tv_rentype)
    TextView tv_rentype;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.rl_left)
    LinearLayout rl_left;
    @BindView(R.id.tv_etime)
    TextView tv_etime;
    @BindView(R.id.rl_view9)
    RelativeLayout rl_view9;
    @BindView(R.id.tv_stime)
    TextView tv_stime;
    @BindView(R.id.tv_step3)
    TextView tv_step3;
    @BindView(R.id.rl_view4)
    RelativeLayout rl_view4;
    @BindView(R.id.ll_tuikuan)
    LinearLayout ll_tuikuan;
    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;

    @BindView(R.id.lin_city)
    LinearLayout lin_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    private String provinceId;
    private String cityId;
    private String countyId;

    @BindView(R.id.image_nice9_layout)
    ImageNice9Layout mImageNice9Layout;
    /**
     * Page number: 1 shows the basic fields, 2 shows content, media and the agreement. tv_step3
     * moves forward and rl_left moves back or closes.
     */
    private int step = 1;

    //参加活动人身份 1任何人 2会员
    private int isrentype = 1;
    /**
     * The current user's uid from SpUtils, sent to both EventDetails and CreateActivitysAdd; empty
     * if nothing is stored under "uid".
     */
    private String id;
    /**
     * Holds the cropped image passed to getMyPic. Request 102 clears it first, while request 8861
     * only appends to it.
     */
    private List<FileBean> fileLists = new ArrayList<>();//图片上传图参
    /**
     * Rebuilt from images each time tv_step8 is pressed, then emptied again unless the submission
     * keeps video data (see the types check in that case).
     */
    private List<FileBean> fileList = new ArrayList<>();//图片上传图参
    /**
     * Filled on submit with one FileBean per video entry of imagesbg, carrying that video's saved
     * cover frame.
     */
    private List<FileBean> thum_images = new ArrayList<>();//视频封面图

    /**
     * Province beans parsed from province.json. options2Items and options3Items hold, at the same
     * province index, the city names and each city's area names, giving the three columns of the
     * address picker.
     */
    private List<CityListBeans> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Year, month and day columns for the start-time picker; they are cleared and rebuilt each
     * time that picker opens.
     */
    private List<String> options1Itemsn = new ArrayList<>();
    private List<List<String>> options2Itemsy = new ArrayList<>();
    private List<List<List<String>>> options3Itemsr = new ArrayList<>();

    /**
     * Year, month and day columns for the end-time picker. They are rebuilt on each open and
     * trimmed so the latest selectable day is the chosen start day.
     */
    private List<String> options1Itemsn1 = new ArrayList<>();
    private List<List<String>> options2Itemsy1 = new ArrayList<>();
    private List<List<List<String>>> options3Itemsr1 = new ArrayList<>();
    /**
     * Toggled by tv_yuedu. tv_step8 refuses to submit while it is false, so the user has to tick
     * the agreement on every visit.
     */
    private boolean IsAgree = false;//是否同意协议
    /**
     * Paths or uploaded strings bound to the nine-grid and counted against the six-item limit. On
     * submit they are comma-joined into imagesxg when the first media item is not a video.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Kept parallel to images. When the first item is a video, submit reads the non-video entries
     * from this list by imagesbg's index.
     */
    private List<String> imagesSc = new ArrayList<>();
    /**
     * One ImageBean per media item: video "1" marks a video whose image is its cover frame, "2"
     * marks a photo. Submit checks the first entry to choose how imagesxg is built.
     */
    private List<ImageBean> imagesbg = new ArrayList<>();
    /**
     * Comma-separated media string sent with the submission. It is reset and rebuilt every time
     * tv_step8 runs, for example "a.jpg,b.jpg" for two photos.
     */
    private String imagesxg = "";
    /**
     * Single media string sent as the thumbnail argument. It is set from the event's thumbnail
     * list when prefilling, updated while building imagesxg, and cleared when the video grid
     * deletes an item.
     */
    private String thum_images_lin = "";


    /**
     * Category id from the prefilled event or from the type picker. Both submit steps stop with a
     * toast while it is empty.
     */
    private String activitype_id;
    /**
     * Refund-rule id from the prefilled event or from the refund picker. It is sent with the
     * submission as text, so an unset value becomes "null".
     */
    private String tuikuan_id;
    /**
     * Category entries received with list type 1 in onBtnListSuccess. They are only appended to,
     * so a repeated callback would list each category twice.
     */
    List<TopBtnBean> notifylist = new ArrayList<>();
    /**
     * Refund-rule entries received with any list type other than 1 in onBtnListSuccess.
     */
    List<TopBtnBean> tuikuanlist = new ArrayList<>();

    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.ceor)
    RelativeLayout ceor;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.scrollable_rl_view9)
    RelativeLayout scrollableRlView9;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_activity;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        mInflater = LayoutInflater.from(this);
        // Read before any request is made, because both getData and the submit pass this uid.
        id = SpUtils.getString("uid", "");
        tv_add.setSelected(true);
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the scroll view can still
        // reach the lower fields while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Activitype_id = getIntent().getStringExtra("Activitype_id");
        // Two lists are requested from the same method. onBtnListSuccess separates them by the int
        // argument: 1 fills notifylist and any other value fills tuikuanlist.
        FivePrester.getInstance().BtnList(1, EditActivitysActivity.this);
        FivePrester.getInstance().BtnList(2, EditActivitysActivity.this);
        // Builds the province, city and area columns from the bundled asset on the main thread,
        // before the address picker can be opened.
        inItCity();
        // selFiles must exist before AffixAdapter reads its size, or getCount throws.
        selFiles = new ArrayList<>();
        adapter = new SendGridpostAdaptersed(this);
        sgv_grid.setAdapter(adapter);
        sgv_grid.setOnItemClickListener((parent, clickedView, position, rowId) -> {
            List<String> list = new ArrayList<>();
            list.add(mList.get(position).url);
            // Only non-video items open the full-screen viewer. The file name is resolved from the
            // stored URI string, and tapping a video does nothing.
            if (!EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, Uri.parse(mList.get(position).url)))) {
                ArrayList<String> imgUrls = new ArrayList<>();
                imgUrls.add(mList.get(position).url);
                Intent intent = new Intent(this, PicScanActivitys.class);
                intent.putExtra("type", 3);
                intent.putExtra("img_urls", imgUrls);
                startActivity(intent);
            }

        });
        // Delete callback of the video grid. It removes the same position from all five parallel
        // lists so their indexes stay aligned.
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int positon) {
                // Marks the media as changed. With a video present, submit then keeps fileList and
                // thum_images instead of clearing them.
                types = "1";
                thum_images_lin = "";
                mListed.remove(positon);
                images.remove(positon);
                imagesbg.remove(positon);
                mList.remove(positon);
                imagesSc.remove(positon);
                adapter.notifyDataSetChanged();
                // Below six items, the add button is reset to its selectable "cover image/video"
                // state and the divider line comes back.
                if (images.size() < 6) {
                    sptp = false;
                    tv_add.setSelected(true);
                    tv_add.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_add.setText(" 活动封面图片/视频");
                }


            }
        });
        adapter.setData(mList);


        // Delete handler for the photo nine-grid: it removes the tapped position from mListed,
        // imagesSc, imagesbg and mList, rebinds the grid from images, and hides the grid once
        // images is empty.
        mImageNice9Layout.setItemDelegate(new ImageNice9Layout.ItemDelegate() {
            @Override
            public void onItemClick(int position) {
                mListed.remove(position);
                imagesSc.remove(position);
                imagesbg.remove(position);
                mList.remove(position);

                if (images.size() < 6) {
                    sptp = false;
                    tv_add.setSelected(true);
                    tv_add.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);
                    tv_add.setText(" 活动封面图片/视频");
                }
                mImageNice9Layout.bindData(images, 2, mImageNice9Layout);
                if (images.size() < 1) {
                    mImageNice9Layout.setVisibility(View.GONE);

                }
            }
        });

        // Tap handler for the photo nine-grid. Like the video grid, it opens the viewer only when
        // the item at that index in mList is not a video.
        mImageNice9Layout.setItemP(new ImageNice9Layout.ItemDelegateP() {
            @Override
            public void onItemClick(int position) {
                List<String> list = new ArrayList<>();
                list.add(mList.get(position).url);
                if (!EaseCompat.isVideoFile(EditActivitysActivity.this, EaseCompat.getFileNameByUri(EditActivitysActivity.this, Uri.parse(mList.get(position).url)))) {
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(mList.get(position).url);
                    Intent intent = new Intent(EditActivitysActivity.this, PicScanActivitys.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("img_urls", imgUrls);
                    startActivity(intent);
                }
            }
        });
        // Binds the still-empty images list first; onEventDetailsSuccess and the upload callback
        // rebind it once items arrive.
        mImageNice9Layout.bindData(images, 2, mImageNice9Layout);


        // Keeps tv11 just after the typed amount: its left padding equals the text width measured
        // at 14dp, and it is hidden while the field is empty.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The width is measured with a default TextPaint, so it matches the field only if
                // the field also uses the default typeface at 14dp.
                float textWidth = getTextWidth(s.toString(), Utils.dpToPx(14));//获取宽度
                tv11.setPadding((int) textWidth, 0, 0, 0);
                if (TextUtils.isEmpty(s.toString())) {
                    tv11.setVisibility(View.GONE);
                } else {
                    tv11.setVisibility(View.VISIBLE);

                }
            }
        });

        //活动地址限制输入不能超过100个字符
        et_adress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the last character is removed, but editing the Editable inside
                // afterTextChanged calls this watcher again. A 120-character paste is therefore
                // cut one character per call until it reaches 100, showing the toast each time.
                if (s.toString().length() > 100) {
                    int length = s.toString().length();
                    et_adress.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入100个字符");
                }
            }
        });


        //详细信息限制输入不能超过180个字符
        et_bucong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming rule as the address field, with a limit of 180 characters.
                if (s.toString().length() > 180) {
                    int length = s.toString().length();
                    et_bucong.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入180个字符");
                }
            }
        });

        //限制活动主题不能输入超过16个字符
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming rule, with a limit of 16 characters for the title.
                if (s.toString().length() > 16) {
                    int length = s.toString().length();
                    et_title.getText().delete(length - 1, length);
                    ToastUtil.showMyToast("最多输入16个字符");
                }
            }
        });


        // Runs last, so the adapters, watchers and lists exist before the event data fills them.
        getData();
    }

    /**
     * 获取传递过来的值
     */
    public void getData() {
        // The loading overlay is closed by hideLoading1 in onEventDetailsSuccess or onError.
        showLoading1();
        FivePrester.getInstance().EventDetails(id, Activitype_id, EditActivitysActivity.this);
    }

    /**
     * 获取文本的宽度
     */
    public float getTextWidth(String text, float textSize) {
        // Uses a fresh TextPaint with only the size set, so the default typeface applies. The
        // result is in pixels, and empty text measures 0.
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the navigation bar colour is restored after returning from the
        // picker, crop or settings screens.
        getWindow().setNavigationBarColor(0xFFF1F0F5);
    }

    /**
     * Single dispatcher for all bound clicks. Cases that fail validation return after a toast,
     * which leaves the method just as break would.
     */
    @OnClick({R.id.lin_city, R.id.tv_city, R.id.ll_rentype, R.id.ll_etime, R.id.tv_rentype, R.id.tv_etime, R.id.tv_add, R.id.tv_gongyue, R.id.tv_xieyi, R.id.tv_yuedu, R.id.tv_step3, R.id.tv_step8, R.id.tv_stime, R.id.ll_sjycd, R.id.tv_type, R.id.ll_type, R.id.tv_tuikuan, R.id.ll_tuikuan, R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                // On page 1 the back button closes the screen. On page 2 it restores the page-1
                // views, which reverses exactly what tv_step3 changes.
                if (step == 1) {
                    finish();
                } else if (step == 2) {
                    step = 1;
                    tv_left.setText("返回");

                    rl_view4.setVisibility(View.VISIBLE);
                    ceor.setVisibility(View.VISIBLE);
                    rl_view9.setVisibility(View.GONE);
                    scrollableRlView9.setVisibility(View.GONE);
                    lin.setVisibility(View.GONE);
                    tv_step3.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_add:
                // The keyboard is hidden before the system permission dialog or the picker covers
                // the screen.
                hideKeyBoard();

                // From API 33 on, media access uses READ_MEDIA_IMAGES and READ_MEDIA_VIDEO plus
                // camera and microphone; on older releases the inherited permissions array is
                // requested instead.
                permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,

                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                } : permissions, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Picker choice: with no media yet, openAlbum allows any type; with photos
                        // only, openAlbum1 allows JPEG and PNG; once a video exists, openAlbum2
                        // allows MP4 only.
                        if (images.size() == 0) {
                            PerminssionNext(0);
                        } else {
                            if (!sptp) {
                                PerminssionNext(1);

                            } else {
                                PerminssionNext(2);

                            }

                        }
                    }

                    @Override
                    public void onPermissionDenied(List<String> permissions) {
                        // If any permission is refused, a confirm popup is shown; confirming opens
                        // this app's system details page so the user can grant it there.
                        ConfirmPopup popup = new ConfirmPopup(EditActivitysActivity.this, 28, "");
                        popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                            @Override
                            public void onConfirm() {
                                Intent localIntent = new Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.parse("package:" + getPackageName()));
                                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(localIntent);
                            }
                        });
                        popup.show(tv_add);
                    }
                });
                break;


            case R.id.tv_yuedu:


                // Each tap flips the agreement flag and swaps the checkbox drawable to match, with
                // 5dp between the icon and the text.
                IsAgree = !IsAgree;


                if (IsAgree) {
                    drawableLeft = getResources().getDrawable(R.drawable.kuang_s);
                } else {
                    drawableLeft = getResources().getDrawable(R.drawable.kuang_n);
                }

                tvYuedu.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                int dp2px = Utils.dpToPx(5);
                tvYuedu.setCompoundDrawablePadding(dp2px);


                break;
            // Page-1 validation runs top to bottom and stops at the first empty field with its own
            // toast, so only one message appears per tap.
            case R.id.tv_step3:
                hideKeyBoard();
                //活动主题判断
                String title3 = et_title.getText().toString();
                if (TextUtils.isEmpty(title3)) {
                    ToastUtil.showCustomToast("请输入活动主题");
                    return;
                }
                //活动类型判断
                if (TextUtils.isEmpty(activitype_id)) {
                    ToastUtil.showCustomToast("请选择活动类型");
                    return;
                }

                //城市判断
                String strsc3 = tv_city.getText().toString();
                if (TextUtils.isEmpty(strsc3)) {
                    ToastUtil.showCustomToast("请选择省/市/区");
                    return;
                }
                //活动地址判断
                String adress3 = et_adress.getText().toString();
                if (TextUtils.isEmpty(adress3)) {
                    ToastUtil.showCustomToast("请输入详细地址");
                    return;
                }
                //开始时间判断
                String stime3 = tv_stime.getText().toString();
                if (TextUtils.isEmpty(stime3)) {
                    ToastUtil.showCustomToast("请选择活动开始时间");
                    return;
                }
                //结束判断
                String etime = tv_etime.getText().toString();
                if (TextUtils.isEmpty(etime)) {
                    ToastUtil.showCustomToast("请选择报名截止时间");
                    return;
                }
                //报名费判断
                String money3 = et_money.getText().toString();
                if (TextUtils.isEmpty(money3)) {
                    ToastUtil.showCustomToast("请输入报名费用");
                    return;
                }
                //退款规则
                if (TextUtils.isEmpty(tv_tuikuan.getText().toString())) {
                    ToastUtil.showCustomToast("请选择退款规则");
                    return;
                }
                //活动人身份
                if (TextUtils.isEmpty(tv_rentype.getText().toString())) {
                    ToastUtil.showCustomToast("请选择参加活动人身份");
                    return;
                }
                //活动人数
                if (TextUtils.isEmpty(et_number.getText().toString())) {
                    ToastUtil.showCustomToast("请输入活动人数");
                    return;
                }

                // Rejects any count whose first character is '0', for example "0" or "05"; "10"
                // passes.
                if (et_number.getText().toString().substring(0, 1).equals("0")) {
                    ToastUtil.showCustomToast("活动人数不能为0");
                    return;
                }


                // Switching to page 2 hides the page-1 blocks and tv_step3, shows the media and
                // agreement blocks, and relabels the back button.
                step = 2;
                tv_step3.setVisibility(View.GONE);
                rl_view4.setVisibility(View.GONE);
                ceor.setVisibility(View.GONE);
                rl_view9.setVisibility(View.VISIBLE);
                scrollableRlView9.setVisibility(View.VISIBLE);
                tv_left.setText("上一步");
                lin.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_step8:
                hideKeyBoard();

                // The agreement is checked before anything else, so an unticked box hides all
                // other validation messages.
                if (!IsAgree) {
                    ToastUtil.showCustomToast("请确认已阅读并同意《活动协议》后继续");
                    return;
                }
                //活动主题判断
                String title = et_title.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showCustomToast("请输入活动主题");
                    return;
                }
                //活动类型判断
                if (TextUtils.isEmpty(activitype_id)) {
                    ToastUtil.showCustomToast("请选择活动类型");
                    return;
                }

                //城市判断
                String strsc = tv_city.getText().toString();
                if (TextUtils.isEmpty(strsc)) {
                    ToastUtil.showCustomToast("请选择省/市/区");
                    return;
                }

                //活动地址判断
                String adress = et_adress.getText().toString();
                if (TextUtils.isEmpty(adress)) {
                    ToastUtil.showCustomToast("请输入详细地址");
                    return;
                }
                //开始时间判断
                String stime = tv_stime.getText().toString();
                if (TextUtils.isEmpty(stime)) {
                    ToastUtil.showCustomToast("请选择活动开始时间");
                    return;
                }
                //结束判断
                String etime2 = tv_etime.getText().toString();
                if (TextUtils.isEmpty(etime2)) {
                    ToastUtil.showCustomToast("请选择报名截止时间");
                    return;
                }
                //报名费判断
                String money = et_money.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showCustomToast("请输入报名费用");
                    return;
                }
                //活动人数判断
                String number = et_number.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showCustomToast("请输入活动人数");
                    return;
                }

                //退款规则判断
                if (TextUtils.isEmpty(tv_tuikuan.getText().toString())) {
                    ToastUtil.showCustomToast("请选择退款规则");
                    return;
                }

                //活动人身份
                if (TextUtils.isEmpty(tv_rentype.getText().toString())) {
                    ToastUtil.showCustomToast("请选择参加活动人身份");
                    return;
                }
                //活动内容
                String content = et_content.getText().toString();
                // The content field is required only at submit, because it lives on page 2 and
                // tv_step3 never sees it.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showCustomToast("请输入活动内容");
                    return;
                }
                //详细信息
                String bucong = et_bucong.getText().toString();


                // Builds one FileBean per entry of images, in order, before choosing how the media
                // string is formed.
                fileList.clear();
                for (int i = 0; i < images.size(); i++) {
                    FileBean fileBean = new FileBean();
                    fileBean.setUrls(images.get(i));
                    fileList.add(fileBean);
                }
                thum_images.clear();
                imagesxg = "";

                // When the first media entry is a video, each video contributes its cover to
                // thum_images and replaces imagesxg with that cover. Each photo is then appended
                // to imagesxg from imagesSc at the same index.
                if (!imagesbg.isEmpty() && imagesbg.get(0).video.equals("1")) {
                    for (int i = 0; i < imagesbg.size(); i++) {
                        if (imagesbg.get(i).video.equals("1")) {
                            FileBean fileBean = new FileBean();
                            fileBean.setUrls(imagesbg.get(i).image);
                            thum_images.add(fileBean);
                            imagesxg = imagesbg.get(i).image;

                        } else {
                            if (TextUtils.isEmpty(imagesxg)) {
                                // The first non-empty value starts the string and later ones are
                                // joined with commas, so photos a and b following the video cover
                                // c give "c,a,b".
                                imagesxg = imagesSc.get(i);
                            } else {
                                imagesxg += "," + imagesSc.get(i);
                            }
                            thum_images_lin = imagesSc.get(i);

                        }
                    }
                } else {
                    // With no leading video, imagesxg is simply images joined by commas, and
                    // thum_images_lin ends as the last entry; images [a, b] give "a,b" and "b".
                    for (int i = 0; i < images.size(); i++) {

                        if (TextUtils.isEmpty(imagesxg)) {
                            imagesxg = images.get(i);

                        } else {
                            imagesxg += "," + images.get(i);

                        }
                        thum_images_lin = images.get(i);
                    }
                }

                // fileList and thum_images are kept only when a video was picked (sptp) and types
                // is "1"; in every other case both are emptied and types becomes "2".
                if (types.equals("2") || !sptp) {
                    fileList.clear();
                    thum_images.clear();
                    types = "2";
                }

                // Nothing is sent until the user confirms the popup. The loading overlay opens
                // only after confirmation and closes in CreateActivitysSuccess or onError.
                ConfirmPopup popup = new ConfirmPopup(EditActivitysActivity.this, 33, "");
                popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                    @Override
                    public void onConfirm() {
                        showLoading1();
                        // The address argument is sent twice: once alone and once prefixed with
                        // the province, city and area text from tv_city.
                        FivePrester.getInstance().CreateActivitysAdd(thum_images_lin, imagesxg, types, adress, id, title, activitype_id + "", strsc + adress, stime + "", etime2 + "", money + "", tuikuan_id + "", number + "", isrentype + "", content + "", bucong + "", fileList, thum_images, provinceId, cityId, countyId, EditActivitysActivity.this);

                    }
                });
                popup.show(tv_add);

                break;


            case R.id.tv_etime:
            case R.id.ll_etime:
                hideKeyBoard();
                // The end picker is bounded by the chosen start date, so it refuses to open until
                // a start time has set tvs5.
                if (TextUtils.isEmpty(tvs5)) {
                    ToastUtil.showCustomToast("请选择开始时间");
                    return;
                }
                options1Itemsn1.clear();
                options2Itemsy1.clear();
                options3Itemsr1.clear();

                // Today's date comes from PickerUtils with offset 0 and is split on '-' into year,
                // month and day, so the end picker begins at the current day.
                String[] dates1 = PickerUtils.getDateStr(DataString.StringData(), 0).split("-");

                int year = Integer.parseInt(dates1[0]);
                int month1 = Integer.parseInt(dates1[1]);
                int day1 = Integer.parseInt(dates1[2]);


                // tvs5, tvs6 and tvs7 hold the start date's year, month and day as written by the
                // start picker.
                int year1 = Integer.parseInt(tvs5);
                int month = Integer.parseInt(tvs6);
                int day = Integer.parseInt(tvs7);


                // The year column runs from this year to the start year. If both are the same
                // year, only one year is listed.
                int paddingyear1 = year1 - year;

                if (paddingyear1 == 0) {
                    options1Itemsn1.add(year + "年");
                } else {
                    for (int i = 0; i <= paddingyear1; i++) {
                        options1Itemsn1.add((year + i) + "年");
                    }
                }
                for (int j = 0; j < options1Itemsn1.size(); j++) {


                    List<String> options2Items_01 = new ArrayList<>();
                    if (j == 0) {

                        List<List<String>> options3Items_02 = new ArrayList<>();
                        // 13 - month1 entries give months month1 to 12; with month1 = 11 the first
                        // year lists months 11 and 12.
                        for (int c = 0; c < 13 - month1; c++) {
                            List<String> options3Items_03 = new ArrayList<>();
                            int month11 = c + month1;
                            options2Items_01.add(month11 + "月");
                            if (c == 0) {

                                if ((month11 + "").equals("1") || (month11 + "").equals("3") || (month11 + "").equals("5") || (month11 + "").equals("7") || (month11 + "").equals("8") || (month11 + "").equals("10") || (month11 + "").equals("12")) {
                                    // Only the first listed month starts at today's day. For a
                                    // 31-day month with day1 = 20, 32 - 20 = 12 entries give days
                                    // 20 to 31.
                                    for (int a = 0; a < 32 - day1; a++) {
                                        options3Items_03.add((a + day1) + "日");
                                    }

                                } else if ((month11 + "").equals("4") || (month11 + "").equals("6") || (month11 + "").equals("9") || (month11 + "").equals("11")) {
                                    for (int a = 0; a < 31 - day1; a++) {
                                        options3Items_03.add((a + day1) + "日");
                                    }
                                } else if ((month11 + "").equals("2")) {
                                    // The year is read from the first four characters of an entry
                                    // such as "2030年". Any year divisible by 4 gets 29 February
                                    // days.
                                    int date1 = Integer.parseInt(options1Itemsn1.get(j).substring(0, 4));
                                    if (date1 % 4 == 0) {
                                        //闰年
                                        for (int a = 0; a < 30 - day1; a++) {
                                            options3Items_03.add((a + day1) + "日");

                                        }
                                    } else {
                                        //平年
                                        for (int a = 0; a < 29 - day1; a++) {
                                            options3Items_03.add((a + day1) + "日");

                                        }
                                    }
                                }


                            } else {
                                // Months after the first in the starting year list every day from
                                // 1.
                                if ((month11 + "").equals("1") || (month11 + "").equals("3") || (month11 + "").equals("5") || (month11 + "").equals("7") || (month11 + "").equals("8") || (month11 + "").equals("10") || (month11 + "").equals("12")) {
                                    for (int a = 0; a < 31; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }

                                } else if ((month11 + "").equals("4") || (month11 + "").equals("6") || (month11 + "").equals("9") || (month11 + "").equals("11")) {
                                    for (int a = 0; a < 30; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }
                                } else if ((month11 + "").equals("2")) {
                                    int date1 = Integer.parseInt(options1Itemsn1.get(j).substring(0, 4));
                                    if (date1 % 4 == 0) {
                                        //闰年
                                        for (int a = 0; a < 29; a++) {
                                            options3Items_03.add((a + 1) + "日");
                                        }
                                    } else {
                                        //平年
                                        for (int a = 0; a < 28; a++) {
                                            options3Items_03.add((a + 1) + "日");
                                        }
                                    }
                                }

                            }
                            options3Items_02.add(options3Items_03);
                        }
                        options3Itemsr1.add(options3Items_02);
                    } else {


                        // Later years list all twelve months from 1, with full day lists.
                        List<List<String>> options3Items_02 = new ArrayList<>();
                        for (int c = 0; c < 12; c++) {
                            int month11 = c + 1;
                            options2Items_01.add(month11 + "月");
                            List<String> options3Items_03 = new ArrayList<>();
                            if ((month11 + "").equals("1") || (month11 + "").equals("3") || (month11 + "").equals("5") || (month11 + "").equals("7") || (month11 + "").equals("8") || (month11 + "").equals("10") || (month11 + "").equals("12")) {
                                for (int a = 0; a < 31; a++) {
                                    options3Items_03.add((a + 1) + "日");
                                }
                            } else if ((month11 + "").equals("4") || (month11 + "").equals("6") || (month11 + "").equals("9") || (month11 + "").equals("11")) {
                                for (int a = 0; a < 30; a++) {
                                    options3Items_03.add((a + 1) + "日");
                                }
                            } else if ((month11 + "").equals("2")) {
                                int date1 = Integer.parseInt(options1Itemsn1.get(j).substring(0, 4));
                                if (date1 % 4 == 0) {
                                    //闰年
                                    for (int a = 0; a < 29; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }
                                } else {
                                    //平年
                                    for (int a = 0; a < 28; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }
                                }
                            }
                            options3Items_02.add(options3Items_03);
                        }
                        options3Itemsr1.add(options3Items_02);
                    }
                    options2Itemsy1.add(options2Items_01);
                }


                // 截止时间不能晚于开始时间：去掉最后一年中开始月份之后的月份
                int month2 = options2Itemsy1.get(options1Itemsn1.size() - 1).size();
                List<List<String>> mont = options2Itemsy1;
                // The walk runs from the end, so removing an entry never shifts an index not yet
                // visited. With start month 2, a later final year keeps months 1 and 2.
                for (int g = month2 - 1; g >= 0; g--) {
                    String substring;
                    substring = (mont.get(options1Itemsn1.size() - 1).get(g));
                    // Drops the trailing unit character and parses the month number, so "11月"
                    // gives 11.
                    int month3 = Integer.parseInt(substring.substring(0, substring.length() - 1));
                    if (month3 > month) {
                        options2Itemsy1.get(options1Itemsn1.size() - 1).remove(g);
                    }
                }


                // 去掉最后一个月中开始日期之后的日期
                int day2 = options3Itemsr1.get(options1Itemsn1.size() - 1).get(options2Itemsy1.get(options1Itemsn1.size() - 1).size() - 1).size();
                List<List<String>> day3 = options3Itemsr1.get(options1Itemsn1.size() - 1);


                // Same backward removal as for months: days after the start day are removed, so
                // start day 10 leaves days 1 to 10 in that month.
                for (int x = day2 - 1; x >= 0; x--) {
                    String substring2;
                    substring2 = (day3.get(options2Itemsy1.get(options1Itemsn1.size() - 1).size() - 1).get(x));
                    int day5 = Integer.parseInt(substring2.substring(0, substring2.length() - 1));
                    if (day5 > day) {
                        day3.get(options2Itemsy1.get(options1Itemsn1.size() - 1).size() - 1).remove(x);
                    }
                }


                // The chosen labels are joined into text such as "Y年M月D日", turned into a timestamp
                // by DateUtils and back into display text for tv_etime.
                pvOptionsed1 = new OptionsPickerBuilder(EditActivitysActivity.this, new OnOptionsSelectListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        String tx = options1Itemsn1.get(options1) +
                                options2Itemsy1.get(options1).get(option2) +
                                options3Itemsr1.get(options1).get(option2).get(options3);


                        long timesc = DateUtils.timeToStamp(tx);

                        String time = DateUtils.stampToDate(timesc);

                        tv_etime.setText("" + time);


                    }
                }).setContentTextSize(18)
                        .setTypeface(Typeface.DEFAULT)
                        .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                // The custom layout supplies its own buttons. Submit asks the
                                // picker to return its current selection and then closes it;
                                // cancel only closes it, so tv_etime keeps its old text.
                                final Button cancelBtn = (Button) v.findViewById(R.id.btnCancel);
                                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                                btnSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed1.returnData();
                                        pvOptionsed1.dismiss();
                                    }
                                });
                                cancelBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed1.dismiss();
                                    }
                                });
                            }
                        })
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorCommonText))

                        .build();


                // The three column lists are handed over by reference, so they must not change
                // while the picker is open; the next open clears and refills them.
                pvOptionsed1.setPicker(options1Itemsn1, options2Itemsy1, options3Itemsr1);
                pvOptionsed1.show();


                break;
            case R.id.tv_rentype:
            case R.id.ll_rentype:


                hideKeyBoard();

                // The list order defines the stored value: index 0 maps to isrentype 1 and index 1
                // to 2, matching the field's comment.
                List<String> listss = new ArrayList<>();
                listss.clear();
                listss.add("任何人");
                listss.add("会员");

                PickerUtils.showSinglPickers(EditActivitysActivity.this, listss, new PickerUtils.OnSelectedListener() {
                    @Override
                    public void onSelectd(int id, int userId) {


                        isrentype = id + 1;

                        tv_rentype.setText(listss.get(id));
                    }
                });


                break;

            case R.id.tv_stime://开始时间
            case R.id.ll_sjycd:
                hideKeyBoard();
                options1Itemsn.clear();
                options2Itemsy.clear();
                options3Itemsr.clear();
                // The start picker gets today's date from PickerUtils with offset 1, not the 0
                // used by the end picker, and always offers five years starting from that year.
                String[] dates = PickerUtils.getDateStr(DataString.StringData(), 1).split("-");

                int year2 = Integer.parseInt(dates[0]);
                int month4 = Integer.parseInt(dates[1]);
                int day4 = Integer.parseInt(dates[2]);
                for (int i = 0; i < 5; i++) {
                    options1Itemsn.add((year2 + i) + "年");
                }
                for (int j = 0; j < options1Itemsn.size(); j++) {


                    List<String> options2Items_01 = new ArrayList<>();
                    if (j == 0) {

                        List<List<String>> options3Items_02 = new ArrayList<>();
                        for (int c = 0; c < 13 - month4; c++) {
                            List<String> options3Items_03 = new ArrayList<>();
                            int month5 = c + month4;
                            options2Items_01.add(month5 + "月");
                            if (c == 0) {

                                if ((month5 + "").equals("1") || (month5 + "").equals("3") || (month5 + "").equals("5") || (month5 + "").equals("7") || (month5 + "").equals("8") || (month5 + "").equals("10") || (month5 + "").equals("12")) {
                                    for (int a = 0; a < 32 - day4; a++) {
                                        options3Items_03.add((a + day4) + "日");
                                    }

                                } else if ((month5 + "").equals("4") || (month5 + "").equals("6") || (month5 + "").equals("9") || (month5 + "").equals("11")) {
                                    for (int a = 0; a < 31 - day4; a++) {
                                        options3Items_03.add((a + day4) + "日");
                                    }
                                } else if ((month5 + "").equals("2")) {
                                    int date1 = Integer.parseInt(options1Itemsn.get(j).substring(0, 4));
                                    if (date1 % 4 == 0) {
                                        //闰年
                                        for (int a = 0; a < 30 - day4; a++) {
                                            options3Items_03.add((a + day4) + "日");

                                        }
                                    } else {
                                        //平年
                                        for (int a = 0; a < 29 - day4; a++) {
                                            options3Items_03.add((a + day4) + "日");

                                        }
                                    }
                                }


                            } else {
                                if ((month5 + "").equals("1") || (month5 + "").equals("3") || (month5 + "").equals("5") || (month5 + "").equals("7") || (month5 + "").equals("8") || (month5 + "").equals("10") || (month5 + "").equals("12")) {
                                    for (int a = 0; a < 31; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }

                                } else if ((month5 + "").equals("4") || (month5 + "").equals("6") || (month5 + "").equals("9") || (month5 + "").equals("11")) {
                                    for (int a = 0; a < 30; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }
                                } else if ((month5 + "").equals("2")) {
                                    int date1 = Integer.parseInt(options1Itemsn.get(j).substring(0, 4));
                                    if (date1 % 4 == 0) {
                                        //闰年
                                        for (int a = 0; a < 29; a++) {
                                            options3Items_03.add((a + 1) + "日");
                                        }
                                    } else {
                                        //平年
                                        for (int a = 0; a < 28; a++) {
                                            options3Items_03.add((a + 1) + "日");
                                        }
                                    }
                                }

                            }
                            options3Items_02.add(options3Items_03);
                        }
                        options3Itemsr.add(options3Items_02);
                    } else {


                        List<List<String>> options3Items_02 = new ArrayList<>();
                        for (int c = 0; c < 12; c++) {
                            int month6 = c + 1;
                            options2Items_01.add(month6 + "月");
                            List<String> options3Items_03 = new ArrayList<>();
                            if ((month6 + "").equals("1") || (month6 + "").equals("3") || (month6 + "").equals("5") || (month6 + "").equals("7") || (month6 + "").equals("8") || (month6 + "").equals("10") || (month6 + "").equals("12")) {
                                for (int a = 0; a < 31; a++) {
                                    options3Items_03.add((a + 1) + "日");
                                }
                            } else if ((month6 + "").equals("4") || (month6 + "").equals("6") || (month6 + "").equals("9") || (month6 + "").equals("11")) {
                                for (int a = 0; a < 30; a++) {
                                    options3Items_03.add((a + 1) + "日");
                                }
                            } else if ((month6 + "").equals("2")) {
                                int date1 = Integer.parseInt(options1Itemsn.get(j).substring(0, 4));
                                if (date1 % 4 == 0) {
                                    //闰年
                                    for (int a = 0; a < 29; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }
                                } else {
                                    //平年
                                    for (int a = 0; a < 28; a++) {
                                        options3Items_03.add((a + 1) + "日");
                                    }
                                }
                            }
                            options3Items_02.add(options3Items_03);
                        }
                        options3Itemsr.add(options3Items_02);
                    }
                    options2Itemsy.add(options2Items_01);
                }

                // A selection is shown only if it falls before the date six months ahead. Before
                // that check, it records the chosen year, month and day for the end picker.
                pvOptionsed = new OptionsPickerBuilder(EditActivitysActivity.this, new OnOptionsSelectListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        String tx = options1Itemsn.get(options1) +
                                options2Itemsy.get(options1).get(option2) +
                                options3Itemsr.get(options1).get(option2).get(options3);

                        long timesc = DateUtils.timeToStamp(tx);

                        String time = DateUtils.stampToDate(timesc);

                        // stampToDates gives a dash-separated date whose three parts become tvs5,
                        // tvs6 and tvs7; the end picker parses them as year, month and day.
                        String[] dates2 = DateUtils.stampToDates(timesc).split("-");

                        tvs5 = dates2[0];
                        tvs6 = dates2[1];
                        tvs7 = dates2[2];

                        Calendar calendar = Calendar.getInstance();
                        // 当前日期往后推6个月的年、月、日
                        int currentYear = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is zero-based, so adding 7 gives the one-based month six
                        // months ahead. A MONTH of 8 gives 15, which the check below turns into
                        // month 3 of the next year.
                        int currentMonth = calendar.get(Calendar.MONTH) + 7;
                        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);


                        int currentYear1 = currentYear;
                        int currentMonth1 = currentMonth;
                        int currentDay1 = currentDay;


                        // Wraps a month past 12 into the next year; 15 becomes 3 and the year goes
                        // up by one.
                        if (currentMonth1 > 12) {
                            currentYear1 += 1;
                            currentMonth1 -= 12;
                        }


                        String num1 = currentMonth1 + "";
                        // Leading zeros are stripped from the month and day text before the limit
                        // date is built as "year-month-day".
                        String num2 = num1.replaceFirst("^0*", "");
                        String num3 = currentDay1 + "";
                        String num4 = num3.replaceFirst("^0*", "");
                        long dataticcc = DateUtils.timeToStamps(time);


                        long dataticcc1 = DateUtils.timeToStamps(currentYear1 + "-" + num2 + "-" + num4);


                        // The date must be strictly earlier than the six-months-ahead limit; a
                        // date equal to the limit is rejected with the toast.
                        if (dataticcc1 > dataticcc) {
                            tv_stime.setText("" + time);
                        } else {


                            ToastUtil.showMyToast("只能创建6个月以内的活动");
                        }


                    }
                }).setContentTextSize(18)
                        .setTypeface(Typeface.DEFAULT)
                        .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final Button cancelBtn = (Button) v.findViewById(R.id.btnCancel);
                                Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                                btnSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed.returnData();
                                        pvOptionsed.dismiss();
                                    }
                                });
                                cancelBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptionsed.dismiss();
                                    }
                                });
                            }
                        })
                        .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.colorCommonText))

                        .build();


                pvOptionsed.setPicker(options1Itemsn, options2Itemsy, options3Itemsr);
                pvOptionsed.show();


                break;
            case R.id.tv_type:
            case R.id.ll_type:
                hideKeyBoard();
//活动类型
                if (notifylist != null) {

                    List<String> lists = new ArrayList<>();

                    for (int i = 0; i < notifylist.size(); i++) {
                        // Categories with id "1" or "2" are left out of the picker list. The index
                        // mapping in the listener below depends on those two being first in
                        // notifylist.
                        if (notifylist.get(i).getId().equals("1") || notifylist.get(i).getId().equals("2")) {

                        } else {
                            lists.add(notifylist.get(i).getName());
                        }
                    }

                    PickerUtils.showSinglPickers(EditActivitysActivity.this, lists, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int id, int userId) {
                            // 列表中跳过了前两个类型，故下标加2
                            activitype_id = notifylist.get(id + 2).getId();
                            tv_type.setText("" + lists.get(id));

                        }
                    });
                }
                break;
            case R.id.tv_tuikuan:
            case R.id.ll_tuikuan:
                hideKeyBoard();
                //退款规则
                if (tuikuanlist != null) {
                    List<String> listss2 = new ArrayList<>();

                    for (int i = 0; i < tuikuanlist.size(); i++) {
                        listss2.add(tuikuanlist.get(i).getName());
                    }
                    PickerUtils.showSinglPickers(EditActivitysActivity.this, listss2, new PickerUtils.OnSelectedListener() {
                        @Override
                        public void onSelectd(int id, int userId) {
                            tuikuan_id = tuikuanlist.get(id).getId();

                            tv_tuikuan.setText("" + listss2.get(id));

                        }
                    });
                }
                break;
            case R.id.tv_gongyue:
            case R.id.tv_xieyi:
                // Both agreement links open the same AgreementActivity page, selected by type "5".
                startActivity(new Intent(this, AgreementActivity.class).putExtra("type", "5"));

                break;
            case R.id.lin_city:
            case R.id.tv_city:
                hideKeyBoard();

                showAddress();

                break;
        }


    }

    /**
     * The picker views are kept in fields because their own submit and cancel buttons, built
     * inside the builder, must reach the finished picker.
     */
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptionsed;
    private OptionsPickerView pvOptionsed1;

    // 使用第三方图库 选择照片
    private void PerminssionNext(int type) {
        // Six items is the cap. At six, only a toast is shown and no picker opens, whatever type
        // was requested.
        if (6 == images.size()) {
            ToastUtil.showCustomToast("最多6张图片");
        } else {
            Log.i("Application", "takePhoto: ");
            if (type == 0) {
                openAlbum(EditActivitysActivity.this, 1001, 1);
            } else if (type == 1) {
                openAlbum1(EditActivitysActivity.this, 1001, 1);
            } else if (type == 2) {
                openAlbum2(EditActivitysActivity.this, 1001, 1);

            }

        }

    }

    /**
     * A type of 0 returns without opening the gallery; PerminssionNext always passes 1. This
     * version offers every media type, with capture on and one item per pick.
     */
    public static void openAlbum(Activity activity, int requestCode, int type) {
        if (type == 0) return;
        Set<MimeType> set;
        set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        // Capture writes through the app's file provider authority, so that authority must match
        // the provider declared for the app.
        Matisse.from(activity)
                .choose(MimeType.ofAll())
                .capture(true)//拍照
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);

    }

    /**
     * Same gallery setup as openAlbum, limited to JPEG and PNG, so a video cannot be added next to
     * existing photos.
     */
    public static void openAlbum1(Activity activity, int requestCode, int type) {
        if (type == 0) return;
        Set<MimeType> set;
        set = new HashSet<>();
        set.add(MimeType.JPEG);
        set.add(MimeType.PNG);
        Matisse.from(activity)
                .choose(set)
                .capture(true)//拍照
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);

    }


    /**
     * Same gallery setup, limited to MP4; used once sptp is true.
     */
    public static void openAlbum2(Activity activity, int requestCode, int type) {
        if (type == 0) return;
        Set<MimeType> set;
        set = new HashSet<>();
        set.add(MimeType.MP4);
        Matisse.from(activity)
                .choose(set)
                .capture(true)//拍照
                .captureStrategy(new CaptureStrategy(true, "com.tellarix.thirtythreeand.fileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyImageEngin())
                .forResult(requestCode);

    }

    /**
     * Files shown by AffixAdapter, created in initView; a null entry is shown with its delete
     * button hidden.
     */
    private List<BasePickFile> selFiles;

    /**
     * Adapter over selFiles with recycled rows: the first row gets the cover label, video files
     * get a play icon, and the delete icon removes that exact file object.
     */
    private class AffixAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selFiles.size();
        }

        @Override
        public BasePickFile getItem(int position) {
            return selFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // 获取组件布局
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_affix_image, parent, false);
                holder = new ViewHolder(convertView);
                // 设置组件布局Tag对象
                convertView.setTag(holder);
            } else {
                // 获取组件布局Tag对象
                holder = (ViewHolder) convertView.getTag();
            }
            // 一般而言android中自带的adapter为提高效率，在加载一个list数据时为Convertview设置标签，
            // 到后来每次加载数据都会先检查convertview是否为空，若不为空则直接取convertview的标签，
            // 没有必要再调用findviewbyid找到控件，这是以空间换时间的做法。
            final BasePickFile file = getItem(position);

            // A null entry keeps whatever cover a recycled row last showed, because only the
            // delete icon is updated.
            if (file == null) {
                holder.ivDelete.setVisibility(View.GONE);
            } else {
                holder.ivDelete.setVisibility(View.VISIBLE);
                Glide.with(CmApplication.getInstance()).load(file.getPath())
                        .error(0).into(holder.ivCover);
            }

            if (file instanceof VideoFile) {
                holder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.GONE);
            }
            // Only position 0 is labelled as the cover, so deleting the first file moves the label
            // to the next one on refresh.
            if (position == 0) {
                holder.tv_fenmian.setVisibility(View.VISIBLE);
            } else {
                holder.tv_fenmian.setVisibility(View.GONE);
            }
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object rather than index, so a position that was stale when the
                    // listener was created does not remove the wrong file.
                    selFiles.remove(file);
                    AffixAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Holds the four child views of item_affix_image, so each row is looked up with
         * findViewById only once.
         */
        public class ViewHolder {
            public View rootView;
            public ImageView ivCover;//视频缩略图
            public ImageView ivPlay;//视频播放按钮
            public TextView tv_fenmian;//封面
            public ImageView ivDelete;//删除按钮

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
                this.ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
                this.ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
                this.tv_fenmian = (TextView) rootView.findViewById(R.id.tv_fenmian);
            }
        }
    }


    /**
     * String adapter for item_grid_createactivity. Its own mList field shadows the activity's
     * mList inside this class, so plain mList here means the string list.
     */
    public class XiaoAdapter extends BaseAdapter {
        int type = 0;
        private List<String> mList = new ArrayList<>();

        /**
         * Keeps a reference to the caller's list, not a copy, so later changes to that list appear
         * on the next refresh.
         */
        public void setData(List<String> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            }
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            CommentHolder holder;
            if (view == null) {
                holder = new CommentHolder();
                view = LayoutInflater.from(EditActivitysActivity.this).inflate(R.layout.item_grid_createactivity, parent, false);
                holder.rl_allitem = (RelativeLayout) view.findViewById(R.id.rl_allitem);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
                holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
                holder.iv_image = (ShapedImageView) view.findViewById(R.id.iv_image);
                view.setTag(holder);
            } else {
                holder = (CommentHolder) view.getTag();
            }


            String list = mList.get(position);


            // Only the first row shows ll_item, the block that marks the first entry.
            if (position == 0) {
                holder.ll_item.setVisibility(View.VISIBLE);
            } else {
                holder.ll_item.setVisibility(View.GONE);
            }
            GlideUtils.setImageFillet(Utils.dpToPx(0), list, holder.iv_image);

            // Delete removes this position from the activity's mListed and images and from this
            // adapter's list, then refreshes the activity's grid adapter rather than this one.
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListed.remove(position);
                    images.remove(position);
                    mList.remove(position);
                    adapter.notifyDataSetChanged();
                    tv_add.setSelected(true);
                }
            });
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }

    }

    /**
     * Row views for XiaoAdapter, stored as the row tag and reused on recycling.
     */
    public class CommentHolder {
        TextView tv_name;
        ImageView iv_icon;
        ShapedImageView iv_image;
        LinearLayout ll_item;
        RelativeLayout rl_allitem;
    }


    /**
     * Start date parts written by the start picker; tvs5 stays null until a start time is chosen,
     * which blocks the end picker.
     */
    private String tvs5;
    private String tvs6;
    private String tvs7;

    /**
     * Three request codes are handled: 1001 for Matisse picks, 102 for a cropped new photo, and
     * 8861 for a crop started by gotoClipActivity1. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The divider under the add button is hidden as soon as any pick returns, even if the
            // file is later refused.
            view_line.setVisibility(View.GONE);
            List<Uri> selected = Matisse.obtainResult(data);
            List<String> selectedPath = Matisse.obtainPathResult(data);
            if (selected != null && selected.size() > 0) {

                for (int i = 0; i < selected.size(); i++) {
                    //判断文件类型为视频还是图片
                    if (EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, selected.get(i)))) {
                        // The flag is set before the size check, so it stays true even when the
                        // video is then refused for size.
                        sptp = true;
                        File file1 = new File(selectedPath.get(0));
                        // The size is measured in KB, so the cap is 30000 KB; a 30 MiB file of
                        // 31457280 bytes gives 30720 and is refused, returning without adding
                        // anything.
                        float size4 = file1.length() / 1024.0f;
                        if (size4 > 30000f) {
                            ToastUtil.showMyToast1("视频文件不大于30M");
                            return;
                        }


                        // Releasing the retriever is wrapped in its own try so a failure there
                        // still lets the frame be saved.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(selectedPath.get(0));
                        // Takes the sync frame closest to 1 microsecond, which in effect is the
                        // first frame, as the video's cover.
                        Bitmap bitmap = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        try {
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The cover frame is saved as an image file, and the returned path is
                        // stored as this video's imagesbg image, later sent in thum_images.
                        String str = PostCircleFriendsActivity.saveImageToGallery(this, bitmap);

                        // mListed, images, imagesSc and imagesbg gain one entry each for the
                        // video. Their indexes must stay aligned with mList, because deletion
                        // removes the same position from all of them.
                        mListed.add(String.valueOf(selected.get(i)));


                        //获取Uri真实路径
                        String filePath = selectedPath.get(i);
                        images.add(filePath);
                        imagesSc.add(filePath);
                        ImageBean imageBean = new ImageBean();
                        imageBean.image = str;
                        imageBean.video = "1";
                        imagesbg.add(imageBean);
                        // mList is rebuilt from mListed rather than appended to, so it matches
                        // mListed exactly after each video pick.
                        mList.clear();


                        for (int g = 0; g < mListed.size(); g++) {
                            //判断文件类型为视频还是图片
                            boolean videoFile = EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, Uri.parse(mListed.get(g))));
                            TpBean topQABean = new TpBean();
                            topQABean.url = mListed.get(g);
                            topQABean.aBoolean = videoFile;

                            mList.add(topQABean);


                            Log.i("Application", resultCode + "onActivityResult: " + mListed.get(g));
                        }


                        sgv_grid.setVisibility(View.VISIBLE);

                        adapter.setData(mList);


                    } else {
                        // A photo is not added here: it goes to the crop screen, and the 102
                        // result adds it.
                        sptp = false;

                        gotoClipActivity(Uri.parse(selectedPath.get(i)));

                    }

                }

            }

            // Once six items exist or a video is present, the add button is deselected and made
            // invisible; it keeps its space in the layout.
            if (images.size() == 6 || sptp) {
                tv_add.setSelected(false);
                tv_add.setVisibility(View.INVISIBLE);
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {

            Uri uri = data.getData();
            if (uri == null) {
                return;
            }

            // The upload list holds only this crop. The result adds to imagesbg, mListed and mList
            // here, while images and imagesSc are appended in onGetUpdateSuccess.
            fileLists.clear();
            FileBean fileBean = new FileBean();
            fileBean.setUrls(uri.getPath());
            fileLists.add(fileBean);
            showLoading1();
            PengyouquanPrester.getInstance().getMyPic(fileLists, this);
            // The displayed path is resolved by FileUtil from the crop result, while the upload
            // uses the URI's raw path.
            String path = FileUtil.getPath(this, uri);
            ImageBean imageBean = new ImageBean();
            imageBean.image = path;
            imageBean.video = "2";
            imagesbg.add(imageBean);
            mListed.add(path);


            boolean videoFile1 = EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, uri));
            TpBean topQABean1 = new TpBean();
            topQABean1.url = path;
            topQABean1.aBoolean = videoFile1;

            mList.add(topQABean1);

            // A new photo switches the display from the video grid to the nine-grid.
            sgv_grid.setVisibility(View.GONE);
            mImageNice9Layout.setVisibility(View.VISIBLE);
            if (images.size() == 6) {
                tv_add.setSelected(false);
                tv_add.setVisibility(View.INVISIBLE);
            }
        } else if (requestCode == 8861 && resultCode == RESULT_OK) {

            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            FileBean fileBean = new FileBean();
            fileBean.setUrls(uri.getPath());
            // Unlike request 102, fileLists is not cleared here, so this upload also carries files
            // from earlier crops.
            fileLists.add(fileBean);
            showLoading1();
            PengyouquanPrester.getInstance().getMyPic(fileLists, this);

            // Uses the paths saved by gotoClipActivity1 when the crop was started. It then appends
            // a TpBean to mList for every entry of mListed and hands mList to the video grid
            // adapter.
            mListed.add(path01);
            images.add(path02);
            ImageBean imageBean = new ImageBean();
            imageBean.image = uri.getPath();
            imageBean.video = "1";
            imagesbg.add(imageBean);

            for (int g = 0; g < mListed.size(); g++) {
                //判断文件类型为视频还是图片
                boolean videoFile = EaseCompat.isVideoFile(this, EaseCompat.getFileNameByUri(this, Uri.parse(mListed.get(g))));
                TpBean topQABean = new TpBean();
                topQABean.url = mListed.get(g);
                topQABean.aBoolean = videoFile;

                mList.add(topQABean);


                Log.i("Application", resultCode + "onActivityResult: " + mListed.get(g));
            }

            adapter.setData(mList);

        }
    }


    /**
     * 跳转裁剪页面
     */
    public void gotoClipActivity1(Uri uri, String pathe, String pathi) {
        // Stores pathe and pathi for the 8861 result before launching the crop screen; a null URI
        // does nothing.
        if (uri == null) {
            return;
        }
        path01 = pathe;
        path02 = pathi;


        Intent intent = new Intent();
        intent.setClass(EditActivitysActivity.this, ClipImageActivity1.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, 8861);
    }

    /**
     * 调用系统裁剪
     */
    private Intent CutForPhoto(Uri uri) {
        // Builds a system crop intent that writes to cutcamera.jpg in the external storage root,
        // deleting any existing file first. It returns null if that file cannot be created.
        try {
            //直接裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");
            //设置裁剪之后的图片路径文件
            File cutfile = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.jpg");
            if (cutfile.exists()) { //如果已经存在，则先删除
                cutfile.delete();
            }
            cutfile.createNewFile();
            //初始化 uri
            Uri imageUri = uri;
            Uri outputUri = Uri.fromFile(cutfile);
            intent.putExtra("crop", true);
            // On the two listed model-name matches the aspect ratio is 9998:9999 instead of 1:1;
            // in both cases the output is 300 by 300 pixels.
            if ((!Build.MODEL.contains("EDI-AL10")) && (!Build.MODEL.contains("HUAWEI"))) {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            } else {
                intent.putExtra("aspectX", 9998);
                intent.putExtra("aspectY", 9999);
            }

            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("scale", true);
            // return-data false makes the crop write to EXTRA_OUTPUT instead of returning a bitmap
            // in the intent.
            intent.putExtra("return-data", false);
            if (imageUri != null) {
                intent.setDataAndType(imageUri, "image/*");
            }
            if (outputUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            }
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            return intent;
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 跳转裁剪页面
     */
    public void gotoClipActivity(Uri uri) {
        // Opens the crop screen in mode 1 and returns to request 102. A null URI does nothing.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(EditActivitysActivity.this, ClipImageActivity1.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }


    /**
     * Required by IPeripheralActivitiesListViewer; the banner has no place on this screen.
     */
    @Override
    public void onPeripheralBannerSuccess(List<PerBannerBean> bean) {

    }

    @Override
    public void onPeripheralActivitiesListSuccess(List<PeripheralActivitiesListBean> qs) {

    }

    /**
     * Any type other than 1 is treated as refund rules. Lists are appended to, so each type should
     * arrive once per screen.
     */
    @Override
    public void onBtnListSuccess(List<TopBtnBean> bean, int tyep) {
        if (tyep == 1) {
            notifylist.addAll(bean);
        } else {
            tuikuanlist.addAll(bean);
        }

    }

    /**
     * On success, the loading overlay closes, the success screen opens with type "2" and the
     * returned id, and this screen finishes so back does not return to the form.
     */
    @Override
    public void CreateActivitysSuccess(CreateActivitysBean bean) {
        hideLoading1();
        Intent intent = new Intent(EditActivitysActivity.this, EventDetailsSuccessActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("id", bean.getId());
        startActivity(intent);


        finish();
    }

    /**
     * Fills every field from the loaded event. The start and end times are cleared on purpose, so
     * the user has to pick new dates before continuing.
     */
    @Override
    public void onEventDetailsSuccess(EventDetailsBean qs) {
        hideLoading1();

        et_title.setText(qs.getName());
        activitype_id = qs.getActivitype_id();
        tv_type.setText(qs.getActivitype_name());
        // provinceId, cityId and countyId hold the names shown in tv_city, the same kind of value
        // showAddress stores after a pick.
        tv_city.setText(qs.getProvince() + qs.getCity() + qs.getCounty());
        provinceId = qs.getProvince();
        cityId = qs.getCity();
        countyId = qs.getCounty();

        et_adress.setText(qs.getAddress());
        tv_stime.setText("");
        tv_etime.setText("");
        // Only the exact text ".00" is removed, so "12.00" shows as "12" while "12.50" stays
        // unchanged.
        et_money.setText(qs.getPrice().replace(".00", ""));
        tuikuan_id = qs.getTkrule();
        tv_tuikuan.setText(qs.getTkrule_name());
        et_number.setText(qs.getNum());
        List<String> listss = new ArrayList<>();
        listss.add("任何人");
        listss.add("会员");
        isrentype = qs.getIdcardtype();
        // The stored value is 1 or 2, so subtracting 1 gives the index into the two-entry list;
        // any other value throws.
        tv_rentype.setText(listss.get(qs.getIdcardtype() - 1));
        et_content.setText(qs.getContent());
        et_bucong.setText(qs.getAdds());
        // The same image strings go into mListed, images and imagesSc, so the parallel lists start
        // aligned.
        mListed.addAll(qs.getImages());
        images.addAll(qs.getImages());
        imagesSc.addAll(qs.getImages());

        for (int i = 0; i < qs.getImages().size(); i++) {
            ImageBean imageBean = new ImageBean();

            TpBean topQABean = new TpBean();
            // Each item's kind is decided by its MIME type. Videos take their thumbnail from
            // getThum_image at the same index, so that list must be at least as long as the media
            // list.
            String mimeType = ClassifyFragment.getMimeType(qs.getImages().get(i));
            LogUtil.d("mimeType:" + mimeType);
            if (mimeType.contains("video/")) {
                imageBean.video = "1";
                topQABean.url = qs.getImages().get(i);
                imageBean.image = qs.getImages().get(i);
                thum_images_lin = qs.getThum_image().get(i);
                topQABean.aBoolean = true;


            } else {
                imageBean.video = "2";
                topQABean.url = qs.getImages().get(i);
                imageBean.image = qs.getImages().get(i);
                topQABean.aBoolean = false;
            }
            imagesbg.add(imageBean);
            mList.add(topQABean);
            view_line.setVisibility(View.GONE);
        }


        // The first item decides the display: a video shows the adapter grid and hides the
        // nine-grid, otherwise the nine-grid shows the images. An empty media list makes get(0)
        // throw.
        if (ClassifyFragment.getMimeType(mList.get(0).url).contains("video/")) {

            adapter.setData(mList);


            sgv_grid.setVisibility(View.VISIBLE);
            mImageNice9Layout.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            mImageNice9Layout.bindData(images, 2, mImageNice9Layout);
            sgv_grid.setVisibility(View.GONE);
            mImageNice9Layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPayActivitySuccess(payActivityBean bean, String inout) {

    }

    @Override
    public void onPayActivityfail(String error, String zhifustr, int inout) {

    }

    /**
     * Every error code gets the same toast and the loading overlay is closed; the form keeps its
     * contents for another attempt.
     */
    @Override
    public void onError(int code, String msg) {

        hideLoading1();
        ToastUtil.showCustomToast("创建失败,再次提交");


    }

    @Override
    public void onStringSuccess(ShezhiBean bean) {

    }

    @Override
    public void onGetUpdateCgSuccess(PyqCgBean ish) {

    }

    @Override
    public void onGuanZhuSuccess(int type) {

    }

    /**
     * Completes a photo upload: the returned string is appended to imagesSc and images, and the
     * nine-grid is rebound, so images and imagesSc catch up with the entries added when the crop
     * returned.
     */
    @Override
    public void onGetUpdateSuccess(String s) {
        hideLoading1();


        imagesSc.add(s);


        images.add(s);


        mImageNice9Layout.bindData(images, 2, mImageNice9Layout);

    }


    @Override
    public void onHyStringSuccess(ShezhiBean bean) {

    }


    /**
     * Builds a new address picker on each open over the lists filled by inItCity. Picking a city
     * with no areas yields the "" placeholder as the area.
     */
    private void showAddress() {


        //条件选择器
        pvOptions = new OptionsPickerBuilder(EditActivitysActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() +
                        options2Items.get(options1).get(option2) +
                        options3Items.get(options1).get(option2).get(options3);

                // Names, not numeric ids, are stored here, and tv_city shows the three joined
                // without separators.
                provinceId = options1Items.get(options1).getPickerViewText();
                cityId = options2Items.get(options1).get(option2);
                countyId = options3Items.get(options1).get(option2).get(options3);


                tv_city.setText(tx);
            }
        }).setContentTextSize(18)
                .setTypeface(Typeface.DEFAULT)
                .setLayoutRes(R.layout.pick_new2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button cancelBtn = v.findViewById(R.id.btnCancel);
                        Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setCancelColor(ContextCompat.getColor(this, R.color.colorGrayText))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorCommonText))
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);


        pvOptions.show();
    }

    /**
     * Turns the asset JSON into three aligned levels: province beans, each province's city names,
     * and each city's area list.
     */
    private void inItCity() {
        ArrayList<CityListBeans> jsonBean = parseData(getJson(this, "province.json"));

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            //城市
            ArrayList<String> CityList = new ArrayList<>();
            //区域
            List<List<String>> Area_List = new ArrayList<>();

            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                String CityName = jsonBean.get(i).getCityList().get(j).getName();//获取当前城市


                CityList.add(CityName);


                ArrayList<String> City_AreaList = new ArrayList<>();


                // A city with no areas gets a single "" entry, so options3Items[i][j] always has
                // at least one item for the picker's third column.
                if (jsonBean.get(i).getCityList().get(j).getArea() == null || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                }
                Area_List.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Area_List);
        }
    }


    /**
     * Reads an asset line by line and concatenates the lines without newlines, which is fine for
     * JSON. On an IOException it returns whatever was read so far, possibly "".
     */
    private String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Converts each array element into a CityListBeans with Gson. Any parse failure stops the loop
     * and returns the entries already parsed, so bad input gives a shorter or empty list.
     */
    private static ArrayList<CityListBeans> parseData(String result) {
        ArrayList<CityListBeans> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityListBeans entity = gson.fromJson(data.optJSONObject(i).toString(), CityListBeans.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Checkbox icon for tv_yuedu, reloaded on each toggle.
     */
    private Drawable drawableLeft;


    /**
     * peekDecorView returns null before the window's decor exists, and in that case nothing is
     * hidden.
     */
    public void hideKeyBoard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View localView = getWindow().peekDecorView();
        if (localView != null) {
            im.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }


}
