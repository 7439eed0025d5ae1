package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.until;
import static com.ralmetia.client.ShareWebJobTest.event;
import static com.ralmetia.client.ShareWebJobTest.mark;
import static com.ralmetia.client.ShareWebJobTest.savedLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qq.e.ads.banner.BannerView;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.domain.enums.EnumOtherOperateType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.activity.ChangeColorRingActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.StartUpActivity;
import com.ralmetia.client.ui.view.SinglesongTwoConfirmDialog;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

/** Jobs 8 and 9: ads on the stand-ins as the config switches them; analytics, logs and the crash log; GlobalApp. */
@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsJobTest {

	@After
	public void tearDown() {
		AppDriver.finish();
		StubServer.showAds = false;
	}

	@Test
	public void adsTheConfigTurnsOnRunOnTheStandInsAndReportNoAd() throws Exception {
		StubServer.showAds = true;
		AppDriver.startServer(0);
		String mark = mark();
		List<Activity> screens = AppDriver.launch(15000);
		FragActivity main = AppDriver.last(screens, FragActivity.class);
		// 开屏广告没有广告：照样进主界面
		assertNotNull(event(mark, "fullscreen", "FullScreenAD=eCode:501"));
		assertNotNull(event(mark, "banner", "BannerNoAD=eCode:501"));
		assertNotNull(event(mark, "interstitial", "InterstitialAd=eCode:501"));
		ViewGroup banners = (ViewGroup) main.findViewById(R.id.bannerContainer);
		assertEquals(View.VISIBLE, banners.getVisibility());
		assertTrue(banners.getChildAt(0) instanceof BannerView);
		assertEquals(0, ((ViewGroup) banners.getChildAt(0)).getChildCount());
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
		// Google 插屏 10 秒后展示：没有加载到就不展示
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertTrue(logged("GoogleAdverty", "Ad did not load"));

		// 换彩铃页读第 10 个开关
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		mark = mark();
		main.findViewById(R.id.rl_change_button_ringtone).performClick();
		Activity change = AppDriver.follow(main);
		assertEquals(ChangeColorRingActivity.class, change.getClass());
		AppDriver.settle(500);
		assertNotNull(event(mark, "interstitial", "InterstitialAd=eCode:501"));
	}

	@Test
	public void adsTheConfigTurnsOffAreNotRequested() throws Exception {
		AppDriver.startServer(0);
		String mark = mark();
		List<Activity> screens = AppDriver.launch(15000);
		assertEquals(StartUpActivity.class, screens.get(0).getClass());
		assertEquals(FragActivity.class, screens.get(1).getClass());
		FragActivity main = (FragActivity) screens.get(1);
		assertNull(event(mark, "fullscreen"));
		assertNull(event(mark, "banner"));
		assertNull(event(mark, "interstitial"));
		assertEquals(View.GONE, main.findViewById(R.id.bannerContainer).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void tabAndRingActionsReachTheAnalyticsAndTheServerLogs() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		FragActivity main = AppDriver.launchToMainScreen();
		until(() -> savedLog("other_operate_type", EnumOtherOperateType.启动客户端.getValue()) != null, 20000);

		String mark = mark();
		int[] tabs = {R.id.ll_tab_channel, R.id.ll_tab_clip, R.id.ll_tab_video, R.id.ll_tab_user, R.id.ll_tab_recommend};
		String[] names = {"频道", "剪辑", "视频", "我的", "推荐"};
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			AppDriver.settle(300);
			assertNotNull(names[i], event(mark, "tab", "tabName=" + names[i]));
		}
		assertNotNull(event(mark, "visit_channel"));

		View row = AppDriver.viewsWithId(main.getWindow().getDecorView(), R.id.ll_music_list).get(0);
		RingItem ring = (RingItem) row.getTag();
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		row.performClick();
		AppDriver.settle(500);
		assertNotNull(event(mark, "index_two", "itemId=" + ring.getId(), "type=试听铃声"));
		until(() -> savedLog("ring_operate_type", EnumRingOperateType.试听.getValue(), "resource_id", ring.getId()) != null, 20000);
	}

	@Test
	public void umengSendsTheEventsOfADialogActionAndOfEachListType() {
		Application app = RuntimeEnvironment.getApplication();
		RingItem ring = new RingItem();
		ring.setId("1004");
		ring.setName("夏日汽水");
		String mark = mark();
		Activity screen = Robolectric.setupActivity(Activity.class);
		new SinglesongTwoConfirmDialog(screen, "夏日汽水", "13800138000", "2030-12-31", "2元/首", "123456", ring,
				EnumHeadType.banner.getValue(), null).show();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		assertNotNull(event(mark, "singlering_crbt_two", "itemId=1004", "source=banner", "type=点击二次确认界面取消"));

		mark = mark();
		Umeng.UmengRingHomeAdapterAudition(app, EnumHeadType.banner.getValue(), ring);
		for (String id : new String[] {"ringoperation", "index_two"}) {
			assertNotNull(id, event(mark, id, "itemId=1004", "name=夏日汽水", "source=banner", "type=试听铃声"));
		}
		assertNull(event(mark, "quick_entry"));

		mark = mark();
		Umeng.UmengRingHomeAdapterAudition(app, EnumIndexringRecommendType.彩铃_tab1.getValue(), ring);
		assertNotNull(event(mark, "index_two", "source=快捷入口", "type=试听铃声"));
		assertNotNull(event(mark, "quick_entry", "source=彩铃_tab1", "sub_type=彩铃_tab1-试听"));
		assertNull(event(mark, "ringoperation"));

		mark = mark();
		Umeng.UmengRingHomeAdapterAudition(app, EnumHeadType.热门推荐.getValue(), ring);
		assertNotNull(event(mark, "ringoperation", "source=热门推荐"));
		assertNull(event(mark, "index_two"));

		mark = mark();
		RingItem current = AppConstant.mCurrentItem;
		AppConstant.mCurrentItem = ring;
		Umeng.UmengRingHomeAdapterCollect(app, EnumHeadType.banner.getValue(), ring);
		AppConstant.mCurrentItem = current;
		assertNotNull(event(mark, "ringoperation", "itemId=1004", "source=banner", "type=收藏"));

		// 没有类型（或不认识的类型）什么也不发
		mark = mark();
		Umeng.UmengRingHomeAdapterAudition(app, null, ring);
		Umeng.UmengRingHomeAdapterAudition(app, 999, ring);
		List<String> events = com.umeng.analytics.MobclickAgent.recentEvents();
		assertEquals("onEvent " + mark, events.get(events.size() - 1));
	}

	@Test
	public void globalAppStartsWithItsServiceCachesAndClient() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertSame(app, GlobalApp.getInstance());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyCrashHandler);
		// GlobalApp binds the service from a worker thread; the system hands it over on the main looper.
		until(() -> GlobalApp.getBizService() != null, 10000);
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BizService.class.getName(), started.getComponent().getClassName());
		assertNotNull(GlobalApp.getBizService());
		assertNotNull(GlobalApp.getInstance().getDataDiskCache());
		assertNotNull(GlobalApp.getInstance().getSearchDiskCache());
		assertTrue(new File(BizUtil.getAudioCacheDir()).isDirectory());
		assertTrue(new File(BizUtil.getImageDir()).isDirectory());
		assertNotNull(GlobalApp.getInstance().getVersion());
	}

	@Test
	public void aCrashIsLoggedBeforeTheAppExits() throws Exception {
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// 处理完会结束进程：这里拦下退出
		SecurityManager noExit = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
				if (perm.getName().startsWith("exitVM")) {
					throw new SecurityException(perm.getName());
				}
			}
		};
		System.setSecurityManager(noExit);
		try {
			try {
				handler.uncaughtException(Thread.currentThread(), new IllegalStateException("列表数据异常"));
				fail("the process was not ended");
			} catch (SecurityException expected) {
				assertEquals("exitVM.1", expected.getMessage());
			}
			assertTrue(logged("BizInterfaceImpl.", "保存错误日志:【列表数据异常】java.lang.IllegalStateException: 列表数据异常"));
			try {
				shadowOf(Looper.getMainLooper()).idle();
				fail("the app did not exit after saving the log");
			} catch (SecurityException expected) {
				assertEquals("exitVM.0", expected.getMessage());
			}
		} finally {
			System.setSecurityManager(null);
		}
	}

	private static boolean logged(String tag, String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(start)) {
				return true;
			}
		}
		return false;
	}
}
