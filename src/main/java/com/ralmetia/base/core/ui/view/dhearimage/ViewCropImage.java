/*
 * Shows a bitmap under a fixed crop frame and dims everything outside that frame; the user drags
 * and pinches the image behind it. refreshInitRect rebuilds the frame rectangle mRect from the
 * view size, the crop size and the bottom margin on every measure and draw. Drags go through
 * doTranslate, which clamps each move so the image never pulls an edge inside the frame.
 * getCroppedBitmap renders the framed area as a new bitmap, and getCropRect maps the frame into
 * bitmap pixel coordinates. When the frame fills the whole height above the margin, the margin
 * becomes -1 and zoomTo and center fall back to the parent view's behaviour.
 */
package com.ralmetia.base.core.ui.view.dhearimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.ralmetia.base.util.DensityUtil;

public class ViewCropImage extends ViewTouchImage implements OnGestureListener {

    /**
     * Crop frame in view coordinates. It stays null until the view has a non-zero size, and
     * refreshInitRect replaces it with a new Rect on each pass.
     */
    private Rect mRect;
    private Paint mBoxPaint;
    private Paint mShadowPaint;
    private int mCropRectWidth;
    private int mCropRectHeight;
    
    /**
     * Pixels kept empty below the frame. A value of -1 means the frame already fills the height
     * above the margin.
     */
    private int mInitEmptyMarginBottom;
    /**
     * The bitmap last passed to one of the setters; getCroppedBitmap draws from it.
     */
    private Bitmap mDefinalBitmap;
    
    private GestureDetector mTouchGestureDetector;
    
    /**
     * Reused by getCurrentCropRect so drags do not allocate a new RectF on every move event.
     */
    private RectF mCurrentCropRect;

    public ViewCropImage(Context context) {
        super(context);
        init(context);
    }

    public ViewCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getCropRectWidth() {
        return mCropRectWidth;
    }

    public void setCropRectWidth(int crop_rect_width) {
        mCropRectWidth = crop_rect_width;
    }

    public int getCropRectHeight() {
        return mCropRectHeight;
    }

    public void setCropRectHeight(int crop_rect_height) {
        mCropRectHeight = crop_rect_height;
    }
    
    public void setInitEmptyMarginBottom(int init_empty_margin_bottom) {
        mInitEmptyMarginBottom = init_empty_margin_bottom;
    }
    
