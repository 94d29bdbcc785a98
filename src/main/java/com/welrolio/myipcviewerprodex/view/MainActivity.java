package com.welrolio.myipcviewerprodex.view;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragmentActivity;
import com.welrolio.myipcviewerprodex.common.SystemInfo;
import com.welrolio.myipcviewerprodex.extend.FragmentTabSwitcher;
import com.welrolio.myipcviewerprodex.task.LoadCamerasTask;
import com.welrolio.myipcviewerprodex.view.subview.AboutFragment;
import com.welrolio.myipcviewerprodex.view.subview.CameraListFragment;

import java.util.ArrayList;

// 主界面: 摄像机列表与关于两个标签页
public class MainActivity extends BaseFragmentActivity {
    private boolean camerasLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 屏幕尺寸: 列表截图 (displayMode) 与实时视频页的按钮 (screenWidth) 按它排布
        int[] metrics = SystemInfo.getScreenMetrics(this);
        AppState.displayMode = metrics[0];
        AppState.screenWidth = metrics[0];
        AppState.screenHeight = metrics[1];
        setContentView(R.layout.mainactivity);
        ArrayList fragments = new ArrayList();
        fragments.add(new CameraListFragment());
        fragments.add(new AboutFragment());
        new FragmentTabSwitcher(this, fragments, R.id.fl_main_content, (RadioGroup) findViewById(R.id.rg_main_tab)).init();
    }

    // 摄像机列表页恢复后 (AppState.mainHandler 已是它的处理器) 从数据库加载一次摄像机列表
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!camerasLoaded) {
            camerasLoaded = true;
            AppState.cachedThreadPool.execute(new LoadCamerasTask(this, AppState.mainHandler));
        }
    }
}
