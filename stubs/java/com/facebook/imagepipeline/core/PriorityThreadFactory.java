// Stand-in for Fresco's image pipeline (an image library, not served), a small working replacement:
// a ThreadFactory whose threads run at the given android.os.Process priority (daemon threads, numbered).
package com.facebook.imagepipeline.core;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
	private final int mThreadPriority;
	private final AtomicInteger mCount = new AtomicInteger(1);

	public PriorityThreadFactory(int threadPriority) {
		mThreadPriority = threadPriority;
	}

	@Override
	public Thread newThread(final Runnable runnable) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Process.setThreadPriority(mThreadPriority);
				} catch (Throwable ignored) {
					// a priority the system refuses: run at the default one
				}
				runnable.run();
			}
		}, "PriorityThreadFactory-" + mCount.getAndIncrement());
		thread.setDaemon(true);
		return thread;
	}
}
