/*
 * Shows a status icon from an inflated layout and, in progress mode, draws a clockwise arc over it
 * that follows the current player's position. start computes a first sweep, then runs a daemon
 * Timer every 50 ms that recomputes the sweep off the UI thread and posts messages to mHandler.
 * The handler redraws, or resets through stop(true) once the position reaches the duration.
 * mProgress and mDrawnProgress are shared by both threads, and mDrawnProgress keeps the arc from
 * shrinking. A running timer is cancelled on detach and restarted on the next attach.
 */
package com.ralmetia.base.core.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cissy.zels.R;
import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.GlobalApp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放按钮.
 */
@SuppressLint("InflateParams")
public class PlayButton extends LinearLayout {

	private static final String TAG = PlayButton.class.getSimpleName();

	/**
	 * Sent by the timer task: MSG_CLEAR ends progress and empties the arc, while MSG_UPDATE only
	 * redraws.
	 */
	public static final int MSG_CLEAR = 0x01;
	public static final int MSG_UPDATE = 0x02;

	/**
	 * mProgress is the sweep in degrees (0 to 360) that onDraw uses; mDrawnProgress is the largest
	 * sweep since the last reset and serves as its floor.
	 */
	private float mProgress = 0.0F;
	private float mDrawnProgress = 0.0F;
	private int mCurrentProgress = 0;
	private int mTotalProgress = 0;

	private boolean mIsNormal;
	private Context mContext;
	private ImageView mImgStatus;
	private Drawable mLoadingImgRes;
	private Animation mAnimation;
	private int mPaintColor;
	
	private Timer mTimer;
	private TimerTask mTimerTask;
	/**
	 * Set on detach when a timer was running, so that onAttachedToWindow restarts it.
	 */
	private boolean mRestartOnAttach;
	
	/**
	 * Created on the thread that builds the view, so invalidate and stop run there rather than on
	 * the timer thread.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_CLEAR:
				stop(true);
				break;
			case MSG_UPDATE:
				invalidate();
				break;
			}
		};
	};
	
	public PlayButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// A LinearLayout skips onDraw by default; without this line the arc would never appear.
		setWillNotDraw(false);
		LayoutInflater.from(context).inflate(R.layout.play_button, this, true);

		mImgStatus = (ImageView) findViewById(R.id.iv_status);
		mPaintColor = mContext.getResources().getColor(R.color.btn_player_red);
		mLoadingImgRes = mContext.getResources().getDrawable(R.drawable.btn_play_loading_red);
		// Styled attributes may replace the default red colour and the default loading image.
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ralmetia.client.R.styleable.PlayButton);
			mPaintColor = typedArray.getColor(3,
					mContext.getResources().getColor(R.color.btn_player_red));
			// 未设置加载图时保留默认图
			Drawable loadingImg = typedArray.getDrawable(2);
			if (loadingImg != null) {
				mLoadingImgRes = loadingImg;
			}
			typedArray.recycle();
		}
	}
	
	public PlayButton(Context context) {
		this(context, null);
	}
	
	public void showLoading() {
		mProgress = 0.0F;
		mDrawnProgress = 0.0F;
		mImgStatus.setImageDrawable(mLoadingImgRes);
		mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.loading);
		mImgStatus.setAnimation(mAnimation);
		mAnimation.start();
	}

	public void setPlayerStartIcon(int resId) {
		setPlayerIcon(resId, true);
	}

	public void setPlayerPauseIcon(int resId) {
		setPlayerIcon(resId, false);
	}

	/**
	 * 设置播放/暂停图标
	 * @param resId 图标资源
	 * @param isNormal true: 不绘制进度圈; false: 绘制进度圈
	 */
	private void setPlayerIcon(int resId, boolean isNormal) {
		mProgress = 0.0F;
		mImgStatus.clearAnimation();
		mImgStatus.setImageResource(resId);
		mIsNormal = isNormal;
		invalidate();
	}
	
	public void start(int currentProgress, int totalProgress) {
		start(false, currentProgress, totalProgress);		
	}
	
