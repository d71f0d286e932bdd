/*
 * Concrete picture grid that picks images through UploadPictureUtils and places each result at the
 * front of the grid. Tapping the add sign requests the activity's permissions, then calls
 * getfromePhoto with 10 when type is 1 and with 1 otherwise. The host activity must forward
 * onActivityResult here, so the picker result reaches UploadPictureUtils. UploadPictureUtils
 * reports back through onInmageUrl, which inserts the item, keeps the grid within maxCount and
 * posts an ImgeInfoEvent on EventBus.
 */
package com.tellarix.thirtythreeand.utils.UpLoadImage;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * - 1.增加、删除图片的显示
 * - 2.点击图片加号，调起系统的相机或者相册，获取图片路径
 * - 3.上传图片
 * - 4.保存KEY
 */
public class ReplyImageAdapter extends PictureGridViewAdapter implements UploadPictureUtils.OnInmageCallBack {
    private BaseActivity activity;
    private UploadPictureUtils mUploadPictureUtils;
    /**
     * Stays 0 for the first two constructors, which also build UploadPictureUtils without a type
     * argument.
     */
    private int type;

    public ReplyImageAdapter(BaseActivity activity, int maxCount) {
        super(activity);
        this.activity = activity;
        this.setMaxCount(maxCount);
        // All three constructors pass the same request code and upload path.
        mUploadPictureUtils = new UploadPictureUtils(activity, this, 10086, "/api/Account/upload_base64");

    }

    public ReplyImageAdapter(BaseActivity activity, int drawable_id, int layout_id, int maxCount) {
        super(activity);
        this.activity = activity;
        // Must be set before any placeholder is created, because createImageSign copies
        // drawable_id at that moment.
        this.drawable_id = drawable_id;
        this.layout_id = layout_id;
        this.setMaxCount(maxCount);
        mUploadPictureUtils = new UploadPictureUtils(activity, this, 10086, "/api/Account/upload_base64");
    }

    public ReplyImageAdapter(BaseActivity activity, int drawable_id, int layout_id, int maxCount, int type) {
        super(activity);
        this.activity = activity;
        this.drawable_id = drawable_id;
        this.layout_id = layout_id;
        this.type = type;
        this.setMaxCount(maxCount);
        mUploadPictureUtils = new UploadPictureUtils(activity, this, 10086, "/api/Account/upload_base64", type);
    }

    @Override
    public void addImage() {
        // The permission list comes from the activity. Picking starts only after every permission
        // in it is granted.
        activity.permissions("多个权限", activity.permissions, new BaseActivity.PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                PerminssionNext();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermission) {
                // Only the first denied permission is checked. When Android says no rationale
                // should be shown, the activity's own permission prompt is shown instead.
                boolean camera_permission = ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission.get(0));
                if (!camera_permission) {
                    activity.showPermission();
                }
            }
        });


    }

    private void PerminssionNext() {
        if (type == 1) {
            mUploadPictureUtils.getfromePhoto(10);
        } else {
            mUploadPictureUtils.getfromePhoto(1);
        }
    }

    @Override
    protected void handleExistImage() {

    }

    @Override
    protected void delectImage(ImageInfo item, int position) {
        delectImageUrl(true, item.getId(), position);
    }


    /**
     * 2.加载ImageInfo，并显示
     */
    @Override
    public void onInmageUrl(ImageInfo imageInfo, int flag) {
        // The returned content is stored as both key and content, so getImageContents reports
        // these values.
        String ImageKeys = imageInfo.getContent();

        ImageInfo item = new ImageInfo();
        item.setId(imageInfo.getId());
        item.setType(3);
        item.setKey(ImageKeys);
        item.setUrl(imageInfo.getUrl());
        item.setContent(ImageKeys);
        item.setPath("");
        LogUtil.d(maxCount + "===onInmageUrl===" + getData().size());
        if (this.getData() == null) {
            addToFirst(item);
        } else {
            LogUtil.d(maxCount + "===onInmageUrl===" + getData().size());
            // Size counts the placeholder too. Example: with maxCount 3 and [p1, p2, placeholder],
            // the last entry (the placeholder) is removed before addToFirst adds the new item, so
            // the size stays at 3.
            if (this.getData().size() < maxCount)
                addToFirst(item);
            else {
                removeData(getData().size() - 1);
                addToFirst(item);
            }
        }


        // Posts the single key as an event of type 1 for subscribers elsewhere in the app.
        ArrayList<String> url = new ArrayList<>();
        url.add(ImageKeys);
        ImgeInfoEvent infoEvent = new ImgeInfoEvent(url);
        infoEvent.setType(1);
        EventBus.getDefault().post(infoEvent);

    }


    /**
     * 从网格中删除图片
     *
     * @param code 要删除的图片位置
     */
    private void delectImageUrl(boolean deleteAll, String key, int code) {
        // Removes the cell at the given adapter position.
        int position = code;
        removeData(position);
    }

    /**
     * 功能---->处理用户打开系统应用后 返回图片的路径
     *
     * @param requestCode--请求码
     * @param resultCode--返回码
     * @param data--包含图片路径的意图
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result; UploadPictureUtils checks the request code itself.
        if (mUploadPictureUtils != null) {
            mUploadPictureUtils.onActivityResult(requestCode, resultCode, data);
        }
    }
}
