/*
 * Works out on a background thread whether one camera is reachable. It reuses the camera's SDK
 * handle while that handle reports online; otherwise it logs out, creates a new handle and logs
 * in. The UI thread then writes the on or off text into the row tagged "tv_" plus the MAC and
 * removes the camera from the adapter's loadingTasks. Cancelling removes it too.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.os.AsyncTask;
import android.widget.TextView;

import com.daltavia.sdk.ConnectType;
import com.daltavia.sdk.FosResult;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

class CameraLoginTask extends AsyncTask {

	private CameraInfo camera;
	final CameraAdapter adapter;
	TextView statusView;

	public CameraLoginTask(CameraAdapter adapter, CameraInfo camera) {
		this.adapter = adapter;
		this.camera = camera;
		// The row may not be on screen yet, so this can be null; onOnlineStatus checks before
		// writing.
		statusView = (TextView) adapter.listView.findViewWithTag("tv_" + camera.getMac());
	}

	/**
	 * Reads only the camera passed to the constructor; the array argument is not used. It starts
	 * from offline, so any path that fails to confirm the camera leaves it false.
	 */
	protected Boolean checkOnline(CameraInfo cameras[]) {
		
		camera.setOnline(false);
		// A handle of zero or below means no SDK session exists yet.
		if (camera.getHandle() <= 0) {
			
			//为空时标志为1
			int connType = ConnectType.FOSCNTYPE_P2P;
			// An empty UID selects a direct IP connection; any other UID, including null, keeps
			// peer-to-peer.
			if("".equals(camera.getUid())){
				connType = ConnectType.FOSCNTYPE_IP;
			}
			// Runs before Create2 and setHandle, so it still sees the camera's previous handle.
			CommonUtils.logoutCamera(camera);
			int handle = FosSdkJNI.Create2(camera.getIp(), camera.getDdns(), camera.getUid(), camera.getUsername(),
					camera.getPassword(), camera.getHttpPort(), camera.getMediaPort(), camera.getHttpsPort(), camera.getMediaPort(), camera.getMac(),0,connType);
			
			if (handle > 0) {
				camera.setHandle(handle);
				Integer privilege = new Integer(-1);// 最后参数为输入输出参数
				int iRet = FosSdkJNI.Login(handle,privilege, 3 * 1000);
				// Wrong credentials and too many users still count as online, since the camera
				// answered and only the login was refused; Login waits up to 3000 ms.
				if (iRet == FosResult.FOSCMDRET_OK || iRet == FosResult.FOSUSRRET_USRNAMEORPWD_ERR || iRet == FosResult.FOSCMDRET_EXCEEDMAXUSR) {
					camera.setPrivilege(privilege.intValue());
					camera.setOnline(true);// 在线
				}				
			}
		} else {
			Integer reason = new Integer(-1);// 最后参数为输入输出参数
			int iRet = FosSdkJNI.CheckHandle(camera.getHandle(), reason);
			// ONLINE_LOGINERR also counts as online, matching the credential case in the create
			// path.
			if (iRet == HandleState.FOS_HANDLE_ONLINE || iRet == HandleState.FOS_HANDLE_ONLINE_LOGINERR) {
				camera.setOnline(true);// 在线
			} else if (iRet == HandleState.FOS_HANDLE_INIT || iRet  == HandleState.FOS_HANDLE_INVALIDE 
					|| iRet == HandleState.FOS_HANDLE_LOGOUT) {
				
				//为空时标志为1
				int connType = ConnectType.FOSCNTYPE_P2P;
				if("".equals(camera.getUid())){
					connType = ConnectType.FOSCNTYPE_IP;
				}
				CommonUtils.logoutCamera(camera);
				int handle = FosSdkJNI.Create2(camera.getIp(), camera.getDdns(), camera.getUid(), camera.getUsername(),
						camera.getPassword(), camera.getHttpPort(), camera.getMediaPort(), camera.getHttpsPort(), camera.getMediaPort(), camera.getMac(),0,connType);
				
				if (handle > 0) {
					camera.setHandle(handle);
					Integer privilege = new Integer(-1);// 最后参数为输入输出参数
					int loginRet = FosSdkJNI.Login(handle,privilege, 3 * 1000);
					if (loginRet == FosResult.FOSCMDRET_OK || loginRet == FosResult.FOSUSRRET_USRNAMEORPWD_ERR || loginRet == FosResult.FOSCMDRET_EXCEEDMAXUSR) {
						camera.setPrivilege(privilege.intValue());
						camera.setOnline(true);// 在线
					}
				}
				
			} else {
				// Any other handle state leaves the camera offline without reconnecting.
				camera.setOnline(false);// 不在线
			}
		}
		
		camera.isOnline();
		return camera.isOnline();
	}

	protected void onOnlineStatus(Boolean result) {
		super.onPostExecute(result);
		camera.setOnline(result.booleanValue());
		if (null != statusView) {
			if(result){
				statusView.setText(adapter.context.getResources().getString(R.string.mycamera_on));
			}else{
				statusView.setText(adapter.context.getResources().getString(R.string.mycamera_off));
			}			
		}

		adapter.loadingTasks.remove(camera);
	}	

	@Override
	protected Object doInBackground(Object... params) {
		return checkOnline((CameraInfo[]) params);
	}
	
	@Override
	protected void onCancelled() {
		adapter.loadingTasks.remove(camera);
		super.onCancelled();
		
	}
	
	@Override
	protected void onPostExecute(Object result) {
		onOnlineStatus((Boolean)result);
		
	}
}
