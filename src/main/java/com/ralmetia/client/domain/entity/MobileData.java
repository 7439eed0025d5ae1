package com.ralmetia.client.domain.entity;

/**
 * 移动视频彩铃H5页面回调的数据
 */
public class MobileData {

	private String func_name;
	private String flag;
	private String msg;
	private String msg_type;
	private String token;

	public MobileData() {
	}

	public String getFunc_name() { return func_name; }
	public void setFunc_name(String func_name) { this.func_name = func_name; }
	public String getFlag() { return flag; }
	public void setFlag(String flag) { this.flag = flag; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public String getMsg_type() { return msg_type; }
	public void setMsg_type(String msg_type) { this.msg_type = msg_type; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
}
