package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.localring.RingManager;
import com.ralmetia.base.core.ui.view.WaveformView;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.client.access.database.RingClipDao;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.LocalAllMusicListActivity;
import com.ralmetia.client.ui.activity.LocalMusicClipActivity;
import com.ralmetia.client.ui.activity.LocalMusicClipListActivity;
import com.ralmetia.client.ui.activity.MyClipActivity;
import com.ralmetia.client.ui.activity.MyLocalRingActivity;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 9: the clip tab (local songs, the clip editor, saving, my clips, uploading a work) and the
 * mine tab's local music, over made-up MP3 files placed in the device's music store.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipJobTest {

	private static final int FRAME = 417;
	/** The byte offsets the player was asked to start from (DataSource made from fd and offset). */
	private final List<DataSource> played = new ArrayList<DataSource>();

	@Before
	public void device() {
		AppDriver.mountExternalStorage();
		DataSource.setFileDescriptorTransform((fd, offset) -> "offset:" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			played.add(ds);
			return new ShadowMediaPlayer.MediaInfo(3000, 0);
		});
	}

	@After
	public void finish() {
		AppDriver.finish();
		DataSource.reset();
		// A saved clip sets this static flag until the editor is left; a new app process starts
		// with it false.
		AppConstant.IS_CLIP_COMPLETED = false;
	}

	@Test
	public void clipsASongBetweenTheMarkersSavesUploadsSetsAndDeletesIt() throws Exception {
		File song = addSong("我的歌", "wode.mp3", mp3(320));
		addSong("Apple", "apple.mp3", mp3(200));
		FragActivity main = AppDriver.launchToMainScreen();
		login(main, "13012345678");

		// 剪辑 tab -> 选择本地音乐: the store's MP3s, filtered by the pinyin initials typed
		main.findViewById(R.id.ll_tab_clip).performClick();
		AppDriver.settle(300);
		main.findViewById(R.id.btn_selectMusic).performClick();
		LocalMusicClipListActivity list = (LocalMusicClipListActivity) AppDriver.follow(main);
		assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("已经为您检索到2首相关歌曲"));
		((EditText) list.findViewById(R.id.et_filter_music)).setText("wdg");
		assertEquals(Arrays.asList("我的歌"), rowNames(list, R.id.lv_music, R.id.sound_item_name));
		ListView lv = (ListView) list.findViewById(R.id.lv_music);
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		LocalMusicClipActivity editor = awaitEditor(list);
		assertEquals("我的歌", ((TextView) editor.findViewById(R.id.tv_song)).getText().toString());

		// The whole song spans the waveform; move the start marker right and the end marker left
		WaveformView wave = (WaveformView) editor.findViewById(R.id.wv_clip);
		int start = wave.getWaveStart() + 60, end = wave.getWaveEnd() - 50;
		dragMarker(editor.findViewById(R.id.mv_start), 100, 160);
		assertEquals(DataSource.toDataSource("offset:" + frameAt(wave, start) * FRAME), played.get(played.size() - 1));
		dragMarker(editor.findViewById(R.id.mv_end), 300, 250);
		// The play button pauses the selection and plays it again
		ImageView play = (ImageView) editor.findViewById(R.id.iv_play);
		play.performClick();
		assertEquals(R.drawable.btn_create_play_src_start, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertEquals(R.drawable.btn_create_play_src_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

		// 保存: name it; the file holds exactly the frames between the markers
		editor.findViewById(R.id.iv_set).performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		assertEquals("我的歌", ((EditText) save.findViewById(R.id.filename)).getText().toString());
		assertFalse(((EditText) save.findViewById(R.id.et_diy)).getText().toString().isEmpty());
		((EditText) save.findViewById(R.id.filename)).setText("片段一");
		((EditText) save.findViewById(R.id.et_describe)).setText("副歌");
		save.findViewById(R.id.save).performClick();
		AppDriver.settle(500);
		List<RingItem> clips = new RingClipDao(main).ringItemQuery();
		assertEquals(1, clips.size());
		RingItem clip = clips.get(0);
		assertEquals("片段一", clip.getName());
		byte[] original = Files.readAllBytes(song.toPath());
		byte[] saved = Files.readAllBytes(new File(clip.getPlay_url()).toPath());
		int from = (int) Math.round((start - wave.getWaveStart()) * 320.0 / (wave.getWaveEnd() - wave.getWaveStart()));
		int to = (int) Math.round((end - wave.getWaveStart()) * 320.0 / (wave.getWaveEnd() - wave.getWaveStart()));
		assertArrayEquals(Arrays.copyOfRange(original, from * FRAME, to * FRAME), saved);
		// Logged in, so it is uploaded and saved as a work on the server
		until(() -> "作品已上传".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);

		// 设为铃声 in the editor saves the selection under the song's name, then sets it
		editor.findViewById(R.id.iv_set_ring).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_note).performClick();
		LocalRingInfo note = RingManager.getInstance().getRing(main, 3);
		assertEquals("我的歌", note.getName());
		assertArrayEquals(saved, readRing(RingtoneManager.TYPE_NOTIFICATION));
		editor.findViewById(R.id.iv_back).performClick();
		list.finish();
		AppDriver.settle(300);

		// 我的 -> 我的剪辑: both clips listed; set 片段一 as ringtone, then delete it
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(300);
		main.findViewById(R.id.ll_myClip).performClick();
		MyLocalRingActivity mine = (MyLocalRingActivity) AppDriver.follow(main);
		assertEquals(Arrays.asList("我的歌", "片段一"), rowNames(mine, R.id.lv_list, R.id.tv_music_name));
		rowView(mine, R.id.lv_list, 1, R.id.rl_change_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_incoming).performClick();
		assertEquals("片段一", RingManager.getInstance().getRing(main, 1).getName());
		assertArrayEquals(saved, readRing(RingtoneManager.TYPE_RINGTONE));
		mine.findViewById(R.id.tv_singer_name).performClick();
		assertEquals(View.VISIBLE, rowView(mine, R.id.lv_list, 1, R.id.ll_select).getVisibility());
		rowView(mine, R.id.lv_list, 1, R.id.ll_select).performClick();
		mine.findViewById(R.id.tv_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_user_quit_confirm).performClick();
		AppDriver.settle(200);
		assertEquals(Arrays.asList("我的歌"), rowNames(mine, R.id.lv_list, R.id.tv_music_name));
		assertEquals(1, new RingClipDao(main).ringItemQuery().size());
		assertFalse(new File(clip.getPlay_url()).exists());
		mine.finish();

		// My works list what the server recorded for this user
		MyClipActivity works = AppDriver.open(MyClipActivity.class, new Intent(main, MyClipActivity.class));
		AppDriver.settle(1500);
		assertEquals(Arrays.asList("片段一"), rowNames(works, R.id.lv_list, R.id.tv_music_name));

		// 删除一个服务器上已没有的作品：提示删除失败，而不是删除成功
		works.findViewById(R.id.tv_singer_name).performClick();
		assertEquals(View.VISIBLE, rowView(works, R.id.lv_list, 0, R.id.ll_select).getVisibility());
		works.findViewById(R.id.tv_singer_name).performClick();
		assertEquals(View.GONE, rowView(works, R.id.lv_list, 0, R.id.ll_select).getVisibility());
		works.findViewById(R.id.tv_singer_name).performClick();
		rowView(works, R.id.lv_list, 0, R.id.ll_select).performClick();
		works.findViewById(R.id.tv_delete).performClick();
		IBizInterface biz = BizInterfaceFactory.getBizInterface(main);
		String userId = SharePreferenceUtil.getInstance(main).getUser().getId();
		assertTrue(biz.deleteWork(userId, biz.queryWorkList(userId, 1).getList().get(0).getId()).isFlag());
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_user_quit_confirm).performClick();
		AppDriver.settle(1500);
		assertEquals("铃音删除失败", ShadowToast.getTextOfLatestToast());
		works.finish();

		// More works than one page: pulling up adds the next page, not the first one again
		for (int i = 1; i <= 21; i++) {
			assertTrue(biz.saveWork(userId, "作品" + i, "我", "", "/works/" + i + ".mp3").isFlag());
		}
		MyClipActivity more = AppDriver.open(MyClipActivity.class, new Intent(main, MyClipActivity.class));
		PullToRefreshListView rows = (PullToRefreshListView) more.findViewById(R.id.lv_list);
		until(() -> AppDriver.rowCount(rows) == 20, 10000);
		// A pull-up that fails (nothing listens at the address) leaves its page to the next one
		String base = StubServer.baseUrl();
		try (ServerSocket closed = new ServerSocket(0)) {
			AppDriver.pointAppAt("http://localhost:" + closed.getLocalPort());
		}
		AppDriver.pullUp(rows);
		AppDriver.settle(1000);
		assertEquals(20, AppDriver.rowCount(rows));
		AppDriver.pointAppAt(base);
		AppDriver.pullUp(rows);
		until(() -> AppDriver.rowCount(rows) > 20, 10000);
		AppDriver.settle(500);
		assertEquals(21, AppDriver.rowCount(rows));
	}

	@Test
	public void mineTabListsFiltersHidesAndSetsLocalSongs() throws Exception {
		addSong("宝贝", "baobei.mp3", mp3(60));
		File apple = addSong("Apple", "apple.mp3", mp3(40));
		File beijing = addSong("北京", "beijing.mp3", mp3(50));
		FragActivity main = AppDriver.launchToMainScreen();
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(300);

		// 我的 -> 本地音乐: filter by pinyin initials, full pinyin, or back to all
		main.findViewById(R.id.ll_localmusic).performClick();
		LocalAllMusicListActivity songs = (LocalAllMusicListActivity) AppDriver.follow(main);
		assertEquals(Arrays.asList("Apple", "北京", "宝贝"), sorted(rowNames(songs, R.id.lv_music_list, R.id.tv_music_name)));
		EditText filter = (EditText) songs.findViewById(R.id.et_filter_music);
		filter.setText("b");
		assertEquals(Arrays.asList("北京", "宝贝"), sorted(rowNames(songs, R.id.lv_music_list, R.id.tv_music_name)));
		filter.setText("bei");
		assertEquals(Arrays.asList("北京", "宝贝"), sorted(rowNames(songs, R.id.lv_music_list, R.id.tv_music_name)));
		filter.setText("bj");
		assertEquals(Arrays.asList("北京"), rowNames(songs, R.id.lv_music_list, R.id.tv_music_name));
		filter.setText("");
		assertEquals(3, rowNames(songs, R.id.lv_music_list, R.id.tv_music_name).size());

		// 编辑: tick Apple, 删除 keeping the file: hidden, and still hidden after a rescan
		songs.findViewById(R.id.tv_singer_name).performClick();
		int row = rowNames(songs, R.id.lv_music_list, R.id.tv_music_name).indexOf("Apple");
		rowView(songs, R.id.lv_music_list, row, R.id.ll_all_layout).performClick();
		songs.findViewById(R.id.tv_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_user_quit_confirm).performClick();
		assertEquals(Arrays.asList("北京", "宝贝"), sorted(rowNames(songs, R.id.lv_music_list, R.id.tv_music_name)));
		// 删除后输入再清空过滤词：Apple 不再出现
		filter.setText("a");
		filter.setText("");
		assertEquals(Arrays.asList("北京", "宝贝"), sorted(rowNames(songs, R.id.lv_music_list, R.id.tv_music_name)));
		songs.findViewById(R.id.tv_singer_name).performClick();
		songs.findViewById(R.id.tv_scan).performClick();
		assertEquals(Arrays.asList("北京", "宝贝"), sorted(rowNames(songs, R.id.lv_music_list, R.id.tv_music_name)));
		// 重新扫描后过滤：黑名单里的 Apple 也不出现
		filter.setText("a");
		assertEquals(Arrays.asList("宝贝"), rowNames(songs, R.id.lv_music_list, R.id.tv_music_name));
		assertTrue(apple.exists());
		songs.finish();
		AppDriver.settle(300);

		// 我的 -> 来电铃声 -> 本地歌曲 page: the same songs, Apple hidden; set 北京 as ringtone
		main.findViewById(R.id.ll_change_button_incoming).performClick();
		Activity change = AppDriver.follow(main);
		assertEquals(Arrays.asList("北京", "宝贝"), sorted(rowNames(change, R.id.lv_music_list, R.id.tv_music_name)));
		((EditText) change.findViewById(R.id.et_filter_music)).setText("bj");
		assertEquals(Arrays.asList("北京"), rowNames(change, R.id.lv_music_list, R.id.tv_music_name));
		rowView(change, R.id.lv_music_list, 0, R.id.rl_change_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_incoming).performClick();
		assertEquals("北京", RingManager.getInstance().getRing(main, 1).getName());
		assertArrayEquals(Files.readAllBytes(beijing.toPath()), readRing(RingtoneManager.TYPE_RINGTONE));
	}

	@Test
	public void songPickerSortsByPinyinJumpsByLetterAndReportsNoMatch() throws Exception {
		List<String> expected = new ArrayList<String>();
		for (int i = 1; i <= 15; i++) {
			expected.add(String.format("Aa %02d", i));
		}
		expected.addAll(Arrays.asList("安静", "Apple", "北京", "成都", "Zoo"));
		for (int i = 1; i <= 10; i++) {
			expected.add(String.format("Zz %02d", i));
		}
		expected.add("123");
		List<String> shuffled = new ArrayList<String>(expected);
		java.util.Collections.shuffle(shuffled, new java.util.Random(7));
		for (String name : shuffled) {
			addSong(name, "s" + expected.indexOf(name) + ".mp3", mp3(10));
		}
		addSong("铃声", "lingsheng.wav", mp3(10));
		Activity list = AppDriver.open(LocalMusicClipListActivity.class, new Intent());
		// Only MP3 files; A-Z by pinyin, then "#"
		ListView lv = (ListView) list.findViewById(R.id.lv_music);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			shown.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.sound_item_name)).getText().toString());
		}
		assertEquals(expected, shown);
		assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("已经为您检索到31首相关歌曲"));

		// Touching B on the side bar brings 北京 to the top
		View sideBar = list.findViewById(R.id.sideBar);
		AppDriver.touch(sideBar, 5, sideBar.getHeight() * 1.5f / 27);
		assertEquals("B", ((TextView) list.findViewById(R.id.tv_toast)).getText().toString());
		assertEquals(expected.indexOf("北京"), lv.getFirstVisiblePosition());

		// A name that matches nothing, then clearing it
		EditText filter = (EditText) list.findViewById(R.id.et_filter_music);
		filter.setText("xyz");
		assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("已经为您检索到0首相关歌曲"));
		list.findViewById(R.id.clear_edit).performClick();
		assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("已经为您检索到31首相关歌曲"));
	}

	@Test
	public void clipEditorKeepsThreeSecondsAndRefusesABlankName() throws Exception {
		File song = addSong("短歌", "duan.mp3", mp3(320));
		LocalMusicClipActivity editor = openEditor(song, "短歌");
		// 未保存时按返回键：弹出放弃剪辑的提示，页面不关闭
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(editor.isFinishing());
		assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定放弃本次剪辑？"));
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_user_quit_cancel).performClick();
		WaveformView wave = (WaveformView) editor.findViewById(R.id.wv_clip);
		// Dragging the start marker almost to the end stops it three seconds before the end marker
		dragMarker(editor.findViewById(R.id.mv_start), 10, wave.getWaveEnd() - 5);
		assertEquals("无法保存过小的文件，请尝试使其更长。", ShadowToast.getTextOfLatestToast());
		int minStart = wave.getWaveEnd() - wave.secondsToPixels(3);
		assertEquals(DataSource.toDataSource("offset:" + frameAt(wave, minStart) * FRAME), played.get(played.size() - 1));
		assertEquals("已选 00:03", ((TextView) editor.findViewById(R.id.tv_select_time)).getText().toString());

		editor.findViewById(R.id.iv_set).performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		((EditText) save.findViewById(R.id.filename)).setText("  ");
		save.findViewById(R.id.save).performClick();
		AppDriver.settle(200);
		assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(save.isShowing());
		assertTrue(new RingClipDao(editor).ringItemQuery().isEmpty());
		((EditText) save.findViewById(R.id.filename)).setText("尾声");
		save.findViewById(R.id.save).performClick();
		AppDriver.settle(200);
		RingItem clip = new RingClipDao(editor).ringItemQuery().get(0);
		assertEquals("00:03", clip.getDuration());
		byte[] original = Files.readAllBytes(song.toPath());
		int from = frameAt(wave, minStart);
		assertArrayEquals(Arrays.copyOfRange(original, from * FRAME, 320 * FRAME), Files.readAllBytes(new File(clip.getPlay_url()).toPath()));
	}

	/* ---------- helpers ---------- */

	/** An MPEG-1 Layer III frame (128 kbps, 44100 Hz, 1152 samples), its index in the payload. */
	private static byte[] frame(int index) {
		byte[] f = new byte[FRAME];
		f[0] = (byte) 0xFF;
		f[1] = (byte) 0xFB;
		f[2] = (byte) 0x90;
		f[40] = (byte) (index >> 8);
		f[41] = (byte) index;
		return f;
	}

	private static byte[] mp3(int frames) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < frames; i++) {
			out.write(frame(i), 0, FRAME);
		}
		return out.toByteArray();
	}

	/** Puts a song into the device's music store, as a media scan would, and writes its file. */
	private static File addSong(String title, String fileName, byte[] data) throws Exception {
		ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues v = new ContentValues();
		v.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
		v.put(MediaStore.MediaColumns.TITLE, title);
		v.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/");
		v.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
		Uri uri = cr.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
		try (Cursor c = cr.query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null)) {
			c.moveToFirst();
			File f = new File(c.getString(0));
			f.getParentFile().mkdirs();
			Files.write(f.toPath(), data);
			return f;
		}
	}

	/** The bytes of the sound RingtoneManager gives for a type. */
	private static byte[] readRing(int type) throws Exception {
		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), type);
		assertNotNull(uri);
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
			return IOUtil.readBytesFromStream(in);
		}
	}

	/** The frame the editor takes for a waveform position. */
	private static int frameAt(WaveformView wave, int pos) {
		return wave.secondsToFrames(wave.pixelsToMillisecs(pos - wave.getWaveStart()) * 0.001);
	}

	/** Opens the clip editor on a song as the song picker does. */
	private static LocalMusicClipActivity openEditor(File song, String name) throws Exception {
		Activity list = AppDriver.open(LocalMusicClipListActivity.class, new Intent());
		ListView lv = (ListView) list.findViewById(R.id.lv_music);
		assertEquals(Arrays.asList(name), rowNames(list, R.id.lv_music, R.id.sound_item_name));
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		return awaitEditor(list);
	}

	/** The clip editor the song picker opens, once it has loaded the song (half a second later). */
	private static LocalMusicClipActivity awaitEditor(Activity list) throws Exception {
		until(() -> shadowOf(list).peekNextStartedActivity() != null, 10000);
		LocalMusicClipActivity editor = (LocalMusicClipActivity) AppDriver.follow(list);
		TextView song = (TextView) editor.findViewById(R.id.tv_song);
		until(() -> song.getText().length() > 0, 10000);
		return editor;
	}

	/** Logs in from the mine tab with the code the server sent. */
	private static void login(FragActivity main, String mobile) throws Exception {
		main.findViewById(R.id.ll_tab_user).performClick();
		AppDriver.settle(300);
		main.findViewById(R.id.tv_login).performClick();
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.et_mobile) != null, 10000);
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_mobile)).setText(mobile);
		d.findViewById(R.id.btn_sure).performClick();
		until(() -> StubServer.loginCode(mobile) != null, 10000);
		((EditText) d.findViewById(R.id.et_verify_code)).setText(StubServer.loginCode(mobile));
		d.findViewById(R.id.btn_sure).performClick();
		until(() -> GlobalApp.getInstance().getUser_2() != null, 10000);
	}

	/** The rows a list shows, as the text of one view in each row. */
	private static List<String> rowNames(Activity a, int listId, int textId) {
		List<String> names = new ArrayList<String>();
		for (View row : rows(a, listId, textId)) {
			names.add(((TextView) row.findViewById(textId)).getText().toString());
		}
		return names;
	}

	/** A view in the row at a position of the list's items (headers left out). */
	private static View rowView(Activity a, int listId, int position, int id) {
		return rows(a, listId, id).get(position).findViewById(id);
	}

	private static List<View> rows(Activity a, int listId, int id) {
		AppDriver.settle(100);
		View v = a.findViewById(listId);
		ListView lv = v instanceof ListView ? (ListView) v : AppDriver.shownViews(v, ListView.class).get(0);
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (lv.getChildAt(i).findViewById(id) != null) {
				rows.add(lv.getChildAt(i));
			}
		}
		return rows;
	}

	private static List<String> sorted(List<String> names) {
		List<String> s = new ArrayList<String>(names);
		java.util.Collections.sort(s);
		return s;
	}

	/** Drags a clip marker sideways, in two steps. */
	private static void dragMarker(View marker, float fromX, float toX) {
		AppDriver.drag(marker, fromX, 10, toX, 10, 2, 50);
	}
}
