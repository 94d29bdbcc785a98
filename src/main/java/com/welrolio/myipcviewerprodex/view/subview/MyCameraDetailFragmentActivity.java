/*
 * Hosts CameraSettingFragment for the current camera and hides the two right navigation buttons.
 * The left button returns to MyCameraDetailActivity with the LED and night-light switch states.
 * goToDetail reads the fragment's switches, so it needs the fragment's views to exist and
 * AppState.currentCamera to be set.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragmentActivity;
import com.welrolio.myipcviewerprodex.view.subview.camerasetting.CameraSettingFragment;

public class MyCameraDetailFragmentActivity extends BaseFragmentActivity implements android.view.View.OnClickListener {
	FragmentTransaction transaction = null;
	private CameraSettingFragment settingFragment = null;
	public int openNightLight; 
	public int openLed; 

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			// Both values fall back to -1 when the extra is missing, which keeps "not sent" apart
			// from the 0 and 1 that goToDetail writes.
			openLed = intent.getIntExtra("it_isOpenLed", -1);
			openNightLight = intent.getIntExtra("it_isOpenNightLight", -1);
		}
	}

	private void setupButtons() {
		findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
		findViewById(R.id.btn_navigate_rightok).setVisibility(View.GONE);

		findViewById(R.id.btn_navigate_left).setOnClickListener(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the newest intent so later getIntent calls see it; readIntentExtras itself only
		// runs from onCreate.
		setIntent(intent);
		super.onNewIntent(intent);
	}

	private void goToDetail() {
		Intent intent = new Intent(this, MyCameraDetailActivity.class);
		ProductAllInfo productAllInfo = AppState.currentCamera.getProductAllInfo();
		if (productAllInfo != null) {
			// An extra is added only for a feature whose flag equals 1, so for an unsupported
			// feature the receiver gets no extra at all rather than a 0.
			if (productAllInfo.isEnableLedOnOff == 1) {
				intent.putExtra("it_isOpenLed", settingFragment.ledSwitch.isChecked()?1:0);
			}
			if (productAllInfo.isEnableNightLight == 1) {
				intent.putExtra("it_isOpenNightLight", settingFragment.nightLightSwitch.isChecked()?1:0);
			}
		}
		startActivity(intent);
		// This screen is finished right after launching the detail screen, and the transition is
		// set afterwards so the change slides to the right.
		finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_navigate_left:
				goToDetail();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycameradetailfragmentactivity);
		readIntentExtras();

		setupButtons();

		settingFragment = new CameraSettingFragment();
		replaceFragment(R.id.ll_mycameradetailfragmentactivity, settingFragment);
	}
}
