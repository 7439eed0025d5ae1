package com.ralmetia.base.core.ui.view.dhearimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 带旋转角度的位图；宽高按旋转后的方向计算
 */
public class RotateBitmap {

	private Bitmap mBitmap;
	private int mRotation;

	public RotateBitmap(Bitmap bitmap) {
		this(bitmap, 0);
	}

	public RotateBitmap(Bitmap bitmap, int rotation) {
		mBitmap = bitmap;
		mRotation = rotation % 360;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public int getRotation() {
		return mRotation;
	}

	public void setRotation(int rotation) {
		mRotation = rotation % 360;
	}

	/** 绕中心旋转，并平移使旋转后的图片左上角落在 (0,0) */
	public Matrix getRotateMatrix() {
		Matrix matrix = new Matrix();
		if (mBitmap != null && mRotation != 0) {
			matrix.preTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
			matrix.postRotate(mRotation);
			matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
		}
		return matrix;
	}

	private boolean isOrientationChanged() {
		return (mRotation / 90) % 2 != 0;
	}

	public int getWidth() {
		if (mBitmap == null) {
			return 0;
		}
		return isOrientationChanged() ? mBitmap.getHeight() : mBitmap.getWidth();
	}

	public int getHeight() {
		if (mBitmap == null) {
			return 0;
		}
		return isOrientationChanged() ? mBitmap.getWidth() : mBitmap.getHeight();
	}
}
