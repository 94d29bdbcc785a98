package com.welrolio.myipcviewerprodex.extend;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapCache extends LruCache {
	BitmapCache(CameraAdapter adapter, int cacheSize) {
		super(cacheSize);
	}

	// the size of a snapshot in bytes, as cacheSize counts
	@Override
	protected int sizeOf(Object key, Object value) {
		Bitmap bitmap = (Bitmap) value;
		// Counts each bitmap in bytes, so the cache limit given to the constructor is a byte
		// budget.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
