/*
 * Lets the user choose where alarm recordings are stored: the SD card (path 0) or FTP (path 2).
 * onCreate installs RecordStoreHandler as AppState.mainHandler and builds the views. initViews
 * asks for the device state, and a task then fetches the current record path to that handler.
 * Tapping a row builds a new RecordPath with the chosen path value and submits a task that applies
 * it, passing this activity.
 */
package com.welrolio.myipcviewerprodex.view.subview.alert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavia.sdk.RecordPath;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.util.CommonUtils;

public class AlertRecordStoreActivity extends Activity implements View.OnClickListener
{
    RelativeLayout sdCardRow;
    private RelativeLayout ftpRow;
    ImageView sdCardIcon;
    RecordStoreHandler pathCallback;
    ImageView ftpIcon;
    TextView tipText;
    RecordPath recordPath = new RecordPath();
    RecordPath selectedRecordPath = new RecordPath();
    /**
     * Starts at -1, which matches neither row's value.
     */
    int lastPathType = -1;
    int selectedPathType;

    @SuppressLint("NewApi")
    private void initViews() {
        this.findViewById(R.id.btn_navigate_right).setVisibility(View.GONE);
        this.findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        sdCardRow = (RelativeLayout) this.findViewById(R.id.rl_sd_card);
        sdCardRow.setOnClickListener(this);
        ftpRow = (RelativeLayout) this.findViewById(R.id.rl_ftp);
        ftpRow.setOnClickListener(this);
        sdCardIcon = (ImageView) this.findViewById(R.id.iv_sd_card);
        ftpIcon = (ImageView) this.findViewById(R.id.iv_ftp);
        tipText = (TextView) this.findViewById(R.id.tv_sd_card_tip);
        this.loadStorageState();
    }

    private void loadRecordPath() {
        // Runs on the shared thread pool; the result goes to pathCallback.
        AppState.cachedThreadPool.submit(new FetchRecordPathTask(pathCallback));
    }

    private void applySelectedPath() {
        AppState.cachedThreadPool.submit(new RecordPathSetTask(this));
    }

    public void loadStorageState() {
        CommonUtils.requestDevState();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.btn_navigate_left:
            this.finish();

            break;
        case R.id.rl_sd_card:
            // selectedPathType and selectedRecordPath.path get the same value, and the set task
            // receives the activity itself to read them.
            this.selectedPathType = 0;
            this.selectedRecordPath = new RecordPath();
            this.selectedRecordPath.path = 0;
            this.applySelectedPath();
            break;
        case R.id.rl_ftp:
            this.selectedPathType = 2;
            this.selectedRecordPath = new RecordPath();
            this.selectedRecordPath.path = 2;
            this.applySelectedPath();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.alert_record_store_activity);
        pathCallback = new RecordStoreHandler(this);
        // Registered as the app-wide main handler before initViews requests the device state and
        // the path fetch is submitted.
        AppState.mainHandler = pathCallback;
        this.initViews();
        this.loadRecordPath();
    }
}
