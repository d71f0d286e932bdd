/*
 * Binds a list of activity records into RecyclerView rows and routes taps and long presses back
 * out. setData replaces the list and the tyId mode and redraws every row. Until it is called,
 * getItemCount reports 0. For each row, onBindViewHolder picks the photo or video area from the
 * media type and sets the badges, the price and a status label. A tap opens
 * ManagementDetailsActivity for that row, and a long press may hand the row back to the hosting
 * activity's setdata.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.ClassifyFragment;
import com.tellarix.thirtythreeand.ui.FragmentOne.ActivityManagement.ManagementDetails.ManagementDetailsActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;

import java.util.List;

public class ActivityManagementListAdapter extends RecyclerView.Adapter<ActivityManagementListAdapter.SystemNotifyHolder> {

    private ActivityManagementListActivity mContext;
    private List<ActivityManagementListBean> mList;
    /**
     * Decides what a long press does. With 1, only rows whose is_shenhe is "2" are passed on. With
     * 2, every row is passed on. With any other value, nothing happens.
     */
    private int tyId;

    public ActivityManagementListAdapter(ActivityManagementListActivity context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself rather than a copy. Later changes the caller makes to
     * that list show up only after another notify call.
     */
    public void setData(List<ActivityManagementListBean> resultBeans, int tyId) {
        mList = resultBeans;
        this.tyId = tyId;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_activity_management_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        // This bean and position are captured by the listeners below, so they act on the data that
        // was bound at this moment.
        ActivityManagementListBean bean = mList.get(position);

        // A type containing "video/" shows rel2 with the thumbnail in iv_image3. Any other type
        // shows rel1 with iv_image. Both branches set both containers because recycled holders
        // keep their old visibility.
        String mimeType = ClassifyFragment.getMimeType(bean.getImages());
        LogUtil.d("mimeType:"+mimeType);
        if (mimeType.contains("video/")) {
            GlideUtils.setImages(bean.getImg(), holder.iv_image3);
            holder.rel1.setVisibility(View.GONE);
            holder.rel2.setVisibility(View.VISIBLE);

        } else {
            holder.rel1.setVisibility(View.VISIBLE);
            holder.rel2.setVisibility(View.GONE);

            GlideUtils.setImages(bean.getImg(), holder.iv_image);
        }

        holder.tv_title.setText(bean.getName());
        // Two leading spaces put a gap between the avatar and the nickname.
        holder.tv_name.setText("  "+bean.getNickname());
        GlideUtils.setImageCircle(bean.getAvatar(), holder.iv);
        // Each flag is compared as a string and must be non-null. Only exactly "1" shows the
        // badge.
        if (bean.getIs_vip().equals("1")) {
            holder.tv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vip.setVisibility(View.GONE);
        }
        if (bean.getIs_rz().equals("1")) {
            holder.tv_shiming.setVisibility(View.VISIBLE);
        } else {
            holder.tv_shiming.setVisibility(View.GONE);
        }
        if (bean.getIs_qyyh_switch().equals("1")) {
            holder.tv_qe.setVisibility(View.VISIBLE);
        } else {
            holder.tv_qe.setVisibility(View.GONE);
        }


        // The free marker is shown as it is. Any other price gets the yuan sign, so "50" is shown
        // as "￥50".
        if (!bean.getPrice().equals("免费")){
            holder.tv_money.setText("￥"+bean.getPrice());
        }else {
            holder.tv_money.setText(bean.getPrice());
        }
//        这里在审核通过的活动（is_shenhe=1）里面继续判断
//        如果这些活动的status=0，说明已结束
//        如果这些活动的status=1，说明是报名中
//        先考虑这些活动的is_jiesan是否为1
//        is_jiesan=1   显示  已解散
//        is_jiesan=0   再考虑其他情况
//        1、is_shenhe=0  显示  审核中
//        2、is_shenhe=2  显示  审核失败
//        3、is_shenhe=1  再考虑其他情况
//        ①status=1 是  报名中
//        ①status=0 是 已结束
        if (bean.getIs_jiesan().equals("1")) {
            // The dissolved check comes first, so it overrides both the review state and status.
            // Closed, pending and ended states use grey text. Failed and open states use the
            // darker colour.
            holder.tv_type.setText("已解散");
            holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color999999));
        } else if (bean.getIs_shenhe().equals("0")) {
            holder.tv_type.setText("审核中");
            holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color999999));
        } else if (bean.getIs_shenhe().equals("2")) {
            holder.tv_type.setText("审核失败");
            holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (bean.getIs_shenhe().equals("1")) {
            // Inside approved rows, only status "0" counts as ended. Any other status value shows
            // the open label.
            if (bean.getStatus().equals("0")) {
                holder.tv_type.setText("已结束");
                holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color999999));
            } else {
                holder.tv_type.setText("报名中");
                holder.tv_type.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        }








        // The "Id" extra is the key ManagementDetailsActivity reads in initView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ManagementDetailsActivity.class)
                        .putExtra("Id", bean.getId())
                );
            }
        });
        // Returning true consumes the long press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (tyId==1){
                    if (bean.getIs_shenhe().equals("2")) {
                        // Passes the row position, the activity id and the mode back to the host
                        // activity.
                        mContext.setdata(position, bean.getId(),tyId);
                    }
                }else if (tyId==2){
                    mContext.setdata(position, bean.getId(),tyId);
                }

                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        // Null before the first setData, so the list starts out empty rather than failing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * An inner class so that it can reach the adapter's mContext for the screen size.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {

        ImageView iv_image3, iv_image2, iv_image1, iv_image;
        TextView tv_money, tv_title, tv_type,tv_name;
        ImageView iv,tv_shiming;
        TextView tv_qe,tv_vip;
        LinearLayout rel1, rel2;

        public SystemNotifyHolder(View itemView) {
            super(itemView);
            iv_image3 = itemView.findViewById(R.id.iv_image3);
            iv_image2 = itemView.findViewById(R.id.iv_image2);
            iv_image1 = itemView.findViewById(R.id.iv_image1);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            rel1 = itemView.findViewById(R.id.rel1);
            rel2 = itemView.findViewById(R.id.rel2);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv = itemView.findViewById(R.id.iv);
            tv_shiming = itemView.findViewById(R.id.tv_shiming);
            tv_qe = itemView.findViewById(R.id.tv_qe);
            tv_vip = itemView.findViewById(R.id.tv_vip);

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            wm.getDefaultDisplay().getHeight();

            // The cast requires rel1's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rel1.getLayoutParams();
            lp.width = width;
            // Scales the photo area to the full screen width at a 1170:876 ratio. Multiplying
            // before dividing keeps precision, so a width of 1080 gives 808 after integer
            // division.
            lp.height = width * 876 / 1170;
            rel1.setLayoutParams(lp);

            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rel2.getLayoutParams();
            lp1.width = width;
            // The video area uses 16:9, so a width of 1080 gives 607.
            lp1.height = width * 9 / 16;
            rel2.setLayoutParams(lp1);


        }
    }
}
