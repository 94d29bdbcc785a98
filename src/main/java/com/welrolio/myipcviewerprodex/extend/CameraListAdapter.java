package com.welrolio.myipcviewerprodex.extend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

public class CameraListAdapter extends BaseAdapter {

	private Context context = null;

	private CameraInfo[] cameras = null;

	private TextView nameView;

	private TextView uidView;

	private TextView addressView;

	public void setCameras(CameraInfo[] paramArrayOfCameraInfo) {
		this.cameras = paramArrayOfCameraInfo;
	}

	public CameraListAdapter(Context paramContext,
			CameraInfo[] paramArrayOfCameraInfo) {
		this.context = paramContext;
		this.cameras = paramArrayOfCameraInfo;
	}

	@Override
	public int getCount() {
		int i = 0;
		if (this.cameras != null) {
			i = this.cameras.length;
		}
		return i;
	}

	@Override
	public Object getItem(int paramInt) {
		Object localObject = null;
		if (this.cameras != null) {
			localObject = this.cameras[paramInt];
		}
		return localObject;
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		CameraInfo localCameraInfo = this.cameras[paramInt];
		if (paramView == null)
			paramView = LayoutInflater.from(this.context).inflate(
					R.layout.ada_camerasearch, null);
		this.nameView = ((TextView) paramView.findViewById(R.id.tv_name));
		this.uidView = ((TextView) paramView.findViewById(R.id.tv_uid));
		this.addressView = ((TextView) paramView
				.findViewById(R.id.tv_ipwithport));
		if (localCameraInfo != null) {
			paramView.setTag(localCameraInfo);
			this.nameView.setText(localCameraInfo.getName());
			if (TextUtils.isEmpty(localCameraInfo.getUid())) {
				this.uidView.setVisibility(View.GONE);
			} else {
				this.uidView.setVisibility(View.VISIBLE);
				this.uidView.setText(localCameraInfo.getUid());
			}
			if (TextUtils.isEmpty(localCameraInfo.getIp())) {
				this.addressView.setVisibility(View.GONE);
			} else {
				this.addressView.setVisibility(View.VISIBLE);
				this.addressView.setText(localCameraInfo.getIp() + ":"
						+ localCameraInfo.getHttpPort());
			}
		}
		return paramView;
	}
}
