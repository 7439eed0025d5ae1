/*
 * Shows the clip tab: a header titled 剪辑 and one button that opens the local-music clip list, with
 * page time reported to analytics between resume and pause. It loads no data of its own, so
 * initData is empty.
 */
package com.ralmetia.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.client.R;
import com.ralmetia.client.ui.activity.LocalMusicClipListActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 剪辑Fragment
 */
public class FragClip extends BaseListFrag implements View.OnClickListener {

	/**
	 * 从本地选择音乐按钮
	 */
	private Button btn_selectMusic;

	/**
	 * 标题
	 */
	private TextView tv_header_title;

	/**
	 * 载入视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.frag_clip, container, false);
		mActivity = getActivity();
		// mView and mActivity must be set before init, because initView looks up its views in
		// mView.
		init(savedInstanceState);
		return mView;
	}

	/**
	 * 初始化VIEW
	 */
	@Override
	public void initView(Bundle savedInstanceState) {
		btn_selectMusic = (Button) mView.findViewById(R.id.btn_selectMusic);
		btn_selectMusic.setOnClickListener(this);

		tv_header_title = (TextView) mView.findViewById(R.id.tv_header_title);
		tv_header_title.setText("剪辑");
	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
	}

	/**
	 * 时长统计开始
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Must match the name passed to onPageEnd in onPause for the page time to be paired.
		MobclickAgent.onPageStart("剪辑");
	}

	/**
	 * 时长统计结束
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("剪辑");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_selectMusic:
			// Started with a plain startActivity, so no result comes back to this fragment.
			Intent mIntent = new Intent(mActivity, LocalMusicClipListActivity.class);
			startActivity(mIntent);
			break;
		default:
			break;
		}

	}
}
