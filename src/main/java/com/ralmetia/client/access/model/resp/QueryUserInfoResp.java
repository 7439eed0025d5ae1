package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.User;

/**
 * 用户信息
 */
public class QueryUserInfoResp extends BaseResp {

	private User user;

	public QueryUserInfoResp() {
	}

	public QueryUserInfoResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
}
