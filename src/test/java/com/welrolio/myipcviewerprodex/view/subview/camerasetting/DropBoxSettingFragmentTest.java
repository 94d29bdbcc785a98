package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.daltavia.sdk.FosSdkJNI;
import com.daltavia.sdk.StrData;
import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DropBoxSettingFragmentTest
{
	// the camera is linked to Dropbox with uploads off: turned on, its account (2048 MB, 512 used) shows; turned off again
	@Test
	public void showsTheStateAndTurnsUploadsOnAndOff() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openDropbox(camera);
		ToggleButton uploads = activity.findViewById(R.id.tb_drop_box_switch);
		assertFalse(uploads.isChecked());
		assertFalse(activity.findViewById(R.id.ll_dropbox_info).isShown());

		uploads.performClick();
		assertTrue(TestUtil.waitFor(() -> uploads.isChecked() && !ShadowDialog.getLatestDialog().isShowing()));
		assertTrue(TestUtil.texts(activity.findViewById(R.id.ll_dropbox_info)).containsAll(Arrays.asList("2048MB", "1536MB", "Linked ")));
		assertTrue(cloudConfig(camera).contains("<isEnable>1</isEnable>"));
		uploads.performClick();
		assertTrue(TestUtil.waitFor(() -> !uploads.isChecked() && !ShadowDialog.getLatestDialog().isShowing()));
		assertTrue(cloudConfig(camera).contains("<isEnable>0</isEnable>"));
	}

	// the system makes the page anew from the saved state after a rotation; the screen then starts at its settings list
	@Test
	public void thePageIsMadeAnewAfterARotation() throws Exception
	{
		MyCameraDetailFragmentActivity activity = openDropbox(TestUtil.addLivingRoom());
		Bundle saved = new Bundle();
		ReflectionHelpers.callInstanceMethod(activity, "onSaveInstanceState", ClassParameter.from(Bundle.class, saved));

		MyCameraDetailFragmentActivity again = Robolectric.buildActivity(MyCameraDetailFragmentActivity.class,
				activity.getIntent()).setup(saved).get();

		assertNotNull(again.findViewById(R.id.item_dropbox));
	}

	// the configure button's page takes the code Dropbox gave and hands it to the camera
	@Test
	public void configurationSendsTheAuthorizationCode() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = openDropbox(camera);
		activity.findViewById(R.id.tb_drop_box_switch).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.btn_dropbox_config).isShown()
				&& !ShadowDialog.getLatestDialog().isShowing()));

		activity.findViewById(R.id.btn_dropbox_config).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.et_dropbox_code) != null));
		((EditText) activity.findViewById(R.id.et_dropbox_code)).setText("AUTH42");
		activity.findViewById(R.id.btn_navigate_right_modifyok).performClick();

		assertTrue(TestUtil.waitFor(() -> cloudConfig(camera).contains("<code>AUTH42</code>")
				&& activity.findViewById(R.id.tb_drop_box_switch) != null && !ShadowDialog.getLatestDialog().isShowing()));
		assertTrue(((ToggleButton) activity.findViewById(R.id.tb_drop_box_switch)).isChecked());
	}

	// a camera never linked to Dropbox (no access token) has nothing to configure
	@Test
	public void withoutAnAccessTokenThereIsNothingToConfigure() throws Exception
	{
		CameraInfo camera = TestUtil.addNursery();
		MyCameraDetailFragmentActivity activity = openDropbox(camera);
		activity.findViewById(R.id.tb_drop_box_switch).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.btn_dropbox_config).isShown()
				&& !ShadowDialog.getLatestDialog().isShowing()));

		activity.findViewById(R.id.btn_dropbox_config).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(activity.findViewById(R.id.et_dropbox_code));
	}

	private static MyCameraDetailFragmentActivity openDropbox(CameraInfo camera) throws Exception
	{
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);
		activity.findViewById(R.id.item_dropbox).performClick();
		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.tb_drop_box_switch) != null
				&& !ShadowDialog.getLatestDialog().isShowing()));
		return activity;
	}

	// the camera's Dropbox settings, as getCloudConfig answers
	private static String cloudConfig(CameraInfo camera)
	{
		StrData out = new StrData();
		FosSdkJNI.CallCGIRaw(camera.getHandle(), "cmd=getCloudConfig", out, new Integer(-1), 1500);
		return out.str;
	}
}
