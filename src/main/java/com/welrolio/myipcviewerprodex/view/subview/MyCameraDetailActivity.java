/*
 * Drives one camera's live-video screen: it connects to the camera held in AppState.currentCamera,
 * opens the stream on a surface view, and offers listen, talk, snapshot, recording, infrared,
 * stream quality, defence, PTZ, cruise, preset, music and mirror/flip controls. Most device work
 * is submitted as runnables or tasks to AppState's thread pools, and results return as messages on
 * uiHandler or, for polled camera events, through dispatchHandler. The camera object and a set of
 * boolean flags such as audioOn, talking, recording, streamIdle and controlsReady are shared state
 * that every control reads before acting. The lifecycle order matters: onCreate finds the views,
 * onResume starts a connection through reloadCameraView, onCameraReady opens the session and
 * video, and onStop closes the video again. Each control panel is inflated lazily from a ViewStub
 * the first time it is opened and then only shown or hidden.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltavia.sdk.CruiseMapList;
import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.MusicPlayStateInfo;
import com.daltavia.sdk.ProductAllInfo;
import com.daltavia.sdk.PtzCmd;
import com.daltavia.sdk.PtzFocusCmd;
import com.daltavia.sdk.PtzZoomCmd;
import com.daltavia.sdk.ResetPointList;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseActivity;
import com.welrolio.myipcviewerprodex.callback.MessageDispatchHandler;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.SystemInfo;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.extend.AudioPlayThread;
import com.welrolio.myipcviewerprodex.extend.EventPollThread;
import com.welrolio.myipcviewerprodex.extend.LiveVideoFrame;
import com.welrolio.myipcviewerprodex.extend.TalkRecorder;
import com.welrolio.myipcviewerprodex.extend.VideoSurfaceView;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.model.CameraMode;
import com.welrolio.myipcviewerprodex.model.VideoPreset;
import com.welrolio.myipcviewerprodex.task.AudioToggleTask;
import com.welrolio.myipcviewerprodex.task.InfraLedTask;
import com.welrolio.myipcviewerprodex.task.PtzCommandTask;
import com.welrolio.myipcviewerprodex.task.PtzFocusTask;
import com.welrolio.myipcviewerprodex.task.PtzZoomTask;
import com.welrolio.myipcviewerprodex.task.RecordTask;
import com.welrolio.myipcviewerprodex.task.TalkTask;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MyCameraDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Container around the video surface; closeVideo and onPlayFailed turn off its scaling
     * operations.
     */
    LiveVideoFrame liveVideoFrame = null;
    /**
     * Video surface; initCameraSession sets its playHandle to the camera handle, closeVideo sets
     * it back to 0 and releases it, and it also produces snapshots.
     */
    VideoSurfaceView surfaceView = null;
    /**
     * Loading overlay over the video; showConnecting and onPlayFailed make it visible,
     * hideConnecting hides it.
     */
    FrameLayout loadingLayout;
    private TextView connectingText;
    private ImageView connectFailIcon;
    /**
     * Network speed strip; hidden when video closes or fails, at the same time as netFlowRunnable
     * callbacks are removed from uiHandler.
     */
    LinearLayout netFlowLayout;
    TextView netFlowText;
    ImageView fullscreenButton;
    private TextView titleText;
    Button mirrorButton = null;
    Button flipButton = null;

    /**
     * Row of the four land* buttons; animShow shows it only in full screen and hides it otherwise.
     */
    LinearLayout bottomButtons = null;
    private RelativeLayout landAudioLayout = null;
    private ImageView landAudioIcon = null;
    private RelativeLayout landMicLayout = null;
    private ImageView landMicIcon = null;
    RelativeLayout landSnapLayout = null;
    private ImageView landSnapIcon = null;
    RelativeLayout landVideoLayout = null;
    ImageView landVideoIcon = null;

    private RelativeLayout audioLayout = null;
    private ImageView audioIcon = null;
    private RelativeLayout snapLayout = null;
    private ImageView snapIcon = null;

    RelativeLayout videoLayout = null;
    ImageView videoIcon = null;

    private RelativeLayout infraLayout = null;
    private ImageView infraIcon = null;
    private RelativeLayout hdSdLayout = null;
    private ImageView hdSdIcon = null;
    private RelativeLayout defenceLayout = null;
    ImageView defenceIcon = null;
    private RelativeLayout cruiseLayout = null;
    private ImageView cruiseIcon = null;
    private RelativeLayout ptzLayout = null;
    private ImageView ptzIcon = null;
    private RelativeLayout musicLayout = null;
    private ImageView musicIcon = null;
    private RelativeLayout mirrorFlipLayout = null;
    private ImageView mirrorFlipIcon = null;

    /**
     * One fifth of the screen width, set by initLayoutParams; every grid button, panel and PTZ pad
     * size is derived from it.
     */
    private int itemSize;
    /**
     * Full screen width by two grid items tall; applied to each panel when its stub is inflated,
     * so every panel covers the same area as the button grid.
     */
    FrameLayout.LayoutParams overlayParams;

    /**
     * Main grid of feature buttons; set INVISIBLE whenever a panel opens and VISIBLE again by
     * hideAllPanels.
     */
    private View operView;

    /**
     * Each panel has a ViewStub and a View field; the stub is inflated on the first show, and the
     * View field stays null until then, which is why hideAllPanels checks each one for null.
     */
    private View talkPanel;
    private ViewStub talkStub;

    private View irPanel;
    private ViewStub irStub;

    private View hdSdPanel;
    private ViewStub hdSdStub;

    private View cruisePanel;
    private ViewStub cruiseStub;

    private View ptzPanel;
    private ViewStub ptzStub;

    private View musicPanel;
    private ViewStub musicStub;

    private View mirrorFlipPanel;
    private ViewStub mirrorFlipStub;

    private Button talkButton = null;
    private ImageButton audioButton = null;

    private RadioGroup hdSdGroup = null;

    SeekBar hdSdSeekBar = null;

    RadioGroup irRadioGroup = null;

    private Button zoomInButton = null;

    private Button zoomOutButton = null;

    private Button focusInButton = null;

    private Button focusOutButton = null;

    private LinearLayout ptzControl = null;

    private ImageButton ptzUpButton = null;

    private ImageButton ptzDownButton = null;

    private ImageButton ptzLeftButton = null;

    private ImageButton ptzRightButton = null;

    private ImageButton ptzCenterButton = null;

    Spinner cruiseSpinner = null;

    private ImageButton presetRunButton = null;

    private ImageButton presetAddButton = null;

    private ImageButton presetReduceButton = null;

    Spinner presetSpinner = null;

    private ImageButton cruiseRunButton = null;

    private ImageButton cruiseStopButton = null;

    /**
     * Music volume bar in the music panel; its changes are sent only when the user lets go, in
     * onStopTrackingTouch.
     */
    SeekBar volumeBar;

    /**
     * Created once and reused; showPresetNameDialog replaces its content view on each call.
     */
    Dialog presetNameDialog = null;
    EditText nameInput;

    private ImageView playIcon = null;

    ImageView loadingIcon = null;

    private RelativeLayout talkVolumeLayout = null;
    SeekBar talkVolumeBar = null;

    /**
     * Found in initViews and hidden at once.
     */
    ImageView redDot = null;

    private Animation rotateAnim;

    private LinearInterpolator interpolator;
    /**
     * Last known music volume; showMusicPanel copies it into volumeBar only when it is not null.
     */
    public Integer volume;
    ArrayAdapter presetAdapter;
    ArrayAdapter cruiseAdapter;
    CameraInfo camera = null;
    /**
     * True while live audio is being listened to; toggleAudio flips it after calling openAudio or
     * closeAudio, which test it to decide whether to send a request.
     */
    boolean audioOn = false;

    /**
     * Set by startTalk when audio had to be paused for talking; the release of a talk button calls
     * toggleAudio again when it is true, turning audio back on.
     */
    private boolean audioResumePending = false;

    /**
     * Created lazily by initMusicState; its isPlaying value of 1 makes the play button send pause
     * instead of play.
     */
    MusicPlayStateInfo musicState;
    boolean talking = false;
    boolean recording = false;
    /**
     * Guards HD/SD switching: a switch clears it before reconnecting, and showCameraError sets it
     * back to true; a second switch while it is false is refused.
     */
    boolean streamIdle = true;
    boolean oneKeyAlarmOn = false;
    /**
     * True after the grid audio button opened the talk panel, false after the music button.
     */
    boolean useTalkVolume = false;
    /**
     * Raw device names, in the same order as the spinner entries; the spinners show localized
     * names, so code that needs the real name reads these arrays by spinner position.
     */
    String[] cruiseNames = null;
    String[] presetNames = null;
    AudioPlayThread audioPlayer = null;
    TalkRecorder talkRecorder = null;
    private String recordDir = "";
    private String recordName = "";
    boolean isCurrentCamera = true;
    /**
     * Attempt counter for fetching cruise maps and preset points; the fetch methods stop
     * submitting once it reaches 3.
     */
    int retryCount = 0;
    String streamInfo = "";
    /**
     * Set when a snapshot is requested; takeSnapshot ignores further requests while it is true.
     */
    boolean snapping = false;
    /**
     * updateControlsState does nothing while this is false; closeVideo clears it.
     */
    boolean controlsReady = false;
    private DeviceOrientationListener orientationListener;
    private EventPollThread eventPollThread = null;
    /**
     * Progress value for the stream-quality seek bar, computed by applyHdSdValue and shown each
     * time the HD/SD panel opens.
     */
    int hdsdValue = 0;
    int streamType = -1;

    /**
     * Time in milliseconds, 5 seconds, before hideRunnable hides the overlay controls.
     */
    private int hideDelayMs = 5000;

    /**
     * One-shot toast flags: a user click sets them, the first toast consumes them, so later calls
     * made without a click stay silent.
     */
    private boolean showAudioToast = false;
    boolean showRecordToast = false;
    ArrayList presetList;

    ArrayList cruiseList;
    /**
     * -1 until known; resetIconStates and the mirror/flip click select the buttons only when the
     * value is 1.
     */
    public int flipState = -1;
    public int mirrorState = -1;

    /**
     * -1 until readIntentExtras sets 1 or 0; openDetailPage forwards them to the detail page.
     */
    public int ledOpen = -1;
    public int nightLightOpen = -1;

    /**
     * Holds R.id.mirror or R.id.flip so sendMirrorFlipCommand knows which setting to change.
     */
    private int pendingControl = 0;
    int heartbeatInterval = 2;
    AlertDialog cameraChooserDialog;
    private AlertDialog.Builder cameraChooserBuilder;

    /**
     * Gates the left and right arrows and the camera chooser; closeVideo clears it.
     */
    boolean canSwitch = false;
    /**
     * Set just before an infrared mode request is submitted.
     */
    boolean irPending = false;

    boolean fullScreen = false;
    /**
     * Radio button re-checked in the IR group each time the panel opens; starts on auto.
     */
    int irCheckedId = R.id.rb_ir_auto;

    /**
     * Handler chain: messageListener and this activity feed uiHandler, which receives task
     * results; dispatchHandler wraps a CameraEventListener and is given to the event poll thread.
     */
    private NoOpMessageListener messageListener = new DetailMessageHandler(this);
    private MessageDispatchHandler dispatchHandler = new MessageDispatchHandler(new CameraEventListener(this));
    /**
     * Published as AppState.mainHandler in onResume and set to null in onDestroy.
     */
    MyCameraDetailHandler uiHandler = new MyCameraDetailHandler(messageListener, this);
    public boolean fullScreenRequested = false;

    /**
     * Set in pairs by toggleOrientation to record which orientation was last requested.
     */
    boolean orientationLandLocked = false;
    boolean orientationPortraitLocked = false;

    /**
     * While true, animShow does nothing; it starts true, the first touch on the video clears it,
     * and onStop sets it again.
     */
    boolean animSuppressed = true;
    /**
     * True between onResume and onStop; onCameraReady and showCameraError act only while it is
     * true.
     */
    boolean resumed = false;
    /**
     * Target on/off state for the pending mirror or flip change, taken from the button before it
     * toggles.
     */
    private boolean nextMirrorFlipOn = false;

    boolean cameraErrorShown = false;
    boolean videoStarted = false;
    int brightnessValue;
    int contrastValue;
    int saturationValue;

    boolean isTouching = false;
    /**
     * Cleared by stopPtz.
     */
    Integer ptzCommand = null;

    /**
     * Starts a talk press: it needs a connected camera whose product info has talkFlag 1,
     * otherwise it only toasts; live audio is paused first so the microphone stream does not run
     * alongside playback.
     */
    private void startTalk() {
        if (camera.isConnected()) {
            if (camera.getProductAllInfo() != null && camera.getProductAllInfo().talkFlag == 1) {
                // toggleAudio sets audioOn to false here, so audioResumePending is what remembers
                // to turn audio back on when the talk button is released.
                if (audioOn) {
                    audioResumePending = true;
                    toggleAudio();
                } else {
                    audioResumePending = false;
                }
                onTalkPressed();
            } else {
                ToastUtil.showToastResId(this, R.string.live_video_no_support);
            }
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Restarts the connection for the current camera: it clears the shared snapshot state, shows
     * the loading overlay, and runs ConnectCameraRunnable on the fixed thread pool rather than the
     * cached one used by other requests.
     */
    private void reloadCameraView() {
        AppState.snapReady = false;
        AppState.snapshotBitmap = null;
        LogUtil.logInfo("MyCameraDetailActivity", "set  Global.snapBmp = null");
        if (titleText != null) {
            titleText.setText(camera.getName());
        }

        showConnecting();

        AppState.fixedThreadPool.execute(new ConnectCameraRunnable(this));
    }

    /**
     * Called once the camera has logged in: it marks the camera connected and, while resumed,
     * requires privilege level 2; with an empty password it opens ModifyAccountActivity instead of
     * starting video, otherwise it starts the session.
     */
    final void onCameraReady() {
        camera.setConnected(true);
        camera.setLoggedIn(true);
        if (resumed) {
            if (camera.getPrivilege() == 2) {
                if (camera.getPassword().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(MyCameraDetailActivity.this, ModifyAccountActivity.class);
                    startActivity(intent);
                } else {
                    initCameraSession();
                }
            } else {
                showCameraError(R.string.fs_setup_permission_err);
            }
        } else {
            showCameraError(0);
        }
    }

    /**
     * Flips live audio: openAudio or closeAudio runs while audioOn still holds the old value,
     * because both decide whether to send a request from it; for example audioOn false calls
     * openAudio, which submits AudioToggleTask(true), and only then does audioOn become true.
     */
    private void toggleAudio() {
        if (camera.isConnected()) {
            if (audioOn) {
                closeAudio();
            } else {
                openAudio();
            }
            audioOn = !audioOn;
        } else {
            // The toast is shown once per user click, since the flag is consumed here.
            if (showAudioToast) {
                showAudioToast = false;
                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
            }
        }
    }

    /**
     * Selects the audio icons in the grid, in landscape and in the talk panel if it has been
     * inflated, then requests audio only when audioOn is still false; the R.id.audio click sets
     * audioOn itself after calling this.
     */
    private void openAudio() {
        LogUtil.logInfo("MyCameraDetailActivity", "  开始音频");
        if (audioButton != null) {
            audioButton.setSelected(true);
        }
        audioIcon.setSelected(true);
        landAudioIcon.setBackgroundResource(R.drawable.ipc_audio_hover_land);
        if (showAudioToast) {
            showAudioToast = false;
            ToastUtil.showToastText(this, getResources().getString(R.string.live_video_start_audio));
        }
        if (!audioOn) {
            AppState.cachedThreadPool.submit(new AudioToggleTask(camera, true, uiHandler));
        }
    }

    /**
     * Mirror of openAudio: deselects the icons and sends the stop request only when audioOn is
     * still true.
     */
    final void closeAudio() {
        LogUtil.logInfo("MyCameraDetailActivity", " 停止音频");
        if (audioButton != null) {
            audioButton.setSelected(false);
        }
        audioIcon.setSelected(false);
        landAudioIcon.setBackgroundResource(R.drawable.a_sel_audio_land);
        if (showAudioToast) {
            showAudioToast = false;
            ToastUtil.showToastText(this, getResources().getString(R.string.live_video_stop_audio));
        }
        if (audioOn) {
            AppState.cachedThreadPool.submit(new AudioToggleTask(camera, false, uiHandler));
        }
    }

    /**
     * Tap toggle for talking in landscape: stopping submits StopTalkRunnable and releases the
     * recorder; starting submits StartTalkRunnable and ensures a recorder bound to the camera
     * handle is sending; talking flips afterwards.
     */
    private void toggleTalk() {
        if (talking) {
            landMicIcon.setBackgroundResource(R.drawable.a_sel_ipc_mic);
            ToastUtil.showToastText(this, getResources().getString(R.string.live_video_stop_talk));
            AppState.cachedThreadPool.submit(new StopTalkRunnable(this));
            if (this.talkRecorder != null) {
                this.talkRecorder.running = false;
                this.talkRecorder.release();
                this.talkRecorder = null;
            }
        } else {
            landMicIcon.setBackgroundResource(R.drawable.ipc_mic_hover);
            ToastUtil.showToastText(this, getResources().getString(R.string.live_video_start_talk));
            AppState.cachedThreadPool.submit(new StartTalkRunnable(this));
            // The recorder is created and started once, then reused; later starts only call
            // startSending.
            if (this.talkRecorder == null) {
                this.talkRecorder = new TalkRecorder(this.camera.getHandle());
                this.talkRecorder.running = true;
                this.talkRecorder.prepare();
                this.talkRecorder.start();
            }
            this.talkRecorder.startSending();
        }
        talking = !talking;
    }

    /**
     * Begins hold-to-talk: it shows a hint to keep holding, anchored to the video view unless in
     * full screen, highlights the landscape mic icon and submits TalkTask with true.
     */
    private void onTalkPressed() {
        if (camera.isConnected()) {
            if (fullScreen) {
                ToastUtil.showWarningToast(this.getApplicationContext(), R.string.live_video_long_click_mic);
            } else {
                ToastUtil.showWarningAtView(this.getApplicationContext(), this.surfaceView, R.string.live_video_long_click_mic);
            }

            landMicIcon.setBackgroundResource(R.drawable.ipc_mic_hover);
            AppState.cachedThreadPool.submit(new TalkTask(camera, true, uiHandler));
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Ends hold-to-talk by resetting the mic icon and submitting TalkTask with false; it only
     * toasts when the camera is disconnected.
     */
    final void onTalkReleased() {
        if (camera.isConnected()) {
            landMicIcon.setBackgroundResource(R.drawable.ipc_mic);
            AppState.cachedThreadPool.submit(new TalkTask(camera, false, uiHandler));
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Requests a frame capture from the surface view; it needs a connection and mounted external
     * storage, and snapping blocks a second request until it is cleared.
     */
    private void takeSnapshot() {
        if (camera.isConnected()) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (!snapping) {
                    snapping = true;
                    surfaceView.takeSnapshot();
                }
            } else {
                ToastUtil.showToastResId(this, R.string.live_video_not_find_sdcard);
            }
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Starts or stops recording: the first branch applies only to a non-null, disconnected camera;
     * stopping is asynchronous; starting needs mounted storage and enough free space.
     */
    private void toggleRecord() {
        if (this.camera != null && !this.camera.isConnected()) {
            if (showRecordToast) {
                showRecordToast = false;
                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
            }
        } else {
            if (recording) {
                stopRecord(false);
            } else {
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtil.showToastResId(this, R.string.live_video_not_find_sdcard);
                    return;
                }

                // 262144000 bytes is 250 × 1024 × 1024, so a device with 200 MB free returns here
                // and recording stays false.
                long size = SystemInfo.getAvailableStorageBytes();
                // at least 250 MB free space is needed to record
                if (size < 262144000L) {
                    if (showRecordToast) {
                        showRecordToast = false;
                        ToastUtil.showToastResId(this, R.string.live_video_not_enough_sdsize);
                    }
                    return;
                }
                startRecording();
            }
            // Reached only after startRecording or stopRecord, since the storage checks return
            // early and leave recording unchanged.
            recording = !recording;
        }
    }

    /**
     * Disables both record buttons, in the grid and in landscape, until the record result returns,
     * submits PrepareRecordRunnable, then submits RecordTask with the directory joined to a
     * timestamp name with no extension.
     */
    final void startRecording() {
        landVideoLayout.setEnabled(false);
        videoLayout.setEnabled(false);

        landVideoIcon.setEnabled(false);
        videoIcon.setEnabled(false);
        AppState.cachedThreadPool.submit(new PrepareRecordRunnable(this));
        if (showRecordToast) {
            showRecordToast = false;
            ToastUtil.showToastText(this, getResources().getString(R.string.live_video_start_record));
        }
        this.recordDir = buildVideoDir();
        this.recordName = timestampName();
        AppState.cachedThreadPool.submit(new RecordTask(camera, true, this.recordDir + this.recordName, uiHandler));
    }

    /**
     * Returns appDir/Video/<camera mac>/ with a trailing separator, creating the directory tree
     * when it does not exist.
     */
    private String buildVideoDir() {
        String path = AppState.appDir + "Video" + File.separator + this.camera.getMac() + File.separator;

        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return path;
    }

    /**
     * Pattern yyyy-MM-dd-HH-mm-ss in Locale.US keeps ASCII digits on any device locale; two names
     * made within the same second are equal.
     */
    private String timestampName() {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(new Date());
    }

    /**
     * Restores the grid record icon only; resetIconStates also resets the landscape one.
     */
    void resetRecordIcon() {
        videoIcon.setBackgroundResource(R.drawable.a_sel_ipc_video);
    }

    /**
     * Opens the infrared panel: once setVisibility(VISIBLE) has inflated a ViewStub, the stub
     * keeps reporting VISIBLE, so the listeners and layout are wired only on the first call.
     */
    private void showIrPanel() {
        if (irStub.getVisibility() != View.VISIBLE) {
            if (irStub != null) {
                irStub.setVisibility(View.VISIBLE);
            }
            irPanel = findViewById(R.id.fl_ir);
            findViewById(R.id.rb_ir_auto).setOnClickListener(this);
            findViewById(R.id.rb_ir_on).setOnClickListener(this);
            findViewById(R.id.rb_ir_off).setOnClickListener(this);
            findViewById(R.id.btn_close_ir).setOnClickListener(this);
            irRadioGroup = (RadioGroup) findViewById(R.id.rg_ir);
            irPanel.setLayoutParams(overlayParams);
        }

        // Each call shows the panel, hides the grid and restores the last checked IR mode.
        if (irPanel != null) {
            irPanel.setVisibility(View.VISIBLE);
        }
        if (operView != null) {
            operView.setVisibility(View.INVISIBLE);
        }

        if (irRadioGroup != null) {
            irRadioGroup.check(this.irCheckedId);
        }

    }

    /**
     * Opens the stream-quality panel for a connected camera, wiring the HD/SD radio buttons and
     * the quality seek bar on first inflation; the bar is reset to hdsdValue on every opening.
     */
    private void showHdSdPanel() {
        if (camera != null && camera.isConnected()) {
            if (hdSdStub.getVisibility() != View.VISIBLE) {
                if (hdSdStub != null) {
                    hdSdStub.setVisibility(View.VISIBLE);
                }
                hdSdPanel = findViewById(R.id.fl_hd_sd);
                hdSdPanel.setLayoutParams(overlayParams);
                hdSdGroup = (RadioGroup) findViewById(R.id.rg_hdsd);
                findViewById(R.id.rb_ipc_hd).setOnClickListener(this);
                findViewById(R.id.rb_ipc_sd).setOnClickListener(this);
                findViewById(R.id.btn_close_hd).setOnClickListener(this);
                hdSdSeekBar = (SeekBar) findViewById(R.id.sb_hdsd);
                hdSdSeekBar.setOnSeekBarChangeListener(this);
            }
            if (hdSdPanel != null) {
                hdSdPanel.setVisibility(View.VISIBLE);
            }
            if (operView != null) {
                operView.setVisibility(View.INVISIBLE);
            }

            hdSdSeekBar.setProgress(hdsdValue);
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }

    }

    /**
     * The defence change runs in ToggleDefenceRunnable; the caller has already flipped the icon.
     */
    private void toggleDefence() {
        if (camera.isConnected()) {
            AppState.cachedThreadPool.submit(new ToggleDefenceRunnable(this));
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Opens the cruise and preset panel; it reuses lists already parsed into presetList and
     * cruiseList when they are non-empty, and fetches from the camera otherwise.
     */
    private void showCruisePanel() {
        if (camera.isConnected()) {
            if (cruiseStub.getVisibility() != View.VISIBLE) {
                if (cruiseStub != null) {
                    cruiseStub.setVisibility(View.VISIBLE);
                }
                cruisePanel = findViewById(R.id.fl_cruise);
                cruisePanel.setLayoutParams(overlayParams);
                cruiseSpinner = (Spinner) findViewById(R.id.sp_cruise);
                presetRunButton = (ImageButton) findViewById(R.id.imgbtn_preset_run);
                presetReduceButton = (ImageButton) findViewById(R.id.imgbtn_preset_reduce);
                presetAddButton = (ImageButton) findViewById(R.id.imgbtn_preset_add);
                presetSpinner = (Spinner) findViewById(R.id.sp_preset);
                cruiseRunButton = (ImageButton) findViewById(R.id.imgbtn_cruise_run);
                cruiseStopButton = (ImageButton) findViewById(R.id.imgbtn_cruise_stop);
                findViewById(R.id.btn_close_cruise).setOnClickListener(this);
                presetRunButton.setOnClickListener(this);
                presetReduceButton.setOnClickListener(this);
                presetAddButton.setOnClickListener(this);
                cruiseRunButton.setOnClickListener(this);
                cruiseStopButton.setOnClickListener(this);
            }

            if (cruisePanel != null) {
                cruisePanel.setVisibility(View.VISIBLE);
            }
            if (operView != null) {
                operView.setVisibility(View.INVISIBLE);
            }

            if (this.presetList != null && this.presetList.size() > 0) {
                setPresetList(this.presetList);
            } else {
                fetchPresetPoints();
            }
            if (this.cruiseList != null && this.cruiseList.size() > 0) {
                setCruiseList(this.cruiseList);
            } else {
                fetchCruiseMaps();
            }
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }

    }

    /**
     * Submits another cruise map request until three attempts have been counted; at the limit it
     * toasts and resets the counter.
     */
    final void fetchCruiseMaps() {
        if (this.retryCount < 3) {
            AppState.cachedThreadPool.submit(new GetCruiseMapRunnable(this));
        } else {
            ToastUtil.showToastResId(getApplicationContext(), R.string.live_video_get_cuise_map_fail);
            this.retryCount = 0; // the next opening of the panel tries again
        }
    }

    /**
     * Same limit for preset points: no request is submitted once retryCount reaches 3.
     */
    final void fetchPresetPoints() {
        if (this.retryCount < 3) {
            AppState.cachedThreadPool.submit(new GetPresetPointRunnable(this));
        } else {
            ToastUtil.showToastResId(getApplicationContext(), R.string.live_video_get_preset_point_fail);
        }
    }

    /**
     * Opens the PTZ panel: on first inflation it registers press-and-release listeners on the
     * zoom, focus and direction buttons and sizes the pad from itemSize; on every opening it sets
     * the pad background and enables zoom and focus by camera capability.
     */
    private void showPtzPanel() {
        if (camera.isConnected()) {
            if (ptzStub.getVisibility() != View.VISIBLE) {
                if (ptzStub != null) {
                    ptzStub.setVisibility(View.VISIBLE);
                }
                ptzPanel = findViewById(R.id.fl_ptz);
                ptzPanel.setLayoutParams(overlayParams);

                zoomInButton = (Button) findViewById(R.id.imgbtn_ptz_zoomadd);
                zoomOutButton = (Button) findViewById(R.id.imgbtn_ptz_zoomreduce);
                focusInButton = (Button) findViewById(R.id.btn_ptz_focusadd);
                focusOutButton = (Button) findViewById(R.id.btn_ptz_focusreduce);

                ptzControl = (LinearLayout) findViewById(R.id.ll_ptz_control);

                ptzLeftButton = (ImageButton) findViewById(R.id.imgbtn_ptz_left);
                ptzRightButton = (ImageButton) findViewById(R.id.imgbtn_ptz_right);
                ptzUpButton = (ImageButton) findViewById(R.id.imgbtn_ptz_up);
                ptzDownButton = (ImageButton) findViewById(R.id.imgbtn_ptz_down);
                ptzCenterButton = (ImageButton) findViewById(R.id.imgbtn_ptz_center);

                zoomInButton.setOnTouchListener(this);
                zoomOutButton.setOnTouchListener(this);
                focusInButton.setOnTouchListener(this);
                focusOutButton.setOnTouchListener(this);
                ptzLeftButton.setOnTouchListener(this);
                ptzRightButton.setOnTouchListener(this);
                ptzUpButton.setOnTouchListener(this);
                ptzDownButton.setOnTouchListener(this);
                ptzCenterButton.setOnTouchListener(this);

                findViewById(R.id.btn_close_ptz).setOnClickListener(this);

                // With a 1080-pixel-wide screen, itemSize is 216 and this is 2 × (216 / 4) = 108,
                // so the pad is 422 × 422, up and down are 216 × 108, left and right 108 × 216 and
                // the centre 216 × 216.
                int ptzElementSize = (2 * (itemSize / 4));
                LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(itemSize * 2 - 10, itemSize * 2 - 10);
                ptzControl.setLayoutParams(parentLayoutParams);

                LinearLayout.LayoutParams topElementParams = new LinearLayout.LayoutParams(ptzElementSize * 2, ptzElementSize);
                ptzUpButton.setLayoutParams(topElementParams);
                ptzDownButton.setLayoutParams(topElementParams);

                LinearLayout.LayoutParams leftElementParams = new LinearLayout.LayoutParams(ptzElementSize, ptzElementSize * 2);
                ptzLeftButton.setLayoutParams(leftElementParams);
                ptzRightButton.setLayoutParams(leftElementParams);

                LinearLayout.LayoutParams centerElementParams = new LinearLayout.LayoutParams(ptzElementSize * 2, ptzElementSize * 2);
                ptzCenterButton.setLayoutParams(centerElementParams);
            }

            if (ptzPanel != null) {
                ptzPanel.setVisibility(View.VISIBLE);
            }
            if (operView != null) {
                operView.setVisibility(View.INVISIBLE);
            }

            // Capabilities are checked again on every opening, so the panel tracks the camera
            // currently shown.
            if (!CommonUtils.isPtSupported(camera)) {
                ptzControl.setBackgroundResource(R.drawable.ptz_control_disabled);
            } else {
                ptzControl.setBackgroundResource(R.drawable.ptz_control);
            }

            if (!CommonUtils.isZoomSupported(camera)) {
                zoomInButton.setEnabled(false);
                zoomOutButton.setEnabled(false);
            } else {
                zoomInButton.setEnabled(true);
                zoomOutButton.setEnabled(true);
            }

            if (!CommonUtils.hasReserve3Flag(camera)) {
                focusInButton.setEnabled(false);
                focusOutButton.setEnabled(false);
            } else {
                focusInButton.setEnabled(true);
                focusOutButton.setEnabled(true);
            }
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Opens the music panel, starting the play button's frame animation on first inflation, then
     * asks the camera for volume and play state; the bar shows the cached volume until the fetched
     * value arrives.
     */
    private void showMusicPanel() {
        if (camera.isConnected()) {
            if (musicStub.getVisibility() != View.VISIBLE) {
                if (musicStub != null) {
                    musicStub.setVisibility(View.VISIBLE);
                }
                musicPanel = findViewById(R.id.fl_music);
                musicPanel.setLayoutParams(overlayParams);
                findViewById(R.id.btn_close_music).setOnClickListener(this);
                playIcon = (ImageView) findViewById(R.id.imgv_play);
                ((AnimationDrawable) playIcon.getDrawable()).start();
                playIcon.setOnClickListener(this);
                findViewById(R.id.imgv_pre).setOnClickListener(this);
                findViewById(R.id.imgv_next).setOnClickListener(this);
                volumeBar = (SeekBar) findViewById(R.id.sb_music);
                volumeBar.setOnSeekBarChangeListener(this);
            }

            if (musicPanel != null) {
                musicPanel.setVisibility(View.VISIBLE);
            }
            if (operView != null) {
                operView.setVisibility(View.INVISIBLE);
            }

            fetchAudioVolume();

            if (volumeBar != null && volume != null) {
                volumeBar.setProgress(volume);
            }
            fetchMusicPlayState();
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Opens the mirror/flip panel; it has no connection check of its own, because its click
     * handler checks before calling it.
     */
    private void showMirrorFlipPanel() {
        if (mirrorFlipStub.getVisibility() != View.VISIBLE) {
            if (mirrorFlipStub != null) {
                mirrorFlipStub.setVisibility(View.VISIBLE);
            }
            mirrorFlipPanel = findViewById(R.id.fl_mirrorflip);
            mirrorFlipPanel.setLayoutParams(overlayParams);
            mirrorButton = (Button) findViewById(R.id.mirror);
            mirrorButton.setOnClickListener(this);
            flipButton = (Button) findViewById(R.id.flip);
            flipButton.setOnClickListener(this);
            findViewById(R.id.btn_close_mirrorflip).setOnClickListener(this);
        }
        if (mirrorFlipPanel != null) {
            mirrorFlipPanel.setVisibility(View.VISIBLE);
        }
        if (operView != null) {
            operView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Returns appDir/.FrameCache/ and creates it when missing; a failed mkdirs is logged and the
     * path is still returned.
     */
    final String getSnapshotDir() {
        String path = AppState.appDir + ".FrameCache" + File.separator;
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            if (!fileDir.mkdirs()) {
                LogUtil.logError("MyCameraDetailActivity", "文件夹创建失败：" + path);
            }
        }
        return path;
    }

    /**
     * Asks for a new preset name in a reused dialog: the dialog is shown before its content view
     * and window attributes are set, and names are limited to 20 characters; the add and cancel
     * buttons are handled by PresetNameAddListener and PresetNameCancelListener.
     */
    private void showPresetNameDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View presetNameLayout = inflater.inflate(R.layout.wifi_dialog, null, true);

        if (presetNameDialog == null) {
            presetNameDialog = new Dialog(this, R.style.wifi_dialog);
        }
        if (!presetNameDialog.isShowing()) {
            presetNameDialog.show();
        }

        presetNameDialog.setContentView(presetNameLayout);
        Window window = presetNameDialog.getWindow();
        window.setWindowAnimations(R.style.animFade);

        // Size in dp scaled by density, so at density 3.0 the window is 840 × 630 pixels.
        float scale = getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (280 * scale);
        lp.height = (int) (210 * scale);
        window.setAttributes(lp);
        TextView tips = (TextView) presetNameLayout.findViewById(R.id.tv_wifi_dialog);
        tips.setText(getResources().getString(R.string.live_video_input_preset_name));
        nameInput = (EditText) presetNameLayout.findViewById(R.id.et_wifi_dialog);
        nameInput.setHint(R.string.live_video_preset_name);
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        nameInput.setText("");
        nameInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});

        presetNameLayout.findViewById(R.id.bn_wifi_cancle).setOnClickListener(new PresetNameCancelListener(this));

        presetNameLayout.findViewById(R.id.bn_wifi_add).setOnClickListener(new PresetNameAddListener(this));

    }

    /**
     * Records the play state from the camera: 1 shows the stop image, any other value puts back
     * the play animation and restarts it, since setting the image resource replaces the drawable.
     */
    private void setMusicPlaying(int isPlaying) {
        if (musicState == null) {
            initMusicState();
        }
        if (isPlaying == 1) {
            if (playIcon != null) {
                playIcon.setImageResource(R.drawable.a_sel_play_stop);
            }
            musicState.isPlaying = 1;
        } else {
            if (playIcon != null) {
                playIcon.setImageResource(R.anim.play_flash);
                ((AnimationDrawable) playIcon.getDrawable()).start();
            }
            musicState.isPlaying = 0;
        }
    }

    /**
     * Packs a result into a Message from the pool and sends it to uiHandler; obj is set only when
     * a value is given.
     */
    void postVideoResult(int what, int arg1, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        if (obj != null) {
            message.obj = obj;
        }
        message.arg1 = arg1;
        uiHandler.sendMessage(message);
    }

    /**
     * Receives cruise maps: when the list is non-empty it resets the attempt counter, stores the
     * raw names and shows localized names for Vertical and Horizontal; an empty or null result
     * triggers another fetch.
     */
    void handleCruiseMapMessage(Message message) {
        CruiseMapList cruiseMaps = (CruiseMapList) message.obj;
        if (cruiseMaps != null && cruiseMaps.cruiseMapCnt > 0 && cruiseMaps.cruiseMapName != null && cruiseMaps.cruiseMapName.length > 0) {
            this.retryCount = 0;
            this.cruiseNames = cruiseMaps.cruiseMapName;
            String[] strings = new String[cruiseMaps.cruiseMapCnt];
            for (int i = 0; i < cruiseMaps.cruiseMapName.length; i++) {
                String string = cruiseMaps.cruiseMapName[i];
                if (string.equals("Vertical")) {
                    strings[i] = getResources().getString(R.string.live_video_cruise_vertical);
                } else if (string.equals("Horizontal")) {
                    strings[i] = getResources().getString(R.string.live_video_cruise_horizontal);
                } else {
                    strings[i] = string;
                }
            }
            setCruiseAdapter(strings);
        } else {
            fetchCruiseMaps();
        }
    }

    /**
     * Reads the text between result tags; "<result>" is 8 characters, so for "<result>0</result>"
     * start is 0, end is 9 and the text is "0"; a missing tag or non-numeric text throws.
     */
    void parseResultCode(String data) {
        if (data != null && !"".equals(data)) {
            int start = data.indexOf("<result>");
            int end = data.indexOf("</result>");
            String resultCode = data.substring(start + 8, end);
            Integer.parseInt(resultCode);
        }
    }

    /**
     * Converts the camera's stream settings into seek bar progress: sensor-capable cameras use
     * resolution 0 for 720p and 3 for 360p with the bit rate, and any other resolution uses the
     * frame rate; other cameras choose between 720p and 360p by bit rate. Non-numeric input throws
     * NumberFormatException.
     */
    void applyHdSdValue(String resolution, String bitRate, String frameRate) {
        if (CommonUtils.isSensorSupported(camera)) {
            if (Integer.parseInt(resolution) == 0) {
                hdsdValue = VideoPreset.UHD_COM_720P.toProgress(Integer.parseInt(bitRate));
            } else if (3 == Integer.parseInt(resolution)) {
                hdsdValue = VideoPreset.UHD_360P.toProgress(Integer.parseInt(bitRate));
            } else {
                hdsdValue = VideoPreset.UHD_1080P_FPS.toProgress(Integer.parseInt(frameRate));
            }
        } else {
            if (Integer.parseInt(resolution) == 0) {
                hdsdValue = VideoPreset.HD_COM_720P.toProgress(Integer.parseInt(bitRate));
            } else {
                hdsdValue = VideoPreset.HD_COM_360P.toProgress(Integer.parseInt(bitRate));
            }
        }
    }

    /**
     * Fills the cruise spinner from a cached name list, storing raw names in cruiseNames and
     * showing localized names; a null or empty list leaves both unchanged.
     */
    void setCruiseList(ArrayList list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        String[] names = new String[list.size()];
        this.cruiseNames = new String[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            String string = (String) list.get(i);
            this.cruiseNames[i] = string;
            if (string.equals("Vertical")) {
                names[i] = getResources().getString(R.string.live_video_cruise_vertical);
                continue;
            }
            if (string.equals("Horizontal")) {
                names[i] = getResources().getString(R.string.live_video_cruise_horizontal);
                continue;
            }
            names[i] = string;
        }
        setCruiseAdapter(names);
    }

    /**
     * Needs cruiseSpinner, which exists only after the cruise panel has been inflated.
     */
    private void setCruiseAdapter(String[] array) {
        if (array == null || array.length <= 0) {
            return;
        }
        this.cruiseAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item, array);
        this.cruiseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.cruiseSpinner.setAdapter(this.cruiseAdapter);
    }

    /**
     * Closes every panel and shows the button grid again; panels never inflated are still null and
     * are skipped.
     */
    private void hideAllPanels() {
        if (operView != null) {
            operView.setVisibility(View.VISIBLE);
        }
        if (talkPanel != null) {
            talkPanel.setVisibility(View.GONE);
        }
        if (irPanel != null) {
            irPanel.setVisibility(View.GONE);
        }
        if (hdSdPanel != null) {
            hdSdPanel.setVisibility(View.GONE);
        }
        if (cruisePanel != null) {
            cruisePanel.setVisibility(View.GONE);
        }
        if (ptzPanel != null) {
            ptzPanel.setVisibility(View.GONE);
        }
        if (musicPanel != null) {
            musicPanel.setVisibility(View.GONE);
        }
        if (mirrorFlipPanel != null) {
            mirrorFlipPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Puts icons back to their idle images after video stops or on resume; mirror and flip buttons
     * are selected only when their state is 1.
     */
    private void resetIconStates() {
        if (audioIcon != null) {
            audioIcon.setSelected(false);
        }
        if (landAudioIcon != null) {
            this.landAudioIcon.setBackgroundResource(R.drawable.a_sel_audio_land);
        }
        if (landMicIcon != null) {
            this.landMicIcon.setBackgroundResource(R.drawable.a_sel_ipc_mic);
        }
        if (videoIcon != null) {
            this.videoIcon.setBackgroundResource(R.drawable.a_sel_ipc_video);
        }
        if (landVideoIcon != null) {
            this.landVideoIcon.setBackgroundResource(R.drawable.a_sel_ipc_video_land);
        }
        if (infraIcon != null) {
            this.infraIcon.setBackgroundResource(R.drawable.a_sel_ipc_infrare);
        }

        if (mirrorButton != null) {
            if (this.mirrorState == 1) {
                mirrorButton.setSelected(true);
            } else {
                mirrorButton.setSelected(false);
            }
        }
        if (mirrorButton != null && flipButton != null) {
            if (this.flipState == 1) {
                flipButton.setSelected(true);
            } else {
                flipButton.setSelected(false);
            }
        }
    }

    private ImageView leftArrow;
    private ImageView rightArrow;

    private AlphaAnimation fadeInAnim;

    /**
     * Shows the overlay controls unless animSuppressed is set; any open camera chooser is
     * dismissed first. Full screen shows the bottom buttons and hides the arrows; otherwise arrows
     * appear by the camera's place in the list.
     */
    private void animShow() {
        LogUtil.logInfo("MyCameraDetailActivity", "animShow");
        if (this.cameraChooserDialog != null) {
            this.cameraChooserDialog.dismiss();
        }
        if (!animSuppressed) {
            if (fullScreen) {
                if (bottomButtons != null) {
                    bottomButtons.setVisibility(View.VISIBLE);
                    bottomButtons.setAnimation(fadeInAnimation());
                }
                if (leftArrow != null) {
                    this.leftArrow.setVisibility(View.GONE);
                }
                if (rightArrow != null) {
                    rightArrow.setVisibility(View.GONE);
                }
            } else {
                if (bottomButtons != null) {
                    bottomButtons.setVisibility(View.GONE);
                }

                // With three cameras: index 2 shows only the left arrow, index 0 only the right,
                // index 1 both; a camera not found in the list returns -1 and also gets both
                // arrows.
                if (AppState.cameraList.size() > 1) {
                    if (leftArrow != null && rightArrow != null) {
                        int index = findCameraIndex();
                        if (index == AppState.cameraList.size() - 1) {
                            if (leftArrow != null) {
                                leftArrow.setAnimation(fadeInAnimation());
                                leftArrow.setVisibility(View.VISIBLE);
                            }
                            if (rightArrow != null) {
                                rightArrow.setVisibility(View.GONE);
                            }
                        } else if (index == 0) {
                            if (rightArrow != null) {
                                rightArrow.setAnimation(fadeInAnimation());
                                rightArrow.setVisibility(View.VISIBLE);
                            }
                            if (leftArrow != null) {
                                leftArrow.setVisibility(View.GONE);
                            }
                        } else {
                            if (rightArrow != null) {
                                rightArrow.setAnimation(fadeInAnimation());
                                rightArrow.setVisibility(View.VISIBLE);
                            }
                            if (leftArrow != null) {
                                leftArrow.setAnimation(fadeInAnimation());
                                leftArrow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            if (fullScreen) {
                fullscreenButton.setImageResource(R.drawable.a_sel_toexitfullscr_arrow);
            } else {
                fullscreenButton.setImageResource(R.drawable.a_sel_tofullscr_arrow);
            }
            if (fullscreenButton != null) {
                fullscreenButton.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * One shared 500 ms fade from transparent to opaque, created on first use and also attached
     * when the bottom row is hidden.
     */
    private AlphaAnimation fadeInAnimation() {
        if (fadeInAnim == null) {
            this.fadeInAnim = new AlphaAnimation(0f, 1f);
            this.fadeInAnim.setDuration(500);
        }
        return fadeInAnim;
    }

    /**
     * Hides the bottom row, the full-screen button and both arrows; hideRunnable and onStop call
     * it.
     */
    final void animHide() {
        LogUtil.logInfo("MyCameraDetailActivity", "animHide");
        if (bottomButtons != null) {
            if (bottomButtons.getVisibility() == View.VISIBLE) {
                bottomButtons.setAnimation(fadeInAnimation());
                bottomButtons.setVisibility(View.GONE);
            }
        }
        if (fullscreenButton != null) {
            fullscreenButton.setVisibility(View.GONE);
        }

        if (leftArrow != null && rightArrow != null) {
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Returns appDir/Image/<camera mac>/ and creates it when missing.
     */
    final String getPhotoDir() {
        String path = AppState.appDir + "Image" + File.separator + this.camera.getMac() + File.separator;

        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return path;
    }

    /**
     * Same timestamp pattern as video names, with .jpg appended.
     */
    final String getPhotoName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        String timeStamp = sdf.format(new Date());
        return timeStamp + ".jpg";
    }

    private void fetchLedState() {
        AppState.cachedThreadPool.submit(new GetLedStateRunnable(this));
    }

    private void fetchNightLightState() {
        AppState.cachedThreadPool.submit(new GetNightLightStateRunnable(this));
    }

    /**
     * Starts a session on the camera handle: it creates the event poll thread only when none is
     * running, gives the surface the handle before video opens, requests device and product
     * information, then opens video.
     */
    private void initCameraSession() {
        int sessionId = camera.getHandle();
        if (this.eventPollThread == null) {
            this.eventPollThread = new EventPollThread(sessionId, dispatchHandler);
            this.eventPollThread.start();
        }

        this.surfaceView.playHandle = sessionId;
        CommonUtils.requestDevState();
        CommonUtils.requestLocalDeviceInfo();
        CommonUtils.requestProductInfo();
        openVideo();
    }

    /**
     * Used when the landscape mic is pressed: the pending hide is cancelled so controls stay
     * visible while talking.
     */
    private void cancelHide() {
        uiHandler.removeCallbacks(hideRunnable);
        animShow();
    }

    /**
     * Shows the controls and schedules hiding after hideDelayMs.
     */
    final void restartHideTimer() {
        animShow();
        scheduleHide(hideDelayMs);
    }

    /**
     * Finds the current camera by reference, not equals; returns -1 for an empty list or a camera
     * that is not in it.
     */
    final int findCameraIndex() {
        if (AppState.cameraList != null && AppState.cameraList.size() > 0) {
            for (int i = 0; i < AppState.cameraList.size(); i++) {
                if (AppState.cameraList.get(i) == camera) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Sends 1 to turn mirror or flip on and 0 to turn it off; a pendingControl matching neither id
     * sends nothing.
     */
    private void sendMirrorFlipCommand() {
        int switchCmd = 0;
        if (nextMirrorFlipOn) {
            switchCmd = 1;
        } else {
            switchCmd = 0;
        }

        if (pendingControl == R.id.flip) {
            AppState.cachedThreadPool.submit(new SetFlipRunnable(this, switchCmd));
        } else if (pendingControl == R.id.mirror) {
            AppState.cachedThreadPool.submit(new SetMirrorRunnable(this, switchCmd));
        }
    }

    private void openVideo() {
        AppState.cachedThreadPool.submit(new OpenVideoRunnable(this));
    }

    /**
     * Removing first keeps at most one hide pending; a delay of 0 hides on the next pass of the
     * message loop.
     */
    private void scheduleHide(int delay) {
        uiHandler.removeCallbacks(hideRunnable);
        uiHandler.postDelayed(hideRunnable, delay);
    }

    /**
     * Posted and removed on uiHandler; its removal goes together with hiding the network speed
     * strip.
     */
    Runnable netFlowRunnable = new NetFlowRunnable(this);

    Runnable hideRunnable = new HideControlsRunnable(this);

    /**
     * Broadcasts a media scan request for one file, so new recordings or snapshots show up to
     * media apps.
     */
    static void notifyMediaScanner(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * Receives preset points: stores raw names and shows localized names for the four edge
     * presets; an empty or null result leaves the spinner unchanged and, unlike cruise maps,
     * triggers no retry.
     */
    void handlePtzResult(Message msg) {
        ResetPointList points = (ResetPointList) msg.obj;
        if (points != null && points.pointCnt > 0 && points.pointName != null && points.pointName.length > 0) {
            this.presetNames = points.pointName;
            String[] strings = new String[points.pointName.length];
            for (int i = 0; i < points.pointName.length; i++) {
                String string = points.pointName[i];
                if (string.equals("TopMost")) {
                    strings[i] = getResources().getString(R.string.live_video_preset_top);
                } else if (string.equals("BottomMost")) {
                    strings[i] = getResources().getString(R.string.live_video_preset_bottom);
                } else if (string.equals("LeftMost")) {
                    strings[i] = getResources().getString(R.string.live_video_preset_left);
                } else if (string.equals("RightMost")) {
                    strings[i] = getResources().getString(R.string.live_video_preset_right);
                } else {
                    strings[i] = string;
                }
            }
            setPresetAdapter(strings);
        }
    }

    /**
     * Fills the preset spinner from a cached name list, with the same localization and empty-list
     * rule as setCruiseList.
     */
    void setPresetList(ArrayList list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        this.presetNames = new String[list.size()];
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            this.presetNames[i] = (String) list.get(i);
            String string = (String) list.get(i);
            if (string.equals("TopMost")) {
                names[i] = getResources().getString(R.string.live_video_preset_top);
                continue;
            }
            if (string.equals("BottomMost")) {
                names[i] = getResources().getString(R.string.live_video_preset_bottom);
                continue;
            }
            if (string.equals("LeftMost")) {
                names[i] = getResources().getString(R.string.live_video_preset_left);
                continue;
            }
            if (string.equals("RightMost")) {
                names[i] = getResources().getString(R.string.live_video_preset_right);
                continue;
            }
            names[i] = string;
        }
        setPresetAdapter(names);
    }

    /**
     * Same result-tag extraction as parseResultCode, for the answer to a save request.
     */
    void parseSaveResult(String xml) {
        if (xml != null && !"".equals(xml)) {
            int start = xml.indexOf("<result>");
            int end = xml.indexOf("</result>");
            String text = xml.substring(start + 8, end);
            Integer.parseInt(text);
        }
    }

    /**
     * Needs presetSpinner, which exists only after the cruise panel has been inflated.
     */
    private void setPresetAdapter(String[] array) {
        if (array == null || array.length <= 0) {
            return;
        }
        this.presetAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, array);
        this.presetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.presetSpinner.setAdapter(this.presetAdapter);
    }

    /**
     * Defaults used before the camera reports a play state: first track, not playing, list
     * "default", mode 3, no tracks.
     */
    private void initMusicState() {
        this.musicState = new MusicPlayStateInfo();
        this.musicState.index = 0;
        this.musicState.isPlaying = 0;
        this.musicState.listName = "default";
        this.musicState.mode = 3;
        this.musicState.musicTotal = 0;
    }

    /**
     * Enables or disables every grid and landscape control that has been found, skipping null
     * ones.
     */
    void setControlsEnabled(boolean flag) {

        if (audioLayout != null) {
            this.audioLayout.setEnabled(flag);
        }
        if (audioIcon != null) {
            this.audioIcon.setEnabled(flag);
        }
        if (landMicLayout != null) {
            this.landMicLayout.setEnabled(flag);
        }
        if (landMicIcon != null) {
            this.landMicIcon.setEnabled(flag);
        }
        if (landSnapLayout != null) {
            this.landSnapLayout.setEnabled(flag);
        }
        if (landSnapIcon != null) {
            this.landSnapIcon.setEnabled(flag);
        }
        if (landVideoLayout != null) {
            this.landVideoLayout.setEnabled(flag);
        }
        if (landVideoIcon != null) {
            this.landVideoIcon.setEnabled(flag);
        }
        if (defenceLayout != null) {
            this.defenceLayout.setEnabled(flag);
        }
        if (defenceIcon != null) {
            this.defenceIcon.setEnabled(flag);
        }
        if (snapLayout != null) {
            this.snapLayout.setEnabled(flag);
        }
        if (snapIcon != null) {
            this.snapIcon.setEnabled(flag);
        }
        if (videoLayout != null) {
            this.videoLayout.setEnabled(flag);
        }
        if (videoIcon != null) {
            this.videoIcon.setEnabled(flag);
        }
        if (infraLayout != null) {
            this.infraLayout.setEnabled(flag);
        }
        if (infraIcon != null) {
            this.infraIcon.setEnabled(flag);
        }
        if (hdSdLayout != null) {
            this.hdSdLayout.setEnabled(flag);
        }
        if (hdSdIcon != null) {
            this.hdSdIcon.setEnabled(flag);
        }
        if (cruiseLayout != null) {
            this.cruiseLayout.setEnabled(flag);
        }
        if (cruiseIcon != null) {
            this.cruiseIcon.setEnabled(flag);
        }
        if (ptzLayout != null) {
            this.ptzLayout.setEnabled(flag);
        }
        if (ptzIcon != null) {
            this.ptzIcon.setEnabled(flag);
        }
        if (musicLayout != null) {
            this.musicLayout.setEnabled(flag);
        }
        if (musicIcon != null) {
            this.musicIcon.setEnabled(flag);
        }
        if (mirrorFlipLayout != null) {
            this.mirrorFlipLayout.setEnabled(flag);
        }
        if (mirrorFlipIcon != null) {
            this.mirrorFlipIcon.setEnabled(flag);
        }

        if (landAudioIcon != null) {
            this.landAudioIcon.setEnabled(flag);
        }
        if (landAudioLayout != null) {
            this.landAudioLayout.setEnabled(flag);
        }

        // Enabling runs updateControlsState last, so features the camera lacks are disabled again
        // after the blanket enable.
        if (flag) {
            updateControlsState();
        }
    }

    /**
     * Used for login and stream errors, only while resumed: it toasts, hides loading, marks the
     * camera disconnected, disables controls, allows a new stream switch and resets the record
     * icon.
     */
    void showCameraError(int resId) {
        if (resumed) {
            ToastUtil.showToastResId(this, resId);
            hideConnecting();
            camera.setConnected(false);
            setControlsEnabled(false);
            streamIdle = true;
            resetRecordIcon();
        }
    }

    /**
     * Reads the text between state tags; "<state>" is 7 characters, so "<state>1</state>" gives
     * "1" and the stop image.
     */
    void parseStateResult(String xml) {
        int start = xml.indexOf("<state>");
        int end = xml.indexOf("</state>");
        String state = xml.substring(start + 7, end);
        setMusicPlaying(Integer.parseInt(state));
    }


    /**
     * Posts an empty message with what 1141 to uiHandler; force stops recording at once with a
     * native call on the calling thread, as closeVideo needs, while the normal path submits
     * RecordTask with false.
     */
    void stopRecord(boolean force) {
        uiHandler.sendEmptyMessage(1141);
        if (showRecordToast) {
            showRecordToast = false;
            ToastUtil.showToastText(this, getResources().getString(R.string.live_video_stop_record));
        }
        if (force) {
            LogUtil.logInfo("MyCameraDetailActivity", "Force to stop record , stop result = " + FosSdkJNI.StopRecord(camera.getHandle()));
        } else {
            AppState.cachedThreadPool.submit(new RecordTask(camera, false, "", uiHandler));
        }
    }

    /**
     * Extracts the text after "<mapList>", 9 characters, up to its end tag and splits it on '&',
     * dropping empty parts; "<mapList>Vertical&Horizontal&</mapList>" gives [Vertical,
     * Horizontal]. Any exception is printed and null returned.
     */
    ArrayList parseMapList(String xml) {
        try {
            int start = xml.indexOf("<mapList>") + 9;
            int end = xml.indexOf("</mapList>");
            String list = xml.substring(start, end);
            String[] array = list.split("&");
            ArrayList names = new ArrayList();
            for (int index = 0; index < array.length; index++) {
                if (array[index] != null && !"".equals(array[index])) {
                    names.add(array[index]);
                }
            }
            return names;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as parseMapList for "<pointList>", whose tag is 11 characters long.
     */
    ArrayList parsePointList(String xml) {
        try {
            int start = xml.indexOf("<pointList>") + 11;
            int end = xml.indexOf("</pointList>");
            String list = xml.substring(start, end);
            String[] array = list.split("&");
            ArrayList names = new ArrayList();
            for (int index = 0; index < array.length; index++) {
                if (array[index] != null && !"".equals(array[index])) {
                    names.add(array[index]);
                }
            }
            return names;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Puts the screen into its failed state: disconnected and logged out, recording stopped,
     * controls disabled, frame cleared to black, speed updates stopped, scaling off, and the
     * loading overlay visible with a failure toast.
     */
    final void onPlayFailed() {
        this.camera.setConnected(false);
        stopRecord(false);
        setControlsEnabled(false);
        this.camera.setLoggedIn(false);
        this.surfaceView.clearFrame();
        this.surfaceView.setBackgroundResource(R.color.black);
        if (netFlowLayout != null) {
            netFlowLayout.setVisibility(View.GONE);
        }
        uiHandler.removeCallbacks(netFlowRunnable);
        liveVideoFrame.setAllowScaleOperate(false);
        ToastUtil.showToastResIdTimed(this.getApplicationContext(), R.string.live_video_conn_cam_fail, true);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tears down the stream in order: a forced record stop while the handle is still open, flags
     * and icons reset, poll thread stopped, audio and talk threads told to stop, surface released,
     * then the native video close; resetCamera also logs the camera out.
     */
    private void closeVideo(boolean resetCamera) {
        if (recording) {
            stopRecord(true);
        }
        audioOn = false;
        talking = false;
        recording = false;
        if (camera != null) {
            camera.setConnected(false);
            setControlsEnabled(false);
        }
        resetIconStates();
        if (eventPollThread != null) {
            eventPollThread.stopPolling();
            eventPollThread = null;
        }
        if (audioPlayer != null) {
            audioPlayer.running = false;
            audioPlayer = null;
        }
        if (talkRecorder != null) {
            talkRecorder.running = false;
            talkRecorder = null;
        }
        if (surfaceView != null) {
            surfaceView.playHandle = 0;
            surfaceView.release();
        }
        controlsReady = false;
        canSwitch = false;
        uiHandler.removeCallbacks(netFlowRunnable);
        liveVideoFrame.setAllowScaleOperate(false);
        if (netFlowLayout != null) {
            netFlowLayout.setVisibility(View.GONE);
        }
        LogUtil.logInfo("MyCameraDetailActivity", "开始关闭视频");
        LogUtil.logInfo("MyCameraDetailActivity", "关闭视频结束 ， 关闭结果： "
                + FosSdkJNI.CloseVideo(camera.getHandle(), 1500));
        if (resetCamera) {
            CommonUtils.logoutCamera(camera);
        }
    }

    /**
     * Returns the camera after or before the current one, or null with a toast at either end; with
     * three cameras at index 2, asking for next checks 3 > 3 and toasts.
     */
    private CameraInfo findAdjacentCamera(boolean next) {
        int index = findCameraIndex();
        CameraInfo cameraInfo = null;
        if (next) {
            if (AppState.cameraList.size() > index + 1) {
                index++;
                cameraInfo = (CameraInfo) AppState.cameraList.get(index);
            } else {
                ToastUtil.showToastResId(getApplicationContext(), R.string.live_video_last_cam);
            }
        } else if (index > 0) {
            index--;
            cameraInfo = (CameraInfo) AppState.cameraList.get(index);
        } else {
            ToastUtil.showToastResId(getApplicationContext(), R.string.live_video_first_cam);
        }
        return cameraInfo;
    }

    /**
     * Both refresh requests run on the cached pool; their results return through uiHandler.
     */
    final void refreshDeviceInfo() {
        AppState.cachedThreadPool.submit(new RefreshDeviceInfoRunnable(this));
    }

    final void refreshStreamInfo() {
        AppState.cachedThreadPool.submit(new GetMainVideoStreamTypeTask(this));
    }

    /**
     * Clears the stored command before sending a stop to the pan/tilt motor.
     */
    final void stopPtz() {
        this.ptzCommand = null;
        AppState.cachedThreadPool.submit(new PtzCommandTask(camera, PtzCmd.FOSPTZ_STOP));
    }

    /**
     * The rotation is loaded once and given a linear interpolator so the spinner turns at constant
     * speed.
     */
    private void startLoadingAnim() {
        if (rotateAnim == null) {
            rotateAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_rotate);
        }

        if (interpolator == null) {
            interpolator = new LinearInterpolator();
        }

        rotateAnim.setInterpolator(interpolator);
        if (loadingIcon != null) {
            loadingIcon.startAnimation(rotateAnim);
        }
    }

    /**
     * Runs a raw SQL statement through a new DatabaseHelper each time.
     */
    private void saveStreamSql(String sql) {
        new DatabaseHelper(this).execSql(sql);
    }

    /**
     * Matches the views to the configuration: landscape enters full screen and portrait leaves it,
     * each only when the current mode differs.
     */
    private void checkOrientation() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.logInfo("MyCameraDetailActivity", "触发系统横屏");
            if (!fullScreen) {
                showFullScreenViews();
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            LogUtil.logInfo("MyCameraDetailActivity", "触发竖屏");
            if (fullScreen) {
                showNotFullScreenViews();
            }
        }
    }

    /**
     * Leaves full screen by swapping the window flags and showing the title bar and button area
     * again.
     */
    private void showNotFullScreenViews() {
        LogUtil.logInfo("MyCameraDetailActivity", "触发  showNotFullScreenViews");
        this.fullScreen = false;
        this.restartHideTimer();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        this.findViewById(R.id.i_bar).setVisibility(View.VISIBLE);
        this.findViewById(R.id.fl_button).setVisibility(View.VISIBLE);
    }

    /**
     * Enters full screen by swapping the window flags and hiding the title bar and button area.
     */
    private void showFullScreenViews() {
        LogUtil.logInfo("MyCameraDetailActivity", "触发  showFullScreenViews");
        this.fullScreen = true;
        this.restartHideTimer();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.findViewById(R.id.i_bar).setVisibility(View.GONE);
        this.findViewById(R.id.fl_button).setVisibility(View.GONE);
    }

    private void fetchMusicPlayState() {
        AppState.cachedThreadPool.submit(new GetMusicStateRunnable(this));
    }

    /**
     * The volume request is submitted only for cameras whose reserve flag marks music support.
     */
    private void fetchAudioVolume() {
        if (CommonUtils.isReserveFlagSet(camera)) {
            AppState.cachedThreadPool.submit(new GetMusicVolumeRunnable(this));
        }
    }

    /**
     * Fetches night light and LED states according to the camera's IO type; other types fetch
     * nothing.
     */
    private void fetchSupportedStates() {
        int capability = CommonUtils.getIoType(camera);
        if (capability == CameraInfo.IO_TYPE_BOTH) {
            fetchNightLightState();
            fetchLedState();
        } else if (capability == CameraInfo.IO_TYPE_NIGHTLIGHT) {
            fetchNightLightState();
        } else if (capability == CameraInfo.IO_TYPE_LED) {
            fetchLedState();
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so an absent extra sets the state to 0, not -1.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                ledOpen = extras.getInt("it_isOpenLed") == 1 ? 1 : 0;
                nightLightOpen = extras.getInt("it_isOpenNightLight") == 1 ? 1 : 0;
            }
        }
    }

    /**
     * Finds and wires the portrait grid, landscape row, arrows and panel stubs; the title opens
     * the camera chooser only when more than one camera exists.
     */
    private void initViews() {
        titleText = ((TextView) findViewById(R.id.navigate_title));
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        findViewById(R.id.btn_navigate_right).setOnClickListener(this);
        if (AppState.cameraList.size() > 1) {
            findViewById(R.id.iv_down).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_titleanddown).setOnClickListener(this);
        } else {
            findViewById(R.id.iv_down).setVisibility(View.GONE);
            findViewById(R.id.ll_titleanddown).setOnClickListener(null);
        }

        netFlowText = ((TextView) findViewById(R.id.iv_net_flow_speed));
        netFlowLayout = ((LinearLayout) findViewById(R.id.ll_net_flow_speed));
        surfaceView = ((VideoSurfaceView) findViewById(R.id.live_surface_view));
        liveVideoFrame = ((LiveVideoFrame) findViewById(R.id.live_video_frame));
        fullscreenButton = ((ImageView) findViewById(R.id.iv_fullscreen));
        this.leftArrow = ((ImageView) findViewById(R.id.iv_toleft));
        this.rightArrow = ((ImageView) findViewById(R.id.iv_toright));

        fullscreenButton.setOnClickListener(this);
        this.leftArrow.setOnClickListener(this);
        this.rightArrow.setOnClickListener(this);

        audioLayout = (RelativeLayout) findViewById(R.id.audio);
        audioIcon = (ImageView) findViewById(R.id.imgv_audio);

        snapLayout = (RelativeLayout) findViewById(R.id.snap);
        snapIcon = (ImageView) findViewById(R.id.imgv_snap);


        videoLayout = (RelativeLayout) findViewById(R.id.video);
        videoIcon = (ImageView) findViewById(R.id.imgv_video);

        infraLayout = (RelativeLayout) findViewById(R.id.infrare);
        infraIcon = (ImageView) findViewById(R.id.imgv_infrare);

        hdSdLayout = (RelativeLayout) findViewById(R.id.hd_sd);
        hdSdIcon = (ImageView) findViewById(R.id.iv_hd_sd);

        defenceLayout = (RelativeLayout) findViewById(R.id.defence);
        defenceIcon = (ImageView) findViewById(R.id.imgv_defence);

        cruiseLayout = (RelativeLayout) findViewById(R.id.cruise);
        cruiseIcon = (ImageView) findViewById(R.id.imgv_cruise);

        ptzLayout = (RelativeLayout) findViewById(R.id.ptz);
        ptzIcon = (ImageView) findViewById(R.id.imgv_ptz);

        musicLayout = (RelativeLayout) findViewById(R.id.music);
        musicIcon = (ImageView) findViewById(R.id.imgv_music);

        mirrorFlipLayout = (RelativeLayout) findViewById(R.id.mirrorflip);
        mirrorFlipIcon = (ImageView) findViewById(R.id.iv_mirrorflip);

        bottomButtons = (LinearLayout) findViewById(R.id.ll_4basebtn);
        landAudioLayout = (RelativeLayout) findViewById(R.id.land_ll_audio);
        landAudioIcon = (ImageView) findViewById(R.id.land_imgv_audio);
        landMicLayout = (RelativeLayout) findViewById(R.id.land_ll_mic);
        landMicIcon = (ImageView) findViewById(R.id.land_imgv_mic);
        landSnapLayout = (RelativeLayout) findViewById(R.id.land_ll_snap);
        landSnapIcon = (ImageView) findViewById(R.id.land_imgv_snap);
        landVideoLayout = (RelativeLayout) findViewById(R.id.land_ll_video);
        landVideoIcon = (ImageView) findViewById(R.id.land_imgv_video);

        redDot = (ImageView) findViewById(R.id.img_reddot);
        if (redDot != null) {
            redDot.setVisibility(View.GONE);
        }

        surfaceView.setOnTouchListener(this);

        audioLayout.setOnClickListener(this);
        landAudioLayout.setOnClickListener(this);
        // The landscape mic uses a touch listener so press and release can start and stop talking.
        landMicLayout.setOnTouchListener(this);

        snapLayout.setOnClickListener(this);
        landSnapLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        landVideoLayout.setOnClickListener(this);
        infraLayout.setOnClickListener(this);
        hdSdLayout.setOnClickListener(this);
        defenceLayout.setOnClickListener(this);
        cruiseLayout.setOnClickListener(this);
        ptzLayout.setOnClickListener(this);
        musicLayout.setOnClickListener(this);
        mirrorFlipLayout.setOnClickListener(this);

        operView = findViewById(R.id.ll_operview);

        talkStub = (ViewStub) findViewById(R.id.stub_audio_talk);

        irStub = (ViewStub) findViewById(R.id.stub_operview_ir);

        hdSdStub = (ViewStub) findViewById(R.id.stub_operview_hd_sd);

        cruiseStub = (ViewStub) findViewById(R.id.stub_operview_cruise);

        ptzStub = (ViewStub) findViewById(R.id.stub_operview_ptz);

        musicStub = (ViewStub) findViewById(R.id.stub_operview_music);

        mirrorFlipStub = (ViewStub) findViewById(R.id.stub_operview_mirrorflip);

        initLayoutParams();
    }

    /**
     * Sizes controls from the screen width: with width 1080, items are 216 × 216, panels 1080 ×
     * 432, and the bottom row 864 × 216, centred with a 5-pixel bottom margin.
     */
    private void initLayoutParams() {
        itemSize = AppState.screenWidth / 5;

        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        audioLayout.setLayoutParams(itemLayoutParams);
        snapLayout.setLayoutParams(itemLayoutParams);
        videoLayout.setLayoutParams(itemLayoutParams);
        hdSdLayout.setLayoutParams(itemLayoutParams);
        infraLayout.setLayoutParams(itemLayoutParams);
        defenceLayout.setLayoutParams(itemLayoutParams);
        cruiseLayout.setLayoutParams(itemLayoutParams);
        ptzLayout.setLayoutParams(itemLayoutParams);
        musicLayout.setLayoutParams(itemLayoutParams);
        mirrorFlipLayout.setLayoutParams(itemLayoutParams);

        overlayParams = new FrameLayout.LayoutParams(AppState.screenWidth, itemSize * 2);

        LinearLayout.LayoutParams bottomItemLayoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        landAudioLayout.setLayoutParams(bottomItemLayoutParams);
        landMicLayout.setLayoutParams(bottomItemLayoutParams);
        landSnapLayout.setLayoutParams(bottomItemLayoutParams);
        landVideoLayout.setLayoutParams(bottomItemLayoutParams);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(4 * itemSize, itemSize);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, 0, 0, 5);
        bottomButtons.setLayoutParams(layoutParams);
    }

    /**
     * Finishes with a slide-out animation to the right.
     */
    private void exitPage() {
        this.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * Requests the opposite orientation; the resulting configuration change reaches
     * checkOrientation through onConfigurationChanged.
     */
    private void toggleOrientation() {
        if (this.fullScreen) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            orientationLandLocked = true;
            orientationPortraitLocked = false;
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            orientationPortraitLocked = true;
            orientationLandLocked = false;
        }
    }

    /**
     * Builds a single-choice list of camera names with the current one checked; the choice is
     * handled by CameraChooserClickListener and the dialog is kept so animShow can dismiss it.
     */
    private void showCameraChooser() {
        if (cameraChooserBuilder == null) {
            cameraChooserBuilder = new AlertDialog.Builder(this);
        }
        String[] cameraNames = cameraNames();
        int currentIndex = findCameraIndex();
        LogUtil.logInfo("MyCameraDetailActivity", "当前的cam的位置 : " + currentIndex);
        cameraChooserBuilder.setSingleChoiceItems(cameraNames, currentIndex, new CameraChooserClickListener(this));
        cameraChooserDialog = cameraChooserBuilder.create();
        cameraChooserDialog.show();
    }

    /**
     * Names in AppState.cameraList order, so the checked index matches findCameraIndex.
     */
    private String[] cameraNames() {
        String[] result = new String[AppState.cameraList.size()];
        for (int i = 0; i < AppState.cameraList.size(); i++) {
            result[i] = ((CameraInfo) AppState.cameraList.get(i)).getName();
        }
        return result;
    }

    /**
     * Marks the action as user-started so toggleRecord shows its toast.
     */
    private void onRecordClick() {
        if (camera.isConnected()) {
            showRecordToast = true;
            toggleRecord();
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    private void onSnapClick() {
        if (camera.isConnected()) {
            takeSnapshot();
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
    }

    /**
     * Opens the listen/talk panel and returns true when connected; on first inflation it wires the
     * talk and audio buttons and enables each by capability.
     */
    private boolean showTalkPanel() {
        if (camera.isConnected()) {
            if (talkStub.getVisibility() != View.VISIBLE) {
                if (talkStub != null) {
                    talkStub.setVisibility(View.VISIBLE);
                }
                talkPanel = findViewById(R.id.rl_listen_talk);
                talkButton = (Button) findViewById(R.id.btn_hold_to_talk);
                talkButton.setOnTouchListener(this);
                audioButton = (ImageButton) findViewById(R.id.btn_audio);
                audioButton.setOnClickListener(this);

                talkPanel.setLayoutParams(overlayParams);

                talkVolumeLayout = (RelativeLayout) findViewById(R.id.rl_talk_volume);
                talkVolumeBar = (SeekBar) findViewById(R.id.sb_talk);
                talkVolumeBar.setOnSeekBarChangeListener(this);
                findViewById(R.id.btn_close_listen_talk).setOnClickListener(this);

                audioButton.setEnabled(CommonUtils.isAudioSupported(camera));
                talkButton.setEnabled(CommonUtils.isTalkSupported(camera));
            }

            if (talkPanel != null) {
                talkPanel.setVisibility(View.VISIBLE);
            }
            if (operView != null) {
                operView.setVisibility(View.INVISIBLE);
            }

            // The talk volume row appears when reserve[3] has bit 0x40 or reserve[2] has bit 0x1;
            // the bar stays disabled until GetTalkVolumeRunnable reports a value.
            if (camera.getProductAllInfo() != null && ((camera.getProductAllInfo().reserve[3] & 0x40) == 0x40
                    || (camera.getProductAllInfo().reserve[2] & 0x1) == 0x1)) {
                if (talkVolumeLayout != null) {
                    talkVolumeLayout.setVisibility(View.VISIBLE);
                }
                talkVolumeBar.setEnabled(false);
                AppState.cachedThreadPool.execute(new GetTalkVolumeRunnable(this));
            }
            return true;
        } else {
            ToastUtil.showToastResId(this, R.string.live_video_conn_device);
        }
        return false;
    }

    /**
     * Opens the settings page, passing only the light states that the camera's IO type supports.
     */
    private void openDetailPage() {
        Intent intent = new Intent(this, MyCameraDetailFragmentActivity.class);

        int ioType = CommonUtils.getIoType(camera);
        if (ioType == CameraInfo.IO_TYPE_BOTH) {
            intent.putExtra("it_isOpenLed", ledOpen);
            intent.putExtra("it_isOpenNightLight", nightLightOpen);
        } else if (ioType == CameraInfo.IO_TYPE_NIGHTLIGHT) {
            intent.putExtra("it_isOpenNightLight", nightLightOpen);
        } else if (ioType == CameraInfo.IO_TYPE_LED) {
            intent.putExtra("it_isOpenLed", ledOpen);
        }
        startActivity(intent);
    }

    /**
     * Applies camera capabilities to the controls, but only after controlsReady is set and while
     * the camera is connected; it also refreshes light states and clears the defence icon
     * selection.
     */
    final void updateControlsState() {
        if (this.controlsReady) {
            if (this.camera.isConnected()) {
                fetchSupportedStates();
                // The grid audio button stays usable if either listening or talking is supported;
                // each sub-control then follows its own flag.
                if (!CommonUtils.isAudioSupported(camera) && !CommonUtils.isTalkSupported(camera)) {
                    audioLayout.setEnabled(false);
                    audioIcon.setEnabled(false);
                } else {
                    audioLayout.setEnabled(true);
                    audioIcon.setEnabled(true);
                    if (landAudioLayout != null) {
                        landAudioLayout.setEnabled(CommonUtils.isAudioSupported(camera));
                    }
                    if (landAudioIcon != null) {
                        landAudioIcon.setEnabled(CommonUtils.isAudioSupported(camera));
                    }
                    if (audioButton != null) {
                        audioButton.setEnabled(CommonUtils.isAudioSupported(camera));
                    }

                    if (landMicLayout != null) {
                        landMicLayout.setEnabled(CommonUtils.isTalkSupported(camera));
                    }
                    if (landMicIcon != null) {
                        landMicIcon.setEnabled(CommonUtils.isTalkSupported(camera));
                    }
                    if (talkButton != null) {
                        talkButton.setEnabled(CommonUtils.isTalkSupported(camera));
                    }
                }
                if (!CommonUtils.isPtSupported(camera) && !CommonUtils.isZoomSupported(camera) && !CommonUtils.hasReserve3Flag(camera)) {
                    ptzLayout.setEnabled(false);
                    ptzIcon.setEnabled(false);
                } else {
                    ptzLayout.setEnabled(true);
                    ptzIcon.setEnabled(true);
                }

                if (!CommonUtils.hasRs485(camera)) {
                    cruiseLayout.setEnabled(false);
                    cruiseIcon.setEnabled(false);
                } else {
                    cruiseLayout.setEnabled(true);
                    cruiseIcon.setEnabled(true);
                }

                if (!CommonUtils.isWithdrawDefenceEnabled(camera)) {
                    defenceLayout.setEnabled(false);
                    defenceIcon.setEnabled(false);
                    defenceIcon.setSelected(false);
                } else {
                    defenceLayout.setEnabled(true);
                    defenceIcon.setEnabled(true);
                    defenceIcon.setSelected(false);
                }

                if (!CommonUtils.isReserveFlagSet(camera)) {
                    musicLayout.setEnabled(false);
                    musicIcon.setEnabled(false);
                } else {
                    musicLayout.setEnabled(true);
                    musicIcon.setEnabled(true);
                }

                return;
            }
        }
    }

    /**
     * Closes panels, blacks the surface and marks it for re-initialisation, then shows the spinner
     * and connecting text instead of the failure icon.
     */
    private void showConnecting() {
        hideAllPanels();
        if (surfaceView != null) {
            surfaceView.setBackgroundResource(R.color.black);
            LogUtil.logInfo("MyCameraDetailActivity", "showConnectingView");
            surfaceView.needsInit = true;
        }

        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (connectFailIcon != null) {
            connectFailIcon.setVisibility(View.GONE);
        }
        if (loadingIcon != null) {
            loadingIcon.setVisibility(View.VISIBLE);
        }
        if (connectingText != null) {
            connectingText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the default image behind the surface and hides the loading overlay.
     */
    private void hideConnecting() {
        if (this.surfaceView != null) {
            surfaceView.setBackgroundResource(R.drawable.live_surface_default_view);
        }

        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to another camera, or reconnects the same one when it is disconnected: the old
     * session is closed and logged out before the field and AppState.currentCamera are replaced,
     * then the new one connects.
     */
    public void switchCamera(CameraInfo cameraInfo) {
        if (cameraInfo != null && (this.camera != cameraInfo || !this.camera.isConnected())) {
            closeVideo(true);
            this.camera.setLoggedIn(false);
            this.camera = cameraInfo;
            AppState.currentCamera = cameraInfo;
            restartHideTimer();
            reloadCameraView();
        }
    }

    /**
     * Does nothing when there is no camera in that direction; findAdjacentCamera has already
     * toasted.
     */
    public void switchToAdjacentCamera(boolean isSwitchIpc) {
        CameraInfo cameraInfo = findAdjacentCamera(isSwitchIpc);
        if (cameraInfo != null) {
            switchCamera(cameraInfo);
        }
    }

    /**
     * Routes every click registered with this activity; most device actions first require a
     * connected camera and toast otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_navigate_left:
                isCurrentCamera = false;
                // Removing from AppState.groupList before finishing matches the back-key path.
                if (AppState.groupList.contains(this)) {
                    AppState.groupList.remove(this);
                }
                exitPage();
                break;
            case R.id.btn_navigate_right:
                isCurrentCamera = false;
                openDetailPage();
                break;
            case R.id.land_ll_audio:
            case R.id.btn_audio:
                if (camera.isConnected()) {
                    if (camera.getProductAllInfo() != null && (camera.getProductAllInfo().audioFlag == 1)) {
                        showAudioToast = true;
                        toggleAudio();
                    } else {
                        ToastUtil.showToastResId(this, R.string.live_video_no_support);
                    }
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.land_ll_mic:
                animShow();
                scheduleHide(hideDelayMs);
                if (camera.isConnected()) {
                    ProductAllInfo productAllInfo = camera.getProductAllInfo();
                    if (productAllInfo != null && (productAllInfo.talkFlag == 1)) {
                        toggleTalk();
                    } else {
                        ToastUtil.showToastResId(this, R.string.live_video_no_support);
                    }
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.land_ll_snap:
                restartHideTimer();
                onSnapClick();
                break;
            case R.id.land_ll_video:
                restartHideTimer();
                onRecordClick();
                break;
            // Opens the talk panel and starts listening; audioOn is set here because openAudio
            // does not change it.
            case R.id.audio:
                useTalkVolume = true;
                if (showTalkPanel()) {
                    if (camera.getProductAllInfo() != null && (camera.getProductAllInfo().audioFlag == 1)) {
                        showAudioToast = true;
                        openAudio();
                        audioOn = true;
                    } else {
                        ToastUtil.showToastResId(this, R.string.live_video_no_support);
                    }
                }
                break;
            case R.id.snap:
                onSnapClick();
                break;
            case R.id.video:
                onRecordClick();
                break;
            case R.id.ptz:
                if (camera.isConnected()) {
                    if (CommonUtils.isPtSupported(camera) || CommonUtils.isZoomSupported(camera) || CommonUtils.hasReserve3Flag(camera)) {
                        showPtzPanel();
                    } else {
                        ToastUtil.showToastResId(this, R.string.live_video_no_support);
                    }
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.cruise:
                if (camera.isConnected()) {
                    if (CommonUtils.hasRs485(camera)) {
                        showCruisePanel();
                    } else {
                        ToastUtil.showToastResId(this, R.string.live_video_no_support);
                    }
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.infrare:
                if (camera.isConnected()) {
                    showIrPanel();
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.mirrorflip:
                if (camera.isConnected()) {
                    showMirrorFlipPanel();

                    if (this.mirrorButton != null) {
                        this.mirrorButton.setSelected(this.mirrorState == 1);
                    }

                    if (this.flipButton != null) {
                        this.flipButton.setSelected(this.flipState == 1);
                    }
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.hd_sd:
                if (camera.isConnected()) {
                    showHdSdPanel();
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.defence:
                if (camera.isConnected()) {
                    // The icon is flipped before the request is sent.
                    defenceIcon.setSelected(!defenceIcon.isSelected());
                    toggleDefence();
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.music:
                useTalkVolume = false;
                if (camera.isConnected()) {
                    if (CommonUtils.isReserveFlagSet(camera)) {
                        showMusicPanel();
                    } else {
                        ToastUtil.showToastResId(this, R.string.live_video_no_support);
                    }
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.imgbtn_preset_run:
                if (camera.isConnected()) {
                    AppState.cachedThreadPool.submit(new GotoPresetRunnable(this));
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.imgbtn_preset_add:
                if (camera.isConnected()) {
                    showPresetNameDialog();
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.imgbtn_preset_reduce:
                if (camera.isConnected()) {
                    // An exception here, such as presetNames not yet filled, is logged and the
                    // click is dropped.
                    try {
                        String currentPresetName = this.presetNames[this.presetSpinner
                                .getSelectedItemPosition()];
                        // The four edge presets cannot be deleted; the check uses raw names
                        // because the spinner shows localized ones.
                        if (!currentPresetName.equals("TopMost")
                                && !currentPresetName.equals("BottomMost")
                                && !currentPresetName.equals("LeftMost")
                                && !currentPresetName.equals("RightMost")) {
                            new AlertDialog.Builder(this).setTitle(R.string.s_tip)
                                    .setMessage(getResources().getString(R.string.live_video_FS_LivePlay_Delete_Preset_Remind)
                                            + "--" + currentPresetName + "？")
                                    .setPositiveButton(R.string.s_ok, new DeletePresetClickListener(this))
                                    .setNegativeButton(R.string.s_cancel, null).create().show();
                        } else {
                            ToastUtil.showToastResId(this, R.string.live_video_cannot_del_default_preset);
                        }
                    } catch (Exception e) {
                        LogUtil.logError("MyCameraDetailActivity", e.getMessage());
                    }
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.imgbtn_cruise_run:
                if (camera.isConnected()) {
                    AppState.cachedThreadPool.submit(new StartCruiseRunnable(this));
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.imgbtn_cruise_stop:
                if (camera.isConnected()) {
                    AppState.cachedThreadPool.submit(new StopCruiseRunnable(this));
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.btn_close_cruise:
            case R.id.btn_close_hd:
            case R.id.btn_close_ir:
            case R.id.btn_close_mirrorflip:
            case R.id.btn_close_music:
            case R.id.btn_close_ptz:
            case R.id.btn_close_deploy:
                hideAllPanels();
                break;
            case R.id.rb_ipc_sd:
                // Selecting SD writes stream type 1 to the camera and its tab_camera row, then
                // reconnects; while an earlier switch is still in progress, the radio selection is
                // put back on HD.
                if (camera.getStreamType() != 1) {
                    if (streamIdle) {
                        streamIdle = false;
                        hdSdGroup.check(R.id.rb_ipc_sd);
                        camera.setStreamType(1);
                        saveStreamSql("update tab_camera set streamtype=1 where seqno="
                                + camera.getSeqNo());
                        reloadCameraView();
                    } else {
                        ToastUtil.showToastText(this, getResources().getString(R.string.live_video_sava_config));
                        hdSdGroup.check(R.id.rb_ipc_hd);
                    }
                }

                break;
            case R.id.rb_ipc_hd:
                // Mirror of the SD case, using stream type 0.
                if (camera.getStreamType() != 0) {
                    if (streamIdle) {
                        streamIdle = false;
                        hdSdGroup.check(R.id.rb_ipc_hd);
                        camera.setStreamType(0);
                        saveStreamSql("update tab_camera set streamtype=0 where seqno="
                                + camera.getSeqNo());
                        reloadCameraView();
                    } else {
                        ToastUtil.showToastText(this, getResources().getString(R.string.live_video_sava_config));
                        hdSdGroup.check(R.id.rb_ipc_sd);
                    }
                }
                break;
            case R.id.rb_ir_on:
                if (camera.isConnected()) {
                    // Each IR choice submits InfraLedTask with OPEN, AUTO or CLOSE on the camera
                    // handle; the result comes back through uiHandler.
                    irPending = true;
                    AppState.cachedThreadPool.submit(new InfraLedTask(camera.getHandle(), CameraMode.OPEN, uiHandler));
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.rb_ir_auto:
                if (camera.isConnected()) {
                    irPending = true;
                    AppState.cachedThreadPool.submit(new InfraLedTask(camera.getHandle(), CameraMode.AUTO, uiHandler));
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.rb_ir_off:
                if (camera.isConnected()) {
                    irPending = true;
                    AppState.cachedThreadPool.submit(new InfraLedTask(camera.getHandle(), CameraMode.CLOSE, uiHandler));
                } else {
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            case R.id.btn_hold_to_talk:
                showTalkPanel();
                break;
            case R.id.btn_close_listen_talk:
                hideAllPanels();
                break;
            case R.id.mirror:
                // The target state is read before the button is toggled, so it matches the new
                // selection.
                nextMirrorFlipOn = !mirrorButton.isSelected();
                mirrorButton.setSelected(!mirrorButton.isSelected());
                pendingControl = R.id.mirror;
                sendMirrorFlipCommand();
                break;
            case R.id.flip:
                nextMirrorFlipOn = !flipButton.isSelected();
                flipButton.setSelected(!flipButton.isSelected());
                pendingControl = R.id.flip;
                sendMirrorFlipCommand();
                break;
            case R.id.imgv_pre:
                AppState.cachedThreadPool.submit(new PreviousMusicRunnable(this));
                break;
            case R.id.imgv_play:
                if (musicState != null) {
                    if (musicState.isPlaying == 1) {
                        AppState.cachedThreadPool.submit(new PauseMusicRunnable(this));
                    } else {
                        AppState.cachedThreadPool.submit(new PlayMusicRunnable(this));
                    }
                }
                break;
            case R.id.imgv_next:
                AppState.cachedThreadPool.submit(new NextMusicRunnable(this));
                break;
            case R.id.iv_toleft:
                if (canSwitch) {
                    switchToAdjacentCamera(false);
                }
                break;
            case R.id.iv_toright:
                if (canSwitch) {
                    switchToAdjacentCamera(true);
                }
                break;
            case R.id.iv_fullscreen:

                // Marks the change as user-requested before asking for the new orientation.
                fullScreenRequested = true;
                toggleOrientation();
                break;
            case R.id.ll_titleanddown:
                if (canSwitch) {
                    showCameraChooser();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Views are switched before the superclass handles the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        checkOrientation();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Keeps the screen on, registers in AppState.groupList and as the detail activity, and takes
     * the current camera; without a camera no views are set up and onResume does not connect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mycameradetailactivity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (!AppState.groupList.contains(this)) {
            AppState.groupList.add(this);
        }
        AppState.cameraDetailActivity = this;

        this.camera = AppState.currentCamera;
        if (this.camera != null) {
            LogUtil.logDebug("MyCameraDetailActivity", "MyCameraDetail oncreate~~~~~~~~~~~~~~~~~~~~~~~~~~");
            loadingLayout = (FrameLayout) findViewById(R.id.fl_loading);
            connectingText = (TextView) findViewById(R.id.tv_conncting);
            connectFailIcon = (ImageView) findViewById(R.id.imgv_conn_fail);
            loadingIcon = (ImageView) findViewById(R.id.imgv_loading);
            startLoadingAnim();
            this.orientationListener = new DeviceOrientationListener(this, this);

            initViews();
            checkOrientation();
            setControlsEnabled(false);
        }
    }

    /**
     * Clearing uiHandler and the orientation listener releases them together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtil.logInfo("MyCameraDetailActivity", "onDestroy");
        this.uiHandler = null;
        this.orientationListener = null;
    }

    /**
     * Back behaves like the title bar's left button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (AppState.groupList.contains(this)) {
                AppState.groupList.remove(this);
            }
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replacing the intent lets readIntentExtras in the following onResume see the new extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * Progress is applied only when the user lets go, in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * Marks the activity resumed, publishes uiHandler, reads light states from the intent, resets
     * icons and starts a fresh connection each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        this.isCurrentCamera = true;
        this.resumed = true;
        AppState.mainHandler = this.uiHandler;
        if (this.surfaceView != null) {
            this.surfaceView.needsInit = true;
        }

        this.restartHideTimer();
        readIntentExtras();
        resetIconStates();
        if (this.camera != null) { // as in onCreate: no camera, nothing to connect
            reloadCameraView();
            this.orientationListener.enable();
        }
    }

    /**
     * Disables the talk volume bar at touch start when the camera is disconnected.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.sb_talk:
                if (!camera.isConnected()) {
                    talkVolumeBar.setEnabled(false);
                    ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks the activity not resumed, closes video without logging out, hides the overlay, stops
     * orientation tracking and suppresses animShow until the next touch on the video.
     */
    @Override
    protected void onStop() {
        super.onStop();

        this.isCurrentCamera = false;
        this.resumed = false;
        LogUtil.logInfo("MyCameraDetailActivity", "onStop");
        closeVideo(false);
        animHide();
        if (this.orientationListener != null) {
            orientationListener.disable();
        }
        this.animSuppressed = true;
        AppState.snapshotBitmap = null;
    }

    /**
     * Sends the released seek bar's value: quality is clamped to 0–100, talk volume disables its
     * bar until the result returns, and music volume is sent as is.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.sb_hdsd:
                int currentValue = seekBar.getProgress();
                if (currentValue > 100) {
                    currentValue = 100;
                } else if (currentValue < 0) {
                    currentValue = 0;
                }
                LogUtil.logInfo("MyCameraDetailActivity", "调节清晰度 , seekBar value = " + currentValue + "  , 之前的 hdsdValue = " + hdsdValue);
                AppState.cachedThreadPool.submit(new SetStreamQualityRunnable(this, currentValue));
                break;
            case R.id.sb_talk:
                int talkVolume = seekBar.getProgress();
                LogUtil.logInfo("MyCameraDetailActivity", "调节音量结果值  = " + talkVolume);
                talkVolumeBar.setEnabled(false);
                AppState.cachedThreadPool.execute(new SetTalkVolumeRunnable(this, talkVolume));
                break;
            case R.id.sb_music:
                LogUtil.logInfo("MyCameraDetailActivity", "调节音量");
                AppState.cachedThreadPool.submit(new SetMusicVolumeRunnable(this, seekBar.getProgress()));
                break;
            default:
                break;
        }
    }

    /**
     * Handles press-and-release controls: pressing starts talking, zoom, focus or pan/tilt, and
     * releasing stops them; exceptions are printed and swallowed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.land_ll_mic:
                            LogUtil.logInfo("MyCameraDetailActivity", " ACTION_DOWN :  land_ll_mic");
                            cancelHide();
                            startTalk();
                            break;
                        case R.id.mic:
                            startTalk();
                            break;
                        case R.id.btn_hold_to_talk:
                            talkButton.setSelected(true);
                            talkButton.setText(R.string.live_video_release_stop_tip);
                            startTalk();
                            break;
                        case R.id.imgbtn_ptz_zoomadd:
                            if (camera.isConnected()) {
                                zoomInButton.setSelected(true);
                                AppState.cachedThreadPool.submit(new PtzZoomTask(camera, PtzZoomCmd.FOSPTZ_ZOOMIN));
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                            }
                            break;
                        case R.id.imgbtn_ptz_zoomreduce:
                            if (camera.isConnected()) {
                                zoomOutButton.setSelected(true);
                                AppState.cachedThreadPool.submit(new PtzZoomTask(camera, PtzZoomCmd.FOSPTZ_ZOOMOUT));
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                            }
                            break;
                        case R.id.imgbtn_ptz_up:
                            // Direction presses check only pan/tilt support, not the connection,
                            // and show the pressed direction on the pad background.
                            if (CommonUtils.isPtSupported(camera)) {
                                AppState.cachedThreadPool.submit(new PtzCommandTask(camera, PtzCmd.FOSPTZ_UP));
                                ptzControl.setBackgroundResource(R.drawable.ptz_control_up);
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_no_support);
                            }
                            break;
                        case R.id.imgbtn_ptz_left:
                            if (CommonUtils.isPtSupported(camera)) {
                                AppState.cachedThreadPool.submit(new PtzCommandTask(camera, PtzCmd.FOSPTZ_LEFT));
                                ptzControl.setBackgroundResource(R.drawable.ptz_control_left);
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_no_support);
                            }
                            break;
                        case R.id.imgbtn_ptz_center:
                            if (CommonUtils.isPtSupported(camera)) {
                                AppState.cachedThreadPool.submit(new PtzCommandTask(camera, PtzCmd.FOSPTZ_CENTER));
                                ptzControl.setBackgroundResource(R.drawable.ptz_control_center);
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_no_support);
                            }
                            break;
                        case R.id.imgbtn_ptz_right:
                            if (CommonUtils.isPtSupported(camera)) {
                                AppState.cachedThreadPool.submit(new PtzCommandTask(camera, PtzCmd.FOSPTZ_RIGHT));
                                ptzControl.setBackgroundResource(R.drawable.ptz_control_right);
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_no_support);
                            }
                            break;
                        case R.id.imgbtn_ptz_down:
                            if (CommonUtils.isPtSupported(camera)) {
                                AppState.cachedThreadPool.submit(new PtzCommandTask(camera, PtzCmd.FOSPTZ_DOWN));
                                ptzControl.setBackgroundResource(R.drawable.ptz_control_down);

                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_no_support);
                            }
                            break;
                        case R.id.btn_ptz_focusadd:
                            if (camera.isConnected()) {
                                focusInButton.setSelected(true);
                                if (CommonUtils.hasReserve3Flag(camera)) {
                                    AppState.cachedThreadPool.submit(new PtzFocusTask(camera, PtzFocusCmd.FOSPTZ_FOCUSFAR));
                                } else {
                                    ToastUtil.showToastResId(this, R.string.live_video_no_support);
                                }
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                            }
                            break;
                        case R.id.btn_ptz_focusreduce:
                            if (camera.isConnected()) {
                                focusOutButton.setSelected(true);
                                if (CommonUtils.hasReserve3Flag(camera)) {
                                    AppState.cachedThreadPool.submit(new PtzFocusTask(camera, PtzFocusCmd.FOSPTZ_FOCUSNEAR));
                                } else {
                                    ToastUtil.showToastResId(this, R.string.live_video_no_support);
                                }

                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                            }
                            break;
                        // A touch on the video toggles the overlay: visible controls hide at once,
                        // hidden ones show and start the hide timer.
                        case R.id.live_surface_view:
                            LogUtil.logInfo("MyCameraDetailActivity", " ACTION_UP :  live_surface_view");
                            animSuppressed = false;
                            if (fullscreenButton != null) {
                                if (fullscreenButton.getVisibility() == View.VISIBLE) {
                                    scheduleHide(0);
                                } else {
                                    restartHideTimer();
                                }
                            }
                            // the surface view does not consume the touch
                            return false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like release, so a press dragged off a button still stops the
                // motor or talking.
                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.land_ll_mic:
                        case R.id.btn_hold_to_talk:
                            if (camera.isConnected()) {
                                if (talkButton != null) {
                                    talkButton.setSelected(false);
                                    talkButton.setText(R.string.live_video_hold_talk_tip);
                                }
                                restartHideTimer();
                                if (camera.getProductAllInfo() != null && (camera.getProductAllInfo().talkFlag == 1)) {
                                    onTalkReleased();
                                    // Turns listening back on if startTalk paused it.
                                    if (audioResumePending) {
                                        toggleAudio();
                                    }
                                } else {
                                    ToastUtil.showToastResId(this, R.string.live_video_no_support);
                                }
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                            }
                            break;
                        case R.id.mic:

                            if (camera.isConnected()) {
                                if (camera.getProductAllInfo() != null && (camera.getProductAllInfo().talkFlag == 1)) {
                                    onTalkReleased();
                                    if (audioResumePending) {
                                        toggleAudio();
                                    }
                                } else {
                                    ToastUtil.showToastResId(this, R.string.live_video_no_support);
                                }
                            } else {
                                ToastUtil.showToastResId(this, R.string.live_video_conn_device);
                            }
                            break;
                        case R.id.imgbtn_ptz_zoomreduce:
                        case R.id.imgbtn_ptz_zoomadd:
                            zoomInButton.setSelected(false);
                            zoomOutButton.setSelected(false);
                            AppState.cachedThreadPool.submit(new PtzZoomTask(camera, PtzZoomCmd.FOSPTZ_ZOOMSTOP));
                            break;
                        case R.id.imgbtn_ptz_up:
                        case R.id.imgbtn_ptz_right:
                        case R.id.imgbtn_ptz_down:
                        case R.id.imgbtn_ptz_left:
                            // Each direction is stopped on release; the centre press has no stop
                            // and only resets the pad image.
                            AppState.cachedThreadPool.submit(new PtzCommandTask(camera, PtzCmd.FOSPTZ_STOP));
                            ptzControl.setBackgroundResource(R.drawable.ptz_control);
                            break;
                        case R.id.imgbtn_ptz_center:
                            ptzControl.setBackgroundResource(R.drawable.ptz_control);
                            break;
                        case R.id.btn_ptz_focusadd:
                        case R.id.btn_ptz_focusreduce:
                            focusInButton.setSelected(false);
                            focusOutButton.setSelected(false);
                            AppState.cachedThreadPool.submit(new PtzFocusTask(camera, PtzFocusCmd.FOSPTZ_FOCUSSTOP));
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the event for every view except the video surface.
        return true;
    }





}
