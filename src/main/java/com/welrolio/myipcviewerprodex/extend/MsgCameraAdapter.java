/*
 * Lists cameras, each with a push toggle whose state is read from the "welrolio" shared
 * preferences under "tb_" plus the camera's MAC. Toggling writes no preference here. Instead it
 * sends a message to the given Handler, with code 1384 when checked or 1386 when unchecked and the
 * MAC as obj. The last row gets a bottom background and every other row a top one.
 */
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

	/**
	 * Holds CameraInfo objects; if null, getCount reports zero and getItem returns null.
	 */
	private ArrayList cameras = null;

	private Context context = null;

	/**
	 * Rebound from each row in getView, so these fields point only at the last bound row's views.
	 */
	private TextView nameView;

	private ToggleButtonView pushToggle;

	private SharedPreferences prefs;

	private RelativeLayout itemLayout;

	private Handler handler;

	public MsgCameraAdapter(Context context, ArrayList cameras,
			Handler handler) {
		this.context = context;
		this.cameras = cameras;
		this.handler = handler;
	}

	/**
	 * Clears the tags first, so a recycled row whose camera is null keeps no tag from its previous
	 * camera.
	 */
	private void bindViews(View view) {
		this.itemLayout = (RelativeLayout) view
				.findViewById(R.id.rl_msg_item);
		this.nameView = ((TextView) view.findViewById(R.id.tv_cameraname));
		this.pushToggle = ((ToggleButtonView) view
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
	public Object getItem(int position) {
		Object item = null;
		if (this.cameras != null) {
			item = this.cameras.get(position);
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CameraInfo camera = (CameraInfo) this.cameras.get(position);
		if (convertView == null)
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.ada_msg_push, null);
		bindViews(convertView);
		if (camera != null) {
			// Opened on the first non-null camera and then kept for later rows.
			if (this.prefs == null) {
				this.prefs = this.context.getSharedPreferences("welrolio", Context.MODE_PRIVATE);
			}
			// With four cameras, position 3 gets the bottom background and positions 0 to 2 get
			// the top one; a single camera gets only the bottom one.
			if (position == -1 + this.cameras.size()) {
				this.itemLayout
						.setBackgroundResource(R.drawable.a_sel_bg_bottom_new);
			} else {
				this.itemLayout
						.setBackgroundResource(R.drawable.a_sel_bg_top_new);
			}
			this.nameView.setText(camera.getName());
			LogUtil.logVerbose("MsgCameraAdapter",
					"tb + mac = tb_"
							+ camera.getMac()
							+ " 是否订阅 : "
							+ (this.prefs.getBoolean(
									"tb_" + camera.getMac(), false) ? " true"
									: "false"));
			// A camera with no saved entry shows as unchecked.
			this.pushToggle.setChecked(prefs.getBoolean(
					"tb_" + camera.getMac(), false));
			// The toggle's tag equals its preference key, and the name view's tag uses the same
			// MAC with a "tv_" prefix.
			this.nameView.setTag("tv_" + camera.getMac());
			this.pushToggle.setTag("tb_" + camera.getMac());
			// Final so the anonymous listener can capture it; each bind installs a new listener,
			// so a recycled toggle reports the MAC of the camera it now shows.
			final String mac = camera.getMac();
			this.pushToggle.setOnCheckedChangeListener(new CheckedChangeListener() {
				@Override
				public void onCheckedChanged(View v, boolean isChecked) {
					handler.obtainMessage(isChecked ? 1384 : 1386, mac).sendToTarget();
				}
			});
		}
		return convertView;
	}
}
