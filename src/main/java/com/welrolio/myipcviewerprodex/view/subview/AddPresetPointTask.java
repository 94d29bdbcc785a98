/*
 * Runnable that adds a PTZ preset point: it reads the name from the activity's name input through
 * the listener, removes every space, calls FosSdkJNI.PTZAddPresetPoint with the camera handle and
 * a new ResetPointList, and passes the return code, 117 and that list to CommonUtils.postResult.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.ResetPointList;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/** Thread executed to add a new PTZ preset point. */
class AddPresetPointTask implements Runnable {
    final PresetNameAddListener listener;

    AddPresetPointTask(PresetNameAddListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A new list is made on each run, so results from one call never carry over into the next.
        ResetPointList pointList = new ResetPointList();
        // preset names are sent without spaces
        String name = listener.activity.nameInput.getText().toString().replace(" ", "");
        int result = FosSdkJNI.PTZAddPresetPoint(
            listener.activity.camera.getHandle(),
            name,
            1500,
            pointList
        );
        CommonUtils.postResult(result, 117, pointList);
    }
}
