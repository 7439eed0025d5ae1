package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 登出
 */
public class LogoutReq extends BaseReq {

	private String user_id;

	public LogoutReq(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() { return user_id; }
}
