/*
 * Renders notification beans as rows showing title and creation time, and turns a row tap into
 * navigation chosen from the bean's type and id fields. The activity replaces the whole list
 * through setData, which redraws every row; before any data arrives the item count is zero. A tap
 * opens UserInformationActivity, CircleFriendsDetailsActivitys or EventDetailsActivity, asks the
 * activity to open a chat through onOnClick, or shows a toast when the bean's del value is not
 * "1".
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.SystemInforms;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails.EventDetailsActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.CircleFriendsDetails.CircleFriendsDetailsActivitys;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import java.util.List;

public class SystemInformsListAdapter extends RecyclerView.Adapter<SystemInformsListAdapter.SystemNotifyHolder> {

    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<SystemInformsListBean> mList;

    /**
     * Typed as the activity itself because taps call its onOnClick method as well as starting
     * other activities.
     */
    private SystemInformsListActivity mContext;

    public SystemInformsListAdapter(SystemInformsListActivity conetxt) {
        mContext = conetxt;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are drawn only after another
     * notify call.
     */
    public void setData(List<SystemInformsListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the item layout's params apply.
        View itemViewAier = LayoutInflater.from(mContext).inflate(R.layout.item_systeminforms_list, viewGroup, false);
        return new SystemNotifyHolder(itemViewAier);
    }

    @Override
    public void onBindViewHolder(@NonNull SystemNotifyHolder holder, int i) {
        SystemInformsListBean bean = mList.get(i);
        Log.i("Application", "onBindViewHolder: "+i);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_time.setText(bean.getCreatetime());
        if (i == 0) {
            holder.tv_top.setVisibility(View.GONE);
        } else {
            holder.tv_top.setVisibility(View.GONE);
        }
        // Both views are reset to visible first because holders are recycled; without this a row
        // hidden for an earlier bean would stay hidden.
        holder.tv_btn.setVisibility(View.VISIBLE);
        holder.tv_type.setVisibility(View.VISIBLE);
        if (bean.getType().equals("1")) { // 活动消息
            // An event message whose activity_id is empty or "0" has nothing to open, so the
            // button and type label are hidden. type and activity_id are compared by calling
            // equals on the getter result, so they are expected to be non-null.
            if (bean.getActivity_id().equals("") || bean.getActivity_id().equals("0")) {
                holder.tv_btn.setVisibility(View.GONE);
                holder.tv_type.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Branches are checked in order and the first match wins: a type "2" bean with a
                // non-zero uid opens the profile even if work_id is set. Example: type "1",
                // work_id "0", activity_id "12" skips the first two branches and opens the event.
                if(!bean.getUid().equals("0")&&bean.getType().equals("2")){//用户消息
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    intent.putExtra("Id", "" + bean.getUid());
                    mContext.startActivity(intent);
                }else if(!bean.getWork_id().equals("0")){//朋友圈
                    // Only del equal to "1" opens the post; any other value shows a toast instead.
                    if(bean.getDel().equals("1")){
                        mContext.startActivity(new Intent(mContext, CircleFriendsDetailsActivitys.class)
                                .putExtra("id", bean.getWork_id())
                                .putExtra("type", "1")
                                .putExtra("jwd", ""));
                    }else{
                        ToastUtil.showCustomToast("朋友圈已删除");
                    }
                }else if (bean.getType().equals("1") && !bean.getActivity_id().equals("0") && !bean.getActivity_id().equals("")) { // 活动消息
                    Intent intent = new Intent(mContext, EventDetailsActivity.class);
                    intent.putExtra("Activitype_id", bean.getActivity_id());
                    mContext.startActivity(intent);
                } else if (bean.getType().equals("1") && !bean.getLtq_id().equals("0") && !bean.getLtq_id().equals("")) { // 聊天
                    if(bean.getDel().equals("1")){
                        // The chat screen is opened by the activity, which receives the ltq_id and
                        // qun_name.
                        mContext.onOnClick(bean.getLtq_id(),bean.getQun_name());
                    }else{
                        ToastUtil.showCustomToast("聊天室已解散");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) return mList.size();
        return 0;
    }

    /**
     * Looks up the row's views once per holder so each bind reuses them instead of searching
     * again.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {

        ImageView iv_image;
        TextView tv_btn, tv_title, tv_type, tv_top, tv_time;


        public SystemNotifyHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_btn = itemView.findViewById(R.id.tv_btn);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_top = itemView.findViewById(R.id.tv_top);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

}
