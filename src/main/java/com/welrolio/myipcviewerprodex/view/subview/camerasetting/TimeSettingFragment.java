/*
 * Shows a camera's clock and can set it from the phone's clock. On each resume it shows a wait
 * dialog, sets mode to 0 and starts an online check. Results are posted to handler, which is built
 * around a TimeMessageCallback; a successful login there calls fetchTime, which submits
 * SystemTimeFetcher in mode 0 or SetSystemTimeTask otherwise. The sync button switches to mode 1
 * and builds cameraTime from the phone before checking again. mode, the phone date fields and the
 * format fields are shared with the callback and the formatting code, so they must be set before
 * the work that reads them.
 */
package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daltavia.sdk.DevSystemTime;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeSettingFragment extends BaseFragment implements
		OnClickListener {

	TextView timeText;
	Button syncButton;
	LoginThread loginTask;
	DevSystemTime cameraTime;
	// 是否手动校时,0-从摄像机获取时间，1-与手机同步时间
	int mode = 0;
	/**
	 * These camera display settings keep these defaults until onGetSystemTimeSuccess copies the
	 * camera's own values in; buildPhoneTime copies them into the time it builds.
	 */
	int dateFormat = 0;
	int dst = 0;
	int isDst = 0;
	int timeFormat = 1;
    String ntpServer = "time.nist.gov";
	private NoOpMessageListener callback;
	TimeSettingHandler handler;
	private ConnectDialog waitDialog;
	/**
	 * The phone's date and hour, captured by buildPhoneTime before any UTC conversion; formatTime
	 * and appendTime show these in mode 1, so the screen shows the phone's local date and hour.
	 */
	private int phoneYear;
	private int phoneMon;
	private int phoneDay;
	private int phoneHour;

	/**
	 * The callback and handler are built once per fragment instance, so the handler that worker
	 * tasks post to stays the same across resumes.
	 */
	public TimeSettingFragment() {
		callback = new TimeMessageCallback(this);
		handler = new TimeSettingHandler(callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.timesetting, container,
				false);
	}

	@Override
	public void onResume() {
		super.onResume();
		bindViews();
		showWaitDialog(R.string.fs_getting_time_from_cam);
		// mode is reset to 0 on every resume, so a fetchTime after the next login reads rather
		// than writes, even after an earlier sync.
		mode = 0;
		checkCameraOnline();
		// The root view must be focusable and focused to receive the key events that
		// TimeBackKeyListener handles.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new TimeBackKeyListener(this));

	}

	final void fetchTime() {
		if (mode == 0) {
			AppState.cachedThreadPool.submit(new SystemTimeFetcher(this));
		} else {
			AppState.cachedThreadPool.submit(new SetSystemTimeTask(this));
		}
	}

	private void showWaitDialog(int resId) {
		// The dialog is created once and reused. Each show installs a new
		// TimeSettingDialogKeyListener, which dismissWaitDialog later replaces with
		// TimeSettingNoopKeyListener.
		if (waitDialog == null) {
			waitDialog = new ConnectDialog(getActivity(), false);
		}
		waitDialog.setOnKeyListener(new TimeSettingDialogKeyListener(this));
		waitDialog.showConnecting(resId);
		waitDialog.show();
	}

	private void appendTime(DevSystemTime devSystemTime, StringBuffer buffer) {
		// timeFormat 0 gives a 12-hour clock: hour 0 becomes 12, 13 becomes 1 and 12 stays 12.
		// Each hour is zero-padded to two digits, so 9 prints as "09". Any other timeFormat prints
		// the 24-hour value.
		if (devSystemTime.timeFormat == 0) {
			int hour = 0;
			if (mode == 1) {
				hour = phoneHour;
				if (hour != 12)
					hour %= 12;
				if (hour == 0)
					hour += 12;
			} else {
				hour = devSystemTime.hour;
				if (hour != 12)
					hour %= 12;
				if (hour == 0)
					hour += 12;
			}
			if (hour < 10)
				buffer.append("0");
			buffer.append(hour).append(":");
		} else {
			int hour = 0;
			if (mode == 1) {
				hour = phoneHour;
			} else {
				hour = devSystemTime.hour;
			}
			if (hour < 10)
				buffer.append("0");
			buffer.append(hour).append(":");
		}
		// Minute and second always come from the DevSystemTime in both modes; only the hour
		// switches to phoneHour in mode 1.
		if (devSystemTime.minute < 10)
			buffer.append("0");
		buffer.append(devSystemTime.minute).append(":");
		if (devSystemTime.sec < 10)
			buffer.append("0");
		buffer.append(devSystemTime.sec).append("  ");
		// The AM/PM suffix is taken from the unreduced hour, so hour 12 gives PM and hour 0 gives
		// AM.
		if (devSystemTime.timeFormat == 0) {
			if (mode == 1) {
				if (phoneHour >= 12)
					buffer.append("PM");
				else
					buffer.append("AM");
			} else if (devSystemTime.hour >= 12)
				buffer.append("PM");
			else
				buffer.append("AM");
		}
	}

	/**
	 * 检查ipc是否已经在线
	 */
	private void checkCameraOnline() {
		LogUtil.logInfo("TimeSetting", "检查ipc是否已经在线--->");
		// Without a current camera no task runs and the wait dialog is simply closed.
		if (AppState.currentCamera != null)
			AppState.cachedThreadPool.execute(new CheckOnlineTask(this));
		else {
			dismissWaitDialog();
		}
	}

	final void showTime(DevSystemTime devSystemTime) {
		String timeStr = formatTime(devSystemTime);
		LogUtil.logInfo("TimeSetting", " showTime  dateTime = " + timeStr);
		// formatTime returns null for a null time and an empty string for an unknown dateFormat;
		// in both cases the failure text is shown.
		if (TextUtils.isEmpty(timeStr)) {
			timeText.setText(R.string.fs_get_time_fail);
		} else {
			timeText.setText(new StringBuilder(getResources().getString(
					R.string.s_modify_time)).append("   ").append(timeStr)
					.toString());
		}
	}

	private void bindViews() {
		TextView title = (TextView) getActivity().findViewById(
				R.id.navigate_title);
		title.setText(R.string.time_setting);
		View back = getActivity().findViewById(R.id.btn_navigate_left);
		back.setOnClickListener(this);

		// 显示当前camera时间
		timeText = (TextView) getActivity().findViewById(R.id.tv_cam_time);
		// 手动校时
		syncButton = (Button) getActivity().findViewById(R.id.btn_sync_time);
		syncButton.setOnClickListener(this);
		syncButton.setBackgroundResource(R.drawable.a_sel_btn_commit);

	}

	private DevSystemTime buildPhoneTime() {
		DevSystemTime devSystemTime = new DevSystemTime();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd-HH-mm-ss", Locale.US);
		String now = simpleDateFormat.format(new Date());
		String[] parts = now.split("-");
		devSystemTime.year = Integer.parseInt(parts[0]);
		phoneYear = devSystemTime.year;
		devSystemTime.mon = Integer.parseInt(parts[1]);
		phoneMon = devSystemTime.mon;
		devSystemTime.day = Integer.parseInt(parts[2]);
		phoneDay = devSystemTime.day;
		devSystemTime.hour = Integer.parseInt(parts[3]);
		phoneHour = devSystemTime.hour;
		devSystemTime.minute = Integer.parseInt(parts[4]);
		devSystemTime.sec = Integer.parseInt(parts[5]);
		devSystemTime.timeSource = 1;
		// timeZone holds the raw offset in seconds with the sign flipped: a phone at UTC+8 has a
		// rawOffset of 28,800,000 ms and gives -28800. getRawOffset leaves daylight saving out.
		devSystemTime.timeZone = -(TimeZone.getDefault().getRawOffset() / 1000);
		devSystemTime.dateFormat = dateFormat;
		devSystemTime.dst = dst;
		devSystemTime.isDst = isDst;
		devSystemTime.timeFormat = timeFormat;
		devSystemTime.ntpServer = ntpServer;
		// Example: with timeZone -28800, 03:10:05 on the 1st of a month becomes 19:10:05 on the
		// last day of the previous month. Seconds are not read back, which leaves them correct
		// whenever the offset is a whole number of minutes. The phone fields were stored before
		// this step, so they keep their local values.
		if (devSystemTime.timeZone != 0) {
			// the phone's time less its offset, rolled over into the day, month and year before or after
			Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			utc.set(devSystemTime.year, devSystemTime.mon - 1, devSystemTime.day, devSystemTime.hour,
					devSystemTime.minute, devSystemTime.sec + devSystemTime.timeZone);
			devSystemTime.year = utc.get(Calendar.YEAR);
			devSystemTime.mon = utc.get(Calendar.MONTH) + 1;
			devSystemTime.day = utc.get(Calendar.DAY_OF_MONTH);
			devSystemTime.hour = utc.get(Calendar.HOUR_OF_DAY);
			devSystemTime.minute = utc.get(Calendar.MINUTE);
		}
		LogUtil.logDebug(
				"TimeSetting",
				(new StringBuilder("设置当前手机时间   ")).append("\nyear: ")
						.append(devSystemTime.year).append(" \nmon: ")
						.append(devSystemTime.mon).append(" \nday: ")
						.append(devSystemTime.day).append(" \nhour: ")
						.append(devSystemTime.hour).append(" \nminute: ")
						.append(devSystemTime.minute).append(" \nsec: ")
						.append(devSystemTime.sec).append(" \ndateFormat: ")
						.append(devSystemTime.dateFormat).append(" \ndst: ")
						.append(devSystemTime.dst).append(" \nisDst: ")
						.append(devSystemTime.isDst).append(" \ntimeFormat: ")
						.append(devSystemTime.timeFormat)
						.append(" \ntimeSource: ")
						.append(devSystemTime.timeSource).append(" \ntimezone:")
						.append(devSystemTime.timeZone).append(" \nntpserver: ")
						.append(devSystemTime.ntpServer).toString());
		return devSystemTime;
	}

	/**
	 * The dialog keeps the no-op key listener until showWaitDialog installs a new one. loginTask
	 * is cleared even when no dialog was ever created.
	 */
	final void dismissWaitDialog() {
		if (waitDialog != null) {
			waitDialog.setOnKeyListener(new TimeSettingNoopKeyListener(this));
			LogUtil.logInfo("TimeSetting", " dialog_wait.dismiss()->");
			waitDialog.dismiss();
		}
		loginTask = null;
	}

	protected String formatTime(DevSystemTime time) {
		if (time != null) {
			StringBuffer buffer = new StringBuffer();
			// Date parts are not zero-padded, so month 3 prints as 3. In mode 1 the phone's local
			// date replaces the DevSystemTime's date, which buildPhoneTime may have moved to UTC.
			switch (time.dateFormat) {
			case 0: // YY-MM-DD
				if (mode == 1) {
					buffer.append(phoneYear).append("-").append(phoneMon)
							.append("-").append(phoneDay).append("  ");
				} else {
					buffer.append(time.year).append("-").append(time.mon)
							.append("-").append(time.day).append("  ");
				}
				appendTime(time, buffer);
				break;

			case 1: // DD/MM/YY
				if (mode == 1) {
					buffer.append(phoneDay).append("/").append(phoneMon)
							.append("/").append(phoneYear).append("  ");
				} else {
					buffer.append(time.day).append("/").append(time.mon)
							.append("/").append(time.year).append("  ");
				}
				appendTime(time, buffer);
				break;

			case 2: // MM/DD/YY
				if (mode == 1) {
					buffer.append(phoneMon).append("/").append(phoneDay)
							.append("/").append(phoneYear).append("  ");
				} else {
					buffer.append(time.mon).append("/").append(time.day)
							.append("/").append(time.year).append("  ");
				}
				appendTime(time, buffer);
				break;

			// Any other dateFormat leaves the buffer empty, so showTime reports a failure.
			default:
				break;
			}
			return buffer.toString();
		} else {
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 手动校时
		case R.id.btn_sync_time:
			// mode and cameraTime are set before checkCameraOnline, because fetchTime, which
			// onLoginSuccess calls, picks its task by mode.
			showWaitDialog(R.string.fs_sync_time_to_cam);
			mode = 1;// 模式 1
			cameraTime = buildPhoneTime();
			checkCameraOnline();
			break;
		case R.id.btn_navigate_left:
			FragmentManager fm = getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			replaceFromLeft(ft, R.id.ll_mycameradetailfragmentactivity,
					new CameraSettingFragment());
			break;
		}
	}
}
