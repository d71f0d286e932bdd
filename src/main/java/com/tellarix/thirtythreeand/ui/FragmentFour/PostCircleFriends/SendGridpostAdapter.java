/*
 * Feeds a grid of picked images from a list of path strings, where the entry "-1" is drawn as the
 * add_jp placeholder with its delete icon hidden. Other entries are either decoded from disk and
 * turned by their EXIF orientation, when the path lies under the matisse directory, or loaded
 * through GlideUtils with rounded corners. The delete icon reports the cell's position to the
 * OnAdapterListener set through setOnDeleteListener. Each ViewHolder sizes its cell as a square a
 * third of the screen width, less a margin.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.ui.login.fx.FxPostCircleFriendsActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.Utils;

import java.io.File;
import java.util.List;

public class SendGridpostAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater mInflater;
    private OnAdapterListener listener;

    public SendGridpostAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 刷新adapter
     *
     * @param list 传入的list
     */
    public void setData(List<String> list) {
        // The list is kept by reference, so later changes to it show only after another
        // notifyDataSetChanged.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnAdapterListener l) {
        listener = l;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, but getItem and getView expect setData to have supplied a
        // list already.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_send1, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A recycled view may still hold an earlier image; resetting it first stops a failed
        // decode below from showing the previous cell's picture.
        holder.item_send_img.setImageResource(R.drawable.add_jp);

        if (("-1").equals(mList.get(position))) {
            GlideUtils.setImages(R.drawable.add_jp, holder.item_send_img);
            holder.item_send_delete.setVisibility(View.GONE);
        } else {

            //只处理照片



                String itemPath=mList.get(position).toString();
                // Only paths containing "storage/emulated/0/matisse/" are decoded by hand so the
                // EXIF rotation can be applied; every other path goes to Glide.
                if(itemPath.contains("storage/emulated/0/matisse/")){
                    int degree = FxPostCircleFriendsActivity.getExifOrientation(mList.get(position).toString());
                    Bitmap bitmaps= getDiskBitmap(mList.get(position).toString());
                    if (bitmaps != null) {
                    Matrix m = new Matrix();
                    m.setRotate(degree);
                    // Rotates the full-resolution bitmap by degree with filtering, so a degree of
                    // 90 turns a 4000x3000 bitmap into 3000x4000.
                    Bitmap rotaBmp = bitmaps.createBitmap(bitmaps, 0, 0, bitmaps.getWidth(),
                            bitmaps.getHeight(), m, true);
                    BitmapDrawable mdb = new BitmapDrawable(rotaBmp );
                    holder.item_send_img.setImageDrawable(mdb);
                    }
                }else{
                    //圆角
                    GlideUtils.setImageFillet(5,mList.get(position).toString(),holder.item_send_img);
                }

            holder.item_send_delete.setVisibility(View.VISIBLE);
            // The lambda captures the position of the current bind, and each bind replaces the
            // listener, so a recycled view reports its current position.
            holder.item_send_delete.setOnClickListener(v -> {
                if (listener != null) listener.onCallback(position);
            });
        }
        return convertView;
    }


    /**
     * Returns null when the file is missing, when decodeFile cannot decode it, or when any
     * exception is thrown, since the exception is swallowed.
     */
    private Bitmap getDiskBitmap(String pathString)
    {
        Bitmap bitmap = null;
        try
        {
            File file = new File(pathString);
            if(file.exists())
            {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e)
        {
        }

        return bitmap;
    }

    private final class ViewHolder {
        private ImageView item_send_img;
        private ImageView item_send_delete;
        private RelativeLayout rel_banner;

        ViewHolder(View convertView) {
            item_send_img = (ImageView) convertView.findViewById(R.id.item_send_img);
            item_send_delete = (ImageView) convertView.findViewById(R.id.item_send_delete);
            rel_banner = (RelativeLayout) convertView.findViewById(R.id.rel_banner);

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            RelativeLayout.LayoutParams layoutParam0 = (RelativeLayout.LayoutParams) rel_banner.getLayoutParams();

            // Width and height use the same value, so the cell is square: with a 1080-pixel screen
            // and dpToPx(23) returning 69, each side is (1080 - 69) / 3 = 337 pixels under integer
            // division.
            layoutParam0.width = (width-Utils.dpToPx(23))/3;
            layoutParam0.height = (width-Utils.dpToPx(23))/3;

            rel_banner.setLayoutParams(layoutParam0);
        }
    }
}
