/*
 * Stores the chosen temperature unit on the activity as a flag: 0 for the centigrade button and 1
 * for Fahrenheit; other ids leave it unchanged.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.widget.RadioGroup;

import com.welrolio.myipcviewer.R;

class TempUnitListener implements RadioGroup.OnCheckedChangeListener {

	final AlarmComfortSetActivity activity;

	TempUnitListener(AlarmComfortSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.temp_unit_centigrade:
			activity.isFahrenheit = 0;
			break;
		case R.id.temp_unit_fahrenheit:
			activity.isFahrenheit = 1;
			break;
		}
	}
}
