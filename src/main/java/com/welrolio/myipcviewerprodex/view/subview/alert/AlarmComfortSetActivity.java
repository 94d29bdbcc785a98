/*
 * Edits the comfort range of a temperature or humidity alarm, chosen by the "alertType" intent
 * extra. On create, initViews copies the limits from the matching shared AppState.alarmConfigs
 * entry into the two inputs, and showValues remembers them as the originals. The save button
 * checks the typed limits and writes them into that same shared config object. It then submits a
 * background save task that reports through ComfortSetHandler while a progress dialog is shown.
 * updateProgress closes the dialog or shows the failure code, and restoreOriginalValues can put
 * the remembered values back into the shared config; for temperature the unit lives in bit 10 of
 * the config's linkage field.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavia.sdk.HumidityAlarmConfig;
import com.daltavia.sdk.TempAlarmConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class AlarmComfortSetActivity extends Activity implements View.OnClickListener
{
    /**
     * Temperature unit used when saving: 0 is Celsius and any other value is Fahrenheit. It
     * selects which bounds the checks use, and it is compared with originalUnit to decide whether
     * the linkage unit bit changes.
     */
    int isFahrenheit = 0;
    ComfortSetHandler handler;
    private RelativeLayout saveButton;
    private RadioGroup unitGroup;
    private short alertType;
    ConnectDialog progressDialog = null;
    private EditText topLimitInput;
    /**
     * Original limits captured by showValues and written back by restoreOriginalValues;
     * originalLinkage is captured only for temperature configs.
     */
    private int originalTopLimit = 0;
    private int originalLowerLimit = 0;
    private int originalLinkage = 0;
    private EditText lowerLimitInput;
    /**
     * Unit found when the screen loaded, 0 for Celsius; saveAlarmConfig flips the linkage unit bit
     * only when isFahrenheit differs from it.
     */
    int originalUnit = 0;

    /**
     * 初始化界面
     */

    private void initViews() {
        // Wires the navigation buttons, then fills the inputs from the shared config that matches
        // alertType; if that config is null, the inputs stay empty and the originals stay 0.
        this.findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        this.findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
        saveButton = (RelativeLayout) this.findViewById(R.id.btn_navigate_right);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this);
        ((ImageView) this.findViewById(R.id.im_navigate_right)).setImageResource(R.drawable.sel_save_check);
        topLimitInput = (EditText) this.findViewById(R.id.alarm_comfort_top_limit);
        lowerLimitInput = (EditText) this.findViewById(R.id.alarm_comfort_lower_limit);
        unitGroup = (RadioGroup) this.findViewById(R.id.rg_alarm_comfort_temp_unit);
        unitGroup.setOnCheckedChangeListener(new TempUnitListener(this));
        if (alertType == AlertType.typeTemperature) {
            ((TextView) this.findViewById(R.id.navigate_title)).setText(R.string.temperature_detection_comfortable);
            TempAlarmConfig tempConfig = AppState.alarmConfigs.tempAlarmConfig;
            if (tempConfig != null) {
                // The unit is read from bit 10 of linkage; showValues treats 0 as Celsius and
                // anything else as Fahrenheit.
                int unit = CommonUtils.getBit(tempConfig.linkage, 10);
                // The whole linkage is kept so that a restore also resets the unit bit that
                // saveAlarmConfig may change.
                originalLinkage = tempConfig.linkage;
                this.showValues(tempConfig.lowerLimit, tempConfig.topLimit, unit);
            }
        }
        else if (alertType == AlertType.typeHumidity) {
            ((TextView) this.findViewById(R.id.navigate_title)).setText(R.string.humidity_detection_comfortable);
            // Humidity has no unit choice, so the temperature unit radio group is hidden and fixed
            // unit labels are shown instead.
            unitGroup.setVisibility(View.GONE);
            this.findViewById(R.id.alarm_humidity_unit_from).setVisibility(View.VISIBLE);
            this.findViewById(R.id.alarm_humidity_unit_to).setVisibility(View.VISIBLE);
            ((TextView) this.findViewById(R.id.alarm_comfort_set_notice)).setText(R.string.humidity_detection_comfortable_notice);
            HumidityAlarmConfig humidityConfig = AppState.alarmConfigs.humidityAlarmConfig;
            if (humidityConfig != null) {
                // The humidity linkage goes into the unit slot; it only affects the hidden radio
                // group and originalUnit.
                this.showValues(humidityConfig.lowerLimit, humidityConfig.topLimit, humidityConfig.linkage);
            }
        }
    }

    private void showProgressDialog(int resId)
    {
        // One dialog is created lazily and reused for every save; the key listener is set again on
        // each show because updateProgress replaces it.
        if (this.progressDialog == null) {
            this.progressDialog = new ConnectDialog(this, false);
        }
        this.progressDialog.setOnKeyListener(new ComfortSetKeyListener(this));
        this.progressDialog.showConnecting(resId);
        this.progressDialog.show();
    }

    private void showValues(int lowerLimit, int topLimit, int unit) {
        // Concatenating with an empty string turns the int into its decimal text, so 26 becomes
        // "26".
        lowerLimitInput.setText(""+lowerLimit);
        topLimitInput.setText(""+topLimit);
        if (unit == 0)
            unitGroup.check(R.id.temp_unit_centigrade);
        else
            unitGroup.check(R.id.temp_unit_fahrenheit);
        // These originals are what restoreOriginalValues writes back, so they are captured here,
        // where the shared config is first read.
        originalTopLimit = topLimit;
        originalLowerLimit = lowerLimit;
        originalUnit = unit;
    }

    private void saveTemperatureAlarm()
    {
        // Both inputs are trimmed before parsing; an empty or non-integer field such as "25.5"
        // makes parseInt throw, which shows the illegal-input message instead of saving.
        String topText = this.topLimitInput.getText().toString().trim();
        String lowerText = this.lowerLimitInput.getText().toString().trim();
        try
        {
            int topLimit = Integer.parseInt(topText);
            int lowerLimit = Integer.parseInt(lowerText);
            // Celsius bounds: the span must be at least 5, the lower limit at least 0 and the top
            // at most 40. For example, 18 to 26 passes, while 22 to 25 fails because the span is
            // 3.
            if (this.isFahrenheit == 0)
            {
                if (topLimit - lowerLimit < 5)
                {
                    ToastUtil.showToastResId(this, R.string.temperature_detection_centigrade_verify);

                    return;
                }
                if (lowerLimit < 0)
                {
                    ToastUtil.showToastResId(this, R.string.temperature_detection_centigrade_verify);

                    return;
                }
                if (topLimit > 40)
                {
                    ToastUtil.showToastResId(this, R.string.temperature_detection_centigrade_verify);

                    return;
                }
            }
            else
            {
                // The Fahrenheit bounds are the Celsius ones converted: 0°C is 32°F, 40°C is
                // 104°F, and a 5-degree Celsius span is 9 degrees Fahrenheit.
                if (topLimit - lowerLimit < 9)
                {
                    ToastUtil.showToastResId(this, R.string.temperature_detection_fahrenheit_verify);

                    return;
                }
                if (lowerLimit < 32)
                {
                    ToastUtil.showToastResId(this, R.string.temperature_detection_fahrenheit_verify);

                    return;
                }
                if (topLimit > 104)
                {
                    ToastUtil.showToastResId(this, R.string.temperature_detection_fahrenheit_verify);

                    return;
                }
            }
            // Reached only when every check for the chosen unit has passed.
            this.saveAlarmConfig(lowerLimit, topLimit, this.isFahrenheit);

            return;
        }
        catch (NumberFormatException e)
        {
            ToastUtil.showToastResId(this, R.string.temperature_detection_input_illegal);
        }
    }

    final void updateProgress(int resultCode)
    {
        // Nothing happens if no dialog was ever shown. A result code of 0 closes the dialog; any
        // other code stays on screen through showResultCode.
        if (this.progressDialog != null)
        {
            // Replaces the key listener set by showProgressDialog once a result has arrived.
            this.progressDialog.setOnKeyListener(new ComfortSetIgnoreKeyListener(this));
            if (resultCode == 0)
            {
                this.progressDialog.dismiss();
            }
            else
            {
                this.progressDialog.showResultCode(false, resultCode);
            }
        }
    }

    private void saveAlarmConfig(int lowerLimit, int topLimit, int unit)
    {
        // The dialog is shown before the task is submitted, so it exists when the task's result
        // reaches the handler.
        this.showProgressDialog(R.string.live_video_sava_config);
        if (this.alertType == AlertType.typeTemperature)
        {
            if (AppState.alarmConfigs.tempAlarmConfig != null) {
                // 1024 is 2^10, so adding or subtracting it flips bit 10 only. This runs just when
                // the unit changed, so the bit still matches originalUnit beforehand. For example,
                // linkage 1030 saved as Celsius becomes 6.
                if (originalUnit != isFahrenheit) {
                    // linkage 的第10位表示温度单位
                    if (isFahrenheit == 0) {
                        AppState.alarmConfigs.tempAlarmConfig.linkage -= 1024;
                    }
                    else {
                        AppState.alarmConfigs.tempAlarmConfig.linkage += 1024;
                    }
                }
                // The shared config object is changed in place before the task is submitted on the
                // shared thread pool with the handler; restoreOriginalValues can undo the change.
                AppState.alarmConfigs.tempAlarmConfig.lowerLimit = lowerLimit;
                AppState.alarmConfigs.tempAlarmConfig.topLimit = topLimit;
                AppState.cachedThreadPool.submit(new SaveTemperatureAlarmTask(handler));
            }
        }
        else if (this.alertType == AlertType.typeHumidity && AppState.alarmConfigs.humidityAlarmConfig != null)
        {
            // Humidity has no unit bit to update, so only the two limits change.
            AppState.alarmConfigs.humidityAlarmConfig.lowerLimit = lowerLimit;
            AppState.alarmConfigs.humidityAlarmConfig.topLimit = topLimit;
            AppState.cachedThreadPool.submit(new SetHumidityConfigTask(handler));
        }
    }

    private void saveHumidityAlarm()
    {
        String topText = this.topLimitInput.getText().toString().trim();
        String lowerText = this.lowerLimitInput.getText().toString().trim();
        try
        {
            int topLimit = Integer.parseInt(topText);
            int lowerLimit = Integer.parseInt(lowerText);
            // Humidity bounds: the span must be at least 5, the lower limit at least 0 and the top
            // at most 100. For example, 40 to 60 saves, while 40 to 43 shows the notice.
            if (topLimit - lowerLimit < 5)
            {
                ToastUtil.showToastResId(this, R.string.humidity_detection_comfortable_verify);
            }
            else if (lowerLimit < 0)
            {
                ToastUtil.showToastResId(this, R.string.humidity_detection_comfortable_verify);
            }
            else if (topLimit > 100)
            {
                ToastUtil.showToastResId(this, R.string.humidity_detection_comfortable_verify);
            }
            else
            {
                this.saveAlarmConfig(lowerLimit, topLimit, this.isFahrenheit);
            }

            return;
        }
        catch (NumberFormatException e)
        {
            // Parse failures reuse the temperature illegal-input message.
            ToastUtil.showToastResId(this, R.string.temperature_detection_input_illegal);
        }
    }

    final void restoreOriginalValues()
    {
        // Writes back the values captured in showValues; for humidity the linkage is left as it
        // is.
        if (alertType == AlertType.typeTemperature)
        {
            AppState.alarmConfigs.tempAlarmConfig.topLimit = originalTopLimit;
            AppState.alarmConfigs.tempAlarmConfig.lowerLimit = originalLowerLimit;
            AppState.alarmConfigs.tempAlarmConfig.linkage = originalLinkage;
        }
        else if (alertType == AlertType.typeHumidity)
        {
            AppState.alarmConfigs.humidityAlarmConfig.topLimit = originalTopLimit;
            AppState.alarmConfigs.humidityAlarmConfig.lowerLimit = originalLowerLimit;
        }
    }

    @Override
    public void onClick(View view)
    {
        // The left button closes without saving; the right button checks and saves for the current
        // alarm type.
        switch (view.getId())
        {
        case R.id.btn_navigate_left:
            this.finish();

            break;
        case R.id.btn_navigate_right:
            if (this.alertType == AlertType.typeTemperature)
            {
                this.saveTemperatureAlarm();
            }
            else if (this.alertType == AlertType.typeHumidity)
            {
                this.saveHumidityAlarm();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.alarm_comfort_set);
        // alertType must be read before initViews, which picks the title, fields and config by it;
        // without the extra, the screen edits the temperature alarm.
        this.alertType = this.getIntent().getShortExtra("alertType", AlertType.typeTemperature);
        // Created once here and passed to every save task submitted from this screen.
        handler = new ComfortSetHandler(this);
        this.initViews();
    }
}
