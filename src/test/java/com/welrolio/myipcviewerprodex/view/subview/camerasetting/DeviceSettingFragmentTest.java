package com.welrolio.myipcviewerprodex.view.subview.camerasetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;
import com.welrolio.myipcviewerprodex.model.CameraInfo;
import com.welrolio.myipcviewerprodex.view.subview.MyCameraDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingFragmentTest
{
	@Test
	public void showsTheCamerasNameAndAccount() throws Exception
	{
		CameraInfo camera = TestUtil.addLivingRoom();
		MyCameraDetailFragmentActivity activity = TestUtil.openCameraSettings(camera);

		activity.findViewById(R.id.item_basic_info).performClick();

		assertTrue(TestUtil.waitFor(() -> activity.findViewById(R.id.et_device_name) != null));
		EditText name = activity.findViewById(R.id.et_device_name);
		assertEquals("Living Room", name.getText().toString());
		assertEquals("admin", ((EditText) activity.findViewById(R.id.et_device_account)).getText().toString());
		assertFalse(name.isEnabled());
	}
}
