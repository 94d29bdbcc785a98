package com.welrolio.myipcviewerprodex.view.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.TestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// the add screen (issue 12; the ways it opens are in add/*Test)
@RunWith(RobolectricTestRunner.class)
public class IPCameraAddActivityTest
{
	@Test
	public void aBlankUidIsRefused()
	{
		IPCameraAddActivity add = Robolectric.buildActivity(IPCameraAddActivity.class).setup().get();
		add.findViewById(R.id.btn_add_uid).performClick();

		assertEquals(add.getString(R.string.s_uid_blank), TestUtil.latestToast());
		assertNull(shadowOf(add).getNextStartedActivity());
	}
}
