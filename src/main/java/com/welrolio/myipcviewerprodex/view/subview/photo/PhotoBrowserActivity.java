package com.welrolio.myipcviewerprodex.view.subview.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseActivity;
import com.welrolio.myipcviewerprodex.util.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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

		loadPhotos(getIntent().getStringExtra("mac_dir"));
		File photo = (File) getIntent().getSerializableExtra("current_photo");
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_photo_browser);
		viewPager.setAdapter(new PhotoBrowserPagerAdapter(this));
		viewPager.setCurrentItem(photos.indexOf(photo));
	}

	// the camera's photos in the order PhotoActivity.loadMediaFiles lists them: grouped by month
	private void loadPhotos(String macDir) {
		ArrayList imageFiles = new ArrayList();
		MediaFileUtil.collectFiles(new File(AppState.appDir + "Image" + File.separator + macDir + File.separator), imageFiles);
		Collections.reverse(imageFiles);
		Map pictureGroups = new LinkedHashMap();
		for (File item : (ArrayList<File>) imageFiles) {
			String key = item.getName().substring(0, 7);
			if (!pictureGroups.containsKey(key)) {
				pictureGroups.put(key, new ArrayList());
			}
			((ArrayList) pictureGroups.get(key)).add(item);
		}
		for (Object group : pictureGroups.values()) {
			photos.addAll((ArrayList) group);
		}
	}
}
