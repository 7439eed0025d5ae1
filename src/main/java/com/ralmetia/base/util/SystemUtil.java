package com.ralmetia.base.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 系统状态工具
 */
public class SystemUtil {

	/**
	 * 媒体音量是否低于最大音量的 10%
	 */
	public static boolean currentStreamMusicVolumeIsLessThan10Percent(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		return am.getStreamVolume(AudioManager.STREAM_MUSIC) * 10 < max;
	}
}
