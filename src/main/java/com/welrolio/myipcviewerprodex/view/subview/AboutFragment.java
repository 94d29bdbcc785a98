/*
 * Shows the about screen. It inflates its layout, and once the host activity exists it hides a
 * test row and shows the app version with a "v" prefix. It also makes the app-setting row open
 * AboutDetailFragmentActivity with a slide-in animation.
 */
package com.welrolio.myipcviewerprodex.view.subview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.common.SystemInfo;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

public class AboutFragment extends BaseFragment implements android.view.View.OnClickListener {
	final String title = "About";

	/**
	 * Views are looked up through the activity rather than this fragment's own view, so this only
	 * works once the inflated layout is attached, which is why onActivityCreated is the caller.
	 */
	public void setupVersionInfo() {
		getActivity().findViewById(R.id.ll_test).setVisibility(View.GONE);
		((TextView) getActivity().findViewById(R.id.tv_currversion)).setText("v" + SystemInfo.getAppVersionName(getActivity()));

		getActivity().findViewById(R.id.rl_app_setting).setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupVersionInfo();
	}

	@Override
	public void onClick(View view) {
		ToastUtil.cancelToast();
		switch (view.getId()) {
		case R.id.rl_app_setting:
			Map map = new HashMap();
			// The detail activity receives the extra "tagfragment" set to "appsetting"; what that
			// value selects is decided there.
			map.put("tagfragment", "appsetting");
			ActivityUtil.startActivityWithExtras(getActivity(), AboutDetailFragmentActivity.class, false, map);
			getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.about, container, false);
	}
}
