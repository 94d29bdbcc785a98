/*
 * Lets the user switch a camera's night vision between schedule and automatic mode, and edit three
 * daily periods, each with a start and an end time. onResume reads the handle state: when online
 * it loads the infrared LED config, otherwise it logs in through LoginThread, which reports to
 * uiHandler. Loads and saves run as tasks on AppState.cachedThreadPool, each behind the shared
 * loading dialog. Results come back through sendUiMessage and uiHandler, which is built with
 * infraLedListener. The time picker popup writes into startHours, startMins, endHours and endMins,
 * which showSchedule first fills from the camera's config. validateTimes checks the visible texts
 * before a save.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.daltavia.sdk.ScheduleInfraledConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.model.CameraMode;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.userwidget.pickview.NumericWheelAdapter;
import com.welrolio.myipcviewerprodex.userwidget.pickview.WheelView;

public class NightVisionSettingFragment extends BaseFragment implements OnClickListener {

    static boolean sInitialized = false;

    private RelativeLayout saveLayout;

    /**
     * Selects the slot the picker fills: 0 and 1 are the first period's start and end, 2 and 3 the
     * second's, 4 and 5 the third's, so the period is editIndex / 2.
     */
    private int editIndex = 0;

    WheelView hourWheel;
    WheelView minuteWheel;
    public PopupWindow popupWindow;
    /**
     * Per-period hours and minutes, index 0 to 2, replaced by showSchedule with copies of the
     * loaded config; setTimeValue writes into them, so they must exist with three entries before
     * the picker's OK is pressed.
     */
    int[] startHours;
    public int[] startMins;
    public int[] endHours;
    public int[] endMins;

    private TextView startTime1;
    private TextView startTime3;
    private TextView startTime2;
    private TextView endTime1;
    private TextView endTime2;
    private TextView endTime3;
    public View popupView;
    private ToggleButton switchButton;
    private LinearLayout scheduleLayout;

    private LayoutInflater layoutInflater;

    /**
     * Reset to 0 by onResume before each login attempt.
     */
    int loginState = 0;

    ConnectDialog loadingDialog = null;

    int infraLedMode = 0;



    /**
     * validateTimes fails while currentConfig is null; originalConfig gets its own copies of the
     * loaded schedule arrays in showSchedule, so later edits do not reach it.
     */
    ScheduleInfraledConfig currentConfig = new ScheduleInfraledConfig();
    ScheduleInfraledConfig originalConfig = new ScheduleInfraledConfig();

    private NoOpMessageListener infraLedListener = new InfraLedMessageHandler(this);

    /**
     * Built with infraLedListener and this fragment; LoginThread and sendUiMessage both deliver
     * here.
     */
    private WeakNightVisionHandler uiHandler = new WeakNightVisionHandler(infraLedListener,this);


    /**
     * Any mode other than the SCHEDULE ordinal, AUTO included, turns the switch off and hides the
     * period rows.
     */
    void updateSwitchUi(int mode) {
        if (mode == CameraMode.SCHEDULE.ordinal()) {
            switchButton.setChecked(true);
            scheduleLayout.setVisibility(View.VISIBLE);
        } else {
            switchButton.setChecked(false);
            scheduleLayout.setVisibility(View.GONE);
        }
    }
    private void setTimeValue(int hour, int mins) {
        // For example, hour 7 and minute 5 with editIndex 3 set endTime2 to "07:05", endHours[1]
        // to 7 and endMins[1] to 5; an index outside 0 to 5 changes nothing.
        String val = new StringBuilder().append(padTwoDigits(hour)).append(":").append(padTwoDigits(mins)).toString();
        switch (editIndex) {
            case 0:
                startTime1.setText(val);
                startHours[0] = hour;
                startMins[0] = mins;
                break;
            case 1:
                endTime1.setText(val);
                endHours[0] = hour;
                endMins[0] = mins;
                break;
            case 2:
                startTime2.setText(val);
                startHours[1] = hour;
                startMins[1] = mins;
                break;
            case 3:
                endTime2.setText(val);
                endHours[1] = hour;
                endMins[1] = mins;
                break;
            case 4:
                startTime3.setText(val);
                startHours[2] = hour;
                startMins[2] = mins;
                break;
            case 5:
                endTime3.setText(val);
                endHours[2] = hour;
                endMins[2] = mins;
                break;
        }
    }



    void sendUiMessage(int what, int arg1, Object obj) {
        // Message.obtain reuses a pooled message; obj is left unset when null, and the message
        // goes to uiHandler so background tasks can hand results back to the fragment.
        Message msg = Message.obtain();
        msg.what = what;
        if (obj != null) {
            msg.obj = obj;
        }
        msg.arg1 = arg1;
        uiHandler.sendMessage(msg);
    }

    void showSchedule(ScheduleInfraledConfig config) {
        // Returns without touching the screen if the config or any of its four arrays is missing;
        // otherwise each array needs at least three entries.
        if (config == null || config.startHour == null || config.startMin == null || config.endHour == null || config.endMin == null) {
            return;
        }
        startTime1.setText(new StringBuilder().append(padTwoDigits(config.startHour[0])).append(":").append(padTwoDigits(config.startMin[0])).toString());
        endTime1.setText(new StringBuilder().append(padTwoDigits(config.endHour[0])).append(":").append(padTwoDigits(config.endMin[0])).toString());
        startTime2.setText(new StringBuilder().append(padTwoDigits(config.startHour[1])).append(":").append(padTwoDigits(config.startMin[1])).toString());
        endTime2.setText(new StringBuilder().append(padTwoDigits(config.endHour[1])).append(":").append(padTwoDigits(config.endMin[1])).toString());
        startTime3.setText(new StringBuilder().append(padTwoDigits(config.startHour[2])).append(":").append(padTwoDigits(config.startMin[2])).toString());
        endTime3.setText(new StringBuilder().append(padTwoDigits(config.endHour[2])).append(":").append(padTwoDigits(config.endMin[2])).toString());

        // Cloned rather than shared, so picker edits change only this fragment's arrays and not
        // the config passed in.
        startHours = config.startHour.clone();
        startMins = config.startMin.clone();
        endHours = config.endHour.clone();
        endMins = config.endMin.clone();


        originalConfig.startHour = config.startHour.clone();
        originalConfig.startMin = config.startMin.clone();
        originalConfig.endHour = config.endHour.clone();
        originalConfig.endMin = config.endMin.clone();

    }

    /**
     * Picks the text by switch state and outcome: checked and failed gives the open-failure text,
     * unchecked and not failed gives the closing text.
     */
    int getStatusResId(boolean failed) {
        int res = 0;
        if (failed) {
            res = switchButton.isChecked() ? R.string.night_vision_setting_open_fail : R.string.night_vision_setting_close_fail;
        } else {
            res = switchButton.isChecked() ? R.string.night_vision_setting_openning :   R.string.night_vision_setting_closing;
        }
        return res;
    }

    /**
     * Adds a leading zero to one-character values: 5 gives "05", while 12 stays "12".
     */
    private String padTwoDigits(int val) {
        String temp = String.valueOf(val);
        if (temp.length() == 1) return "0" + val;

        return temp;
    }

    /**
     * Views are looked up through the activity rather than through the fragment's own view, and
     * the time picker popup is built once here.
     */
    private void initViews() {
        ((TextView)this.getActivity().findViewById(R.id.navigate_title)).setText(R.string.night_vision_setting);
        this.getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        saveLayout = (RelativeLayout) this.getActivity().findViewById(R.id.rl_night_vision_set_save);
        saveLayout.setOnClickListener(this);

        switchButton = (ToggleButton) this.getActivity().findViewById(R.id.night_vision_switch);
        scheduleLayout = (LinearLayout) this.getActivity().findViewById(R.id.night_vision_schedule_layout);
        switchButton.setOnClickListener(this);


        startTime1 = (TextView) this.getActivity().findViewById(R.id.night_vision_start_time_1);
        startTime2 = (TextView) this.getActivity().findViewById(R.id.night_vision_start_time_2);
        startTime3 = (TextView) this.getActivity().findViewById(R.id.night_vision_start_time_3);
        endTime1 = (TextView) this.getActivity().findViewById(R.id.night_vision_end_time_1);
        endTime2 = (TextView) this.getActivity().findViewById(R.id.night_vision_end_time_2);
        endTime3 = (TextView) this.getActivity().findViewById(R.id.night_vision_end_time_3);

        this.getActivity().findViewById(R.id.night_vision_start_1).setOnClickListener(this);
        this.getActivity().findViewById(R.id.night_vision_start_2).setOnClickListener(this);
        this.getActivity().findViewById(R.id.night_vision_start_3).setOnClickListener(this);
        this.getActivity().findViewById(R.id.night_vision_end_1).setOnClickListener(this);
        this.getActivity().findViewById(R.id.night_vision_end_2).setOnClickListener(this);
        this.getActivity().findViewById(R.id.night_vision_end_3).setOnClickListener(this);

        layoutInflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        popupView = layoutInflater.inflate(R.layout.alert_cycle_schedule, null, true);

        // The popup fills the screen and is focusable, and a touch outside it closes it.
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

        popupWindow.setAnimationStyle(R.style.animFade);
        popupWindow.setOutsideTouchable(true);

        Button cancelPlanDayButton = (Button) popupView.findViewById(R.id.btn_plan_day_cancel);
        cancelPlanDayButton.setOnClickListener(this);
        Button okPlanDayButton = (Button) popupView.findViewById(R.id.btn_plan_day_ok);
        okPlanDayButton.setOnClickListener(this);

        hourWheel = (WheelView) popupView.findViewById(R.id.wv_hour);
        // setTimeValue uses each wheel's current item as the value itself, which relies on both
        // adapters starting at 0 with step 1.
        hourWheel.setAdapter(new NumericWheelAdapter(0, 24, 1));
        hourWheel.setLabel("");
        hourWheel.setCyclic(false);
        minuteWheel = (WheelView) popupView.findViewById(R.id.wv_mins);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, 1, "%02d"));
        minuteWheel.setLabel("");
        minuteWheel.setCyclic(false);

        hourWheel.addChangingListener(new HourWheelChangeListener(this));

        minuteWheel.addChangingListener(new MinuteWheelChangeListener(this));

    }

    private void showLoadingDialog(int resId) {
        // One dialog is created and then reused; the back-key listener is set on every show, and
        // updateLoadingProgress swaps it out.
        if (loadingDialog == null) {
            loadingDialog = new ConnectDialog(this.getActivity(), false);
        }
        loadingDialog.setOnKeyListener(new DialogBackKeyListener(this));
        loadingDialog.showConnecting(resId);
        loadingDialog.show();
    }

    final void updateLoadingProgress(int returnCode) {
        if (loadingDialog != null) {
            // Once a result arrives, the dialog gets the listener that ignores keys; code 0 closes
            // the dialog, and any other code is shown in it.
            loadingDialog.setOnKeyListener(new DialogIgnoreKeyListener(this));

            if (returnCode == 0) {
                loadingDialog.dismiss();
            } else {
                loadingDialog.showResultCode(false,returnCode);
            }
        }
    }

    private boolean isDeviceOnline() {
        Integer findLoginID = new Integer(-1);
        // An online handle counts as online even with a login error, so that state skips a new
        // login.
        int state = FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), findLoginID);
        return (state == HandleState.FOS_HANDLE_ONLINE || state == HandleState.FOS_HANDLE_ONLINE_LOGINERR);
    }

    /**
     * Each of the load and save starters below shows the dialog first, then submits its task to
     * the shared cached pool, so the camera call runs off the UI thread.
     */
    final void fetchScheduleConfig() {
        showLoadingDialog(R.string.night_vision_setting_getting);
        AppState.cachedThreadPool.submit(new ScheduleConfigFetchTask(this));
    }

    final void fetchInfraLedConfig() {
        showLoadingDialog(R.string.night_vision_setting_getting);
        AppState.cachedThreadPool.submit(new InfraLedConfigFetchTask(this));
    }

    final void saveSettings() {
        showLoadingDialog(R.string.night_vision_setting_saving);
        AppState.cachedThreadPool.submit(new ScheduleConfigSaveTask(this));
    }

    private void saveMode() {

        showLoadingDialog(getStatusResId(false));

        // The ToggleButton has already flipped when onClick runs, so isChecked is the new state:
        // on asks for SCHEDULE, off asks for AUTO.
        CameraMode mode = switchButton.isChecked() ? CameraMode.SCHEDULE : CameraMode.AUTO;
        AppState.cachedThreadPool.submit(new InfraLedModeSetTask(this,mode));
    }

    private boolean validateTimes() {
        if (currentConfig == null) {
            ToastUtil.showToastResId(getActivity(), R.string.s_set_all_read_fail);
            return false;
        }

        // Times are taken from the on-screen texts, not from the arrays, and parseTime turns them
        // into HHmm numbers.
        int firstStartTime = parseTime(startTime1.getText().toString());
        int firstEndTime = parseTime(endTime1.getText().toString());

        int secondStartTime = parseTime(startTime2.getText().toString());
        int secondEndTime = parseTime(endTime2.getText().toString());

        int thirdStartTime = parseTime(startTime3.getText().toString());
        int thirdEndTime = parseTime(endTime3.getText().toString());

        // A period fails when it does not end after it starts, e.g. 08:00 to 06:00 gives 800 >=
        // 600; a start of 00:00 is exempt, so 00:00 to 00:00 passes.
        if (firstStartTime >= firstEndTime && firstStartTime > 0) {
            ToastUtil.showToastResId(getActivity(), R.string.night_vision_setting_time_validate_1);
            return false;
        }

        if (secondStartTime >= secondEndTime && secondStartTime > 0) {
            ToastUtil.showToastResId(getActivity(), R.string.night_vision_setting_time_validate_2);
            return false;
        }

        if (thirdStartTime >= thirdEndTime && thirdStartTime > 0) {
            ToastUtil.showToastResId(getActivity(), R.string.night_vision_setting_time_validate_3);
            return false;
        }


        // Two periods overlap when each starts before the other ends: 08:00-10:00 and 09:00-11:00
        // give 800 < 1100 and 1000 > 900. Periods that only touch, or two at 00:00-00:00, pass.
        if (firstStartTime < secondEndTime && firstEndTime > secondStartTime) {
            ToastUtil.showToastResId(getActivity(), R.string.night_vision_setting_time_overlap);
            return false;
        }

        if (secondStartTime < thirdEndTime && secondEndTime > thirdStartTime) {
            ToastUtil.showToastResId(getActivity(), R.string.night_vision_setting_time_overlap);
            return false;
        }


        if (firstStartTime < thirdEndTime && firstEndTime > thirdStartTime) {
            ToastUtil.showToastResId(getActivity(), R.string.night_vision_setting_time_overlap);
            return false;
        }

        return true;
    }

    // "HH:mm" -> HHmm as a number, so times can be compared
    public Integer parseTime(String tv) {
        // Empty text gives 0; otherwise the text is expected to hold a colon, so "07:30" becomes
        // "0730" and then 730.
        Integer temp = 0;
        if (!TextUtils.isEmpty(tv)) {
            int sp = tv.indexOf(":");

            String str1 = tv.substring(0, sp);

            String str2 = tv.substring(sp + 1, tv.length());

            temp = Integer.parseInt(str1 + str2);
        }
        return temp;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_navigate_left:
                replaceFromLeft(this.getActivity().getSupportFragmentManager().beginTransaction(),
                        R.id.ll_mycameradetailfragmentactivity, new CameraSettingFragment());
                break;
            case R.id.btn_plan_day_ok:
                // OK applies the wheels to the slot chosen by editIndex; cancel only closes the
                // popup.
                setTimeValue(hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                break;
            case R.id.btn_plan_day_cancel:
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                break;
            case R.id.night_vision_switch:
                // When the device is offline, the switch starts a login instead of saving the
                // mode.
                if(isDeviceOnline()){
                    saveMode();
                }else{
                    connectDevice();
                }

                break;
            case R.id.night_vision_start_1:
                // Each time field stores its slot in editIndex before opening the shared picker,
                // so OK knows which text and array entry to set.
                editIndex = 0;
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                break;
            case R.id.night_vision_end_1:
                editIndex = 1;
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                break;
            case R.id.night_vision_start_2:
                editIndex = 2;
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                break;
            case R.id.night_vision_end_2:
                editIndex = 3;
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                break;
            case R.id.night_vision_start_3:
                editIndex = 4;
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                break;
            case R.id.night_vision_end_3:
                editIndex = 5;
                popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                break;
            case R.id.rl_night_vision_set_save:
                // Invalid or overlapping times stop the save before any online check or login.
                if (!validateTimes()) return;
                if(isDeviceOnline()){
                    saveSettings();
                }else{
                    connectDevice();
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.night_vision_setting, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the config or starts a login.
        if (isDeviceOnline()) {
            fetchInfraLedConfig();
        } else {
            loginState = 0;
            connectDevice();
        }
        // The root view takes focus so that NightVisionBackKeyListener receives key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new NightVisionBackKeyListener(this));
    }


    private void connectDevice(){
        showLoadingDialog(R.string.s_conncting);
        // Login results go to uiHandler, the same handler that sendUiMessage feeds.
        new LoginThread(AppState.currentCamera, 1, uiHandler).start();
    }



}
