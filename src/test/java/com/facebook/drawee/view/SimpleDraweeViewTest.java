package com.facebook.drawee.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleDraweeViewTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void showsAFileImageOnceLoaded() throws Exception {
		Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		File file = tmp.newFile("cover.png");
		FileOutputStream out = new FileOutputStream(file);
		source.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		SimpleDraweeView view = new SimpleDraweeView(RuntimeEnvironment.getApplication());
		view.setImageURI(Uri.fromFile(file));

		long deadline = System.currentTimeMillis() + 10000;
		while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertNotNull(view.getDrawable());
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
		assertEquals(Color.RED, shown.getPixel(5, 5));
	}
}
