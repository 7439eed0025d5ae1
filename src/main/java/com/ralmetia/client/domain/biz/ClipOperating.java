/*
 * Drives an audio clip-editing screen: it receives the Activity's views and two AudioPlayer
 * instances, wires itself as their listener in onCreate, and 500 ms later reads the audio info
 * from the intent, loads the shared CheapSoundFile and starts playback. The selection is held as
 * two pixel positions, mStartPos and mEndPos. Waveform drags, marker drags and the fine-tune
 * button move these positions, clamp them with trap and keep shrinking moves at least three
 * seconds wide. Each play method converts the pixel range to milliseconds, then frames, then byte
 * offsets, and hands that byte span of the file to a player. updateDisplay lays out the markers
 * and stops playback past the range end, and the save and set-ring buttons pass the current
 * selection to RingClipSave.
 */
package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.player.AudioPlayer;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.ui.view.MarkerView;
import com.ralmetia.base.core.ui.view.WaveformView;
import com.ralmetia.base.util.CustomToast;
import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.soundfile.CheapSoundFile;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.enums.EnumPlayState;
import com.ralmetia.client.util.BizUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * 剪辑业务逻辑处理类
 */

@SuppressWarnings("ResourceType")
public class ClipOperating  implements View.OnClickListener, WaveformView.WaveformListener, MarkerView.MarkerListener, View.OnTouchListener{
	
	public static final int QUERY_MAX_ID = 100000;
	
	/**
	 * Passed to RingClipSave together with mIsSetRing; onClick sets exactly one of them to true to
	 * tell it whether this is a plain save or a set-ring action.
	 */
	private boolean mIsSave = false;
	private boolean mIsSetRing = false;
	
	/**
	 * Output path for the clipped mp3; loadMusicData deletes any existing file at this path before
	 * editing starts.
	 */
	private String mDstFilename;
	private CheapSoundFile mSoundFile;
	
	public static final String AUDIO_INFO = "audioinfo";
	private LocalRingInfo mAudioInfo;
	/** 服务器音频URL */
	protected String mServerAudioUrl;
	/** 分享URL */
	protected String mShareUrl;
	/** 分享作品编号 */
	protected String mShareWorkNo;

	// 波形剪辑相关
	private float mTouchStart;
	/**
	 * Selection bounds captured when a touch starts, so each move is applied to this baseline plus
	 * the total finger offset rather than accumulated step by step.
	 */
	private int mTouchInitialStartPos;
	private int mTouchInitialEndPos;
	/**
	 * Set in waveformTouchStart when the touch lands near a marker, and cleared in
	 * waveformTouchEnd.
	 */
	private boolean mMoveAtStartPos = false;
	private boolean mMoveAtEndPos = false;
	/**
	 * Kind of the last started playback (one of the PLAY_TYPE_* values, or 0 after loading);
	 * updateDisplay and onTrimEnd branch on it.
	 */
	private int mPlayType = 0;
	/**
	 * Grab tolerance in pixels around a marker for waveform drags, supplied by the caller.
	 */
	private int mTouchMoveWidth;

	/**
	 * Selection start and end in waveform view pixels; they include the wave's start offset, which
	 * is why each conversion subtracts getWaveStart first.
	 */
	private int mStartPos;
	private int mEndPos;
	/**
	 * Marker width, read lazily in updateDisplay because the view may not be measured yet when it
	 * is first needed.
	 */
	private int mCutWidth;
	/**
	 * Range of the current playback in milliseconds from the start of the audio; updateDisplay
	 * compares the player position against it.
	 */
	private int mPlayStartMsec;
	private int mPlayEndMsec;

	// 对话框相关
	//按钮
	private Button bt_user_quit_cancel;
	private Button bt_user_quit_confirm;
	//对话框
	private CustomAlertDialog mDialogRingEdit = null;
	
	private RingClipSave mRingClipSave;
	
	private int PLAY_TYPE_ALL = 1;//全部播放
	private int PLAY_TYPE_TRIM = 2;//修剪播放
	private int PLAY_TYPE_FADE = 3;//渐变播放
	// 当前选中的Marker
	private int mCurSelectMarker = 0;
	/**
	 * Distinguishes a marker tap from a drag: markerTouchMove sets it once the move passes the
	 * threshold, and markerTouchEnd reads it and resets it.
	 */
	private boolean mMarkerViewIsMove = false;

	/**
	 * Runs the delayed load posted in onCreate and receives the message sent by prepare.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	/**
	 * Checked by onTrimEnd when choosing what to play; every play method resets it to false.
	 */
	private boolean mTrimPlayStop = false;
	private Activity mActivity;
	private AudioPlayer mPlayer;
	private AudioPlayer mTrimPreviewPlayer;
	private TextView tv_song;
	private TextView tv_select_time;
	private TextView tv_reselect;
	private RelativeLayout rl_operate;
	private ImageView iv_set;
	private AbsoluteLayout al_wave;
	private WaveformView wv_clip;
	private MarkerView mv_start;
	private MarkerView mv_end;
	private ImageView iv_play;
	private TextView tv_fine_tuning;
	private ImageView iv_back;
	private View v_line;
	private TextView tv_start_time;
	private TextView tv_stop_time;
	private ImageView iv_set_ring;

