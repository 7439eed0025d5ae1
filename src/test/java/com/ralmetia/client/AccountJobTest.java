package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.handBack;
import static com.ralmetia.client.AppDriver.launchToMainScreen;
import static com.ralmetia.client.AppDriver.until;
import static com.ralmetia.client.SearchJobTest.next;
import static com.ralmetia.client.SearchJobTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.ui.activity.CropImageActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.UpdateUserNicknameActivity;
import com.ralmetia.client.ui.activity.UserInfoActivity;
import com.ralmetia.client.ui.activity.VipUserActivity;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The account from the mine tab: log in with phone number and SMS code (the code read from the
 * stand-in server, as the SMS would bring it), user info, nickname, avatar through the crop
 * screen, log out, and the VIP activation that the billing stand-in never lets succeed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobTest {

	private static final String MOBILE = "13812345678";

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void logInThenChangeNicknameAndAvatarAndLogOut() throws Exception {
		FragActivity main = launchToMainScreen();
		logIn(main, MOBILE);
		List<String> header = AppDriver.texts(main.findViewById(R.id.ll_login_area));
		assertTrue(header.toString(), header.contains("铃友5678") && header.contains("138*****678"));

		// Started again, the mine tab shows the user the first time it opens.
		main.finish();
		main = AppDriver.last(AppDriver.launch(15000), FragActivity.class);
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		header = AppDriver.texts(main.findViewById(R.id.ll_login_area));
		assertTrue(header.toString(), header.contains("铃友5678"));
		assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());

		main.findViewById(R.id.ll_my_more_particulars).performClick();
		Activity info = next(main, UserInfoActivity.class);
		assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("铃友5678"));

		// Nickname: an empty one is refused, a new one is saved on the server and shown.
		info.findViewById(R.id.ll_user_nickname).performClick();
		Activity nick = next(info, UpdateUserNicknameActivity.class);
		EditText name = (EditText) nick.findViewById(R.id.et_user_nickname);
		name.setText("  ");
		nick.findViewById(R.id.ll_user_save).performClick();
		AppDriver.settle(500);
		assertFalse(nick.isFinishing());
		name.setText("小雨点");
		nick.findViewById(R.id.ll_user_save).performClick();
		until(nick::isFinishing, 5000);
		assertEquals("小雨点", StubServer.userByMobile(MOBILE).getString("nick_name"));
		handBack(info, nick);
		assertTrue(AppDriver.texts(info.getWindow().getDecorView()).contains("小雨点"));

		// Avatar: a picture picked from the album, cropped, uploaded and saved on the server.
		File picture = new File(info.getExternalFilesDir(null), "holiday.jpg");
		Bitmap bitmap = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(200, 80, 40));
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		info.findViewById(R.id.ll_my_more_particulars).performClick();
		AppDriver.settle(300);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_this_uploading).performClick();
		Intent pick = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Activity crop = next(info, CropImageActivity.class);
		// The crop box takes its place when the screen is drawn.
		AppDriver.screenshot(crop, new File("target/account-crop.png"));
		crop.findViewById(R.id.ll_user_save).performClick();
		assertTrue(crop.isFinishing());
		handBack(info, crop);
		until(() -> !StubServer.userByMobile(MOBILE).getString("avatar").isEmpty(), 10000);
		String avatar = StubServer.userByMobile(MOBILE).getString("avatar");
		assertTrue(avatar, avatar.startsWith(StubServer.baseUrl() + "/files/upload/"));
		assertEquals(avatar, GlobalApp.getInstance().getUser_2().getAvatar());

		// Log out: confirmed, the user is gone and the mine tab asks to log in again.
		info.findViewById(R.id.btn_quit).performClick();
		AppDriver.settle(300);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_user_quit_confirm).performClick();
		AppDriver.settle(500);
		assertTrue(info.isFinishing());
		assertNull(GlobalApp.getInstance().getUser_2());
		handBack(main, info);
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
		assertTrue(AppDriver.texts(main.findViewById(R.id.ll_login_area)).contains("点击登录"));
	}

	/** 没有昵称的用户：修改昵称页填上手机号，不崩。 */
	@Test
	public void nicknameScreenOfAUserWithoutNicknameShowsTheMobile() throws Exception {
		FragActivity main = launchToMainScreen();
		logIn(main, MOBILE);
		// 替身服务器给新用户的昵称是“铃友5678”，这里像服务器没给昵称那样去掉它
		GlobalApp.getInstance().getUser_2().setNick_name(null);
		main.findViewById(R.id.ll_my_more_particulars).performClick();
		Activity info = next(main, UserInfoActivity.class);
		info.findViewById(R.id.ll_user_nickname).performClick();
		Activity nick = next(info, UpdateUserNicknameActivity.class);
		assertEquals(MOBILE, ((EditText) nick.findViewById(R.id.et_user_nickname)).getText().toString());
	}

	@Test
	public void loginRefusesAMalformedNumberAndAWrongCode() throws Exception {
		FragActivity main = launchToMainScreen();
		Dialog login = openLogin(main);
		EditText mobile = (EditText) login.findViewById(R.id.et_mobile);
		mobile.setText("1381234");
		assertEquals("请输入正确的手机号码", toastAfter(login.findViewById(R.id.btn_sure)::performClick));
		assertEquals(View.GONE, login.findViewById(R.id.ll_verify_code).getVisibility());
		assertNull(StubServer.loginCode("1381234"));

		mobile.setText(MOBILE);
		assertEquals(main.getString(R.string.send_succeed), toastAfter(login.findViewById(R.id.btn_sure)::performClick));
		String code = StubServer.loginCode(MOBILE);
		EditText entered = (EditText) login.findViewById(R.id.et_verify_code);
		entered.setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
		assertEquals(main.getString(R.string.verify_error), toastAfter(login.findViewById(R.id.btn_sure)::performClick));
		assertNull(GlobalApp.getInstance().getUser_2());
		assertTrue(login.isShowing());

		entered.setText(code);
		login.findViewById(R.id.btn_sure).performClick();
		until(() -> GlobalApp.getInstance().getUser_2() != null, 5000);
		AppDriver.settle(500);
		assertEquals(MOBILE, GlobalApp.getInstance().getUser_2().getMobile());
		assertEquals(MOBILE, SharePreferenceUtil.getInstance(main).getMobile());
		assertFalse(login.isShowing());
	}

	@Test
	public void vipActivationIsRefusedUnpaid() throws Exception {
		FragActivity main = launchToMainScreen();
		String unicom = "13012345678";
		logIn(main, unicom);
		// userData hides 开通会员 in both of its branches, so no user can see it; this runs the
		// handler that FragUser keeps for it, which opens VipUserActivity for a Unicom user.
		main.findViewById(R.id.tv_isVip_user).performClick();
		Activity vip = next(main, VipUserActivity.class);
		List<String> shown = AppDriver.texts(vip.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.contains("手机号：" + unicom) && shown.contains("资费：5元/月"));

		String unpaid = toastAfter(vip.findViewById(R.id.btn_get_verify_code)::performClick);
		assertTrue(unpaid, unpaid.contains("未付费"));
		EditText code = (EditText) vip.findViewById(R.id.et_verify_code);
		code.setText("12");
		assertEquals("请输入正确的验证码", toastAfter(vip.findViewById(R.id.btn_sure)::performClick));
		code.setText("123456");
		assertEquals(unpaid, toastAfter(vip.findViewById(R.id.btn_sure)::performClick));
		AppDriver.settle(500);
		assertFalse(ShadowDialog.getLatestDialog() instanceof CustomAlertDialog && ShadowDialog.getLatestDialog().isShowing());
		assertFalse(vip.isFinishing());
	}

	/* ---------- steps shared with the other mine-tab job tests ---------- */

	/** The mine tab's 点击登录; returns the login dialog that it leads to. */
	static Dialog openLogin(FragActivity main) {
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		main.findViewById(R.id.tv_login).performClick();
		AppDriver.settle(1500);
		return loginDialog();
	}

	/** The login dialog showing now (the phone number and code one). */
	static Dialog loginDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue("no login dialog", d != null && d.isShowing() && d.findViewById(R.id.et_mobile) != null);
		return d;
	}

	/** Logs in from the mine tab with the code the server sent to the number. */
	static void logIn(FragActivity main, String mobile) {
		enterCode(openLogin(main), mobile);
	}

	/** In the login dialog: the number, 登录 (sends the code), the code, 登录. */
	static void enterCode(Dialog login, String mobile) {
		((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
		login.findViewById(R.id.btn_sure).performClick();
		until(() -> StubServer.loginCode(mobile) != null, 5000);
		((EditText) login.findViewById(R.id.et_verify_code)).setText(StubServer.loginCode(mobile));
		login.findViewById(R.id.btn_sure).performClick();
		until(() -> GlobalApp.getInstance().getUser_2() != null, 5000);
		AppDriver.settle(1000);
		assertEquals(mobile, GlobalApp.getInstance().getUser_2().getMobile());
	}
}
