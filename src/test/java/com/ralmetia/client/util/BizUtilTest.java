package com.ralmetia.client.util;

import android.app.Application;
import android.widget.EditText;

import com.ralmetia.client.AppConstant;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BizUtilTest {

	private boolean mobile(String value) {
		Application app = RuntimeEnvironment.getApplication();
		return BizUtil.checkMobile(app, value, new EditText(app));
	}

	private boolean code(String value) {
		Application app = RuntimeEnvironment.getApplication();
		return BizUtil.checkVerifyCode(app, value, new EditText(app));
	}

	@Test
	public void checkMobileAcceptsElevenDigitsStartingWithOne() {
		assertTrue(mobile("13800138000"));
		assertTrue(mobile("19912345678"));
	}

	@Test
	public void checkMobileRefusesOtherInput() {
		assertFalse(mobile(null));
		assertFalse(mobile(""));
		assertFalse(mobile("23800138000"));
		assertFalse(mobile("1380013800"));
		assertFalse(mobile("138001380001"));
		assertFalse(mobile("1380013800a"));
		assertFalse(mobile("138 0013 8000"));
	}

	@Test
	public void checkVerifyCodeAcceptsFourToSixDigits() {
		assertTrue(code("1234"));
		assertTrue(code("12345"));
		assertTrue(code("123456"));
	}

	@Test
	public void checkVerifyCodeRefusesOtherInput() {
		assertFalse(code(null));
		assertFalse(code(""));
		assertFalse(code("123"));
		assertFalse(code("1234567"));
		assertFalse(code("12a4"));
	}

	@Test
	public void directoryHelpersCreateTheirFolders() {
		String[] dirs = {BizUtil.getDownloadRingDir(), BizUtil.getImageDir(), BizUtil.getTempClipDir(),
				BizUtil.getCacheDir(), BizUtil.getWebViewCacheDir(), BizUtil.getAudioCacheDir()};
		for (String dir : dirs) {
			assertTrue(dir, new File(dir).isDirectory());
		}
		File clip = new File(BizUtil.getClippingFilePath("clipping_mp3", ".mp3"));
		assertEquals(new File(BizUtil.getTempClipDir()), clip.getParentFile());
		assertEquals("clipping_mp3.mp3", clip.getName());
	}

	@Test
	public void deleteFolderFileEmptiesFolderAndSizeFollows() throws Exception {
		File dir = new File(BizUtil.getCacheDir(), "t");
		assertTrue(new File(dir, "sub").mkdirs());
		java.nio.file.Files.write(new File(dir, "a.bin").toPath(), new byte[100]);
		java.nio.file.Files.write(new File(dir, "sub/b.bin").toPath(), new byte[50]);
		assertEquals(150, BizUtil.getFolderSize(dir));
		BizUtil.deleteFolderFile(dir.getPath(), true);
		assertFalse(dir.exists());
		assertEquals(0, BizUtil.getFolderSize(dir));
	}

	@Test
	public void packageSuffixAndFileServerUrl() {
		assertEquals("zels", BizUtil.getPackageSuffix("com.cissy.zels"));
		assertEquals("http://127.0.0.1:18765", BizUtil.handleFileServerUrl("http://127.0.0.1:18765/api"));
	}

	@Test
	public void umengEventsReachAnalytics() {
		BizUtil.umeng_mine(RuntimeEnvironment.getApplication(), AppConstant.EVENTID_MINE, "sub_type", "清除铃声");
		List<String> events = MobclickAgent.recentEvents();
		assertEquals("onEvent mine {sub_type=清除铃声}", events.get(events.size() - 1));
	}
}
