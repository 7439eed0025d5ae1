package com.ralmetia.client.download;

/**
 * 下载服务回传结果给界面："finish" 表示下载完成，"fail" 表示下载失败
 */
public interface ICallbackResult {

	void onBackResult(Object result);
}
