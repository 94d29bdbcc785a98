package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ResetPointList;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to add a new PTZ preset point. */
class AddPresetPointTask implements Runnable {
    final PresetNameAddListener activity;

    AddPresetPointTask(PresetNameAddListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ResetPointList pointList = new ResetPointList();
        // preset names are sent without spaces
        String name = activity.activity.nameInput.getText().toString().replace(" ", "");
        int result = FosSdkJNI.PTZAddPresetPoint(
            activity.activity.camera.getHandle(),
            name,
            1500,
            pointList
        );
        CommonUtils.postResult(result, 117, pointList);
    }
}
