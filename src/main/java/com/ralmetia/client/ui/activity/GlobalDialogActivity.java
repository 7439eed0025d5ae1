package com.ralmetia.client.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.module.video.MobileGeneralVrbtDialog;
import com.ralmetia.client.ui.view.MobileDialog;
import com.ralmetia.client.ui.view.MobileGeneralDialog;

/**
 * 全局对话框的宿主：透明、单独一个任务栈（清单中 launchMode="singleInstance"）。
 * 创建时用自己初始化移动 H5 订购对话框（彩铃、视频彩铃），随后退到后台；
 * 对话框要显示时再把本页带到前台，隐藏时又把本任务栈移到后台。
 * 本页被系统回收后，对话框会发 FragActivity 事件让主界面重新启动本页。
 */
public class GlobalDialogActivity extends Activity {

	private static final String TAG = GlobalDialogActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobileGeneralVrbtDialog.getInstance().init(this);
		MobileGeneralDialog.getInstance().init(this);
		MobileDialog.getInstance().init(this);
		try {
			moveTaskToBack(true);
		} catch (Exception ex) {
			LogUtil.error(TAG, "移到后台出错", ex);
		}
	}

	@Override
	public void onBackPressed() {
		// 返回键不销毁宿主，只把它退到后台
		moveTaskToBack(true);
	}
}
