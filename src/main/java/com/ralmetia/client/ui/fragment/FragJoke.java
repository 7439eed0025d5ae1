package com.ralmetia.client.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.event.EventObject;

import de.greenrobot.event.EventBus;

/**
 * 第五个 tab（H5 页面，配置 show_h5_tab 打开时显示）：加载 AppConstant.TAB_H5_URL。
 * 点击该 tab 时 FragActivity 发出 FragHome 标签、数据为 "JOKE_REFRESH_PAGE" 的事件，此时重新加载。
 */
public class FragJoke extends BaseListFrag {

	private static final String REFRESH = "JOKE_REFRESH_PAGE";

	private WebView mWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.frag_joke, container, false);
		mActivity = getActivity();
		init(savedInstanceState);
		return mView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		((TextView) mView.findViewById(R.id.tv_header_title)).setText(AppConstant.TAB_NAME);
		mWebView = (WebView) mView.findViewById(R.id.web_view);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// 页面内的链接留在本 tab 中打开
		mWebView.setWebViewClient(new WebViewClient());
		// 无网提示点击后重试
		mRequestClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadPage();
			}
		};
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		loadPage();
	}

	private void loadPage() {
		if (NetUtil.isNetworkConnected(mActivity)) {
			hideEmptyLayout();
		} else {
			showEmptyLayout(R.string.net_error);
		}
		String url = AppConstant.TAB_H5_URL;
		if (StringUtil.isNotBlank(url)) {
			// 与 WebActivity 一致，带上 os_type=1
			mWebView.loadUrl(url + (url.indexOf("?") > -1 ? "&" : "?") + "os_type=1");
		}
	}

	public void onEventMainThread(EventObject<?> eventObj) {
		if (eventObj != null && eventObj.isTagWith(FragHome.class.getSimpleName()) && REFRESH.equals(eventObj.getData())) {
			loadPage();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (mWebView != null) {
			mWebView.destroy();
		}
	}
}
