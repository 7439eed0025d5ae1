package com.ralmetia.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.core.player.ExoAudioPlayer;
import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumPlayState;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.util.BizUtil;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * 后台服务：试听播放。界面通过 EventBus 发送 "player_play" / "player_pause" / "player_resume" /
 * "player_stop"（数据为 PlayerEventData），并用 setPlayerListener 接收播放状态。
 */
public class BizService extends Service {

	private static final String TAG = BizService.class.getSimpleName();

	private final IBinder mBinder = new BizServiceBinder();
	private final ExoAudioPlayer mPlayer = ExoAudioPlayer.getInstance();

	public class BizServiceBinder extends Binder {
		public BizService getBizService() {
			return BizService.this;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		EventBus.getDefault().register(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		mPlayer.setPlayerListener(null);
		mPlayer.stop();
		super.onDestroy();
	}

	/** 当前的试听播放器 */
	public AbsPlayer getCurrentPlayer() {
		return mPlayer;
	}

	/** 设置接收播放状态的界面（只保留最后一个） */
	public void setPlayerListener(OnPlayerListener listener) {
		mPlayer.setPlayerListener(listener);
	}

	/** 播放网络地址或本地路径，会先停掉正在播放的 */
	public void play(String source) {
		LogUtil.debug(TAG, "play " + source);
		mPlayer.play(source);
	}

	public void pause() {
		mPlayer.pause();
	}

	/** 暂停中则继续；否则（已播完或停止）从头播放 source */
	public void resume(String source) {
		if (mPlayer.getState() == EnumPlayState.PAUSED) {
			mPlayer.resume();
		} else if (mPlayer.isCompleted() && source != null) {
			play(source);
		}
	}

	public void stop() {
		mPlayer.stop();
	}

	public void onEventMainThread(EventObject<?> eventObj) {
		if (eventObj == null || !(eventObj.getData() instanceof PlayerEventData)) {
			return;
		}
		PlayerEventData data = (PlayerEventData) eventObj.getData();
		if (eventObj.isTagWith("player_play")) {
			String source = sourceOf(data);
			if (source != null) {
				play(source);
			}
		} else if (eventObj.isTagWith("player_pause")) {
			pause();
		} else if (eventObj.isTagWith("player_resume")) {
			resume(sourceOf(data));
		} else if (eventObj.isTagWith("player_stop")) {
			stop();
		}
	}

	/** 本地铃音取路径；在线铃音已下载的播本地文件，否则播放地址 */
	private static String sourceOf(PlayerEventData data) {
		LocalRingInfo info = data.getRingInfo();
		if (info != null) {
			return info.getPath();
		}
		RingItem item = data.getRingItem();
		if (item == null || StringUtil.isBlank(item.getPlay_url())) {
			return null;
		}
		String local = BizUtil.buildLocalFilePath(item);
		return new File(local).exists() ? local : item.getPlay_url();
	}
}
