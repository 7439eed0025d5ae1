package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.rowCount;
import static com.ralmetia.client.AppDriver.shownViews;
import static com.ralmetia.client.AppDriver.textStartingWith;
import static com.ralmetia.client.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ralmetia.base.core.ui.view.CustomListView;
import com.ralmetia.base.core.ui.view.autoscrollviewpage.autoscrollviewpager.AutoScrollViewPager;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.IndexRingRecommendActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.ui.activity.WebActivity;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab from the start: its server lists, refresh, banners, quick entries and recommend tabs, and the data cache when the server is down. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeJobTest {

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void homeListsBannersQuickEntriesAndRecommendTabs() throws Exception {
		String server = AppDriver.startServer(0);
		FragActivity main = AppDriver.last(AppDriver.launch(15000), FragActivity.class);
		View home = main.getWindow().getDecorView();
		assertTrue(AppDriver.texts(home).containsAll(Arrays.asList("热门推荐", "精选歌单", "草原风情", "彩铃排行", "短信提示音")));
		assertEquals(Arrays.asList(5, 5, 3), sectionSizes(home));
		textStartingWith(home, "铃声响起来");
		textStartingWith(home, "草原晨曦");

		// 换一批 on 草原风情, a section with one page of rings: its rings stay shown, tap after tap.
		View nextBatch = AppDriver.viewsWithId(main.findViewById(R.id.ll_main), R.id.iv_refresh2).get(2);
		for (int tap = 0; tap < 3; tap++) {
			nextBatch.performClick();
			until(() -> nextBatch.getAnimation() == null, 10000);
			assertEquals(Arrays.asList(5, 5, 3), sectionSizes(home));
		}

		// Pull to refresh: the home reloads from the server and the refresh ends.
		PullToRefreshScrollView content = (PullToRefreshScrollView) main.findViewById(R.id.ptrsv_content);
		List<PullToRefreshBase.State> states = new ArrayList<>();
		content.setOnPullEventListener((view, state, mode) -> states.add(state));
		AppDriver.pull(content, 50, 600);
		until(() -> states.contains(PullToRefreshBase.State.RESET), 10000);
		assertTrue(states.toString(), states.contains(PullToRefreshBase.State.REFRESHING));
		assertEquals(Arrays.asList(5, 5, 3), sectionSizes(home));

		// Banners open the screen their type names: a ring, a collection, an H5 page.
		AutoScrollViewPager banner = (AutoScrollViewPager) main.findViewById(R.id.iil_banner);
		Object[][] banners = {{RingInfoActivity.class, "item_id", "1004"}, {ChannelContentActivity.class, "item_id", "203"},
				{WebActivity.class, "url", server + "/view/activity"}};
		for (int i = 0; i < banners.length; i++) {
			banner.setCurrentItem(i, false);
			AppDriver.touch(banner, banner.getWidth() / 2f, banner.getHeight() / 2f);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(((Class<?>) banners[i][0]).getName(), next.getComponent().getClassName());
			assertEquals(banners[i][2], next.getStringExtra((String) banners[i][1]));
		}

		// The third quick entry opens the alarm channel with its rings.
		GridView quick = (GridView) main.findViewById(R.id.cgv_recommend_ring);
		quick.getChildAt(2).findViewById(R.id.sdv).performClick();
		Activity alarm = AppDriver.follow(main);
		until(() -> rowsOf(alarm) == 5, 10000);
		textStartingWith(alarm.getWindow().getDecorView(), "起床号");

		// The first opens the crbt recommendation: three tabs of server lists.
		quick.getChildAt(0).findViewById(R.id.sdv).performClick();
		IndexRingRecommendActivity rec = (IndexRingRecommendActivity) AppDriver.follow(main);
		View recView = rec.getWindow().getDecorView();
		until(() -> shownViews(recView, PullToRefreshListView.class).size() == 3
				&& rowCount(shownViews(recView, PullToRefreshListView.class).get(2)) > 0, 10000);
		List<PullToRefreshListView> tabs = shownViews(recView, PullToRefreshListView.class);
		assertEquals(Arrays.asList(20, 9, 4), Arrays.asList(rowCount(tabs.get(0)), rowCount(tabs.get(1)), rowCount(tabs.get(2))));
		// Load more: pulling up the first tab adds its second page and ends the list.
		AppDriver.pullUp(tabs.get(0));
		until(() -> rowCount(tabs.get(0)) == 24, 10000);
		AppDriver.scrollToEnd(tabs.get(0));
		textStartingWith(recView, "已全部加载");
		// Pull down starts again from the first page.
		AppDriver.pullDown(tabs.get(0));
		until(() -> rowCount(tabs.get(0)) == 20, 10000);
		textStartingWith(recView, "移动用户专享").performClick();
		assertEquals(1, ((ViewPager) rec.findViewById(R.id.vp_fragment_work_detail)).getCurrentItem());
	}

	@Test
	public void theMainScreenRecreatedShowsOneHome() throws Exception {
		AppDriver.launchToMainScreen();
		ActivityController<FragActivity> c = Robolectric.buildActivity(FragActivity.class).setup();
		AppDriver.settle(500);
		c.recreate();
		AppDriver.settle(500);
		assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fl_fragment)).getChildCount());
	}

	@Test
	public void homeListsComeFromTheDataCacheWhenTheServerIsStopped() throws Exception {
		FragActivity online = AppDriver.launchToMainScreen();
		List<String> lists = AppDriver.texts(online.findViewById(R.id.ll_main));
		StubServer.stop();
		ShadowToast.reset();

		FragActivity offline = AppDriver.last(AppDriver.launch(20000), FragActivity.class);
		assertEquals(offline.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		assertEquals(lists, AppDriver.texts(offline.findViewById(R.id.ll_main)));
	}

	@Test
	public void firstStartWithTheServerDownReachesTheMainScreenAndRetryLoadsTheHome() throws Exception {
		StubServer.start(0);
		int port = StubServer.port();
		StubServer.stop();
		AppDriver.pointAppAt("http://127.0.0.1:" + port);

		FragActivity main = AppDriver.last(AppDriver.launch(20000), FragActivity.class);
		String netError = main.getString(R.string.net_error);
		assertEquals(netError, ShadowToast.getTextOfLatestToast());
		TextView hint = (TextView) main.findViewById(R.id.tv_error_hint);
		assertEquals(netError, hint.getText().toString());

		StubServer.start(port);
		hint.performClick();
		View home = main.getWindow().getDecorView();
		until(() -> sectionSizes(home).equals(Arrays.asList(5, 5, 3)), 10000);
		textStartingWith(home, "铃声响起来");
	}

	@Test
	public void aFailedPullUpOnTheHottestTabIsLoadedByTheNextPullUp() throws Exception {
		IndexRingRecommendActivity rec = (IndexRingRecommendActivity) AppDriver.follow(tapCrbtQuickEntry());
		View recView = rec.getWindow().getDecorView();
		until(() -> !shownViews(recView, PullToRefreshListView.class).isEmpty()
				&& rowCount(shownViews(recView, PullToRefreshListView.class).get(0)) == 20, 10000);
		PullToRefreshListView hottest = shownViews(recView, PullToRefreshListView.class).get(0);
		// 服务器停了：上拉加载失败，提示网络错误
		int port = StubServer.port();
		StubServer.stop();
		ShadowToast.reset();
		AppDriver.pullUp(hottest);
		until(() -> rec.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()), 10000);
		// 服务器恢复后再上拉：补上失败的那一页，24 首全部显示
		StubServer.start(port);
		AppDriver.pullUp(hottest);
		until(() -> rowCount(hottest) == 24, 10000);
	}

	@Test
	public void recommendTabsAndSearchReturnStillWorkAfterTheScreenIsRecreated() throws Exception {
		FragActivity main = tapCrbtQuickEntry();
		ActivityController<IndexRingRecommendActivity> c = Robolectric.buildActivity(IndexRingRecommendActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		until(() -> rowCount(shownViews(c.get().getWindow().getDecorView(), PullToRefreshListView.class).get(0)) == 20, 10000);
		// 转屏重建：页签和搜索返回作用于重建后显示的页面，不崩溃
		c.recreate();
		IndexRingRecommendActivity rec = c.get();
		AppDriver.settle(500);
		textStartingWith(rec.getWindow().getDecorView(), "移动用户专享").performClick();
		assertEquals(1, ((ViewPager) rec.findViewById(R.id.vp_fragment_work_detail)).getCurrentItem());
		rec.findViewById(R.id.rl_psw).performClick();
		shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
	}

	/** The main screen, with its first quick entry (the crbt recommendation) tapped. */
	private static FragActivity tapCrbtQuickEntry() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		((GridView) main.findViewById(R.id.cgv_recommend_ring)).getChildAt(0).findViewById(R.id.sdv).performClick();
		return main;
	}

	/** The ring count of each home section list. */
	private static List<Integer> sectionSizes(View home) {
		List<Integer> sizes = new ArrayList<>();
		for (ListView list : shownViews(home, CustomListView.class)) {
			sizes.add(list.getAdapter().getCount());
		}
		return sizes;
	}

	private static int rowsOf(Activity a) {
		List<PullToRefreshListView> lists = shownViews(a.getWindow().getDecorView(), PullToRefreshListView.class);
		return lists.isEmpty() ? -1 : rowCount(lists.get(0));
	}
}
