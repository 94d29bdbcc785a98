/*
 * Adapts an array of CameraInfo entries to list rows that show each camera's name, UID and
 * ip:port, and hides the UID or address line when that value is empty. setCameras swaps the
 * backing array without calling notifyDataSetChanged, so the caller decides when the list redraws.
 */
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

	/**
	 * May be null, in which case getCount reports zero rows and getItem returns null.
	 */
	private CameraInfo[] cameras = null;

	/**
	 * These three view fields are reassigned from the row being bound on each getView call, so
	 * they only ever point at the most recently bound row.
	 */
	private TextView nameView;

	private TextView uidView;

	private TextView addressView;

	public void setCameras(CameraInfo[] cameras) {
		this.cameras = cameras;
	}

	public CameraListAdapter(Context context,
			CameraInfo[] cameras) {
		this.context = context;
		this.cameras = cameras;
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
	public Object getItem(int position) {
		Object item = null;
		if (this.cameras != null) {
			item = this.cameras[position];
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CameraInfo camera = this.cameras[position];
		// Reuses a recycled row when one is passed in; otherwise inflates a fresh row without
		// attaching it to the parent.
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.ada_camerasearch, null);
		this.nameView = ((TextView) convertView.findViewById(R.id.tv_name));
		this.uidView = ((TextView) convertView.findViewById(R.id.tv_uid));
		this.addressView = ((TextView) convertView
				.findViewById(R.id.tv_ipwithport));
		if (camera != null) {
			// Stores the camera on the row view, where code holding that view can read it back
			// with getTag.
			convertView.setTag(camera);
			this.nameView.setText(camera.getName());
			// Visibility is set in both branches because a recycled row may still carry GONE or
			// VISIBLE from the camera it showed before.
			if (TextUtils.isEmpty(camera.getUid())) {
				this.uidView.setVisibility(View.GONE);
			} else {
				this.uidView.setVisibility(View.VISIBLE);
				this.uidView.setText(camera.getUid());
			}
			if (TextUtils.isEmpty(camera.getIp())) {
				this.addressView.setVisibility(View.GONE);
			} else {
				this.addressView.setVisibility(View.VISIBLE);
				this.addressView.setText(camera.getIp() + ":"
						+ camera.getHttpPort());
			}
		}
		return convertView;
	}
}
