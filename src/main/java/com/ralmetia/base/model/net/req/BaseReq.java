package com.ralmetia.base.model.net.req;

import com.ralmetia.client.GlobalApp;

/**
 * 所有接口请求的基类，构造时带上客户端的公共信息（应用启动前创建时这些字段为空）
 */
public class BaseReq {

	private String api_key;
	private String version;
	private String net_type;
	private String imei;
	private String imsi;
	private String package_suffix;

	public BaseReq() {
		GlobalApp app = GlobalApp.getInstance();
		if (app != null) {
			api_key = app.getApi_key();
			version = app.getVersion();
			net_type = app.getNet_type();
			imei = app.getImei();
			imsi = app.getImsi();
			package_suffix = app.getPackage_suffix();
		}
	}

	public String getApi_key() {
		return api_key;
	}

	public void setApi_key(String api_key) {
		this.api_key = api_key;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getNet_type() {
		return net_type;
	}

	public void setNet_type(String net_type) {
		this.net_type = net_type;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getPackage_suffix() {
		return package_suffix;
	}

	public void setPackage_suffix(String package_suffix) {
		this.package_suffix = package_suffix;
	}
}
