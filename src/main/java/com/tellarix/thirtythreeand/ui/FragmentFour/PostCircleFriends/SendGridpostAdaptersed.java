/*
 * Feeds a grid of picked photos and videos from TpBean entries, where aBoolean chooses the layout.
 * When it is true, the rl_video block is shown and the thumbnail goes into item_send_img1; when
 * false, the rel block is shown with item_send_img. Paths under the matisse directory are instead
 * decoded from disk and rotated by EXIF orientation into item_send_img. Tapping rl_video opens
 * JzActivityPyq3 with the entry's url, and both item_send_delete and tv_jzdel report the position
 * to the OnAdapterListener.
 */
package com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentFive.CreateActivitys.bean.TpBean;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyActivityOrder.OnAdapterListener;
import com.tellarix.thirtythreeand.ui.login.fx.FxPostCircleFriendsActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;

import java.io.File;
import java.util.List;

public class SendGridpostAdaptersed extends BaseAdapter {

    private Context mContext;
    private List<TpBean> mList;
    private LayoutInflater mInflater;
    private OnAdapterListener listener;

    public SendGridpostAdaptersed(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 刷新adapter
     *
     * @param list 传入的list
     */
    public void setData(List<TpBean> list) {
        // The list is kept by reference, so later edits show only after another
        // notifyDataSetChanged.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnAdapterListener l) {
        listener = l;
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, but getItem and getView expect setData to have been
        // called already.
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
            convertView = mInflater.inflate(R.layout.item_send2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clears any image left on a recycled view before this entry's image is loaded.
        holder.item_send_img.setImageResource(R.drawable.add_jp);

        if (("-1").equals(mList.get(position))) {
            GlideUtils.setImages(R.drawable.add_jp, holder.item_send_img);
            holder.item_send_delete.setVisibility(View.GONE);
        } else {

            //视频与照片

                if(mList.get(position).aBoolean){
                    holder.rel.setVisibility(View.GONE);
                    holder.rl_video.setVisibility(View.VISIBLE);
                }else{
                    holder.rel.setVisibility(View.VISIBLE);
                    holder.rl_video.setVisibility(View.GONE);
                }

                String itemPath=mList.get(position).url.toString();
                // The matisse test runs before aBoolean, so an entry with such a path is decoded
                // into item_send_img whatever its aBoolean is.
                if(itemPath.contains("storage/emulated/0/matisse/")){
                    int degree = FxPostCircleFriendsActivity.getExifOrientation(mList.get(position).url.toString());
                    Bitmap bitmaps= getDiskBitmap(mList.get(position).url.toString());
                    if (bitmaps != null) {
                    Matrix m = new Matrix();
                    m.setRotate(degree);
                    // Rotates the full decoded bitmap by degree with filtering, so a degree of 90
                    // swaps its width and height.
                    Bitmap rotaBmp = bitmaps.createBitmap(bitmaps, 0, 0, bitmaps.getWidth(),
                            bitmaps.getHeight(), m, true);
                    BitmapDrawable mdb = new BitmapDrawable(rotaBmp );
                    holder.item_send_img.setImageDrawable(mdb);
                    }
                }else if(mList.get(position).aBoolean){
                    Uri mUri2 = Uri.parse(mList.get(position).url);
                    //圆角
                    GlideUtils.setImageFillet(5,mList.get(position).url.toString(),holder.item_send_img1);
                }else{
                //圆角
                    GlideUtils.setImageFillet(5,mList.get(position).url.toString(),holder.item_send_img);

            }

            // Set for every entry that reaches this branch, but a GONE view takes no taps, so only
            // entries showing rl_video respond.
            holder.rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, JzActivityPyq3.class);
                    // The url string travels under the extra key "VideoBean".
                    intent.putExtra("VideoBean", mList.get(position).url.toString());
                    mContext.startActivity(intent);
                }
            });

            holder.item_send_delete.setVisibility(View.VISIBLE);
            // Each bind replaces both click listeners, so a recycled view reports the position it
            // was last bound to.
            holder.item_send_delete.setOnClickListener(v -> {
                if (listener != null) listener.onCallback(position);
            });
                // tv_jzdel sends the same callback with the same position as item_send_delete.
                holder.tv_jzdel.setOnClickListener(v -> {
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
        private ImageView item_send_img1;
        private ImageView item_send_img;
        private ImageView item_send_delete;
        private RelativeLayout rel;
        private RelativeLayout rl_video;
        private MyJzvdStd jz_video;
        private TextView tv_jzdel;

        ViewHolder(View convertView) {
            item_send_img1 = (ImageView) convertView.findViewById(R.id.item_send_img1);
            item_send_img = (ImageView) convertView.findViewById(R.id.item_send_img);
            item_send_delete = (ImageView) convertView.findViewById(R.id.item_send_delete);
            rel = (RelativeLayout) convertView.findViewById(R.id.rel);
            rl_video = (RelativeLayout) convertView.findViewById(R.id.rl_video);
            jz_video =convertView. findViewById(R.id.jz_video);
            tv_jzdel =convertView. findViewById(R.id.tv_jzdel);

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            RelativeLayout.LayoutParams layoutParam0 = (RelativeLayout.LayoutParams) rel.getLayoutParams();
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) rl_video.getLayoutParams();

            // Integer arithmetic runs left to right. On a 1080-pixel screen the photo block is 540
            // wide and 540 * 876 / 1170 = 404 high, and the video block is 540 by 540 * 9 / 16 =
            // 303.
            layoutParam0.width = width/2;
            layoutParam0.height = (width/2)*876/1170;
            layoutParam.width = width/2;
            layoutParam.height =  (width/2)*9/16;

            rel.setLayoutParams(layoutParam0);
            rl_video.setLayoutParams(layoutParam);
        }
    }
}
