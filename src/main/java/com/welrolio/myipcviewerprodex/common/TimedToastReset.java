/*
 * Runnable that sleeps 3.5 s when constructed with true, otherwise 2 s, then clears
 * ToastUtil.toastBusy so the next toast can show.
 */
package com.welrolio.myipcviewerprodex.common;

import android.os.SystemClock;

class TimedToastReset implements Runnable {
	
	private final boolean longDelay;
	
	TimedToastReset (boolean longOrShort) {
		
		this.longDelay = longOrShort;
		
	}
	
	
	public void run() {
		
		if(longDelay) {
			SystemClock.sleep(3500);
		} else {
			SystemClock.sleep(2000);
		}
		 
		 ToastUtil.toastBusy = false;
	}
}
