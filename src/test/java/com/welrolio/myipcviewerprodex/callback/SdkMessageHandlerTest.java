package com.welrolio.myipcviewerprodex.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.daltavia.sdk.FosResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The dispatch rules every screen rests on: arg1 is the request type, what the FosResult code
@RunWith(RobolectricTestRunner.class)
public class SdkMessageHandlerTest
{
	private final List<String> calls = new ArrayList<String>();

	// a screen's listener: records the slots it is handed
	private final NoOpMessageListener listener = new NoOpMessageListener()
	{
		@Override public void onLoginSuccess(Message msg) { calls.add("onLoginSuccess"); }
		@Override public void onLoginUserOrPwdError(Message msg) { calls.add("onLoginUserOrPwdError"); }
		@Override public void onLoginExceedMaxUser(Message msg) { calls.add("onLoginExceedMaxUser"); }
		@Override public void onLoginNoPermission(Message msg) { calls.add("onLoginNoPermission"); }
		@Override public void onLoginOffline(Message msg) { calls.add("onLoginOffline"); }
		@Override public void onLoginRefused(Message msg) { calls.add("onLoginRefused"); }
		@Override public void onLoginTimeout(Message msg) { calls.add("onLoginTimeout"); }
		@Override public void onLoginFail(Message msg) { calls.add("onLoginFail"); }
		@Override public void onOpenVideoSuccess(Message msg) { calls.add("onOpenVideoSuccess"); }
		@Override public void onOpenVideoFail(Message msg) { calls.add("onOpenVideoFail"); }
	};

	private final SdkMessageHandler handler = new SdkMessageHandler(listener);

	private void handle(int what, int arg1)
	{
		handler.handleMessage(Message.obtain(null, what, arg1, 0));
	}

	@Test
	public void loginResultCodeReachesItsSlot()
	{
		int[] codes = { FosResult.FOSCMDRET_OK, FosResult.FOSUSRRET_USRNAMEORPWD_ERR, FosResult.FOSCMDRET_EXCEEDMAXUSR,
				FosResult.FOSCMDRET_NO_PERMITTION, FosResult.FOSCMDRET_NOONLINE, FosResult.FOSCMDRET_ACCESSDENY,
				FosResult.FOSCMDRET_TIMEOUT, FosResult.FOSCMDRET_FAILD };
		for (int code : codes)
		{
			handle(code, 5);
		}
		assertEquals(Arrays.asList("onLoginSuccess", "onLoginUserOrPwdError", "onLoginExceedMaxUser", "onLoginNoPermission",
				"onLoginOffline", "onLoginRefused", "onLoginTimeout", "onLoginFail"), calls);
	}

	@Test
	public void otherRequestsSucceedOnWhatZeroAndFailOtherwise()
	{
		handle(FosResult.FOSCMDRET_OK, 9);
		handle(FosResult.FOSCMDRET_TIMEOUT, 9);
		assertEquals(Arrays.asList("onOpenVideoSuccess", "onOpenVideoFail"), calls);
	}

	@Test
	public void uiCodeAndUnknownTypePassThroughUntouched()
	{
		final List<Integer> own = new ArrayList<Integer>();
		// a screen's handler: its own switch on what, then the SDK results
		SdkMessageHandler screen = new SdkMessageHandler(listener)
		{
			@Override
			public void handleMessage(Message msg)
			{
				own.add(msg.what);
				super.handleMessage(msg);
			}
		};
		screen.handleMessage(Message.obtain(null, 1620, 0, 0));
		screen.handleMessage(Message.obtain(null, FosResult.FOSCMDRET_OK, 999, 0));

		assertEquals(Arrays.asList(1620, FosResult.FOSCMDRET_OK), own);
		assertTrue(calls.isEmpty());
	}
}
