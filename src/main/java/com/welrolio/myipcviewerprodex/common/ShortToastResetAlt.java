package com.welrolio.myipcviewerprodex.common;

import android.os.SystemClock;

class ShortToastResetAlt implements Runnable {
	
	public void run() {

		 SystemClock.sleep(2000);
		 
		 ToastUtil.toastBusy = false;
	}
}
