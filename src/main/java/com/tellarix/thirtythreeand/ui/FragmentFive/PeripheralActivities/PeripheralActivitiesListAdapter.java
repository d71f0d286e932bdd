/*
 * Shows the peripheral activity list inside PeripheralActivitiesListActivity, one row for each
 * PeripheralActivitiesListBean. setData passes in the list and forces a full rebind.
 * onBindViewHolder chooses a video or image layout from the MIME type of the bean's images value,
 * fills in the title, start time, nickname, avatar, badges and price, and makes the row open
 * EventDetailsActivity when tapped. Each holder sizes its image and video areas to the screen
 * width once, when the holder is created.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.PeripheralActivities;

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
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;

import java.util.List;

public class PeripheralActivitiesListAdapter extends RecyclerView.Adapter<PeripheralActivitiesListAdapter.SystemNotifyHolder> {
    private PeripheralActivitiesListActivity mContext;
    private List<PeripheralActivitiesListBean> mList;
    
    public PeripheralActivitiesListAdapter(PeripheralActivitiesListActivity mContext){
        this.mContext = mContext;
    }
    
    /**
     * Keeps the caller's list object itself, so later changes to that list appear on the next
     * rebind; notifyDataSetChanged redraws every row.
     */
    public void setData(List<PeripheralActivitiesListBean> mOrderList){
        this.mList = mOrderList;
        notifyDataSetChanged();
    }
    
    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_peripheralactivities_list,viewGroup,false));
    }
    
    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        // Holders are recycled, so each branch below sets every visibility it touches; otherwise a
        // row could keep the video layout of an earlier bean.
        PeripheralActivitiesListBean bean = mList.get(position);

        String mimeType = ClassifyFragment.getMimeType(bean.getImages());
        LogUtil.d("mimeType:" + mimeType);
        // Video rows show the iv_tv marker and the 16:9 rel2 area, with the cover from getImg in
        // iv_image3; all other rows use the rel1 area and iv_image.
        if (mimeType.contains("video/")){
            holder.iv_tv.setVisibility(View.VISIBLE);
            GlideUtils.setImages(bean.getImg(), holder.iv_image3);
            holder.rel1.setVisibility(View.GONE);
            holder.rel2.setVisibility(View.VISIBLE);
        } else {
            holder.rel1.setVisibility(View.VISIBLE);
            holder.rel2.setVisibility(View.GONE);
            holder.iv_tv.setVisibility(View.GONE);
            GlideUtils.setImages(bean.getImg(), holder.iv_image);
        }

        holder.tv_title.setText(bean.getName());
        holder.tv_type.setText("  "+bean.getStarttime());
        holder.tv_name.setText("  "+bean.getNickname());
        GlideUtils.setImageCircle(bean.getAvatar(),holder.iv);

        // Each badge is shown only when its flag is exactly the string "1"; any other value hides
        // it.
        if (bean.getIs_vip().equals("1")){
            holder.tv_vip.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vip.setVisibility(View.GONE);
        }
        if (bean.getIs_rz().equals("1")){
            holder.tv_shiming.setVisibility(View.VISIBLE);
        } else {
            holder.tv_shiming.setVisibility(View.GONE);
        }
        if (bean.getIs_qyyh_switch().equals("1")){
            holder.tv_qe.setVisibility(View.VISIBLE);
        } else {
            holder.tv_qe.setVisibility(View.GONE);
        }
        
        // A price of exactly "0" shows the free label; any other value follows a currency sign, so
        // "25" becomes "￥ 25".
        if (bean.getPrice().equals("0")){
            holder.tv_money.setText("免费");
        } else {
            holder.tv_money.setText("￥ "+bean.getPrice());
        }

        // The listener captures this bean, so a recycled holder opens the details of its current
        // row; the bean id is passed under the extra key "Activitype_id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EventDetailsActivity.class);
                intent.putExtra("Activitype_id",bean.getId());
                mContext.startActivity(intent);
            }
        });
        
    }
    
    @Override
    public int getItemCount() {
        // Before the first setData the list is null, so no rows are shown.
        if(mList != null){
            return mList.size();
        }else{
            return 0;
        }
    }
    
    public class SystemNotifyHolder extends RecyclerView.ViewHolder{
        ImageView iv_image,iv_image3;
        ImageView iv_image2,iv_image1,iv;
        TextView tv_money,tv_vip,tv_name,tv_qe;
        TextView tv_title,tv_type;
        ImageView tv_shiming;
        MyJzvdStd jz_video;
        TextView iv_tv;
        LinearLayout rel1;
        LinearLayout rel2;

        public SystemNotifyHolder(View itemView) {
            super(itemView);

            iv = (ImageView) itemView.findViewById(R.id.iv);
            iv_image3 = (ImageView) itemView.findViewById(R.id.iv_image3);
            iv_image2 = (ImageView) itemView.findViewById(R.id.iv_image2);
            iv_image1 = (ImageView) itemView.findViewById(R.id.iv_image1);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            jz_video = (MyJzvdStd) itemView.findViewById(R.id.jz_video);
            iv_tv = (TextView) itemView.findViewById(R.id.iv_tv);
            rel1 = (LinearLayout) itemView.findViewById(R.id.rel1);
            rel2 = (LinearLayout) itemView.findViewById(R.id.rel2);
            tv_shiming = (ImageView) itemView.findViewById(R.id.tv_shiming);
            tv_qe = (TextView) itemView.findViewById(R.id.tv_qe);
            tv_vip = (TextView) itemView.findViewById(R.id.tv_vip);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            // The width comes from the default display, so both areas span the full screen width
            // whatever the RecyclerView's own width is.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            // Image area keeps a 1170:876 ratio, video area 16:9, both at full screen width
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)rel1.getLayoutParams();
            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams)rel2.getLayoutParams();
            // Example: on a screen 1080 px wide, the image area becomes 1080*876/1170 = 808 px
            // high (integer division drops the fraction) and the video area becomes 1080*9/16 =
            // 607 px high.
            linearParams.width = width;
            linearParams.height = width*876/1170;
            rel1.setLayoutParams(linearParams);
            
            linearParams1.width = width;
            linearParams1.height = width*9/16;
            rel2.setLayoutParams(linearParams1);
        }
    }
}
