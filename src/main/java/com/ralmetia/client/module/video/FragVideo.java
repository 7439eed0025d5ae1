package com.ralmetia.client.module.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.SimpleViewPagerIndicator;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.model.resp.QueryVideoTagListResp;
import com.ralmetia.client.module.video.entity.VideoTag;
import com.ralmetia.client.ui.fragment.BaseListFrag;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频 tab：视频标签做页签，每个标签一页 FragVideoList
 */
public class FragVideo extends BaseListFrag {

	private SimpleViewPagerIndicator mIndicator;
	private ViewPager mViewPager;
	private final List<FragVideoList> mPages = new ArrayList<FragVideoList>();
	private boolean mLoading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.frag_video, container, false);
		mActivity = getActivity();
		init(savedInstanceState);
		return mView;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		((TextView) mView.findViewById(R.id.tv_header_title)).setText("视频");
		mIndicator = (SimpleViewPagerIndicator) mView.findViewById(R.id.svpi_indicator);
		mViewPager = (ViewPager) mView.findViewById(R.id.vp_fragment_work_detail);
		mRequestClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadTags();
			}
		};
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// FragActivity 只是显示/隐藏本页，不会触发懒加载，所以创建时就加载标签
		loadTags();
	}

	/** 加载视频标签，成功后建立页签 */
	private void loadTags() {
		if (mLoading || !mPages.isEmpty()) {
			return;
		}
		mLoading = true;
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryVideoTagListResp resp = null;

			@Override
			public void work() throws Exception {
				resp = BizInterfaceFactory.getBizInterface(mActivity).queryVideoTagList();
			}

			@Override
			public void onTaskComplete() {
				mLoading = false;
				if (resp != null && resp.isFlag() && resp.getList() != null && !resp.getList().isEmpty()) {
					hideEmptyLayout();
					showTags(resp.getList());
				} else {
					showEmptyLayout(R.string.net_error);
					if (resp != null) {
						MsgUtil.toastShort(mActivity, resp.getMsg());
					}
				}
			}

			@Override
			public void onError(Exception ex) {
				mLoading = false;
				showEmptyLayout(R.string.net_error);
			}
		});
	}

	private void showTags(List<VideoTag> tags) {
		if (!isAdded()) {
			return;
		}
		String[] titles = new String[tags.size()];
		for (int i = 0; i < tags.size(); i++) {
			titles[i] = tags.get(i).getName();
			FragVideoList page = new FragVideoList();
			page.setVideoTag(tags.get(i));
			mPages.add(page);
		}
		mViewPager.setOffscreenPageLimit(titles.length);
		// support-v4 r7 没有 getChildFragmentManager，页面挂在所在 Activity 的 FragmentManager 上
		mViewPager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
			@Override
			public int getCount() {
				return mPages.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mPages.get(position);
			}
		});
		mIndicator.setTitles(titles);
		mIndicator.setViewPager(mViewPager);
		mIndicator.setCurrentItem(0);
		mIndicator.setListener(new SimpleViewPagerIndicator.OnItemClickListener() {
			@Override
			public void onClick(View view, int position) {
				// 切换标签时停止正在播放的视频
				JZVideoPlayer.releaseAllVideos();
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			JZVideoPlayer.releaseAllVideos();
		} else {
			// 之前加载失败时，再次进入本 tab 重新加载
			loadTags();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("视频");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("视频");
	}
}