	public void start(boolean clearDrawnProgress, int currentProgress, int totalProgress) {

		if (clearDrawnProgress) {
			mProgress = 0.0F;
			mDrawnProgress = 0.0F;
		}
			
		// Cleared so that calculateProgress falls back to the player's values when the arguments
		// are zero or negative.
		mCurrentProgress = 0;
		mTotalProgress = 0;
		calculateProgress(currentProgress, totalProgress);
		invalidate();
		
		// Drops any earlier timer, so repeated start calls never leave two tasks posting messages.
		cancelTask();
		mTimer = new Timer(true);
		mTimerTask = new ProgressTimerTask();
		mTimer.schedule(mTimerTask, 0, 50);
	}

	public void stop() {
		stop(false);
	}
	
	/**
	 * With true, the floor is cleared as well, so the next start begins from an empty arc; plain
	 * stop() keeps the floor. Both clear the restart flag, so a later attach does not resume.
	 */
	private void stop(boolean clearDrawnProgress) {
		mRestartOnAttach = false;
		mProgress = 0.0F;
		if (clearDrawnProgress) {
			mDrawnProgress = 0.0F;
		}
		cancelTask();
		invalidate();
	}
	
	private void cancelTask() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
		}
	}

	private synchronized void calculateProgress(int currentProgress, int totalProgress) {

		// Example: 30000 of 120000 gives 0.25 × 360 = 90 degrees; a later reading of 85 degrees is
		// raised back to 90. A non-positive total resets both sweeps to zero.
		mCurrentProgress = currentProgress > 0 ? currentProgress : getCurrentTime();
		mTotalProgress = totalProgress > 0 ? totalProgress : getDuration();
		if (mTotalProgress > 0) {

			// Multiplying by 1.0F first avoids integer division, which would turn 30000/120000
			// into 0.
			mProgress = 1.0F * mCurrentProgress / mTotalProgress * 360;
			if (mProgress < mDrawnProgress) {
				mProgress = mDrawnProgress;
			} else {
				mDrawnProgress = mProgress;
			}
		} else {
			mProgress = 0.0F;
			mDrawnProgress = 0.0F;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!mIsNormal) {
			Paint paint = new Paint();
			paint.setColor(mPaintColor);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2.0F));
			paint.setStyle(Paint.Style.STROKE);
			int totalWidth = getWidth();
			int border = DensityUtil.dip2px(mContext, 1.4f);
			// Both sides of the oval use the width, inset by border so the 2dp stroke is not
			// clipped at the edges.
			RectF oval = new RectF(border, border, totalWidth - border, totalWidth - border);
			// The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise by mProgress.
			canvas.drawArc(oval, -90, mProgress, false, paint);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mRestartOnAttach) {
			mRestartOnAttach = false;
			start(0, 0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Read before cancelTask, which nulls mTimer.
		mRestartOnAttach = mTimer != null;
		cancelTask();
		super.onDetachedFromWindow();
	}
	
	private class ProgressTimerTask extends TimerTask {

		@Override
		public void run() {
			// While the player is not playing, a tick does nothing but the timer keeps running.
			if (isPlaying()) {
				// Uses the values from the previous calculation. If the duration is 0, then 0 >= 0
				// holds, so the first tick while playing sends MSG_CLEAR and stops the timer.
				if (mCurrentProgress >= mTotalProgress) {
					mProgress = 360;
					mHandler.sendEmptyMessage(MSG_CLEAR);
				} else {

					calculateProgress(0, 0);
					mHandler.sendEmptyMessage(MSG_UPDATE);
				}
				LogUtil.debug(TAG, "run");
			}
		}
	}

	
	public int getCurrentTime() {
		
		// Each call asks for the current player again; with no player the helpers return 0 or
		// false.
		AbsPlayer player = GlobalApp.getBizService().getCurrentPlayer();
		return player == null ? 0 : player.getCurrentTime();
	}
	
	public int getDuration() {
		
		AbsPlayer player = GlobalApp.getBizService().getCurrentPlayer();
		return player == null ? 0 : player.getDuration();
	}
	
	public boolean isCompleted() {
		
		AbsPlayer player = GlobalApp.getBizService().getCurrentPlayer();
		return player == null ? false : player.isCompleted();
	}
	
	public boolean isPlaying() {
		
		AbsPlayer player = GlobalApp.getBizService().getCurrentPlayer();
		return player == null ? false : player.isPlaying();
	}
}
