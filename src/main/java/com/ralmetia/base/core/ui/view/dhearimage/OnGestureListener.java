package com.ralmetia.base.core.ui.view.dhearimage;

/**
 * 手势回调：拖动的位移、抛动的速度、缩放的倍数与焦点
 */
public interface OnGestureListener {

	void onDrag(float dx, float dy);

	void onFling(float startX, float startY, float velocityX, float velocityY);

	void onScale(float scaleFactor, float focusX, float focusY);
}
