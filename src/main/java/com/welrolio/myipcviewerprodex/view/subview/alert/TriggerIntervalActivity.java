/*
 * Lets the user choose an alarm trigger interval for motion or I/O detection. initViews reads the
 * current value from the shared alarm config and checks the matching radio button before it
 * attaches the change listener. saveInterval writes selectedInterval into the loaded config and
 * submits the matching set task, whose result goes to handler.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;

public class TriggerIntervalActivity extends Activity implements View.OnClickListener {
	short alertType;
	/**
	 * Value that saveInterval writes; it starts at 5, which selectInterval shows as rb_secs_10.
	 */
	int selectedInterval = 5;

	private RadioGroup intervalGroup;

	boolean ready = true;
	TriggerIntervalHandler handler = new TriggerIntervalHandler(this);
	/**
	 * Interval read from the config; saveInterval sets it to the previous device value just before
	 * sending the new one.
	 */
	int currentInterval;

	private void initViews() {
		((TextView) findViewById(R.id.navigate_title)).setText(R.string.s_triggered_interval);
		findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
		// Motion prefers motionConfig over motionConfig1; any other alert type, or a missing
		// config, leaves currentInterval at 0.
		if (alertType == AlertType.typeMotion) {
			if (AppState.alarmConfigs.motionConfig != null) {
				currentInterval = AppState.alarmConfigs.motionConfig.triggerInterval;
			} else if (AppState.alarmConfigs.motionConfig1 != null) {
				currentInterval = AppState.alarmConfigs.motionConfig1.triggerInterval;
			}
		} else if (alertType == AlertType.typeIo) {
			if (AppState.alarmConfigs.ioAlarmConfig != null) {
				currentInterval = AppState.alarmConfigs.ioAlarmConfig.triggerInterval;
			}
		}
		// The button is checked before the listener is attached, so the initial selection never
		// reaches TriggerIntervalChangeListener.
		selectInterval(currentInterval);
		intervalGroup = (RadioGroup) findViewById(R.id.rg_trigger_interval);
		intervalGroup.setOnCheckedChangeListener(new TriggerIntervalChangeListener(this));
	}

	/**
	 * Maps codes 0 to 10 onto rb_secs_5 to rb_secs_15, so code n checks rb_secs_(n+5); any other
	 * code checks nothing.
	 */
	final void selectInterval(int interval) {
		switch (interval) {
		case 0:
			((RadioButton) findViewById(R.id.rb_secs_5)).setChecked(true);
			break;
		case 1:
			((RadioButton) findViewById(R.id.rb_secs_6)).setChecked(true);
			break;
		case 2:
			((RadioButton) findViewById(R.id.rb_secs_7)).setChecked(true);
			break;
		case 3:
			((RadioButton) findViewById(R.id.rb_secs_8)).setChecked(true);
			break;
		case 4:
			((RadioButton) findViewById(R.id.rb_secs_9)).setChecked(true);
			break;
		case 5:
			((RadioButton) findViewById(R.id.rb_secs_10)).setChecked(true);
			break;
		case 6:
			((RadioButton) findViewById(R.id.rb_secs_11)).setChecked(true);
			break;
		case 7:
			((RadioButton) findViewById(R.id.rb_secs_12)).setChecked(true);
			break;
		case 8:
			((RadioButton) findViewById(R.id.rb_secs_13)).setChecked(true);
			break;
		case 9:
			((RadioButton) findViewById(R.id.rb_secs_14)).setChecked(true);
			break;
		case 10:
			((RadioButton) findViewById(R.id.rb_secs_15)).setChecked(true);
			break;
		default:
			break;
		}
	}

	/**
	 * For each type, the old value is kept in currentInterval before the new one is written; a
	 * missing config shows a failure toast and nothing is sent.
	 */
	final void saveInterval() {
		if (alertType == AlertType.typeMotion) {
			if (AppState.alarmConfigs.motionConfig != null) {
				currentInterval = AppState.alarmConfigs.motionConfig.triggerInterval;
				AppState.alarmConfigs.motionConfig.triggerInterval = selectedInterval;
				AppState.cachedThreadPool.submit(new SetMotionConfigTask(handler));
			} else if (AppState.alarmConfigs.motionConfig1 != null) {
				currentInterval = AppState.alarmConfigs.motionConfig1.triggerInterval;
				AppState.alarmConfigs.motionConfig1.triggerInterval = selectedInterval;
				AppState.cachedThreadPool.submit(new SetMotionConfig1Task(handler));
			} else {
				ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
			}
		} else if (alertType == AlertType.typeIo) {
			if (AppState.alarmConfigs.ioAlarmConfig != null) {
				currentInterval = AppState.alarmConfigs.ioAlarmConfig.triggerInterval;
				AppState.alarmConfigs.ioAlarmConfig.triggerInterval = selectedInterval;
				AppState.cachedThreadPool.submit(new SetIoAlarmConfigTask(handler));
			} else {
				ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_navigate_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle saveBundle) {
		super.onCreate(saveBundle);
		setContentView(R.layout.trigger_interval_activity);
		// Defaults to motion when the intent has no alert type, and must be read before initViews,
		// which branches on it.
		alertType = getIntent().getShortExtra("alertType", AlertType.typeMotion);
		initViews();
	}
}
