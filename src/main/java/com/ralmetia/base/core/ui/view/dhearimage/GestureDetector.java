package com.ralmetia.base.core.ui.view.dhearimage;

import android.view.MotionEvent;

/**
 * 拖动 / 缩放手势检测器，由 VersionedGestureDetector.newInstance 创建
 */
public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	/** 是否正在双指缩放 */
	boolean isScaling();
}
