/*
 * Shows a list of chat records passed in by intent, one row per record, and lets the user open the
 * content behind a row. onCreate reads a title and a serialized List<TxtBean> from the intent
 * extras, shows the title, and gives the list to AckUserAdapter. The adapter inflates or reuses
 * each row, picks one of four panels by the record's bodyType, and fills in avatar, sender name
 * and send time. Clicks on a row either start another activity (DigImageActivity, JzActivitysHxs,
 * or HbActivitys for nested records) or post a ResouresInfoEvented on the default EventBus.
 * Binding text rows also writes the static index field.
 */
package com.hyphenate.easeui.av;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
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
import com.hyphenate.easeui.widget.chatrow.TxtBean;
import com.hyphenate.easeui.widget.chatrow.TxtBeans;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HbActivity extends EaseBaseActivity implements View.OnClickListener {
    /**
     * Heading text taken from the "titleDes" extra and shown in tv_title.
     */
    private String titleDes;
    /**
     * The records to display, taken from the intent; the adapter holds the same list instance.
     */
    private List<TxtBean> recordList;
    private TextView tv_title,tv_left;
    /**
     * Set to 0 to 3 while binding a text row, according to which ext section matched. It is
     * static, so every HbActivity instance shares one value and the last bound row wins.
     */
    private static int index;

    /**
     * Both extras must be present: getExtras() returning null would throw here, and a null list
     * would make the adapter's getCount throw. The cast of the serialized list to List<TxtBean> is
     * unchecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb);
        setFitSystemForTheme(true, R.color.white, true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_left = (TextView) findViewById(R.id.tv_left);
        ListView list_view = (ListView) findViewById(R.id.list_view);
        Bundle extras = getIntent().getExtras();
        titleDes = extras.getString("titleDes");
        recordList =( List<TxtBean>)extras.getSerializable("recordList");
        tv_title.setText(titleDes);
        tv_left.setOnClickListener(this);
        // notifyDataSetChanged right after setAdapter only asks the ListView to lay out the rows
        // it already knows.
        AckUserAdapter ackAdapter = new AckUserAdapter(this, recordList);
        list_view.setAdapter(ackAdapter);
        ackAdapter.notifyDataSetChanged();

    }
    @Override
    public void onClick(View v) {
        // Only the left text view is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
    }
    /**
     * Event posted on the default EventBus when a circle, activity or group link is tapped. type
     * carries the code "1", "2" or "3", id carries the linked item's id, and titles is filled only
     * for groups. Because the class is an inner class, each instance keeps a reference to its
     * HbActivity.
     */
    public class ResouresInfoEvented {
        public String type;
        public String  id;
        public String  titles;

        public ResouresInfoEvented(Object content, String type, String id,String titles) {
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

        private Object content;
    }

    /**
     * Binds each TxtBean to a row layout. Row views are reused, so every bind resets panel
     * visibility and re-registers click listeners for the current record.
     */
    private class AckUserAdapter extends BaseAdapter {
        private Context context;
        private List<TxtBean> userList;

        public AckUserAdapter(Context context, List<TxtBean> userList) {
            this.context = context;
            this.userList = userList;
        }

        @Override
        public int getCount() {
            // The list must not be null: size() on a null list throws as soon as the ListView asks
            // for a count.
            return userList.size();
        }

        @Override
        public Object getItem(int position) {
            return userList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow list order.
            return position;
        }

        /**
         * Builds or reuses the row view, shows the panel for the record's bodyType, loads its
         * media, then sets name, time and three click handlers. bodyType must be non-null, because
         * a switch on a null String throws NullPointerException.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new view gets a ViewHolder stored in its tag. A reused view returns its holder
            // from the tag, so findViewById runs only once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ease_row_ding_ack_user_zf, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TxtBean  record  = userList.get(position);
            int dp = 5;
            int count = dp;
            // Loads the sender avatar into iv_tx through GlideUtils, passing the value 5.
            GlideUtils.setImageFillet(count, record.fromAvatar, holder.iv_tx);
            String bodyType = record.bodyType;
            switch (bodyType) {
                case "message_image":

                    // Each case sets all four panels (rel_one to rel_four), so a reused row does
                    // not keep a panel from its previous record.
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.VISIBLE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.GONE);
                    String size = record.size;
                    // size must be "width,height" with two integers. A missing comma throws
                    // ArrayIndexOutOfBoundsException, and non-numeric parts throw
                    // NumberFormatException.
                    String[] sizes = size.split(",");
                    int maxOuterWidth = Integer.parseInt(sizes[0]);
                    int maxOuterHeight = Integer.parseInt(sizes[1]);
                    int maxWidth = Integer.parseInt(sizes[0]);
                    int maxHeight = Integer.parseInt(sizes[1]);

                    float width = maxOuterWidth * 1f;
                    float height = maxOuterHeight * 1f;

                    // scale is the height-to-width ratio. Its range picks the display width below,
                    // and every branch except the tallest keeps the source aspect ratio.
                    float scale = height / width;
                    // Widths under 80 or over 156 (in source units) are clamped to 80 dp or 156
                    // dp, with height scaled to match. For example, at density 2 a "200,100" image
                    // becomes 312x156 px. Its scale of 0.5 skips the ratio branches, and it stays
                    // under the 280 dp cap.
                    if (maxWidth < 80) {
                        maxOuterWidth = dpToPx(80);
                        maxOuterHeight = (dpToPx(80) * maxHeight / maxWidth);
                    }
                    if (maxWidth > 156) {
                        maxOuterWidth = dpToPx(156);
                        maxOuterHeight = (dpToPx(156) * maxHeight / maxWidth);
                    }
                    if (scale > 1f && scale <= 1.5f) {
                        maxOuterWidth = dpToPx(120);
                        maxOuterHeight = maxOuterWidth * maxHeight / maxWidth;
                    } else if (scale > 1.5f && scale <= 2f) {
                        maxOuterWidth = dpToPx(96);
                        maxOuterHeight = maxOuterWidth * maxHeight / maxWidth;
                    } else if (scale > 2f) {
                        maxOuterWidth = dpToPx(80);
                        maxOuterHeight = (dpToPx(140));
                    }
                    // A ratio of exactly 2 also gets the fixed 140 dp height, not only ratios
                    // above 2.
                    if (scale >= 2f) {
                        maxOuterHeight = dpToPx(140);
                    }
                    // Height is finally capped at 280 dp whichever branch ran.
                    if (maxOuterHeight > dpToPx(280)) {
                        maxOuterHeight = dpToPx(280);
                    }
                    // Uses the local file when one exists at localPath, otherwise remotePath. Both
                    // loads resize to the computed box and show the default image on error.
                    if (EaseFileUtils.isFileExistByUri(context, Uri.parse(record.localPath))) {
                        Glide.with(context).load(record.localPath)
                                .apply(new RequestOptions().error(R.drawable.ease_default_image))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(maxOuterWidth, maxOuterHeight)
                                .into(holder.iv_tp);
                    } else {
                        String thumbnailRemotePath = record.thumbnailRemotePath;
                        String remotePath = record.remotePath;
                        Glide.with(context).load(remotePath)
                                .apply(new RequestOptions().error(R.drawable.ease_default_image))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(maxOuterWidth, maxOuterHeight)
                                .into(holder.iv_tp);
                    }
                    break;
                case "message_location":
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.GONE);
                    holder.rel_four.setVisibility(View.VISIBLE);
                    String address = record.address;
                    holder.tv_loc_name.setText(address);
                    // "#.00" always prints two decimals and allows no integer digit. For example,
                    // 116.4 gives "116.40" and 0.5 gives ".50". longitude and latitude must parse
                    // as doubles, or a NumberFormatException is thrown.
                    DecimalFormat df = new DecimalFormat("#.00");
                    String longitude = record.longitude;
                    String latitude = record.latitude;
                    double longi = Double.parseDouble(longitude);
                    double lati = Double.parseDouble(latitude);
                    // Combines both formatted coordinates, each followed by a degree sign, between
                    // fixed labels. The leading label is added on the next line.
                    String timeLocal = df.format(longi) + "°  纬度:" + df.format(lati) + "°";
                    holder.tv_loc_time.setText("经度:" + timeLocal);
                    break;
                case "message_voice":
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.VISIBLE);
                    // Voice and file records show only a fixed placeholder label in the text
                    // panel.
                    holder.tv_title.setText("[语音]");
                    break;
                case "message_file":
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.VISIBLE);
                    holder.tv_title.setText("[文件]");
                    break;
                case "message_video":
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_two.setVisibility(View.VISIBLE);
                    holder.rel_one.setVisibility(View.GONE);
                    String Duration = record.duration;
                    // duration must be an integer string. It is converted to display text by
                    // EaseDateUtils.toTime.
                    String time = EaseDateUtils.toTime(Integer.parseInt(Duration));
                    holder.tv_sp_time.setText(time);
                    // Prefers the local file for the preview and falls back to thumbnailRemotePath
                    // when no local file exists.
                    if (EaseFileUtils.isFileExistByUri(context, Uri.parse(record.localPath))) {

                        Glide.with(context)
                                .load(record.localPath)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.iv_sp);

                    } else {
                        String thumbnailFileName = record.thumbnailRemotePath;
                        Glide.with(context)
                                .load(thumbnailFileName)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.iv_sp);
                    }
                    break;
                case "message_text": {
                    holder.rel_two.setVisibility(View.GONE);
                    holder.rel_four.setVisibility(View.GONE);
                    holder.rel_three.setVisibility(View.GONE);
                    holder.rel_one.setVisibility(View.VISIBLE);
                    Object ext = record.ext;
                    Gson gson = new Gson();
                    // Text rows check the string form of ext. If it mentions gifUrl, the body is
                    // rendered with smiley spans and ext is not parsed as JSON.
                    if (String.valueOf(ext).contains("gifUrl")) {
                        Spannable span = EaseSmileUtils.getSmiledText(context, record.body);
                        // 设置内容
                        Spannable span1 = EaseSmileUtils.getSmiledText(context, span);
                        holder.tv_title.setText(span1, TextView.BufferType.SPANNABLE);

                    } else {
                        // Otherwise ext is parsed as TxtBeans, and Gson throws if the string is
                        // not valid JSON. Sections are tried in the order chatRecord, circle,
                        // activity, group. The first non-null section sets the label and index,
                        // and plain body text is used when none match or the parse gives null.
                        TxtBeans txtBeans = gson.fromJson(String.valueOf(ext), TxtBeans.class);
                        if (txtBeans != null) {
                            TxtBeans.TxtBeaned chatRecord = txtBeans.chatRecord;
                            TxtBeans.TxtBeaned circle = txtBeans.circle;
                            TxtBeans.TxtBeaned activity = txtBeans.activity;
                            TxtBeans.TxtBeaned group = txtBeans.group;
                            if (chatRecord != null && !TextUtils.isEmpty(String.valueOf(chatRecord))) {
                                index = 0;
                                holder.tv_title.setText("[聊天记录]");
                            } else if (circle != null && !TextUtils.isEmpty(String.valueOf(circle))) {

                                holder.tv_title.setText(circle.des);
                                index = 1;
                            } else if (activity != null && !TextUtils.isEmpty(String.valueOf(activity))) {
                                index = 2;
                                holder.tv_title.setText(activity.des);
                            } else if (group != null && !TextUtils.isEmpty(String.valueOf(group))) {
                                index = 3;
                                holder.tv_title.setText(group.des);
                            } else {
                                index = 0;

                                Spannable span = EaseSmileUtils.getSmiledText(context, record.body);
                                // 设置内容
                                Spannable span1 = EaseSmileUtils.getSmiledText(context, span);
                                holder.tv_title.setText(span1, TextView.BufferType.SPANNABLE);
                            }

                        } else {
                            Spannable span = EaseSmileUtils.getSmiledText(context, record.body);
                            // 设置内容
                            Spannable span1 = EaseSmileUtils.getSmiledText(context, span);
                            holder.tv_title.setText(span1, TextView.BufferType.SPANNABLE);
                        }
                    }

                }
                break;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // time must be a millisecond timestamp in string form. Long.parseLong throws on null
            // or non-numeric text, and the result is shown in the device's default time zone.
            String timeH = simpleDateFormat.format(new Date(Long.parseLong(record.time)));
            holder.tv_name.setText(record.fromName);
            holder.tv_time.setText(timeH);
            // Listeners are set again on every bind so they capture this position's record, not
            // the record a reused view showed before.
            holder.iv_sps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JzActivitysHxs.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("VideoBean", record.remotePath);
                    context.startActivity(intent);
                }
            });
            // holder is reassigned above, so an effectively final copy is needed for the anonymous
            // listener to read it.
            ViewHolder finalHolder = holder;
            holder.tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object ext = record.ext;
                    Gson gson = new Gson();
                    // Tapping the text does nothing for gifUrl messages unless ext also contains
                    // recordList. In that case ext goes through the same JSON dispatch as other
                    // text rows.
                    if (String.valueOf(ext).contains("gifUrl")&&!String.valueOf(ext).contains("recordList")) {
                        return;
                    } else {
                        TxtBeans txtBeans = gson.fromJson(String.valueOf(ext), TxtBeans.class);
                        if (txtBeans != null) {
                            TxtBeans.TxtBeaned chatRecord = txtBeans.chatRecord;
                            TxtBeans.TxtBeaned circle = txtBeans.circle;
                            TxtBeans.TxtBeaned activity = txtBeans.activity;
                            TxtBeans.TxtBeaned group = txtBeans.group;
                            // Uses the same section precedence as binding. A chat record opens
                            // HbActivitys with its nested recordList and titleDes. Circle,
                            // activity and group post an event with codes "1", "2" and "3" and
                            // their ids; only group passes a title.
                            if (chatRecord != null && !TextUtils.isEmpty(String.valueOf(chatRecord))) {
                                List<TxtBeans.TxtBeaned.recordListBean> rL = txtBeans.chatRecord.recordList;
                                String titleDes = txtBeans.chatRecord.titleDes;
                                Intent intent = new Intent(context, HbActivitys.class);
                                intent.putExtra("recordList", (Serializable) rL);
                                intent.putExtra("titleDes", titleDes);
                                context.startActivity(intent);
                            } else if (circle != null && !TextUtils.isEmpty(String.valueOf(circle))) {
                                EventBus.getDefault().post(new ResouresInfoEvented("", "1", circle.circleId, ""));
                            } else if (activity != null && !TextUtils.isEmpty(String.valueOf(activity))) {
                                EventBus.getDefault().post(new ResouresInfoEvented("", "2", activity.activityId, ""));
                            } else if (group != null && !TextUtils.isEmpty(String.valueOf(group))) {
                                EventBus.getDefault().post(new ResouresInfoEvented("", "3", group.groupId, group.title));
                            } else {
                                // Fallback when no section matched: it opens the nested records
                                // only if chatRecord is non-null and the shown text is not the
                                // fixed web-link label.
                                if (chatRecord != null && !finalHolder.tv_title.getText().toString().equals("网页链接")){
                                    List<TxtBeans.TxtBeaned.recordListBean> rL = txtBeans.chatRecord.recordList;
                                    String titleDes = txtBeans.chatRecord.titleDes;
                                    Intent intent = new Intent(context, HbActivitys.class);
                                    intent.putExtra("recordList", (Serializable) rL);
                                    intent.putExtra("titleDes", titleDes);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });

            // Tapping the image opens DigImageActivity with both paths and the raw size string, so
            // the viewer can choose its source.
            holder.iv_tp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DigImageActivity.class);
                    intent.putExtra("localPath", record.localPath);
                    intent.putExtra("remotePath", record.remotePath);
                    intent.putExtra("size", record.size);
                    context.startActivity(intent);
                }
            });

            return convertView;
        }


        /**
         * Holds the row's views, looked up once per inflated row. Only the panel matching the
         * record's type is shown, and the other widgets stay bound but hidden.
         */
        private class ViewHolder {
            public ImageView iv_tp, iv_sps, iv_tx, iv_sp;
            public TextView tv_title, tv_sp_name, tv_sp_time, tv_loc_name, tv_loc_time, tv_name, tv_time;
            public RelativeLayout rel_one, rel_two, rel_three, rel_four;

            public ViewHolder(View view) {
                iv_tp = (ImageView) view.findViewById(R.id.iv_tp);
                iv_sps = (ImageView) view.findViewById(R.id.iv_sps);
                iv_tx = (ImageView) view.findViewById(R.id.iv_tx);
                iv_sp = (ImageView) view.findViewById(R.id.iv_sp);
                tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_time = (TextView) view.findViewById(R.id.tv_time);
                tv_sp_name = (TextView) view.findViewById(R.id.tv_sp_name);
                tv_sp_time = (TextView) view.findViewById(R.id.tv_sp_time);
                tv_loc_name = (TextView) view.findViewById(R.id.tv_loc_name);
                tv_loc_time = (TextView) view.findViewById(R.id.tv_loc_time);
                rel_one = (RelativeLayout) view.findViewById(R.id.rel_one);
                rel_two = (RelativeLayout) view.findViewById(R.id.rel_two);
                rel_three = (RelativeLayout) view.findViewById(R.id.rel_three);
                rel_four = (RelativeLayout) view.findViewById(R.id.rel_four);
            }
        }

        /**
         * Converts dp to px with the system display density, adding 0.5 before truncating to round
         * to the nearest pixel. For example, at density 1.5, 5 dp gives 8 px and 3 dp gives 5 px.
         */
        public int dpToPx(int dp) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            int px = (int) (dp * displayMetrics.density + 0.5f);
            return px;
        }
    }
}
