package com.welrolio.myipcviewerprodex.extend;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailActivity;
import com.welrolio.myipcviewerprodex.view.subview.PhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * List adapter for camera rows. Online status and snapshots are requested only for rows that are
 * visible when scrolling stops. Touching the list or flinging cancels pending requests.
 */
public class CameraAdapter extends BaseAdapter implements View.OnClickListener,AbsListView.OnScrollListener{
	
	private final String TAG = "CameraAdapter";		//输出日志标记
	/**
	 * Buffer size handed to NetSnap for one snapshot: 262144 bytes, which is 256 KiB.
	 */
	final int MAX_FRAME_BYTES = 262144;		//图片帧的最大长度
	private final int initialValue = 1;				//BitmapUtil.decodeSampledBytes参数 初始化为1
	/**
	 * Static, so it is shared by every adapter instance. It is cleared after the first onScroll
	 * that reports visible rows.
	 */
	public static boolean firstLoad = true;			//第一次加载摄像头标识

	Context context = null;							//上下文
    ArrayList cameras = null;						//网络摄像头列表
    Handler handler = null;							//handler
    PullToRefreshListView listView;					//下拉刷新控件
	Map loadingTasks;								//保存摄像头登录状态线程的列表
	Map frameTasks;									//保存摄像图片列表线程的列表
    
	private int firstVisibleItem;					//可视的摄像头的第一个
	private int visibleItemCount;					//可视的摄像头的数量
	
	private TextView tvName;						//摄像头名称
	private TextView tvMsgCount;					//未读消息条数
	
	private LinearLayout llCamera;
	private RelativeLayout rlEdit;
	
	private ImageButton btnPlay;
	private ImageButton btnPic;
	private FrameLayout flCamera;
	private ImageView imgvFrame;
	private FrameLayout flLoading;
	private TextView tvOnline;		//在线标识
	
	private FrameLayout flHidden;
	private ImageView imgvAddCamera;	//添加摄像头加号
	
	//相机缓存
	private LruCache bitmapCache;

	@SuppressLint("NewApi")
	public CameraAdapter(Context context, ArrayList cameras, Handler handler,
			PullToRefreshListView listView) {

		this.context = context;
		this.cameras = cameras;
		this.handler = handler;
		this.listView = listView;
		loadingTasks = new HashMap();
		frameTasks = new HashMap();
		// 使用最大内存的八分之一作为截图缓存
		bitmapCache = new BitmapCache(this,(int) Runtime.getRuntime().maxMemory() / 8);
		// Loading is driven by scroll events. The first non-empty onScroll starts the initial
		// load.
		this.listView.setOnScrollListener(this);
		
	}
	
