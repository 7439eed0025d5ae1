package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.until;
import static com.ralmetia.client.AppDriver.viewsWithId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralmetia.base.core.ui.view.autoscrollviewpage.autoscrollviewpager.AutoScrollViewPager;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.ui.activity.AboutUsActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.ui.activity.SinaWeiboShareActivity;
import com.ralmetia.client.ui.activity.SplashActivity;
import com.ralmetia.client.ui.activity.WebActivity;
import com.ralmetia.stubserver.StubServer;
import com.umeng.analytics.MobclickAgent;

import cn.sharesdk.framework.Platform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** Jobs 4 and 5: share a ring; web pages (WebActivity, the splash and banner H5 links, the H5 tab). */
@RunWith(RobolectricTestRunner.class)
public class ShareWebJobTest {

	@After
	public void tearDown() {
		AppDriver.finish();
		StubServer.showSplash = false;
		StubServer.showH5Tab = false;
		Platform.answer = Platform.ANSWER_ERROR;
	}

	@Test
	public void sharesARingFromAHomeRowAndShowsTheShareServicesAnswer() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		FragActivity main = AppDriver.launchToMainScreen();
		View share = viewsWithId(main.getWindow().getDecorView(), R.id.tv_share).get(0);
		View row = share;
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		row.performClick();
		AppDriver.settle(500);
		String mark = mark();
		share.performClick();
		AppDriver.settle(300);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.ll_share_weixin).performClick();
		AppDriver.settle(500);

		assertFalse(dialog.isShowing());
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		String ringId = ((RingItem) share.getTag()).getId();
		assertNotNull(event(mark, "share", "itemId=" + ringId, "sharetype=微信好友", "source=分享"));
		until(() -> savedLog("ring_operate_type", EnumRingOperateType.分享微信好友.getValue(), "resource_id", ringId) != null, 20000);
	}

	@Test
	public void eachShareAnswerHasItsMessageAndSinaWeiboNeedsText() throws Exception {
		AppDriver.startServer(0);
		AppDriver.launch(15000);
		RingInfoActivity info = AppDriver.open(RingInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), RingInfoActivity.class).putExtra("item_id", "1004").putExtra("header_name", "单曲"));
		until(() -> "夏日汽水".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()), 20000);
		String mark = mark();
		int[] answers = {Platform.ANSWER_COMPLETE, Platform.ANSWER_CANCEL, Platform.ANSWER_ERROR};
		int[] buttons = {R.id.ll_share_qq, R.id.ll_share_qqzone, R.id.ll_share_weixin_friend};
		String[] messages = {"分享成功", "分享已取消", "分享失败"};
		for (int i = 0; i < answers.length; i++) {
			Platform.answer = answers[i];
			info.findViewById(R.id.tv_share).performClick();
			ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
			AppDriver.settle(300);
			assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
		}
		// 取消才报友盟；从单曲页分享（无铃声项）记为栏目访问
		assertNotNull(event(mark, "cancelshare", "itemId=1004", "sharetype=QQ空间"));
		assertNull(event(mark, "cancelshare", "sharetype=QQ好友"));
		until(() -> savedLog("type", EnumLogType.栏目访问.getValue(), "columns_id", "1004") != null, 20000);

		info.findViewById(R.id.tv_share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_sina).performClick();
		Activity sina = AppDriver.follow(info);
		assertEquals(SinaWeiboShareActivity.class, sina.getClass());
		EditText text = (EditText) sina.findViewById(R.id.ed_describe);
		TextView publish = (TextView) sina.findViewById(R.id.tv_singer_name);
		publish.performClick();
		AppDriver.settle(500);
		assertFalse(sina.isFinishing());
		assertNull(event(mark, "share_xinlang"));
		text.setText("这首铃声真好听");
		assertEquals("143", ((TextView) sina.findViewById(R.id.tv_describe_count)).getText().toString());
		publish.performClick();
		AppDriver.settle(500);
		assertNotNull(event(mark, "share_xinlang"));
		assertTrue(sina.isFinishing());
	}

	@Test
	public void theSplashLinkOpensItsPageFromTheServer() throws Exception {
		StubServer.showSplash = true;
		String base = AppDriver.startServer(0);
		Activity splash = AppDriver.launchTo(new Intent(Intent.ACTION_MAIN), SplashActivity.class);
		splash.findViewById(R.id.sdv_image).performClick();
		WebActivity web = (WebActivity) AppDriver.follow(splash);
		assertTrue(splash.isFinishing());
		assertEquals("夏日铃声季", ((TextView) web.findViewById(R.id.tv_header_title)).getText().toString());
		String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
		assertEquals(base + "/view/activity?os_type=1", url);
		assertTrue(fetch(url).contains("<title>活动</title>"));
		// 从闪屏进的网页没有主界面垫底：返回时先打开主界面
		web.findViewById(R.id.ll_header_left).performClick();
		assertEquals(FragActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bannerTabAndAboutLinksLoadTheirPagesWithTheOsType() throws Exception {
		StubServer.showH5Tab = true;
		String base = AppDriver.startServer(0);
		FragActivity main = AppDriver.last(AppDriver.launch(15000), FragActivity.class);

		AutoScrollViewPager banner = (AutoScrollViewPager) main.findViewById(R.id.iil_banner);
		banner.setCurrentItem(2, false);
		AppDriver.touch(banner, 5, 5);
		WebActivity web = (WebActivity) AppDriver.follow(main);
		assertEquals("铃声活动", ((TextView) web.findViewById(R.id.tv_header_title)).getText().toString());
		assertEquals(base + "/view/activity?os_type=1", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
		web.findViewById(R.id.ll_header_left).performClick();
		assertTrue(web.isFinishing());
		assertNull(shadowOf(web).getNextStartedActivity());

		View tab = main.findViewById(R.id.ll_tab_joke);
		assertEquals(View.VISIBLE, tab.getVisibility());
		assertEquals("发现", ((TextView) main.findViewById(R.id.tv_tab_joke)).getText().toString());
		tab.performClick();
		AppDriver.settle(300);
		WebView page = null;
		for (View v : viewsWithId(main.getWindow().getDecorView(), R.id.web_view)) {
			page = (WebView) v;
		}
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals(base + "/view/joke?os_type=1", url);
		assertTrue(fetch(url).contains("每天一点新鲜事"));

		// 关于我们的使用说明：地址本身带查询串，os_type 接在后面
		AboutUsActivity about = AppDriver.open(AboutUsActivity.class, new Intent(main, AboutUsActivity.class));
		about.findViewById(R.id.ll_copyright_notice).performClick();
		WebActivity copyright = (WebActivity) AppDriver.follow(about);
		url = shadowOf((WebView) copyright.findViewById(R.id.web_view)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(base + "/view/copyright?api_key=") && url.endsWith("&os_type=1"));
		assertTrue(fetch(url).contains("版权声明"));

		// 没有地址时只显示标题，不加载
		WebActivity blank = AppDriver.open(WebActivity.class, new Intent(main, WebActivity.class).putExtra("title", "空页"));
		assertEquals("空页", ((TextView) blank.findViewById(R.id.tv_header_title)).getText().toString());
		assertNull(shadowOf((WebView) blank.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	/* ---------- helpers ---------- */

	/** Records a marker event; event() looks only at what came after it. */
	static String mark() {
		String mark = "mark-" + System.nanoTime();
		MobclickAgent.onEvent(RuntimeEnvironment.getApplication(), mark);
		return mark;
	}

	/** The first analytics event after the mark with the id whose fields include all parts, or null. */
	static String event(String mark, String id, String... parts) {
		List<String> events = MobclickAgent.recentEvents();
		int from = events.lastIndexOf("onEvent " + mark);
		assertTrue("mark " + mark + " no longer among the recent events", from >= 0);
		next:
		for (String e : events.subList(from + 1, events.size())) {
			if (e.equals("onEvent " + id) || e.startsWith("onEvent " + id + " {")) {
				for (String p : parts) {
					if (!e.contains(p)) {
						continue next;
					}
				}
				return e;
			}
		}
		return null;
	}

	/** The first log the server received with the given field values (name, value, ...), or null. */
	static JSONObject savedLog(Object... fields) {
		next:
		for (JSONObject log : StubServer.savedLogs()) {
			for (int i = 0; i < fields.length; i += 2) {
				if (!String.valueOf(fields[i + 1]).equals(log.getString((String) fields[i]))) {
					continue next;
				}
			}
			return log;
		}
		return null;
	}

	private static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
