/*
 * Applies the results of camera SDK requests to the camera detail screen by writing them into the
 * activity's fields and widgets. Most callbacks come in success and failure pairs: success stores
 * the new confirmed state, and failure puts the widget back to the last confirmed value, often
 * with a toast. The handler keeps no state of its own and works entirely through the activity
 * reference. It creates the audio playback thread and the talk recorder on open success and drops
 * them on close success. Login callbacks update or log out the reported camera, and change the
 * screen only when that camera's MAC matches the one on display.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.daltavia.sdk.DevInfo;
import com.daltavia.sdk.DevState;
import com.daltavia.sdk.MusicPlayStateInfo;
import com.daltavia.sdk.ProductAllInfo;
import com.daltavia.sdk.ResetPointList;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.model.CameraMode;
import com.welrolio.myipcviewerprodex.extend.AudioPlayThread;
import com.welrolio.myipcviewerprodex.extend.TalkRecorder;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

/**
 * One instance is bound to one activity, and each callback reads and writes that activity's
 * package-visible fields directly.
 */
class DetailMessageHandler extends NoOpMessageListener {
    /**
     * Also read by GetDevStateTask to reach the camera handle.
     */
    final MyCameraDetailActivity activity;

    DetailMessageHandler(MyCameraDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenAudioSuccess(Message msg) {
        // The null guard means a repeated success message cannot start a second playback thread.
        // running is set before start() so the flag is already on when the thread begins.
        if (activity.audioPlayer == null) {
            activity.audioPlayer = new AudioPlayThread(activity.camera.getHandle());
            activity.audioPlayer.running = true;
            activity.audioPlayer.startPlayback();
            activity.audioPlayer.start();
        }
    }

    @Override
    public void onOpenAudioFail(Message msg) {
        ToastUtil.showWarningToast(activity, R.string.live_video_start_audio_fail);
        // Rolls back the audio request: the audio is closed and audioOn is cleared, so the screen
        // no longer treats audio as on.
        activity.closeAudio();
        activity.audioOn = false;
    }

    @Override
    public void onCloseAudioSuccess(Message msg) {
        // Dropping the reference matters because onOpenAudioSuccess only builds a new thread when
        // audioPlayer is null. Without it, a later open would reuse the stopped one.
        if (activity.audioPlayer != null) {
            activity.audioPlayer.running = false;
            activity.audioPlayer.stopPlayback();
            activity.audioPlayer = null;
        }
    }

    @Override
    public void onCloseAudioFail(Message msg) {
    }

    @Override
    public void onOpenTalkSuccess(Message msg) {
        // The recorder is created only once while the reference is non-null. startSending and
        // talking=true still run on every success, including when the recorder already exists.
        if (activity.talkRecorder == null) {
            activity.talkRecorder = new TalkRecorder(activity.camera.getHandle());
            activity.talkRecorder.running = true;
            activity.talkRecorder.prepare();
            activity.talkRecorder.start();
        }
        activity.talkRecorder.startSending();
        activity.talking = true;
    }

    @Override
    public void onOpenTalkFail(Message msg) {
        ToastUtil.showWarningToast(activity, R.string.live_video_start_talk_fail);
        activity.onTalkReleased();
    }

    @Override
    public void onCloseTalkSuccess(Message msg) {
        // Clearing the reference lets the next talk success create and prepare a fresh recorder.
        // talking is reset even when no recorder was present.
        if (activity.talkRecorder != null) {
            activity.talkRecorder.running = false;
            activity.talkRecorder.stopSending();
            activity.talkRecorder = null;
        }
        activity.talking = false;
    }

    @Override
    public void onCloseTalkFail(Message msg) {
    }

    @Override
    public void onSnapSuccess(Message msg) {
        ToastUtil.showToastResId(activity, R.string.live_video_snap_succ);
        // snapping is cleared on both success and failure, so the flag never stays set after a
        // reply.
        activity.snapping = false;
    }

    @Override
    public void onSnapFail(Message msg) {
        activity.snapping = false;
    }

    @Override
    public void onStartRecordSuccess(Message msg) {
        activity.recording = true;
    }

    @Override
    public void onStopRecordSuccess(Message msg) {
        activity.recording = false;
    }

    @Override
    public void onSetFlipSuccess(Message msg) {
        // msg.obj carries the requested flip state as a non-null Integer, and comparing it with 1
        // unboxes it. A value of 1 selects the button and any other value deselects it.
        Integer flipResult = (Integer) msg.obj;
        if (flipResult == 1) {
            activity.flipButton.setSelected(true);
        } else {
            activity.flipButton.setSelected(false);
        }
    }

    @Override
    public void onSetFlipFail(Message msg) {
        Integer flipResult = (Integer) msg.obj;
        // On failure the button is set to the opposite of the request, which is the state before
        // the request. A failed request for 1 leaves the button unselected and shows the
        // open-failed toast.
        if (flipResult == 1) {
            activity.flipButton.setSelected(false);
            ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_open_flip_fail);
        } else {
            activity.flipButton.setSelected(true);
            ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_close_flip_fail);
        }
    }

    @Override
    public void onGetHdSdSuccess(Message msg) {
    }

    @Override
    public void onGetHdSdFail(Message msg) {
    }

    @Override
    public void onSetHdSdSuccess(Message msg) {
        // The seek bar's current progress becomes the confirmed hdsdValue. onSetHdSdFail later
        // restores the bar to this value.
        activity.hdsdValue = activity.hdSdSeekBar.getProgress();
        Integer nowHdsd = (Integer) msg.obj;
        LogUtil.logInfo("MyCameraDetailActivity", "设置清晰度 " + nowHdsd + "  返回 成功, 记录新的 hdsdValue =" + activity.hdsdValue);
    }

    @Override
    public void onSetHdSdFail(Message msg) {
        Integer nowHdsd = (Integer) msg.obj;
        LogUtil.logInfo("MyCameraDetailActivity", "设置清晰度 " + nowHdsd + "  返回 失败, 设置回之前的 hdsdValue =" + activity.hdsdValue);
        // Puts the bar back to the last confirmed value, undoing the user's drag.
        activity.hdSdSeekBar.setProgress(activity.hdsdValue);
    }

    @Override
    public void onSetResolutionSuccess(Message msg) {
        // streamInfo holds tag-wrapped lists separated by '&', and each list is indexed by the
        // stream type from msg.obj. For example, "<resolution>A&B</resolution>" with streamType 1
        // picks "B". An empty streamInfo skips all of this.
        if (!activity.streamInfo.equals("")) {
            try {
                // streamType is assigned before parsing, so it keeps the new value even if a later
                // step throws.
                activity.streamType = (Integer) msg.obj;
                String[] resolutions = activity.streamInfo.substring(activity.streamInfo.indexOf("<resolution>") + "<resolution>".length(), activity.streamInfo.indexOf("</resolution>")).split("&");
                String[] bitRates = activity.streamInfo.substring(activity.streamInfo.indexOf("<bitRate>") + "<bitRate>".length(), activity.streamInfo.indexOf("</bitRate>")).split("&");
                String[] frameRates = activity.streamInfo.substring(activity.streamInfo.indexOf("<frameRate>") + "<frameRate>".length(), activity.streamInfo.indexOf("</frameRate>")).split("&");
                // The seek bar is then set from activity.hdsdValue as it stands after this call.
                activity.applyHdSdValue(resolutions[activity.streamType], bitRates[activity.streamType], frameRates[activity.streamType]);
                LogUtil.logInfo("MyCameraDetailActivity", "SDK 返回的清晰度 = " + activity.hdsdValue);
                if (activity.hdSdSeekBar != null) {
                    LogUtil.logInfo("MyCameraDetailActivity", "sb_hdsd 设置 SDK 返回的清晰度 = " + activity.hdsdValue);
                    activity.hdSdSeekBar.setProgress(activity.hdsdValue);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onSetResolutionFail(Message msg) {
    }

    @Override
    public void onSetMirrorSuccess(Message msg) {
        // mirrorState is kept in step with the button: 1 when selected, 0 otherwise.
        Integer mirrorResult = (Integer) msg.obj;
        if (mirrorResult == 1) {
            activity.mirrorButton.setSelected(true);
            activity.mirrorState = 1;
            return;
        }
        activity.mirrorButton.setSelected(false);
        activity.mirrorState = 0;
    }

    @Override
    public void onSetMirrorFail(Message msg) {
        Integer mirrorResult = (Integer) msg.obj;
        // Same rollback as for flip: the button returns to the state that was in place before the
        // failed request.
        if (mirrorResult == 1) {
            activity.mirrorButton.setSelected(false);
            ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_open_mirror_fail);
        } else {
            activity.mirrorButton.setSelected(true);
            ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_close_mirror_fail);
        }
    }

    @Override
    public void onSetAudioVolumeFail(Message msg) {
        ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_set_volume_fail);
        // Restores the main volume bar to the last confirmed volume. This assumes activity.volume
        // is already set.
        if (activity.volumeBar != null) {
            activity.volumeBar.setProgress(activity.volume.intValue());
        }
    }

    @Override
    public void onGetVolumeSuccess(Message msg) {
        // The talk volume bar is re-enabled whatever the result. useTalkVolume decides which bar
        // shows the new value.
        if (activity.talkVolumeBar != null) {
            activity.talkVolumeBar.setEnabled(true);
        }
        activity.volume = (Integer) msg.obj;
        LogUtil.logDebug("MyCameraDetailActivity", "获取音量大小成功:" + activity.volume);
        if (activity.useTalkVolume) {
            if (activity.talkVolumeBar != null) {
                activity.talkVolumeBar.setProgress(activity.volume.intValue());
            }
        } else if (activity.volumeBar != null) {
            activity.volumeBar.setProgress(activity.volume.intValue());
        }
    }

    @Override
    public void onGetVolumeFail(Message msg) {
        // Without a talk bar, volume keeps its previous value. With one, volume falls back to that
        // bar's maximum. The main volume bar is not touched on this path.
        if (activity.talkVolumeBar != null) {
            activity.talkVolumeBar.setEnabled(true);
            activity.volume = activity.talkVolumeBar.getMax();
        }
        LogUtil.logDebug("MyCameraDetailActivity", "获取音量大小失败:" + activity.volume);
        if (activity.useTalkVolume && activity.talkVolumeBar != null) {
            activity.talkVolumeBar.setProgress(activity.volume.intValue());
        }
    }

    @Override
    public void onAddPresetPointSuccess(Message msg) {
        // Adding and listing preset points both pass the message to handlePtzResult. Deleting a
        // point shows nothing on success.
        activity.handlePtzResult(msg);
    }

    @Override
    public void onAddPresetPointFail(Message msg) {
        ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_add_preset_point_fail);
    }

    @Override
    public void onDeletePresetPointSuccess(Message msg) {
    }

    @Override
    public void onDeletePresetPointFail(Message msg) {
        // Result codes 3 and 4 each map to their own message. Any other code, or a null obj, gives
        // the generic delete-failed toast.
        ResetPointList resetPointList = (ResetPointList) msg.obj;
        if (resetPointList != null) {
            switch (resetPointList.result) {
                case 3:
                    ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_preset_point_on_start);
                    break;
                case 4:
                    ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_preset_point_in_cruise_map);
                    break;
                default:
                    ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_del_preset_point_fail);
                    break;
            }
            return;
        }
        ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_del_preset_point_fail);
    }

    @Override
    public void onGetPresetPointListSuccess(Message msg) {
        activity.handlePtzResult(msg);
    }

    @Override
    public void onGetPresetPointListFail(Message msg) {
        // A failed list request just sends the fetch again. No retry count or delay is applied
        // here.
        activity.fetchPresetPoints();
    }

    @Override
    public void onGetCruiseMapListSuccess(Message msg) {
        activity.handleCruiseMapMessage(msg);
    }

    @Override
    public void onGetCruiseMapListFail(Message msg) {
        // Same retry-on-failure as for preset points: the cruise map list is fetched again.
        activity.fetchCruiseMaps();
    }

    @Override
    public void onGetDevInfoSucc(Message msg) {
        DevInfo devInfo = (DevInfo) msg.obj;
        if (devInfo != null) {
            // A null DevInfo leaves the camera's existing info in place.
            activity.camera.setDevInfo(devInfo);
        }
    }

    @Override
    public void onGetProductAllInfoSuccess(Message msg) {
        ProductAllInfo productAllInfo = (ProductAllInfo) msg.obj;
        if (productAllInfo != null) {
            LogUtil.logInfo("MyCameraDetailActivity", "onGetProductAllInfoSucc , playCam.getName() = " + activity.camera.getName() + " , playCam.getUID() = " + activity.camera.getUid() + " , playCam.getHandlerNO() = " + activity.camera.getHandle() + " ,  ptFlag =  " + productAllInfo.ptFlag);
            activity.camera.setProductAllInfo(productAllInfo);
        }
        // Controls are refreshed even when no product info arrived.
        activity.updateControlsState();
    }

    @Override
    public void onOpenInfraLedSuccess(Message msg) {
        // irCheckedId holds the last confirmed IR radio choice. The failure handlers re-check it
        // to undo the user's selection, and each outcome clears irPending.
        activity.irCheckedId = R.id.rb_ir_on;
        activity.irPending = false;
    }

    @Override
    public void onOpenInfraLedFail(Message msg) {
        ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_open_infraed_fail);
        activity.irRadioGroup.check(activity.irCheckedId);
        activity.irPending = false;
    }

    @Override
    public void onCloseInfraLedSuccess(Message msg) {
        activity.irCheckedId = R.id.rb_ir_off;
        activity.irPending = false;
    }

    @Override
    public void onCloseInfraLedFail(Message msg) {
        ToastUtil.showToastResId(activity.getApplicationContext(), R.string.live_video_close_infraed_fail);
        activity.irRadioGroup.check(activity.irCheckedId);
        activity.irPending = false;
    }

    @Override
    public void onGetInfraLedConfigSuccess(Message msg) {
        Integer setAutoLed = (Integer) msg.obj;
        // A value of 0 selects the auto radio and records it as confirmed. Any other value starts
        // a device-state query on the shared thread pool instead.
        if (setAutoLed.intValue() == 0) {
            activity.irRadioGroup.check(R.id.rb_ir_auto);
            activity.irCheckedId = activity.irRadioGroup.getCheckedRadioButtonId();
            return;
        }
        AppState.cachedThreadPool.submit(new GetDevStateTask(this));
    }

    @Override
    public void onGetInfraLedConfigFail(Message msg) {
        // On failure the auto radio is checked, but irCheckedId and irPending are left as they
        // were.
        activity.irRadioGroup.check(R.id.rb_ir_auto);
    }

    @Override
    public void onSetInfraLedConfigSuccess(Message msg) {
        // irCheckedId and irPending change only when arg2 equals CameraMode.AUTO's ordinal. For
        // any other mode this success changes nothing.
        if (msg.arg2 == CameraMode.AUTO.ordinal()) {
            activity.irCheckedId = R.id.rb_ir_auto;
            activity.irPending = false;
        }
    }

    @Override
    public void onSetInfraLedConfigFail(Message msg) {
        // Restores the radio group to the last confirmed IR choice.
        activity.irRadioGroup.check(activity.irCheckedId);
        activity.irPending = false;
    }

    @Override
    public void onGetMusicPlayStateSuccess(Message msg) {
        activity.musicState = (MusicPlayStateInfo) msg.obj;
    }

    @Override
    public void onGetMusicPlayStateFail(Message msg) {
    }

    @Override
    public void onPlayMusicSuccess(Message msg) {
    }

    @Override
    public void onPauseMusicSuccess(Message msg) {
    }

    @Override
    public void onStopMusicSuccess(Message msg) {
    }

    @Override
    public void onGetNightLightStateSuccess(Message msg) {
        activity.nightLightOpen = (Integer) msg.obj;
    }

    @Override
    public void onGetLedStateSuccess(Message msg) {
        activity.ledOpen = (Integer) msg.obj;
    }

    @Override
    public void onGetDevStateSuccess(Message msg) {
        DevState devState = (DevState) msg.obj;
        if (devState != null) {
            activity.camera.setStorageInfo(devState);
            // The recording flag follows the device: only a record value of 1 counts as recording.
            activity.recording = devState.record == 1;
        }
    }

    @Override
    public void onGetDevStateFail(Message msg) {
    }

    @Override
    public void onSetVolumeSuccess(Message msg) {
        if (activity.talkVolumeBar != null) {
            activity.talkVolumeBar.setEnabled(true);
        }
        // Same display rule as onGetVolumeSuccess: volume is replaced by the device's value and
        // shown on whichever bar useTalkVolume selects.
        activity.volume = (Integer) msg.obj;
        LogUtil.logDebug("MyCameraDetailActivity", "设置音量大小成功:" + activity.volume);
        if (activity.useTalkVolume) {
            if (activity.talkVolumeBar != null) {
                activity.talkVolumeBar.setProgress(activity.volume.intValue());
            }
        } else if (activity.volumeBar != null) {
            activity.volumeBar.setProgress(activity.volume.intValue());
        }
    }

    @Override
    public void onSetVolumeFail(Message msg) {
        if (activity.talkVolumeBar != null) {
            activity.talkVolumeBar.setEnabled(true);
        }
        // volume is not changed here, so the chosen bar snaps back to the last confirmed value.
        if (activity.useTalkVolume) {
            LogUtil.logDebug("MyCameraDetailActivity", "设置音量大小失败:" + activity.volume);
            if (activity.talkVolumeBar != null) {
                activity.talkVolumeBar.setProgress(activity.volume.intValue());
            }
        } else if (activity.volumeBar != null) {
            activity.volumeBar.setProgress(activity.volume.intValue());
        }
    }

    @Override
    public void onGetBrightnessSuccess(Message msg) {
        activity.brightnessValue = (Integer) msg.obj;
    }

    @Override
    public void onGetContrastSuccess(Message msg) {
        activity.contrastValue = (Integer) msg.obj;
    }

    @Override
    public void onGetSaturationSuccess(Message msg) {
        activity.saturationValue = (Integer) msg.obj;
    }

    @Override
    public void onGetMirrorSuccess(Message msg) {
        activity.mirrorState = (Integer) msg.obj;
    }

    @Override
    public void onSnapPictureSuccess(Message msg) {
        ToastUtil.showToastResId(activity, R.string.live_video_snap_succ);
    }

    @Override
    public void onLoginSuccess(Message msg) {
        // The two handles in the log can be compared to check whether the reply belongs to this
        // screen's camera.
        LogUtil.logInfo("MyCameraDetailActivity", "登录成功返回的 handle = " + msg.arg2 + " ，" + activity.camera.getName() + " 的 handle = " + activity.camera.getHandle());
        // The reported camera is marked logged in and online even when it is not the one on
        // display. Only a current-camera MAC match moves on to onCameraReady.
        CameraInfo login = (CameraInfo) msg.obj;
        login.setLoggedIn(true);
        login.setOnline(true);
        if (activity.isCurrentCamera && activity.camera.getMac().equals(login.getMac())) {
            activity.onCameraReady();
        }
    }

    @Override
    public void onLoginUserOrPwdError(Message msg) {
        // Unlike the other login errors, this one logs out before the screen reacts. After showing
        // the error it also opens the account confirmation screen.
        CameraInfo cam = (CameraInfo) msg.obj;
        if (cam != null) {
            CommonUtils.logoutCamera(cam);
            if (activity.isCurrentCamera && activity.camera.getMac().equals(cam.getMac())) {
                activity.cameraErrorShown = true;
                activity.showCameraError(R.string.s_err_userorpwd);
                activity.startActivity(new Intent(activity, MyCameraAccountConfirmActivity.class));
            }
        }
    }

    @Override
    public void onLoginExceedMaxUser(Message msg) {
        // Each remaining login error follows one pattern: show its own error only for the
        // displayed camera, then log the reported camera out in every case.
        CameraInfo cam = (CameraInfo) msg.obj;
        if (cam != null) {
            if (activity.isCurrentCamera && activity.camera.getMac().equals(cam.getMac())) {
                activity.cameraErrorShown = true;
                activity.showCameraError(R.string.s_exceed_max_user);
            }
            CommonUtils.logoutCamera(cam);
        }
    }

    @Override
    public void onLoginNoPermission(Message msg) {
        CameraInfo cam = (CameraInfo) msg.obj;
        if (cam != null) {
            if (activity.isCurrentCamera && activity.camera.getMac().equals(cam.getMac())) {
                activity.cameraErrorShown = true;
                activity.showCameraError(R.string.bdc_no_permission);
            }
            CommonUtils.logoutCamera(cam);
        }
    }

    @Override
    public void onLoginOffline(Message msg) {
        CameraInfo cam = (CameraInfo) msg.obj;
        if (cam != null) {
            if (activity.isCurrentCamera && activity.camera.getMac().equals(cam.getMac())) {
                activity.cameraErrorShown = true;
                activity.showCameraError(R.string.s_camera_outline);
            }
            CommonUtils.logoutCamera(cam);
        }
    }

    @Override
    public void onLoginRefused(Message msg) {
        CameraInfo cam = (CameraInfo) msg.obj;
        if (cam != null) {
            if (activity.isCurrentCamera && activity.camera.getMac().equals(cam.getMac())) {
                activity.cameraErrorShown = true;
                activity.showCameraError(R.string.s_err_login_refused);
            }
            CommonUtils.logoutCamera(cam);
        }
    }

    @Override
    public void onLoginTimeout(Message msg) {
        CameraInfo cam = (CameraInfo) msg.obj;
        if (cam != null) {
            if (activity.isCurrentCamera && activity.camera.getMac().equals(cam.getMac())) {
                activity.cameraErrorShown = true;
                activity.showCameraError(R.string.s_login_timeout);
            }
            CommonUtils.logoutCamera(cam);
        }
    }

    @Override
    public void onLoginFail(Message msg) {
        CameraInfo cam = (CameraInfo) msg.obj;
        if (cam != null) {
            if (activity.isCurrentCamera && activity.camera.getMac().equals(cam.getMac())) {
                activity.cameraErrorShown = true;
                activity.showCameraError(R.string.s_login_fail);
            }
            CommonUtils.logoutCamera(cam);
        }
    }

    @Override
    public void onOpenVideoSuccess(Message msg) {
        // Both video outcomes set cameraErrorShown. Success starts drawing frames and marks the
        // video as started.
        activity.cameraErrorShown = true;
        activity.surfaceView.startDraw();
        activity.videoStarted = true;
    }

    @Override
    public void onOpenVideoFail(Message msg) {
        activity.cameraErrorShown = true;
        // The loading indicators are hidden before the error is shown so they do not stay on
        // screen over it.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingIcon.setVisibility(View.GONE);
        activity.showCameraError(R.string.live_video_open_video_fail);
    }
}
