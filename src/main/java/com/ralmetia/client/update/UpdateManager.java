package com.ralmetia.client.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.VersionInfo;
import com.ralmetia.client.domain.enums.EnumUpdateSuggestType;
import com.ralmetia.client.download.DownloadWcsApkService;
import com.ralmetia.client.download.ICallbackResult;
import com.ralmetia.client.util.SharePreferenceUtil;

/**
 * 程序升级：按启动时保存的版本信息提示升级，确认后由 DownloadWcsApkService 在后台下载新版 apk
 */
public class UpdateManager {

	private static UpdateManager sInstance;

	private Context mContext;

	private UpdateManager() {
	}

	/** 对话框挂在传入的界面上，所以每次都换成最新的 context */
	public static synchronized UpdateManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new UpdateManager();
		}
		sInstance.mContext = context;
		return sInstance;
	}

	/**
	 * 启动时调用：有新版本且服务端开启了升级建议时弹框
	 *
	 * @param onSkip 没有弹框或用户选择以后再说时执行，可为 null
	 */
	public void suggestUpdate(Runnable onSkip) {
		VersionInfo info = SharePreferenceUtil.getInstance(mContext).getVersionInfo();
		if (info != null && info.isHas_new() && info.isEnable_suggest()) {
			showDialog(info, onSkip);
		} else if (onSkip != null) {
			onSkip.run();
		}
	}

	/**
	 * 用户手动检查更新：有新版本时弹框，否则提示已是最新版本
	 *
	 * @param onSkip 没有新版本或用户选择以后再说时执行，可为 null
	 */
	public void checkUpdate(Runnable onSkip) {
		VersionInfo info = SharePreferenceUtil.getInstance(mContext).getVersionInfo();
		if (info != null && info.isHas_new()) {
			showDialog(info, onSkip);
		} else {
			MsgUtil.toastShort(mContext, R.string.update_no_need);
			if (onSkip != null) {
				onSkip.run();
			}
		}
	}

	private void showDialog(final VersionInfo info, final Runnable onSkip) {
		// 强制升级时返回键和点外面都不能关闭，取消即退出程序
		final boolean forced = info.getSuggest_type() != null
				&& EnumUpdateSuggestType.fromInt(info.getSuggest_type()) == EnumUpdateSuggestType.强制;
		final CustomAlertDialog dialog = new CustomAlertDialog(mContext, R.layout.pop_delete_cancel, Gravity.CENTER, !forced, !forced);
		TextView tv_music_name = (TextView) dialog.getView(R.id.tv_music_name);
		Button btn_cancel = (Button) dialog.getView(R.id.bt_user_quit_cancel);
		Button btn_sure = (Button) dialog.getView(R.id.bt_user_quit_confirm);
		String text = "发现新版本 " + info.getNew_version();
		if (StringUtil.isNotBlank(info.getVersion_remark())) {
			text += "\n" + info.getVersion_remark();
		}
		tv_music_name.setText(text);
		btn_sure.setText("立即更新");
		btn_cancel.setText(forced ? "退出" : "以后再说");
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!forced) {
					dialog.hide();
				}
				download(info.getVersion_url());
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.hide();
				if (forced) {
					GlobalApp.getInstance().exit();
				} else if (onSkip != null) {
					onSkip.run();
				}
			}
		});
		dialog.show();
	}

	/** 绑定下载服务（用应用 context，界面关闭后下载继续）并开始下载 */
	private void download(String url) {
		if (StringUtil.isBlank(url)) {
			return;
		}
		MsgUtil.toastShort(mContext, "正在后台下载...");
		AppConstant.DOWNLOAD_URL = url;
		final Context app = mContext.getApplicationContext();
		app.bindService(new Intent(app, DownloadWcsApkService.class), new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				DownloadWcsApkService.DownloadBinder binder = (DownloadWcsApkService.DownloadBinder) service;
				final ServiceConnection conn = this;
				binder.addCallback(new ICallbackResult() {
					private boolean mUnbound;

					@Override
					public void onBackResult(Object result) {
						// 服务可能被别处绑定而继续存活，只解绑一次
						if (!mUnbound) {
							mUnbound = true;
							app.unbindService(conn);
						}
					}
				});
				binder.start();
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);
	}
}
