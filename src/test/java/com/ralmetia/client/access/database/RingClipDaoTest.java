package com.ralmetia.client.access.database;

import static org.junit.Assert.assertEquals;

import com.ralmetia.client.domain.entity.RingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RingClipDaoTest {

	private static RingItem item(String name, String path) {
		RingItem item = new RingItem();
		item.setName(name);
		item.setAuthor("作者");
		item.setDescription("描述");
		item.setPlay_url(path);
		item.setDuration("00:30");
		return item;
	}

	@Test
	public void clipInsertQueryDelete() {
		RingClipDao dao = new RingClipDao(RuntimeEnvironment.getApplication());
		dao.ringItemInsert(item("第一个", "/sdcard/clip/a.mp3"));
		dao.ringItemInsert(item("第二个", "/sdcard/clip/b.mp3"));

		List<RingItem> list = dao.ringItemQuery();
		assertEquals(2, list.size());
		assertEquals("第二个", list.get(0).getName());
		assertEquals("/sdcard/clip/a.mp3", list.get(1).getPlay_url());
		assertEquals("作者", list.get(1).getAuthor());
		assertEquals("00:30", list.get(1).getDuration());

		assertEquals(1, dao.ringItemDelete("/sdcard/clip/b.mp3"));
		list = new RingClipDao(RuntimeEnvironment.getApplication()).ringItemQuery();
		assertEquals(1, list.size());
		assertEquals("第一个", list.get(0).getName());
	}

	@Test
	public void blackListKeepsEachPathOnce() {
		RingClipDao dao = new RingClipDao(RuntimeEnvironment.getApplication());
		dao.musicBlackListItemInsert(item("歌", "/sdcard/music/x.mp3"));
		dao.musicBlackListItemInsert(item("歌", "/sdcard/music/x.mp3"));
		dao.musicBlackListItemInsert(item("另一首", "/sdcard/music/y.mp3"));

		List<RingItem> list = dao.musicBlackListItemQuery();
		assertEquals(2, list.size());
		assertEquals("/sdcard/music/x.mp3", list.get(0).getPlay_url());
		assertEquals("另一首", list.get(1).getName());
	}
}
