/*
 * Builds the alarm-settings menu for the current camera and routes each tap to the matching
 * detection screen. Which rows show comes from the camera's ProductAllInfo flags. Each navigation
 * replaces the fragment in the ll_mycameradetailfragmentactivity container. Detail screens slide
 * in from the right, and going back to CameraSettingFragment slides in from the left. The back key
 * is handled by AlarmSettingKeyListener, which onResume attaches to the root view.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltavia.sdk.ProductAllInfo;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.view.subview.camerasetting.CameraSettingFragment;

/**
 * 报警设置
 */
public class AlarmSettingFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Runs from onActivityCreated, once the activity's layout holds this fragment's views, so
	 * getActivity().findViewById can find the rows.
	 */
	private void initViews() {
		final ProductAllInfo info = AppState.currentCamera.getProductAllInfo();

		((TextView) getActivity().findViewById(R.id.navigate_title)).setText(R.string.alarm_setting);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		TextView item_motion_detection = (TextView) getActivity().findViewById(R.id.item_motion_detection);
		// With no product info the rows keep whatever visibility the layout gives them, but every
		// row below still gets a click listener.
		if (info != null) {
			// The motion row is always shown. Only its label changes: activity_detection when the
			// PIR flag is 1, motion_detection otherwise.
			if (info.isEnablePIRDetect == 1) {
				item_motion_detection.setText(R.string.activity_detection);
				item_motion_detection.setVisibility(View.VISIBLE);
			} else {
				item_motion_detection.setVisibility(View.VISIBLE);
				item_motion_detection.setText(R.string.motion_detection);
			}
			setItemVisible(info.isEnableAudioDetect == 1, R.id.item_noise_detection);
			setItemVisible(info.isEnableTemperatureDetect == 1, R.id.item_temperature_detection);
			setItemVisible(info.isEnableHumidityDetect == 1, R.id.item_humidity_detection);
			setItemVisible(info.ioAlarmFlag == 1, R.id.item_io_detection);
		}
		// Listeners are attached even to rows that were just hidden. A hidden row cannot be
		// tapped, so this is harmless.
		item_motion_detection.setOnClickListener(this);
		getActivity().findViewById(R.id.item_noise_detection).setOnClickListener(this);
		getActivity().findViewById(R.id.item_temperature_detection).setOnClickListener(this);
		getActivity().findViewById(R.id.item_humidity_detection).setOnClickListener(this);
		getActivity().findViewById(R.id.item_io_detection).setOnClickListener(this);
	}

	/**
	 * Shows or hides one row from a capability flag. When shown, the noise, temperature and
	 * humidity rows also reveal their divider line. The IO row has no divider case.
	 */
	private void setItemVisible(boolean isVisible, int resId) {
		if (isVisible) {
			getActivity().findViewById(resId).setVisibility(View.VISIBLE);
			switch (resId) {
			case R.id.item_noise_detection:
				getActivity().findViewById(R.id.item_noise_line).setVisibility(View.VISIBLE);
				break;
			case R.id.item_temperature_detection:
				getActivity().findViewById(R.id.item_temperature_line).setVisibility(View.VISIBLE);
				break;
			case R.id.item_humidity_detection:
				getActivity().findViewById(R.id.item_humidity_line).setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		} else {
			// Hiding touches only the row itself, so any divider line keeps its layout visibility.
			getActivity().findViewById(resId).setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Back uses replaceFromLeft to CameraSettingFragment. Every detection row uses
		// replaceFromRight to its own fragment, all in the same container.
		switch (v.getId()) {
		case R.id.btn_navigate_left:
			replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(),
					R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
			break;
		case R.id.item_motion_detection:
			replaceFromRight(getActivity().getSupportFragmentManager().beginTransaction(),
					R.id.ll_mycameradetailfragmentactivity, new MotionDetectFragment());
			break;
		case R.id.item_noise_detection:
			replaceFromRight(getActivity().getSupportFragmentManager().beginTransaction(),
					R.id.ll_mycameradetailfragmentactivity, new SoundDetectFragment());
			break;
		case R.id.item_temperature_detection:
			replaceFromRight(getActivity().getSupportFragmentManager().beginTransaction(),
					R.id.ll_mycameradetailfragmentactivity, new TemperatureDetectFragment());
			break;
		case R.id.item_humidity_detection:
			replaceFromRight(getActivity().getSupportFragmentManager().beginTransaction(),
					R.id.ll_mycameradetailfragmentactivity, new HumidityDetectFragment());
			break;
		case R.id.item_io_detection:
			replaceFromRight(getActivity().getSupportFragmentManager().beginTransaction(),
					R.id.ll_mycameradetailfragmentactivity, new IoDetectionFragment());
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.alarmsetting, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view must be focusable in touch mode and hold focus, or its OnKeyListener never
		// receives the back key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new AlarmSettingKeyListener(this));
	}
}
