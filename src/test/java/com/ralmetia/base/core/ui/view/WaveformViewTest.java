package com.ralmetia.base.core.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 波形的像素、时间、帧换算：整首歌铺满波形宽度 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaveformViewTest {

	// 8000 Hz, 80 samples per frame: one frame is 10 ms
	private static final int RATE = 8000;
	private static final int SPF = 80;

	private WaveformView view;

	@Before
	public void setUp() {
		view = new WaveformView(RuntimeEnvironment.getApplication());
		view.layout(0, 0, 1200, 200);
	}

	private void load(int frames) {
		int[] gains = new int[frames];
		for (int i = 0; i < frames; i++) {
			gains[i] = i % 50;
		}
		view.setFrames(gains, frames, RATE, SPF);
	}

	@Test
	public void conversionsFollowTheWidthOfTheWholeSong() {
		load(6000); // 60 s over 1200 px: 20 px per second
		assertTrue(view.isInitialized());
		assertEquals(0, view.getWaveStart());
		assertEquals(1200, view.getWaveEnd());
		assertEquals(60.0, view.pixelsToSeconds(view.getWaveEnd() - view.getWaveStart()), 1e-9);
		assertEquals(60, view.secondsToPixels(3));
		assertEquals(10, view.secondsToPixels(0.5));
		assertEquals(10, view.millisecsToPixels(500));
		assertEquals(500, view.pixelsToMillisecs(10));
		assertEquals(150, view.secondsToFrames(1.5));
		assertEquals(12345, view.pixelsToMillisecs(view.millisecsToPixels(12345)), 50);
	}

	@Test
	public void paddingNarrowsTheWave() {
		view.setPadding(100, 0, 100, 0);
		load(6000);
		assertEquals(100, view.getWaveStart());
		assertEquals(1100, view.getWaveEnd());
		assertEquals(60.0, view.pixelsToSeconds(1000), 1e-9);
	}

	@Test
	public void firstSelectionIsThirtySecondsOrTheWholeShortSong() {
		load(6000);
		assertEquals(0, view.getFirstStartPos());
		assertEquals(600, view.getFirstEndPos());
		load(1000); // 10 s
		assertEquals(view.getWaveEnd(), view.getFirstEndPos());
	}

	@Test
	public void beforeLoadingNothingConverts() {
		assertFalse(view.isInitialized());
		assertEquals(0.0, view.pixelsToSeconds(100), 0);
		assertEquals(0, view.secondsToPixels(3));
		assertEquals(-1, view.getPlayback());
	}
}
