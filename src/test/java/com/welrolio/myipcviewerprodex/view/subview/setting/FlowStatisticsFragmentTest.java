package com.welrolio.myipcviewerprodex.view.subview.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.welrolio.myipcviewer.R;
import com.welrolio.myipcviewerprodex.view.MainActivity;
import com.welrolio.myipcviewerprodex.view.subview.AboutDetailFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowStatisticsFragmentTest
{
	@Test
	public void flowStatisticsOpensAndGoesBack()
	{
		AboutDetailFragmentActivity settings = AppSettingFragmentTest.openAppSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
		settings.findViewById(R.id.rl_flow_statistics).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(settings.getString(R.string.flow_statistics), ((TextView) settings.findViewById(R.id.navigate_title)).getText().toString());
		assertNotNull(settings.findViewById(R.id.btn_clear_data));
		assertNull(settings.findViewById(R.id.tb_wifi_connect));

		settings.findViewById(R.id.btn_navigate_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(settings.getString(R.string.app_setting), ((TextView) settings.findViewById(R.id.navigate_title)).getText().toString());
		assertNull(settings.findViewById(R.id.btn_clear_data));
	}
}
