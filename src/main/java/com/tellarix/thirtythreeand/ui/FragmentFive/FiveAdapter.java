/*
 * RecyclerView adapter over a FiveInfo list that inflates item_notification_message rows and
 * caches each row's tv_title in a holder.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;

import java.util.List;

public class FiveAdapter extends RecyclerView.Adapter<FiveAdapter.ReadingSubjectHolder> {


    private Context mContext;
    private List<FiveInfo> mList;

    public FiveAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * The adapter keeps the caller's list reference and calls notifyDataSetChanged so that every
     * visible row is rebound.
     */
    public void setData(List<FiveInfo> bList) {
        this.mList = bList;
        notifyDataSetChanged();
    }

    @Override
    public ReadingSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params resolve.
        return new ReadingSubjectHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notification_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ReadingSubjectHolder holder, int position) {
        FiveInfo info = mList.get(position);



    }



    @Override
    public int getItemCount() {
        // Until setData receives a non-null list, the count is 0, so the RecyclerView never asks
        // to bind a position.
        return mList != null ? mList.size() : 0;
    }


    /**
     * Looks up tv_title once per inflated row, so binding does not have to search the view tree
     * again.
     */
    public class ReadingSubjectHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ReadingSubjectHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

    }
}
