package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.AppState;
import com.welrolio.myipcviewerprodex.activity.BaseFragment;
import com.welrolio.myipcviewerprodex.userwidget.BackBlockedListener;
import com.welrolio.myipcviewerprodex.userwidget.MyWebViewClient;
import com.welrolio.myipcviewerprodex.userwidget.ProgressWebView;

/**
 * Dropbox授权: 打开授权网页, 把得到的授权码交给DropBoxSettingFragment
 */
public class DropboxConfigFragment extends BaseFragment implements View.OnClickListener, BackBlockedListener {

	private EditText codeEdit = null;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dropbox_config, container, false);
	}

	private void initViews() {
		TextView title = (TextView) getActivity().findViewById(R.id.navigate_title);
		title.setText(R.string.dropbox_config);
		getActivity().findViewById(R.id.btn_navigate_left).setOnClickListener(this);
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setOnClickListener(this);

		codeEdit = (EditText) getActivity().findViewById(R.id.et_dropbox_code);
		ProgressWebView webView = (ProgressWebView) getActivity().findViewById(R.id.wv_dropbox_auth);
		webView.setBackBlockedListener(this);
		webView.setMyWebViewClient(new MyWebViewClient());
		webView.loadUrl(AppState.cloudConfig.authAddr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_navigate_left:
			onBackBlocked();
			break;
		case R.id.btn_navigate_right_modifyok:
			String code = codeEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(code)) {
				Bundle bundle = new Bundle();
				bundle.putString("authCode", code);
				replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new DropBoxSettingFragment(bundle));
			}
			break;
		default:
			break;
		}
	}

	// 网页不能再后退时回到Dropbox设置
	@Override
	public void onBackBlocked() {
		replaceFromLeft(getActivity().getSupportFragmentManager().beginTransaction(), R.id.ll_mycameradetailfragmentactivity, new DropBoxSettingFragment(null));
	}

	@Override
	public void onStop() {
		super.onStop();
		getActivity().findViewById(R.id.btn_navigate_right_modifyok).setVisibility(View.GONE);
	}
}
