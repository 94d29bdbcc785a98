package com.welrolio.myipcviewerprodex.view.subview.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseActivity;
import com.welrolio.myipcviewerprodex.view.subview.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 全屏查看PhotoActivity中点开的图片，左右滑动查看该摄像头的其他图片
 */
public class PhotoBrowserActivity extends BaseActivity {

	ArrayList photos = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_browser);

		Map pictureGroups = new LinkedHashMap();
		PhotoActivity.groupPictures(getIntent().getStringExtra("mac_dir"), pictureGroups);
		for (Object group : pictureGroups.values()) {
			photos.addAll((ArrayList) group);
		}
		File photo = (File) getIntent().getSerializableExtra("current_photo");
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_photo_browser);
		viewPager.setAdapter(new PhotoBrowserPagerAdapter(this));
		viewPager.setCurrentItem(photos.indexOf(photo));
	}
}
