package com.welrolio.myipcviewerprodex.view.subview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseActivityAdd;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;
import com.welrolio.myipcviewerprodex.view.subview.add.IPCamera_QR;
import com.welrolio.myipcviewerprodex.view.subview.add.IPCamera_QR_nonEZLink;
import com.welrolio.myipcviewerprodex.view.subview.add.IPCamera_nonQR;

/**
 * 选择添加摄像头的方式：按UID添加，或局域网搜索、手动添加
 */
public class IPCameraAddActivity extends BaseActivityAdd implements View.OnClickListener {

    private EditText uidEdit = null;

    private void initViews() {
        // 初始化标题栏
        ((TextView) findViewById(R.id.navigate_title)).setText(R.string.add_camera_setup_head);
        // 点击返回按钮
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        // 初始化UID输入框
        uidEdit = (EditText) findViewById(R.id.et_uid);
        // 点击按UID添加按钮
        findViewById(R.id.btn_add_uid).setOnClickListener(this);
        // 点击局域网搜索、手动添加按钮
        findViewById(R.id.btn_add_nonqr).setOnClickListener(this);
    }

    private void addByUid() {
        String uid = uidEdit.getText().toString().trim();
        if (TextUtils.isEmpty(uid)) {
            uidEdit.requestFocus();
            ToastUtil.showWarningToast(this, R.string.s_uid_blank);
            return;
        }

        Intent intent;
        if (uid.matches("[a-zA-Z0-9]+[AaBb][a-zA-Z0-9]{3}")) {
            // 模式A、B的摄像头可以配置wifi
            intent = new Intent(this, IPCamera_QR.class);
        } else {
            intent = new Intent(this, IPCamera_QR_nonEZLink.class);
        }
        intent.putExtra("uid_result", uid);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_navigate_left:
                finish();
                break;
            case R.id.btn_add_uid:
                addByUid();
                break;
            case R.id.btn_add_nonqr:
                ActivityUtil.startActivity(this, IPCamera_nonQR.class, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipcamera_add);

        initViews();
    }
}