	@SuppressLint("NewApi")
	private void loadVisibleItems(int firstVisibleItem, int visibleItemCount){
		
		CameraInfo camera = null;
		String deviceId = null;
		Bitmap bm = null;
		
		//加载可见项
		try{
			// Covers positions firstVisibleItem up to firstVisibleItem+visibleItemCount, end
			// excluded. Positions past the list size are skipped.
			for (int i = firstVisibleItem; i < firstVisibleItem+visibleItemCount; i++) {
				if (i < cameras.size()) {
					camera = (CameraInfo) cameras.get(i);
					// A camera whose login task is still in loadingTasks is skipped entirely,
					// frame included. It is requested again only after that task removes itself.
					if (camera !=  null && !loadingTasks.containsKey(camera)){
						//摄像头状态
						CameraLoginTask task = new CameraLoginTask(this, camera);
						loadingTasks.put(camera, task);
						// From API 11 onwards, execute() runs tasks one at a time. The thread pool
						// lets the visible cameras log in in parallel.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
							task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new CameraInfo[] { camera });
						} else {
							task.execute(new CameraInfo[] { camera });
						}

						//取图
						deviceId = camera.getMac();
						// A cached snapshot is shown at once. Otherwise FrameLoadTask reads the
						// file cache or asks the camera.
						bm = getCachedBitmap(deviceId);
						if (bm == null) {
							FrameLoadTask frameLoadTask = new FrameLoadTask(this, deviceId);
							// frameTasks is keyed by MAC, while loadingTasks is keyed by the
							// CameraInfo object.
							frameTasks.put(deviceId, frameLoadTask);
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
								frameLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { deviceId });
							} else {
								frameLoadTask.execute(new String[] { deviceId });
							}
							
						} else {
							// Finds the view by the tag set in getView. It is null when no bound
							// row shows this camera.
							ImageView img = (ImageView) listView.findViewWithTag("img_" + deviceId);
							if (img != null && bm != null) {
								img.setImageBitmap(bm);
							}
						}
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The view fields are overwritten on every call, so they refer to the row bound most recently.
	 * All tags are cleared first so a recycled view never keeps the previous camera's tags.
	 */
	private void bindViews(View convertView, CameraInfo camera){
		
		llCamera = (LinearLayout)convertView.findViewById(R.id.ll_camerashow);
		rlEdit = (RelativeLayout)convertView.findViewById(R.id.rl_edit);
		tvName = (TextView)convertView.findViewById(R.id.tv_cameraname);
		tvMsgCount = (TextView)convertView.findViewById(R.id.tv_msgcount);
		btnPic = (ImageButton)convertView.findViewById(R.id.imgbtn_pic);
		flCamera = (FrameLayout)convertView.findViewById(R.id.fl_camera);
		imgvFrame = (ImageView)convertView.findViewById(R.id.imgv_cameraframe);
		btnPlay = (ImageButton)convertView.findViewById(R.id.imgbtn_cameraplay);
		tvOnline = (TextView)convertView.findViewById(R.id.tv_online);
		flLoading = (FrameLayout)convertView.findViewById(R.id.fl_frameloading);
		flHidden = (FrameLayout)convertView.findViewById(R.id.fl_camerahideen);
		imgvAddCamera = (ImageView)convertView.findViewById(R.id.imgv_addcamera);
		
		convertView.setTag(null);
		
		//item的编辑布局
		rlEdit.setTag(null);
		tvName.setTag(null);	
		
		btnPlay.setTag(null);
		btnPic.setTag(null);
		
		//清空各控件的标识
		imgvFrame.setTag(null);			//截图控件
		flLoading.setTag(null);			//截图过程中载入控件
		tvOnline.setTag(null);			//在线标识
		
		// Height is 9/16 of the width in integer maths, e.g. a width of 720 gives 405.
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				AppState.displayMode, AppState.displayMode*9/16);
		imgvFrame.setLayoutParams(frameParams);
		flLoading.setLayoutParams(frameParams);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				AppState.displayMode, AppState.displayMode*9/16);
		flCamera.setLayoutParams(params);
	}
    
    private void showFrame(String deviceId, ImageView iv){

		Bitmap framesmall = getCachedBitmap(deviceId);				
		if (framesmall != null) {
			iv.setImageBitmap(framesmall);
			
		} else {
			iv.setImageResource(R.drawable.welrolio_default);
		}

	}
    
    /**
     * Gives MAC + ".jpg", the same name FrameLoadTask uses when it saves a snapshot under
     * cameraId.
     */
    final String getBitmapFileName(CameraInfo camera) {
		StringBuffer picFile = new StringBuffer();
		picFile.append(camera.getMac());
		picFile.append(".jpg");
		return picFile.toString();
	}
    
    /**
     * Returns the path even if mkdirs fails; the failure goes unnoticed.
     */
    final String getFrameCacheDir() {
		String cache = AppState.appDir + ".FrameCache"
				+ File.separator;
		File file = new File(cache);
		if (!file.exists()) {
			file.mkdirs();
		}
		return cache;
	}
    
    /**
     * Same path as getFrameCacheDir, but a failed mkdirs is logged. The path is returned either
     * way.
     */
    final String ensureFrameCacheDir() {
		String cache = AppState.appDir + ".FrameCache"
				+ File.separator;
		File file = new File(cache);
		if (!file.exists()) {
			if (!file.mkdirs()) {
				LogUtil.logError(TAG, "文件夹创建失败：" + cache);
			}
		}
		return cache;
	}
    
    public Bitmap getCachedBitmap(String deviceId) {
		return (Bitmap) bitmapCache.get(deviceId);
	}
    
    /**
     * cancel(false) lets running work finish. Each task removes itself in onCancelled, which runs
     * later, so these loops never change the maps they iterate.
     */
    public void cancelTasks(){
    	Iterator iter;
    	//取消管理线程任务
		if( loadingTasks != null && loadingTasks.size() > 0){
			iter = loadingTasks.values().iterator();
			while(iter.hasNext()){
				CameraLoginTask task = (CameraLoginTask)iter.next();
				task.cancel(false);
			}
		}
		
		//取消截图线程任务
		if(frameTasks != null && frameTasks.size() > 0){
			iter = frameTasks.values().iterator();
			while(iter.hasNext()){
				FrameLoadTask task = (FrameLoadTask)iter.next();
				task.cancel(false);
			}
		}
    }
    
    Dialog dialog;
	private View dialogView;
	EditText etName;
    
    protected void showRenameDialog(CameraInfo camera) {
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The view and the dialog are built once and reused. Each call rebinds the text and the
		// listeners to the given camera.
		if (dialogView == null) {
			dialogView = inflater.inflate(R.layout.wifi_dialog, null, false);
		}

		if (dialog == null) {
			dialog = new Dialog(context,R.style.wifi_dialog);
		}
		
		dialog.setContentView(dialogView);
		dialog.show();

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.animFade);
		

		float density = context.getResources().getDisplayMetrics().density;
		
		WindowManager.LayoutParams lp = window.getAttributes();
		// 280×210 dp converted to pixels; at density 2 this gives 560×420.
		int width = (int) (280 * density);
		int height = (int) (210 * density);
		lp.width = width;
		lp.height = height;

		window.setAttributes(lp);

		TextView tvWifiName = (TextView) dialogView.findViewById(R.id.tv_wifi_dialog);
		tvWifiName.setText(context.getResources().getString(R.string.mycamera_new_device_name));
		
		etName = (EditText) dialogView.findViewById(R.id.et_wifi_dialog);
		etName.setHint(R.string.mycamera_new_name);
		etName.setInputType(InputType.TYPE_CLASS_TEXT);
		etName.setText(camera.getName());
		etName.selectAll();
		// The field accepts up to 50 characters. ConfirmNameListener then accepts at most 20.
		etName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		dialogView.findViewById(R.id.bn_wifi_cancle).setOnClickListener(new CancelDialogListener(this));
		Button btn = (Button) dialogView.findViewById(R.id.bn_wifi_add);
		btn.setText(R.string.s_ok);
		btn.setOnClickListener(new ConfirmNameListener(this, camera));

	}

    public void cacheBitmap(String deviceId, Bitmap bitmap) {
		// An entry that is already cached is kept, so a newer snapshot never replaces it.
		if ((getCachedBitmap(deviceId) == null)) {
			bitmapCache.put(deviceId,bitmap);
		}
	}
    
	/**
	 * Expects showRenameDialog to have created the dialog first.
	 */
	protected void dismissRenameDialog() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public int getCount() {
		return cameras != null ? cameras.size() : 0 ;
	}

	@Override
	public Object getItem(int position) {
		return cameras != null ? cameras.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = convertView;
		// A null entry is shown as the "add camera" placeholder instead of a camera row.
		CameraInfo camera = (CameraInfo)cameras.get(position);
		
		if(view == null){	
			view = LayoutInflater.from(context).inflate(R.layout.ada_camera, null);
		}
		
		bindViews(view, camera);
		if (camera != null) {
			llCamera.setVisibility(View.VISIBLE);
			flHidden.setVisibility(View.GONE);
			
			//刷新界面摄像头在线状态
			if(camera.isOnline()){
				tvOnline.setText(context.getResources().getString(R.string.mycamera_on));
			}else{
				tvOnline.setText(context.getResources().getString(R.string.mycamera_off));
			}
			
			//设置控件tag
			view.setTag(camera);
			
			
			//编辑按钮使用tag在showRenameDialog中传递
			rlEdit.setTag(camera);
			//摄像头名称
			tvName.setText(camera.getName());	
			// Each widget gets a type prefix plus the MAC, so findViewWithTag on the list reaches
			// one widget of one camera.
			tvName.setTag(camera.getMac());	//tag修改为唯一的设备ID
			
			
			//图片拍摄/影像按钮使用tag在各click事件中传递
			btnPic.setTag(camera);
			btnPlay.setTag(camera);
			
			//每个view控件设置唯一标识
			imgvFrame.setTag("img_" + camera.getMac());			//截图控件
			flLoading.setTag("fl_" + camera.getMac());			//截图过程中载入控件
			tvOnline.setTag("tv_" + camera.getMac());			//在线标识
			tvMsgCount.setTag("tvcount_" + camera.getMac());		//消息条数
			//每次前设置为不可见
			tvMsgCount.setVisibility(View.GONE);
			
			//显示未读数目
			if(camera != null && !"".equals(camera.getMac()) && camera.getType() == 2){
				// Runs on the main thread; the task itself does not hold this lock.
				synchronized (camera) {
					UnreadCountTask task = new UnreadCountTask(this, camera);
					task.execute(new Void[0]);
				}
			}
			
			//加载截图
			showFrame(camera.getMac(), imgvFrame);
			
			
			//事件监听
			btnPlay.setOnClickListener(this);
			btnPic.setOnClickListener(this);
			rlEdit.setOnClickListener(this);
			
		} else {
			llCamera.setVisibility(View.GONE);
			flHidden.setVisibility(View.VISIBLE);
			imgvAddCamera.setOnClickListener(this);
			
		}

		return view;
	}
	
	@Override
	public void onClick(View v) {
		 
		switch (v.getId()) {
		
		 //“编辑”按钮
		case R.id.rl_edit:
			showRenameDialog((CameraInfo) v.getTag());
		break;
		case R.id.imgbtn_pic :
			//打开图片管理界面
			Intent intentGallery = new Intent(context, PhotoActivity.class);
			intentGallery.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentGallery);
			AppState.currentCamera = (CameraInfo) v.getTag();
			break;
		case R.id.imgbtn_cameraplay:
			//打开摄像头详情界面
			
			//仅限WiFi时判断WiFi是否已连接
			if (AppState.wifiOnly) {
				ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			    NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
			    // With wifiOnly set, the detail screen opens only over a connected Wi-Fi network.
			    // Otherwise a toast is shown.
			    if(activeNetInfo == null || activeNetInfo.getType() != ConnectivityManager.TYPE_WIFI ||!activeNetInfo.isConnected()){
					ToastUtil.showToastText(context, context.getResources().getString(R.string.s_open_wifi));
					return;
			    }
			}
			Intent intentIPCDetail = new Intent(context, MyCameraDetailActivity.class);
			intentIPCDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intentIPCDetail);
			AppState.currentCamera = (CameraInfo) v.getTag();
			break;
		case R.id.imgv_addcamera:
			if (null != handler) {
				// Sends message 1003 to the handler given at construction. Nothing happens without
				// a handler.
				handler.sendEmptyMessage(1003);
			}
		default:
			break;
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//保存firstVisibleItem和visibleItemCount这两个参数，在手指抬起的时候，调用下面函数
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		//第一次加载时，手指并未触屏，所以要在代码中调用下面函数
		if (CameraAdapter.firstLoad  && visibleItemCount > 0){
			loadVisibleItems(firstVisibleItem, visibleItemCount);
			CameraAdapter.firstLoad = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//当手指抬起时
		if(SCROLL_STATE_IDLE == scrollState){
			loadVisibleItems(firstVisibleItem, visibleItemCount);
		}
		//当手指触屏或者快速滑动时，取消上一个事件的所有任务
		else{
			// Pending loads are cancelled, but unread counts are requested again for the rows
			// visible before the scroll.
			cancelTasks();
			int startIndex = firstVisibleItem;
			int finishIndex = firstVisibleItem + visibleItemCount;
			CameraInfo tempCamera = null;
			for (int i = startIndex; i < finishIndex; i++) {
				if (i < cameras.size()) {
					tempCamera = (CameraInfo) cameras.get(i);
					if (tempCamera != null &&
							!"".equals(tempCamera.getMac()) && tempCamera.getType() == 2) {
						synchronized (tempCamera) {
							UnreadCountTask task = new UnreadCountTask(this, tempCamera);
							task.execute(new Void[0]);
						}
					}
				}
			}
		}
	}
}
