package com.welrolio.myipcviewerprodex.common;

import android.os.SystemClock;

class LongToastResetSecond implements Runnable {
	
	public void run() {

		 SystemClock.sleep(3500);
		 
		 ToastUtil.toastBusy = false;
	}
}
