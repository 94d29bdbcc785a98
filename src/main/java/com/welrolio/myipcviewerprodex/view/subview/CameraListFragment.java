package com.welrolio.myipcviewerprodex.view.subview;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.extend.CameraAdapter;
import com.welrolio.myipcviewerprodex.userwidget.ConnectDialog;

import java.util.ArrayList;

public class CameraListFragment extends BaseFragment {
    PopupWindow popupWindow = null;
    PullToRefreshListView cameraListView;
    CameraAdapter adapter = null;
    ArrayList cameraList = new ArrayList();
    RelativeLayout addButton;
    CameraListHandler handler = new CameraListHandler(this);
    private SystemMsgReceiver systemMsgReceiver;
    private ConnectDialog progressDialog;
    View.OnClickListener addClickListener = new CameraAddClickListener(this);

    final void setupAdapter() {
        CameraAdapter.firstLoad = true;
        ArrayList localArrayList = (ArrayList) AppState.cameraList.clone();
        this.cameraList.clear();
        this.cameraList.addAll(localArrayList);
        // trailing placeholder entry
        this.cameraList.add(null);
        this.adapter = new CameraAdapter(getActivity(), this.cameraList, this.handler, this.cameraListView);
        this.cameraListView.setAdapter(this.adapter);
    }

    private void refreshAdapter() {
        ArrayList localArrayList = (ArrayList) AppState.cameraList.clone();
        this.cameraList.clear();
        this.cameraList.addAll(localArrayList);
        this.cameraList.add(null);
        CameraAdapter.firstLoad = true;
        this.adapter.notifyDataSetChanged();
    }

    private void initViews() {
        this.cameraListView = ((PullToRefreshListView) getActivity().findViewById(R.id.lv_mycameras));
        this.cameraListView.setOnRefreshListener(new CameraListRefreshListener(this));
        this.addButton = ((RelativeLayout) getActivity().findViewById(R.id.btn_navigate_rightadd));
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setOnClickListener(this.addClickListener);
        registerSystemReceiver();
    }

    final void showProgress(String paramString) {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ConnectDialog(getActivity(), false);
            }
            this.progressDialog.setMessage(paramString);
            this.progressDialog.show();
            return;
        } catch (Exception localException) {
            LogUtil.logError("MyCamera", "showProgress exception");
            localException.printStackTrace();
        }
    }

    final void loadCameraList() {
        CameraInfo[] arrayOfCameraInfo = new DatabaseHelper(getActivity()).queryCameras("");
        if (AppState.cameraList != null) {
            AppState.cameraList.clear();
        }
        if (arrayOfCameraInfo != null) {
            int i = arrayOfCameraInfo.length;
            for (int j = 0; j < i; j++) {
                CameraInfo localCameraInfo = arrayOfCameraInfo[j];
                AppState.cameraList.add(localCameraInfo);
            }
            this.handler.sendEmptyMessage(1802);
            return;
        }
        this.handler.sendEmptyMessage(1803);
    }

    final void hideProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
            return;
        } catch (Exception localException) {
            LogUtil.logError("MyCamera", "hideProgress exception");
            localException.printStackTrace();
        }
    }

    private void registerSystemReceiver() {
        try {
            if (this.systemMsgReceiver == null) {
                this.systemMsgReceiver = new SystemMsgReceiver(this);
            }
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction("com.welrolio.myipcviewer.action_system_msg_received");
            localIntentFilter.addAction("com.welrolio.myipcviewer.action_warning_msg_received");
            getActivity().registerReceiver(this.systemMsgReceiver, localIntentFilter);
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        initViews();
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.mycamera, paramViewGroup, false);
    }

    @Override
    public void onDestroy() {
        try {
            if (this.systemMsgReceiver != null) {
                getActivity().unregisterReceiver(this.systemMsgReceiver);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        this.systemMsgReceiver = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        AppState.mainHandler = this.handler;
        refreshAdapter();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
