package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;

/**
 * 文件上传结果
 */
public class SyncUploadResp extends BaseResp {

	private String file_url;

	public SyncUploadResp() {
	}

	public SyncUploadResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public String getFile_url() { return file_url; }
	public void setFile_url(String file_url) { this.file_url = file_url; }
}
