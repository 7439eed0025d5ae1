package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.User;

/**
 * 登录结果
 */
public class LoginResp extends BaseResp {

	private User user;

	public LoginResp() {
	}

	public LoginResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
}
