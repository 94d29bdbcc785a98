/*
 * Logs in to one camera on a background thread. It releases any earlier connection handle, creates
 * a new one through the native SDK and calls Login with a timeout argument of 3000. It then stores
 * the handle and privilege on the camera and posts the outcome to a Handler. The message's what is
 * the login result, or FOSCMDRET_HANDLEERR when no handle was created; arg1 is 5, arg2 is the
 * handle and obj is the camera. The constructor marks the camera login-pending, and run connects
 * only while that flag is set.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.os.Handler;
import android.os.Message;

import com.daltavia.sdk.ConnectType;
import com.daltavia.sdk.FosResult;
import com.daltavia.sdk.FosSdkJNI;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class LoginThread extends Thread {

	private CameraInfo camera = null;

	private int connType = ConnectType.FOSCNTYPE_IP;

	private Handler handler = null;

	private int loginResult = 0;

	public LoginThread(CameraInfo camera, int connType,
			Handler handler) {
		this.camera = camera;
		// connection type 1 when the camera has no UID, otherwise 0
		if ("".equals(this.camera.getUid()))
			this.connType = ConnectType.FOSCNTYPE_IP;
		else
			this.connType = ConnectType.FOSCNTYPE_P2P;
		this.handler = handler;
		// Set on the caller's thread, so the flag is already true by the time run checks it.
		this.camera.setLoginPending(true);
	}

	private void connect() {
		int handle;
		LogUtil.logDebug("LoginThread", this.camera.getName()
				+ "  cameraHandlerNO = " + this.camera.getHandle());
		// A previous handle, meaning any value above zero, is released before a new one is
		// created.
		if ((this.camera != null) && (this.camera.getHandle() > 0))
			CommonUtils.logoutCamera(this.camera);
		// Three ways to build the handle: with an IP it connects by IP and passes an empty UID;
		// with no IP, a nonzero HTTPS port and a zero HTTP port, it passes the ports as the first
		// branch does; otherwise the HTTPS port goes in the first port slot and the HTTP port in
		// the two later slots.
		if ((this.camera.getIp() != null)
				&& (this.camera.getIp().length() > 0))
			handle = FosSdkJNI.Create2(this.camera.getIp(), this.camera.getDdns(),
					"", this.camera.getUsername(), this.camera.getPassword(),
					this.camera.getHttpPort(), this.camera.getMediaPort(),
					this.camera.getHttpsPort(), this.camera.getHttpsPort(),
					this.camera.getMac(), 0, ConnectType.FOSCNTYPE_IP);
		else if ((this.camera.getHttpsPort() != 0) && (this.camera.getHttpPort() == 0))
			handle = FosSdkJNI.Create2(this.camera.getIp(), this.camera.getDdns(),
					this.camera.getUid(), this.camera.getUsername(),
					this.camera.getPassword(), this.camera.getHttpPort(),
					this.camera.getMediaPort(), this.camera.getHttpsPort(),
					this.camera.getHttpsPort(), this.camera.getMac(), 0,
					this.connType);
		else
			handle = FosSdkJNI.Create2(this.camera.getIp(), this.camera.getDdns(),
					this.camera.getUid(), this.camera.getUsername(),
					this.camera.getPassword(), this.camera.getHttpsPort(),
					this.camera.getMediaPort(), this.camera.getHttpPort(),
					this.camera.getHttpPort(), this.camera.getMac(), 0,
					this.connType);
		LogUtil.logInfo("LoginThread", "FosSdkJNI.Create2:handler=" + handle + ",ip="
				+ this.camera.getIp() + ",ddns=" + this.camera.getDdns() + ",uid="
				+ this.camera.getUid() + ",username=" + this.camera.getUsername()
				+ ",pwd=******" + ",httpport="
				+ this.camera.getHttpPort() + ",mediaport=" + this.camera.getMediaPort()
				+ ",mac=" + this.camera.getMac() + ",connType=" + this.connType);
		// Only a positive handle counts as created.
		if (handle > 0) {
			// Also recorded app-wide as the most recent handle.
			AppState.lastHandle = handle;
			this.camera.setHandle(handle);
			// Starts at -1; the value read back after Login is saved on the camera as its
			// privilege.
			Integer privilege = new Integer(-1);
			LogUtil.logInfo("LoginThread", this.camera.getName()
					+ "  开始登录 ");
			// Blocks this thread until the SDK returns; 3000 is passed as the timeout.
			this.loginResult = FosSdkJNI.Login(handle, privilege, 3000);
			LogUtil.logInfo("LoginThread", this.camera.getName()
					+ "  登录结束 ， 登录结果 :  " + this.loginResult);
			this.camera.setPrivilege(privilege.intValue());
			Message msg = Message.obtain();
			// The raw result code becomes what, so the receiver can switch directly on success and
			// error codes.
			msg.what = loginResult;
			msg.arg1 = 5;
			msg.arg2 = handle;
			msg.obj = this.camera;
			sendResult(msg);
		} else {
			// no handle: reported as a failed login
			Message msg = Message.obtain();
			msg.what = FosResult.FOSCMDRET_HANDLEERR;
			msg.arg1 = 5;
			msg.obj = this.camera;
			sendResult(msg);
		}
	}

	private void sendResult(Message msg) {
		if ((handler != null) && (msg != null))
			handler.sendMessage(msg);
	}

	@Override
	public void run() {
		super.run();
		// The class-wide lock lets only one LoginThread connect at a time; if the camera's pending
		// flag is no longer set once the lock is held, nothing is done.
		synchronized (LoginThread.class) {
			if (this.camera.isLoginPending())
				connect();
		}
	}
}
