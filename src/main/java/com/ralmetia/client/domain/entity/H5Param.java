package com.ralmetia.client.domain.entity;

/**
 * 传给移动视频彩铃H5页面的参数（JSON后Base64）
 */
public class H5Param {

	private String func_name;
	private String mobile;
	private String vrbt_id;
	private boolean vrbt;

	public H5Param(String func_name) {
		this.func_name = func_name;
	}

	public H5Param(String func_name, String mobile) {
		this.func_name = func_name;
		this.mobile = mobile;
	}

	public H5Param(String func_name, String mobile, String vrbt_id, boolean vrbt) {
		this.func_name = func_name;
		this.mobile = mobile;
		this.vrbt_id = vrbt_id;
		this.vrbt = vrbt;
	}

	public String getFunc_name() { return func_name; }
	public String getMobile() { return mobile; }
	public String getVrbt_id() { return vrbt_id; }
	public boolean isVrbt() { return vrbt; }
}
