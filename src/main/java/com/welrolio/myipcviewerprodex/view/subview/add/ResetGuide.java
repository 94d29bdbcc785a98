package com.welrolio.myipcviewerprodex.view.subview.add;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseActivityAdd;

/**
 * 摄像头复位指引，左右滑动查看复位步骤图片
 */
public class ResetGuide extends BaseActivityAdd implements View.OnClickListener {

    int[] imageIds = {R.drawable.reset_guide_1, R.drawable.reset_guide_2, R.drawable.reset_guide_3};

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_navigate_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetguide);

        // 初始化标题栏
        ((TextView) findViewById(R.id.navigate_title)).setText(R.string.addcamera_reset_guide);
        // 点击返回按钮
        findViewById(R.id.btn_navigate_left).setOnClickListener(this);
        // 初始化复位步骤图片
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_reset_guide);
        viewPager.setAdapter(new ResetGuidePagerAdapter(this));
    }
}
