package com.ralmetia.client;

import static com.ralmetia.client.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.core.player.ExoAudioPlayer;
import com.ralmetia.base.core.ui.view.autoscrollviewpage.autoscrollviewpager.AutoScrollViewPager;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumPlayState;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Audition from the start: play, pause, switch and finish a ring in a home list and on the ring page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AuditionJobTest {

	@Before
	public void tenSecondRings() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// Set by list rows elsewhere; the ring page's button reads it as "a list played last".
		RingHomeAdapter.isplayed = false;
	}

	@After
	public void finish() {
		AppDriver.finish();
	}

	@Test
	public void playPauseSwitchAndEndFromAHomeListAndTheRingPage() throws Exception {
		FragActivity main = AppDriver.launchToMainScreen();
		AbsPlayer player = GlobalApp.getBizService().getCurrentPlayer();
		ListView list = (ListView) main.findViewById(R.id.clv_recommend_ring);
		RingItem first = (RingItem) list.getItemAtPosition(0), second = (RingItem) list.getItemAtPosition(1);

		// Tapping a ring row opens it and plays it; its button shows "pause".
		list.getChildAt(0).performClick();
		until(player::isPlaying, 10000);
		assertEquals(first.getPlay_url(), ExoAudioPlayer.getInstance().getSource());
		assertEquals("btn_play_pause_red", buttonIcon(list, 0));
		// Its play button pauses, then resumes.
		list.getChildAt(0).findViewById(R.id.btn_play).performClick();
		AppDriver.settle(100);
		assertEquals(EnumPlayState.PAUSED, player.getState());
		assertEquals("btn_play_start_red", buttonIcon(list, 0));
		list.getChildAt(0).findViewById(R.id.btn_play).performClick();
		until(player::isPlaying, 5000);
		assertEquals("btn_play_pause_red", buttonIcon(list, 0));

		// Another ring stops the first: only its row stays open.
		list.getChildAt(1).performClick();
		until(() -> player.isPlaying() && second.getPlay_url().equals(ExoAudioPlayer.getInstance().getSource()), 10000);
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_play).getVisibility());
		assertEquals("btn_play_pause_red", buttonIcon(list, 1));
		// Tapping the open row again stops it and closes the row.
		list.getChildAt(1).performClick();
		AppDriver.settle(100);
		assertEquals(EnumPlayState.STOPPED, player.getState());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_play).getVisibility());
		// A ring played to its end gives the button back its "play" look.
		list.getChildAt(1).performClick();
		until(player::isPlaying, 10000);
		until(player::isCompleted, 15000);
		assertEquals("btn_play_start_red", buttonIcon(list, 1));

		// The ring page (first banner) plays its ring on opening; the button pauses, resumes, and resets at the end.
		AutoScrollViewPager banner = (AutoScrollViewPager) main.findViewById(R.id.iil_banner);
		banner.setCurrentItem(0, false);
		AppDriver.touch(banner, banner.getWidth() / 2f, banner.getHeight() / 2f);
		RingInfoActivity info = (RingInfoActivity) AppDriver.follow(main);
		until(() -> player.isPlaying() && ExoAudioPlayer.getInstance().getSource().endsWith("/1004.wav"), 10000);
		ImageView play = (ImageView) info.findViewById(R.id.iv_play);
		assertEquals("btn_play_pause_gray", icon(play));
		play.performClick();
		AppDriver.settle(100);
		assertEquals(EnumPlayState.PAUSED, player.getState());
		assertEquals("btn_play_start_gray", icon(play));
		play.performClick();
		until(player::isPlaying, 5000);
		assertEquals("btn_play_pause_gray", icon(play));
		until(player::isCompleted, 15000);
		assertEquals("btn_play_start_gray", icon(play));
	}

	/** The icon of a row's play button, once the list has drawn its rows again. */
	private static String buttonIcon(ListView list, int row) {
		AppDriver.settle(100);
		return icon((ImageView) list.getChildAt(row).findViewById(R.id.btn_play).findViewById(R.id.iv_status));
	}

	/** The drawable resource an image view shows, by name. */
	private static String icon(ImageView v) {
		return v.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
	}
}
