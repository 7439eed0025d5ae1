/*
 * Links one ring item's play button, progress bar and remaining-time text to the shared player
 * held by BizService. Clicks post player_play, player_pause or player_resume events on the default
 * EventBus, and the player reports back through onStarted and onStopped. This object registers
 * itself as the player listener in init and again on every click, so the most recently clicked
 * LinePlayer receives those callbacks. While playing, a TimerOperator ticks every 500ms on a Timer
 * thread, and updateDuration moves the display work to the UI thread. The flags mIsStart,
 * mIsPlaying and mIsCompleted decide which event the next click posts.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.service.BizService;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class LinePlayer implements OnPlayerListener, View.OnClickListener {
	private Activity mActivity;
	private String TAG = "LinePlayer";
	private ImageView mPlayButton;
	private ProgressBar mProgressBar;
	private TextView mDurationTextView;
	private String mDurationStr;
	/**
	 * Current play/pause toggle; ticks update the display only while it is true.
	 */
	private boolean mIsPlaying;
	/**
	 * Set once playback has been started by a click or isPlay(true); while it is false, a click
	 * posts player_play.
	 */
	private boolean mIsStart;
	/**
	 * Set by onStopped; when true, a click posts player_play again instead of player_resume.
	 */
	private boolean mIsCompleted;
	private RingItem mRingItem;
	private BizService mBizService;
	private int mDuration;
	private OnRefreshListener<Integer,Integer,RingItem> mListener;
	private TimerOperator mTimerOperator;

	public LinePlayer(Activity activity, ImageView playButton, ProgressBar progressBar, TextView durationTextView, RingItem ringItem) {
		this.mActivity = activity;
		this.mPlayButton = playButton;
		this.mProgressBar = progressBar;
		this.mDurationTextView = durationTextView;
		this.mRingItem = ringItem;
		init();
	}

	private void init() {
		// Progress is kept in thousandths of the duration.
		mProgressBar.setMax(1000);
		mProgressBar.setProgress(0);
		mDurationTextView.setText("00:00");
		mBizService = GlobalApp.getInstance().getBizService();
		mBizService.setPlayerListener(this);
		mPlayButton.setOnClickListener(this);
		mProgressBar.setOnClickListener(this);
	}
	
	public void setListener(OnRefreshListener<Integer,Integer,RingItem> listener){
		mListener = listener;
	}
	/**
	 * Lets outside code set this view's state; true also posts player_play, false only resets the
	 * button.
	 */
	public void isPlay(boolean isPlaying){
		if (isPlaying) {
			mIsStart = true;
			mPlayButton.setImageResource(R.drawable.btn_play_pause_gray);
			mIsPlaying = true;
			mIsCompleted = false;
			PlayerEventData playerEventData = new PlayerEventData(mRingItem);
			EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play",playerEventData,mActivity));
		}else{
			mIsStart = false;
			mPlayButton.setImageResource(R.drawable.btn_play_start_gray);
		}
		
	}
	public void setIsPlaying(boolean isPlaying){
		this.mIsPlaying = isPlaying;
	}
	@Override
	public void onStarted(int duration) {
		// Any earlier timer is cancelled so only one ticks at a time.
		if (mTimerOperator != null) {
			mTimerOperator.cancel();
			mTimerOperator = null;
		}
		mTimerOperator = new TimerOperator();
		mDuration = duration;
		// Example: duration 125000 ms gives 125 s, which is 2 min 5 s and shows "02:05". The text
		// is set only while mDurationStr is blank, and resetValue clears it.
		if (StringUtil.isBlank(mDurationStr)) {
			int second = mDuration / 1000;
			int min = second / 60;
			int sec = second % 60;
			String minStr = min > 9 ? String.valueOf(min) : "0" + min;
			String secStr = sec > 9 ? String.valueOf(sec) : "0" + sec;
			mDurationStr = minStr + ":" + secStr;
			mDurationTextView.setText(mDurationStr);
		}
		// Counts down from the duration by 500 each tick until it reaches 0.
		mTimerOperator.start(500,mDuration,0);
	}

	@Override
	public void onPaused() {

	}

	@Override
	public void onResumed(int currentTime) {
	}

	@Override
	public void onStopped(boolean isCompleted) {
		mIsCompleted = isCompleted;
		if (mTimerOperator != null) {
			mTimerOperator.cancel();
			mTimerOperator = null;
		}
		// Clears the progress and text for both a stop and a completion.
		resetValue();
		if (isCompleted) {
			mIsPlaying = false;
			mPlayButton.setImageResource(R.drawable.btn_play_start_gray);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_play:
		case R.id.pb_duration:
			if (mListener != null) {
				mListener.onRefresh(EnumBizType.单曲播放.getValue(), 0, mRingItem);
			}
			// Re-registering makes this view the receiver of the shared player's callbacks.
			mBizService.setPlayerListener(this);
			PlayerEventData playerEventData = new PlayerEventData(mRingItem);
			// When the adapter's static flag is set, the click clears it and restarts playback
			// with a fresh timer based on the last known mDuration.
			if(RingHomeAdapter.isplayed){
				RingHomeAdapter.isplayed = false;
				mIsCompleted = false;
				mIsPlaying = true;
				EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play",playerEventData,mActivity));
				if (mTimerOperator != null) {
					mTimerOperator.cancel();
					mTimerOperator = null;
				}
				mTimerOperator = new TimerOperator();
				mTimerOperator.start(500,mDuration,0);
				if (mIsPlaying) {
					mPlayButton.setImageResource(R.drawable.btn_play_pause_gray);
				}else{
					mPlayButton.setImageResource(R.drawable.btn_play_start_gray);
				}
				break;
			}
			if (!mIsStart) {
				mIsStart = true;
				mPlayButton.setImageResource(R.drawable.btn_play_pause_gray);
				mIsPlaying = true;
				mIsCompleted = false;
				EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play",playerEventData,mActivity));
			} else {
				if (mTimerOperator != null) {
					mTimerOperator.cancel();
					mTimerOperator = null;
				}
				mTimerOperator = new TimerOperator();
				// Example: duration 30000, position 12000 gives 19000 ms, about 38 ticks. No timer
				// starts once the position reaches the duration.
				if (mBizService.getCurrentPlayer().getCurrentTime() < mDuration) {
					mTimerOperator.start(500,mDuration - mBizService.getCurrentPlayer().getCurrentTime() + 1000,0);					
				}
				// The timer is started before the toggle; after a pause its ticks do nothing
				// because mIsPlaying is false.
				if (mIsPlaying) {
					mIsPlaying = false;
					EventBus.getDefault().post(new EventObject<PlayerEventData>("player_pause",playerEventData));
				}else{
					mIsPlaying = true;
					if (mIsCompleted) {
						mIsCompleted = false;
						EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play",playerEventData,mActivity));
					}else{
						EventBus.getDefault().post(new EventObject<PlayerEventData>("player_resume",playerEventData));
					}
				}
				if (mIsPlaying) {
					mPlayButton.setImageResource(R.drawable.btn_play_pause_gray);
				}else{
					mPlayButton.setImageResource(R.drawable.btn_play_start_gray);
				}
			}
			break;
		}
	}

	public void resetValue() {
		mProgressBar.setProgress(0);
		mDurationTextView.setText("00:00");
		mDurationStr = null;
	}
	private void updateDuration() {
		// When not playing, a tick returns without touching the UI.
		if (mIsPlaying) {
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				int currentTime =  mBizService.getCurrentPlayer().getCurrentTime();
				Log.i(TAG, "currentTime:"+currentTime);
				// Duration is read again on each tick from the current player.
				mDuration = mBizService.getCurrentPlayer().getDuration();
				Log.i(TAG, "mDuration:"+mDuration);
				int time = mDuration - currentTime;
				// At or past the end, the text shows 00:00 and the bar is full, unless the
				// duration is 0.
				if (time <= 0) {
					String timeStr =  "00:00";
					mDurationTextView.setText(timeStr);
					if (mDuration!=0) {
						mProgressBar.setProgress(1000);
					}
				}else{
					int second = time / 1000;
					int min = second / 60;
					int sec = second % 60;
  			    	String minStr = min > 9 ? String.valueOf(min) : "0" + min;
  			    	String secStr = sec > 9 ? String.valueOf(sec) : "0" + sec;
  			    	String timeStr =  minStr + ":" + secStr;
					mDurationTextView.setText(timeStr);
					if (mDuration!=0) {
						// Example: 15000 of 60000 ms gives 250 of 1000.
						int pro =  (currentTime*1000)/mDuration;
						mProgressBar.setProgress(pro);
					}
					
				}
			}
		});
	   }
   }

	/**
	 * A countdown on a java.util.Timer that calls updateDuration on each tick until mTime falls to
	 * mEndTime.
	 */
	public class TimerOperator {
		protected Timer mMyTimer;
		protected TimerTask mTask;
		protected int mTime = 0;
		protected int mTimeInterval = 1000;
		private boolean mWorking = false;
		private int mEndTime;

		public void cancel() {
			if (mTask != null) {
				mTask.cancel();
				mTask = null;
			}
			if (mMyTimer != null) {
				mMyTimer.cancel();
				mMyTimer = null;
			}
			mWorking = false;
		}

		public void start(final int interval, final int start, int endTime) {
			// Ignored while already running or for a positive endTime, so callers cancel or create
			// a new instance first.
			if (endTime > 0 || mWorking) return;
			mWorking = true;
			this.mEndTime = endTime;
			this.mTimeInterval = interval;
			this.mTime = start;
			final Timer timer = new Timer();
			this.mMyTimer = timer;
			mTask = new TimerTask() {

				@Override
				public void run() {
					// Example: start 2000, interval 500. The ticks leave 1500, 1000 and 500, each
					// updating the display, and at 0 the task and timer stop.
					mTime -= mTimeInterval;
					if (mTime <= mEndTime) {
						// This cancels the task and ends the Timer thread.
						this.cancel();
						timer.cancel();
					} else {
						updateDuration();
					}
				}
			};
			// A delay of 0 makes the first tick run at once.
			mMyTimer.schedule(mTask, 0, mTimeInterval);
		}
	}



}
