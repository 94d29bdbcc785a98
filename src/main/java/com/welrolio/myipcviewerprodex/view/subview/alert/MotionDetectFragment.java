/*
 * Screen that shows and toggles a camera's motion or PIR activity detection. On resume it checks
 * the SDK connection and logs in through LoginThread if needed. It then fetches product info, the
 * record path and the detection config as tasks on the shared thread pool. Results come back as
 * messages on a RecordPathHandler built around MotionDetectHandler, which calls back into this
 * fragment to fill the views. The chip platform decides between MotionDetectConfig and
 * MotionDetectConfig1, both cached in AppState.alarmConfigs. loadMode tells a finished login
 * whether to fetch (0) or apply the toggle (1). One ConnectDialog is reused for every progress and
 * result message.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.HandleState;
import com.daltavia.sdk.MotionDetectConfig;
import com.daltavia.sdk.MotionDetectConfig1;
import com.daltavia.sdk.ProductAllInfo;
import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.callback.NoOpMessageListener;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.ChipPlatform;
import com.welrolio.myipcviewerprodex.extend.LoginThread;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class MotionDetectFragment extends BaseFragment implements View.OnClickListener {
   /**
    * Record destination read when the config is drawn. Path 0 shows the SD card (only when storage
    * info exists) and path 2 shows FTP; any other value leaves the recording text unchanged.
    */
   RecordPath recordPath = new RecordPath();
   ToggleButton detectionToggle = null;
   private TextView intervalText = null;
   private LinearLayout settingLayout = null;
   private TextView sensitivityText = null;
   TextView recordingText = null;
   String[] sensitivityOptions = null;
   String[] weekOptions = null;
   /**
    * The switch state the user asked for. It is captured on click before any connect, so
    * applyMotionConfig and getActivityStatusRes can still read it after a login finishes.
    */
   private boolean toggleChecked = false;
   /**
    * 0 makes a finished login or product-info fetch load the config; 1 makes it apply the toggle.
    * onResume resets it to 0, and a toggle click sets it to 1.
    */
   int loadMode = 0;
   /**
    * Created on the first showDialog call and reused afterwards. Until then it is null, and
    * showDialogResult does nothing.
    */
   ConnectDialog loadingDialog = null;
   private NoOpMessageListener callback = new MotionDetectHandler(this);
   /**
    * Field initializers run in order, so callback already exists when this handler is built around
    * it.
    */
   RecordPathHandler handler = new RecordPathHandler(this.callback, this);

   /**
    * Chooses the dialog text from toggleChecked. For example, failed=true with toggleChecked=true
    * gives open_activity_fail, and failed=false with toggleChecked=false gives closing_activity.
    */
   private int getActivityStatusRes(boolean failed) {
      int resId;
      if(failed) {
         if(this.toggleChecked) {
            resId = R.string.open_activity_fail;
         } else {
            resId = R.string.close_activity_fail;
         }
      } else if(this.toggleChecked) {
         resId = R.string.openning_activity;
      } else {
         resId = R.string.closing_activity;
      }

      return resId;
   }

   private void initViews() {
      ProductAllInfo productInfo = AppState.currentCamera.getProductAllInfo();
      // Resets the shared recordPath value in AppState to -1 each time the views are set up.
      AppState.recordPath = -1;
      // Product info may still be null here. The titles then fall back to motion detection until
      // onGetProductAllInfoSuccess relabels them.
      if(productInfo != null && productInfo.isEnablePIRDetect == 1) {
         ((TextView)this.getActivity().findViewById(R.id.navigate_title)).setText(R.string.activity_detection);
         ((TextView)this.getActivity().findViewById(R.id.tv_detection)).setText(R.string.enable_activity_detection);
      } else {
         ((TextView)this.getActivity().findViewById(R.id.navigate_title)).setText(R.string.motion_detection);
         ((TextView)this.getActivity().findViewById(R.id.tv_detection)).setText(R.string.enable_motion_detection);
      }

      // Views are looked up through the activity, so the fragment's layout must already be
      // attached; that is why onActivityCreated calls this method.
      this.getActivity().findViewById(R.id.btn_navigate_rightok).setVisibility(View.GONE);
      this.getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
      this.sensitivityOptions = this.getActivity().getResources().getStringArray(R.array.sensitivity);
      this.weekOptions = this.getActivity().getResources().getStringArray(R.array.week);
      this.detectionToggle = (ToggleButton)this.getActivity().findViewById(R.id.tb_detection);
      this.sensitivityText = (TextView)this.getActivity().findViewById(R.id.tv_sensitivity);
      this.recordingText = (TextView)this.getActivity().findViewById(R.id.tv_recording);
      this.intervalText = (TextView)this.getActivity().findViewById(R.id.tv_triggered_interval);
      this.settingLayout = (LinearLayout)this.getActivity().findViewById(R.id.ll_alert_setting);
      // This fragment is the click listener for the toggle and for every settings row, and onClick
      // dispatches on the view id.
      this.detectionToggle.setOnClickListener(this);
      this.getActivity().findViewById(R.id.item_sensitivity).setOnClickListener(this);
      this.getActivity().findViewById(R.id.item_recording).setOnClickListener(this);
      this.getActivity().findViewById(R.id.item_triggered_interval).setOnClickListener(this);
      this.getActivity().findViewById(R.id.rl_schedule).setOnClickListener(this);
   }

   /**
    * The key listener is set on every call because showDialogResult swaps in
    * IgnoreDialogKeyListener. Without resetting it, a later progress dialog would keep that
    * listener.
    */
   private void showDialog(int messageRes) {
      if(this.loadingDialog == null) {
         this.loadingDialog = new ConnectDialog(this.getActivity(), false);
      }

      this.loadingDialog.setOnKeyListener(new MotionDetectDialogKeyListener(this));
      this.loadingDialog.showConnecting(messageRes);
      this.loadingDialog.show();
   }

   /**
    * Wraps the values in a pooled Message and posts it to handler, so results from pool threads
    * are processed where the handler dispatches them.
    */
   void sendMessage(int what, int arg1, Object obj) {
      Message message = Message.obtain();
      message.what = what;
      if(obj != null) {
         message.obj = obj;
      }

      message.arg1 = arg1;
      this.handler.sendMessage(message);
   }

   /**
    * Draws a MotionDetectConfig. When the camera supports PIR, the switch is on only if isEnable
    * is 1 and the motion or PIR alarm flag is 1. Otherwise isEnable alone decides. Null product
    * info or a null config leaves the views untouched.
    */
   void updateMotionConfig(MotionDetectConfig config) {
      ProductAllInfo productInfo = AppState.currentCamera.getProductAllInfo();
      if(productInfo == null) {
         LogUtil.logDebug("MotionDetection", String.valueOf(AppState.currentCamera.getName()) + ",productAllInfo is null.");
      } else {
         boolean pirEnabled;
         if(productInfo.isEnablePIRDetect == 1) {
            pirEnabled = true;
         } else {
            pirEnabled = false;
         }

         if(pirEnabled) {
            if(config != null) {
               if(config.isEnable == 1) {
                  // For example, isMovAlarmEnable=1 with isPirAlarmEnable=0 gives 1, so the switch
                  // turns on and enableAllMotionIfNeeded also starts EnableAllMotionTask.
                  if((config.isMovAlarmEnable | config.isPirAlarmEnable) == 1) {
                     this.enableAllMotionIfNeeded(config);
                     this.detectionToggle.setChecked(true);
                     this.settingLayout.setVisibility(View.VISIBLE);
                     this.updateSensitivityText();
                     // The displayed interval is triggerInterval + 5 followed by the seconds
                     // suffix; a stored 5 shows as 10.
                     this.intervalText.setText(new StringBuilder(String.valueOf(config.triggerInterval + 5)).append(this.getActivity().getResources().getString(R.string.second)).toString());
                  } else {
                     this.detectionToggle.setChecked(false);
                     this.settingLayout.setVisibility(View.GONE);
                  }

                  // In the PIR branch, the recording row is updated whenever isEnable is 1, even
                  // when the switch has just been set off.
                  if(this.recordPath.path == 0) {
                     if(AppState.currentCamera.getStorageInfo() != null) {
                        this.recordingText.setText(R.string.sd_card);
                     }
                  } else if(this.recordPath.path == 2) {
                     this.recordingText.setText(R.string.ftp);
                  }
               } else {
                  this.detectionToggle.setChecked(false);
                  this.settingLayout.setVisibility(View.GONE);
               }
            }
         } else if(config != null) {
            if(config.isEnable == 1) {
               this.detectionToggle.setChecked(true);
               this.settingLayout.setVisibility(View.VISIBLE);
               this.updateSensitivityText();
               this.intervalText.setText(new StringBuilder(String.valueOf(config.triggerInterval + 5)).append(this.getActivity().getResources().getString(R.string.second)).toString());
               if(this.recordPath.path == 0) {
                  if(AppState.currentCamera.getStorageInfo() != null) {
                     this.recordingText.setText(R.string.sd_card);
                  }
               } else if(this.recordPath.path == 2) {
                  this.recordingText.setText(R.string.ftp);
               }
            } else {
               this.detectionToggle.setChecked(false);
               this.settingLayout.setVisibility(View.GONE);
            }
         }

      }
   }

   /**
    * Amba counterpart of updateMotionConfig. Only isEnable decides the switch, and the sensitivity
    * label comes from the per-area arrays through updateSensitivityText1.
    */
   void updateMotionConfig1(MotionDetectConfig1 config) {
      if(AppState.currentCamera.getProductAllInfo() == null) {
         LogUtil.logDebug("MotionDetection", String.valueOf(AppState.currentCamera.getName()) + ",productAllInfo is null.");
      } else if(config != null) {
         if(config.isEnable == 1) {
            this.detectionToggle.setChecked(true);
            this.settingLayout.setVisibility(View.VISIBLE);
            this.updateSensitivityText1();
            this.intervalText.setText(new StringBuilder(String.valueOf(config.triggerInterval + 5)).append(this.getActivity().getResources().getString(R.string.second)).toString());
            if(this.recordPath.path == 0) {
               if(AppState.currentCamera.getStorageInfo() != null) {
                  this.recordingText.setText(R.string.sd_card);
               }
            } else if(this.recordPath.path == 2) {
               this.recordingText.setText(R.string.ftp);
            }
         } else {
            this.detectionToggle.setChecked(false);
            this.settingLayout.setVisibility(View.GONE);
         }
      }

   }

   /**
    * The login outcome arrives as a message on handler. MotionDetectHandler.onLoginSuccess then
    * continues according to loadMode.
    */
   private void connect() {
      this.showDialog(R.string.s_conncting);
      (new LoginThread(AppState.currentCamera, 1, this.handler)).start();
   }

   /**
    * A resultRes of 0 means success and just dismisses the dialog. Any other value is a string
    * resource shown as a failed result. Keys are ignored from this point on.
    */
   void showDialogResult(int resultRes) {
      if(this.loadingDialog != null) {
         this.loadingDialog.setOnKeyListener(new IgnoreDialogKeyListener(this));
         if(resultRes == 0) {
            this.loadingDialog.dismiss();
         } else {
            this.loadingDialog.showResultCode(false, resultRes);
         }
      }

   }

   private void enableAllMotionIfNeeded(MotionDetectConfig config) {
      // Only one of motion and PIR alarm is enabled.
      if(config != null && (config.isMovAlarmEnable | config.isPirAlarmEnable) == 1 && (config.isMovAlarmEnable & config.isPirAlarmEnable) == 0) {
         // Starts only when exactly one of the two flags is set: mov=1, pir=0 qualifies, while
         // both 1 or both 0 do not. The progress dialog stays up while EnableAllMotionTask runs on
         // the pool.
         this.showDialog(R.string.s_get_dev_info);
         AppState.cachedThreadPool.submit(new EnableAllMotionTask(this));
      }

   }

   /**
    * Checks the current camera's handle with CheckHandle. Any state other than FOS_HANDLE_ONLINE
    * makes the callers log in first.
    */
   private boolean isConnected() {
      Integer state = new Integer(-1);
      return FosSdkJNI.CheckHandle(AppState.currentCamera.getHandle(), state) == HandleState.FOS_HANDLE_ONLINE;
   }

   /**
    * Sends the requested toggle as enable 1 or 0, using the task that matches the chip platform.
    * It needs product info and the cached config of that platform's type, normally loaded by
    * fetchDeviceInfo. If either is missing, it shows the open or close failure message instead.
    */
   final void applyMotionConfig() {
      this.showDialog(this.getActivityStatusRes(false));
      int enable = 0;
      if(this.toggleChecked) {
         enable = 1;
      }

      if(AppState.currentCamera.getProductAllInfo() != null) {
         if(CommonUtils.getChipPlatform(AppState.currentCamera.getProductAllInfo()) == ChipPlatform.Amba) {
            if(AppState.alarmConfigs.motionConfig1 != null) {
               AppState.cachedThreadPool.submit(new ApplyMotionConfig1Task(this, enable));
            } else {
               this.showDialogResult(this.getActivityStatusRes(true));
            }
         } else if(AppState.alarmConfigs.motionConfig != null) {
            AppState.cachedThreadPool.submit(new ApplyMotionConfigTask(this, enable));
         } else {
            this.showDialogResult(this.getActivityStatusRes(true));
         }
      } else {
         this.showDialogResult(this.getActivityStatusRes(true));
      }

   }

   /**
    * The task reports to handler, not to this fragment, so its result goes through the same
    * message path as the other fetches.
    */
   final void fetchRecordPath() {
      AppState.cachedThreadPool.submit(new FetchRecordPathTask(this.handler));
   }

   /**
    * Amba chips use MotionDetectConfig1 and other platforms use MotionDetectConfig. Without
    * product info the platform cannot be told, so an error is shown instead.
    */
   final void fetchDeviceInfo() {
      this.showDialog(R.string.s_get_dev_info);
      if(AppState.currentCamera.getProductAllInfo() != null) {
         if(CommonUtils.getChipPlatform(AppState.currentCamera.getProductAllInfo()) == ChipPlatform.Amba) {
            AppState.cachedThreadPool.submit(new FetchMotionConfig1Task(this));
         } else {
            AppState.cachedThreadPool.submit(new FetchMotionConfigTask(this));
         }
      } else {
         this.showDialogResult(R.string.s_dev_info_mac_is_null);
      }

   }

   /**
    * Reads AppState.alarmConfigs.motionConfig, which its callers store before drawing. Values 0 to
    * 4 map to labels out of order: 0 low, 1 medium, 2 high, 3 lower, 4 lowest. Any other value
    * leaves the text unchanged.
    */
   private void updateSensitivityText() {
      if(this.sensitivityText != null) {
         switch(AppState.alarmConfigs.motionConfig.sensitivity) {
         case 0:
            this.sensitivityText.setText(R.string.low);
            return;
         case 1:
            this.sensitivityText.setText(R.string.medium);
            return;
         case 2:
            this.sensitivityText.setText(R.string.high);
            return;
         case 3:
            this.sensitivityText.setText(R.string.lower);
            return;
         case 4:
            this.sensitivityText.setText(R.string.lowest);
            return;
         default:
            return;
         }
      }
   }

   /**
    * Uses the same labels as updateSensitivityText, but reads one detection area of the cached
    * MotionDetectConfig1.
    */
   private void updateSensitivityText1() {
      if(this.sensitivityText != null) {
         int[] sensitivities = AppState.alarmConfigs.motionConfig1.sensitivity;
         int[] valids = AppState.alarmConfigs.motionConfig1.valid;
         int index = 0;
         int selected;

         // Use the first valid area's sensitivity, or the first area if none is valid.
         while(true) {
            if(index >= valids.length) {
               selected = 0;
               break;
            }

            if(valids[index] == 1) {
               selected = index;
               break;
            }

            ++index;
         }

         // For example, valid {0,1,1} gives selected 1 and reads sensitivities[1], while valid
         // {0,0,0} falls back to sensitivities[0].
         switch(sensitivities[selected]) {
         case 0:
            this.sensitivityText.setText(R.string.low);
            return;
         case 1:
            this.sensitivityText.setText(R.string.medium);
            return;
         case 2:
            this.sensitivityText.setText(R.string.high);
            return;
         case 3:
            this.sensitivityText.setText(R.string.lower);
            return;
         case 4:
            this.sensitivityText.setText(R.string.lowest);
            return;
         default:
            return;
         }
      }
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Runs here rather than in onCreateView because initViews finds views through the activity.
      this.initViews();
   }

   public void onClick(View view) {
      Intent intent;
      switch(view.getId()) {
      case R.id.btn_navigate_left:
         this.replaceFromLeft(this.getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new AlarmSettingFragment());
         return;
      // The ToggleButton has already flipped when the click arrives, so isChecked is the state the
      // user asked for. Setting loadMode to 1 makes a login started here end in applyMotionConfig.
      case R.id.tb_detection:
         boolean checked;
         if(((ToggleButton)view).isChecked()) {
            checked = true;
         } else {
            checked = false;
         }

         this.toggleChecked = checked;
         this.loadMode = 1;
         if(this.isConnected()) {
            this.applyMotionConfig();
         } else {
            this.connect();
         }

         return;
      // The schedule, sensitivity and interval screens receive alertType typeMotion; the recording
      // screen gets no extra.
      case R.id.rl_schedule:
         intent = new Intent(this.getActivity(), AlertCycleActivity.class);
         intent.putExtra("alertType", AlertType.typeMotion);
         this.getActivity().startActivity(intent);
         return;
      case R.id.item_sensitivity:
         intent = new Intent(this.getActivity(), AlertSensitivityActivity.class);
         intent.putExtra("alertType", AlertType.typeMotion);
         this.getActivity().startActivity(intent);
         return;
      case R.id.item_recording:
         intent = new Intent(this.getActivity(), AlertRecordStoreActivity.class);
         this.getActivity().startActivity(intent);
         return;
      case R.id.item_triggered_interval:
         intent = new Intent(this.getActivity(), TriggerIntervalActivity.class);
         intent.putExtra("alertType", AlertType.typeMotion);
         this.getActivity().startActivity(intent);
      default:
      }
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.motiondetection, container, false);
   }

   /**
    * Registers this fragment's handler as AppState.mainHandler, then starts loading. If online
    * with product info, it fetches the record path and config directly. If online without product
    * info, it requests it first, and the success message continues the load. If offline, it logs
    * in first.
    */
   public void onResume() {
      super.onResume();
      AppState.mainHandler = this.handler;
      this.loadMode = 0;
      if(this.isConnected()) {
         if(AppState.currentCamera.getProductAllInfo() == null) {
            CommonUtils.requestProductInfo();
         } else {
            this.fetchRecordPath();
            this.fetchDeviceInfo();
         }
      } else {
         this.connect();
      }

      // The root view must be focusable and focused so MotionDetectBackKeyListener receives the
      // Back key.
      this.getView().setFocusableInTouchMode(true);
      this.getView().requestFocus();
      this.getView().setOnKeyListener(new MotionDetectBackKeyListener(this));
   }
}
