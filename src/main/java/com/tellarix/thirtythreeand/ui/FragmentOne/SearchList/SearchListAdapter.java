/*
 * RecyclerView adapter that renders each search result as a row with a nickname, an "ID:"-prefixed
 * card value and a circular avatar loaded through GlideUtils. It keeps the list reference handed
 * to setData rather than a copy, so the activity's later edits to that list show up after a
 * notify. Tapping a row opens UserInformationActivity for that result.
 */
package com.tellarix.thirtythreeand.ui.FragmentOne.SearchList;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ReadingSubjectHolder>{
    private SearchListActivity mContext;
    private List< SearchListInfo> mList;

    public SearchListAdapter(SearchListActivity context) {
        this. mContext = context;
    }

    /**
     * The list must not be null, since its size is logged here, even though getItemCount on its
     * own would treat null as zero rows.
     */
    public void setData(List< SearchListInfo > list) {
        this. mList = list;
        notifyDataSetChanged();
        LogUtil.d("SearchListActivity=SearchListAdapter="+mList.size());
    }

    @Override
    public ReadingSubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReadingSubjectHolder(LayoutInflater.from( mContext).inflate( R.layout.item_searchid_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ReadingSubjectHolder holder, int position) {
        SearchListInfo item = mList.get(position);
        holder.tv_name.setText(item.getNickname());
        holder.tv_id.setText("ID:"+item.getCard());
         GlideUtils.setImageCircle(item.getAvatar(), holder.iv_image);

        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row opens the user it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, UserInformationActivity.class);
                // The id is turned into a string by concatenation, so the receiving screen reads
                // the extra "Id" as a String.
                intent.putExtra("Id",""+item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class ReadingSubjectHolder extends RecyclerView. ViewHolder {
        TextView tv_name,tv_id;
        ImageView iv_image;

        public ReadingSubjectHolder(View view) {
            super(view);
            tv_name =(TextView) view. findViewById(R.id. tv_name);
            tv_id =(TextView) view. findViewById(R.id. tv_id);
            iv_image =(ImageView) view. findViewById(R.id. iv_image);


        }
    }
}
