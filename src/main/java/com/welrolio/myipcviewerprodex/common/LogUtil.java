package com.welrolio.myipcviewerprodex.common;

import android.util.Log;

import com.welrolio.myipcviewerprodex.AppState;

public class LogUtil {
	
	// Logging methods that prefix the tag with "Zendevo_" and only log while AppState.isAppReady is set.

	public static void logVerbose (String tag, String logMessage) {
		// Messages logged before AppState.isAppReady is set are dropped, not queued. Each method
		// below applies the same check.
		if(AppState.isAppReady) {
			Log.v("Zendevo_" + tag, logMessage);
		}
	}
	
	public static void logDebug (String tag, String logMessage) {
		if(AppState.isAppReady) {
			Log.d("Zendevo_" + tag, logMessage);
		}
	}
	
	public static void logInfo (String tag, String logMessage) {
		if(AppState.isAppReady) {
			Log.i("Zendevo_" + tag, logMessage);
		}
	}
	
	public static void logError (String tag, String logMessage) {
		if(AppState.isAppReady) {
			Log.e("Zendevo_" + tag, logMessage);
		}
	}

}
