package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.welrolio.myipcviewerprodex.userwidget.pickview.NumericWheelAdapter;
import com.welrolio.myipcviewerprodex.userwidget.pickview.OnWheelChangedListener;
import com.welrolio.myipcviewerprodex.userwidget.pickview.WheelView;

class CycleHourWrapListener implements OnWheelChangedListener {
    final AlertCycleActivity owner;

    CycleHourWrapListener(AlertCycleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 24点只能选 :00
        if (newValue == 24) {
            this.owner.minuteWheel.setCurrentItem(0);
            this.owner.minuteWheel.setAdapter(new NumericWheelAdapter(0, 0, 30, "%02d"));
            return;
        }
        this.owner.minuteWheel.setAdapter(new NumericWheelAdapter(0, 1, 30, "%02d"));
    }
}
