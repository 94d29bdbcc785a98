package com.welrolio.myipcviewerprodex.extend;

import android.support.v4.util.LruCache;

class BitmapCache extends LruCache {
	BitmapCache(CameraAdapter adapter, int CacheSize) {
		super(CacheSize);
	}
}
