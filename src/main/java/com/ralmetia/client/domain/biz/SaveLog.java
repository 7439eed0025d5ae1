package com.ralmetia.client.domain.biz;

import android.content.Context;

import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.CancelSetCrbtReq;
import com.ralmetia.client.access.model.req.SaveLogReq;

/**
 * 后台异步上传操作日志，结果不回调（失败由接口层记录）。
 */
public class SaveLog {

	/** 上传栏目、铃声、搜索等操作日志 */
	public static void save(Context context, final SaveLogReq req) {
		final IBizInterface bizInterface = BizInterfaceFactory.getBizInterface(context);
		ThreadUtil.executeByCachePool(new Runnable() {
			@Override
			public void run() {
				bizInterface.saveLog(req);
			}
		});
	}

	/** 上传彩铃订购框"取消"点击日志 */
	public static void saveCancelSetCrbtLog(Context context, final CancelSetCrbtReq req) {
		final IBizInterface bizInterface = BizInterfaceFactory.getBizInterface(context);
		ThreadUtil.executeByCachePool(new Runnable() {
			@Override
			public void run() {
				bizInterface.saveCancelLog(req);
			}
		});
	}

	/** 上传彩铃订购框"确认"点击日志 */
	public static void saveConfirmSetCrbtLog(Context context, final CancelSetCrbtReq req) {
		final IBizInterface bizInterface = BizInterfaceFactory.getBizInterface(context);
		ThreadUtil.executeByCachePool(new Runnable() {
			@Override
			public void run() {
				bizInterface.saveConfirmLog(req);
			}
		});
	}
}
