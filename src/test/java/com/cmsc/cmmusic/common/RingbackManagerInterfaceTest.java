package com.cmsc.cmmusic.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.cmsc.cmmusic.common.data.OrderResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingbackManagerInterfaceTest {
	private static final String SUCCESS = "000000";

	@Test
	public void everyOrderAnswersUnpaidOnTheMainLooper() {
		Context context = RuntimeEnvironment.getApplication();
		final List<OrderResult> answers = new ArrayList<OrderResult>();
		CMMusicCallback<OrderResult> callback = new CMMusicCallback<OrderResult>() {
			@Override
			public void operationResult(OrderResult result) {
				answers.add(result);
			}
		};
		RingbackManagerInterface.buyRingBack(context, "600000000000", callback);
		RingbackManagerInterface.orderRingbackMonth(context, "698039020020006666", "", callback);
		RingbackManagerInterface.openRingback2(context, callback);
		assertTrue("answers come later, as from the SDK", answers.isEmpty());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, answers.size());
		for (OrderResult result : answers) {
			// resultCode 0 or 1, or resCode 000000, would mean paid
			assertNotEquals(0, result.getResultCode());
			assertNotEquals(1, result.getResultCode());
			assertNotEquals(SUCCESS, result.getResCode());
		}
	}

	@Test
	public void queriesFindNoSubscription() {
		Context context = RuntimeEnvironment.getApplication();
		assertNotEquals(SUCCESS, RingbackManagerInterface.queryCrbtMonth(context, "698039020020006666").getResCode());
		assertTrue(RingbackManagerInterface.getCrbtBox(context).getToneInfos().isEmpty());
		assertNotEquals(SUCCESS,
				RingbackManagerInterface.setDefaultCrbt(context, "600000000000", "0", "1", null, null).getResCode());
	}
}
