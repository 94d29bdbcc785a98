/*
 * After each minute change, reapplies the minute wheel's range from the hour wheel: hour item 24
 * offers only 00, and any other hour offers 00 to 59.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import com.welrolio.myipcviewerprodex.userwidget.pickview.NumericWheelAdapter;
import com.welrolio.myipcviewerprodex.userwidget.pickview.OnWheelChangedListener;
import com.welrolio.myipcviewerprodex.userwidget.pickview.WheelView;

class MinuteWheelChangeListener implements OnWheelChangedListener {
    final NightVisionSettingFragment owner;

    MinuteWheelChangeListener(NightVisionSettingFragment owner) {
        this.owner = owner;
    }

    @Override // com.welrolio.myipcviewerprodex.userwidget.pickview.OnWheelChangedListener
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (this.owner.hourWheel.getCurrentItem() == 24) {
            // Here the one-entry adapter is set before the item is reset, the reverse of the hour
            // listener, so setCurrentItem(0) lands on the only remaining entry.
            this.owner.minuteWheel.setAdapter(new NumericWheelAdapter(0, 0, 1, "%02d"));
            this.owner.minuteWheel.setCurrentItem(0);
            return;
        }
        this.owner.minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, 1, "%02d"));
    }
}
