package com.ralmetia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ralmetia.client.domain.biz.CheckApiUrl;
import com.ralmetia.client.domain.entity.ClientConfig;
import com.ralmetia.client.domain.enums.EnumShowOldOrNewIndexType;
import com.ralmetia.client.module.video.FragVideo;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.StartUpActivity;
import com.ralmetia.client.ui.fragment.FragChannel;
import com.ralmetia.client.ui.fragment.FragClip;
import com.ralmetia.client.ui.fragment.FragHome;
import com.ralmetia.client.ui.fragment.FragOldHome;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start: GlobalApp and StartUpActivity from the manifest, the config from the stand-in server,
 * on to FragActivity with the home list, then each tab. AppStart runs the first test as the
 * README's start command, on the server's default port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

	@After
	public void reset() {
		AppDriver.finish();
		AppConstant.SHOW_OLD_INDEX_OR_NEW_INDEX = EnumShowOldOrNewIndexType.显示新版首页.getValue();
	}

	@Test
	public void startsToTheMainScreenAndOpensEachTab() throws Exception {
		AppDriver.startServer(Integer.getInteger("app.start.port", 0));
		List<Activity> screens = AppDriver.launch(15000);
		for (Activity a : screens) {
			System.out.println("screen: " + a.getClass().getSimpleName() + " " + AppDriver.texts(a.getWindow().getDecorView()));
		}
		assertEquals(StartUpActivity.class, screens.get(0).getClass());
		FragActivity main = AppDriver.last(screens, FragActivity.class);
		List<String> home = AppDriver.texts(main.getWindow().getDecorView());
		home.retainAll(AppDriver.seedRingNames());
		assertFalse("no ring name from the server on the home screen", home.isEmpty());
		File png = AppDriver.screenshot(main, new File(System.getProperty("app.start.png", "target/start-screen.png")));
		System.out.println("screenshot: " + png.getAbsolutePath());

		Fragment recommend = shown(main);
		assertEquals(FragHome.class, recommend.getClass());
		assertTab(main, R.id.ll_tab_channel, FragChannel.class);
		assertTab(main, R.id.ll_tab_clip, FragClip.class);
		assertTab(main, R.id.ll_tab_video, FragVideo.class);
		assertTab(main, R.id.ll_tab_user, FragUser.class);
		main.findViewById(R.id.ll_tab_recommend).performClick();
		AppDriver.settle(300);
		assertTrue(recommend.isVisible());
	}

	@Test
	public void channelPackageOfTheOldHomeStartsOnTheOldHome() throws Exception {
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		if (info.applicationInfo.metaData == null) {
			info.applicationInfo.metaData = new Bundle();
		}
		info.applicationInfo.metaData.putString("API_KEY", "ralmetia_old_index");
		AppDriver.startServer(0);
		FragActivity main = AppDriver.last(AppDriver.launch(15000), FragActivity.class);
		assertEquals(FragOldHome.class, shown(main).getClass());
	}

	@Test
	public void aConfigAnswerAfterTheTimeoutOpensTheMainScreenOnce() throws Exception {
		AppDriver.startServer(0);
		SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
		prefs.setClientConfig(new ClientConfig(0, null, null, null, null));
		StartUpActivity start = AppDriver.open(StartUpActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		assertTrue(start.isFinishing());
		AppDriver.until(() -> prefs.getVersionInfo() != null, 10000);
		assertEquals(FragActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void eachAddressCheckStartsAgainFromTheFirstAddress() throws Exception {
		String base = AppDriver.startServer(0);
		String gone = base + "/gone";
		Context app = RuntimeEnvironment.getApplication();
		String fileServer = AppConstant.FILE_SERVER_URL, httpServer = AppConstant.HTTP_SERVER_URL, vrbt = AppConstant.MOBILE_VRBT_HTML;
		try {
			AppConstant.SERVER_URL = gone;
			SharePreferenceUtil.getInstance(app).saveApiUrl(gone + "|" + base + "/gone2");
			new CheckApiUrl(app).checkValid(gone);
			AppDriver.settle(2000);
			assertEquals(gone, AppConstant.SERVER_URL);
			// A later check, with a working second address: it is found
			SharePreferenceUtil.getInstance(app).saveApiUrl(gone + "|" + base);
			new CheckApiUrl(app).checkValid(gone);
			AppDriver.until(() -> base.equals(AppConstant.SERVER_URL), 10000);
			// The pages served by the address follow it too
			assertEquals(BizUtil.handleFileServerUrl(base), AppConstant.HTTP_SERVER_URL);
		} finally {
			AppConstant.FILE_SERVER_URL = fileServer;
			AppConstant.HTTP_SERVER_URL = httpServer;
			AppConstant.MOBILE_VRBT_HTML = vrbt;
		}
	}

	private static Fragment shown(FragActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
	}

	/** The first tap on a tab adds its fragment on top of the container and shows it. */
	private static void assertTab(FragActivity main, int tab, Class<?> frag) {
		main.findViewById(tab).performClick();
		AppDriver.settle(500);
		Fragment f = shown(main);
		assertEquals(frag, f.getClass());
		assertTrue(frag.getSimpleName(), f.isVisible());
	}
}