	/**
	 * Only stores the views and players; nothing is wired or loaded until onCreate is called.
	 */
	public ClipOperating(Activity context, AudioPlayer player, AudioPlayer trimPreviewPlayer, TextView tv_song, TextView tv_select_time, TextView tv_reselect, RelativeLayout rl_operate,
						 ImageView iv_set, AbsoluteLayout al_wave, WaveformView wv_clip, MarkerView mv_start, MarkerView mv_end, ImageView iv_play, TextView tv_fine_tuning,
						 ImageView iv_back, View v_line, TextView tv_start_time, TextView tv_stop_time, ImageView iv_set_ring, int touchMoveWidth){
		this.mActivity = context;
		this.mPlayer = player;
		this.mTrimPreviewPlayer = trimPreviewPlayer;
		this.tv_song = tv_song;
		this.tv_select_time = tv_select_time;
		this.tv_reselect = tv_reselect;
		this.rl_operate = rl_operate;
		this.iv_set = iv_set;
		this.al_wave = al_wave;
		this.wv_clip = wv_clip;
		this.mv_start = mv_start;
		this.mv_end = mv_end;
		this.iv_play = iv_play;
		this.tv_fine_tuning = tv_fine_tuning;
		this.iv_back = iv_back;
		this.v_line = v_line;
		this.tv_start_time = tv_start_time;
		this.tv_stop_time = tv_stop_time;
		this.iv_set_ring = iv_set_ring;
		this.mTouchMoveWidth = touchMoveWidth;
	}

	/**
	 * Registers this object as the listener for the buttons, the waveform and both markers, hides
	 * the data-dependent views, and schedules loading.
	 */
	public void onCreate(){

		// 重新选择按钮
		tv_reselect.setOnClickListener(this);
		// 保存
		iv_set.setOnClickListener(this);
		// 保存
		iv_set.setOnClickListener(this);
		wv_clip.setListener(this);

		// 左波形选择点
		mv_start.setListener(this);
		mv_start.setFocusable(true);
		mv_start.setFocusableInTouchMode(true);
		
		mv_end.setListener(this);
		mv_end.setFocusable(true);
		mv_end.setFocusableInTouchMode(true);
		// 播放暂停
		iv_play.setOnClickListener(this);
		tv_fine_tuning.setOnTouchListener(this);
		iv_back.setOnClickListener(this);
		iv_set_ring.setOnClickListener(this);

		initUiData();

		// 延迟加载音频数据并开始播放
		mHandler.postDelayed(new Runnable() {
			public void run() {

				mAudioInfo = (LocalRingInfo)mActivity.getIntent().getSerializableExtra(AUDIO_INFO);
				loadMusicData();

				// togglePlay toggles playback: it pauses if playing, resumes if paused, and otherwise
				// starts the current selection.
				togglePlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
				enableDisableButtons();
			}
		}, 500);
		
	}

	/**
	 * Clears the labels and hides the markers and time views until loadMusicData shows them again.
	 */
	private void initUiData(){
		tv_song.setText("");
		tv_select_time.setText("");
		mv_start.setVisibility(View.INVISIBLE);
		mv_end.setVisibility(View.INVISIBLE);

		tv_fine_tuning.setVisibility(View.INVISIBLE);
		tv_start_time.setVisibility(View.INVISIBLE);
		tv_stop_time.setVisibility(View.INVISIBLE);
	}

	/**
	 * Swaps the play button icon between pause and play to match whether the local player is
	 * currently playing.
	 */
	private void enableDisableButtons() {
		if (mPlayer.isPlayingForLocal()) {
			iv_play.setImageResource(R.drawable.btn_create_play_src_pause);
		} else {
			iv_play.setImageResource(R.drawable.btn_create_play_src_start);
		}
	}

	/**
	 * 加载音频数据并初始化界面
	 */
	private void loadMusicData() {
		// The decoded sound file comes from the application object, so something else must have
		// loaded it before this screen runs.
		mSoundFile = GlobalApp.getInstance().getCheapSoundFile();
		mDstFilename = BizUtil.getClippingFilePath("clipping_mp3", ".mp3");
		// 删除之前的文件
		File f = new File(mDstFilename);
		if (f.exists()) {
			f.delete();
		}

		// 初始化波形
		if (mSoundFile != null) {
			wv_clip.setSoundFile(mSoundFile);
		}
		// Resets playback, drag and share state so a fresh load starts with no leftover range or
		// play type.
		mCutWidth = 0;
		mPlayStartMsec = 0;
		mPlayEndMsec = 0;
		mMoveAtStartPos = false;
		mMoveAtEndPos = false;
		mServerAudioUrl = null;
		mShareUrl = null;
		mShareWorkNo = null;
		mPlayType = 0;

		// The initial selection is whatever range the waveform view proposes once it has the sound
		// file.
		mStartPos = wv_clip.getFirstStartPos();
		mEndPos = wv_clip.getFirstEndPos();
		tv_song.setText(mAudioInfo.getName());

		tv_select_time.setText(formatTime(mEndPos - mStartPos));
		tv_reselect.setVisibility(View.VISIBLE);
		mv_start.setVisibility(View.VISIBLE);
		mv_end.setVisibility(View.VISIBLE);
		
		tv_fine_tuning.setVisibility(View.VISIBLE);
		tv_start_time.setVisibility(View.VISIBLE);
		tv_stop_time.setVisibility(View.VISIBLE);
		rl_operate.setVisibility(View.VISIBLE);

		// setTrimLayout(true) marks the start marker as selected, and hideTrimLayout then hides
		// the fine-tune control and sets its tag to -1, so no fine-tune step applies until a
		// marker is tapped.
		setTrimLayout(true);
		hideTrimLayout();

		// Shows the total audio length, computed from the waveform's pixel extent.
		tv_stop_time.setText(formatDecimal(wv_clip.pixelsToSeconds(wv_clip
						.getWaveEnd() - wv_clip.getWaveStart())));
		updateDisplay();

		prepare();
	}

