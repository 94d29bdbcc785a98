package com.welrolio.myipcviewerprodex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.daltavia.sdk.SMTPConfig;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.daltavia.sdk.CloudConfig;
import com.welrolio.myipcviewerprodex.model.AppVersionInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppState {
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int displayMode = 0;

    public static int channelIndex = 0;

    public static ArrayList cameraList = new ArrayList();
    public static ArrayList groupList = new ArrayList();

    public static int lastHandle = 0;
    public static Bitmap snapshotBitmap = null;
    public static boolean snapReady = false;
    public static float brightnessLevel = 0.0f;
    public static String deviceId = "";
    public static Context appContext = null;
    public static String appDir = "/MyNVRViewerApp/"; // Will be built by APP.
    public static CloudConfig cloudConfig = new CloudConfig();
    public static boolean wifiOnly = false;
    public static boolean openHelpUi = true;
    public static boolean openMsgPush = true;
    public static boolean deleteHistoryFile = false;
    public static boolean horizontalChecked = false;
    public static boolean verticalChecked = false;
    public static int addType = 0;
    public static boolean hasCameraPush = false;

    public static Handler mainHandler = null;
    public static ExecutorService cachedThreadPool = null;
    public static ExecutorService fixedThreadPool = null;

    static {
        cachedThreadPool = Executors.newCachedThreadPool();
        fixedThreadPool = Executors.newFixedThreadPool(1);
    }

    public static CameraInfo currentCamera = null;
    public static CameraInfo pendingCamera = null;
    public static int retryCount = 0;
    public static long lastTimestamp = 0;

    public static int recordingMode = 0;
    public static int playbackMode = 0;
    public static SMTPConfig smtpConfig = new SMTPConfig();
    public static MyCameraDetailActivity cameraDetailActivity = null;
    public static boolean hasNetwork = false;
    public static boolean isFullscreen = false;

    public static Thread workerThread = null;
    public static AppVersionInfo appVersionInfo = new AppVersionInfo();
    public static boolean discoveryRunning = true;
    public static boolean isRecording = false;
    public static boolean isTalking = false;
    public static boolean isPlaying = false;
    public static boolean isMuted = false;
    public static boolean isAppReady = false;
    public static boolean isOnline = false;
    public static int recordPath = 0;

    public static AlarmConfigs alarmConfigs = new AlarmConfigs();


}
