/*
 * Shows a list of TwoInfo.JxSearchBean items, each as an avatar in item_search_gvlist. The type
 * passed to the constructor decides how each avatar is drawn and where a tap leads. The stored
 * "user_vip" preference is read again on every bind and every click. In type 3 it decides whether
 * the avatar is blurred, and in type 6 it decides whether a tap opens MyVIPActivity or the user's
 * profile.
 */
package com.tellarix.thirtythreeand.ui.FragmentTwo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.widget.ShapedImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class TwoAdapter extends RecyclerView.Adapter<TwoAdapter.ReadingSubjectHolder> {

    private List<TwoInfo.JxSearchBean> mList;
    private MainActivity mContext;
    /**
     * Fixed for the adapter's life, so every row of one adapter takes the same branch in
     * onBindViewHolder.
     */
    private int type;

    public TwoAdapter(MainActivity context,int type) {
        this.mContext = context;
        this.type=type;
    }

    /**
     * Keeps the caller's list itself and redraws every row; later changes to that list appear only
     * after another setData or notify call.
     */
    public void setData(List<TwoInfo.JxSearchBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ReadingSubjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_gvlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ReadingSubjectHolder holder, int position) {
        TwoInfo.JxSearchBean bean = mList.get(position);
        // In type 4, distance and address stay INVISIBLE, so they keep their space in the row,
        // unlike ll_one, which is GONE in every branch.
        if (type==4){
            holder.ll_one.setVisibility(View.GONE);
            holder.tv_juli.setVisibility(View.INVISIBLE);
            holder.tv_address.setVisibility(View.INVISIBLE);

            GlideUtils.setImageCircle(bean.getAvatar(),holder.iv_image);

        }else if (type==3){
            holder.ll_one.setVisibility(View.GONE);

            String string = SpUtils.getString("user_vip", "");

            // Treats both "0" and an unset preference as non-VIP, which gets the blurred avatar,
            // while any other value gets the plain circular avatar.
            if (string.equals("0")||TextUtils.isEmpty(string)){
                // Blurs with radius 14 at sampling 3, then rounds the corners with a 50-pixel
                // radius, instead of cropping to a circle like the other branches.
                MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(14,3), new RoundedCorners(50));
                Glide.with(mContext)
                        .load(bean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(holder.iv_image);
            }else {
                holder.ll_one.setVisibility(View.GONE);
                GlideUtils.setImageCircle(bean.getAvatar(),holder.iv_image);
            }







        }else {
            holder.ll_one.setVisibility(View.GONE);
            GlideUtils.setImageCircle(bean.getAvatar(),holder.iv_image);
        }

        // Bean is captured per bind, so a recycled holder's listener is replaced and always opens
        // the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = SpUtils.getString("user_vip", "");
                // Only exactly "0" in type 6 opens MyVIPActivity; for example, type 6 with
                // user_vip unset ("") opens the profile instead, unlike the blur check above.
                if (string.equals("0")&&type==6){
                    Intent intent = new Intent(mContext, MyVIPActivity.class);
                    intent.putExtra("type","0");
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, UserInformationActivity.class);
                    // The id is turned into a String by concatenating it with "", so the extra is
                    // always a String under the key "Id".
                    intent.putExtra("Id",""+bean.getId());
                    mContext.startActivity(intent);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list, so nothing is bound before data arrives.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Finds the four child views once per holder, so binding a recycled row does no further
     * lookups.
     */
    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        ShapedImageView iv_image;
        TextView tv_address;
        TextView tv_juli;
        LinearLayout ll_one;
        public ReadingSubjectHolder(View itemView) {
            super(itemView);
            tv_address=itemView.findViewById(R.id.tv_address);
            ll_one=itemView.findViewById(R.id.ll_one);
            tv_juli=itemView.findViewById(R.id.tv_juli);
            iv_image=itemView.findViewById(R.id.iv_image);


        }
    }
}
