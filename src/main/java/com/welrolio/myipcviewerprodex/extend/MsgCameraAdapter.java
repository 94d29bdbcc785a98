package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.common.LogUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.userwidget.CheckedChangeListener;
import com.welrolio.myipcviewerprodex.userwidget.ToggleButtonView;

import java.util.ArrayList;

public class MsgCameraAdapter extends BaseAdapter {

	private ArrayList cameras = null;

	private Context context = null;

	private TextView nameView;

	private ToggleButtonView pushToggle;

	private SharedPreferences prefs;

	private RelativeLayout itemLayout;

	private Handler handler;

	public MsgCameraAdapter(Context paramContext, ArrayList paramArrayList,
			Handler paramHandler) {
		this.context = paramContext;
		this.cameras = paramArrayList;
		this.handler = paramHandler;
	}

	private void bindViews(View paramView) {
		this.itemLayout = (RelativeLayout) paramView
				.findViewById(R.id.rl_msg_item);
		this.nameView = ((TextView) paramView.findViewById(R.id.tv_cameraname));
		this.pushToggle = ((ToggleButtonView) paramView
				.findViewById(R.id.tb_ada_push));
		this.nameView.setTag(null);
		this.pushToggle.setTag(null);
	}

	@Override
	public int getCount() {
		int i = 0;
		if (this.cameras != null) {
			i = this.cameras.size();
		}
		return i;
	}

	@Override
	public Object getItem(int paramInt) {
		Object localObject = null;
		if (this.cameras != null) {
			localObject = (CameraInfo) this.cameras.get(paramInt);
		}
		return localObject;
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CameraInfo localCameraInfo = (CameraInfo) this.cameras.get(paramInt);
		if (paramView == null)
			paramView = LayoutInflater.from(this.context).inflate(
					R.layout.ada_msg_push, null);
		bindViews(paramView);
		if (localCameraInfo != null) {
			if (this.prefs == null) {
				this.prefs = this.context.getSharedPreferences("welrolio", 0);
			}
			if (paramInt == -1 + this.cameras.size()) {
				this.itemLayout
						.setBackgroundResource(R.drawable.a_sel_bg_bottom_new);
			} else {
				this.itemLayout
						.setBackgroundResource(R.drawable.a_sel_bg_top_new);
			}
			this.nameView.setText(localCameraInfo.getName());
			LogUtil.logVerbose("MsgCameraAdapter",
					"tb + mac = tb_"
							+ localCameraInfo.getMac()
							+ " 是否订阅 : "
							+ (this.prefs.getBoolean(
									"tb_" + localCameraInfo.getMac(), false) ? " true"
									: "false"));
			this.pushToggle.setChecked(prefs.getBoolean(
					"tb_" + localCameraInfo.getMac(), false));
			this.nameView.setTag("tv_" + localCameraInfo.getMac());
			this.pushToggle.setTag("tb_" + localCameraInfo.getMac());
			final String mac = localCameraInfo.getMac();
			this.pushToggle.setOnCheckedChangeListener(new CheckedChangeListener() {
				@Override
				public void onCheckedChanged(View v, boolean isChecked) {
					handler.obtainMessage(isChecked ? 1384 : 1386, mac).sendToTarget();
				}
			});
		}
		return paramView;
	}
}
