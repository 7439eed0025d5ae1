package com.ralmetia.client.domain.entity;

/**
 * 版本信息，保存在SP中
 */
public class VersionInfo {

	private boolean has_new;
	private String new_version;
	private String version_url;
	private String version_remark;
	private boolean enable_suggest;
	private Integer suggest_type;
	private boolean enable_check;

	public VersionInfo() {
	}

	public VersionInfo(boolean has_new, String new_version, String version_url, String version_remark, boolean enable_suggest, Integer suggest_type, boolean enable_check) {
		this.has_new = has_new;
		this.new_version = new_version;
		this.version_url = version_url;
		this.version_remark = version_remark;
		this.enable_suggest = enable_suggest;
		this.suggest_type = suggest_type;
		this.enable_check = enable_check;
	}

	public boolean isHas_new() { return has_new; }
	public void setHas_new(boolean has_new) { this.has_new = has_new; }
	public String getNew_version() { return new_version; }
	public void setNew_version(String new_version) { this.new_version = new_version; }
	public String getVersion_url() { return version_url; }
	public void setVersion_url(String version_url) { this.version_url = version_url; }
	public String getVersion_remark() { return version_remark; }
	public void setVersion_remark(String version_remark) { this.version_remark = version_remark; }
	public boolean isEnable_suggest() { return enable_suggest; }
	public void setEnable_suggest(boolean enable_suggest) { this.enable_suggest = enable_suggest; }
	public Integer getSuggest_type() { return suggest_type; }
	public void setSuggest_type(Integer suggest_type) { this.suggest_type = suggest_type; }
	public boolean isEnable_check() { return enable_check; }
	public void setEnable_check(boolean enable_check) { this.enable_check = enable_check; }
}
