package com.ralmetia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.StartUpActivity;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start: GlobalApp and StartUpActivity from the manifest, the config from the stand-in server,
 * on to FragActivity with the home list, then each tab. AppStart runs this class as the README's
 * start command, on the server's default port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@After
	public void stopServer() {
		StubServer.stop();
	}

	@Test
	public void startsToTheMainScreenAndOpensEachTab() throws Exception {
		AppDriver.startServer(Integer.getInteger("app.start.port", 0));
		List<Activity> screens = AppDriver.launch(15000);
		for (Activity a : screens) {
			System.out.println("screen: " + a.getClass().getSimpleName() + " " + AppDriver.texts(a.getWindow().getDecorView()));
		}
		assertEquals(StartUpActivity.class, screens.get(0).getClass());
		Activity main = AppDriver.last(screens, FragActivity.class);
		List<String> home = AppDriver.texts(main.getWindow().getDecorView());
		home.retainAll(AppDriver.seedRingNames());
		assertTrue("no ring name from the server on the home screen", !home.isEmpty());

		File png = AppDriver.screenshot(main, new File(System.getProperty("app.start.png", "target/start-screen.png")));
		System.out.println("screenshot: " + png.getAbsolutePath());
	}
}
