package com.welrolio.myipcviewerprodex.view.subview.alert;

import com.welrolio.myipcviewerprodex.userwidget.pickview.NumericWheelAdapter;
import com.welrolio.myipcviewerprodex.userwidget.pickview.OnWheelChangedListener;
import com.welrolio.myipcviewerprodex.userwidget.pickview.WheelView;

class CycleMinuteWrapListener implements OnWheelChangedListener {
    final AlertCycleActivity owner;

    CycleMinuteWrapListener(AlertCycleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 24点只能选 :00
        if (this.owner.hourWheel.getCurrentItem() == 24) {
            this.owner.minuteWheel.setAdapter(new NumericWheelAdapter(0, 0, 30, "%02d"));
            this.owner.minuteWheel.setCurrentItem(0);
            return;
        }
        this.owner.minuteWheel.setAdapter(new NumericWheelAdapter(0, 1, 30, "%02d"));
    }
}
