/*
 * Shows a quoted message passed in through the intent and lets the user open it as a web link.
 * initView reads the "title" and optional "titleURl" extras. When a URL is present, it renders the
 * title as HTML with an inline drawable and a blue "网页链接" label. Otherwise it shows the title with
 * emoji spans. Tapping the background or the left view closes the screen, and tapping the text
 * opens the URL in another app. The three view fields are filled by YinyongActivity_ViewBinding.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class YinyongActivity extends BaseActivity {
    @BindView(R.id.tv_titile)
    TextView textViewtitile;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.rel)
    RelativeLayout rel;
    @Override
    public void initView() {
        // Either extra may be absent; titleURl being non-null alone decides between the link
        // layout and plain text.
        String title = getIntent().getStringExtra("title");
        String titleURl = getIntent().getStringExtra("titleURl");
        if (titleURl != null){
            // Resolves each img src in the HTML below by parsing it as an integer resource id and
            // loading that drawable; a src that is not a number would throw NumberFormatException.
            Html.ImageGetter imageGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    //根据id从资源文件中获取图片对象
                    Drawable d = getResources().getDrawable(id);
                    // Html only draws an inline drawable within its bounds, so they are set to the
                    // drawable's intrinsic size.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            };

            // Reset first so that a non-null but empty title with a URL leaves the view blank,
            // since none of the branches below applies.
            textViewtitile.setText("");
            // A missing title, or one that is already just the link label, shows only the icon and
            // label.
            if (title == null || title.equals("网页链接")){
                Spannable spannable = EaseSmileUtils
                        .getSmiledText(YinyongActivity.this, Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                textViewtitile.setText(spannable, TextView.BufferType.SPANNABLE);
            }

            else if (!TextUtils.isEmpty(title)){
                // The title is split around "###". For example, "see ###here" gives ["see ",
                // "here"], which renders as "see ", the icon and label, then "here". Any parts
                // after the second are not shown.
                String[] strings = title.split("###");
                if(strings.length>1){
                    Spannable spannable = EaseSmileUtils
                            .getSmiledText(YinyongActivity.this, Html.fromHtml(TextUtils.htmlEncode(strings[0]) +" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>"+TextUtils.htmlEncode(strings[1]), imageGetter, null));
                    textViewtitile.setText(spannable, TextView.BufferType.SPANNABLE);
                }else if(strings.length==0){
                    Spannable spannable = EaseSmileUtils
                            .getSmiledText(YinyongActivity.this, Html.fromHtml(" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                    textViewtitile.setText(spannable, TextView.BufferType.SPANNABLE);
                }else if(strings.length==1){
                    Spannable spannable = EaseSmileUtils
                            .getSmiledText(YinyongActivity.this, Html.fromHtml(TextUtils.htmlEncode(strings[0]) +" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                    textViewtitile.setText(spannable, TextView.BufferType.SPANNABLE);
                }else{
                    Spannable spannable = EaseSmileUtils
                            .getSmiledText(YinyongActivity.this, Html.fromHtml(title +" </font>  <img src=\"2131231913\"><font color='#4A85BE'>网页链接</font>", imageGetter, null));
                    textViewtitile.setText(spannable, TextView.BufferType.SPANNABLE);
                }
            }
        }else{
            // Without a URL the title is shown as-is, apart from emoji replacement, and tapping it
            // does nothing.
            Spannable span = EaseSmileUtils.getSmiledText(YinyongActivity.this, title);
            textViewtitile.setText(span);
        }


        // The background view and the left view both just close the screen.
        rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //链接
        textViewtitile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri wangzhanURL =null;
                // titleURl is captured from initView, so a click only has an effect when the
                // intent carried a URL.
                if(titleURl!=null){

                    wangzhanURL = Uri.parse(titleURl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, wangzhanURL);
                    if (intent.resolveActivity(getPackageManager()) != null) {//防止没有应用打开此网址时出现崩溃现象
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_yinyong;
    }

    @Override
    public void onError(int id, String msg) {

    }
}