    public int getInitEmptyMarginBottom() {
        return mInitEmptyMarginBottom;
    }
    
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Clears the custom-matrix flag so the parent view computes its own base matrix for this
        // bitmap.
        mIsCustomMatrix = false;
        mDefinalBitmap = bitmap;
        super.setImageBitmap(bitmap);
        // Shifts the image up by half the bottom margin so it centres in the area above the
        // margin. For example, a margin of 210 px moves it up 105 px.
        if (mInitEmptyMarginBottom >  0)
            panBy(0, -mInitEmptyMarginBottom / 2);
    }
    
    @Override
    public void setImageBitmapResetBase(final Bitmap bitmap, final boolean resetSupp) {
        mIsCustomMatrix = false;
        mDefinalBitmap = bitmap;
        super.setImageBitmapResetBase(bitmap, resetSupp);
        if (bitmap != null && mInitEmptyMarginBottom >  0)
            panBy(0, -mInitEmptyMarginBottom / 2);
    }

    /**
     * 带自定义的矩阵和旋转角度来设置图片区域, SUPPLIMENT and the bitmap's base matrix.
     */
    public void setImageBitmapWithCustomImageMatrix(Bitmap bitmap, Matrix customImageMatrix, int rotateDegree, Matrix baseMatrix) {
        // Sets the flag before showing the bitmap, so the base and supplement matrices restored
        // below are used instead of freshly computed ones. No margin pan happens here, because the
        // restored matrices already hold the position.
        mIsCustomMatrix = true;
        
        mDefinalBitmap = bitmap;
        
        super.setImageBitmap(bitmap, rotateDegree); // set the bitmap showing
        
        if (customImageMatrix != null && mDefinalBitmap != null) {
            mBaseMatrix.set(baseMatrix); // base matrix
            mSuppMatrix.set(customImageMatrix); //supplement matrix
            setImageMatrix(getImageViewMatrix());
        }
    }
    
    /**
     * 判断当前图片矩阵是否与给定矩阵相同
     */
    public boolean isIdentityTranslation(Matrix matrix) {
        // Returns false for a null matrix. Otherwise it returns true only if all nine values are
        // exactly equal, with no float tolerance.
        boolean result = false;
        if (matrix != null) {
            Matrix currentMatrix = getImageViewMatrix();
            float[] valuesOld = new float[9];
            float[] valuesNew = new float[9];
            currentMatrix.getValues(valuesOld);
            matrix.getValues(valuesNew);
            
            int i;
            for (i = 0; i < 9; i++) {
                if (valuesOld[i] != valuesNew[i])
                    break;
            }
            if (i == 9)
                result = true;
        }
        return result;
    }
    
    /**
     * 获取当前图片
     */
    public Bitmap getDefinalBitmap() {
        return mDefinalBitmap;
    }

    public Bitmap getCroppedBitmap() {
        Bitmap result = null;
        if (mDefinalBitmap != null && !mDefinalBitmap.isRecycled()) {
            Matrix m = getImageViewMatrix();
            // Moves the frame's top-left corner to the origin, so drawing into a bitmap of the
            // frame's size keeps just the framed part. mRect must already exist, so this needs a
            // laid-out view.
            m.postTranslate(-mRect.left, -mRect.top);
            // RGB_565 stores no alpha channel.
            result = Bitmap.createBitmap(mRect.width(), mRect.height(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(mDefinalBitmap, m, null);
        }
        return result;
    }

    private void init(Context context) {
        mBoxPaint = new Paint();
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2.0f);
        mBoxPaint.setColor(Color.WHITE);

        mShadowPaint = new Paint();
        // Semi-transparent black, drawn over the four strips outside the frame.
        mShadowPaint.setColor(Color.parseColor("#88000000"));
        
        // The default margin is 70, converted by DensityUtil.dip2px. Calling
        // setInitEmptyMarginBottom later overrides it.
        mInitEmptyMarginBottom = DensityUtil.dip2px(context, 70);
        
        mTouchGestureDetector = VersionedGestureDetector.newInstance(context, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        refreshInitRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed before drawing so the frame and shadows follow the current view size. The
        // four shadow rectangles are a full-width top band, strips to the left and right of the
        // frame, and a full-width bottom band, which leaves the frame itself undimmed.
        refreshInitRect();
        canvas.drawRect(mRect, mBoxPaint);
        Rect topRect = new Rect(0, 0, getWidth(), mRect.top);
        canvas.drawRect(topRect, mShadowPaint);
        Rect leftRect = new Rect(0, mRect.top, mRect.left, mRect.bottom);
        canvas.drawRect(leftRect, mShadowPaint);
        Rect rightRect = new Rect(mRect.right, mRect.top, getWidth(), mRect.bottom);
        canvas.drawRect(rightRect, mShadowPaint);
        Rect bottomRect = new Rect(0, mRect.bottom, getWidth(), getHeight());
        canvas.drawRect(bottomRect, mShadowPaint);
    }

    /**
     * 重新计算中心剪切框的位置
     */
    private void refreshInitRect() {
        if (getWidth() > 0 && getHeight() > 0) {
            // A zero or negative crop size falls back to the view size. The value is written back,
            // so it stays fixed after later resizes.
            if (mCropRectWidth <= 0)
                mCropRectWidth = getWidth();
            if (mCropRectHeight <= 0)
                mCropRectHeight = getHeight();

            // Keeps the frame no taller than it is wide.
            if (mCropRectHeight > mCropRectWidth)
                mCropRectHeight = mCropRectWidth;

            int m_height = getHeight();
            if (mInitEmptyMarginBottom > 0)
                m_height = m_height - mInitEmptyMarginBottom;
            int margin_height = m_height - mCropRectHeight;
            if (margin_height < 0)
                margin_height = 0;
            // When the frame uses all the height above the margin, the margin switches to -1.
            // After that, later passes skip the subtraction, and zoomTo and center use the
            // parent's behaviour.
            if (margin_height == 0)
                mInitEmptyMarginBottom = -1;

            // Example: a 1080x1920 view with a 210 margin and a default crop size clamped to
            // 1080x1080 gives m_height 1710 and margin_height 630, so the frame is (0, 315, 1080,
            // 1395).
            int left = (getWidth() - mCropRectWidth) / 2;
            int top = margin_height / 2;
            int right = left + mCropRectWidth;
            int bottom = top + mCropRectHeight;

            mRect = new Rect(left, top, right, bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // Touches are ignored while no usable bitmap is shown.
        if (getImageBitmap() == null || getImageBitmap().isRecycled())
            return handled;
        ViewParent parent = getParent();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Stops a scrolling parent from taking over the drag once the finger goes down.
            if (parent != null)
                parent.requestDisallowInterceptTouchEvent(true);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // When the finger lifts after zooming out below the default scale, the image snaps
            // back to the default scale.
            if (getScale() < getDefaultScale()) {
                zoomTo(getDefaultScale());
                handled = true;
            }
            break;
        default:
            break;
        }

        // Every event also goes to the gesture detector. The result is true if either this switch
        // or the detector handled it.
        if (mTouchGestureDetector != null) {
            if (mTouchGestureDetector.onTouchEvent(event))
                handled = true;
        }
        
        return handled;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // 检测到正在滑动，就移动图片
        if (!mTouchGestureDetector.isScaling())
            doTranslate(dx, dy);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {

    }

    @Override
    public void onScale(float scale, float focusX, float focusY) {
        // Zooming in is allowed only while below mMaxZoom. Zooming out (scale < 1) is always
        // allowed.
        if ((getScale() < mMaxZoom) || (scale < 1f)) 
            zoomTo(getScale() * scale, focusX, focusY);
    }

    @Override
    public void zoomTo(float scale) {
        if (mInitEmptyMarginBottom < 0) {
            super.zoomTo(scale);
        } else {
            // The zoom focus is the centre of the area above the margin. For example, a 1080x1920
            // view with a 210 margin zooms about (540, 855).
            float cx = getWidth() / 2F;
            float cy = (getHeight() - mInitEmptyMarginBottom) / 2F;

            zoomTo(scale, cx, cy);
        }
    }

    @Override
    public void center(boolean horizontal, boolean vertical) {
        if (mInitEmptyMarginBottom < 0) {
            super.center(horizontal, vertical);
        } else {
            Bitmap bitmap = mBitmapDisplayed.getBitmap();
            if (bitmap != null) {
                // Measures the image's on-screen rectangle and computes the offsets that bring it
                // back into position: vertically against the area above the margin, and
                // horizontally against the frame.
                float deltaX = 0, deltaY = 0;

                Matrix m = getImageViewMatrix();

                RectF rect = new RectF(0, 0, mBitmapDisplayed.getBitmap().getWidth(), mBitmapDisplayed.getBitmap().getHeight());

                m.mapRect(rect);

                float height = rect.height();
                float width = rect.width();
                int View_RECT_height = getHeight() - mInitEmptyMarginBottom;
                int marginh = View_RECT_height - mCropRectHeight;
                if (vertical) {
                    if (height < View_RECT_height) {
                        // An image shorter than the usable height is centred within it.
                        deltaY = (View_RECT_height - height) / 2 - rect.top;
                    } else if (rect.top > 0) {
                        deltaY = -(rect.top + (marginh/2));
                    } else if (rect.bottom < View_RECT_height) {
                        // Closes a gap under the image by aligning its bottom with the bottom of
                        // the usable area.
                        deltaY = View_RECT_height - rect.bottom;
                    }
                }

                if (horizontal) {
                    // Example: a 1080-wide view with an 800-wide frame gives boxLeft 140. A
                    // 600-wide image then has its left edge moved to 140 + 100 = 240.
                    float boxLeft = (getWidth() - mCropRectWidth) / 2F;
                    if (width < mCropRectWidth) {
                        deltaX = boxLeft + (mCropRectWidth - width) / 2 - rect.left;
                    } else if (rect.left > boxLeft) {
                        // An image wider than the frame is pulled so that neither side leaves a
                        // gap inside the frame.
                        deltaX = boxLeft - rect.left;
                    } else if (rect.right < boxLeft + mCropRectWidth) {
                        deltaX = boxLeft + mCropRectWidth - rect.right;
                    }
                }
                postTranslate(deltaX, deltaY);
                setImageMatrix(getImageViewMatrix());
            }
        }
    }

    public Rect getCropRect() {
        // Reads only the scale (indices 0 and 4) and translation (indices 2 and 5) of the image
        // matrix, so any rotation or skew is ignored. Example: scale 2 with translateX -100 maps a
        // frame left of 0 to bitmap x 50, and a 1080-wide frame to 540 bitmap pixels.
        Matrix m = getImageMatrix();
        float[] vale = new float[9];
        m.getValues(vale);

        int x = (int) ((mRect.left - vale[2]) / vale[0]);
        int y = (int) ((mRect.top - vale[5]) / vale[4]);
        int crop_width = (int) (mRect.width() / vale[0]);
        int crop_height = (int) (mRect.height() / vale[4]);

        return new Rect(x, y, x + crop_width, y + crop_height);
    }

    public Rect getCropFrameRect() {
        // Returns the field itself, which the next refresh replaces with a new Rect.
        return mRect;
    }

    private void doTranslate(float dx, float dy) {
        RectF currentRect = getCurrentBitmapRect(); // 图片所在区域
        RectF targetRect = getCurrentCropRect(); // 中央剪切框所在区域
        
        // Each axis is clamped on its own. Example: with the frame left at 0, the image left at
        // -30 and dx 50, the move is cut to 30, so the image edge stops at the frame edge.
        if (dx != 0) {
           // Stops any move along this axis when the image edge is already at or inside the frame
           // edge in that direction.
           if (!canTranslateX(dx, currentRect, targetRect)) {
               dx = 0;
           } else {
                if (dx > 0) {
                    float targetXDelta = targetRect.left - currentRect.left;
                    dx = Math.min(targetXDelta, dx);
                } else {
                    float targetXDelta = currentRect.right - targetRect.right;
                    dx = Math.max(-targetXDelta, dx);
                }
           }
        }
        if (dy != 0) {
            if (!canTranslateY(dy, currentRect, targetRect)) {
                dy = 0;
            } else {
                if (dy > 0) {
                    float targetYDelta = targetRect.top - currentRect.top;
                    dy = Math.min(targetYDelta, dy);
                } else {
                    float targetYDelta = currentRect.bottom - targetRect.bottom;
                    dy = Math.max(-targetYDelta, dy);
                }
            }
        }
        // The matrix is only updated when at least one axis still moves.
        if (dx != 0 || dy != 0) {
            postTranslate(dx, dy);
            setImageMatrix(getImageViewMatrix());
        }
    }
    
    /**
     * 当前显示的图片矩形区域
     */
    private RectF getCurrentBitmapRect() {
        Matrix m = getImageViewMatrix();
        RectF rect;
        // Returns an empty rectangle when no bitmap is displayed.
        if (mBitmapDisplayed.getBitmap() != null) {
            rect = new RectF(0, 0, mBitmapDisplayed.getBitmap().getWidth(), mBitmapDisplayed.getBitmap().getHeight());
            m.mapRect(rect);
        } else {
            rect = new RectF();
        }
        return rect;
    }
    
    /**
     * 当前剪切框所在区域
     */
    private RectF getCurrentCropRect() {
        // The RectF is created from the first non-null mRect and reused afterwards. It is
        // refreshed from the current mRect built by refreshInitRect on each call.
        RectF result = mRect == null ? new RectF(0, 0, 0, 0) : (mCurrentCropRect == null ? (mCurrentCropRect = new RectF(mRect)) : mCurrentCropRect);
        if (mRect != null)
            result.set(mRect);
        return result;
    }
    
    /**
     * x轴能否移动
     */
    private boolean canTranslateX(float dx, RectF currentRect, RectF targetRect) {
        // A negative dx is allowed only while the image's right edge lies beyond the frame's. Any
        // other dx is allowed only while its left edge lies before the frame's.
        return dx < 0 ? currentRect.right > targetRect.right : currentRect.left < targetRect.left;
    }
    
    /**
     * y轴能否移动
     */
    private boolean canTranslateY(float dy, RectF currentRect, RectF targetRect) {
        // Same test as canTranslateX, applied to the top and bottom edges.
        return dy < 0 ? currentRect.bottom > targetRect.bottom : currentRect.top < targetRect.top;
    }
    
    //-----------------------------------override super's methods-----------------------------//
    
    @Override
    protected void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {

        float viewWidth = getWidth();
        float viewHeight = getHeight();

        float w = viewWidth;
        float h = viewHeight;

        // Falls back to the view size when there is no bitmap, which gives a scale of at most 1.
        if (bitmap.getBitmap() != null) {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }

        matrix.reset();

        //使2个方向上缩放比例一致
        float widthScale = Math.min(getCropRectWidth() / w, 3.0F);
        float heightScale = Math.min(getCropRectHeight() / h, 3.0F);
        float scale = Math.max(widthScale, heightScale);
        // Lets the user zoom out to half the default scale; onTouchEvent snaps it back on release.
        mMinZoom = scale / 2F;

        // The rotation is applied before the scale, so the scale acts on the rotated image.
        matrix.postConcat(bitmap.getRotateMatrix());
        matrix.postScale(scale, scale);

        mDefaultScale = scale;
        mMaxZoom = mDefaultScale * 2F;

        // Centres the scaled image in the whole view. In the example above, a 1080x1920 view gives
        // a translation of (-540, 420).
        matrix.postTranslate((viewWidth - (w * scale)) / 2F, (viewHeight - (h * scale)) / 2F);
    }

}
