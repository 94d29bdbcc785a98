/*
 * Video quality screen that only wires the shared navigation bar. It sets the title, shows the
 * right OK button, and returns to CameraSettingFragment when the left button is pressed.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;

public class VideoQualityFragment extends BaseFragment implements
		OnClickListener {

	private RelativeLayout rightOkButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.picturequalitysetting, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are looked up through getActivity(), so binding waits until the activity has
		// been created.
		bindViews();
	}

	private void bindViews() {
		View leftButton = getActivity().findViewById(R.id.btn_navigate_left);
		leftButton.setOnClickListener(this);
		TextView title = (TextView) getActivity().findViewById(R.id.navigate_title);
		title.setText(R.string.video_quality);
		
		
		rightOkButton = (RelativeLayout) getActivity().findViewById(
				R.id.btn_navigate_rightok);
		// onClick handles only btn_navigate_left; the OK button's id has no case there, so its
		// clicks pass through the switch with no effect.
		rightOkButton.setVisibility(View.VISIBLE);
		rightOkButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_navigate_left:
			FragmentManager fm = getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			replaceFromLeft(ft, R.id.ll_mycameradetailfragmentactivity,
					new CameraSettingFragment());
			break;
		}

	}

}
