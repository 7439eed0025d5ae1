// Stand-in for the JZVideoPlayer library (a video player; its renderer is not rebuilt): the player's
// state and controls. startButton toggles between CURRENT_STATE_NORMAL and CURRENT_STATE_PLAYING; one
// player plays at a time; no frames are decoded or drawn.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener {
	public static final int CURRENT_STATE_NORMAL = 0;
	public static final int CURRENT_STATE_PLAYING = 3;
	public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
	public static final int CURRENT_STATE_ERROR = 7;

	/** The player now playing, if any. */
	private static JZVideoPlayer sPlaying;

	public int currentState = CURRENT_STATE_NORMAL;
	public String url;
	public ImageView startButton;
	public ImageView fullscreenButton;

	public JZVideoPlayer(Context context) {
		super(context);
	}

	public JZVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows currentState on the controls. */
	protected abstract void onStateChanged();

	@Override
	public void onClick(View v) {
		if (v == startButton) {
			if (currentState == CURRENT_STATE_PLAYING) {
				releaseAllVideos();
			} else {
				startVideo();
			}
		}
	}

	public void startVideo() {
		releaseAllVideos();
		Log.i("JZVideoPlayer", "start " + url);
		currentState = CURRENT_STATE_PLAYING;
		sPlaying = this;
		onStateChanged();
	}

	/** Stops the playing player, back to CURRENT_STATE_NORMAL. */
	public static void releaseAllVideos() {
		JZVideoPlayer player = sPlaying;
		sPlaying = null;
		if (player != null) {
			player.currentState = CURRENT_STATE_NORMAL;
			player.onStateChanged();
		}
	}
}
