package com.ralmetia.client.access.model.req;

import com.ralmetia.client.AppConstant;

/**
 * 上传铃音文件，multipart字段为file
 */
public class SyncUploadMp3Req {

	public String buildUrl() {
		return AppConstant.FILE_SERVER_URL + "/sync/upload_mp3";
	}
}
