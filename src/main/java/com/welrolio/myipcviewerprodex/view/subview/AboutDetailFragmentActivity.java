package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Bundle;
import android.view.View;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseFragmentActivity;
import com.welrolio.myipcviewerprodex.view.subview.setting.AppSettingFragment;

public class AboutDetailFragmentActivity extends BaseFragmentActivity implements android.view.View.OnClickListener {

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_navigate_left:
				finishWithAnimation();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutdetailfragmentactivity);

		findViewById(R.id.btn_navigate_left).setOnClickListener(this);

		// 由关于页面传入要显示的子页面
		if ("appsetting".equals(getIntent().getStringExtra("tagfragment"))) {
			replaceFragment(R.id.ll_aboutdetailfragmentactivity, new AppSettingFragment());
		}
	}
}
