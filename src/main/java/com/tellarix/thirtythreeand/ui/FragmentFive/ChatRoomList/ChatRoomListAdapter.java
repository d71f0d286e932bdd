/*
 * Lays out chat rooms three to a row in a RecyclerView. setData stores the list and works out how
 * many rows are needed and how many rooms fall in a partly filled last row, and getItemCount then
 * reports rows, not rooms. onBindViewHolder maps row i to rooms i*3 to i*3+2 and fills each slot
 * with name, label tag, lock icon, online count, picture and text colour. A tap on a slot hands
 * that room's fields to the owning ChatRoomListActivity through onOnClick.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.ChatRoomList;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import java.util.List;

public class ChatRoomListAdapter extends RecyclerView.Adapter<ChatRoomListAdapter.SystemNotifyHolder> {
    /**
     * The list given to setData, kept as passed; the row counts are recomputed only in setData, so
     * rooms added to this list later are not shown until setData is called again.
     */
    private List<ChatRoomListBean> mList;
    /**
     * Serves as the inflater context, the source of colour resources and the target of the
     * onOnClick callback, which ties the adapter to that activity.
     */
    private ChatRoomListActivity mContext;

    private Drawable drawableLeft;

    /**
     * mList stays null until setData runs, so getItemCount returns 0 and no row is bound before
     * then.
     */
    public ChatRoomListAdapter(ChatRoomListActivity cxt) {
        this.mContext = cxt;

    }

    /**
     * Set by setData: Listsize is the room count, shenyusize the number of rooms in the last row
     * when it is not full (0 when it is), and size the row count.
     */
    int Listsize;
    int shenyusize ;
    int size ;

    /**
     * Passing null leaves the old counts in place, but getItemCount then returns 0, so the
     * notifyDataSetChanged call empties the list.
     */
    public void setData(List<ChatRoomListBean> list) {
        this.mList = list;

        if (mList != null) {
            //分出来的sub数组个数
            Listsize = mList.size();
            // Example: 7 rooms give shenyusize 1 and size 7/3+1 = 3, so rows 0 and 1 are full and
            // row 2 holds room 6 alone; 6 rooms give 0 and 2; an empty list gives 0 rows.
            shenyusize = Listsize%3;
            if(shenyusize==0){
                size =Listsize/3;
            }else {
                size =Listsize/3 +1;
            }
            Log.i("Application", "setData: shenyusize=="+shenyusize+"==="+"size=="+size);

        }
        // Every row is redrawn, since a new list can change both the row count and which rooms
        // fall in each row.
        notifyDataSetChanged();
    }

    @Override
    public SystemNotifyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout with three slots serves every row, so the view type argument is not used.
        return new SystemNotifyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_room_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final SystemNotifyHolder holder, int i) {
        Log.i("Application", "setData: shenyusize=="+shenyusize+"==="+"size=="+size+"==="+"position=="+i);
        // A partly filled last row is bound here and returns before the full-row code below, which
        // reads three items. A full last row goes on to that code.
        if ((size-1) == i && shenyusize != 0) {
            if(shenyusize !=0){
            // One room left over: only the first slot is shown. The other two are hidden because a
            // recycled holder may still show them from a full row, and GONE views take no taps, so
            // their old listeners are not reached.
            if (shenyusize == 1){
                holder.ll_one.setVisibility(View.VISIBLE);
                holder.ll_two.setVisibility(View.GONE);
                holder.ll_three.setVisibility(View.GONE);
                // i*3 is the first room of the last row; with 7 rooms, i is 2 and the index is 6.
                final ChatRoomListBean bean1 = mList.get(i*3 + 0);
                holder.tv_content1.setText(bean1.getName());
                holder.tv_type1.setText( "#"+bean1.getLabel());
                // "0", null or empty hides the icon, while "1" and "2" pick different icons. Any
                // other value leaves the icon as the recycled view last had it.
                if (TextUtils.isEmpty(bean1.getIs_lock()) || bean1.getIs_lock().equals("0")) {
                    holder.iv_lock1.setVisibility(View.GONE);
                } else if (bean1.getIs_lock().equals("1")) {
                    holder.iv_lock1.setVisibility(View.VISIBLE);
                    holder.iv_lock1.setBackgroundResource(R.drawable.jissuo);
                } else if (bean1.getIs_lock().equals("2")) {
                    holder.iv_lock1.setVisibility(View.VISIBLE);
                    holder.iv_lock1.setBackgroundResource(R.mipmap.icon_mp002);
                }

                holder.tv_number1.setText( "共" + bean1.getUser_num() + "人在线");
                GlideUtils.setImageFillet(5,  bean1.getPic(),holder.iv_one);

                // The first slot gets white text when picid modulo 9 is 0 or 6: picid 15 gives 6
                // and white, 14 gives 5 and color_333. A negative picid gives a negative remainder
                // in Java, so it matches only when it is a multiple of 9. Both branches set all
                // three colours, so a recycled view never keeps the other colour.
                if (bean1.getPicid() % 9 == 0 || bean1.getPicid() % 9 == 6) {
                    holder.tv_content1.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_type1.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_number1.setTextColor(mContext.getResources().getColor(R.color.white));

                } else {
                    holder.tv_content1.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    holder.tv_type1.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    holder.tv_number1.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }


                // Listeners are set again on every bind so that a recycled slot calls back with
                // the room it now shows; the bean's getters are read at tap time, not at bind
                // time.
                holder.ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.onOnClick(bean1.getAccount_id(), bean1.getIs_lock(),bean1.getIs_qun(),bean1.getQun_id(),bean1.getName(),bean1.getPrice(),bean1.getGuize(),bean1.getDays(),bean1.getEtime(),bean1.getId(),bean1.getQunzu_info());
                    }
                });
            }


            // Two rooms left over: slots one and two are filled and slot three is hidden.
            if (shenyusize == 2){
                holder.ll_one.setVisibility(View.VISIBLE);
                holder.ll_three.setVisibility(View.GONE);
                final ChatRoomListBean bean1 = mList.get(i*3 + 0);
                holder.tv_content1.setText(bean1.getName());
                holder.tv_type1.setText( "#"+bean1.getLabel());
                if (TextUtils.isEmpty(bean1.getIs_lock()) || bean1.getIs_lock().equals("0")) {
                    holder.iv_lock1.setVisibility(View.GONE);
                } else if (bean1.getIs_lock().equals("1")) {
                    holder.iv_lock1.setVisibility(View.VISIBLE);
                    holder.iv_lock1.setBackgroundResource(R.drawable.jissuo);
                } else if (bean1.getIs_lock().equals("2")) {
                    holder.iv_lock1.setVisibility(View.VISIBLE);
                    holder.iv_lock1.setBackgroundResource(R.mipmap.icon_mp002);
                }

                holder.tv_number1.setText( "共" + bean1.getUser_num() + "人在线");
                GlideUtils.setImageFillet(5,  bean1.getPic(),holder.iv_one);

                if (bean1.getPicid() % 9 == 0 || bean1.getPicid() % 9 == 6) {
                    holder.tv_content1.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_type1.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_number1.setTextColor(mContext.getResources().getColor(R.color.white));

                } else {
                    holder.tv_content1.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    holder.tv_type1.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    holder.tv_number1.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }


                // As in the one-room case, the hidden third slot keeps whatever listener it had,
                // but it cannot be tapped while GONE.
                holder.ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.onOnClick(bean1.getAccount_id(), bean1.getIs_lock(),bean1.getIs_qun(),bean1.getQun_id(),bean1.getName(),bean1.getPrice(),bean1.getGuize(),bean1.getDays(),bean1.getEtime(),bean1.getId(),bean1.getQunzu_info());
                    }
                });


                // Slot two is made visible again because the recycled holder may have hidden it
                // while showing a one-room row.
                holder.ll_two.setVisibility(View.VISIBLE);
                final ChatRoomListBean bean2 = mList.get(i*3 + 1);
                holder.tv_content2.setText(bean2.getName());
                holder.tv_type2.setText("#" + bean2.getLabel());
                if (TextUtils.isEmpty(bean2.getIs_lock()) || bean2.getIs_lock().equals("0")) {
                    holder.iv_lock2.setVisibility(View.GONE);
                } else if (bean2.getIs_lock().equals("1")) {
                    holder.iv_lock2.setVisibility(View.VISIBLE);
                    holder.iv_lock2.setBackgroundResource(R.drawable.jissuo);
                } else if (bean2.getIs_lock().equals("2")) {
                    holder.iv_lock2.setVisibility(View.VISIBLE);
                    holder.iv_lock2.setBackgroundResource(R.mipmap.icon_mp002);
                }
                holder.tv_number2.setText("共" + bean2.getUser_num() + "人在线");
                // Slot two's picture goes into iv_cover, while slot one uses iv_one and slot three
                // uses iv_three.
                GlideUtils.setImageFillet(5,bean2.getPic(),holder.iv_cover);

                // Slot two follows a different rule from slot one: its text is white only when
                // picid modulo 9 is 4, for example picid 13.
                int tzNum = bean2.getPicid() % 9;
                int i1 = tzNum;
                if (i1 == 4) {
                    holder.tv_content2.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_type2.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_number2.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tv_content2.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    holder.tv_type2.setTextColor(mContext.getResources().getColor(R.color.color_333));
                    holder.tv_number2.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }


                holder.ll_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.onOnClick(bean2.getAccount_id(), bean2.getIs_lock(),bean2.getIs_qun(),bean2.getQun_id(),bean2.getName(),bean2.getPrice(),bean2.getGuize(),bean2.getDays(),bean2.getEtime(),bean2.getId(),bean2.getQunzu_info());
                    }
                });
            }

        }
            // Ends the bind for a partial last row here.
            return;


        }
        // All three slots are shown again, since this holder may last have held a partial row with
        // slots hidden.
        holder.ll_one.setVisibility(View.VISIBLE);
        holder.ll_two.setVisibility(View.VISIBLE);
        holder.ll_three.setVisibility(View.VISIBLE);
        // Row i covers rooms i*3 to i*3+2; row 1, for example, reads rooms 3, 4 and 5.
        final ChatRoomListBean bean1 = mList.get(i*3 + 0);
        final ChatRoomListBean bean2 = mList.get(i*3 + 1);
        final ChatRoomListBean bean3 = mList.get(i*3 + 2);

        holder.tv_content1.setText(bean1.getName());
        holder.tv_content2.setText(bean2.getName());
        holder.tv_content3.setText(bean3.getName());

        holder.tv_type1.setText( "#"+bean1.getLabel());
        if (TextUtils.isEmpty(bean1.getIs_lock()) || bean1.getIs_lock().equals("0")) {
            holder.iv_lock1.setVisibility(View.GONE);
        } else if (bean1.getIs_lock().equals("1")) {
            holder.iv_lock1.setVisibility(View.VISIBLE);
            holder.iv_lock1.setBackgroundResource(R.drawable.jissuo);
        } else if (bean1.getIs_lock().equals("2")) {
            holder.iv_lock1.setVisibility(View.VISIBLE);
            holder.iv_lock1.setBackgroundResource(R.mipmap.icon_mp002);
        }
        holder.tv_type2.setText( "#"+bean2.getLabel());
        if (TextUtils.isEmpty(bean2.getIs_lock()) || bean2.getIs_lock().equals("0")) {
            holder.iv_lock2.setVisibility(View.GONE);
        } else if (bean2.getIs_lock().equals("1")) {
            holder.iv_lock2.setVisibility(View.VISIBLE);
            holder.iv_lock2.setBackgroundResource(R.drawable.jissuo);
        } else if (bean2.getIs_lock().equals("2")) {
            holder.iv_lock2.setVisibility(View.VISIBLE);
            holder.iv_lock2.setBackgroundResource(R.mipmap.icon_mp002);
        }
        holder.tv_type3.setText( "#"+bean3.getLabel());
        if (TextUtils.isEmpty(bean3.getIs_lock()) || bean3.getIs_lock().equals("0")) {
            holder.iv_lock3.setVisibility(View.GONE);
        } else if (bean3.getIs_lock().equals("1")) {
            holder.iv_lock3.setVisibility(View.VISIBLE);
            holder.iv_lock3.setBackgroundResource(R.drawable.jissuo);
        } else if (bean3.getIs_lock().equals("2")) {
            holder.iv_lock3.setVisibility(View.VISIBLE);
            holder.iv_lock3.setBackgroundResource(R.mipmap.icon_mp002);
        }

        // The count is inserted exactly as stored in user_num; a null value prints as "null"
        // inside the text.
        holder.tv_number1.setText( "共" + bean1.getUser_num() + "人在线");
        holder.tv_number2.setText("共" + bean2.getUser_num() + "人在线");
        holder.tv_number3.setText( "共" + bean3.getUser_num() + "人在线");


        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(8));
        GlideUtils.setImageFillet(5, bean1.getPic(),holder.iv_one);
        GlideUtils.setImageFillet(5,bean2.getPic(),holder.iv_cover);
        GlideUtils.setImageFillet(5, bean3.getPic(),holder.iv_three);


        if (bean1.getPicid() % 9 == 0 || bean1.getPicid() % 9 == 6) {
            holder.tv_content1.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_type1.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_number1.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            holder.tv_content1.setTextColor(mContext.getResources().getColor(R.color.color_333));
            holder.tv_type1.setTextColor(mContext.getResources().getColor(R.color.color_333));
            holder.tv_number1.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }


        int tzNum = bean2.getPicid() % 9;
        int i1 = tzNum;
        if (i1 == 4) {
            holder.tv_content2.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_type2.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_number2.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_content2.setTextColor(mContext.getResources().getColor(R.color.color_333));
            holder.tv_type2.setTextColor(mContext.getResources().getColor(R.color.color_333));
            holder.tv_number2.setTextColor(mContext.getResources().getColor(R.color.color_333));
        }


        // The third slot gets no picid check, and its text is set to color_333 on every bind.
        holder.tv_content3.setTextColor(mContext.getResources().getColor(R.color.color_333));
        holder.tv_type3.setTextColor(mContext.getResources().getColor(R.color.color_333));
        holder.tv_number3.setTextColor(mContext.getResources().getColor(R.color.color_333));


        // Each slot's listener sends eleven fields of its own bean to onOnClick, in the same order
        // as in the partial-row branch.
        holder.ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.onOnClick(bean1.getAccount_id(), bean1.getIs_lock(),bean1.getIs_qun(),bean1.getQun_id(),bean1.getName(),bean1.getPrice(),bean1.getGuize(),bean1.getDays(),bean1.getEtime(),bean1.getId(),bean1.getQunzu_info());
            }
        });


        holder.ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.onOnClick(bean2.getAccount_id(), bean2.getIs_lock(),bean2.getIs_qun(),bean2.getQun_id(),bean2.getName(),bean2.getPrice(),bean2.getGuize(),bean2.getDays(),bean2.getEtime(),bean2.getId(),bean2.getQunzu_info());
            }
        });


        holder.ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.onOnClick(bean3.getAccount_id(), bean3.getIs_lock(),bean3.getIs_qun(),bean3.getQun_id(),bean3.getName(),bean3.getPrice(),bean3.getGuize(),bean3.getDays(),bean3.getEtime(),bean3.getId(),bean3.getQunzu_info());
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns rows, not rooms: 7 rooms give 3.
        return (mList != null) ? size : 0;
    }

    /**
     * Holds the views of one row's three slots. Slot one is ll_one, iv_one, tv_content1, tv_type1,
     * tv_number1 and iv_lock1; slot two uses ll_two and iv_cover with the views ending in 2; slot
     * three uses ll_three and iv_three with the views ending in 3.
     */
    public class SystemNotifyHolder extends RecyclerView.ViewHolder {
        ImageView iv_three;
        RelativeLayout ll_one;
        ImageView iv_cover;
        TextView tv_type1;
        TextView tv_content1;
        TextView tv_number1;
        RelativeLayout ll_two;
        TextView tv_type2;
        TextView tv_content2;
        TextView tv_number2;
        RelativeLayout ll_three;
        TextView tv_type3;
        TextView tv_content3;
        TextView tv_number3;
        ImageView iv_lock1;
        ImageView iv_lock2;
        ImageView iv_lock3;
        ImageView iv_one;


        /**
         * Each view is looked up once, when the row is inflated, so binding only sets values; the
         * casts require the layout to give these ids these view types.
         */
        public SystemNotifyHolder(View view) {
            super(view);
            iv_three = (ImageView) view.findViewById(R.id.iv_three);
            ll_one = (RelativeLayout) view.findViewById(R.id.ll_one);

            iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            tv_type1 = (TextView) view.findViewById(R.id.tv_type1);
            tv_content1 = (TextView) view.findViewById(R.id.tv_content1);
            tv_number1 = (TextView) view.findViewById(R.id.tv_number1);//人数

            ll_two = (RelativeLayout) view.findViewById(R.id.ll_two);

            tv_type2 = (TextView) view.findViewById(R.id.tv_type2);
            tv_content2 = (TextView) view.findViewById(R.id.tv_content2);

            tv_number2 = (TextView) view.findViewById(R.id.tv_number2);//人数
            ll_three = (RelativeLayout) view.findViewById(R.id.ll_three);
            tv_type3 = (TextView) view.findViewById(R.id.tv_type3);
            tv_content3 = (TextView) view.findViewById(R.id.tv_content3);
            tv_number3 = (TextView) view.findViewById(R.id.tv_number3);//人数
            iv_lock1 = (ImageView) view.findViewById(R.id.iv_lock1);
            iv_lock2 = (ImageView) view.findViewById(R.id.iv_lock2);
            iv_lock3 = (ImageView) view.findViewById(R.id.iv_lock3);
            iv_one = (ImageView) view.findViewById(R.id.iv_one);
        }
    }
}
