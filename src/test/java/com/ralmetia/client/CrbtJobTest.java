package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.viewsWithId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.ralmetia.client.domain.biz.SetCrbt;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.ui.activity.ChangeColorRingActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Colour ring-back tone from the start, for each operator, logged in and out: the set button of a
 * ring list, RingInfoActivity and ChangeColorRingActivity, through the verify, confirm and order
 * dialogs (or the China Mobile SDK) to the carrier's answer, which is always unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrbtJobTest {

	private static final String UNPAID = "当前号码未开通彩铃业务或未付费，订购未成功";

	@After
	public void stop() {
		AppDriver.finish();
		StubServer.charged = false;
		StubServer.guestOperator = 1;
	}

	@Test
	public void telecomGuestSetsFromTheListAndIsTurnedDown() throws Exception {
		StubServer.guestOperator = 3;
		FragActivity main = start();
		// 电信游客：只有带电信编码的铃声（服务端给偶数 id）显示设彩铃
		View set = null;
		for (View b : viewsWithId(main.getWindow().getDecorView(), R.id.tv_set_polyphonic)) {
			RingItem ring = (RingItem) b.getTag();
			assertEquals(ring.getId(), Integer.parseInt(ring.getId()) % 2 == 0, b.getVisibility() == View.VISIBLE);
			if (set == null && b.getVisibility() == View.VISIBLE) set = b;
		}
		RingItem ring = (RingItem) set.getTag();
		set.performClick();
		AppDriver.settle(500);
		Dialog verify = ShadowDialog.getLatestDialog();
		EditText mobile = (EditText) verify.findViewById(R.id.et_mobile);
		mobile.setText("1891234");
		verify.findViewById(R.id.btn_sure).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertTrue(verify.isShowing());
		mobile.setText("18912345678");
		verify.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);

		Dialog confirm = ShadowDialog.getLatestDialog();
		List<String> shown = AppDriver.texts(confirm.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("彩    铃：" + ring.getName()) && shown.contains("资    费：2元/首"));
		confirm.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);
		assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
		assertTrue("the confirm dialog comes back to try again", confirm.isShowing());
		assertFalse(SharePreferenceUtil.getInstance(main).get_Order_Crbt_Sucess());
		// 非移动号码在第一步即作为登录用户保存
		assertEquals("18912345678", GlobalApp.getInstance().getUser_2().getMobile());
	}

	@Test
	public void unicomUserSetsFromRingInfoAndIsTurnedDown() throws Exception {
		FragActivity main = start();
		login(main, "13012345678");
		RingInfoActivity info = ringInfo(main);
		info.findViewById(R.id.tv_set_crbt).performClick();
		AppDriver.settle(1500);
		Dialog order = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(order.getWindow().getDecorView()).contains("歌名：夏日汽水"));
		assertEquals(main.getString(R.string.send_succeed), ShadowToast.getTextOfLatestToast());
		((EditText) order.findViewById(R.id.et_verify_code)).setText(StubServer.loginCode("13012345678"));
		order.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);
		Dialog reconfirm = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(reconfirm.getWindow().getDecorView()).contains("尊敬的13012345678用户，您好"));
		reconfirm.findViewById(R.id.tv_sure).performClick();
		AppDriver.settle(1500);
		assertEquals(main.getString(R.string.sub_product_error), ShadowToast.getTextOfLatestToast());
		assertFalse(reconfirm.isShowing());
	}

	@Test
	public void chinaMobileSimGoesThroughTheSdkAndIsTurnedDown() throws Exception {
		FragActivity main = start();
		GlobalApp.getInstance().setImsi("460001234567890");
		for (View b : viewsWithId(main.getWindow().getDecorView(), R.id.tv_set_polyphonic)) {
			if (b.getVisibility() == View.VISIBLE) {
				b.performClick();
				break;
			}
		}
		AppDriver.settle(1500);
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(tip.getWindow().getDecorView()).contains("订购提示"));
		tip.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1000);
		assertEquals(RingbackManagerInterface.MSG_UNPAID, ShadowToast.getTextOfLatestToast());
		assertFalse(tip.isShowing());
	}

	@Test
	public void mobileUserChangesTheCrbtFromMineAndIsTurnedDown() throws Exception {
		FragActivity main = start();
		login(main, "13912345678");
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		main.findViewById(R.id.ll_change_button_ringtone).performClick();
		AppDriver.settle(300);
		ChangeColorRingActivity change = (ChangeColorRingActivity) AppDriver.follow(main);
		AppDriver.settle(2500);
		List<View> rows = viewsWithId(change.getWindow().getDecorView(), R.id.rl_change_button);
		assertTrue(rows.size() > 1);
		RingItem ring = (RingItem) rows.get(0).getTag();
		rows.get(0).performClick();
		AppDriver.settle(1500);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("彩    铃：" + ring.getName()));
		confirm.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);
		assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());
	}

	/** The set button: a charged build whose channel configured a product, and a ring the operator sells. */
	@Test
	public void setButtonFollowsChargingChannelAndOperator() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		SharePreferenceUtil prefs = SharePreferenceUtil.getInstance(a);
		RingItem mobileOnly = ring("2001", "69900", null), all = ring("2002", "69900", "79900");
		prefs.setSub_Type(1);
		for (int operator = 1; operator <= 3; operator++) {
			prefs.setOperator_type(operator);
			prefs.setIsCharged(false);
			prefs.setConfiged_Product(true);
			assertFalse(new SetCrbt(a, all).showButton());
			prefs.setIsCharged(true);
			prefs.setConfiged_Product(false);
			assertFalse(new SetCrbt(a, all).showButton());
			prefs.setConfiged_Product(true);
			assertEquals(operator == 1, new SetCrbt(a, mobileOnly).showButton());
			assertTrue(new SetCrbt(a, all).showButton());
		}
		// 登录用户按用户自己的渠道配置和运营商
		User user = new User();
		user.setMobile("13012345678");
		user.setOperator_type(2);
		user.setChannel_sub_type(1);
		prefs.setUser(user);
		assertFalse(new SetCrbt(a, all).showButton());
		user.setChannel_configed_product(true);
		prefs.setUser(user);
		assertTrue(new SetCrbt(a, all).showButton());
		assertFalse(new SetCrbt(a, mobileOnly).showButton());
	}

	private static RingItem ring(String id, String mobileCode, String otherCode) {
		RingItem r = new RingItem();
		r.setId(id);
		r.setName("铃声" + id);
		r.setSub_type(1);
		r.setMobile_code(mobileCode);
		r.setUnicom_code(otherCode);
		r.setTelecom_code(otherCode);
		return r;
	}

	/** The start with a charged build (the set-crbt buttons show). */
	private static FragActivity start() throws Exception {
		StubServer.charged = true;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		return AppDriver.launchToMainScreen();
	}

	/** Logs in from the mine tab with the code the server sent, then goes back to the home tab. */
	private static void login(FragActivity main, String mobile) {
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		main.findViewById(R.id.tv_login).performClick();
		AppDriver.settle(1500);
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_mobile)).setText(mobile);
		d.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);
		((EditText) d.findViewById(R.id.et_verify_code)).setText(StubServer.loginCode(mobile));
		d.findViewById(R.id.btn_sure).performClick();
		AppDriver.settle(1500);
		assertEquals(mobile, GlobalApp.getInstance().getUser_2().getMobile());
		main.findViewById(R.id.ll_tab_recommend).performClick();
		AppDriver.settle(500);
	}

	/** Taps the home banner of a single ring (the server's first banner) and opens its screen. */
	private static RingInfoActivity ringInfo(FragActivity main) throws Exception {
		ViewPager banner = (ViewPager) main.findViewById(R.id.iil_banner);
		banner.setCurrentItem(0);
		AppDriver.touch(banner, 10, 10);
		AppDriver.settle(300);
		RingInfoActivity info = (RingInfoActivity) AppDriver.follow(main);
		AppDriver.settle(2000);
		return info;
	}
}
