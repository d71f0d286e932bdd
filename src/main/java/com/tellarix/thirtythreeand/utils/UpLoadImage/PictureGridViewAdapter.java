/*
 * Backs a grid of image cells where each ImageInfo is either an add-sign placeholder (type 0) or a
 * picture (type 3). convert binds each cell from the item's type and the current mode. In edit
 * mode, tapping the placeholder calls the subclass's addImage, and tapping a picture opens
 * PicScanActivity or its delete icon calls delectImage; in view mode, picture taps are cleared.
 * Subclasses supply addImage, handleExistImage and delectImage. getImageKeys, getImageUrls and
 * getImageContents join every non-placeholder item with commas, while layout, placeholder
 * drawable, mode and click gate are plain fields read when cells are bound or tapped.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.utils.PicScan.PicScanActivity;
import com.nx.commonlibrary.BaseAdapter.CommonAdapter;
import com.nx.commonlibrary.BaseAdapter.ViewHolder;
import com.nx.commonlibrary.Utils.ABAppUtil;
import com.nx.commonlibrary.Utils.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格适配器：
 * - 1.增加、删除图片的显示
 * - 2.点击加号添加图片
 * - 3.返回图片KEY、URL、内容
 */
public   abstract class PictureGridViewAdapter extends CommonAdapter<ImageInfo> {
    // 图片网格视图适配器的模式定义
    /* 浏览模式*/
    public static final int VIEW_MODE = 0;
    /* 编辑模式 */
    public static final int Edit_MODE = 1;
    /**
     * Used to load drawables and build the PicScanActivity intent. The placeholder click casts it
     * to Activity, so edit-mode grids need an Activity context.
     */
    private Context context;
    // 是否响应图片点击
    private boolean mResponseClick = true;
    // 最多显示数目
    public int maxCount = 9;
    /**
     * Defaults to edit mode, so a new grid wires the add sign, preview and delete actions until
     * setModel(VIEW_MODE) is called.
     */
    private int currentModel = Edit_MODE;
    /**
     * Read on every getViewHolder call. The layout must contain iv_imageContent, iv_delectimg,
     * tv_picnum and ll_img_item, because convert looks each one up.
     */
    public int layout_id = R.layout.item_gv_image_feedback;
    /**
     * Copied into each placeholder by createImageSign, so changing it later does not restyle
     * placeholders already in the list.
     */
    public int drawable_id = R.drawable.img_sh;

    public PictureGridViewAdapter(Context context, List<ImageInfo> list) {
        // The base gets layout id 0; the real layout comes from layout_id through the
        // getViewHolder override.
        super(context, list, 0);
        this.context = context;
    }

    public int getDrawable_id() {
        return drawable_id;
    }

    public void setDrawable_id(int drawable_id) {
        this.drawable_id = drawable_id;
    }

    public int getLayout_id() {
        return layout_id;
    }

    public void setLayout_id(int layout_id) {
        this.layout_id = layout_id;
    }

