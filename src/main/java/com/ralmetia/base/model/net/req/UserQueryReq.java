package com.ralmetia.base.model.net.req;

/**
 * 按用户查询的请求
 */
public class UserQueryReq extends BaseReq {

	private String user_id;

	public UserQueryReq() {
	}

	public UserQueryReq(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
