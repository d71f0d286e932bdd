/*
 * Shows one page of an event's media pager: a thumbnail, an "n/total" counter and, for video
 * items, a play label that opens a player screen. getInstance stores the item's URLs, index, page
 * count and event bean in fields before the fragment is shown. initView later reads them, picks
 * the image or video layout from the MIME type guessed from the URL, and sizes the media area to
 * the full screen width at a fixed aspect.
 */
package com.tellarix.thirtythreeand.ui.FragmentFive.EventDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;

import com.bumptech.glide.Glide;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseFragment;
import com.tellarix.thirtythreeand.ui.FragmentFour.PostCircleFriends.JzActivitys;
import com.tellarix.thirtythreeand.ui.FragmentTwo.CircleFriends.VideoInfosTwoActivity;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.LogUtil;
import com.tellarix.thirtythreeand.widget.MyJzvdStd;

import java.net.URLConnection;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.numIndicator)
    TextView numIndicator;
    @BindView(R.id.iv_tv)
    TextView iv_tv;
    @BindView(R.id.jz_video)
    MyJzvdStd jzVideo;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    /**
     * Full media URL. Its extension decides between the video and image layouts, and it is passed
     * on to the player screen.
     */
    private String image;
    /**
     * Zero-based index of this page.
     */
    private int position;
    /**
     * Total pages, shown after the slash.
     */
    private int leng;
    private EventDetailsBean bean;
    private String thum_image;

    @Override
    public void onError(int code, String message) {

    }

    /**
     * Sets the fields that initView and the click handler read. An instance made any other way
     * leaves them null or zero.
     */
    public static ClassifyFragment getInstance(String thum_image, int position1, String image, int position, int leng, EventDetailsBean bean) {
        ClassifyFragment classifyFragment = new ClassifyFragment();
        classifyFragment.bean = bean;
        classifyFragment.image = image;
        classifyFragment.position = position;
        classifyFragment.leng = leng;
        classifyFragment.thum_image = thum_image;
        return classifyFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_classify;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // A null type (unknown extension) falls to the image branch, as does any type not
        // containing "video/".
        String mimeType = getMimeType(image);
        LogUtil.d("mimeType:"+mimeType);
        // Video branch: only the thumbnail and the play label are made visible. ivImage1 and
        // jzVideo keep the visibility the layout gave them.
        if (mimeType != null && mimeType.contains("video/")) {
            ivImage.setVisibility(View.VISIBLE);
            GlideUtils.setImages(thum_image, ivImage);
            iv_tv.setVisibility(View.VISIBLE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            ivImage1.setVisibility(View.GONE);
            jzVideo.setVisibility(View.GONE);
            GlideUtils.setImageFillet(0, thum_image, ivImage);
            iv_tv.setVisibility(View.INVISIBLE);
        }
        // The counter is one-based: position 2 with leng 5 shows "3/5".
        numIndicator.setText((position + 1) + "/" + leng);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        wm.getDefaultDisplay().getHeight();
        // 宽度铺满屏幕，高度按 1170:876 的比例计算
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rel1.getLayoutParams();
        // The cast on the line above holds only while rel1 sits inside a LinearLayout.
        linearParams.width = width;
        // Integer math truncates: a 1080 px width gives 1080 * 876 / 1170 = 808 px.
        linearParams.height = width * 876 / 1170;
        rel1.setLayoutParams(linearParams);
    }

    /**
     * Guesses the type from the file name's extension alone, without opening a connection. Returns
     * null when the extension is not in the platform's table.
     */
    public static String getMimeType(String url) {
        return URLConnection.getFileNameMap().getContentTypeFor(url);
    }


    /**
     * Prepares a player for inline playback. It hides most built-in controls, loads posterUrl into
     * the poster with Glide and sets the source with an empty title. The fullscreen button then
     * opens VideoInfosTwoActivity with the file URL.
     */
    protected void onVideoPlayer(MyJzvdStd player, String Videofile, String posterUrl, String name) {

        player.backButton.setVisibility(View.GONE);
        player.fullscreenButton.setVisibility(View.INVISIBLE);
        player.bottomProgressBar.setVisibility(View.GONE);
        player.videoCurrentTime.setVisibility(View.GONE);
        player.loadingProgressBar.setVisibility(View.GONE);
        player.batteryTimeLayout.setVisibility(View.GONE);
        player.mRetryBtn.setVisibility(View.GONE);
        player.mRetryLayout.setVisibility(View.GONE);
        player.batteryLevel.setVisibility(View.GONE);
        player.tinyBackImageView.setVisibility(View.GONE);
        player.titleTextView.setVisibility(View.GONE);
        Glide.with(getActivity()).load(posterUrl).into(player.posterImageView);
        player.setUp(Videofile
                , ""
                , 0
                , JZMediaSystem.class);
        player.fullscreenButton.setVisibility(View.VISIBLE);
        player.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoInfosTwoActivity.class);
                intent.putExtra("Videofile", Videofile);
                intent.putExtra("Name", "");
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Opens JzActivitys with the full media URL, the bean's card and the avatar of the first
     * alreadylst entry. The bean must be set and that list non-empty.
     */
    @OnClick(R.id.iv_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tv:
                Intent intent = new Intent(getActivity(), JzActivitys.class);
                intent.putExtra("VideoBean", image);
                intent.putExtra("card", bean.getCard());
                intent.putExtra("avatar", bean.getAlreadylst().get(0).getAvatar());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
