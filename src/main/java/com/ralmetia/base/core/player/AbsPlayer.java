package com.ralmetia.base.core.player;

import android.content.Context;
import android.media.MediaPlayer;

import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.domain.enums.EnumPlayState;

/**
 * 播放器基类：基于 MediaPlayer，维护播放状态并通知 OnPlayerListener（回调在主线程）。
 */
public abstract class AbsPlayer implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private static final String TAG = AbsPlayer.class.getSimpleName();

	protected static final int IDLE = 0;
	protected static final int PREPARING = 1;
	protected static final int PLAYING = 2;
	protected static final int PAUSED = 3;
	protected static final int COMPLETED = 4;

	protected Context mContext;
	protected MediaPlayer mMediaPlayer;
	protected volatile int mState = IDLE;
	private volatile int mDuration;
	protected OnPlayerListener mListener;

	public void setPlayerListener(OnPlayerListener listener) {
		mListener = listener;
	}

	/** 空闲、已停止和播放结束都为 STOPPED */
	public EnumPlayState getState() {
		switch (mState) {
		case PREPARING:
			return EnumPlayState.PREPARING;
		case PLAYING:
			return EnumPlayState.PLAYING;
		case PAUSED:
			return EnumPlayState.PAUSED;
		default:
			return EnumPlayState.STOPPED;
		}
	}

	public boolean isPlaying() {
		return mState == PLAYING;
	}

	public boolean isPreparing() {
		return mState == PREPARING;
	}

	/** 没有正在缓冲、播放或暂停的音频（播完、被停止、加载失败或从未播放） */
	public boolean isCompleted() {
		return mState == IDLE || mState == COMPLETED;
	}

	/** 总时长(毫秒)，未准备好时为 0 */
	public int getDuration() {
		return mState >= PLAYING ? mDuration : 0;
	}

	/** 当前位置(毫秒)，播完时等于总时长 */
	public int getCurrentTime() {
		int state = mState;
		if (state == COMPLETED) {
			return mDuration;
		}
		if ((state == PLAYING || state == PAUSED) && mMediaPlayer != null) {
			try {
				return mMediaPlayer.getCurrentPosition();
			} catch (IllegalStateException e) {
				LogUtil.error(TAG, "getCurrentPosition", e);
			}
		}
		return 0;
	}

	/** 停掉当前音频（不回调），返回可重新 setDataSource 的 MediaPlayer */
	protected MediaPlayer resetPlayer() {
		mState = IDLE;
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(this);
		} else {
			mMediaPlayer.reset();
		}
		return mMediaPlayer;
	}

	public void pause() {
		if (mState == PLAYING) {
			mMediaPlayer.pause();
			mState = PAUSED;
			if (mListener != null) {
				mListener.onPaused();
			}
		}
	}

	public void resume() {
		if (mState == PAUSED) {
			mMediaPlayer.start();
			mState = PLAYING;
			if (mListener != null) {
				mListener.onResumed(getCurrentTime());
			}
		}
	}

	/** 停止播放；有音频在缓冲、播放或暂停时回调 onStopped(false) */
	public void stop() {
		boolean active = !isCompleted();
		if (mMediaPlayer != null) {
			resetPlayer();
		}
		mState = IDLE;
		if (active && mListener != null) {
			mListener.onStopped(false);
		}
	}

	public void release() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		mState = IDLE;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// 同步 prepare 后系统可能再回调一次，此时已在播放，忽略
		if (mState != PREPARING) {
			return;
		}
		mDuration = mp.getDuration();
		mp.start();
		mState = PLAYING;
		if (mListener != null) {
			mListener.onStarted(mDuration);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mState != PLAYING) {
			return;
		}
		mState = COMPLETED;
		if (mListener != null) {
			mListener.onStopped(true);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		onFailed("MediaPlayer error " + what + "/" + extra, null);
		return true;
	}

	/** 加载或播放失败：复位、提示，并回调 onStopped(false) */
	protected void onFailed(String msg, Throwable tr) {
		LogUtil.error(TAG, "播放失败: " + msg, tr);
		if (mMediaPlayer != null) {
			resetPlayer();
		}
		mState = IDLE;
		Context context = mContext != null ? mContext : GlobalApp.getInstance();
		if (context != null) {
			MsgUtil.toastShort(context, "播放失败，请稍后再试");
		}
		if (mListener != null) {
			mListener.onStopped(false);
		}
	}
}
