/*
 * Shows the user's chat rooms as rows, each with a grid avatar built from the room's avatar URLs,
 * a formatted creation time, the room name and its label. The owning activity supplies rows
 * through setData, which replaces the whole list and redraws every row. Taps are passed back
 * through the activity's onOnClick with the room's qun_id and name. Grid avatars are built by the
 * CombineBitmap library: rows use a WeChat-style layout over their own URLs, and a second loader
 * builds a Ding-style grid from the fixed URL table.
 */
package com.tellarix.thirtythreeand.ui.login.fx;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyChatRoom.MyChatRoomBean;
import com.tellarix.thirtythreeand.utils.DateUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.othershe.combinebitmap.listener.OnSubItemClickListener;

import java.util.List;

public class FxMyChatRoomAdapter extends RecyclerView.Adapter<FxMyChatRoomAdapter.SystemNotifyHolder> {
    /**
     * Held as the concrete activity type rather than a plain Context because the row click calls
     * its onOnClick; it also serves as the inflater and CombineBitmap context.
     */
    private FxMyChatRoomActivity mContext;
    /**
     * Null until setData is first called; getItemCount treats null as zero rows.
     */
    private List<MyChatRoomBean.MyBean> mList;

    /**
     * Fixed table of nine URLs; getUrls copies a leading run of it.
     */
    private String[] IMG_URL_ARR = {
            "http://img.hb.aicdn.com/eca438704a81dd1fa83347cb8ec1a49ec16d2802c846-laesx2_fw658",
            "http://img.hb.aicdn.com/729970b85e6f56b0d029dcc30be04b484e6cf82d18df2-XwtPUZ_fw658",
            "http://img.hb.aicdn.com/85579fa12b182a3abee62bd3fceae0047767857fe6d4-99Wtzp_fw658",
            "http://img.hb.aicdn.com/2814e43d98ed41e8b3393b0ff8f08f98398d1f6e28a9b-xfGDIC_fw658",
            "http://img.hb.aicdn.com/a1f189d4a420ef1927317ebfacc2ae055ff9f212148fb-iEyFWS_fw658",
            "http://img.hb.aicdn.com/69b52afdca0ae780ee44c6f14a371eee68ece4ec8a8ce-4vaO0k_fw658",
            "http://img.hb.aicdn.com/9925b5f679964d769c91ad407e46a4ae9d47be8155e9a-seH7yY_fw658",
            "http://img.hb.aicdn.com/e22ee5730f152c236c69e2242b9d9114852be2bd8629-EKEnFD_fw658",
            "http://img.hb.aicdn.com/73f2fbeb01cd3fcb2b4dccbbb7973aa1a82c420b21079-5yj6fx_fw658"};


    public FxMyChatRoomAdapter(FxMyChatRoomActivity context) {
        mContext = context;
    }

    /**
     * The list reference is stored as given and every row is rebound, so a caller that changes the
     * list later must call setData or notify again.
     */
    public void setData(List<MyChatRoomBean.MyBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SystemNotifyHolder holder = new SystemNotifyHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_mychatroom_list, parent, false));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SystemNotifyHolder holder, int position) {

        // Final so the click listener can capture it, which ties each click to the bean bound to
        // this row rather than to a position looked up later.
        final MyChatRoomBean.MyBean bean = mList.get(position);
        List<String> avatar = bean.getAvatar();
        // When a row has a null avatar list, no load starts and the image a recycled holder
        // already shows is cleared.
        if (avatar != null) {
            // Converted to an array because CombineBitmap's setUrls takes String[]; every URL in
            // the list becomes one input image.
            String[] imgs = avatar.toArray(new String[avatar.size()]);
            loadWechatBitmap(holder.iv_image, imgs.length, imgs);
        } else {
            holder.iv_image.setImageDrawable(null);
        }
        // createtime is formatted with a pattern giving year, month, day, hour and minute.
        String date = DateUtils.getformatDate("yyyy年MM月dd日 HH:mm",bean.getCreatetime());
        holder.tv_time.setText(date);
        holder.tv_title.setText(
                bean.getName());

        holder.tv_content.setText(bean.getLabel());

        // Each bind sets a new listener that replaces the old one, so a recycled holder never
        // reports the room it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.onOnClick(bean.getQun_id(),bean.getName());
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can be attached before any data
        // arrives.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }


    /**
     * Finds the four child views once per inflated row, so binds reuse them.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_content;
        ShapedImageView iv_image;

        public SystemNotifyHolder(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);

        }
    }


    /**
     * Returns a new array with the first count URLs of IMG_URL_ARR; count 0 gives an empty array,
     * and a count above 9 makes System.arraycopy throw IndexOutOfBoundsException.
     */
    private String[] getUrls(int count) {
        String[] urls = new String[count];
        System.arraycopy(IMG_URL_ARR, 0, urls, 0, count);
        return urls;
    }

    /**
     * Builds a 180-size composite with no gap between cells; setImageView lets the library place
     * the result on imageView itself, and a tap on a cell only logs its index.
     */
    private void loadWechatBitmap(ImageView imageView, int childCount, String[] urls) {
        CombineBitmap.init(mContext)
                .setLayoutManager(new WechatLayoutManager())
                .setSize(180)
                .setGap(0)
                .setGapColor(Color.parseColor("#E8E8E8"))
                .setUrls(urls)
                .setImageView(imageView)
                .setOnSubItemClickListener(new OnSubItemClickListener() {
                    @Override
                    public void onSubItemClick(int index) {
                        Log.e("SubItemIndex", "--->" + index);
                    }
                }).build();
    }

    /**
     * No target view is given to this builder, so the composed bitmap is set on imageView by hand
     * in onComplete; cells are separated by a gap of 2.
     */
    private void loadDingBitmap(ImageView imageView, int childCount) {
        CombineBitmap.init(mContext)
                .setLayoutManager(new DingLayoutManager())
                .setSize(180)
                .setGap(2)
                .setUrls(getUrls(childCount))
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onComplete(Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onStart() {
                    }
                }).build();
    }
}
