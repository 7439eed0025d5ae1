package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.User;

/**
 * 按手机号查询的用户
 */
public class QueryInfoByMobileResp extends BaseResp {

	private User user;

	public QueryInfoByMobileResp() {
	}

	public QueryInfoByMobileResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
}
