package com.ralmetia.base.core.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.FileDescriptor;

/**
 * 本地音频播放器（剪辑页用），可播放文件中的一段字节（如 MP3 的若干帧）。
 */
public class AudioPlayer extends AbsPlayer {

	public AudioPlayer(Context context) {
		mContext = context;
	}

	/**
	 * 同步准备并开始播放 fd 中从 offset 起 length 字节；返回时已在播放（失败时为停止状态）。
	 * 调用方可在返回后关闭 fd。
	 */
	public void startForLocal(FileDescriptor fd, long offset, long length) {
		MediaPlayer mp = resetPlayer();
		try {
			mp.setDataSource(fd, offset, length);
			mState = PREPARING;
			mp.prepare();
			onPrepared(mp);
		} catch (Exception e) {
			onFailed("startForLocal", e);
		}
	}

	public boolean isPlayingForLocal() {
		return isPlaying();
	}

	/** 停止并释放 MediaPlayer（下次播放时重建） */
	@Override
	public void stop() {
		super.stop();
		release();
	}
}
