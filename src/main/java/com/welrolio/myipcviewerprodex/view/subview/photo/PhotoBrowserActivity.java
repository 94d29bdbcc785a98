package com.welrolio.myipcviewerprodex.view.subview.photo;

import android.os.Bundle;
import android.widget.ImageView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseActivity;
import com.welrolio.myipcviewerprodex.util.BitmapUtil;

import java.io.File;

/**
 * 全屏查看PhotoActivity中点开的图片
 */
public class PhotoBrowserActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_browser);

		File photo = (File) getIntent().getSerializableExtra("current_photo");
		if (photo != null) {
			ImageView photoView = (ImageView) findViewById(R.id.iv_photo_browser);
			photoView.setImageBitmap(BitmapUtil.decodeSampledFile(photo.getAbsolutePath(), 1));
		}
	}
}
