package com.ralmetia.base.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncUtilTest {

	private volatile Thread worker;
	private Thread completedOn;
	private Exception error;
	private boolean completed;

	@Test
	public void workRunsInBackgroundAndCompletesOnMainThread() throws Exception {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			@Override
			public void work() {
				worker = Thread.currentThread();
			}

			@Override
			public void onTaskComplete() {
				completed = true;
				completedOn = Thread.currentThread();
			}

			@Override
			public void onError(Exception ex) {
				error = ex;
			}
		});
		waitForMain();
		assertTrue(completed);
		assertEquals(Looper.getMainLooper().getThread(), completedOn);
		assertFalse(worker == completedOn);
		assertEquals(null, error);
	}

	@Test
	public void exceptionInWorkGoesToOnError() throws Exception {
		final Exception boom = new IllegalStateException("boom");
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			@Override
			public void work() throws Exception {
				throw boom;
			}

			@Override
			public void onTaskComplete() {
				completed = true;
			}

			@Override
			public void onError(Exception ex) {
				error = ex;
			}
		});
		waitForMain();
		assertSame(boom, error);
		assertFalse(completed);
	}

	/** 等后台线程把回调投递到主线程后执行它 */
	private void waitForMain() throws InterruptedException {
		for (int i = 0; i < 250 && !completed && error == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
