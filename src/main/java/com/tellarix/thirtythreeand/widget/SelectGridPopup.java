/*
 * Shows a full-screen popup at the bottom of the window with a grid of CreateChatRoomBean choices
 * and a cancel and a confirm button. The grid and the confirm handler share the bean list passed
 * in, and they use each bean's isselect flag as the selection state. Tapping a cell clears that
 * flag on every bean, sets it on the tapped one and redraws the grid. Confirm reports the first
 * flagged bean, by index and by object, to whichever listeners are set, then dismisses the popup.
 * Cancel dismisses it without calling any listener.
 */
package com.tellarix.thirtythreeand.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateChatRoom.CreateChatRoomBean;

import java.util.ArrayList;
import java.util.List;

public class SelectGridPopup {
    private Context context;
    private PopupWindow popupWindow;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.gv_type)
    NoScrollGridView gv_type;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    /**
     * The caller's list, held by reference, so isselect changes made by grid taps are visible to
     * the caller after the popup closes.
     */
    ArrayList<CreateChatRoomBean> typelist;
    String label = "";
    private OnComfirmListener onComfirmListener;
    private OnObjectListener onObjectListener;

    public SelectGridPopup(Context context, ArrayList<CreateChatRoomBean> typelist, String label, int limitSize) {
        this.context = context;
        this.typelist = typelist;
        this.label = label;
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_grid_select, null);
        // Binding must come before setAdapter below, because gv_type and the other @BindView
        // fields stay null until bind fills them from rootView.
        ButterKnife.bind(this, rootView);
        // Both dimensions are MATCH_PARENT, so the popup and its background colour cover the whole
        // window.
        popupWindow = new MyPopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);//设置点击其他区域，让popview lose focuse消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.colorPopBg1)));// 设置PopupWindow的背景
        XiaoAdapter xiaoAdapter = new XiaoAdapter();
        gv_type.setAdapter(xiaoAdapter);

    }

    public void hidePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public OnObjectListener getOnObjectListener() {
        return onObjectListener;
    }

    public void setOnObjectListener(OnObjectListener onObjectListener) {
        this.onObjectListener = onObjectListener;
    }

    public void setOnComfirmListener(OnComfirmListener onComfirmListener) {
        this.onComfirmListener = onComfirmListener;
    }

    /**
     * Cancel only dismisses. Confirm tells the listeners about the selection first and then
     * dismisses, so a listener runs while the popup is still showing.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
            case R.id.tv_comfirm:
                // The scan stops at the first flagged bean. With flags [0,1,1], only index 1 is
                // reported, once to each listener. With no flagged bean, neither listener fires,
                // but the popup still closes.
                for (int i = 0; i < typelist.size(); i++) {
                    CreateChatRoomBean bean = typelist.get(i);
                    if (bean.getIsselect() == 1) {
                        if (onComfirmListener != null) {
                            onComfirmListener.onComfirm(i);
                        }
                        if (onObjectListener != null) {
                            onObjectListener.onObject(typelist.get(i));
                        }
                        break;
                    }
                }
                popupWindow.dismiss();
                break;
        }
    }


    public interface OnComfirmListener {
        void onComfirm(int po);
    }

    public interface OnObjectListener {
        void onObject(CreateChatRoomBean type);
    }

    /**
     * The popup is placed against the bottom edge with no offset. The view passed in is only an
     * anchor for the window it belongs to.
     */
    public void show(View mViews) {
        popupWindow.showAtLocation(mViews, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Holds a title and a 0/1 selection flag, which starts at 0.
     */
    public class notifytitle {
        String title;
        int isSelect;

        notifytitle(String ti) {
            title = ti;
            isSelect = 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }

    /**
     * Reads typelist on every call rather than keeping a copy, so flag changes appear once
     * notifyDataSetChanged is called.
     */
    public class XiaoAdapter extends BaseAdapter {
        List<TextView> viewlist;

        XiaoAdapter() {
            viewlist = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // A null list produces an empty grid instead of an exception.
            if (typelist != null) {
                return typelist.size();
            }
            return 0;

        }

        @Override
        public Object getItem(int i) {
            return typelist.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled cell carries its holder in its tag, so the findViewById lookups run only
            // when a cell is first inflated.
            CommentHolder mHolder;
            if (view == null) {
                mHolder = new CommentHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_grid_selet, viewGroup, false);
                mHolder.itemCommentTv = (TextView) view.findViewById(R.id.tv_name);
                mHolder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
                view.setTag(mHolder);
            } else {
                mHolder = (CommentHolder) view.getTag();
            }

            CreateChatRoomBean item = typelist.get(i);
            mHolder.itemCommentTv.setText(item.getName());
            // Both branches set the background and the text colour, because a recycled cell may
            // still carry the style of the item it showed before.
            if (item.getIsselect() == 1) {
                mHolder.itemCommentTv.setBackgroundResource(R.drawable.ashape_blue_box_5snd);
                mHolder.itemCommentTv.setTextColor(context.getResources().getColor(R.color.color567fdf));
            } else {
                mHolder.itemCommentTv.setBackgroundResource(R.drawable.ashape_gray_box_5r_1);
                mHolder.itemCommentTv.setTextColor(context.getResources().getColor(R.color.color_333333));
            }

            // The listener is replaced on every bind, so it always captures the item this cell
            // shows now.
            mHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Single selection: tapping cell 2 when the flags are [1,0,0] leaves [0,0,1].
                    // notifyDataSetChanged then restyles every visible cell.
                    for (int j = 0; j < typelist.size(); j++) {

                        typelist.get(j).setIsselect(0);
                    }
                    item.setIsselect(1);
                    notifyDataSetChanged();
                }
            });

            return view;
        }
    }


    public class CommentHolder {
        LinearLayout ll_item;
        TextView itemCommentTv;
    }

}
