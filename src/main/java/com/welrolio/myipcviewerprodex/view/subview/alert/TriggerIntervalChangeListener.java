/*
 * Saves a new trigger interval when the user picks a radio button in TriggerIntervalActivity. The
 * first change after ready is cleared is swallowed and only re-arms saving.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class TriggerIntervalChangeListener implements RadioGroup.OnCheckedChangeListener {

    final TriggerIntervalActivity activity;
    TriggerIntervalChangeListener(final TriggerIntervalActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkId) {
        if (activity.ready) {
            int radioButtonId = group.getCheckedRadioButtonId();
            RadioButton rb = (RadioButton) activity.findViewById(radioButtonId);
            String num = rb.getText().toString();
            // The number is the label text before its first "s". For example, a label of "15s"
            // yields 15, which minus 5 stores 10.
            num = num.subSequence(0, num.indexOf("s")).toString();
            activity.selectedInterval = Integer.parseInt(num);
            activity.selectedInterval -= 5;

            activity.saveInterval();


        } else {
            activity.ready = true;
        }

    }
}
