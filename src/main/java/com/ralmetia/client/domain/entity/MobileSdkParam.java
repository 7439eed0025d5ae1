package com.ralmetia.client.domain.entity;

/**
 * 打开移动视频彩铃H5页面时带的参数（JSON后Base64）
 */
public class MobileSdkParam {

	private String api_key;
	private String api_secret;
	private String mobile;
	private String version;
	private String token;
	private String uid;

	public MobileSdkParam(String api_key, String api_secret, String mobile, String version, String token, String uid) {
		this.api_key = api_key;
		this.api_secret = api_secret;
		this.mobile = mobile;
		this.version = version;
		this.token = token;
		this.uid = uid;
	}

	public String getApi_key() { return api_key; }
	public String getApi_secret() { return api_secret; }
	public String getMobile() { return mobile; }
	public String getVersion() { return version; }
	public String getToken() { return token; }
	public String getUid() { return uid; }
}
