/*
 * Edits the weekly time window of a motion, sound, temperature, humidity or IO alarm, chosen by
 * the "alertType" extra. initViews copies the chosen config's seven-day schedule into
 * WeekCycleAdapter, which supplies the day selection and the initial start and end texts. It also
 * builds a popup with an hour wheel and a half-hour wheel. Tapping the start or end row opens the
 * popup, and its OK button writes the chosen time into that row. Saving converts both texts to
 * minutes and turns the range into a 48-bit half-hour mask. It gives that mask to each selected
 * day and zero to the rest, then stores the array in the shared config and submits the matching
 * save task with CycleActivityHandler.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.ChipPlatform;
import com.welrolio.myipcviewerprodex.task.AudioAlarmTask;
import com.welrolio.myipcviewerprodex.userwidget.pickview.NumericWheelAdapter;
import com.welrolio.myipcviewerprodex.userwidget.pickview.WheelView;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlertCycleActivity extends Activity implements View.OnClickListener, TimePicker.OnTimeChangedListener
{
    /**
     * Defaults to motion; onCreate replaces it with the intent extra.
     */
    private int alertType = AlertType.typeMotion;
    private TextView endTimeText = null;
    /**
     * Tells the popup's OK button which of the two rows it is editing.
     */
    private boolean isEditingStart = true;
    private RelativeLayout startRow;
    private RelativeLayout endRow;
    WheelView hourWheel;
    WheelView minuteWheel;
    private ListView weekdayList;
    WeekCycleAdapter weekdayAdapter;
    private RelativeLayout navigateRightButton;
    public PopupWindow schedulePopup;
    public View schedulePopupView;
    /**第一个时间选择 */
    private TextView startTimeText;
    /**
     * One mask per day, built on save; unselected days hold 0.
     */
    private long[] weekdaySchedule = new long[7];
    /**
     * Copy of the device schedule shown in the list; it stays seven zeros when the matching config
     * is null.
     */
    private long[] loadedSchedule = new long[7];
    CycleActivityHandler handler;
    /**
     * Minutes since midnight, from 0 to 1440, where 1440 stands for 24:00.
     */
    private int startMinutes;
    private int endMinutes;
    private LayoutInflater inflater;// 布局加载器

    /**
     * 计算位掩码, 24小时以每半小时为一个单位
     * 
     * @param start 起始时间
     * @param end 结束时间
     * @return 位掩码
     */
    private long toBitmask(int start, int end) {
        // An end of 0 is read as 24:00 (1440), so a range ending at midnight covers the rest of
        // the day.
        if (end == 0) {
            end = 60 * 24;
        }
        // -1 (all bits set) is returned when start is not before end.
        long mask = -1;
        // A day has 48 half-hour slots. Character i of the string becomes bit 47 - i, so ones land
        // on bits start/30 through end/30 - 1, and bit n marks the slot starting at n*30 minutes.
        // For example, 08:00 to 10:00 gives start 480 and end 600, so startFlag is 31 and endFlag
        // is 28. The ones sit at characters 28 to 31, which are bits 16 to 19, so the mask is
        // 983040.
        int maxFlag = (60 * 24) / 30 - 1;
        int startFlag = maxFlag - start / 30;
        int endFlag = maxFlag - (end / 30 - 1);
        if (start < end) {
            String binaryStr = "";
            // Builds the 48-character string with the most significant bit first.
            for (int i = 0; i < maxFlag + 1; i++) {
                if (i >= endFlag && i <= startFlag) {
                    binaryStr += "1";
                } else {
                    binaryStr += "0";
                }
            }
            mask = binaryStringToLong(binaryStr);
        }
        return mask;
    }

    /**
     * 二进制字符串转长整型
     * 
     * @param binaryStr 二进制字符串
     * @return 长整型
     */
    private long binaryStringToLong(String binaryStr) {
        long num = 0;
        // Walks back from the last character and adds 2 to the power (length - i - 1) for each
        // '1', computed by repeated doubling; any other character counts as 0. For example, "101"
        // gives 4 + 1 = 5. The 48 characters built by toBitmask fit in a long.
        for (int i = binaryStr.length() - 1; i >= 0; i--) {
            if (binaryStr.charAt(i) == '1') {
                long multiplier = 1;
                for (int j = 0; j < binaryStr.length() - i - 1; j++) {
                    multiplier *= 2;
                }
                num += multiplier;
            }
        }
        return num;
    }

    private String padTwoDigits(int value) {
        // Pads single-digit values with a leading zero, so 5 becomes "05" and 30 stays "30".
        String valueStr = String.valueOf(value);
        if (valueStr.length() == 1) {
            valueStr = "0" + value;
        }
        return valueStr;
    }

    /**
     * 初始化页面
     */

    private void initViews() {
        ((TextView) this.findViewById(R.id.navigate_title)).setText(R.string.alarm_setting);
        // Loads the schedule for alertType, fills the weekday list and the two time texts from it,
        // then prepares the time-picker popup.
        this.findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        this.findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        navigateRightButton = (RelativeLayout) this.findViewById(R.id.btn_navigate_right);
        navigateRightButton.setVisibility(View.VISIBLE);
        navigateRightButton.setOnClickListener(this);
        ((ImageView) this.findViewById(R.id.im_navigate_right)).setImageResource(R.drawable.sel_save_check);
        startTimeText = (TextView) this.findViewById(R.id.tv_alert_cycle_start);
        endTimeText = (TextView) this.findViewById(R.id.tv_alert_cycle_end);
        weekdayList = (ListView) this.findViewById(R.id.lv_cycle_weekday);
        if (this.alertType == AlertType.typeMotion) {
            // Motion uses motionConfig when present and falls back to motionConfig1.
            if (AppState.alarmConfigs.motionConfig != null) {
                // clone gives the adapter its own array rather than the shared config's.
                loadedSchedule = AppState.alarmConfigs.motionConfig.schedules.clone();
            }
            else if (AppState.alarmConfigs.motionConfig1 != null) {
                loadedSchedule = AppState.alarmConfigs.motionConfig1.schedules.clone();
            }
        }
        else if (this.alertType == AlertType.typeSound)
        {
            if (AppState.alarmConfigs.audioAlarmConfig != null)
                loadedSchedule = AppState.alarmConfigs.audioAlarmConfig.schedules.clone();
        }
        else if (this.alertType == AlertType.typeTemperature)
        {
            if (AppState.alarmConfigs.tempAlarmConfig != null)
                loadedSchedule = AppState.alarmConfigs.tempAlarmConfig.schedule.clone();
        }
        else if (this.alertType == AlertType.typeHumidity)
        {
            if (AppState.alarmConfigs.humidityAlarmConfig != null)
                loadedSchedule = AppState.alarmConfigs.humidityAlarmConfig.schedule.clone();
        }
        else if (this.alertType == AlertType.typeIo)
        {
            if (AppState.alarmConfigs.ioAlarmConfig != null)
                loadedSchedule = AppState.alarmConfigs.ioAlarmConfig.schedules.clone();
        }
        weekdayAdapter = new WeekCycleAdapter(this, loadedSchedule);
        weekdayList.setAdapter(weekdayAdapter);
        weekdayAdapter.notifyDataSetChanged();
        // The time texts are set only when the adapter produced at least a start and an end;
        // otherwise they keep their layout text.
        if (weekdayAdapter.timeRange != null && weekdayAdapter.timeRange.size() >= 2)
        {
            startTimeText.setText(weekdayAdapter.timeRange.get(0));
            endTimeText.setText(weekdayAdapter.timeRange.get(1));
        }
        startRow = (RelativeLayout) this.findViewById(R.id.rl_alert_start);
        startRow.setOnClickListener(this);
        endRow = (RelativeLayout) this.findViewById(R.id.rl_cycle_end);
        endRow.setOnClickListener(this);
        this.inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup fills the window and is focusable; one popup view serves both the start row
        // and the end row.
        this.schedulePopupView = inflater.inflate(R.layout.alert_cycle_schedule, null, true);
        this.schedulePopup = new PopupWindow(this.schedulePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        schedulePopup.setAnimationStyle(R.style.animFade);
        schedulePopup.setOutsideTouchable(true);
        this.schedulePopupView.findViewById(R.id.btn_plan_day_cancel).setOnClickListener(this);
        this.schedulePopupView.findViewById(R.id.btn_plan_day_ok).setOnClickListener(this);
        hourWheel = (WheelView) this.schedulePopupView.findViewById(R.id.wv_hour);
        // The hour wheel's item index is used directly as the hour, so choosing 24 with minute 0
        // gives 24:00.
        hourWheel.setAdapter(new NumericWheelAdapter(0, 24, 1));
        hourWheel.setLabel("");
        hourWheel.setCyclic(false);
        minuteWheel = (WheelView) this.schedulePopupView.findViewById(R.id.wv_mins);
        // onClick multiplies the minute wheel's item index by 30, so item 0 means :00 and item 1
        // means :30.
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 1, 30, "%02d"));
        minuteWheel.setLabel("");
        minuteWheel.setCyclic(false);
        hourWheel.addChangingListener(new CycleHourWrapListener(this));
        minuteWheel.addChangingListener(new CycleMinuteWrapListener(this));
    }

    private int timeToMinutes(String timeStr)
    {
        int minutes = 0;
        // Empty text gives 0. "24:00" is handled apart because a lenient HH:mm parse rolls it over
        // to 00:00, which would give 0 instead of 1440.
        if (!TextUtils.isEmpty(timeStr))
        {
            if (!timeStr.equals("24:00"))
            {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                Date date = null;
                try
                {
                    date = formatter.parse(timeStr);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();// 创建Calendar对象
                calendar.setTime(date);// 设置时间
                // For example, "08:30" gives 8 * 60 + 30 = 510.
                minutes = date.getHours() * 60 + date.getMinutes();
            }
            else
            {
                minutes = 60 * 24;
            }
        }

        return minutes;
    }

    private void saveSchedule()
    {
        // Each branch copies weekdaySchedule into the shared config for the current type and
        // submits that type's save task with the handler for the result; when that config is null,
        // only a read-failure toast appears.
        if (this.alertType == AlertType.typeMotion)
        {
            if (AppState.currentCamera.getProductAllInfo() != null)
            {
                // On the Amba chip platform the motion schedule is saved through motionConfig1,
                // otherwise through motionConfig; with no product info, nothing is saved.
                if (CommonUtils.getChipPlatform(AppState.currentCamera.getProductAllInfo()) == ChipPlatform.Amba)
                {
                    if (AppState.alarmConfigs.motionConfig1 != null)
                    {
                        // A copy is stored, so later changes to weekdaySchedule on this screen do
                        // not alter the saved config.
                        AppState.alarmConfigs.motionConfig1.schedules = weekdaySchedule.clone();
                        AppState.cachedThreadPool.submit(new SetMotionConfig1Task(this.handler));
                    }
                    else
                    {
                        ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
                    }
                }
                else
                {
                    if (AppState.alarmConfigs.motionConfig != null)
                    {
                        AppState.alarmConfigs.motionConfig.schedules = weekdaySchedule.clone();
                        AppState.cachedThreadPool.submit(new SetMotionConfigTask(this.handler));
                    }
                    else
                    {
                        ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
                    }
                }

            }
        }
        else if (this.alertType == AlertType.typeSound)
        {
            if (AppState.alarmConfigs.audioAlarmConfig != null)
            {
                AppState.alarmConfigs.audioAlarmConfig.schedules = weekdaySchedule.clone();
                // The sound task takes the camera handle and the config object directly.
                AppState.cachedThreadPool.submit(new AudioAlarmTask(AppState.currentCamera.getHandle(), this.handler, AppState.alarmConfigs.audioAlarmConfig));
            }
            else
            {
                ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
            }
        }
        else if (this.alertType == AlertType.typeTemperature)
        {
            if (AppState.alarmConfigs.tempAlarmConfig != null)
            {
                AppState.alarmConfigs.tempAlarmConfig.schedule = weekdaySchedule.clone();
                AppState.cachedThreadPool.submit(new SaveTemperatureAlarmTask(this.handler));
            }
            else
            {
                ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
            }
        }
        else if (this.alertType == AlertType.typeHumidity)
        {
            if (AppState.alarmConfigs.humidityAlarmConfig != null)
            {
                AppState.alarmConfigs.humidityAlarmConfig.schedule = weekdaySchedule.clone();
                AppState.cachedThreadPool.submit(new SetHumidityConfigTask(this.handler));
            }
            else
            {
                ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
            }
        }
        else if (this.alertType == AlertType.typeIo)
        {
            if (AppState.alarmConfigs.ioAlarmConfig != null)
            {
                AppState.alarmConfigs.ioAlarmConfig.schedules = weekdaySchedule.clone();
                AppState.cachedThreadPool.submit(new SetIoAlarmConfigTask(this.handler));
            }
            else
            {
                ToastUtil.showToastResId(this, R.string.s_set_all_read_fail);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        int index;
        switch (view.getId())
        {
        case R.id.btn_navigate_left:
            this.finish();

            break;
        case R.id.btn_navigate_right:
            // Minutes are taken from the displayed texts, so times loaded from the device count
            // even if the popup was never used.
            this.startMinutes = timeToMinutes(startTimeText.getText().toString());
            this.endMinutes = timeToMinutes(endTimeText.getText().toString());
            // The range must be strictly increasing, so equal times or an end of 00:00 (0 minutes)
            // fail here. For example, 22:00 to 06:00 shows the illegal-time toast.
            if (this.startMinutes < this.endMinutes)
            {
                // One mask is built and reused for every selected day. For example, 08:00 to 10:00
                // with five days ticked stores 983040 for those days and 0 for the other two.
                long timeRange = toBitmask(this.startMinutes, this.endMinutes);
                for (index = 0; index < 7; index++)
                {
                    if (weekdayAdapter.selected[index])
                    {
                        weekdaySchedule[index] = timeRange;
                    }
                    else
                    {
                        weekdaySchedule[index] = 0;
                    }
                }
                this.saveSchedule();
            }
            else
            {
                ToastUtil.showToastResId(this, R.string.time_is_illegal);
            }
            break;
        // Both rows open the same popup; only isEditingStart records which one is being edited.
        case R.id.rl_alert_start:
            this.isEditingStart = true;
            // 显示popupWindow
            this.schedulePopup.showAtLocation(this.schedulePopupView, Gravity.CENTER, 0, 0);
            break;
        case R.id.rl_cycle_end:
            this.isEditingStart = false;
            // 显示popupWindow
            this.schedulePopup.showAtLocation(this.schedulePopupView, Gravity.CENTER, 0, 0);
            break;
        case R.id.btn_plan_day_ok:
            if (this.isEditingStart)
            {
                // For example, hour 7 and minute item 1 give 450 minutes and the text "07:30".
                this.startMinutes = hourWheel.getCurrentItem() * 60 + minuteWheel.getCurrentItem() * 30;
                startTimeText.setText(padTwoDigits(this.hourWheel.getCurrentItem()) + ":" + padTwoDigits(this.minuteWheel.getCurrentItem() * 30));
            }
            else
            {
                this.endMinutes = hourWheel.getCurrentItem() * 60 + minuteWheel.getCurrentItem() * 30;
                endTimeText.setText(padTwoDigits(this.hourWheel.getCurrentItem()) + ":" + padTwoDigits(this.minuteWheel.getCurrentItem() * 30));
            }
            if (schedulePopup != null)
            {
                schedulePopup.dismiss();
            }
            break;
        // Cancel closes the popup without changing either time.
        case R.id.btn_plan_day_cancel:
            if (schedulePopup != null)
            {
                schedulePopup.dismiss();
            }
            break;
        }
    }

    /**
     * 初始化
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // alertType is read before initViews, which picks the config by it.
        this.alertType = this.getIntent().getShortExtra("alertType", AlertType.typeMotion);
        this.setContentView(R.layout.alert_cycle_activity);
        // Created once, so every save task from this screen reports to the same handler.
        this.handler = new CycleActivityHandler(this);
        this.initViews();
    }

    /**
     * Required by TimePicker.OnTimeChangedListener; this screen takes its times from the wheels
     * instead.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    }
}
