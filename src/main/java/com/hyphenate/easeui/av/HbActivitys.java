/*
 * Shows a list of forwarded chat records. The activity reads a title and a serializable list of
 * record beans from its launch intent and hands the list to a nested BaseAdapter. The adapter
 * picks one of four row sections per record from its bodyType string and fills in text, image,
 * video-thumbnail or location content, plus the sender name and a formatted timestamp. Tapping a
 * row's text either opens another instance of this activity for a nested chat record or posts a
 * ResouresInfoEvented on the default EventBus. Tapping an image or video starts a viewer activity
 * with paths taken from the same record.
 */
package com.hyphenate.easeui.av;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hyphenate.easeui.R;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.TxtBeans;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The title and list are set once in onCreate. A nested record list reopens this same class, so
 * screens can stack to any depth of nested forwards.
 */
public class HbActivitys extends EaseBaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_left;
    /**
     * Holds the list from the "recordList" extra; the adapter keeps this same reference rather
     * than a copy.
     */
    private List<TxtBeans.TxtBeaned.recordListBean> recordList;
    private String titleDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb);
        setFitSystemForTheme(true, R.color.white, true);
        tv_title = findViewById(R.id.tv_title);
        tv_left = findViewById(R.id.tv_left);
        ListView listView = findViewById(R.id.list_view);

        // Both extras are required: with no extras bundle, getString is called on null, and a null
        // list reaches the adapter's getCount and throws there.
        Bundle bundle = this.getIntent().getExtras();
        titleDes = bundle.getString("titleDes");
        // The unchecked cast only holds when the sender put a List under this key; the adapter's
        // own tap handler is one such sender.
        recordList = (List<TxtBeans.TxtBeaned.recordListBean>) bundle.getSerializable("recordList");
        tv_title.setText(titleDes);
        tv_left.setOnClickListener(this);
        AckUserAdapter ackUserAdapter = new AckUserAdapter(HbActivitys.this, recordList);
        listView.setAdapter(ackUserAdapter);
        ackUserAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            finish();
        }
    }

    /**
     * Binds each record to a recycled row whose four RelativeLayout sections are toggled so that
     * one shows for each known bodyType. An unrecognised bodyType changes none of them, so a
     * recycled row keeps the sections of the record it showed before.
     */
    private static class AckUserAdapter extends BaseAdapter {

        private Context context;
        private List<TxtBeans.TxtBeaned.recordListBean> userList;

        public AckUserAdapter(Context context, List<TxtBeans.TxtBeaned.recordListBean> userList) {
            this.context = context;
            this.userList = userList;
        }

        @Override
        public int getCount() {
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is passed in. The holder stored in the
            // view's tag saves the findViewById lookups when the row is reused.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.ease_row_ding_ack_user_zf, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final TxtBeans.TxtBeaned.recordListBean txtBean = userList.get(position);

            GlideUtils.setImageFillet(5, txtBean.fromAvatar, holder.iv_tx);


            String bodyType = txtBean.bodyType;

            // A switch on a String throws NullPointerException for a null bodyType, and matching
            // is exact and case-sensitive.
            switch (bodyType) {
                case ("message_text"):
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.VISIBLE);

                    Object ext = txtBean.ext;
                    Gson gson = new Gson();
                    // When ext mentions gifUrl, JSON parsing is skipped and the body is shown
                    // through getSmiledText, applied first to the raw body and again to the
                    // resulting Spannable.
                    if (String.valueOf(ext).contains("gifUrl")) {
                        Spannable span1 = EaseSmileUtils.getSmiledText(context, txtBean.body);
                        span1 = EaseSmileUtils.getSmiledText(context, span1);
                        holder.tv_title.setText(span1, TextView.BufferType.SPANNABLE);
                    } else {
                        // A null ext becomes the text "null", which Gson parses to null, so the
                        // plain-text fallback runs. Malformed JSON throws JsonSyntaxException, and
                        // nothing here catches it. The first non-null of chatRecord, circle,
                        // activity and group, checked in that order, decides the label.
                        TxtBeans txtBeans = gson.fromJson(String.valueOf(ext), TxtBeans.class);
                        if (txtBeans != null) {
                            TxtBeans.TxtBeaned chatRecord = txtBeans.chatRecord;
                            TxtBeans.TxtBeaned circle = txtBeans.circle;
                            TxtBeans.TxtBeaned activity = txtBeans.activity;
                            TxtBeans.TxtBeaned group = txtBeans.group;

                            if (chatRecord != null && !TextUtils.isEmpty(String.valueOf(chatRecord))) {
                                // A chat record always gets this fixed bracketed label; its
                                // contents open only through the tap handler below.
                                holder.tv_title.setText("[聊天记录]");
                            } else if (circle != null && !TextUtils.isEmpty(String.valueOf(circle))) {
                                String des = circle.des;
                                holder.tv_title.setText(des);
                            } else if (activity != null && !TextUtils.isEmpty(String.valueOf(activity))) {
                                String des = activity.des;
                                holder.tv_title.setText(des);
                            } else if (group != null && !TextUtils.isEmpty(String.valueOf(group))) {
                                String des = group.des;
                                holder.tv_title.setText(des);
                            } else {
                                Spannable span1 = EaseSmileUtils.getSmiledText(context, txtBean.body);
                                span1 = EaseSmileUtils.getSmiledText(context, span1);
                                holder.tv_title.setText(span1, TextView.BufferType.SPANNABLE);
                            }
                        } else {
                            Spannable span1 = EaseSmileUtils.getSmiledText(context, txtBean.body);
                            span1 = EaseSmileUtils.getSmiledText(context, span1);
                            holder.tv_title.setText(span1, TextView.BufferType.SPANNABLE);
                        }
                    }


                    break;
                case ("message_file"):
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.VISIBLE);
                    holder.tv_title.setText("[文件]");
                    break;

                case ("message_image"):
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.VISIBLE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.GONE);
                    // size must be "width,height" in whole numbers. A missing comma throws
                    // ArrayIndexOutOfBoundsException, and non-numeric parts throw
                    // NumberFormatException.
                    String[] split = txtBean.size.split(",");
                    int imageWidth = Integer.parseInt(split[0]);//手机原始图片的宽
                    int imageHeight = Integer.parseInt(split[1]);//手机原始图片的高

                    int displayWidth = Integer.parseInt(split[0]);//最后需要展示到页面上图片的宽和高
                    int displayHeight = Integer.parseInt(split[1]);

                    // a is height divided by width, so a value above 1 means a portrait image.
                    float a = imageHeight * 1.0f / (imageWidth * 1.0f);//图片宽高比例

                    // The rules below run in order, and later ones overwrite earlier ones. Raw
                    // pixel widths under 80 are scaled to 80dp and widths over 156 to 156dp,
                    // keeping the ratio. A width of 0 throws ArithmeticException in this integer
                    // division.
                    if (imageWidth < 80) {
                        displayWidth = dpToPx(80);
                        displayHeight = dpToPx(80) * imageHeight / imageWidth;
                    }
                    if (imageWidth > 156) {
                        displayWidth = dpToPx(156);
                        displayHeight = dpToPx(156) * imageHeight / imageWidth;
                    }

                    // Portrait bands override the width clamps. For example, 1080x1440 gives
                    // a≈1.33, so the width is 120dp; at density 3 that is 360px, and the height is
                    // 360*1440/1080 = 480px.
                    if (a > 1 && a <= 1.5f) {//1---1.5
                        displayWidth = dpToPx(120);
                        displayHeight = displayWidth * imageHeight / imageWidth;
                    } else if (a > 1.5f && a <= 2.0f) {//1.5---2.0
                        displayWidth = dpToPx(96);
                        displayHeight = displayWidth * imageHeight / imageWidth;

                    } else if (a > 2.0f) {
                        displayWidth = dpToPx(80);
                        displayHeight = dpToPx(140);

                    }
                    // This also catches a equal to exactly 2.0. The band above gave that case 96dp
                    // width and a ratio-based height, and this line replaces the height with
                    // 140dp.
                    if (a >= 2.0f) {
                        displayHeight = dpToPx(140);
                    }
                    // Caps every image at 280dp tall. Landscape images (a ≤ 1) only get the width
                    // clamps; for example, 200x100 becomes 156dp wide and 78dp tall.
                    if (displayHeight > dpToPx(280)) {
                        displayHeight = dpToPx(280);

                    }

                    /**
                     *是否有本地路径
                     */
                    if (EaseFileUtils.isFileExistByUri(context, Uri.parse(txtBean.localPath))) {
                        // A local file that still exists wins over the remote URL. Both loads are
                        // resized to the computed box and show the default image on error.
                        Glide.with(context)
                                .load(txtBean.localPath)
                                .apply(new RequestOptions()
                                        .error(R.drawable.ease_default_image))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(displayWidth, displayHeight)
                                .into(holder.iv_tp);
                    } else {
                        String thumbremotePath = txtBean.thumbnailRemotePath;
                        String remotePath = txtBean.remotePath;

                        Glide.with(context)
                                .load(txtBean.remotePath)
                                .apply(new RequestOptions()
                                        .error(R.drawable.ease_default_image))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(displayWidth, displayHeight)
                                .into(holder.iv_tp);

                    }


                    break;
                case ("message_voice"):
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.VISIBLE);
                    holder.tv_title.setText("[语音]");
                    break;
                case ("message_video"):
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.VISIBLE);
                    holder.rel_one.setVisibility(View.GONE);

                    String duration = txtBean.duration;

                    // duration must be an integer string, or parseInt throws
                    // NumberFormatException; it is shown as the text that EaseDateUtils.toTime
                    // returns.
                    String toTime = EaseDateUtils.toTime(Integer.parseInt(duration));
                    holder.tv_sp_time.setText(toTime);
                    /***
                     * 是否有本地路径
                     */
                    if (EaseFileUtils.isFileExistByUri(context, Uri.parse(txtBean.localPath))) {
                        // Unlike the image case, the video preview has no error placeholder and no
                        // size override. It comes from the local file when that exists, otherwise
                        // from the remote thumbnail.
                        Glide.with(context)
                                .load(txtBean.localPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存修改的图片
                                .into(holder.iv_sp);
                    } else {
                        Glide.with(context)
                                .load(txtBean.thumbnailRemotePath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存修改的图片

                                .into(holder.iv_sp);
                    }


                    break;
                case ("message_location"):
                    holder.rel_four.setVisibility(View.VISIBLE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.GONE);
                    holder.tv_loc_name.setText(txtBean.address);
                    // The pattern always gives two decimals but may drop the integer zero: 116.4
                    // becomes "116.40" and 0.5 becomes ".50". A null or non-numeric coordinate
                    // throws in parseDouble.
                    DecimalFormat df = new DecimalFormat("#.00");

                    holder.tv_loc_time.setText("经度:" + df.format(Double.parseDouble(txtBean.longitude)) + "°  纬度:" + df.format(Double.parseDouble(txtBean.latitude)) + "°");

                    break;

            }


            /***
             * 时间戳转义
             */
            Long time = Long.parseLong(txtBean.time);
            // time is parsed as epoch milliseconds and formatted in the device's default time
            // zone, so 0 shows as 1970-01-01 00:00:00 only when that zone is UTC.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(new Date(time));

            holder.tv_name.setText(txtBean.fromName);
            holder.tv_time.setText(format);

            // Listeners are attached again on every bind, so a recycled row acts on its current
            // record; each listener closes over this position's final txtBean.
            holder.iv_sps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转视频浏览
                    Intent intent2 = new Intent(context, JzActivitysHxs.class);
                    intent2.putExtra("type", 1);
                    intent2.putExtra("VideoBean", txtBean.remotePath);
                    context.startActivity(intent2);


                }
            });

            // Runs for rows of every bodyType. Text mentioning gifUrl but not recordList does
            // nothing. Otherwise the same first-match order as the binding decides between opening
            // a nested list and posting an event.
            holder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object ext = txtBean.ext;
                    Gson gson = new Gson();
                    if (String.valueOf(ext).contains("gifUrl") && !String.valueOf(ext).contains("recordList")) {
                    } else {
                        TxtBeans txtBeans = gson.fromJson(String.valueOf(ext), TxtBeans.class);
                        if (txtBeans != null) {
                            TxtBeans.TxtBeaned chatRecord = txtBeans.chatRecord;
                            TxtBeans.TxtBeaned circle = txtBeans.circle;
                            TxtBeans.TxtBeaned activity = txtBeans.activity;
                            TxtBeans.TxtBeaned group = txtBeans.group;
                            if (chatRecord != null && !TextUtils.isEmpty(String.valueOf(chatRecord))) {
                                List<TxtBeans.TxtBeaned.recordListBean> recordList = txtBeans.chatRecord.recordList;
                                String titleDes = txtBeans.chatRecord.titleDes;
                                Intent intent = new Intent(context, HbActivitys.class);
                                // The nested list goes back through the same "recordList" extra
                                // that onCreate reads, which opens a deeper copy of this screen.
                                intent.putExtra("recordList", (Serializable) recordList);
                                intent.putExtra("titleDes", titleDes);
                                context.startActivity(intent);
                            } else if (circle != null && !TextUtils.isEmpty(String.valueOf(circle))) {
                                String id = circle.circleId;
                                // The type strings "1", "2" and "3" mark circle, activity and
                                // group targets for whichever subscriber handles the event. Only
                                // the group event carries a title, and each of these posts sets
                                // content to an empty string.
                                EventBus.getDefault().post(new ResouresInfoEvented("", "1", id, ""));
                            } else if (activity != null && !TextUtils.isEmpty(String.valueOf(activity))) {
                                String id = activity.activityId;
                                EventBus.getDefault().post(new ResouresInfoEvented("", "2", id, ""));
                            } else if (group != null && !TextUtils.isEmpty(String.valueOf(group))) {
                                String id = group.groupId;
                                EventBus.getDefault().post(new ResouresInfoEvented("", "3", id, group.title));
                            }


                        }
                    }

                }
            });
            holder.iv_tp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转图片浏览
                    Intent intent = new Intent(context, DigImageActivity.class);
                    // The viewer receives both paths and the raw size string, so it can pick a
                    // source and a ratio itself.
                    intent.putExtra("localPath", txtBean.localPath);
                    intent.putExtra("remotePath", txtBean.remotePath);
                    intent.putExtra("size", txtBean.size);
                    context.startActivity(intent);
                }
            });


            return convertView;
        }


        /**
         * Uses the system-wide display density, not the activity's, and rounds half up: 156dp at
         * density 2.625 gives 409.5 + 0.5 = 410px.
         */
        public static int dpToPx(int dp) {
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        }


        /**
         * Caches the row's child views once per inflated row, so rebinding does no tree lookups;
         * an id missing from the layout leaves its field null.
         */
        private static class ViewHolder {
            public ImageView iv_tp;
            public ImageView iv_sps;
            public ImageView iv_tx;
            public ImageView iv_sp;
            public TextView tv_title;
            public TextView tv_name;
            public TextView tv_time;
            public TextView tv_sp_name;
            public TextView tv_sp_time;
            public TextView tv_loc_name;
            public TextView tv_loc_time;

            public RelativeLayout rel_one;
            public RelativeLayout rel_two;
            public RelativeLayout rel_three;
            public RelativeLayout rel_four;


            public ViewHolder(View itemView) {

                iv_tp = (ImageView) itemView.findViewById(R.id.iv_tp);
                iv_sps = (ImageView) itemView.findViewById(R.id.iv_sps);
                iv_tx = (ImageView) itemView.findViewById(R.id.iv_tx);
                iv_sp = (ImageView) itemView.findViewById(R.id.iv_sp);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_sp_name = (TextView) itemView.findViewById(R.id.tv_sp_name);
                tv_sp_time = (TextView) itemView.findViewById(R.id.tv_sp_time);
                tv_loc_name = (TextView) itemView.findViewById(R.id.tv_loc_name);
                tv_loc_time = (TextView) itemView.findViewById(R.id.tv_loc_time);
                rel_one = (RelativeLayout) itemView.findViewById(R.id.rel_one);
                rel_two = itemView.findViewById(R.id.rel_two);
                rel_three = itemView.findViewById(R.id.rel_three);
                rel_four = itemView.findViewById(R.id.rel_four);

            }
        }


    }

    /**
     * Event posted on the default EventBus when a circle, activity or group record is tapped. The
     * no-argument constructor leaves every field null, and content is reached only through its
     * getter and setter.
     */
    public static class ResouresInfoEvented {
        public String type;
        public String id;
        public String titles;
        private Object content;
        public ResouresInfoEvented(Object content, String type, String id, String titles) {
            this.content = content;
            this.type = type;
            this.id = id;
            this.titles = titles;
        }

        public ResouresInfoEvented() {

        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }
    }
}
