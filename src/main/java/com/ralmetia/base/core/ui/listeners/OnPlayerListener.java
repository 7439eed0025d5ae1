package com.ralmetia.base.core.ui.listeners;

/**
 * 播放器状态回调，均在主线程调用
 */
public interface OnPlayerListener {

	/** 开始播放, duration 为总时长(毫秒) */
	void onStarted(int duration);

	/** 已暂停 */
	void onPaused();

	/** 继续播放, currentTime 为当前位置(毫秒) */
	void onResumed(int currentTime);

	/** 已停止; isCompleted 为 true 表示播放到结尾, false 表示被停止或加载失败 */
	void onStopped(boolean isCompleted);
}
