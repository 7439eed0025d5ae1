package com.ralmetia.base.core.ui.view.dhearimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可平移、缩放的图片控件。显示矩阵 = 基础矩阵（布局时由 getProperBaseMatrix 算出）再叠加补充矩阵
 * （用户的平移与缩放）。getScale() 是显示矩阵的总缩放。
 */
public class ViewTouchImage extends ImageView {

	/** 图片到控件的基础变换 */
	protected Matrix mBaseMatrix = new Matrix();
	/** 用户平移、缩放的补充变换 */
	protected Matrix mSuppMatrix = new Matrix();
	private final Matrix mDisplayMatrix = new Matrix();
	private final float[] mMatrixValues = new float[9];

	protected final RotateBitmap mBitmapDisplayed = new RotateBitmap(null);

	protected float mMaxZoom = 4f;
	protected float mMinZoom;
	protected float mDefaultScale = 1f;

	/** 为 true 时基础矩阵由外部给定，布局时不再重算 */
	protected boolean mIsCustomMatrix;

	public ViewTouchImage(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public ViewTouchImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		resetBaseMatrix();
	}

	private void resetBaseMatrix() {
		if (mBitmapDisplayed.getBitmap() != null && !mIsCustomMatrix && getWidth() > 0 && getHeight() > 0) {
			getProperBaseMatrix(mBitmapDisplayed, mBaseMatrix);
			setImageMatrix(getImageViewMatrix());
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap, 0);
	}

	/** 设置图片及其旋转角度，保留用户的平移与缩放 */
	public void setImageBitmap(Bitmap bitmap, int rotation) {
		super.setImageBitmap(bitmap);
		mBitmapDisplayed.setBitmap(bitmap);
		mBitmapDisplayed.setRotation(rotation);
		resetBaseMatrix();
	}

	/** 设置图片并重算基础矩阵；resetSupp 为 true 时清除用户的平移与缩放 */
	public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
		setImageBitmap(bitmap, 0);
		if (bitmap == null) {
			mBaseMatrix.reset();
		}
		if (resetSupp) {
			mSuppMatrix.reset();
		}
		setImageMatrix(getImageViewMatrix());
	}

	public Bitmap getImageBitmap() {
		return mBitmapDisplayed.getBitmap();
	}

	/** 默认：按比例完整显示在控件中央（最多放大 3 倍） */
	protected void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		matrix.reset();
		float scale = Math.min(Math.min(viewWidth / w, 3f), Math.min(viewHeight / h, 3f));
		matrix.postConcat(bitmap.getRotateMatrix());
		matrix.postScale(scale, scale);
		matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
		mDefaultScale = scale;
		mMinZoom = scale;
		mMaxZoom = scale * 4f;
	}

	/** 当前显示矩阵（副本） */
	public Matrix getImageViewMatrix() {
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mSuppMatrix);
		return new Matrix(mDisplayMatrix);
	}

	/** 显示矩阵的总缩放 */
	public float getScale() {
		getImageViewMatrix().getValues(mMatrixValues);
		return (float) Math.hypot(mMatrixValues[Matrix.MSCALE_X], mMatrixValues[Matrix.MSKEW_Y]);
	}

	public float getDefaultScale() {
		return mDefaultScale;
	}

	/** 以控件中心为焦点缩放到总缩放 scale */
	public void zoomTo(float scale) {
		zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
	}

	/** 以 (centerX, centerY) 为焦点缩放到总缩放 scale，不小于 mMinZoom，然后居中 */
	public void zoomTo(float scale, float centerX, float centerY) {
		if (mMinZoom > 0 && scale < mMinZoom) {
			scale = mMinZoom;
		}
		float oldScale = getScale();
		if (oldScale <= 0) {
			return;
		}
		float delta = scale / oldScale;
		mSuppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	/** 图片比控件小时居中，否则消除边缘与控件之间的空隙 */
	public void center(boolean horizontal, boolean vertical) {
		Bitmap bitmap = mBitmapDisplayed.getBitmap();
		if (bitmap == null) {
			return;
		}
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		float deltaX = 0, deltaY = 0;
		if (vertical) {
			int viewHeight = getHeight();
			if (rect.height() < viewHeight) {
				deltaY = (viewHeight - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				deltaY = -rect.top;
			} else if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;
			}
		}
		if (horizontal) {
			int viewWidth = getWidth();
			if (rect.width() < viewWidth) {
				deltaX = (viewWidth - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				deltaX = -rect.left;
			} else if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}
		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	protected void postTranslate(float dx, float dy) {
		mSuppMatrix.postTranslate(dx, dy);
	}

	/** 平移图片 */
	public void panBy(float dx, float dy) {
		postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}
}
