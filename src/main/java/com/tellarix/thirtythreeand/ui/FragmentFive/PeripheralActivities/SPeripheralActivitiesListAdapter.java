/*
 * Shows search results in SearchPeriPheraActivity, one row for each PeripheralActivitiesListBean.
 * setData passes in the result list and forces a full rebind. Each row shows the cover image, a
 * video marker when the images value has a video MIME type, the title, the start time and the
 * price, and opens EventDetailsActivity when tapped. Unlike PeripheralActivitiesListAdapter, it
 * has no video area, nickname, avatar or badges.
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

public class SPeripheralActivitiesListAdapter extends RecyclerView.Adapter<SPeripheralActivitiesListAdapter.SystemNotifyHolder> {
    private SearchPeriPheraActivity mContext;
    private List<PeripheralActivitiesListBean> mList;
    
    public SPeripheralActivitiesListAdapter(SearchPeriPheraActivity mContext){
        this.mContext = mContext;
    }
    
    /**
     * Stores the caller's list reference; SearchPeriPheraActivity passes its own list, which it
     * clears and refills before each call.
     */
    public void setData(List<PeripheralActivitiesListBean> mOrderList){
        this.mList = mOrderList;
        notifyDataSetChanged();
    }
    
    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_peripheralactivities_lists,viewGroup,false));
    }
    
    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {
        PeripheralActivitiesListBean bean = mList.get(position);

        String mimeType = ClassifyFragment.getMimeType(bean.getImages());
        LogUtil.d("mimeType:" + mimeType);
        // Only the iv_tv marker changes with the media type, and the cover from getImg always goes
        // into iv_image. Both branches set the marker because holders are recycled.
        if (mimeType.contains("video/")){
            holder.iv_tv.setVisibility(View.VISIBLE);
        } else {
            holder.iv_tv.setVisibility(View.GONE);
        }

        GlideUtils.setImageFillet(0,bean.getImg(),holder.iv_image);

        holder.tv_title.setText(bean.getName());
        holder.tv_type.setText("  "+bean.getStarttime());

        // Only the exact string "0" shows the free label, so "0.00" is shown as "￥ 0.00".
        if (bean.getPrice().equals("0")){
            holder.tv_money.setText("免费");
        } else {
            holder.tv_money.setText("￥ "+bean.getPrice());
        }

        // Opens the event details for this row's bean id, passed under the extra key
        // "Activitype_id".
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
        // Returns zero until setData supplies a list.
        if(mList != null){
            return mList.size();
        }else{
            return 0;
        }
    }
    
    public class SystemNotifyHolder extends RecyclerView.ViewHolder{
        ImageView iv_image;
        TextView tv_money;
        TextView tv_title,tv_type;
        MyJzvdStd jz_video;
        TextView iv_tv;
        LinearLayout rel1;

        /**
         * Rows are sized once here, when the holder is created, not on each bind.
         */
        public SystemNotifyHolder(View itemView) {
            super(itemView);

            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            jz_video = (MyJzvdStd) itemView.findViewById(R.id.jz_video);
            iv_tv = (TextView) itemView.findViewById(R.id.iv_tv);
            rel1 = (LinearLayout) itemView.findViewById(R.id.rel1);

            // The height is fixed from the display width: a screen 720 px wide gives 720*876/1170
            // = 539 px after integer division.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            // Image area keeps a 1170:876 ratio at full screen width
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)rel1.getLayoutParams();
            linearParams.width = width;
            linearParams.height = width*876/1170;
            rel1.setLayoutParams(linearParams);
        }
    }
}
