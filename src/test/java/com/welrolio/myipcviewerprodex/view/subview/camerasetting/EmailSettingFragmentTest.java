package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.SMTPConfig;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.common.ToastUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class EmailSettingFragmentTest
{
	@Test
	public void enableTurnsTheAlarmMailOn() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openEnabled(camera);

		assertTrue(activity.findViewById(R.id.alert_email_sender_setting).isShown());
		assertEquals(1, smtp(camera).isEnable);
	}

	// the sender's server, port, TLS and account (a password with "+", "&" and "=") are saved, then a test mail is sent
	@Test
	public void senderIsSavedAndTested() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openSender(camera);
		enter(activity, R.id.email_sender_server, "smtp.example.com");
		enter(activity, R.id.email_sender_port, "465");
		enter(activity, R.id.email_sender_user, "camera@example.com");
		enter(activity, R.id.email_sender_psw, "mail+pass&key=1");
		activity.findViewById(R.id.email_sender_tls).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.email_tls_tls).performClick();

		activity.findViewById(R.id.btn_navigate_right_modifyok).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.alert_email_sender_setting_success).equals(TestUtil.latestToast())));
		ToastUtil.cancelToast();
		activity.findViewById(R.id.alert_email_test).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.email_test_succ).equals(TestUtil.latestToast())));
		SMTPConfig config = smtp(camera);
		assertEquals("smtp.example.com", config.server);
		assertEquals(465, config.port);
		assertEquals(1, config.tls);
		assertEquals("camera@example.com", config.user);
		assertEquals("mail+pass&key=1", config.password);
	}

	// the account must be an e-mail address
	@Test
	public void aSenderThatIsNoAddressIsRefused() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openSender(camera);
		enter(activity, R.id.email_sender_server, "smtp.example.com");
		enter(activity, R.id.email_sender_port, "465");
		enter(activity, R.id.email_sender_user, "camera");

		activity.findViewById(R.id.alert_email_test).performClick();

		assertEquals(activity.getString(R.string.email_sender_failed), TestUtil.latestToast());
		assertEquals("", smtp(camera).server);
	}

	// a blank port is refused before anything is saved
	@Test
	public void aBlankPortIsRefused() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openSender(camera);
		enter(activity, R.id.email_sender_server, "smtp.example.com");
		enter(activity, R.id.email_sender_port, "");

		activity.findViewById(R.id.btn_navigate_right_modifyok).performClick();

		assertEquals(activity.getString(R.string.email_port_failed), TestUtil.latestToast());
		assertEquals("", smtp(camera).server);
	}

	@Test
	public void receiversAreSaved() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openReceivers(camera);
		enter(activity, R.id.email_receiver_first, "me@example.com");
		enter(activity, R.id.email_receiver_sec, "you@example.com");

		activity.findViewById(R.id.btn_navigate_right_modifyok).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.getString(R.string.alert_email_receiver_setting_success).equals(TestUtil.latestToast())));
		assertEquals("me@example.com,you@example.com,,", URLDecoder.decode(smtp(camera).reciever, "UTF-8"));
	}

	@Test
	public void aReceiverThatIsNoAddressIsRefused() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openReceivers(camera);
		enter(activity, R.id.email_receiver_first, "me@example.com");
		enter(activity, R.id.email_receiver_sec, "you@example");

		activity.findViewById(R.id.btn_navigate_right_modifyok).performClick();

		assertEquals(activity.getString(R.string.email_receicer2_unvalid), TestUtil.latestToast());
		assertEquals("", smtp(camera).reciever);
	}

	// the alarm e-mail page, turned on with its switch
	private static MyCameraDetailFragmentActivity openEnabled(CameraInfo camera) throws Exception
	{
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		activity.findViewById(R.id.item_alert_email).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.tb_alert_email_switch) != null
				&& !ShadowDialog.getLatestDialog().isShowing()));
		activity.findViewById(R.id.tb_alert_email_switch).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.ll_alert_eamil).isShown()
				&& !ShadowDialog.getLatestDialog().isShowing()));
		return activity;
	}

	private static MyCameraDetailFragmentActivity openSender(CameraInfo camera) throws Exception
	{
		MyCameraDetailFragmentActivity activity = openEnabled(camera);
		activity.findViewById(R.id.alert_email_sender_setting).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.email_sender_server) != null));
		return activity;
	}

	private static MyCameraDetailFragmentActivity openReceivers(CameraInfo camera) throws Exception
	{
		MyCameraDetailFragmentActivity activity = openEnabled(camera);
		activity.findViewById(R.id.alert_email_receiver_setting).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.email_receiver_first) != null));
		return activity;
	}

	private static void enter(MyCameraDetailFragmentActivity activity, int field, String text)
	{
		((EditText) activity.findViewById(field)).setText(text);
	}

	// the camera's mail settings
	private static SMTPConfig smtp(CameraInfo camera)
	{
		SMTPConfig config = new SMTPConfig();
		FosSdkJNI.GetSMTPConfig(camera.getHandle(), 1500, config);
		return config;
	}
}
