package com.ralmetia.base.core.ui.view.autoscrollviewpage.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralmetia.client.domain.entity.Banner;

import java.util.List;

/**
 * 首页轮播图适配器：每个 Banner 一页图片
 */
public class AutoViewPagerAdapter extends PagerAdapter {

	private final LayoutInflater mInflater;
	private final List<Banner> mBanners;

	public AutoViewPagerAdapter(LayoutInflater inflater, List<Banner> banners) {
		mInflater = inflater;
		mBanners = banners;
	}

	@Override
	public int getCount() {
		return mBanners == null ? 0 : mBanners.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = new ImageView(mInflater.getContext());
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Banner banner = mBanners.get(position);
		if (banner != null) {
			Glide.with(mInflater.getContext()).load(banner.getSimg_url()).into(iv);
		}
		container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
