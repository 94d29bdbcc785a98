/*
 * Shows the flow statistics screen and returns to a new AppSettingFragment slid in from the left
 * when either the back button or the clear-data button is pressed. The three statistic rows also
 * get this fragment as click listener, but onClick has no case for them, so tapping them leads
 * nowhere.
 */
package com.welrolio.myipcviewerprodex.view.subview.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;

public class FlowStatisticsFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.flowstatistics, container, false);
	}
	
	private void initViews() {
		((TextView) getActivity().findViewById(R.id.navigate_title)).setText(R.string.flow_statistics);
		
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		
		getActivity().findViewById(R.id.btn_clear_data).setOnClickListener(this);
		getActivity().findViewById(R.id.rl_today_flow).setOnClickListener(this);
		getActivity().findViewById(R.id.rl_current_month_flow).setOnClickListener(this);
		getActivity().findViewById(R.id.rl_history_total_flow).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_navigate_left:
				FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
				// A fresh settings fragment is made each time, so it rebuilds its handler, toggles
				// and camera list in onActivityCreated.
				replaceFromLeft(fragmentTransaction, R.id.ll_aboutdetailfragmentactivity, new AppSettingFragment());

				break;
			case R.id.btn_clear_data:
				// Clear data takes the same path as back; this method clears no data itself.
				fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
				replaceFromLeft(fragmentTransaction, R.id.ll_aboutdetailfragmentactivity, new AppSettingFragment());
				break;
		}
	}
}
