package com.ralmetia.base.core.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralmetia.base.util.soundfile.CheapSoundFile;

/**
 * 剪辑用的音频波形。整首歌铺满控件宽度（去掉左右 padding）：x 坐标从 getWaveStart() 到 getWaveEnd()，
 * 像素与时间按比例换算。选中区 [start, end) 高亮，播放位置画一条竖线。
 */
public class WaveformView extends View {

	public interface WaveformListener {
		void waveformTouchStart(float x);

		void waveformTouchMove(float x);

		void waveformTouchEnd();

		void waveformDraw();
	}

	/** 初次加载时默认选取的时长（秒） */
	public static final int DEFAULT_SELECTION_SECONDS = 30;

	private final Paint mSelectedPaint = new Paint();
	private final Paint mUnselectedPaint = new Paint();
	private final Paint mPlaybackPaint = new Paint();
	private WaveformListener mListener;

	/** 每帧的归一化高度 0..1，null 表示未加载 */
	private double[] mHeights;
	private int mSampleRate;
	private int mSamplesPerFrame;
	private int mSelectionStart;
	private int mSelectionEnd;
	private int mPlayback = -1;

	public WaveformView(Context context) {
		this(context, null);
	}

	public WaveformView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSelectedPaint.setColor(0xFFF0463C);
		mUnselectedPaint.setColor(0xFF999999);
		mPlaybackPaint.setColor(0xFFFFC107);
		mPlaybackPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
	}

	public void setListener(WaveformListener listener) {
		mListener = listener;
	}

	public void setSoundFile(CheapSoundFile soundFile) {
		setFrames(soundFile.getFrameGains(), soundFile.getNumFrames(), soundFile.getSampleRate(), soundFile.getSamplesPerFrame());
	}

	/** 载入各帧增益：相邻三帧平均后按最大值归一化；选区复位为默认选区 */
	void setFrames(int[] gains, int numFrames, int sampleRate, int samplesPerFrame) {
		double[] heights = new double[numFrames];
		double max = 0;
		for (int i = 0; i < numFrames; i++) {
			double sum = gains[i];
			int n = 1;
			if (i > 0) {
				sum += gains[i - 1];
				n++;
			}
			if (i < numFrames - 1) {
				sum += gains[i + 1];
				n++;
			}
			heights[i] = sum / n;
			max = Math.max(max, heights[i]);
		}
		if (max > 0) {
			for (int i = 0; i < numFrames; i++) {
				heights[i] /= max;
			}
		}
		mHeights = heights;
		mSampleRate = sampleRate;
		mSamplesPerFrame = samplesPerFrame;
		mSelectionStart = getFirstStartPos();
		mSelectionEnd = getFirstEndPos();
		mPlayback = -1;
		invalidate();
	}

	public boolean isInitialized() {
		return mHeights != null;
	}

	/** 波形左端的 x 坐标 */
	public int getWaveStart() {
		return getPaddingLeft();
	}

	/** 波形右端的 x 坐标；尚未布局时按屏幕宽度计算 */
	public int getWaveEnd() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		return Math.max(getWaveStart() + 1, width - getPaddingRight());
	}

	/** 整首歌的时长（秒） */
	public double getDurationSeconds() {
		if (!isInitialized() || mSampleRate <= 0) {
			return 0;
		}
		return mHeights.length * (double) mSamplesPerFrame / mSampleRate;
	}

	private double pixelsPerSecond() {
		double duration = getDurationSeconds();
		return duration > 0 ? (getWaveEnd() - getWaveStart()) / duration : 0;
	}

	/** 像素宽度（相对波形左端）换成秒 */
	public double pixelsToSeconds(int pixels) {
		double pps = pixelsPerSecond();
		return pps > 0 ? pixels / pps : 0;
	}

	public int pixelsToMillisecs(int pixels) {
		return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
	}

	public int secondsToPixels(double seconds) {
		return (int) (seconds * pixelsPerSecond() + 0.5);
	}

	public int millisecsToPixels(int msecs) {
		return (int) (msecs * pixelsPerSecond() / 1000.0 + 0.5);
	}

	/** 秒换成帧序号 */
	public int secondsToFrames(double seconds) {
		return mSamplesPerFrame > 0 ? (int) (seconds * mSampleRate / mSamplesPerFrame + 0.5) : 0;
	}

	/** 默认选区起点：波形左端 */
	public int getFirstStartPos() {
		return getWaveStart();
	}

	/** 默认选区终点：起点后 30 秒，歌曲更短时为波形右端 */
	public int getFirstEndPos() {
		return Math.min(getWaveEnd(), getWaveStart() + secondsToPixels(DEFAULT_SELECTION_SECONDS));
	}

	/** 设置选区（x 坐标），调用方随后 invalidate */
	public void setParameters(int start, int end) {
		mSelectionStart = start;
		mSelectionEnd = end;
	}

	/** 播放位置的 x 坐标，-1 表示没有 */
	public void setPlayback(int pos) {
		mPlayback = pos;
	}

	public int getPlayback() {
		return mPlayback;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mListener == null) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mListener.waveformTouchStart(event.getX());
			break;
		case MotionEvent.ACTION_MOVE:
			mListener.waveformTouchMove(event.getX());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mListener.waveformTouchEnd();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!isInitialized() || mHeights.length == 0) {
			return;
		}
		int start = getWaveStart();
		int width = getWaveEnd() - start;
		int frames = mHeights.length;
		int center = getMeasuredHeight() / 2;
		for (int x = start; x < start + width; x++) {
			// 每列取落在这一列里的帧的最大高度
			int from = (int) ((long) (x - start) * frames / width);
			int to = Math.min(frames, Math.max(from + 1, (int) ((long) (x - start + 1) * frames / width)));
			double value = 0;
			for (int f = from; f < to; f++) {
				value = Math.max(value, mHeights[f]);
			}
			int half = (int) (value * Math.max(0, center - 2));
			Paint paint = x >= mSelectionStart && x < mSelectionEnd ? mSelectedPaint : mUnselectedPaint;
			canvas.drawLine(x, center - half, x, center + half + 1, paint);
		}
		if (mPlayback >= start && mPlayback <= start + width) {
			canvas.drawLine(mPlayback, 0, mPlayback, getMeasuredHeight(), mPlaybackPaint);
		}
		if (mListener != null) {
			mListener.waveformDraw();
		}
	}
}
