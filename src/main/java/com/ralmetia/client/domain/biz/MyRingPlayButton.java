package com.ralmetia.client.domain.biz;

import android.app.Activity;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.localring.RingManager;
import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.core.player.ExoAudioPlayer;
import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumPlayState;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.service.BizService;

/**
 * "我的"页的铃声试听按钮：彩铃、来电、闹钟、短信铃声，点击播放，再点暂停/继续，换一个则停掉前一个。
 */
public class MyRingPlayButton implements OnPlayerListener {

	private final Activity mActivity;
	private final User mUser;
	private final PlayButton btn_polyphonic;
	private final PlayButton btn_incoming;
	private final PlayButton btn_lock;
	private final PlayButton btn_note;
	/** 正在试听的按钮及其铃声类型 */
	private PlayButton mCurrentButton;
	private int mCurrentType = -1;

	public MyRingPlayButton(Activity activity, User user, PlayButton btn_polyphonic, PlayButton btn_incoming,
			PlayButton btn_lock, PlayButton btn_note) {
		this.mActivity = activity;
		this.mUser = user;
		this.btn_polyphonic = btn_polyphonic;
		this.btn_incoming = btn_incoming;
		this.btn_lock = btn_lock;
		this.btn_note = btn_note;
	}

	/**
	 * 试听 type（EnumRingtoneType 的值）类铃声：未在播放则播放，播放中则暂停，暂停中则继续。
	 */
	public void getRingtone(int type) {
		BizService service = GlobalApp.getBizService();
		if (service == null) {
			return;
		}
		String source = sourceOf(type);
		if (StringUtil.isBlank(source)) {
			MsgUtil.toastShort(mActivity, "没有找到铃声");
			return;
		}
		service.setPlayerListener(this);
		AbsPlayer player = service.getCurrentPlayer();
		boolean same = type == mCurrentType && source.equals(ExoAudioPlayer.getInstance().getSource());
		if (same && player.isPlaying()) {
			service.pause();
		} else if (same && player.getState() == EnumPlayState.PAUSED) {
			service.resume(source);
		} else if (same && player.isPreparing()) {
			service.stop();
		} else {
			if (mCurrentButton != null) {
				onStopped(false);
			}
			mCurrentType = type;
			mCurrentButton = buttonOf(type);
			mCurrentButton.showLoading();
			service.play(source);
		}
	}

	private PlayButton buttonOf(int type) {
		EnumRingtoneType t = EnumRingtoneType.fromInt(type);
		return t == EnumRingtoneType.来电 ? btn_incoming : t == EnumRingtoneType.闹铃 ? btn_lock
				: t == EnumRingtoneType.短信 ? btn_note : btn_polyphonic;
	}

	/** 彩铃取用户的彩铃地址，其他取手机当前设置的铃声文件 */
	private String sourceOf(int type) {
		EnumRingtoneType t = EnumRingtoneType.fromInt(type);
		if (t == EnumRingtoneType.彩铃) {
			User user = mUser != null ? mUser : GlobalApp.getInstance().getUser_2();
			return user == null ? null : user.getDiy_ring_url();
		}
		int ringType = t == EnumRingtoneType.闹铃 ? 2 : t == EnumRingtoneType.短信 ? 3 : 1;
		LocalRingInfo info = RingManager.getInstance().getRing(mActivity, ringType);
		return info == null ? null : info.getPath();
	}

	@Override
	public void onStarted(int duration) {
		if (mCurrentButton != null) {
			mCurrentButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
			mCurrentButton.start(true, 0, duration);
		}
	}

	@Override
	public void onPaused() {
		if (mCurrentButton != null) {
			mCurrentButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
			mCurrentButton.stop();
		}
	}

	@Override
	public void onResumed(int currentTime) {
		if (mCurrentButton != null) {
			mCurrentButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
			mCurrentButton.start(currentTime, 0);
		}
	}

	@Override
	public void onStopped(boolean isCompleted) {
		if (mCurrentButton != null) {
			mCurrentButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
			mCurrentButton.stop();
		}
	}
}
