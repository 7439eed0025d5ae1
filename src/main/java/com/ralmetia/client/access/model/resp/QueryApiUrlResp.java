package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;

/**
 * 接口地址列表：api_url为DES加密后的字节，以逗号分隔
 */
public class QueryApiUrlResp extends BaseResp {

	private String version;
	private String api_url;

	public QueryApiUrlResp() {
	}

	public QueryApiUrlResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getApi_url() { return api_url; }
	public void setApi_url(String api_url) { this.api_url = api_url; }
}
