package com.ralmetia.client.access.model.req;

import com.ralmetia.client.AppConstant;

/**
 * 上传文件（头像），multipart字段为file
 */
public class SyncUploadReq {

	public String buildUrl() {
		return AppConstant.FILE_SERVER_URL + "/sync/upload";
	}
}
