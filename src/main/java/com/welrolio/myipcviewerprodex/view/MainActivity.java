package com.welrolio.myipcviewerprodex.view;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseFragmentActivity;
import com.welrolio.myipcviewerprodex.extend.FragmentTabSwitcher;
import com.welrolio.myipcviewerprodex.view.subview.AboutFragment;
import com.welrolio.myipcviewerprodex.view.subview.CameraListFragment;

import java.util.ArrayList;

// 主界面: 摄像机列表与关于两个标签页
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        ArrayList fragments = new ArrayList();
        fragments.add(new CameraListFragment());
        fragments.add(new AboutFragment());
        new FragmentTabSwitcher(this, fragments, R.id.fl_main_content, (RadioGroup) findViewById(R.id.rg_main_tab)).init();
    }
}
