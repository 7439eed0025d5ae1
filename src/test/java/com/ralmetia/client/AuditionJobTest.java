package com.ralmetia.client;

import static com.ralmetia.client.HomeJobsSupport.await;
import static com.ralmetia.client.HomeJobsSupport.icon;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.core.player.ExoAudioPlayer;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.core.ui.view.autoscrollviewpage.autoscrollviewpager.AutoScrollViewPager;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumPlayState;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Audition from the start: play, pause, switch and finish a ring in a home list and on the ring page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AuditionJobTest {

	private final List<Activity> mScreens = new ArrayList<>();
	private BizService mService;

	@Before
	public void tenSecondRings() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// Set by list rows elsewhere; the ring page's button reads it as "a list played last".
		RingHomeAdapter.isplayed = false;
	}

	/** Leaves no player state behind: the service's EventBus subscription, the shared player, the buttons' progress timers. */
	@After
	public void stopServerAndPlayer() {
		for (Activity a : mScreens) {
			stopButtons(a.getWindow().getDecorView());
		}
		if (mService != null) {
			mService.onDestroy();
		}
		ExoAudioPlayer.getInstance().release();
		StubServer.stop();
	}

	@Test
	public void playPauseSwitchAndEndFromAHomeListAndTheRingPage() throws Exception {
		AppDriver.startServer(0);
		FragActivity main = AppDriver.last(AppDriver.launch(15000), FragActivity.class);
		mScreens.add(main);
		mService = HomeJobsSupport.connectPlayerService();
		AbsPlayer player = mService.getCurrentPlayer();
		ListView list = (ListView) main.findViewById(R.id.clv_recommend_ring);
		RingItem first = (RingItem) list.getItemAtPosition(0), second = (RingItem) list.getItemAtPosition(1);

		// Tapping a ring row opens it and plays it; its button shows "pause".
		list.getChildAt(0).performClick();
		await("first ring plays", player::isPlaying, 10000);
		assertEquals(first.getPlay_url(), ExoAudioPlayer.getInstance().getSource());
		assertEquals("btn_play_pause_red", buttonIcon(list, 0));
		// Its play button pauses, then resumes.
		list.getChildAt(0).findViewById(R.id.btn_play).performClick();
		AppDriver.settle(100);
		assertEquals(EnumPlayState.PAUSED, player.getState());
		assertEquals("btn_play_start_red", buttonIcon(list, 0));
		list.getChildAt(0).findViewById(R.id.btn_play).performClick();
		await("first ring resumes", player::isPlaying, 5000);
		assertEquals("btn_play_pause_red", buttonIcon(list, 0));

		// Another ring stops the first: only its row stays open.
		list.getChildAt(1).performClick();
		await("second ring plays", () -> player.isPlaying() && second.getPlay_url().equals(ExoAudioPlayer.getInstance().getSource()), 10000);
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_play).getVisibility());
		assertEquals("btn_play_pause_red", buttonIcon(list, 1));
		// Tapping the open row again stops it and closes the row.
		list.getChildAt(1).performClick();
		AppDriver.settle(100);
		assertEquals(EnumPlayState.STOPPED, player.getState());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_play).getVisibility());
		// A ring played to its end gives the button back its "play" look.
		list.getChildAt(1).performClick();
		await("second ring plays again", player::isPlaying, 10000);
		await("second ring ends", player::isCompleted, 15000);
		assertEquals("btn_play_start_red", buttonIcon(list, 1));

		// The ring page (first banner) plays its ring on opening; the button pauses, resumes, and resets at the end.
		AutoScrollViewPager banner = (AutoScrollViewPager) main.findViewById(R.id.iil_banner);
		banner.setCurrentItem(0, false);
		HomeJobsSupport.touch(banner);
		RingInfoActivity info = (RingInfoActivity) AppDriver.follow(main);
		mScreens.add(info);
		await("ring page plays", () -> player.isPlaying() && ExoAudioPlayer.getInstance().getSource().endsWith("/1004.wav"), 10000);
		ImageView play = (ImageView) info.findViewById(R.id.iv_play);
		assertEquals("btn_play_pause_gray", icon(play));
		play.performClick();
		AppDriver.settle(100);
		assertEquals(EnumPlayState.PAUSED, player.getState());
		assertEquals("btn_play_start_gray", icon(play));
		play.performClick();
		await("ring page resumes", player::isPlaying, 5000);
		assertEquals("btn_play_pause_gray", icon(play));
		await("ring page ring ends", player::isCompleted, 15000);
		assertEquals("btn_play_start_gray", icon(play));
	}

	/**
	 * A play button's progress timer asks GlobalApp for the player service until the button stops;
	 * lists also keep rows they bound while measuring, so their recycled rows are reclaimed too.
	 */
	private static void stopButtons(View v) {
		List<View> children = new ArrayList<>();
		if (v instanceof PlayButton) {
			((PlayButton) v).stop();
		} else if (v instanceof AbsListView) {
			((AbsListView) v).reclaimViews(children);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				children.add(((ViewGroup) v).getChildAt(i));
			}
		}
		for (View child : children) {
			stopButtons(child);
		}
	}

	/** The icon of a row's play button, once the list has drawn its rows again. */
	private static String buttonIcon(ListView list, int row) {
		AppDriver.settle(100);
		return icon((ImageView) list.getChildAt(row).findViewById(R.id.btn_play).findViewById(R.id.iv_status));
	}
}
