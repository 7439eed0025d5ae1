package com.ralmetia.base.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

/**
 * 基础FragmentActivity（support-v4）：子类在 onCreate 中 setContentView 之后调用 init，依次执行 initView 与 initData。
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	/** 当前 Activity 本身，可用于对话框与跳转 */
	protected Context mContext;

	/** 主线程 Handler，onDestroy 时清空 */
	protected Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	/**
	 * 初始化公用部分：先视图后数据
	 */
	protected void init(Bundle savedInstanceState) {
		initView(savedInstanceState);
		initData(savedInstanceState);
	}

	/** 初始化视图 */
	public abstract void initView(Bundle savedInstanceState);

	/** 初始化数据 */
	public abstract void initData(Bundle savedInstanceState);

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
