package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.until;
import static com.ralmetia.client.ShareWebJobTest.event;
import static com.ralmetia.client.ShareWebJobTest.mark;
import static com.ralmetia.client.ShareWebJobTest.savedLog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.ralmetia.base.util.IOUtil;
import com.ralmetia.client.domain.enums.EnumOtherOperateType;
import com.ralmetia.client.ui.activity.AboutUsActivity;
import com.ralmetia.client.ui.activity.ChannelContentActivity;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.GlobalDialogActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Jobs 6 and 7: the update suggested by the config and its APK download; push messages. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePushJobTest {

	private static final String PUSH = "com.ralmetia.client.MESSAGE_RECEIVED_ACTION";

	@After
	public void tearDown() {
		AppDriver.finish();
		StubServer.newVersion = false;
	}

	@Test
	public void aNewVersionIsSuggestedAtTheStartAndItsApkDownloaded() throws Exception {
		StubServer.newVersion = true;
		String base = AppDriver.startServer(0);
		AppDriver.last(AppDriver.launch(15000), FragActivity.class);
		Dialog dialog = updateDialog();
		assertEquals("发现新版本 9.9.0\n1. 新增视频铃声\n2. 修复已知问题", text(dialog, R.id.tv_music_name));
		assertEquals("以后再说", text(dialog, R.id.bt_user_quit_cancel));
		dialog.findViewById(R.id.bt_user_quit_confirm).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("正在后台下载...", ShadowToast.getTextOfLatestToast());

		Context app = RuntimeEnvironment.getApplication();
		File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update-9.9.0.apk");
		Intent[] install = new Intent[1];
		until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 20000);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertArrayEquals(fetch(base + "/files/app/update-9.9.0.apk"), Files.readAllBytes(apk.toPath()));
		// The installer gets a content address that it may read, not the file's own path
		assertEquals("content", install[0].getData().getScheme());
		assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		try (InputStream in = app.getContentResolver().openInputStream(install[0].getData())) {
			assertArrayEquals(Files.readAllBytes(apk.toPath()), IOUtil.readBytesFromStream(in));
		}
		Notification done = shadowOf(notifications()).getNotification(2);
		assertEquals("下载完成", done.extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void aboutUsChecksForAnUpdateOnlyWhenTheConfigHasOne() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		assertNull(updateDialog());
		AboutUsActivity about = AppDriver.open(AboutUsActivity.class, new Intent(main, AboutUsActivity.class));
		assertEquals("已是最新版本", text(about, R.id.tv_hint));
		about.findViewById(R.id.ll_versions_select).performClick();
		assertNull(updateDialog());

		StubServer.newVersion = true;
		main = AppDriver.last(AppDriver.launch(15000), FragActivity.class);
		updateDialog().findViewById(R.id.bt_user_quit_cancel).performClick();
		assertNull(updateDialog());
		about = AppDriver.open(AboutUsActivity.class, new Intent(main, AboutUsActivity.class));
		assertEquals("发现新版本，点击更新", text(about, R.id.tv_hint));
		about.findViewById(R.id.ll_versions_select).performClick();
		assertEquals("发现新版本 9.9.0\n1. 新增视频铃声\n2. 修复已知问题", text(updateDialog(), R.id.tv_music_name));
	}

	@Test
	public void aPushMessageNotifiesAndItsNotificationOpensTheRing() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		String mark = mark();
		main.sendBroadcast(new Intent(PUSH).putExtra("title", "新歌上架").putExtra("message", "快来听听")
				.putExtra("extras", "{\"item_type\":1,\"item_id\":\"1004\",\"item_name\":\"夏日汽水\"}"));
		AppDriver.settle(300);
		Notification n = shadowOf(notifications()).getNotification(1);
		assertEquals("新歌上架", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("快来听听", n.extras.getString(Notification.EXTRA_TEXT));
		// Android 8.0 and later show only a notification with a channel
		assertNotNull(notifications().getNotificationChannel(n.getChannelId()));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(RingInfoActivity.class.getName(), open.getComponent().getClassName());
		RingInfoActivity info = AppDriver.open(RingInfoActivity.class, open);
		assertEquals("夏日汽水", text(info, R.id.tv_header_title));
		until(() -> "夏日汽水".equals(text(info, R.id.tv_name)), 20000);
		assertNotNull(event(mark, "messagepush", "itemId=1004", "type=单曲"));
		until(() -> savedLog("other_operate_type", EnumOtherOperateType.点击推送消息.getValue()) != null, 20000);

		// A push without custom fields notifies too, with nothing to open
		main.sendBroadcast(new Intent(PUSH).putExtra("title", "通知").putExtra("message", "您好").putExtra("extras", "{}"));
		AppDriver.settle(300);
		assertEquals("通知", shadowOf(notifications()).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
		assertNull(shadowOf(notifications()).getNotification(1).contentIntent);
	}

	@Test
	public void aPushInTheLaunchIntentOpensItsTargetAfterTheStartOnlyWithATitle() throws Exception {
		AppDriver.startServer(0);
		String extras = "{\"item_type\":2,\"item_id\":\"203\",\"item_name\":\"草原之声\"}";
		FragActivity main = AppDriver.launchTo(new Intent(Intent.ACTION_MAIN).putExtra("title", "专辑推荐")
				.putExtra("message", "草原之声").putExtra("extras", extras), FragActivity.class);
		Intent next = nextScreen(main);
		assertEquals(ChannelContentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("203", next.getStringExtra("item_id"));
		assertTrue(next.getBooleanExtra("from_jpush_or_banner", false));
		// 推送只打开一次
		assertNull(nextScreen(main));

		// 没有标题不算收到推送
		main = AppDriver.launchTo(new Intent(Intent.ACTION_MAIN).putExtra("extras", extras), FragActivity.class);
		assertNull(nextScreen(main));
	}

	/* ---------- helpers ---------- */

	/** The next screen the app started, past its dialog host, or null. */
	private static Intent nextScreen(Activity from) {
		AppDriver.settle(300);
		Intent next;
		while ((next = shadowOf(from).getNextStartedActivity()) != null
				&& next.getComponent().getClassName().equals(GlobalDialogActivity.class.getName())) {
		}
		return next;
	}

	/** The update dialog on show, or null. */
	private static Dialog updateDialog() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.bt_user_quit_confirm) != null
					&& "立即更新".equals(text(d, R.id.bt_user_quit_confirm))) {
				return d;
			}
		}
		return null;
	}

	private static String text(Object owner, int id) {
		TextView v = owner instanceof Dialog ? (TextView) ((Dialog) owner).findViewById(id) : (TextView) ((Activity) owner).findViewById(id);
		return v.getText().toString();
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static byte[] fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}
}
