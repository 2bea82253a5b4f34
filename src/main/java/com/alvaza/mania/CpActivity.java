/*
 * Shows one full-screen promotion image picked at random from the cross-promotion data, with a
 * close button in the top-right corner. onCreate keeps only entries that have a link and a cached
 * image, finishes at once if none remain, then builds the layout in code and scales it in from
 * half size. Tapping the image opens its link through an ACTION_VIEW intent, posts a ping for the
 * same URL to the handler and closes. Tapping the close button only closes.
 */
package com.alvaza.mania;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.alvaza.mania.data.DataExit;

import java.util.List;
import java.util.Random;
import java.util.Vector;

public class CpActivity extends Activity implements View.OnClickListener {

	/**
	 * Ids that let onClick tell the two clickable views apart; both are assigned to views built in
	 * onCreate.
	 */
	private static final int ID_Image = 999;
	private static final int ID_Close = 998;
	
	/**
	 * Bound to the thread that constructs the activity, the main thread, so the ping posted in
	 * onClick runs there after onClick returns.
	 */
	Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		RelativeLayout layout = new RelativeLayout(this);
		this.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		List<DataExit> list = ZYCrossPromotion.getCpData();
		// With no data the activity closes before any view is filled.
		if (list == null || list.size() == 0) {
			finish();
			return;
		}
		
		// Only entries with a link and a cached image can be shown
		List<DataExit> usableItems = new Vector<DataExit>();
		
		for (int i=0; i<list.size(); ++i) {
			DataExit item = list.get(i);
			// The cache key is the md5 of the image URL; the same key is used below to load the
			// chosen image.
			if (!TextUtils.isEmpty(item.link))
				if (CacheManager.isExistCache(CommonUtils.md5(item.imageUrl)))
					usableItems.add(item);
		}

		if (usableItems.size() == 0) {
			finish();
			return;
		}
		
		Random random = new Random();
		// nextInt(n) gives 0 to n-1, so each usable entry is equally likely; with 3 entries the
		// index is 0, 1 or 2.
		DataExit curItem = usableItems.get(random.nextInt(usableItems.size()));
		
		DisplayMetrics dm = getResources().getDisplayMetrics();  
		final int screenWidth = dm.widthPixels;
		int screenHeight;
		// In landscape the height is the shorter side, and in portrait the width is, so
		// screenHeight always holds the shorter screen side that sizes the close button.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			screenHeight =dm.heightPixels;
		}else{
			screenHeight = screenWidth;
		}
		
		String key = CommonUtils.md5(curItem.imageUrl);
		
		ImageView imageView = new ImageView(this);
        imageView.setId(ID_Image);
		imageView.setImageBitmap(CacheManager.getBitmapFromCache(key));
		imageView.setScaleType(ScaleType.FIT_XY);
		// The tag carries the link to onClick, which reads it back from the clicked view.
		imageView.setTag(curItem.link);
		imageView.setOnClickListener(this);
		layout.addView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		int closeSize = CommonUtils.transformValue(96, 800, screenHeight);
		
		ImageView imageViewClose = new ImageView(this);
        imageViewClose.setId(ID_Close);
		imageViewClose.setScaleType(ScaleType.FIT_XY);
		imageViewClose.setImageBitmap(ZYCrossPromotion.getCanelBitmap());
		imageViewClose.setOnClickListener(this);

		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
		// With no vertical rule the button sits at the top, so this places it in the top-right
		// corner above the image added earlier.
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		layout.addView(imageViewClose, closeParams);
		
		final AnimatorSet animatorSet = new AnimatorSet();
		
	
		// Scales the whole layout from half size to full over 200 ms.
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(layout, "scaleX", .5f, 1f);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(layout, "scaleY", .5f, 1f);
		
		animatorSet.playTogether(scaleXAnimator,scaleYAnimator);
		animatorSet.setDuration(200).start();
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case ID_Close: {
			finish();
			break;
		}
		case ID_Image: {
			// The tag was set from curItem.link, which the filter in onCreate guarantees is
			// non-empty.
			String url = v.getTag().toString();
			this.openUrl(url);
			// finish below does not remove this posted callback, so the ping still runs after the
			// activity closes.
			mHandler.post(new ZYCrossPromotion.PingUrlRunnable(url));
			finish();
			break;
		}
		}
	}
	
	void openUrl(String url) {
		// Any failure to start the intent, such as no app handling the URL, is ignored, and the
		// ping and finish in onClick still happen.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		catch (Exception e) {
		}
	}	
}
