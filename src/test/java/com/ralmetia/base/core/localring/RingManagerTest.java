package com.ralmetia.base.core.localring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RingManagerTest {

	@Test
	public void setRingBecomesDefaultRingtone() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getCacheDir(), "ring_1.mp3");
		byte[] bytes = { 1, 2, 3, 4, 5 };
		Files.write(file.toPath(), bytes);
		assertNull(RingManager.getInstance().getRing(context, 1));

		RingManager.getInstance().setRing(context, 1, new LocalRingInfo("测试铃声", file.getPath()));

		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
		assertNotNull(uri);
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM));
		LocalRingInfo ring = RingManager.getInstance().getRing(context, 1);
		assertEquals("测试铃声", ring.getName());
		File copy = new File(ring.getPath());
		assertTrue(copy.exists());
		assertEquals(bytes.length, copy.length());
	}
}
