/*
 * Lets the user pick one of five alarm sensitivity levels for motion or sound detection and sends
 * the choice to the camera. onCreate reads the alert type from the intent and picks the layout.
 * initViews then wires the five rows and reads the current level from the shared
 * AppState.alarmConfigs to place the check mark. A tap moves the check mark, and applySensitivity
 * writes the level into whichever config object is loaded and submits a background task that
 * reports back through handler. Level codes are not in row order: 4, 3, 0, 1, 2 map to the rows
 * from very low to high.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.task.AudioAlarmTask;

public class AlertSensitivityActivity extends Activity implements View.OnClickListener {

	/**
	 * Receives the results of the configuration tasks submitted by applySensitivity; it is created
	 * in onCreate before any row can be tapped.
	 */
	SensitivityHandler handler;
	/**
	 * AlertType.typeMotion or AlertType.typeSound as read in onCreate; any other value makes
	 * applySensitivity and loadCurrentSensitivity do nothing.
	 */
	short alertType;

	private RelativeLayout veryLowRow;
	private ImageView veryLowCheck;

	private RelativeLayout lowerRow;
	private ImageView lowerCheck;

	private RelativeLayout lowRow;
	private ImageView lowCheck;

	private RelativeLayout middleRow;
	private ImageView middleCheck;

	private RelativeLayout highRow;
	private ImageView highCheck;

	/**
	 * Level read from the device config; it stays at Java's default 0 when no matching config is
	 * loaded, which checks the low row.
	 */
	int currentSensitivity;

	private void initViews() {
		findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		findViewById(R.id.im_navigate_right).setVisibility(View.GONE);

		veryLowRow = (RelativeLayout) findViewById(R.id.rl_sensitivity_very_low);
		veryLowRow.setOnClickListener(this);
		veryLowCheck = (ImageView) findViewById(R.id.iv_sensitivity_very_low_check);

		lowerRow = (RelativeLayout) findViewById(R.id.rl_sensitivity_lower);
		lowerRow.setOnClickListener(this);
		lowerCheck = (ImageView) findViewById(R.id.iv_sensitivity_lower_check);

		lowRow = (RelativeLayout) findViewById(R.id.rl_sensitivity_low);
		lowRow.setOnClickListener(this);
		lowCheck = (ImageView) findViewById(R.id.iv_sensitivity_low_check);

		middleRow = (RelativeLayout) findViewById(R.id.rl_sensitivity_middle);
		middleRow.setOnClickListener(this);
		middleCheck = (ImageView) findViewById(R.id.iv_sensitivity_middle_check);

		highRow = (RelativeLayout) findViewById(R.id.rl_sensitivity_high);
		highRow.setOnClickListener(this);
		highCheck = (ImageView) findViewById(R.id.iv_sensitivity_high_check);

		// The level has to be loaded before updateCheckMarks runs, because the check mark is drawn
		// from currentSensitivity.
		loadCurrentSensitivity();
		updateCheckMarks(currentSensitivity);
	}

	/**
	 * Writes the level into the first non-null motion config, or into the audio config, then saves
	 * it on the thread pool; if no config was read, a failure toast is shown and nothing is sent.
	 */
	private void applySensitivity(int sensitivity) {
		if (alertType == AlertType.typeMotion) {
			if (AppState.alarmConfigs.motionConfig != null) {
				AppState.alarmConfigs.motionConfig.sensitivity = sensitivity;
				AppState.cachedThreadPool.submit(new SetMotionConfigTask(handler));
			} else if (AppState.alarmConfigs.motionConfig1 != null) {
				// The motionConfig1 form holds a sensitivity per entry, so the same level is
				// written to three entries.
				AppState.alarmConfigs.motionConfig1.sensitivity = new int[] { sensitivity, sensitivity, sensitivity };
				AppState.cachedThreadPool.submit(new SetMotionConfig1Task(handler));
			} else {
				ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
			}
		} else if (alertType == AlertType.typeSound) {
			if (AppState.alarmConfigs.audioAlarmConfig != null) {
				AppState.alarmConfigs.audioAlarmConfig.sensitivity = sensitivity;
				// The audio task takes the camera handle and the config object directly, while the
				// motion tasks take only the handler.
				AppState.cachedThreadPool.submit(new AudioAlarmTask(AppState.currentCamera.getHandle(), handler, AppState.alarmConfigs.audioAlarmConfig));
			} else {
				ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
			}
		}
	}

	/**
	 * Fills currentSensitivity from the same config objects applySensitivity writes, trying
	 * motionConfig before motionConfig1.
	 */
	private void loadCurrentSensitivity() {
		int validIndex;
		if (alertType == AlertType.typeMotion) {
			if (AppState.alarmConfigs.motionConfig != null) {
				currentSensitivity = AppState.alarmConfigs.motionConfig.sensitivity;
			} else if (AppState.alarmConfigs.motionConfig1 != null) {
				// use the sensitivity of the first valid area
				validIndex = 0;
				int[] sensitivityArray = AppState.alarmConfigs.motionConfig1.sensitivity;
				int[] validArray = AppState.alarmConfigs.motionConfig1.valid;
				// Example: valid {0,1,1} with sensitivity {2,0,4} stops at index 1 and yields 0,
				// the low row; if no entry is 1, the index stays 0.
				for (int k = 0; k < validArray.length; ++k) {
					if (validArray[k] == 1) {
						validIndex = k;
						break;
					}
				}
				currentSensitivity = sensitivityArray[validIndex];
			}
		} else if (alertType == AlertType.typeSound) {
			if (AppState.alarmConfigs.audioAlarmConfig != null) {
				currentSensitivity = AppState.alarmConfigs.audioAlarmConfig.sensitivity;
			}
		}
	}

	/**
	 * Shows exactly one check mark for a level code; a code outside 0 to 4 leaves every mark as it
	 * was.
	 */
	final void updateCheckMarks(int level) {
		if (level == 4) {
			veryLowCheck.setVisibility(View.VISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
		} else if (level == 3) {
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.VISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
		} else if (level == 0) {
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.VISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
		} else if (level == 1) {
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.VISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
		} else if (level == 2) {
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each row moves the check mark itself before sending its code, so the mark follows the
		// tap even when applySensitivity only shows a failure toast.
		switch (v.getId()) {
		case R.id.btn_navigate_left:
			finish();
			break;
		case R.id.rl_sensitivity_very_low:
			veryLowCheck.setVisibility(View.VISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
			applySensitivity(4);
			break;
		case R.id.rl_sensitivity_lower:
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.VISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
			applySensitivity(3);
			break;
		case R.id.rl_sensitivity_low:
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.VISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
			applySensitivity(0);
			break;
		case R.id.rl_sensitivity_middle:
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.VISIBLE);
			highCheck.setVisibility(View.INVISIBLE);
			applySensitivity(1);
			break;
		case R.id.rl_sensitivity_high:
			veryLowCheck.setVisibility(View.INVISIBLE);
			lowerCheck.setVisibility(View.INVISIBLE);
			lowCheck.setVisibility(View.INVISIBLE);
			middleCheck.setVisibility(View.INVISIBLE);
			highCheck.setVisibility(View.VISIBLE);
			applySensitivity(2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle saveBundle) {
		super.onCreate(saveBundle);
		// Defaults to motion when the intent carries no alert type.
		alertType = getIntent().getShortExtra("alertType", AlertType.typeMotion);

		// Sound detection has its own layout and every other type uses the motion layout;
		// initViews looks up the same ids in both.
		if (alertType == AlertType.typeSound) {
			setContentView(R.layout.alert_sound_sensitivity_activity);
		} else {
			setContentView(R.layout.alert_sensitivity_activity);
		}
		handler = new SensitivityHandler(this);
		initViews();
	}

}
