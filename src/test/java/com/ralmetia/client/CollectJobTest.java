package com.ralmetia.client;

import static com.ralmetia.client.AccountJobTest.enterCode;
import static com.ralmetia.client.AccountJobTest.logIn;
import static com.ralmetia.client.AccountJobTest.loginDialog;
import static com.ralmetia.client.AppDriver.launchToMainScreen;
import static com.ralmetia.client.AppDriver.until;
import static com.ralmetia.client.SearchJobTest.next;
import static com.ralmetia.client.SearchJobTest.ringRow;
import static com.ralmetia.client.SearchJobTest.ringsShown;
import static com.ralmetia.client.SearchJobTest.searchFor;
import static com.ralmetia.client.SearchJobTest.shownOnceLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.SimpleViewPagerIndicator;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.ui.activity.ChangeColorRingActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.ui.activity.UserCollectActivity;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Collecting rings from a ring row: asked while logged out it leads to login and then collects;
 * my collection (UserCollectActivity, and FragUserCollect on the change-ring screen) lists what
 * is collected, and uncollecting takes it away, on the server as in the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectJobTest {

	private static final String MOBILE = "13812345678";

	@Before
	public void audio() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void collectAskedLoggedOutLogsInAndMyCollectionListsItUntilUncollected() throws Exception {
		FragActivity main = launchToMainScreen();
		Activity result = searchFor(main, "月光");
		shownOnceLoaded(result);
		tapCollect(result, "月光下的海");
		Dialog login = loginDialog();
		assertNull(GlobalApp.getInstance().getUser_2());
		enterCode(login, MOBILE);
		until(() -> collectedInApp().size() == 1, 5000);
		assertEquals(Arrays.asList("1001"), collectedOnServer());
		tapCollect(result, "月光森林");
		until(() -> collectedInApp().size() == 2, 5000);
		assertEquals(Arrays.asList("1019", "1001"), collectedInApp());
		assertEquals(Arrays.asList("1019", "1001"), collectedOnServer());
		result.finish();

		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		main.findViewById(R.id.ll_my_collect).performClick();
		Activity mine = next(main, UserCollectActivity.class);
		assertEquals(Arrays.asList("月光森林", "月光下的海"), shownOnceLoaded(mine));

		ringRow(mine, "月光森林").performClick();
		AppDriver.settle(500);
		ringRow(mine, "月光森林").findViewById(R.id.tv_uncollect).performClick();
		AppDriver.settle(300);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("确认取消收藏月光森林吗？"));
		confirm.findViewById(R.id.bt_user_quit_confirm).performClick();
		until(() -> ringsShown(mine).size() == 1, 5000);
		assertEquals(Arrays.asList("月光下的海"), ringsShown(mine));
		assertEquals(Arrays.asList("1001"), collectedOnServer());
		mine.finish();

		// The change-ring screen's 我的收藏 page lists it too.
		main.findViewById(R.id.ll_change_button_incoming).performClick();
		Activity change = next(main, ChangeColorRingActivity.class);
		((SimpleViewPagerIndicator) change.findViewById(R.id.svpi_indicator)).getChildAt(1).performClick();
		assertEquals(Arrays.asList("月光下的海"), shownOnceLoaded(collectPage(change)));
	}

	/** 收藏 on a collected row takes it back; each ring keeps its own state. */
	@Test
	public void collectOnACollectedRingUncollectsOnlyThatRing() throws Exception {
		FragActivity main = launchToMainScreen();
		logIn(main, MOBILE);
		Activity result = searchFor(main, "牧野");
		shownOnceLoaded(result);
		tapCollect(result, "草原晨曦");
		until(() -> collectedInApp().size() == 1, 5000);
		tapCollect(result, "辽阔的牧场");
		until(() -> collectedInApp().size() == 2, 5000);
		tapCollect(result, "草原晨曦");
		until(() -> collectedInApp().size() == 1, 5000);
		assertEquals(Arrays.asList("1007"), collectedInApp());
		assertEquals(Arrays.asList("1007"), collectedOnServer());
		tapCollect(result, "辽阔的牧场");
		until(() -> collectedInApp().isEmpty(), 5000);
		assertEquals(Collections.emptyList(), collectedOnServer());
	}

	/** 收藏 asked logged out, on a ring the account has collected elsewhere: it stays collected. */
	@Test
	public void collectAskedLoggedOutKeepsARingCollectedElsewhere() throws Exception {
		FragActivity main = launchToMainScreen();
		IBizInterface biz = BizInterfaceFactory.getBizInterface(main);
		biz.sendLoginCode(MOBILE, null);
		biz.collect(biz.login(MOBILE, StubServer.loginCode(MOBILE)).getUser().getId(), 1, "1001");
		Activity result = searchFor(main, "月光");
		shownOnceLoaded(result);
		tapCollect(result, "月光下的海");
		enterCode(loginDialog(), MOBILE);
		AppDriver.settle(1000);
		assertEquals(Arrays.asList("1001"), collectedOnServer());
		assertEquals(Arrays.asList("1001"), collectedInApp());
	}

	/** The page of a collected ring: its 收藏 takes it back. */
	@Test
	public void ringPageOfACollectedRingUncollectsIt() throws Exception {
		FragActivity main = launchToMainScreen();
		logIn(main, MOBILE);
		Intent page = new Intent(main, RingInfoActivity.class).putExtra("item_id", "1004");
		for (List<String> after : Arrays.asList(Arrays.asList("1004"), Collections.<String>emptyList())) {
			RingInfoActivity info = AppDriver.open(RingInfoActivity.class, page);
			TextView name = (TextView) info.findViewById(R.id.tv_name);
			until(() -> name.getText().length() > 0, 10000);
			info.findViewById(R.id.tv_collect).performClick();
			until(() -> after.equals(collectedInApp()), 5000);
			assertEquals(after, collectedOnServer());
			info.finish();
		}
	}

	/** Opens the ring's row (it plays) and taps its 收藏. */
	private static void tapCollect(Activity screen, String ring) {
		ringRow(screen, ring).performClick();
		AppDriver.settle(500);
		ringRow(screen, ring).findViewById(R.id.tv_collect).performClick();
		AppDriver.settle(500);
	}

	private static List<String> collectedInApp() {
		return GlobalApp.getInstance().getUser_2().getCollected_id_list();
	}

	@SuppressWarnings("unchecked")
	private static List<String> collectedOnServer() {
		return (List<String>) (List<?>) StubServer.userByMobile(MOBILE).getJSONArray("collected_id_list");
	}

	/** The page of the change-ring screen that FragUserCollect shows. */
	private static View collectPage(Activity change) {
		ViewGroup pager = (ViewGroup) change.findViewById(R.id.vp_fragment_work_detail);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).findViewById(R.id.vs_on_login) != null) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no collect page");
	}
}
