/*
 * Shows one row per sticker pack with its name, its cover and a button that reads remove when the
 * pack is added and add otherwise. The list is the activity's own list, not a copy, so the
 * activity changes it and then calls notifyDataSetChanged. Clicks are handed to OnPackListener,
 * which does the storing and deleting.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.utils.GlideUtils;

import java.util.List;

/**
 * Sticker packs with an add / remove button each.
 */
public class ExperListAdapter extends RecyclerView.Adapter<ExperListAdapter.Holder> {

    /** A pack was added (typeid empty) or removed (typeid: its position in the emoji menu). */
    public static class ResouresInfoEvent {
        public String id;
        public String typeid;

        public ResouresInfoEvent(String id, String typeid) {
            this.id = id;
            this.typeid = typeid;
        }
    }

    /**
     * One row: bean is null for a pack known only from local storage, and the listener flips added
     * in place after a store or a delete.
     */
    public static class Item {
        public final String id;
        public final String name;
        public final String image;
        public final ExperBean bean;
        public boolean added;

        public Item(String id, String name, String image, boolean added, ExperBean bean) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.added = added;
            this.bean = bean;
        }
    }

    public interface OnPackListener {
        void onAdd(Item item);

        void onRemove(Item item);
    }

    private final Context mContext;
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private final List<Item> mList;
    private final OnPackListener listener;

    public ExperListAdapter(Context context, List<Item> list, OnPackListener listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_exper_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Item item = mList.get(position);
        holder.tv_name.setText(item.name);
        GlideUtils.setImages(item.image, holder.iv_icon);
        holder.tv_action.setText(item.added ? R.string.exper_remove : R.string.exper_add);
        // A pack that is not added needs its server bean in order to be stored, so without one the
        // button is disabled; this is what lets onAdd rely on a non-null bean.
        holder.tv_action.setEnabled(item.added || item.bean != null);
        holder.tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // added is read at click time, so a flag changed after binding still picks the
                // right callback.
                if (item.added) {
                    listener.onRemove(item);
                } else {
                    listener.onAdd(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_action;

        Holder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_action = itemView.findViewById(R.id.tv_action);
        }
    }
}