	/**
	 *
	 * @param startPosition 开始位置
	 * @param endPosition 结束位置
	 * @param playtype 播放类型
	 */
	private synchronized void onPlay(int startPosition, int endPosition,
												int playtype) {
		if (mPlayer != null) {
			// 保存选取的方式
			mPlayType = playtype;
			mTrimPlayStop = false;
			// Positions are made relative to the wave start before conversion; for example,
			// startPosition 120 with a wave start of 20 gives 100 pixels into the audio.
			int startPixels = startPosition - wv_clip.getWaveStart();
			int endPixels = endPosition - wv_clip.getWaveStart();
			mPlayStartMsec = wv_clip.pixelsToMillisecs(startPixels);
			mPlayEndMsec = wv_clip.pixelsToMillisecs(endPixels);
			int startFrame = wv_clip.secondsToFrames(mPlayStartMsec * 0.001);
			int endFrame = wv_clip.secondsToFrames(mPlayEndMsec * 0.001);
			// Frame indices are mapped to byte offsets, so the player receives a byte offset and a
			// length within the original file.
			int startByte = mSoundFile.getSeekableFrameOffset(startFrame);
			int endByte = mSoundFile.getSeekableFrameOffset(endFrame);
			File file = new File(mAudioInfo.getPath());
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				FileDescriptor fd = fis.getFD();
				// The stream is closed in finally once startForLocal returns or fails; a failure
				// is only printed and the display is still refreshed.
				mPlayer.startForLocal(fd, startByte, endByte - startByte);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fis);
			}
			updateDisplay();
			enableDisableButtons();
		}
	}

	/**
	 * Recomputes the byte range and opens the file before checking the state, even when it only
	 * pauses or resumes.
	 */
	private synchronized void togglePlay(int startPosition, int endPosition, int playtype) {
		if (mPlayer != null) {
			// 保存选取的方式
			mPlayType = playtype;
			mTrimPlayStop = false;
			int startPixels = startPosition - wv_clip.getWaveStart();
			int endPixels = endPosition - wv_clip.getWaveStart();
			mPlayStartMsec = wv_clip.pixelsToMillisecs(startPixels);
			mPlayEndMsec = wv_clip.pixelsToMillisecs(endPixels);
			int startFrame = wv_clip.secondsToFrames(mPlayStartMsec * 0.001);
			int endFrame = wv_clip.secondsToFrames(mPlayEndMsec * 0.001);
			int startByte = mSoundFile.getSeekableFrameOffset(startFrame);
			int endByte = mSoundFile.getSeekableFrameOffset(endFrame);
			File file = new File(mAudioInfo.getPath());
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				FileDescriptor fd = fis.getFD();
				if(mPlayer.isPlayingForLocal()){
					mPlayer.pause();
					updateDisplay();
					enableDisableButtons();
					return;
				}
				if(mPlayer.getState().equals(EnumPlayState.PAUSED)){
					mPlayer.resume();
					updateDisplay();
					enableDisableButtons();
					return;
				}
				mPlayer.startForLocal(fd, startByte, endByte - startByte);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fis);
			}
			updateDisplay();
			enableDisableButtons();
		}
	}

	/**
	 * Used after an end-marker drag: it resumes a paused player and otherwise starts the given
	 * range.
	 */
	private synchronized void playOrResume(int startPosition, int endPosition, int playtype) {
		if (mPlayer != null) {
			// 保存选取的方式
			mPlayType = playtype;
			mTrimPlayStop = false;
			int startPixels = startPosition - wv_clip.getWaveStart();
			int endPixels = endPosition - wv_clip.getWaveStart();
			mPlayStartMsec = wv_clip.pixelsToMillisecs(startPixels);
			mPlayEndMsec = wv_clip.pixelsToMillisecs(endPixels);
			int startFrame = wv_clip.secondsToFrames(mPlayStartMsec * 0.001);
			int endFrame = wv_clip.secondsToFrames(mPlayEndMsec * 0.001);
			int startByte = mSoundFile.getSeekableFrameOffset(startFrame);
			int endByte = mSoundFile.getSeekableFrameOffset(endFrame);
			File file = new File(mAudioInfo.getPath());
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				FileDescriptor fd = fis.getFD();
				// Unlike togglePlay, playback that is already running is left as it is instead of
				// being paused.
				if (mPlayer.getState().equals(EnumPlayState.PLAYING)) {
					enableDisableButtons();
					return;
				}
				if (mPlayer.getState().equals(EnumPlayState.PAUSED)) {
					mPlayer.resume();
					updateDisplay();
					enableDisableButtons();
					return;
				}
				mPlayer.startForLocal(fd, startByte, endByte - startByte);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fis);
			}
			updateDisplay();
			enableDisableButtons();
		}
	}

	/**
	 * Plays on the separate preview player but still overwrites mPlayType and the millisecond
	 * range used by updateDisplay, which checks only the main player's state.
	 */
	private synchronized void playTrimPreview(int startPosition, int endPosition,
									  int playtype) {
		if (mTrimPreviewPlayer != null) {
			// 保存选取的方式
			mPlayType = playtype;
			mTrimPlayStop = false;
			int startPixels = startPosition - wv_clip.getWaveStart();
			int endPixels = endPosition - wv_clip.getWaveStart();
			mPlayStartMsec = wv_clip.pixelsToMillisecs(startPixels);
			mPlayEndMsec = wv_clip.pixelsToMillisecs(endPixels);
			int startFrame = wv_clip.secondsToFrames(mPlayStartMsec * 0.001);
			int endFrame = wv_clip.secondsToFrames(mPlayEndMsec * 0.001);
			int startByte = mSoundFile.getSeekableFrameOffset(startFrame);
			int endByte = mSoundFile.getSeekableFrameOffset(endFrame);
			File file = new File(mAudioInfo.getPath());
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				FileDescriptor fd = fis.getFD();
				mTrimPreviewPlayer.startForLocal(fd, startByte, endByte - startByte);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fis);
			}
			updateDisplay();
			enableDisableButtons();
		}

	}

	/**
	 * Exceptions from close are printed and swallowed so the calling play method can continue.
	 */
	private static void closeQuietly(FileInputStream fis) {
		if (fis != null) {
			try {
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 格式化已选时长
	 *
	 * @param pixels 像素宽度
	 * @return String
	 */
	private String formatTime(int pixels) {
		if (wv_clip != null && wv_clip.isInitialized()) {
			return "已选 " + formatDecimal(wv_clip.pixelsToSeconds(pixels));
		} else {
			return "";
		}
	}

	// 隐藏微调layout
	private void hideTrimLayout() {
		// A tag of -1 makes trimLeft and trimRight match neither marker branch, so only
		// updateDisplay runs after a hidden fine-tune press.
		tv_fine_tuning.setVisibility(View.INVISIBLE);
		tv_fine_tuning.setTag(-1);
	}

	/**
	 * Posts MSG_AUTO_PLAY only when audio info has been read from the intent.
	 */
	private void prepare(){
		if (mAudioInfo != null) {
			mHandler.sendEmptyMessage(MSG_AUTO_PLAY);
		}
	}
	/**
	 * double小数转换
	 *
	 * @param x double类型的数据
	 * @return String
	 */
	public static String formatDecimal(double x) {
		int xWhole = (int) x;
		int xFrac = (int) (100 * (x - xWhole) + 0.5);

		if (xFrac >= 50) {
			xWhole++;
		}
		int ms = xWhole / 60;
		int sec = xWhole - ms * 60;
		String msStr = "";
		String secStr = "";
		if (ms < 10) {
			msStr += "0" + ms;
		} else {
			msStr += "" + ms;
		}
		if (sec < 10) {
			secStr += "0" + sec;
		} else {
			secStr += "" + sec;
		}
		// 大于零但不足半秒时显示为一秒
		if (ms == 0 && sec == 0 && xFrac > 0 && xFrac < 50) {
			return "00:01";
		}
		return (msStr + ":" + secStr);
	}

	/**
	 * 更新显示.
	 */
	private synchronized void updateDisplay() {
		int waveHeight;
		if (mPlayer.isPlayingForLocal()) {
			if (mPlayer == null) {
				return;
			}
			// Adds 200 ms of lead to the elapsed time. For example, with a range of 10000 to 40000
			// ms and 29850 ms played, now is 40050, so playback stops.
			int now = mPlayer.getCurrentTime() + mPlayStartMsec+200;
			// 超过裁剪区域时，暂停播放
			if (now >= mPlayEndMsec) {
				// Full and fade playback clear the cursor when they reach the end; trim previews
				// keep it.
				if (mPlayType == PLAY_TYPE_ALL || mPlayType == PLAY_TYPE_FADE) {
					handlePause(false);
				} else {
					handlePause(true);
				}

			} else if ((mPlayType == PLAY_TYPE_ALL || mPlayType == PLAY_TYPE_FADE) && now >= mPlayStartMsec){
				int frames = wv_clip.millisecsToPixels(now);
				wv_clip.setPlayback(wv_clip.getWaveStart() + frames);
			}
		}
		// 设置波纹剪切区域
		wv_clip.setParameters(mStartPos, mEndPos);
		// 重绘
		wv_clip.invalidate();
		if (mCutWidth <= 0) {
			mCutWidth = mv_start.getWidth();
		}
		// 更新滑框的位置
		int startX = mStartPos - (mCutWidth / 4)
				- DensityUtil.dip2px(mActivity, 3.5f);
		int endX = mEndPos - (mCutWidth / 4)
				- DensityUtil.dip2px(mActivity, 3.5f);
		waveHeight = wv_clip.getMeasuredHeight();
		// Keeps the selected marker above the other where the two overlap.
		if(mCurSelectMarker==0){
			mv_start.bringToFront();
		}else{
			mv_end.bringToFront();
		}
		tv_start_time.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT,DensityUtil.dip2px(mActivity, 10),waveHeight));

		tv_stop_time.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,AbsoluteLayout.LayoutParams.WRAP_CONTENT,wv_clip.getWidth()-tv_stop_time.getWidth()-DensityUtil.dip2px(mActivity, 10),waveHeight));

		v_line.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,(int)mActivity.getResources().getDimension(R.dimen.y8),0,waveHeight+(int)mActivity.getResources().getDimension(R.dimen.y166)-(int)mActivity.getResources().getDimension(R.dimen.y16)));
		mv_end.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,(int)mActivity.getResources().getDimension(R.dimen.y182),endX-(int)mActivity.getResources().getDimension(R.dimen.y5),waveHeight));
		mv_start.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,(int)mActivity.getResources().getDimension(R.dimen.y182),startX-(int)mActivity.getResources().getDimension(R.dimen.y5),waveHeight));
	}

	/**
	 * Stops the player only if it is playing or preparing, but always resets the play icon; onLeft
	 * keeps the playback cursor where it is.
	 */
	private synchronized void handlePause(boolean onLeft) {
		if (mPlayer != null) {
			EnumPlayState state = mPlayer.getState();
			if (state == EnumPlayState.PLAYING || state == EnumPlayState.PREPARING) {
				mPlayer.stop();
			}
			onPlayStopStatus(onLeft);
		}
	}

	private void onPlayStopStatus(boolean onLeft) {
		if (!onLeft) {
			wv_clip.setPlayback(-1);
		}
		iv_play.setImageResource(R.drawable.btn_create_play_src_start);
	}

	/**
	 * 设置微调layout
	 *
	 * @param toLeftSide
	 */
	private void setTrimLayout(boolean toLeftSide) {
		tv_fine_tuning.setVisibility(View.VISIBLE);
		int lParam = (int) (mv_start.getHeight() / 1.5)
				+ DensityUtil.dip2px(mActivity, 2);
		int l = wv_clip.getHeight();
		int sWidth = tv_fine_tuning.getWidth();
		int startX, startY;
		startY = l + lParam;
		if (toLeftSide) {
			startX = mStartPos - sWidth / 2;
			tv_fine_tuning.setTag(0);
			mCurSelectMarker = 0;
		} else {
			startX = mEndPos - sWidth / 2;
			tv_fine_tuning.setTag(1);
			mCurSelectMarker = 1;
		}
		// 限制在波形区域内
		if (startX < 0) {
			startX = 0;
		} else if ((startX + sWidth) > al_wave.getWidth()) {
			startX = al_wave.getWidth() - sWidth;
		}

		tv_fine_tuning.setLayoutParams(new AbsoluteLayout.LayoutParams(mActivity.getResources().getDimensionPixelSize(R.dimen.clip_trim_layout_width),mActivity.getResources().getDimensionPixelSize(R.dimen.clip_trim_layout_height),startX,startY+(int)mActivity.getResources().getDimension(R.dimen.y80)));
		// Set when the selected marker sits at the wave edge or meets the other marker, that is,
		// when the inward or outward step cannot go further.
		boolean isCannotClick = false;
		// 左选框
		if (toLeftSide) {
			if (mStartPos == wv_clip.getWaveStart()) {
				isCannotClick = true;
				tv_fine_tuning.setCompoundDrawablesWithIntrinsicBounds(
						mActivity.getResources().getDrawable(R.drawable.icon_left_selected),
						null,
						mActivity.getResources().getDrawable(R.drawable.icon_right_selected), null);
			}
			if (mStartPos == mEndPos) {
				isCannotClick = true;
				tv_fine_tuning.setCompoundDrawablesWithIntrinsicBounds(
						mActivity.getResources().getDrawable(R.drawable.icon_left_selected),
						null,
						mActivity.getResources().getDrawable(R.drawable.icon_right_selected), null);
			}
		} else {
			if (mEndPos == wv_clip.getWaveEnd()) {
				isCannotClick = true;
				tv_fine_tuning.setCompoundDrawablesWithIntrinsicBounds(
						mActivity.getResources().getDrawable(R.drawable.icon_left_selected),
						null,
						mActivity.getResources().getDrawable(R.drawable.icon_right_selected), null);
			}
			if (mStartPos == mEndPos) {
				isCannotClick = true;
				tv_fine_tuning.setCompoundDrawablesWithIntrinsicBounds(
						mActivity.getResources().getDrawable(R.drawable.icon_left_selected),
						null,
						mActivity.getResources().getDrawable(R.drawable.icon_right_selected), null);
			}
		}
		if (!isCannotClick) {
			tv_fine_tuning.setCompoundDrawablesWithIntrinsicBounds(
					mActivity.getResources().getDrawable(R.drawable.icon_left_selected),
					null,
					mActivity.getResources().getDrawable(R.drawable.icon_right_selected), null);
		}
	}

	@Override
	public void onClick(View v) {
		// 播放状态与暂停状态切换
		switch (v.getId()) {
		case R.id.iv_play:
			// Pauses if playing. Otherwise it starts again from the playback cursor when that lies
			// before the end, or from the selection start.
			if (mPlayer.isPlayingForLocal()) {
				mPlayer.pause();
				enableDisableButtons();
			} else {
				int playback = wv_clip.getPlayback();
				if (playback != -1 && playback < mEndPos) {
					onPlay(playback, mEndPos, PLAY_TYPE_ALL);
				} else {
					onPlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
				}
				enableDisableButtons();
			}
			break;

		case R.id.iv_back:
			// The static completion flag decides whether back closes at once and resets the flag,
			// or first asks for confirmation through userQuit.
			if(AppConstant.IS_CLIP_COMPLETED){
				mActivity.finish();
				AppConstant.IS_CLIP_COMPLETED = false;
				BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_CLIPOPERATION, "name", "null", "type", "切换歌曲");
			}else {
				userQuit();
			}
			break;

		case R.id.iv_set_ring:
			BizUtil.statistics(mActivity, null, "clip_set_ring");
			mIsSetRing = true;
			mIsSave = false;
			// Playback is stopped before the set-ring save starts, which the plain save below does
			// not do.
			if (mPlayer.isPlayingForLocal()) {
				mPlayer.stop();
				enableDisableButtons();
			}
			// A new RingClipSave is built on every press, capturing the selection and flags at
			// that moment.
			mRingClipSave = new RingClipSave(mActivity, mPlayer, iv_play, mAudioInfo, mDstFilename, wv_clip, mStartPos,
					mEndPos, mIsSave, mIsSetRing, mSoundFile);
			mRingClipSave.saveRingtone(mAudioInfo.getName());
			break;
		
		case R.id.tv_reselect:
			mActivity.finish();
			break;
		case R.id.iv_set:
			BizUtil.statistics(mActivity, null, "clip_save");
			mIsSave = true;
			mIsSetRing = false;
			mRingClipSave = new RingClipSave(mActivity, mPlayer, iv_play, mAudioInfo, mDstFilename, wv_clip, mStartPos,
					mEndPos, mIsSave, mIsSetRing, mSoundFile);
			mRingClipSave.onSave();
			break;
		default:
			break;
		}

	}

	/**
	 * 在波形上开始移动
	 *
	 * @param x
	 */
	@Override
	public void waveformTouchStart(float x) {
		if (mSoundFile != null) {
			mTouchStart = x;
			mTouchInitialStartPos = mStartPos;
			mTouchInitialEndPos = mEndPos;
			// 点击位置在mTouchMoveWidth像素内左右都能拖动
			if (mTouchStart < mStartPos + mTouchMoveWidth
					&& mTouchStart > mStartPos - mTouchMoveWidth) {
				mMoveAtStartPos = true;
			}
			if (mTouchStart < mEndPos + mTouchMoveWidth
					&& mTouchStart > mEndPos - mTouchMoveWidth) {
				mMoveAtEndPos = true;
			}
			// 如果同时满足条件，取当前选中的那个
			if (mMoveAtStartPos && mMoveAtEndPos) {
				if (mCurSelectMarker == 0) {
					mMoveAtStartPos = true;
					mMoveAtEndPos = false;
				} else if (mCurSelectMarker == 1) {
					mMoveAtStartPos = false;
					mMoveAtEndPos = true;
				}
			}

		}
	}

	/**
	 * 在波形上移动
	 *
	 * @param x
	 */
	@Override
	public void waveformTouchMove(float x) {
		if (mSoundFile != null) {
			// Moves of 5 pixels or less are ignored so that taps do not shift a marker.
			float delta = x - mTouchStart;
			if (Math.abs(delta) > 5) {
				// 移动截取的开始框
				if (mMoveAtStartPos) {
					mStartPos = trap((int) (mTouchInitialStartPos + delta));
					// Keeps at least three seconds selected. For example, if three seconds equal
					// 150 pixels and mEndPos is 800, a start dragged to 700 is pulled back to 650.
					if (mStartPos + wv_clip.secondsToPixels(3) > mEndPos) {
						mStartPos = mEndPos - wv_clip.secondsToPixels(3);
					}
					if (mStartPos > mEndPos) {
						mStartPos = mEndPos;
					}
					mCurSelectMarker = 0;
					tv_select_time.setText(formatTime(mEndPos - mStartPos));
					updateDisplay();
					hideTrimLayout();
					// 移动截取的结束框
				} else if (mMoveAtEndPos) {
					mEndPos = trap((int) (mTouchInitialEndPos + delta));
					// Same three-second minimum, applied to the end marker against the start.
					if (mEndPos - wv_clip.secondsToPixels(3) < mStartPos) {
						mEndPos = mStartPos + wv_clip.secondsToPixels(3);
					}
					if (mEndPos < mStartPos) {
						mEndPos = mStartPos;
					}
					mCurSelectMarker = 1;
					tv_select_time.setText(formatTime(mEndPos - mStartPos));
					updateDisplay();
					hideTrimLayout();
				}
			}
		}
	}

	/**
	 * 在波形上结束移动
	 */
	@Override
	public void waveformTouchEnd() {
		// Restarts playback when a drag ends. After a start drag it plays from the new start.
		// After an end drag it continues from the cursor if that lies before the new end,
		// otherwise from the start.
		if (mSoundFile != null) {
			// 各种自动播放处理
			if (mMoveAtStartPos) {
				if (isPlaying() && mPlayType != PLAY_TYPE_ALL) {
				}
				onPlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
			} else if (mMoveAtEndPos) {
				if (isPlaying() && mPlayType != PLAY_TYPE_ALL) {
				}
				int playback = wv_clip.getPlayback();
				if (playback != -1 && playback < mEndPos) {
					mPlayer.stop();
					onPlay(playback, mEndPos, PLAY_TYPE_ALL);
				} else {
					mPlayer.stop();
					playOrResume(mStartPos, mEndPos, PLAY_TYPE_ALL);
				}
			}
			mMoveAtStartPos = false;
			mMoveAtEndPos = false;
		}
	}

	@Override
	public void waveformDraw() {
		if (mPlayer.isPlayingForLocal()) {
			updateDisplay();
		}
	}

	/**
	 * 限制在波形范围内
	 *
	 * @param position
	 * @return 限制后的位置
	 */
	private int trap(int position) {
		if (position < wv_clip.getWaveStart()) {
			position = wv_clip.getWaveStart();
		} else if (position > wv_clip.getWaveEnd()) {
			position = wv_clip.getWaveEnd();
		}
		return position;
	}

	/**
	 * 是否在播放
	 *
	 * @return boolean
	 */
	private boolean isPlaying() {
		boolean isPlaying = false;
		if (mPlayer != null) {
			EnumPlayState state = mPlayer.getState();
			if (state == EnumPlayState.PLAYING || state == EnumPlayState.PREPARING) {
				isPlaying = true;
			}
		}
		return isPlaying;
	}

	@Override
	public void markerTouchStart(MarkerView marker, float x) {
		// Records the baseline for a marker drag, as waveformTouchStart does.
		mTouchStart = x;
		mTouchInitialStartPos = mStartPos;
		mTouchInitialEndPos = mEndPos;
	}

	@Override
	public void markerTouchMove(MarkerView marker, float x) {
		float delta = x - mTouchStart;
		// Offsets smaller than half a second of pixels are treated as part of a tap. Passing the
		// threshold marks the gesture as a drag.
		if (Math.abs(delta) < wv_clip.secondsToPixels(0.5)) {
			return;
		} else {
			mMarkerViewIsMove = true;
		}

		if (marker == mv_start) {
			mStartPos = trap((int) (mTouchInitialStartPos + delta));
			if (mStartPos + wv_clip.secondsToPixels(3) > mEndPos) {
				// Unlike a waveform drag, a marker drag warns with a toast when it hits the
				// three-second minimum.
				CustomToast.showToast(mActivity, "无法保存过小的文件，请尝试使其更长。", 1000);
				mStartPos = mEndPos - wv_clip.secondsToPixels(3);
			}
			tv_select_time.setText(formatTime(mEndPos - mStartPos));
			mCurSelectMarker = 0;
		} else {
			mEndPos = trap((int) (mTouchInitialEndPos + delta));
			if (mEndPos - wv_clip.secondsToPixels(3) < mStartPos) {
				CustomToast.showToast(mActivity, "无法保存过小的文件，请尝试使其更长。", 1000);
				mEndPos = mStartPos + wv_clip.secondsToPixels(3);
			}
			tv_select_time.setText(formatTime(mEndPos - mStartPos));
			mCurSelectMarker = 1;
		}
		hideTrimLayout();
		updateDisplay();
	}

	@Override
	public void markerTouchEnd(MarkerView marker) {
		// A tap only shows the fine-tune control for that marker. A drag restarts playback the way
		// waveformTouchEnd does, updates the label and then shows the control.
		if (!mMarkerViewIsMove) {
			if (marker == mv_start) {
				setTrimLayout(true);
			} else {
				setTrimLayout(false);
			}
		} else {
			mMarkerViewIsMove = false;
			if (isPlaying() && mPlayType != PLAY_TYPE_ALL) {
			}
			if (marker == mv_start) {
				onPlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
			} else {
				int playback = wv_clip.getPlayback();
				if (playback != -1 && playback < mEndPos) {
					mPlayer.stop();
					onPlay(playback, mEndPos, PLAY_TYPE_ALL);
				} else {
					mPlayer.stop();
					onPlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
				}
			}
			tv_select_time.setText(formatTime(mEndPos - mStartPos));
			if (marker == mv_start) {
				setTrimLayout(true);
			} else {
				setTrimLayout(false);
			}
		}
	}

	@Override
	public void markerFocus(MarkerView marker) {
	}

	@Override
	public void markerLeft(MarkerView marker, int velocity) {
		// Shows a short toast with the literal text "markerLeft".
		MsgUtil.toastShort(mActivity, "markerLeft");
	}

	@Override
	public void markerRight(MarkerView marker, int velocity) {
	}

	@Override
	public void markerEnter(MarkerView marker) {
	}

	@Override
	public void markerKeyUp() {
	}

	@Override
	public void markerDraw() {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v == tv_fine_tuning) {
			// 微调按钮区域
			float x = event.getX();
			int width = mActivity.getResources()
					.getDimensionPixelSize(R.dimen.clip_trim_layout_width);
			boolean leftTrim;
			// 左边按钮区域
			if (x < (width / 2)) {
				// A press that cannot move anything is swallowed: the start marker is already at
				// the wave start, or the end marker is already on the start.
				if ((mStartPos == wv_clip.getWaveStart() && mCurSelectMarker == 0)
						|| (mStartPos == mEndPos && mCurSelectMarker == 1))
					return true;
				leftTrim = true;
			} else {// 右边按钮区域
				if ((mEndPos == wv_clip.getWaveEnd() && mCurSelectMarker == 1)
						|| (mStartPos == mEndPos && mCurSelectMarker == 0))
					return true;
				leftTrim = false;
			}
			switch (event.getAction()) {
			// Only ACTION_DOWN triggers a trim, so each press moves the marker one step.
			case MotionEvent.ACTION_DOWN:
				if (leftTrim) {
					tv_fine_tuning.setCompoundDrawablesWithIntrinsicBounds(
							mActivity.getResources().getDrawable(R.drawable.icon_left_selected),
							null,
							mActivity.getResources().getDrawable(R.drawable.icon_right_selected), null);
					trimLeft();
				} else {
					tv_fine_tuning.setCompoundDrawablesWithIntrinsicBounds(
							mActivity.getResources().getDrawable(R.drawable.icon_left_selected),
							null,
							mActivity.getResources().getDrawable(R.drawable.icon_right_selected), null);
					trimRight();
				}
				break;
			default:
				break;
			}
		}
		return true;
	}

	/**
	 * 微调左半部往左
	 */
	private void trimLeft() {
		BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_CLIPOPERATION, "name", "null", "type", "微调");
		int state = (Integer) tv_fine_tuning.getTag();
		if (state == 0) {
			int startMsec = wv_clip.pixelsToMillisecs(mStartPos
					- wv_clip.getWaveStart());
			int oldStartPos = mStartPos;
			mStartPos = trap(wv_clip.millisecsToPixels(startMsec - 500)
					+ wv_clip.getWaveStart());
			// If rounding leaves the position unchanged, the marker is forced one pixel left so
			// the press still has an effect.
			if (mStartPos == oldStartPos) {
				mStartPos = trap(mStartPos - 1);
			}
			onTrimEnd(true);
		} else if (state == 1) {
			mPlayer.pause();
			int endMsec = wv_clip.pixelsToMillisecs(mEndPos
					- wv_clip.getWaveStart());
			int oldEndPos = mEndPos;
			mEndPos = trap(wv_clip.millisecsToPixels(endMsec - 500)
					+ wv_clip.getWaveStart());
			if (mEndPos - wv_clip.secondsToPixels(3) < mStartPos) {
				CustomToast.showToast(mActivity, "无法保存过小的文件，请尝试使其更长。", 1000);
				mEndPos = mStartPos + wv_clip.secondsToPixels(3);
			}
			if (oldEndPos == mEndPos) {
				mEndPos = trap(mEndPos - 1);
			}
			if (mEndPos < mStartPos) {
				mEndPos = mStartPos;
			}
			onTrimEnd(false);
		}
		updateDisplay();
	}

	/**
	 * 微调右半部往右
	 */
	private void trimRight() {
		BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_CLIPOPERATION, "name", "null", "type", "微调");
		int state = (Integer) tv_fine_tuning.getTag();
		if (state == 0) {
			int startMsec = wv_clip.pixelsToMillisecs(mStartPos
					- wv_clip.getWaveStart());
			int oldStartPos = mStartPos;
			mStartPos = trap(wv_clip.millisecsToPixels(startMsec + 500)
					+ wv_clip.getWaveStart());
			if (mStartPos + wv_clip.secondsToPixels(3) > mEndPos) {
				CustomToast.showToast(mActivity, "无法保存过小的文件，请尝试使其更长。", 1000);
				mStartPos = mEndPos - wv_clip.secondsToPixels(3);
			}
			if (oldStartPos == mStartPos) {
				mStartPos = trap(mStartPos + 1);
			}
			if (mStartPos > mEndPos) {
				mStartPos = mEndPos;
			}
			onTrimEnd(true);
		} else if (state == 1) {
			mPlayer.pause();
			int endMsec = wv_clip.pixelsToMillisecs(mEndPos
					- wv_clip.getWaveStart());
			int oldEndPos = mEndPos;
			mEndPos = trap(wv_clip.millisecsToPixels(endMsec + 500)
					+ wv_clip.getWaveStart());
			if (mEndPos == oldEndPos) {
				mEndPos = trap(mEndPos + 1);
			}
			onTrimEnd(false);
		}
		updateDisplay();
	}

	/**
	 * 微调结束时会播放
	 *
	 * @param leftTrim
	 */
	private void onTrimEnd(boolean leftTrim) {
		setTrimLayout(leftTrim);
		if ((!isPlaying() && !mTrimPlayStop) || mPlayType != PLAY_TYPE_ALL) {
			int end = wv_clip.secondsToPixels(1);
			if (leftTrim) {
				onPlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
			} else {
				// The preview sets mPlayType to PLAY_TYPE_TRIM, so a following trim takes this
				// first branch again.
				playTrimPreview(mEndPos - end, mEndPos, PLAY_TYPE_TRIM);
			}
		} else if (leftTrim) {
			onPlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
		} else {
			int playback = wv_clip.getPlayback();
			if (playback != -1 && playback < mEndPos) {
				onPlay(playback, mEndPos, PLAY_TYPE_ALL);
			} else {
				onPlay(mStartPos, mEndPos, PLAY_TYPE_ALL);
			}
		}
		tv_select_time.setText(formatTime(mEndPos - mStartPos));
	}

	/**
	 * Builds a new confirmation dialog on each call. Cancel only dismisses it, and confirm
	 * dismisses it and finishes the Activity.
	 */
	public void userQuit(){
		mDialogRingEdit = new CustomAlertDialog(mActivity, R.layout.pop_ringedit_cancel, Gravity.CENTER);
		mDialogRingEdit.show();
		
		bt_user_quit_cancel = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_cancel);
		bt_user_quit_confirm = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_confirm);
		
		bt_user_quit_cancel.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				mDialogRingEdit.dismiss();
			}
		});
		
		bt_user_quit_confirm.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {			
				mDialogRingEdit.dismiss();
				mActivity.finish();
			}
		});
	}
	
	private static final int MSG_AUTO_PLAY = 100003;
}
