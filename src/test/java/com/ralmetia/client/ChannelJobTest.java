package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.rowCount;
import static com.ralmetia.client.AppDriver.shownViews;
import static com.ralmetia.client.AppDriver.textStartingWith;
import static com.ralmetia.client.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.widget.HaveTextLoadingProgressDialog;
import com.ralmetia.client.domain.enums.EnumChannelType;
import com.ralmetia.client.domain.enums.EnumShowOldOrNewIndexType;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.ui.activity.ChannelRecommendActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.RankingContentActivity;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Channels from the start: the channel tab, a channel's ring list with paging, the recommended channels, the rankings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChannelJobTest {

	@After
	public void finish() {
		AppConstant.SHOW_OLD_INDEX_OR_NEW_INDEX = EnumShowOldOrNewIndexType.显示新版首页.getValue();
		AppDriver.finish();
	}

	@Test
	public void channelTabChannelPagesAndRecommendedChannels() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		main.findViewById(R.id.ll_tab_channel).performClick();
		until(() -> main.findViewById(R.id.gv_1) != null && ((GridView) main.findViewById(R.id.gv_1)).getChildCount() == 5, 10000);
		View tab = main.findViewById(R.id.listview);
		assertEquals("热门金曲", ((TextView) main.findViewById(R.id.tv_1)).getText().toString());
		List<String> texts = AppDriver.texts(tab);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("榜单", "彩铃排行", "短信提示音", "风格", "草原之声", "怀旧经典")));

		// The first channel: its title, a first page of 20 rings, and the last 4 on pulling up.
		main.findViewById(R.id.sdv_1).performClick();
		Activity hot = AppDriver.follow(main);
		PullToRefreshListView rings = shownViews(hot.getWindow().getDecorView(), PullToRefreshListView.class).get(0);
		until(() -> rowCount(rings) == 20, 10000);
		assertEquals("热门金曲", ((TextView) hot.findViewById(R.id.tv_header_title)).getText().toString());
		AppDriver.pullUp(rings);
		until(() -> rowCount(rings) == 24, 10000);
		AppDriver.scrollToEnd(rings);
		textStartingWith(hot.getWindow().getDecorView(), "已全部加载");

		// A channel of the grid.
		((GridView) main.findViewById(R.id.gv_1)).getChildAt(0).findViewById(R.id.sdv).performClick();
		Activity grass = AppDriver.follow(main);
		until(() -> rowCount(shownViews(grass.getWindow().getDecorView(), PullToRefreshListView.class).get(0)) == 3, 10000);
		textStartingWith(grass.getWindow().getDecorView(), "草原晨曦");

		// Recommended channels of one type (no screen of the app opens this one: opened as a caller would).
		Intent intent = new Intent(main, ChannelRecommendActivity.class).putExtra("header_name", "推荐频道")
				.putExtra("channel_type", EnumChannelType.推荐.getValue());
		ChannelRecommendActivity recommend = AppDriver.open(ChannelRecommendActivity.class, intent);
		GridView grid = (GridView) recommend.findViewById(R.id.gv_recommend);
		until(() -> grid.getChildCount() == 3, 10000);
		assertEquals(Arrays.asList("推荐频道", "DJ舞曲", "清新治愈", "怀旧经典"), AppDriver.texts(recommend.findViewById(android.R.id.content)).subList(1, 5));
		grid.getChildAt(1).performClick();
		ChannelContentActivity calm = (ChannelContentActivity) AppDriver.follow(recommend);
		assertEquals(EnumChannelType.推荐.getValue(), calm.getIntent().getIntExtra("channel_type", 0));
		until(() -> rowCount(shownViews(calm.getWindow().getDecorView(), PullToRefreshListView.class).get(0)) == 7, 10000);
	}

	@Test
	public void channelTabWithTheServerDownEndsItsLoadingAndItsTopImagesDoNothing() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		StubServer.stop();
		ShadowToast.reset();

		// 首次打开频道页就加载失败（无缓存）：提示网络错误，加载框关掉
		main.findViewById(R.id.ll_tab_channel).performClick();
		until(() -> main.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()), 10000);
		// 没有数据时点顶部两张图：不崩溃，也不打开频道
		main.findViewById(R.id.sdv_1).performClick();
		main.findViewById(R.id.sdv_2).performClick();
		assertNull(AppDriver.follow(main));
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof HaveTextLoadingProgressDialog);
		assertFalse(loading.isShowing());
	}

	@Test
	public void recommendedChannelsOfATypeWithNoneRetryFromTheHint() throws Exception {
		// 类型 9 没有频道：服务器回空列表，页面显示暂无数据
		AppDriver.startServer(0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelRecommendActivity.class)
				.putExtra("header_name", "推荐频道").putExtra("channel_type", 9);
		ChannelRecommendActivity recommend = AppDriver.open(ChannelRecommendActivity.class, intent);
		until(() -> recommend.findViewById(R.id.tv_error_hint) != null, 10000);
		TextView hint = (TextView) recommend.findViewById(R.id.tv_error_hint);
		assertEquals(recommend.getString(R.string.no_data), hint.getText().toString());

		// 点提示重试：这回服务器已停，提示变成网络错误，可见确实重新请求了
		StubServer.stop();
		hint.performClick();
		AppDriver.settle(2000);
		assertEquals(recommend.getString(R.string.net_error), hint.getText().toString());
	}

	@Test
	public void rankingsFromTheOldHome() throws Exception {
		// The old home is what channels configured for it show (StartUpActivity sets this switch for their api key).
		AppConstant.SHOW_OLD_INDEX_OR_NEW_INDEX = EnumShowOldOrNewIndexType.显示老版首页.getValue();
		FragActivity main = AppDriver.launchToMainScreen();
		main.findViewById(R.id.tv_home_sms).performClick();
		RankingContentActivity sms = (RankingContentActivity) AppDriver.follow(main);
		View page = sms.getWindow().getDecorView();
		until(() -> rowCount(shownViews(page, PullToRefreshListView.class).get(0)) == 3, 10000);
		assertEquals("短信", ((TextView) sms.findViewById(R.id.tv_header_title)).getText().toString());
		textStartingWith(page, "短信叮咚");
		textStartingWith(page, "已全部加载");
	}
}
