package com.ralmetia.client;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs the app under Robolectric (AppStartTest) with the stand-in
 * server on its default port, prints each screen it reaches and where the PNG of the last one is.
 */
public final class AppStart {
	public static void main(String[] args) {
		System.setProperty("app.start.port", String.valueOf(AppConstant.LOCAL_SERVER_PORT));
		Result result = new JUnitCore().run(Request.method(AppStartTest.class, "startsToTheMainScreenAndOpensEachTab"));
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		// Robolectric's main thread is not a daemon: end the JVM here.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
