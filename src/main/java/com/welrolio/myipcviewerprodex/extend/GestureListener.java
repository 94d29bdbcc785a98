package com.welrolio.myipcviewerprodex.extend;

public abstract interface GestureListener {

	public abstract void onScroll(float paramFloat1, float paramFloat2);

	public abstract void onFling(float paramFloat1, float paramFloat2,
			float paramFloat3, float paramFloat4);
}
