/*
 * Shows one camera stream, identified by playHandle, on a SurfaceView. startDraw picks one of two
 * paths. If supportsHardwareCodec finds a vendor decoder, a VideoDecodeThread decodes straight
 * onto the holder's surface. Otherwise a FrameRenderThread gets a shared FrameData. Both threads
 * are handed this view. The first frame of each stream calls onFrameReceived, which posts the
 * timeout checker and notifies the main handler. clearFrame re-arms that signal, and release, also
 * run when the surface is destroyed, stops and joins whichever thread exists.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.daltavia.sdk.FrameData;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressLint("NewApi") public class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback 
{
	/**
	 * Static, so every instance of the view shares this one lock.
	 */
	static public Lock lock = new ReentrantLock();
	FrameRenderThread renderThread;
	VideoDecodeThread decodeThread = null;
	SurfaceHolder surfaceHolder;
	Canvas canvas;
	FrameData frameData = null;
	Integer frameInfo = null;
	ByteBuffer frameBuffer = null;
	boolean running = false;
	/**
	 * True until the first frame of a stream arrives; onFrameReceived clears it and clearFrame
	 * sets it again.
	 */
	public boolean needsInit = true; 
	Bitmap  frameBitmap = null;
	public int playHandle = 0;
	public float viewWidth = 0;// 获取控件的宽
	public float viewHeight = 0;// 获取控件的高
	private float bitmapWidth = 0;// 获取图片的宽
	private float bitmapHeight = 0;// 获取图片的高
	Rect dstRect;
	Rect centerRect;
	
	int currFlowValue;
	boolean hidden = true;
	public long lastFrameTime  = 0;
	
	Handler handler = new Handler();
	/**
	 * An entry matches when Build.MODEL ends with it or Build.MANUFACTURER equals it exactly,
	 * case-sensitive, and a match forces the software render path.
	 */
	private String[] blockedModels = {"HUAWEI P6-T00", "samsung"};
	
	/**
	 * Posted when the first frame arrives and removed in clearFrame, so it runs only while a
	 * stream is showing.
	 */
	Runnable checkTask = new TimeoutChecker(this);

	public VideoSurfaceView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public VideoSurfaceView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init(context);
	}

	public VideoSurfaceView(Context context) 
	{
		super(context);
		init(context);
	}

	/**
	 * Scans every codec, encoders included (these are only logged), and returns the first whose
	 * supported types match the MIME type ignoring case, or null.
	 */
	MediaCodecInfo findCodecInfo(String mimeType) {
		int nCodecCnt = MediaCodecList.getCodecCount();
		for (int i = 0; i < nCodecCnt; i++) {
			MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
			if (mediaCodecInfo.isEncoder()) {
				Log.e("TTTTT", "is Encoder");
			}

			String[] types = mediaCodecInfo.getSupportedTypes();
			for (int j = 0; j < types.length; j++) {
				if (types[j].equalsIgnoreCase(mimeType)) {
					return mediaCodecInfo;
				}
			}
		}
		return null;
	}

	/**
	 * The bitmap size is set to the view size, so centerRect always starts at zero and covers the
	 * whole view. For example, a 1080x608 view with 1280x720 video gives dstRect (0,0,1280,720)
	 * and centerRect (0,0,1080,608).
	 */
	final void adjustSize(int videoWidth, int videoHeight) 
	{
		bitmapWidth = viewWidth;
		bitmapHeight = viewHeight;
		
		dstRect.left = 0;
		dstRect.top = 0;
		dstRect.right = videoWidth;
		dstRect.bottom = videoHeight;
		
		// The int cast applies before the division, so the offset is integer-divided.
		centerRect.left = (int) (viewWidth - bitmapWidth) / 2;
		centerRect.top = (int) (viewHeight - bitmapHeight) / 2;
		centerRect.right = (int) (bitmapWidth + centerRect.left);
		centerRect.bottom = (int) (bitmapHeight + centerRect.top);
	}

    private void init(Context context)
    {
    	surfaceHolder = getHolder();
	    surfaceHolder.addCallback(this);
	    canvas = new Canvas();
	    dstRect = new Rect();
	    centerRect = new Rect();
	    // getWidth and getHeight are still 0 before the first layout, so surfaceChanged refreshes
	    // these values later.
	    updateSize();
    }
    
    /**
     * ARGB_8888 takes 4 bytes per pixel, so a 1280x720 frame needs about 3.7 MB. On
     * OutOfMemoryError the method runs garbage collection and finalization before its single
     * retry.
     */
    final Bitmap createBitmap(int width, int height)
    {
    	Bitmap bitmap = null;
    	try{
    		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    	}catch(OutOfMemoryError e){
    		System.gc();

    		System.runFinalization();

    		// one more try; null while memory stays short, and the next frame tries again
    		try{
    			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    		}catch(OutOfMemoryError e2){
    		}
    	}
    	
    	return bitmap;
    }
    
    private void updateSize()
    {
    	viewWidth = getWidth();
    	viewHeight = getHeight();
    }

    final void onFrameReceived()
    {
    	// If mainHandler is still null, needsInit stays true and the next frame tries again.
    	if(needsInit && AppState.mainHandler != null){
    		if(AppState.currentCamera != null)
    			 AppState.currentCamera.setAutoLogin(true); // 自动连接
    		needsInit = false;
    		hidden = false;
    		// The Handler was built on the thread that constructed the view, so checkTask runs on
    		// that thread's looper.
    		handler.post(checkTask);
    		AppState.mainHandler.sendEmptyMessage(1120);
    	}
    }

    private boolean supportsHardwareCodec() {
        // Below Jelly Bean the method always reports no hardware codec.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        	for(String model : blockedModels){
        		if(Build.MODEL.endsWith(model) || Build.MANUFACTURER.equals(model))
        			return false;
        	}
        	
        	File file = new File("/system/etc/media_codecs.xml");
            FileInputStream inStream = null;
            
            try {
                // A missing or unreadable codec list leaves inStream null, and the method returns
                // false.
                inStream = new FileInputStream(file);
            } catch (Exception e) {
			}
            if(inStream != null){
	            try {
	                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	                XmlPullParser xmlPullParser = factory.newPullParser();
	                xmlPullParser.setInput(inStream, "UTF-8");
	                int eventType = xmlPullParser.getEventType();
	                String codecName;
	                
	                while(eventType != XmlPullParser.END_DOCUMENT){
	                    String name = xmlPullParser.getName();
	                    switch (eventType){
	                        case XmlPullParser.START_TAG:
	                            if("MediaCodec".equals(name)){
	                                // Takes the first attribute as the codec name. The first OMX
	                                // component not in the OMX.google. namespace counts as a
	                                // hardware decoder, and the finally block closes the stream on
	                                // that early return too.
	                                codecName = xmlPullParser.getAttributeValue(0);
	                                if(codecName.startsWith("OMX.") && !codecName.startsWith("OMX.google."))
	                                    return true;
	                            }
	                            break;
	                        default:
	                            break;
	                    }
	                    eventType = xmlPullParser.next();
	                }
	            } catch (Exception e){
	                // Any parse failure is treated as no hardware support.
	                return false;
	            } finally {
	                try {
	                    inStream.close();
	                } catch (IOException e) {
	                }
	            }
	        }
        }
        return false;
    }
    
    public void startDraw()
    {
    	// Calling this again while a thread of the chosen path exists starts nothing new.
    	if(AppState.currentCamera != null)
    		LogUtil.logInfo("VideoSurfaceView", AppState.currentCamera.getName()+"  startDraw");
    	running = true;
    	if(supportsHardwareCodec()){
    		if(decodeThread == null){
    			// When the surface is not yet valid, the method returns with running already true
    			// and no thread started; a later call can retry.
    			if(surfaceHolder.getSurface().isValid() == false){
    				LogUtil.logError("VideoSurfaceView", "surface不可用");
    				return;
    			}
	    		decodeThread = new VideoDecodeThread(this, surfaceHolder.getSurface());
	    		decodeThread.start();
    		}
    	}
    	else if(renderThread == null){
	    	// FrameData is allocated only for the software path.
	    	frameData = new FrameData();
	    	renderThread = new FrameRenderThread(this);
	    	renderThread.start();
    	}
    }
    
    public void release()
    {
    	if(AppState.currentCamera != null)
    		LogUtil.logInfo("VideoSurfaceView", AppState.currentCamera.getName()+"  stopDraw begin");
    	// running is cleared before the joins. Each join is retried after an interrupt, so release
    	// returns only once the thread has ended.
    	running = false;
    	if(frameData != null){
    		frameData.data = null;
    		frameData = null;
    	}
    	
    	if(renderThread !=null){
			while(true){
				try {
					renderThread.join();
					break;
				} catch (InterruptedException e) {
				}
			}
    	}
    	
    	renderThread = null;
    	canvas = null;
    	
    	if(decodeThread != null){
			while(true){
				try {
					decodeThread.join();
					break;
				} catch (InterruptedException e) {
				}
			}
    	}
    	decodeThread = null;
		// Resetting needsInit here means the next stream notifies the main handler again on its
		// first frame.
		clearFrame();
		
    	bitmapWidth = 0;
    	bitmapHeight = 0;
    	if(AppState.currentCamera != null)
    		LogUtil.logInfo("VideoSurfaceView", AppState.currentCamera.getName()+"  stopDraw end");
    }
    
    public void clearFrame()
    {
    	frameBitmap = null;
		hidden = true;
		needsInit = true;
		handler.removeCallbacks(checkTask);
		if(frameData != null){
			frameData.data = null;
		}
    }
    
    /**
     * Message 1122 is sent whether or not a frame exists. snapshotBitmap is replaced only when
     * frameBitmap is non-null; it receives the same Bitmap reference, not a copy.
     */
    public void takeSnapshot()
    {
		if(AppState.mainHandler != null){
			if(frameBitmap != null){
				AppState.snapshotBitmap = frameBitmap;
				AppState.mainHandler.sendEmptyMessage(1122);
			}else
				AppState.mainHandler.sendEmptyMessage(1122);
		}
    }
    
    public int getCurrFlowValue()
    {
    	return currFlowValue;
    }
    
    public void setCurrFlowValue(int value)
    {
    	currFlowValue = value;
    }
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		if(AppState.currentCamera != null)
    		LogUtil.logInfo("VideoSurfaceView", AppState.currentCamera.getName()+"  surfaceChanged");
		// When a frame is showing, the size passed to the callback overrides the values just read
		// and re-lays out both rects.
		updateSize();
		if(frameBitmap != null){
			viewWidth = width;
			viewHeight = height;
			adjustSize(frameBitmap.getWidth(), frameBitmap.getHeight());
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		if(AppState.currentCamera != null)
    		LogUtil.logInfo("VideoSurfaceView", AppState.currentCamera.getName()+"  surfaceCreated");
		this.setDrawingCacheEnabled(true);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		if(AppState.currentCamera != null)
    		LogUtil.logInfo("VideoSurfaceView", AppState.currentCamera.getName()+"  surfaceDestroyed");
		release();
		if(decodeThread != null){
			decodeThread.interrupt();
			decodeThread = null;
		}
	}

}
