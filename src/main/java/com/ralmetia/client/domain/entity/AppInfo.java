package com.ralmetia.client.domain.entity;

/**
 * 客户端信息（版本、网络类型、imei、imsi），保存在SP中
 */
public class AppInfo {

	private String version;
	private String net_type;
	private String imei;
	private String imsi;

	public AppInfo() {
	}

	public AppInfo(String version, String net_type, String imei, String imsi) {
		this.version = version;
		this.net_type = net_type;
		this.imei = imei;
		this.imsi = imsi;
	}

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getNet_type() { return net_type; }
	public void setNet_type(String net_type) { this.net_type = net_type; }
	public String getImei() { return imei; }
	public void setImei(String imei) { this.imei = imei; }
	public String getImsi() { return imsi; }
	public void setImsi(String imsi) { this.imsi = imsi; }
}
