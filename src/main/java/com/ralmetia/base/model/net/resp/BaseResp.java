package com.ralmetia.base.model.net.resp;

/**
 * 所有接口响应的基类：flag 是否成功，code 错误代码（HTTP 出错时为状态码，如 "404"），msg 提示信息
 */
public class BaseResp {

	private boolean flag;
	private String code;
	private String msg;

	public BaseResp() {
	}

	public BaseResp(boolean flag, String msg) {
		this.flag = flag;
		this.msg = msg;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
