package com.ralmetia.base.core.ui.view.autoscrollviewpage.autoscrollviewpager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** 轮播：按间隔前进，最后一页之后回到第一页，停止后不再翻页 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoScrollViewPagerTest {

	private AutoScrollViewPager pager;

	private static PagerAdapter pages(final int count) {
		return new PagerAdapter() {
			@Override
			public int getCount() {
				return count;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View v = new View(container.getContext());
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		};
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Before
	public void setUp() {
		pager = new AutoScrollViewPager(RuntimeEnvironment.getApplication());
	}

	@Test
	public void scrollsOnTheIntervalAndWrapsToTheFirstPage() {
		pager.setAdapter(pages(3));
		pager.startAutoScroll(1000);
		idle(999);
		assertEquals(0, pager.getCurrentItem());
		idle(1);
		assertEquals(1, pager.getCurrentItem());
		idle(1000);
		assertEquals(2, pager.getCurrentItem());
		idle(1000);
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void stopsWhenAsked() {
		pager.setAdapter(pages(3));
		pager.startAutoScroll(1000);
		idle(1000);
		pager.stopAutoScroll();
		idle(5000);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void singlePageStaysPut() {
		pager.setAdapter(pages(1));
		pager.showNext();
		assertEquals(0, pager.getCurrentItem());
	}
}
