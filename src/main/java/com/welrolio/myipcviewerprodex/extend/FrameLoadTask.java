/*
 * Loads a preview frame on a background thread for one camera, found by MAC in the adapter's
 * camera list. A frame file already in the cache directory is decoded. Otherwise the task waits
 * for the camera to come online, takes one network snapshot and saves it as a JPEG. A non-null
 * frame also goes into the adapter's memory cache and is set on the image view tagged "img_" plus
 * the MAC; finishing or cancelling removes the id from frameTasks.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.util.BitmapUtil;

import java.io.File;
import java.util.Iterator;

class FrameLoadTask extends AsyncTask {
	
	final CameraAdapter adapter;
	private String cameraId;
	FrameLayout frameLayout;
	

	public FrameLoadTask(CameraAdapter adapter, String cameraId) {
		this.adapter = adapter;
		this.cameraId = cameraId;
		frameLayout = (FrameLayout) adapter.listView.findViewWithTag("fl_" + cameraId);
	}
	
	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}
	
	/**
	 * Returns null when the MAC isn't in the list, the camera stays offline, or the snapshot
	 * fails.
	 */
	private Bitmap fetchFrame(String cameraId) {
		Bitmap frame = null;
		CameraInfo camera = null; 
		
		if(adapter.cameras != null){
			for(Iterator iter = adapter.cameras.iterator(); iter.hasNext();){
				CameraInfo candidate = (CameraInfo)iter.next();
				if(candidate.getMac().equals(cameraId)){
					camera = candidate;
					break;
				}
			}
		}
		
		if (camera != null) {

			StringBuffer frameSB = new StringBuffer();
			frameSB.append(adapter.getFrameCacheDir());
			frameSB.append(adapter.getBitmapFileName(camera));
			String snapMedia = frameSB.toString();
			if (new File(snapMedia).exists()) {
				frame = BitmapUtil.decodeSampledFile(snapMedia,1);
				LogUtil.logInfo("CameraAdapter", camera.getName() + "  frame exist :  "+snapMedia);
			} else {
				long ts = System.currentTimeMillis();
				long delay = 0;
				// Polls every 500 ms for up to 3000 ms, with checks at about 0, 500, ..., 2500 ms
				// (at most six), then gives up with null if the camera never reports online.
				while ((delay = System.currentTimeMillis() - ts) < 3000) {
					if(camera.isOnline()){
						byte imgBuff[] = new byte[adapter.MAX_FRAME_BYTES];
						// 最后参数为输入输出参数
						Integer imgBuffSize = new Integer(-1);
						try {
							// The snapshot waits up to 1500 ms. A failure in the snap or the
							// decode leaves frame null but still ends the wait loop below.
							FosSdkJNI.NetSnap(camera.getHandle(),1500, imgBuff, imgBuffSize);
							frame = BitmapUtil.decodeSampledBytes(
									imgBuff, imgBuffSize.intValue(),1);
						} catch (Exception e) {
							frame = null;
							LogUtil.logError("CameraAdapter", "BitmapFactory.decodeByteArray(imgBuff, 0, imgBuffSize) " +" 异常");
						}
						StringBuffer sb = new StringBuffer();
						sb.append(adapter.ensureFrameCacheDir());
						sb.append(cameraId);
						sb.append(".jpg");
						String framePath = sb.toString();
						
						if (frame != null) {
							BitmapUtil.saveBitmapAsJpeg(frame, framePath);
						}							
						LogUtil.logInfo("CameraAdapter", camera.getName() + " 的 ipcID = " + camera.getMac()
									+ "  , 传进的ipcID = " + cameraId
									+ " , 抓拍到的图片是否为空 : " + ((frame == null) ? "true" : "false")
									+ "  ,  保存路径 = " + framePath);
						// Only one snapshot is tried once the camera is online, whether or not it
						// produced a frame.
						break;
					}
					SystemClock.sleep(500);
				}
			} 
		}
		
		
		return frame;
	}

	protected Bitmap loadFrameInBackground(String... params) {
		Bitmap frame = fetchFrame(cameraId);
		if (null != frame) {
			adapter.cacheBitmap(cameraId,frame);
		} 
		return frame;
		
	}
	
	protected void onFrameLoaded(Bitmap result) {
		super.onPostExecute(result);
		// Looked up by tag when the result arrives; if the row is not on screen this is null and
		// the frame is not shown.
		ImageView img = (ImageView) adapter.listView.findViewWithTag("img_" + cameraId);
		if (img != null&& result != null) {
			img.setImageBitmap(result);
		}
		adapter.frameTasks.remove(cameraId);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadFrameInBackground((String[])params);
	}
	
	@Override
	protected void onCancelled() {
		adapter.frameTasks.remove(cameraId);
		super.onCancelled();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		onFrameLoaded((Bitmap)result);
	}
}
