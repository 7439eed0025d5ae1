package com.ralmetia.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmetia.base.core.localring.RingManager;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.client.domain.biz.DownloadRing;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumDownloadRefreshType;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 5: download a ring from a list and set it as ringtone, alarm and notification sound.
 */
@RunWith(RobolectricTestRunner.class)
public class RingDownloadJobTest {

	@Before
	public void device() {
		AppDriver.mountExternalStorage();
	}

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void downloadsAHomeRingAndSetsItAsRingtoneAlarmAndNotification() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		View set = AppDriver.viewsWithId(main.getWindow().getDecorView(), R.id.tv_set_tinkle).get(0);
		RingItem ring = (RingItem) set.getTag();
		byte[] served = IOUtil.readBytesFromStream(new URL(ring.getPlay_url()).openStream());

		// 设铃声: the ring is downloaded, then the set dialog offers the three kinds
		set.performClick();
		Dialog dialog = awaitSetDialog(null);
		File file = new File(BizUtil.buildLocalFilePath(ring));
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
		dialog.findViewById(R.id.ll_incoming).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("已设为来电铃声", ShadowToast.getTextOfLatestToast());
		assertRing(RingtoneManager.TYPE_RINGTONE, 1, ring.getName(), served);
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_ALARM));

		// Again: the file is there, so the dialog comes at once, and it is not fetched again
		long modified = file.lastModified();
		set.performClick();
		awaitSetDialog(dialog).findViewById(R.id.ll_alarm).performClick();
		assertRing(RingtoneManager.TYPE_ALARM, 2, ring.getName(), served);
		assertEquals(modified, file.lastModified());

		// The first banner opens ring 1004's own page; 设铃声 there, as notification sound
		ViewPager banner = (ViewPager) main.findViewById(R.id.iil_banner);
		banner.setCurrentItem(0, false);
		AppDriver.touch(banner, 10, 10);
		AppDriver.settle(300);
		RingInfoActivity info = (RingInfoActivity) AppDriver.follow(main);
		TextView name = (TextView) info.findViewById(R.id.tv_name);
		AppDriver.until(() -> name.getText().length() > 0, 10000);
		info.findViewById(R.id.tv_set_ring).performClick();
		Dialog last = awaitSetDialog(ShadowDialog.getLatestDialog());
		assertEquals(View.GONE, info.findViewById(R.id.ll_download).getVisibility());
		last.findViewById(R.id.ll_note).performClick();
		byte[] tone = IOUtil.readBytesFromStream(new URL(StubServer.baseUrl() + "/files/ring/1004.wav").openStream());
		assertRing(RingtoneManager.TYPE_NOTIFICATION, 3, name.getText().toString(), tone);
		assertRing(RingtoneManager.TYPE_RINGTONE, 1, ring.getName(), served);

		// The mine tab, opened for the first time, names the three rings.
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(500);
		assertEquals(ring.getName(), ((TextView) main.findViewById(R.id.tv_music_name_incoming)).getText().toString());
		assertEquals(ring.getName(), ((TextView) main.findViewById(R.id.tv_music_name_alarm)).getText().toString());
		assertEquals(name.getText().toString(), ((TextView) main.findViewById(R.id.tv_music_name_note)).getText().toString());
	}

	@Test
	public void aRingPageThatFailedToLoadLoadsAgainFromItsHint() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		StubServer.stop();
		RingInfoActivity info = AppDriver.open(RingInfoActivity.class, new Intent(main, RingInfoActivity.class).putExtra("item_id", "1004"));
		AppDriver.until(() -> info.findViewById(R.id.tv_error_hint) != null, 10000);
		assertEquals(View.INVISIBLE, info.findViewById(R.id.ll_main).getVisibility());
		AppDriver.startServer(0);
		info.findViewById(R.id.tv_error_hint).performClick();
		TextView name = (TextView) info.findViewById(R.id.tv_name);
		AppDriver.until(() -> name.getText().length() > 0, 10000);
		assertEquals(View.VISIBLE, info.findViewById(R.id.ll_main).getVisibility());
		assertFalse(info.findViewById(R.id.tv_error_hint).isShown());
	}

	@Test
	public void downloadReportsProgressExistingFilesFailuresAndMissingStorage() throws Exception {
		String base = AppDriver.startServer(0);
		android.content.Context context = RuntimeEnvironment.getApplication();
		View row = LayoutInflater.from(context).inflate(R.layout.item_ring, null);
		List<Integer> events = new ArrayList<Integer>();
		RingItem tone = ring("1001", "月光下的海", base + "/files/ring/1001.wav");
		RingItem missing = ring("7002", "不存在", base + "/files/ring/7002.wav");

		// A served file: before-download, then success with the bar at 100%
		DownloadRing download = new DownloadRing(context, tone, row);
		download.setOnRefreshListener((type, sub, item) -> events.add(sub));
		download.download();
		AppDriver.until(() -> events.size() >= 2, 10000);
		assertEquals(EnumDownloadRefreshType.下载前初始化.getValue(), events.get(0).intValue());
		assertEquals(EnumDownloadRefreshType.下载成功.getValue(), events.get(1).intValue());
		assertEquals(100, ((ProgressBar) row.findViewById(R.id.pb_download)).getProgress());
		assertEquals("100%", ((TextView) row.findViewById(R.id.tv_current_download)).getText().toString());
		assertTrue(new File(BizUtil.buildLocalFilePath(tone)).length() > 44);

		// The same ring again is reported as already there, without a download
		events.clear();
		DownloadRing again = new DownloadRing(context, tone, row);
		again.setOnRefreshListener((type, sub, item) -> events.add(sub));
		again.download();
		assertEquals(1, events.size());
		assertEquals(EnumDownloadRefreshType.铃音文件已存在.getValue(), events.get(0).intValue());

		// A file the server does not have fails
		events.clear();
		DownloadRing failing = new DownloadRing(context, missing, row);
		failing.setOnRefreshListener((type, sub, item) -> events.add(sub));
		failing.download();
		AppDriver.until(() -> events.size() >= 2, 10000);
		assertEquals(EnumDownloadRefreshType.下载失败.getValue(), events.get(1).intValue());

		// With no storage card nothing starts and the user is told
		events.clear();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		DownloadRing noCard = new DownloadRing(context, ring("1002", "晨风", base + "/files/ring/1002.wav"), row);
		noCard.setOnRefreshListener((type, sub, item) -> events.add(sub));
		noCard.download();
		AppDriver.settle(300);
		assertTrue(events.isEmpty());
		assertEquals("存储卡不可用或空间不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aStoppedDownloadLeavesNoFileSoTheSameRingDownloadsAgain() throws Exception {
		String base = AppDriver.startServer(0);
		android.content.Context context = RuntimeEnvironment.getApplication();
		View row = LayoutInflater.from(context).inflate(R.layout.item_ring, null);
		List<Integer> events = new ArrayList<Integer>();
		RingItem tone = ring("1003", "月光小调", base + "/files/ring/1003.wav");
		byte[] served = IOUtil.readBytesFromStream(new URL(tone.getPlay_url()).openStream());
		File file = new File(BizUtil.buildLocalFilePath(tone));

		// 下载中点停止：字节已写到盘上，但主线程还没收到下载成功（此间不跑主线程）
		DownloadRing first = new DownloadRing(context, tone, row);
		first.setOnRefreshListener((type, sub, item) -> events.add(sub));
		first.download();
		for (long end = System.currentTimeMillis() + 10000; file.length() < served.length && System.currentTimeMillis() < end; ) {
			Thread.sleep(10);
		}
		assertEquals(served.length, file.length());
		row.findViewById(R.id.iv_stop_download).performClick();
		assertEquals(EnumDownloadRefreshType.取消下载.getValue(), events.get(events.size() - 1).intValue());

		// 再下同一首：重新下载到完，而不是报“铃音文件已存在”
		events.clear();
		DownloadRing again = new DownloadRing(context, tone, row);
		again.setOnRefreshListener((type, sub, item) -> events.add(sub));
		again.download();
		assertEquals(EnumDownloadRefreshType.下载前初始化.getValue(), events.get(0).intValue());
		AppDriver.until(() -> events.size() >= 2, 10000);
		assertEquals(EnumDownloadRefreshType.下载成功.getValue(), events.get(1).intValue());
		assertArrayEquals(served, Files.readAllBytes(file.toPath()));
	}

	private static RingItem ring(String id, String name, String url) {
		RingItem item = new RingItem();
		item.setId(id);
		item.setName(name);
		item.setPlay_url(url);
		return item;
	}

	/** The set-ring dialog shown after a download (a new one each time), waiting for the download. */
	private static Dialog awaitSetDialog(Dialog previous) {
		AppDriver.settle(100);
		AppDriver.until(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && d != previous && d.isShowing() && d.findViewById(R.id.ll_incoming) != null;
		}, 10000);
		return ShadowDialog.getLatestDialog();
	}

	/** RingtoneManager's sound for the type is the ring: its name, and the served bytes. */
	private static void assertRing(int ringtoneType, int appType, String name, byte[] bytes) throws Exception {
		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), ringtoneType);
		assertNotNull(uri);
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
			assertArrayEquals(bytes, IOUtil.readBytesFromStream(in));
		}
		assertEquals(name, RingManager.getInstance().getRing(RuntimeEnvironment.getApplication(), appType).getName());
	}
}
