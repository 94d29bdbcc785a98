/*
 * Full-screen progress dialog that shows a spinning icon while a connection runs, then switches to
 * a success or failure state with optional tip lines. Callers call show or showConnecting to start
 * the rotation, then one of showResultCode, showResultText, showFailure or showFailureWithTips.
 * Each of those stops the animation and hides the spinner before it sets the icons and the
 * message. Tapping cancel or confirm notifies the matching listener, dismisses the dialog, and
 * resets the views to the connecting state, so the same instance can be shown again.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;

public class ConnectDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private CancelListener cancelListener;
	private ConfirmListener confirmListener;
	private ImageView connectingIcon;
	/**
	 * One animation instance, started on connectingIcon by startRotate and cleared from it by
	 * every result method.
	 */
	private Animation rotateAnimation;

	private ImageView cancelIcon;
	private ImageView successIcon;

	private TextView messageText;
	private TextView confirmText;

	private View contentView;
	private TextView tip1Text;
	private TextView tip2Text;
	private LinearLayout failLayout;
	
	/**
	 * Read by initViews to show or hide the cancel icon; it is still true during the first
	 * initViews pass made from the two-argument constructor.
	 */
	private boolean showCancel = true;

	private RelativeLayout tip2Layout;
	private RelativeLayout tip1Layout;
	private ImageView failIcon;

	/**
	 * Builds the views at once; the cancel icon is visible because showCancel defaults to true.
	 */
	public ConnectDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initViews();
	}

	public ConnectDialog(Context context, boolean showCancel) {
		this(context, R.style.wifi_dialog);
		// this(...) has already run initViews with showCancel true; after the flag is stored, the
		// second initViews inflates a fresh layout and rebinds every field, so the cancel icon
		// follows the argument.
		this.showCancel  = showCancel;
		initViews();
	}

	/**
	 * Inflates the layout, binds every view field and sizes the window; calling it again replaces
	 * the content view and all bound fields.
	 */
	private void initViews(){
		contentView = View.inflate(context, R.layout.progressdialog, null);
		this.setContentView(contentView);

		messageText = ((TextView) contentView.findViewById(R.id.tv_conn));
		successIcon = (ImageView) contentView.findViewById(R.id.imgv_configok);

		failIcon = (ImageView) contentView.findViewById(R.id.imgv_configfail);
		failLayout = (LinearLayout) contentView.findViewById(R.id.ll_configfail);
		tip1Layout = (RelativeLayout) contentView.findViewById(R.id.rl_configtip1);
		tip2Layout = (RelativeLayout) contentView.findViewById(R.id.rl_configtip2);
		tip1Text = (TextView) contentView.findViewById(R.id.tv_configtip1);
		tip2Text = (TextView) contentView.findViewById(R.id.tv_configtip2);
		confirmText = (TextView) contentView.findViewById(R.id.tv_sure);
		confirmText.setOnClickListener(this);

		connectingIcon = ((ImageView) contentView.findViewById(R.id.imgv_conn));

		rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_rotate);
		Window window = getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// FILL_PARENT for both width and height makes the dialog window cover the screen.
		attributes.width = WindowManager.LayoutParams.FILL_PARENT;
		attributes.height = WindowManager.LayoutParams.FILL_PARENT;
		window.setAttributes(attributes);

		cancelIcon = (ImageView) contentView.findViewById(R.id.imgv_conn_cancle);
		if (showCancel) {
			cancelIcon.setVisibility(View.VISIBLE);
			cancelIcon.setOnClickListener(this);
		} else {
			cancelIcon.setVisibility(View.GONE);
		}

	}

	private void startRotate() {
		// Loads the animation only if initViews left it null; only this path adds a linear
		// interpolator.
		if (rotateAnimation == null) {
			rotateAnimation = AnimationUtils.loadAnimation(context,R.anim.dialog_rotate);
			rotateAnimation.setInterpolator(new LinearInterpolator());
		}
		if (connectingIcon != null) {
			connectingIcon.startAnimation(rotateAnimation);
		}
	}

	public String getMessage() {
		return messageText.getText().toString();
	}

	/**
	 * Returns to the progress state: result icons and failure area hidden, spinner visible and
	 * rotating, message from a string resource. Tip texts and confirm visibility stay as they
	 * were.
	 */
	public void showConnecting(int messageId) {
		successIcon.setVisibility(View.GONE);
		failIcon.setVisibility(View.GONE);
		failLayout.setVisibility(View.GONE);

		connectingIcon.setVisibility(View.VISIBLE);
		startRotate();

		messageText.setText(messageId);
	}

	/**
	 * Failure state with a single tip; tip2Text is cleared and its row hidden, so an earlier
	 * showFailureWithTips leaves no second tip on screen.
	 */
	public void showFailure(int resultResId, int tip1) {

		if (connectingIcon != null) {
			// Without clearAnimation the spinner would keep its animation, even though it is then
			// hidden.
			connectingIcon.clearAnimation();
			connectingIcon.setVisibility(View.GONE);
		}

		successIcon.setVisibility(View.GONE);
		failIcon.setVisibility(View.VISIBLE);

		messageText.setText(resultResId);

		failLayout.setVisibility(View.VISIBLE);
		tip1Layout.setVisibility(View.VISIBLE);
		tip1Text.setText(tip1);
		tip2Text.setText("");
		tip2Layout.setVisibility(View.GONE);
	}

	/**
	 * Same as showFailure, but both tip rows are shown, each with its own string resource.
	 */
	public void showFailureWithTips(int resultResId, int tip1, int tip2) {

		if (connectingIcon != null) {
			connectingIcon.clearAnimation();
			connectingIcon.setVisibility(View.GONE);
		}

		successIcon.setVisibility(View.GONE);
		failIcon.setVisibility(View.VISIBLE);

		messageText.setText(resultResId);

		failLayout.setVisibility(View.VISIBLE);
		tip1Layout.setVisibility(View.VISIBLE);
		tip2Layout.setVisibility(View.VISIBLE);
		tip1Text.setText(tip1);
		tip2Text.setText(tip2);
	}

	public void setConfirmListener(ConfirmListener listener) {
		this.confirmListener = listener;
	}

	public void setMessage(String message) {
		messageText.setText(message);
	}

	/**
	 * On failure the failure area appears with both tip rows hidden and the confirm text forced
	 * visible; on success the failure area is hidden and confirmText is left untouched. Example:
	 * showResultCode(false, id) after showFailureWithTips leaves no tips showing.
	 */
	public void showResultCode(boolean success, int resultResId) {
		if (connectingIcon != null) {
			connectingIcon.clearAnimation();
			connectingIcon.setVisibility(View.GONE);
		}
		if (success) {
			successIcon.setVisibility(View.VISIBLE);
			failIcon.setVisibility(View.GONE);
			failLayout.setVisibility(View.GONE);
		} else {
			successIcon.setVisibility(View.GONE);
			failIcon.setVisibility(View.VISIBLE);
			failLayout.setVisibility(View.VISIBLE);
			tip1Layout.setVisibility(View.GONE);
			tip2Layout.setVisibility(View.GONE);
			confirmText.setVisibility(View.VISIBLE);
		}
		messageText.setText(resultResId);
	}

	/**
	 * Same state switch as showResultCode, but the message is a literal string rather than a
	 * resource id.
	 */
	public void showResultText(boolean success, String resultText) {
		if (connectingIcon != null) {
			connectingIcon.clearAnimation();
			connectingIcon.setVisibility(View.GONE);
		}
		if (success) {
			successIcon.setVisibility(View.VISIBLE);
			failIcon.setVisibility(View.GONE);
			failLayout.setVisibility(View.GONE);
		} else {
			successIcon.setVisibility(View.GONE);
			failIcon.setVisibility(View.VISIBLE);
			failLayout.setVisibility(View.VISIBLE);
			tip1Layout.setVisibility(View.GONE);
			tip2Layout.setVisibility(View.GONE);
			confirmText.setVisibility(View.VISIBLE);
		}
		messageText.setText(resultText);
	}

	/**
	 * Puts the views back in the connecting state with an empty message; onClick calls it after
	 * dismiss, so the next show starts from a plain progress screen.
	 */
	public void resetConnecting() {
		successIcon.setVisibility(View.GONE);
		failIcon.setVisibility(View.GONE);
		failLayout.setVisibility(View.GONE);
		connectingIcon.setVisibility(View.VISIBLE);
		startRotate();
		messageText.setText("");
	}

	@Override
	public void onClick(View v) {
		// In each case the listener runs first, then the dialog dismisses, then the views reset
		// while the dialog is hidden.
		switch (v.getId()) {
		case R.id.imgv_conn_cancle:
			if (cancelListener != null)
				cancelListener.onCancel();
			this.dismiss();
			resetConnecting();
			break;
		// This case falls through to default, which only breaks, so its outcome matches the cancel
		// case.
		case R.id.tv_sure:
			if (confirmListener != null)
				confirmListener.onConfirm();
			this.dismiss();
			resetConnecting();
		default:
			break;
		}
	}

	@Override
	public void show() {
		// Rotation starts before super.show, so the spinner is already moving when the dialog
		// appears.
		startRotate();
		super.show();
	}

}
