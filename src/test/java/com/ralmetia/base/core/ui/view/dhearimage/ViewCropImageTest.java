package com.ralmetia.base.core.ui.view.dhearimage;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** 头像裁剪：无论怎样拖动、缩放，裁剪区域都落在图片之内 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewCropImageTest {

	private static final int BMP_W = 300;
	private static final int BMP_H = 600;

	private ViewCropImage view;

	@Before
	public void setUp() {
		view = new ViewCropImage(RuntimeEnvironment.getApplication());
		view.setCropRectWidth(400);
		view.setCropRectHeight(400);
		view.setInitEmptyMarginBottom(-1);
		view.setImageBitmap(Bitmap.createBitmap(BMP_W, BMP_H, Bitmap.Config.ARGB_8888));
		// the crop box is computed from the size of the previous layout, so lay out twice
		for (int i = 0; i < 2; i++) {
			view.forceLayout();
			view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			view.layout(0, 0, 400, 800);
		}
	}

	private void assertInsideImage() {
		Rect r = view.getCropRect();
		String msg = "crop " + r;
		assertTrue(msg, r.left >= 0 && r.top >= 0);
		assertTrue(msg, r.right <= BMP_W + 1 && r.bottom <= BMP_H + 1);
		assertTrue(msg, r.width() > 0 && r.height() > 0);
	}

	@Test
	public void startsInsideTheImage() {
		assertTrue(new Rect(0, 200, 400, 600).equals(view.getCropFrameRect()));
		assertInsideImage();
	}

	@Test
	public void draggingFarStopsAtTheImageEdges() {
		view.onDrag(0, 10000);
		assertInsideImage();
		view.onDrag(0, -10000);
		assertInsideImage();
		view.onDrag(10000, 0);
		assertInsideImage();
		view.onDrag(-10000, -10000);
		assertInsideImage();
	}

	@Test
	public void zoomedInDraggingStaysInside() {
		view.onScale(2f, 200, 400);
		assertInsideImage();
		view.onDrag(10000, 10000);
		assertInsideImage();
		view.onDrag(-10000, -10000);
		assertInsideImage();
	}
}
