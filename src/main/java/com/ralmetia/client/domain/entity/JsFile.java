package com.ralmetia.client.domain.entity;

/**
 * 缓存的js文件
 */
public class JsFile {

	private String version;

	public JsFile() {
	}

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
}
