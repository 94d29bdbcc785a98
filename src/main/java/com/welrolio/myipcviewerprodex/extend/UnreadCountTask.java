/*
 * Gets an unread count for one camera off the UI thread and shows it as a badge in the row view
 * tagged "tvcount_" plus the MAC. The query step returns 0 after a 20 ms sleep, so the badge ends
 * up hidden.
 */
package com.welrolio.myipcviewerprodex.extend;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.welrolio.myipcviewerprodex.database.DatabaseHelper;
import com.welrolio.myipcviewerprodex.model.CameraInfo;

class UnreadCountTask extends AsyncTask {

	private final CameraInfo camera;
	final CameraAdapter adapter;
	private TextView countView;
	private DatabaseHelper cameraDao;	

	public UnreadCountTask(CameraAdapter adapter, CameraInfo camera) {
		super();
		this.adapter = adapter;
		this.camera = camera;
		countView = (TextView) adapter.listView.findViewWithTag("tvcount_" + camera.getMac());
		cameraDao = new DatabaseHelper(adapter.context);
	}

	protected Integer queryUnreadCount(Void... params) {

		try {
			//睡眠20毫秒
			Thread.sleep(20);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		int count = 0;
		if (camera != null) {
			//未读数目暂不查询
		}
		return count;
	}

	protected void showUnreadCount(Integer result) {
		
		if (camera != null) {

			// Looked up again here, because the row may not have existed when the task was built.
			if (countView == null) {
				countView = (TextView) adapter.listView.findViewWithTag("tvcount_" + camera.getMac());
			}
			
			if (countView != null) {
				// A positive count shows the badge, with the text capped: 7 shows "7", 150 shows
				// "99+". Zero or less hides it with GONE, so it takes no space.
				if (result > 0) {
					countView.setVisibility(View.VISIBLE);
					String count = "" + result;
					if (result > 99) {
						count = "99+";;				
					}
					
					countView.setText(count);
				} else {
					countView.setVisibility(View.GONE);
				}
			}
		}
	}
	@Override
	protected Object doInBackground(Object... params) {
		return queryUnreadCount((Void[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showUnreadCount((Integer)result);
	}
}
