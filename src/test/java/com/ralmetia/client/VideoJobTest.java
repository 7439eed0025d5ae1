package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.viewsWithId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralmetia.base.core.ui.view.SimpleViewPagerIndicator;
import com.ralmetia.base.util.Base64Util;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.module.video.SetVrbtActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.stubserver.StubServer;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Video rings from the start: the video tab's tags and lists from the stand-in server, paging and
 * playing, and setting a video ring through the login dialog and the carrier page (unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobTest {

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void videoTabShowsTagsAndListsFromTheServerPagesAndPlays() throws Exception {
		FragActivity main = videoTab();
		List<String> shown = AppDriver.texts(main.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("搞笑", "风景", "萌宠", "会跳舞的橘子", "办公室小剧场")));
		ViewPager pager = (ViewPager) ((View) indicator(main).getParent()).findViewById(R.id.vp_fragment_work_detail);
		// 列表头：视频彩铃说明页（本机服务的页面）
		list(pager, 0).getChildAt(0).performClick();
		assertEquals(AppConstant.HTTP_SERVER_URL + "/view/vrbt", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

		// 第二个标签：22 个视频，首页 20 个，上拉再取 2 个，之后没有更多
		tab(main, "风景").performClick();
		AppDriver.settle(2000);
		assertEquals(1, pager.getCurrentItem());
		ListView list = list(pager, 1);
		assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount());
		list.setSelection(list.getAdapter().getCount() - 1);
		AppDriver.settle(500);
		AppDriver.drag((View) list.getParent(), 100, 600, 100, 100, 5, 20);
		AppDriver.settle(2000);
		assertEquals(22, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertTrue(AppDriver.texts((View) list.getParent()).contains("没有更多数据了"));

		// 下拉刷新回到第一页
		list.setSelection(0);
		AppDriver.settle(500);
		AppDriver.drag((View) list.getParent(), 100, 100, 100, 700, 5, 20);
		AppDriver.settle(2000);
		assertEquals(20, list.getAdapter().getCount() - list.getHeaderViewsCount());

		// 播放：同一时间只播一个，切换标签即停
		List<JZVideoPlayerStandard> players = players(list);
		players.get(0).startButton.performClick();
		assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, players.get(0).currentState);
		players.get(1).startButton.performClick();
		assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, players.get(0).currentState);
		assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, players.get(1).currentState);
		tab(main, "萌宠").performClick();
		AppDriver.settle(1500);
		assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, players.get(1).currentState);
		assertTrue(AppDriver.texts(list(pager, 2)).contains("柯基散步"));
	}

	@Test
	public void guestLogsInAndIsToldTheVideoRingIsUnpaid() throws Exception {
		FragActivity main = videoTab();
		setButtons(main).get(0).performClick();
		AppDriver.settle(1500);
		Dialog login = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(login.getWindow().getDecorView()).contains("手机号登录"));
		EditText mobile = (EditText) login.findViewById(R.id.et_mobile);
		mobile.setText("1391234");
		login.findViewById(R.id.btn_sure).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		mobile.setText("13912345678");
		login.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);
		((EditText) login.findViewById(R.id.et_verify_code)).setText(StubServer.loginCode("13912345678"));
		login.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);
		assertEquals("13912345678", GlobalApp.getInstance().getUser_2().getMobile());

		// 移动号码：经视频彩铃页查询开通状态（未开通）后进入开通页
		WebView page = vrbtPage();
		assertEquals("query_vrbt_status", lastCallH5(page).getString("func_name"));
		answer(page, "query_volte_status", "0", null);
		answer(page, "query_vrbt_status", "0", null);
		SetVrbtActivity set = (SetVrbtActivity) AppDriver.follow(main);
		assertNotNull(set);
		AppDriver.settle(500);
		assertEquals(set.getString(R.string.txt_open_vrbt_step_info), ((TextView) set.findViewById(R.id.tv_vrbt_status)).getText().toString());

		set.findViewById(R.id.tv_open_vrbt).performClick();
		AppDriver.settle(500);
		JSONObject open = lastCallH5(page);
		assertEquals("open_vrbt", open.getString("func_name"));
		assertEquals("501", open.getString("vrbt_id"));
		answer(page, "open_vrbt", "", StubServer.VRBT_UNPAID);
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		assertTrue(AppDriver.texts(tip.getWindow().getDecorView()).contains("视频彩铃开通未成功：当前号码未付费"));
		tip.findViewById(R.id.tv_i_know).performClick();
		assertFalse(tip.isShowing());
		assertEquals(set.getString(R.string.txt_open_vrbt), ((TextView) set.findViewById(R.id.tv_open_vrbt)).getText().toString());
	}

	@Test
	public void onlyMobileUsersMaySetAVideoRing() throws Exception {
		FragActivity main = videoTab();
		View set = setButtons(main).get(1);
		for (int operator : new int[] {2, 3}) {
			ShadowToast.reset();
			GlobalApp.getInstance().setUser(user("1891234567" + operator, operator));
			set.performClick();
			AppDriver.settle(300);
			assertEquals(main.getString(R.string.txt_vrbt_not_support_tip), ShadowToast.getTextOfLatestToast());
		}
		ShadowToast.reset();
		GlobalApp.getInstance().setUser(user("13912345670", 1));
		set.performClick();
		AppDriver.settle(300);
		assertNull(ShadowToast.getTextOfLatestToast());
		JSONObject query = lastCallH5(vrbtPage());
		assertEquals("query_vrbt_status", query.getString("func_name"));
		assertEquals("502", query.getString("vrbt_id"));
	}

	private static User user(String mobile, int operator) {
		User u = new User();
		u.setId("9" + mobile);
		u.setMobile(mobile);
		u.setOperator_type(operator);
		return u;
	}

	/** The start, then the video tab with its first tag's list. */
	private static FragActivity videoTab() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		main.findViewById(R.id.ll_tab_video).performClick();
		AppDriver.settle(2500);
		return main;
	}

	/** The indicator's title of a tag. */
	private static TextView tab(FragActivity main, String name) {
		ViewGroup indicator = indicator(main);
		for (int i = 0; i < indicator.getChildCount(); i++) {
			View v = indicator.getChildAt(i);
			if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) return (TextView) v;
		}
		throw new AssertionError("no tag " + name);
	}

	/** The video tab's tag indicator (other tabs use the same id for other views). */
	private static ViewGroup indicator(FragActivity main) {
		for (View v : viewsWithId(main.getWindow().getDecorView(), R.id.svpi_indicator)) {
			if (v instanceof SimpleViewPagerIndicator) return (ViewGroup) v;
		}
		throw new AssertionError("no video tags");
	}

	/** The list on a page of the tag pager (pages sit side by side, one pager width apart). */
	private static ListView list(ViewPager pager, int page) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			if (Math.round((float) child.getLeft() / pager.getWidth()) == page) {
				return (ListView) viewsWithId(child, R.id.lv_video_list).get(0);
			}
		}
		throw new AssertionError("no list on page " + page);
	}

	private static List<View> setButtons(FragActivity main) {
		List<View> out = new ArrayList<View>();
		for (View v : viewsWithId(main.getWindow().getDecorView(), R.id.tv_set_vrbt)) {
			if (v.isShown()) out.add(v);
		}
		return out;
	}

	private static List<JZVideoPlayerStandard> players(ListView list) {
		List<JZVideoPlayerStandard> out = new ArrayList<JZVideoPlayerStandard>();
		for (View v : viewsWithId(list, R.id.vps_video)) out.add((JZVideoPlayerStandard) v);
		return out;
	}

	/**
	 * The video ring page (MobileGeneralVrbtDialog's web view), loaded: Robolectric runs no page
	 * script, so the test tells the bridge the page finished and answers as its script would.
	 */
	private static WebView vrbtPage() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View w = d.findViewById(R.id.wv_sdk);
			if (w != null && shadowOf((WebView) w).getLastLoadedUrl().contains("/view/vrbt")) {
				WebView page = (WebView) w;
				shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
				AppDriver.settle(300);
				return page;
			}
		}
		throw new AssertionError("no video ring page");
	}

	/** What the app last asked the page through the bridge's callH5. */
	private static JSONObject lastCallH5(WebView page) {
		String js = shadowOf(page).getLastEvaluatedJavascript();
		assertTrue(js, js.startsWith("WebViewJavascriptBridge._fromJava(\"callH5\""));
		return JSON.parseObject(Base64Util.decode(js.split("\"")[3]));
	}

	/** The page's call of the app's callAndroid handler, through the bridge's native side. */
	private static void answer(WebView page, String func, String flag, String msg) throws Exception {
		JSONObject data = new JSONObject().fluentPut("func_name", func).fluentPut("flag", flag);
		if (msg != null) data.put("msg", URLEncoder.encode(msg, "UTF-8"));
		Object bridge = shadowOf(page).getJavascriptInterface("JsBridgeNative");
		Method send = bridge.getClass().getDeclaredMethod("send", String.class, String.class, String.class);
		send.setAccessible(true);
		send.invoke(bridge, "callAndroid", data.toJSONString(), "");
		AppDriver.settle(500);
	}
}
