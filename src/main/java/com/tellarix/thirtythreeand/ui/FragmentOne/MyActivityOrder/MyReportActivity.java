/*
 * Lets the user write a complaint about an activity order, attach images and submit it. When
 * started with a non-zero type, the screen instead shows an existing complaint's text and images,
 * with the submit button hidden. Picked images flow from onActivityResult into three parallel
 * lists that back the grid adapter. The submit click turns the stored file paths into FileBean
 * items for MyActivityOrderListPresenter, which answers through onMyActivityOrderJcSuccess or
 * onError.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.adapter.SendGridAdapter;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.bean.MyOrderDetail;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.presenter.MyActivityOrderListPresenter;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.NoScrollGridView;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class MyReportActivity extends BaseActivity implements IMyActivityOrderViewer {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.gv_img)
    NoScrollGridView gvImg;
    @BindView(R.id.send_gridview)
    GridView gridView;

    private SendGridAdapter adapter;
    /**
     * images holds local file paths for upload, mListed the matching content URI strings, and
     * mList what the grid shows: the URIs plus a trailing "-1" entry that draws the add button.
     * Deletion removes the same index from all three lists, so their entries must stay in step.
     */
    private List<String> images = new ArrayList<>();
    private List<String> mList = new ArrayList<>();
    private List<String> mListed = new ArrayList<>();

    private List<FileBean> fileList = new ArrayList<>();
    private MyOrderDetail item;
    private String id;
    /**
     * 0 means a new complaint for the order in id; any other value means viewing the complaint
     * carried in item.
     */
    private int type;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public void initView() {
        setStatusBar(R.color.black, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            this.id = getIntent().getStringExtra("id");
        } else {
            //查看详情
            this.item = (MyOrderDetail) getIntent().getSerializableExtra("item");
            tvLogin.setVisibility(View.GONE);
            // In viewing mode, mList is filled from the complaint's images while images and
            // mListed stay empty.
            etContent.setText(item.getTousu().getContent());
            mList.addAll(item.getTousu().getImage());

        }
        adapter = new SendGridAdapter(this, 0);
        gridView.setAdapter(adapter);
        // On Android 13 and later, the media, camera and audio permissions are requested. Older
        // versions use the permissions array from the base class.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the "-1" entry reacts to a tap; tapping an image cell does nothing here.
            if ("-1".equals(mList.get(position))) {
                //去选择图片
                permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}
                        : permissions, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Request code 1001 is the value onActivityResult checks for.
                        PhotoUtil.openAlbum(MyReportActivity.this, 1001, 1);
                    }

                    @Override
                    public void onPermissionDenied(List<String> permissions) {
                        //判断是否勾选禁止后不再询问
                        ActivityCompat.shouldShowRequestPermissionRationale(MyReportActivity.this, permissions.get(0));
                    }


                });
            }
        });
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int position) {
                // Removes the same index from all three lists, which works because the add entry
                // is always last. For example, with mList [a, b, -1], deleting position 0 leaves
                // [b], and -1 is then added back to give [b, -1].
                mListed.remove(position);
                images.remove(position);
                mList.remove(position);
                //有添加需要判断是否存在添加按钮
                if (type == 0) {
                    if (!mList.contains("-1"))
                        mList.add("-1");
                }
                adapter.notifyDataSetChanged();
            }
        });
        if (type == 0) {
            mList.add("-1");
        }
        adapter.setData(mList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> pathResult = Matisse.obtainResult(data);
            List<String> paths = Matisse.obtainPathResult(data);
            if (pathResult != null && pathResult.size() > 0) {
                // mList is rebuilt from mListed so the add entry stays last, and new picks follow
                // the earlier ones. With one image kept and two picked, mList becomes those three
                // URIs plus -1. Four images leave out the add button.
                mList.clear();
                for (int i = 0; i < pathResult.size(); i++) {
                    mListed.add((String.valueOf(pathResult.get(i))));
                    // paths is read at the same index as pathResult, so it must be at least as
                    // long.
                    images.add(paths.get(i));
                }
                for (int i = 0; i < mListed.size(); i++) {
                    mList.add(mListed.get(i));
                }
                if (mList.size() < 4) {
                    mList.add("-1");
                }
                adapter.setData(mList);

            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_myactivityorder_tj;
    }


    @OnClick({R.id.tv_left, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_login:
                // fileList is rebuilt on each tap, so a repeated submit does not send files twice.
                fileList.clear();
                for (int i = 0; i < images.size(); i++) {
                    FileBean file = new FileBean();
                    file.setUrls(images.get(i));
                    fileList.add(file);
                }

                // Submission stops with a toast when there is no image or no text. The image check
                // runs first, so an empty form shows only the image message.
                if (fileList.size() == 0) {
                    ToastUtil.showCustomToast("图片上传失败");
                    return;
                }

                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtil.showCustomToast("内容填写失败");
                    return;
                }
                // The loading indicator is cleared by onMyActivityOrderJcSuccess or onError,
                // whichever the presenter calls.
                showLoading();
                MyActivityOrderListPresenter.getInstance().MyActivityOrderTj(id, etContent.getText().toString(), fileList, this);
                break;
        }
    }


    @Override
    public void onMyActivityOrderJcSuccess(String msg) {
        // Closes the screen once the complaint has been submitted.
        hideLoading();
        finish();
    }

    @Override
    public void onRecordListSuccess(List<MyActivityOrderBean> list) {

    }

    @Override
    public void onMyActivityOrderDetailSuccess(MyOrderDetail bean) {

    }

    @Override
    public void onQuXiaoSuccess() {

    }

    @Override
    public void onTuiKuanSuccess() {

    }

    @Override
    public void onError(int code, String msg) {
        hideLoading();
        ToastUtil.showCustomToast(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
