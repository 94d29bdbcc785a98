/*
 * Static helpers that read device facts: free bytes on external storage, a package's version name,
 * and the activity's display size and density.
 */
package com.welrolio.myipcviewerprodex.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

public class SystemInfo {

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static long getAvailableStorageBytes () {
		long availBytes = 0;
		// StatFs reports on the file system that holds the external storage directory.
		final StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());

		// Devices at API 18 and above get the byte count directly. Older ones multiply block count
		// by block size.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			availBytes = stats.getAvailableBytes();
		} else {		
			final int blockSize = stats.getBlockSize();
			final int availableBlocks = stats.getAvailableBlocks();
			// The cast to long comes before the multiply. For example, 1,000,000 blocks of 4096
			// bytes is 4,096,000,000, which would overflow an int (max 2,147,483,647).
			availBytes = (((long) availableBlocks) * blockSize);
		}
		
		return availBytes;
    }
	
	
	public static String getAppVersionName (Context context) {
	    String versionName = "";
		try {
			// Looks up the package name written here, not the caller's package. If that package is
			// not found, the empty string stays as the result.
			versionName = context.getPackageManager().getPackageInfo("com.welrolio.myipcviewer", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    return versionName;
	}
	

	public static int[] getScreenMetrics (Activity activity) {
		
		// Holds width px, height px, xdpi and ydpi in that order. The dpi values are truncated to
		// int, and any slot not reached before a Throwable stays 0.
		int[] metricsArray = new int[4];
		
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

			metricsArray[0] = metrics.widthPixels;
			metricsArray[1] = metrics.heightPixels;
			metricsArray[2] = (int) metrics.xdpi;
			metricsArray[3] = (int) metrics.ydpi;
			
		} catch (Throwable t) { }
		
		return metricsArray;
	}

}
