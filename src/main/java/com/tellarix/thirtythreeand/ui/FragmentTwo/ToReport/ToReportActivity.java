/*
 * Screen for filing a report or complaint with a chosen category, one or more images and a written
 * reason. initView asks TwoPrester for the category list, and onGetListSuccess shows it in lv_list
 * through XiaoAdapter. Tapping a row stores typeid, hides the list and reveals ll_two. The image
 * grid is driven by mList, where a "-1" entry is the cell that opens the picker. mListed and
 * images hold the picked Uri strings and file paths at matching indexes. Submitting turns images
 * into FileBean entries, checks them and the text, then calls ToReport with Id placed according to
 * type; success closes the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo.ToReport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.EidtPersonalInformation.bean.FileBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.adapter.SendGridAdapter;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoPrester;
import com.tellarix.thirtythreeand.utils.PhotoUtil;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.tellarix.thirtythreeand.widget.ConfirmPopup;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class ToReportActivity extends BaseActivity implements IToReportViewer {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jb)
    TextView tv_jb;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.send_gridview)
    GridView gridView;

    /**
     * Grid adapter fed with mList; notified after in-place changes and given the list again
     * through setData.
     */
    private SendGridAdapter adapter;
    /**
     * File paths from Matisse.obtainPathResult; these are what get uploaded as FileBean urls.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Contents of the grid: the picked Uri strings followed by a trailing "-1" add cell whenever
     * one is allowed. It starts as just ["-1"].
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Uri strings of the picked images, kept at the same indexes as images so one position removes
     * the matching pair.
     */
    private List<String> mListed = new ArrayList<>();
    /**
     * Read from the "type" extra, and 0 when absent. It picks the wording, the ToReport argument
     * layout and the success toast.
     */
    int type = 0;
    String typeid;
    private String Id;
    private String uid;
    private List<FileBean> fileList = new ArrayList<>();

    /**
     * Sets only the "Id" extra, so screens opened this way run with type 0. A null Id is stored as
     * the text "null" because of the string concatenation.
     */
    public static void startGoto(Context context, String Id) {
        Intent intent = new Intent(context, ToReportActivity.class);
        intent.putExtra("Id", "" + Id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_toreport;
    }

    @Override
    public void initView() {
        setStatusBar(R.color.white, true);
        uid = CmApplication.getInstance().getUid();
        Id = getIntent().getStringExtra("Id");
        // Type 20 switches the heading to the complaint wording, and onGetToReportSuccess checks
        // the same value.
        type = getIntent().getIntExtra("type", 0);
        if (type == 20) {
            tv_jb.setText("投诉");
        }
        // Loading stays up until onGetListSuccess or onError hides it.
        showLoading();
        TwoPrester.getInstance().ToReportList(this);
        adapter = new SendGridAdapter(this, 0);
        gridView.setAdapter(adapter);

        // Only the "-1" add cell reacts to a tap; cells showing picked images do nothing here.
        gridView.setOnItemClickListener((parent, view, position, id) -> {

            if ("-1".equals(mList.get(position))) {
                // The "tupian" flag is empty only before the first tap. That first time, an
                // explanation dialog appears beside the permission request; later taps go straight
                // to the request.
                if (TextUtils.isEmpty(SpUtils.getString("tupian", ""))) {
                    SpUtils.putString("tupian", "1");
                    LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View viewss = factory.inflate(R.layout.dialog_hint_qx, null);
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(viewss);//显示的布局
                    TextView message = (TextView) viewss.findViewById(R.id.message);
                    TextView title = (TextView) viewss.findViewById(R.id.title);
                    title.setText("存储空间/照片权限说明");
                    message.setText("用于上传拍照场景中读取和写入相册和文件内容");
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.CENTER);
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(0));

                    dialog.show();
                    // On API 33 and above this requests READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and
                    // CAMERA. Older versions use the inherited permissions3 set.
                    permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? new String[]{"android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA"}
                            : permissions3, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The explanation dialog is dismissed only on this grant path.
                            dialog.dismiss();
                            // Request code 1001 is the one onActivityResult checks for to read the
                            // picked images.
                            PhotoUtil.openAlbum(ToReportActivity.this, 1001, 1);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            // On denial, a popup anchored to tvLeft lets the user confirm and open
                            // this app's system settings page to grant the permissions by hand.
                            ConfirmPopup popup = new ConfirmPopup(ToReportActivity.this, 28, "");
                            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                }
                            });
                            popup.show(tvLeft);
                        }
                    });

                } else {
                    permissions("多个权限", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? new String[]{"android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA"}
                            : permissions3, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            PhotoUtil.openAlbum(ToReportActivity.this, 1001, 1);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            ConfirmPopup popup = new ConfirmPopup(ToReportActivity.this, 28, "");
                            popup.setOnComfirmListener(new ConfirmPopup.OnPopupListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                }
                            });
                            popup.show(tvLeft);
                        }
                    });
                }
            }
        });
        // The position indexes mList, and the same index is removed from mListed and images. This
        // relies on picked images filling the first positions in the same order, with "-1" only at
        // the end. Example: four images and no add cell; deleting index 1 leaves three, and "-1"
        // is appended again.
        adapter.setOnDeleteListener(new OnAdapterListener() {
            @Override
            public void onCallback(int position) {
                mListed.remove(position);
                images.remove(position);

                mList.remove(position);
                if (!mList.contains("-1"))
                    mList.add("-1");

                adapter.notifyDataSetChanged();
            }
        });

        // The grid starts with only the add cell.
        mList.add("-1");
        adapter.setData(mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the navigation bar is white whenever the screen comes back.
        Window window = getWindow();
        window.setNavigationBarColor(Color.WHITE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended to mListed and images, and mList is rebuilt from mListed. The add
        // cell is appended only when fewer than four entries result. Example: one existing plus
        // one new gives two images plus "-1"; two plus two gives four and no add cell. The path
        // list is read at the same index as the Uri list.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            List<String> mSelectedi = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                mList.clear();
                for (int i = 0; i < mSelected.size(); i++) {
                    mListed.add(mSelected.get(i) + "");
                    images.add(mSelectedi.get(i));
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

    @OnClick({R.id.tv_left, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_login:
                // Rebuilt from images on each tap, so repeated submits do not pile up duplicate
                // files.
                fileList.clear();
                for (int i = 0; i < images.size(); i++) {
                    FileBean fileBean = new FileBean();
                    fileBean.setUrls(images.get(i));
                    fileList.add(fileBean);
                }
                // At least one image is required, and it is checked before the text, so with both
                // missing only the image message shows.
                if (fileList.size() == 0) {
                    ToastUtil.showCustomToast("请上传举报图片");
                    return;
                }
                String contentstr = et_content.getText().toString();
                if (TextUtils.isEmpty(contentstr)) {
                    ToastUtil.showCustomToast("请填写举报原因");
                    return;
                }
                showLoading();
                // Id goes in a different argument slot per type: second for 0, sixth for 1, both
                // second and sixth for 20, and seventh for any other value. Unused slots get "".
                // typeid stays null until a category row has been tapped.
                if (type == 0) {
                    TwoPrester.getInstance().ToReport(uid, Id, typeid, fileList, contentstr, "", "", type, this);
                } else if (type == 1) {
                    TwoPrester.getInstance().ToReport(uid, "", typeid, fileList, contentstr, Id, "", type, this);
                } else if (type == 20) {
                    TwoPrester.getInstance().ToReport(uid, Id, typeid, fileList, contentstr, Id, "", type, this);
                } else {
                    TwoPrester.getInstance().ToReport(uid, "", typeid, fileList, contentstr, "", Id, type, this);
                }
                break;
        }
    }

    @Override
    public void onGetToReportSuccess() {
        // The screen closes before the toast; the toast text is chosen by whether type is 20.
        hideLoading();
        finish();
        if (type == 20) {
            ToastUtil.showCustomToast("投诉成功！");
        } else {
            ToastUtil.showCustomToast("举报成功！");
        }
    }

    @Override
    public void onGetListSuccess(ArrayList<ToReportBean> list) {
        // A null list leaves lv_list without an adapter. The adapter is built with type 0, so
        // tapping a row stores the item's id, not its name, in typeid.
        hideLoading();
        if (list != null) {
            XiaoAdapter adapter = new XiaoAdapter(list, 0);
            lv_list.setAdapter(adapter);
        }
    }

    @Override
    public void onError(int code, String message) {
        hideLoading();
        ToastUtil.showCustomToast(message);
    }

    /**
     * Row view holder stored in each row's tag so recycled rows skip the findViewById lookups.
     */
    public class CommentHolder {
        RelativeLayout rl_allitem;
        TextView tv_title;
    }

    /**
     * Its own type field hides the activity's type: 1 makes a row tap store the item name as
     * typeid, anything else stores the item id. It writes straight into the activity's typeid and
     * views.
     */
    public class XiaoAdapter extends BaseAdapter {
        int type = 0;
        ArrayList<ToReportBean> notifylist;

        public XiaoAdapter(ArrayList<ToReportBean> data, int type) {
            notifylist = data;
            this.type = type;
        }

        @Override
        public int getCount() {
            if (notifylist != null) {
                return notifylist.size();
            }
            return notifylist.size();
        }

        @Override
        public Object getItem(int i) {
            return notifylist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentHolder holder = null;
            // A row layout is inflated only when there is no view to recycle; otherwise the holder
            // comes back from the tag.
            if (convertView == null) {
                holder = new CommentHolder();
                convertView =
                        LayoutInflater.from(ToReportActivity.this).inflate(R.layout.item_list_report, parent, false);
                convertView.setTag(holder);
                holder.rl_allitem = convertView.findViewById(R.id.rl_allitem);
                holder.tv_title = convertView.findViewById(R.id.tv_title);
            } else {
                holder = (CommentHolder) convertView.getTag();
            }
            ToReportBean item = notifylist.get(position);
            holder.tv_title.setText(item.getName());

            // A fresh listener is set on every bind so a recycled row acts on the item it now
            // shows, not the one it showed before.
            holder.rl_allitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        typeid = item.getName();
                    } else {
                        typeid = item.getId();
                    }
                    tv_name.setText(item.getName());
                    // Picking a category swaps the list for the form: ll_two becomes visible and
                    // lv_list is gone.
                    ll_two.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                }
            });

            return convertView;
        }
    }
}
