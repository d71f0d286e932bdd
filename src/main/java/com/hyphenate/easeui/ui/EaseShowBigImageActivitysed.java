/*
 * Shows the image messages of one chat conversation in a swipeable pager, opening at the page
 * whose remote URL equals the intent's "thumbnailLocalPath" extra. Each page shows the local file
 * if it exists and otherwise the remote URL; a tap closes the screen and a long press opens a menu
 * for that image. A label layout shows the current sender's card and is updated on each page
 * change. takeVideo loads an image, draws that label as a bitmap scaled to the image's width,
 * stamps it through the RIGHT_BOTTOM branch of saveWaterMask, and saves the result as a JPEG that
 * the media scanner is told about.
 */
package com.hyphenate.easeui.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.Sqlite.UserCacheManager;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.base.EaseBaseActivity;
import com.hyphenate.easeui.ui.luobo.UriBean;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.tellarix.thirtythreeand.utils.GlideRoundTransform;
import com.tellarix.thirtythreeand.utils.ToastUtil;
import com.hyphenate.easeui.utils.shuiyin.WaterMaskUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class EaseShowBigImageActivitysed extends EaseBaseActivity {

	private static final String TAG = "ShowBigImage";
	/**
	 * One entry per image message, in the order getAllMessages returned them; list positions are
	 * the pager positions.
	 */
	private List<UriBean> image_urls;
	private ViewPager mPager;
	/**
	 * Start page: the position of the last entry whose remote URL matched the intent extra.
	 */
	private int index = 0;
	private PhotosAdapter adapter;
	private Bitmap watermarkBitmap;
	private Bitmap sourBitmap;
	private Bitmap waterBitmap;
	private LinearLayout ll_watermark_info;
	private TextView tv_addressert;
	private String thumbnailLocalPath;
	public UserCacheManager mUserCacheManager;

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_view_pager_xx);
		super.onCreate(savedInstanceState);
		setFitSystemForTheme(true, R.color.white, true);

		WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
		// Screen width in pixels, the reference that takeVideo divides the image width by.
		widthed = wm.getDefaultDisplay().getWidth();
		heighted = wm.getDefaultDisplay().getHeight();

		mPager = findViewById(R.id.pager);
		ll_watermark_info = findViewById(R.id.ll_watermark_info);
		tv_addressert = findViewById(R.id.tv_addressert);

		// Converts 15dp to pixels for the gap between pages, e.g. density 3.0 gives 45 px.
		int itemMargin = (int) (getResources().getDisplayMetrics().density * 15);// pixel
		mPager.setPageMargin(itemMargin);
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the label in step with the visible page, because createWatermarkImage
				// draws whatever text the label holds when it runs.
				tv_addressert.setText("ID号：" + image_urls.get(position).card);
			}
		});



		String conversationId = getIntent().getStringExtra("conversationId");
		thumbnailLocalPath = getIntent().getStringExtra("thumbnailLocalPath");
		mUserCacheManager = new UserCacheManager(this);
		EMConversation mc = EMClient.getInstance().chatManager().getConversation(conversationId);
		List<EMMessage> messages = mc.getAllMessages();
		image_urls = new ArrayList<>();
		adapter = new PhotosAdapter();
		if (messages != null && messages.size() > 0) {
			for (int i = 0; i < messages.size(); i++) {
				if (messages.get(i).getType() == EMMessage.Type.IMAGE) {
					EMImageMessageBody imageMessageBody = (EMImageMessageBody) messages.get(i).getBody();
					UriBean uriBean = new UriBean();
					uriBean.uri = imageMessageBody.getRemoteUrl();
					uriBean.localuri = imageMessageBody.getLocalUri();
					uriBean.width = imageMessageBody.getWidth();
					uriBean.height = imageMessageBody.getHeight();
					uriBean.msgId = messages.get(i).getMsgId();
					uriBean.id = messages.get(i).getFrom();
					// Card comes from the user cache keyed by sender id, so the label shows the
					// sender's card, not the current user's.
					uriBean.card = UserCacheManager.get(messages.get(i).getFrom()).getCard();
					image_urls.add(uriBean);
				}
			}
			// The adapter is attached only when some entry matches; with no match the pager stays
			// empty. With several matches the last one wins, since index is overwritten each time.
			for (int i = 0; i < image_urls.size(); i++) {
				if (thumbnailLocalPath.equals(image_urls.get(i).uri)) {
					index = i;
					mPager.setAdapter(adapter);
					mPager.setCurrentItem(index);
				}
			}

		} else {
			finish();
		}
		ll_watermark_info.post(new Runnable() {
			@Override
			public void run() {
				int height = ll_watermark_info.getHeight();
				int width = ll_watermark_info.getWidth();
			}
		});
	}

	/**
	 * Loads the local image as a bitmap, then scale = bitmap width / screen width; for example, a
	 * 1080 px image on a 720 px screen gives 1.5, so the label is drawn 1.5 times its on-screen
	 * size.
	 */
	public void takeVideo(UriBean mUriBean) {
		final RequestOptions options = new RequestOptions()
				.transform(new GlideRoundTransform(0));
		Glide.with(this).asBitmap().load(mUriBean.localuri).apply(options).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				int bitmapWidth = resource.getWidth();
				// Kept in a field because saveWaterMask reads the source bitmap from here rather
				// than taking it as a parameter.
				sourBitmap = resource;
				float scale = bitmapWidth * 1.0F / widthed;
				saveWaterMask(2, scale);

			}
		});

	}

	/**
	 * position picks the corner constant; any value outside 0–3 falls to default and leaves
	 * watermarkBitmap as it was.
	 */
	private void saveWaterMask(int position, float scale) {

		System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" + scale);
		waterBitmap = createWatermarkImage(scale);
		int bmpWidth = sourBitmap.getWidth();
		int bmpHeight = sourBitmap.getHeight();
		switch (position) {
			case LEFT_TOP:
				watermarkBitmap = WaterMaskUtil.createWaterMaskLeftTop(this, sourBitmap, waterBitmap, 0, 0);
				break;
			case RIGHT_TOP:
				watermarkBitmap = WaterMaskUtil.createWaterMaskRightTop(this, sourBitmap, waterBitmap, 0, 0);

				break;
			case RIGHT_BOTTOM:
				watermarkBitmap = WaterMaskUtil.createWaterMaskRightBottom(this, sourBitmap, waterBitmap, 0, 0);
				break;
			case LEFT_BOTTOM:
				watermarkBitmap = WaterMaskUtil.createWaterMaskLeftBottom(this, sourBitmap, waterBitmap, 0, 0);
				break;
			default:
				break;
		}
		// Name comes from the current time in milliseconds, giving image_<millis>.jpg.
		String randomFileName = "image_" + System.currentTimeMillis() + ".jpg";
		saveImageToGallerys(watermarkBitmap, randomFileName);
	}

	/**
	 * Writes into an "image" folder under DCIM/Camera on external storage, creating it if needed,
	 * as a quality-100 JPEG. On a write error it returns early, so no scan request or toast is
	 * sent, while finally still closes the stream.
	 */
	public void saveImageToGallerys(Bitmap bmp, String randomFileName) {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
		File appDir = new File(path, "image");
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		File file = new File(appDir, randomFileName);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Asks the media scanner to index the new file so gallery apps can list it.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
		ToastUtil.showMyToast(this, "下载完成");
	}

	/**
	 * Renders the label layout at its current laid-out size, then resizes it by the matrix. The
	 * layout must already be measured, since Bitmap.createBitmap rejects a zero width or height.
	 */
	private Bitmap createWatermarkImage(float scale) {

		Bitmap bitmap = Bitmap.createBitmap(ll_watermark_info.getWidth(), ll_watermark_info.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		ll_watermark_info.draw(canvas);
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); // 长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * One PhotoView per entry, created when a page is needed and removed in destroyItem;
	 * instantiateItem returns the view itself, which is why isViewFromObject compares by identity.
	 */
	private class PhotosAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return image_urls.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			PhotoView view = new PhotoView(EaseShowBigImageActivitysed.this);
			// The local copy is preferred; the remote URL is used only when the local URI has no
			// file.
			if (EaseFileUtils.isFileExistByUri(EaseShowBigImageActivitysed.this, image_urls.get(position).localuri)) {
				Glide.with(EaseShowBigImageActivitysed.this).load(image_urls.get(position).localuri).into(view);
			} else {
				Glide.with(EaseShowBigImageActivitysed.this).load(image_urls.get(position).uri).into(view);
			}
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
			view.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					// Returning true consumes the long press, so the tap handler that closes the
					// screen does not also fire.
					new VIVPMenuPop12huanxin(EaseShowBigImageActivitysed.this, image_urls.get(position)).show();
					return true;
				}
			});

			view.enable();
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			container.addView(view);
			// Sets the label that createWatermarkImage later draws into saved images, for the current page only.
			if (position == mPager.getCurrentItem()) {
				tv_addressert.setText("ID号：" + image_urls.get(position).card);
			}
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	private int widthed;
	private int heighted;

	/**
	 * Corner codes read by saveWaterMask's switch; takeVideo passes 2, which is RIGHT_BOTTOM.
	 */
	private static final int LEFT_TOP = 0;
	private static final int RIGHT_TOP = 1;
	private static final int RIGHT_BOTTOM = 2;
	private static final int LEFT_BOTTOM = 3;
}
