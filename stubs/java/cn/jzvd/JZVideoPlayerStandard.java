// Stand-in for the JZVideoPlayer library (a video player; its renderer is not rebuilt): the standard
// player view, built in code: thumbnail, title, start button, back / tiny-back / fullscreen buttons.
// setUp keeps the url and shows the title; a recycled view that was playing another url is stopped.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class JZVideoPlayerStandard extends JZVideoPlayer {
	public ImageView thumbImageView;
	public ImageView backButton;
	public ImageView tinyBackImageView;
	public TextView titleTextView;

	public JZVideoPlayerStandard(Context context) {
		super(context);
		init(context);
	}

	public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setBackgroundColor(Color.BLACK);
		thumbImageView = new ImageView(context);
		thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		backButton = button(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.LEFT);
		tinyBackImageView = button(context, android.R.drawable.ic_menu_close_clear_cancel, Gravity.TOP | Gravity.RIGHT);
		fullscreenButton = button(context, android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.RIGHT);
		startButton = button(context, android.R.drawable.ic_media_play, Gravity.CENTER);
		startButton.setOnClickListener(this);
		titleTextView = new TextView(context);
		titleTextView.setTextColor(Color.WHITE);
		titleTextView.setSingleLine(true);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
		lp.setMargins(16, 0, 16, 16);
		addView(titleTextView, lp);
	}

	private ImageView button(Context context, int icon, int gravity) {
		ImageView view = new ImageView(context);
		view.setImageResource(icon);
		addView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
		return view;
	}

	/** @param screen the screen mode (1: in a list); this player has only the one inline mode */
	public void setUp(String url, int screen, String title) {
		if (currentState == CURRENT_STATE_PLAYING && url != null && !url.equals(this.url)) {
			releaseAllVideos();
		}
		this.url = url;
		titleTextView.setText(title);
	}

	@Override
	protected void onStateChanged() {
		startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
				? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
	}
}
