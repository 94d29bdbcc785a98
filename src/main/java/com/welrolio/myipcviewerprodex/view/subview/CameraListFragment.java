/*
 * Shows the saved cameras in a pull-to-refresh list kept in sync with the shared
 * AppState.cameraList. onActivityCreated runs initViews and then setupAdapter, and every onResume
 * refills the list from AppState and makes this fragment's CameraListHandler the app-wide
 * AppState.mainHandler. A pull refresh reloads cameras from the database on a background thread
 * through loadCameraList, which posts 1802 or 1803 to the handler; the handler then rebuilds the
 * adapter or shows an error. A broadcast receiver, registered in initViews and unregistered in
 * onDestroy, redraws the rows when system or warning messages arrive.
 */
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
    /**
     * Backing list handed to CameraAdapter; after each fill it holds a copy of AppState.cameraList
     * plus one trailing null, so its size is the camera count plus one.
     */
    ArrayList cameraList = new ArrayList();
    RelativeLayout addButton;
    /**
     * Built with the fragment, so it already exists when onResume publishes it as
     * AppState.mainHandler.
     */
    CameraListHandler handler = new CameraListHandler(this);
    private SystemMsgReceiver systemMsgReceiver;
    private ConnectDialog progressDialog;
    View.OnClickListener addClickListener = new CameraAddClickListener(this);

    /**
     * Copies the shared list instead of wrapping it, so later changes to AppState.cameraList are
     * not seen until the next fill. Unlike refreshAdapter it creates a new adapter, which the
     * first fill needs because adapter starts out null.
     */
    final void setupAdapter() {
        CameraAdapter.firstLoad = true;
        ArrayList cameras = (ArrayList) AppState.cameraList.clone();
        this.cameraList.clear();
        this.cameraList.addAll(cameras);
        // trailing placeholder entry
        this.cameraList.add(null);
        this.adapter = new CameraAdapter(getActivity(), this.cameraList, this.handler, this.cameraListView);
        this.cameraListView.setAdapter(this.adapter);
    }

    /**
     * Refills the existing list in place and notifies the current adapter, so setupAdapter must
     * already have run; onActivityCreated comes before onResume, which meets this.
     */
    private void refreshAdapter() {
        ArrayList cameras = (ArrayList) AppState.cameraList.clone();
        this.cameraList.clear();
        this.cameraList.addAll(cameras);
        // The same trailing null as in setupAdapter: for example, three saved cameras give four
        // rows.
        this.cameraList.add(null);
        CameraAdapter.firstLoad = true;
        this.adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // Views are looked up on the host activity, not on the inflated fragment view, so this
        // must run once the fragment view is attached, as it is in onActivityCreated.
        this.cameraListView = ((PullToRefreshListView) getActivity().findViewById(R.id.lv_mycameras));
        this.cameraListView.setOnRefreshListener(new CameraListRefreshListener(this));
        this.addButton = ((RelativeLayout) getActivity().findViewById(R.id.btn_navigate_rightadd));
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setOnClickListener(this.addClickListener);
        // The receiver is registered on each initViews call and unregistered only in onDestroy.
        registerSystemReceiver();
    }

    /**
     * The dialog is created lazily and reused until hideProgress nulls it, after which the next
     * call builds a new one. Any exception is logged and swallowed.
     */
    final void showProgress(String message) {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ConnectDialog(getActivity(), false);
            }
            this.progressDialog.setMessage(message);
            this.progressDialog.show();
            return;
        } catch (Exception e) {
            LogUtil.logError("MyCamera", "showProgress exception");
            e.printStackTrace();
        }
    }

    /**
     * Runs on the refresh thread and reaches the UI only through handler messages: 1802 when the
     * database query returns an array, even an empty one, and 1803 when it returns null.
     */
    final void loadCameraList() {
        CameraInfo[] cameras = new DatabaseHelper(getActivity()).queryCameras("");
        // The shared list is cleared before the result is checked, so a null result leaves
        // AppState.cameraList empty while the screen still shows the old rows.
        if (AppState.cameraList != null) {
            AppState.cameraList.clear();
        }
        if (cameras != null) {
            int i = cameras.length;
            for (int j = 0; j < i; j++) {
                AppState.cameraList.add(cameras[j]);
            }
            this.handler.sendEmptyMessage(1802);
            return;
        }
        this.handler.sendEmptyMessage(1803);
    }

    /**
     * Dismisses and forgets the dialog so the next showProgress starts fresh; when no dialog
     * exists it does nothing.
     */
    final void hideProgress() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
            return;
        } catch (Exception e) {
            LogUtil.logError("MyCamera", "hideProgress exception");
            e.printStackTrace();
        }
    }

    /**
     * The receiver object is reused across calls; a registration failure is printed and ignored,
     * which leaves the list without broadcast-driven redraws.
     */
    private void registerSystemReceiver() {
        try {
            if (this.systemMsgReceiver == null) {
                this.systemMsgReceiver = new SystemMsgReceiver(this);
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.welrolio.myipcviewer.action_system_msg_received");
            filter.addAction("com.welrolio.myipcviewer.action_warning_msg_received");
            getActivity().registerReceiver(this.systemMsgReceiver, filter);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must come before setupAdapter because the new adapter is given cameraListView.
        initViews();
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mycamera, container, false);
    }

    /**
     * Unregisters from the activity the receiver was registered on, then clears the field so a
     * later registerSystemReceiver would build a new receiver.
     */
    @Override
    public void onDestroy() {
        try {
            if (this.systemMsgReceiver != null) {
                getActivity().unregisterReceiver(this.systemMsgReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.systemMsgReceiver = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // From here on, code that posts to AppState.mainHandler reaches this fragment's handler
        // until something else replaces it.
        AppState.mainHandler = this.handler;
        refreshAdapter();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