    @Override
    public ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent,
                layout_id, position);
    }

    public PictureGridViewAdapter(Context context) {
        this(context, null);
        this.context = context;

    }

    @Override
    public void convert(final int position, ViewHolder helper, final ImageInfo item) {
        // 图片
        final ImageView showImageView = (ImageView) helper.getView(R.id.iv_imageContent);
        // 删除
        ImageView deleteImageView = (ImageView) helper.getView(R.id.iv_delectimg);
        // 加号显示
        TextView tv_picnum = (TextView) helper.getView(R.id.tv_picnum);
        LinearLayout ll_img_item = (LinearLayout) helper.getView(R.id.ll_img_item);

        // Type 0 is the add-sign placeholder created by createImageSign.
        if (item.getType() == 0) {
            if (currentModel == VIEW_MODE) {
                showImageView.setOnClickListener(null);
            } else {
                ll_img_item.setVisibility(View.VISIBLE);

                // The picture view is hidden and the text view carries the placeholder drawable as
                // its background, so the cell shows only the add sign.
                showImageView.setVisibility(View.INVISIBLE);
                tv_picnum.setVisibility(View.VISIBLE);
                tv_picnum.setBackground(context.getResources().getDrawable(item.getResource()));
                tv_picnum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭键盘，如果开着的情况下
                        ABAppUtil.hideSoftInput((Activity) context);
                        addImage();
                    }
                });
            }
        } else if (item.getType() == 3) {
            ll_img_item.setVisibility(View.VISIBLE);

            showImageView.setVisibility(View.VISIBLE);

            tv_picnum.setVisibility(View.INVISIBLE);
            LogUtil.d("图片===" + item.getUrl());
            GlideUtils.setImages(item.getUrl(), showImageView);

            if (currentModel == VIEW_MODE) {
                showImageView.setOnClickListener(null);
                deleteImageView.setOnClickListener(null);
            } else {
                showImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // setResponseClick(false) turns off previews while the delete icon keeps
                        // working.
                        if (canResponseClick()) {
                            // position is the adapter position across all items, not an index into
                            // the URL list that toAlist builds.
                            toPictureDetail(position, item.getFlag());
                        }


                    }
                });
                deleteImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The subclass decides how the list changes; this adapter does not refresh
                        // itself here.
                        delectImage(item, position);


                    }
                });
            }

        }


    }

    /**
     * 设置网格显示模式
     *
     * @param model 0:表示读 展示图片 1：编辑 添加图片
     */
    public void setModel(int model) {
        // No notifyDataSetChanged here; the new mode applies when cells are next bound.
        currentModel = model;
    }

    /**
     * 设置图片网格最多显示数目
     */
    public void setMaxCount(int maxCount) {
        // Not enforced in this class; subclasses read maxCount when adding pictures.
        this.maxCount = maxCount;
    }

    /**
     * 在子线程 中加载URL的网络 图片
     */
    public static Bitmap getHttpBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            // 创建url对象
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Reached when the URL constructor threw and the exception was only printed.
        if (myFileUrl == null) {
            return bitmap;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            // url.openConnection()创建了一个地址链接
            conn = (HttpURLConnection) myFileUrl.openConnection();
            // 不限制连接超时
            conn.setConnectTimeout(0);
            // 设置允许输入
            conn.setDoInput(true);
            // 开始连接
            conn.connect();
            // 获取到这个图片的输入流
            is = conn.getInputStream();
            // 利用BitmapFactory工具类，把这个输入流转化为这个Bitmap类型。即图片信息
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before the connection is dropped; both are null-checked because
            // either step may have failed first.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;

    }

    /**
     * 返回图片KEY
     */
    public String getImageKeys() {
        // Placeholders are skipped. Example: [picture id a, picture id b, placeholder] gives
        // "a,b"; a grid holding only placeholders gives "".
        if (this.getCount() < 1) {
            return "";
        } else {
            String keys = "";

            for (ImageInfo pictureId : getData()) {
                if (pictureId.getType() != 0) {
                    if (StringUtil.isEmpty(keys)) {
                        keys = "" + pictureId.getId();
                    } else {
                        keys = keys + "," + pictureId.getId();
                    }
                }
            }
            return keys;
        }
    }

    /**
     * 返回图片
     */
    public String getImageUrls() {
        // Same joining as getImageKeys, but over each picture's URL.
        if (this.getCount() < 1) {
            return "";
        } else {
            String keys = "";

            for (ImageInfo pictureId : getData()) {
                if (pictureId.getType() != 0) {
                    if (StringUtil.isEmpty(keys)) {
                        keys = "" + pictureId.getUrl();
                    } else {
                        keys = keys + "," + pictureId.getUrl();
                    }
                }
            }
            return keys;
        }
    }

    /**
     * Joins each picture's content field with commas. ReplyImageAdapter stores the upload result's
     * content there.
     */
    public String getImageContents() {
        if (this.getCount() < 1) {
            return "";
        } else {
            String keys = "";

            for (ImageInfo pictureId : getData()) {
                if (pictureId.getType() != 0) {
                    if (StringUtil.isEmpty(keys)) {
                        keys = "" + pictureId.getContent();
                    } else {
                        keys = keys + "," + pictureId.getContent();
                    }
                }
            }
            return keys;
        }
    }

    /**
     * 1.在网格视图添加加号
     */
    public void addImageSign() {
        // Appends the placeholder at the end through the base addData.
        addData(createImageSign());
    }

    public void addImageSign(int index) {
        // Inserts straight into the backing list without notifying, so the caller must refresh the
        // grid.
        getData().add(index, createImageSign());

    }

    /**
     * The id "1" is never reported by the key getters, because they skip type 0.
     */
    private ImageInfo createImageSign() {
        ImageInfo item = new ImageInfo();
        item.setType(0);
        item.setResource(drawable_id);
        item.setId("1");
        return item;

    }

    /**
     * 2.添加图片的KEY数组，并在网格上 显示
     */
    public void addImageArray(String[] ImageKeyArray) {
        // Each key becomes a type 3 item with only its id set.
        addData(convertArrayToList(ImageKeyArray));
    }

    private List<ImageInfo> convertArrayToList(String[] ImageKeyArray) {
        // Null or empty input yields null rather than an empty list.
        if (ImageKeyArray == null || ImageKeyArray.length == 0) {
            return null;
        }

        List<ImageInfo> temps = new ArrayList<>();
        for (String picKey : ImageKeyArray) {
            ImageInfo item = new ImageInfo();
            item.setType(3);
            item.setId(picKey);
            temps.add(item);
        }

        return temps;
    }

    /**
     * Collects the URL of each type 3 item in list order for the preview screen. Any other type
     * only bumps NoNum. An empty or null list gives null.
     */
    public List<String> toAlist(List<ImageInfo> keyList) {

        if (keyList == null || keyList.size() == 0) {
            return null;
        }
        List<String> aList = new ArrayList<>();
        for (int i = 0; i < keyList.size(); i++) {
            // A string comparison that is equivalent to getType() == 3.
            if ("3".equals("" + keyList.get(i).getType())) {
                aList.add(keyList.get(i).getUrl());
            } else {
                NoNum++;
            }
        }
        return aList;
    }


    /**
     * 1：添加图片
     */
    protected abstract void addImage();

    /**
     * 1: 处理原有图片
     */
    protected abstract void handleExistImage();


    /**
     * 4.删除一张图片
     *
     * @param item     要删除的图片
     * @param position 图片所在位置
     */
    protected abstract void delectImage(ImageInfo item, int position);

    // 非图片项计数
    private int NoNum = 0;

    /**
     * 1.跳转到图片详情界面
     */
    private void toPictureDetail(int position, int flag) {
        // Builds the preview intent from the full data list, the tapped position and the item's
        // flag.
        Intent mIntent = new Intent(context, PicScanActivity.class);

        // 可以显示图片的URL
        List<String> aList = toAlist(datas);
        // The cast works because toAlist builds an ArrayList; a null result passes through as a
        // null extra.
        mIntent.putStringArrayListExtra("img_urls", (ArrayList<String>) aList);
        mIntent.putExtra("position", position);
        mIntent.putExtra("type", flag);
        // Only an Activity context starts the preview, and only then is NoNum reset.
        if (context instanceof Activity) {
            ActivityAnimationUtils.startNewActivity(((Activity) context),
                    mIntent);
            NoNum = 0;
        }
    }

    /**
     * Protected so subclasses can add their own conditions before a preview opens.
     */
    protected boolean canResponseClick() {
        return mResponseClick;
    }

    public void setResponseClick(boolean responseClick) {
        mResponseClick = responseClick;
    }

    /**
     * 把传入的数据，追加到 前面
     */
    public void addDataWithPosition(List<ImageInfo> datas) {
        // Prepends the items and refreshes the grid at once, unlike addImageSign(int).
        getData().addAll(0, datas);
        notifyDataSetChanged();
    }


}
