package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.User;

/**
 * 更新后的用户
 */
public class UpdateUserResp extends BaseResp {

	private User user;

	public UpdateUserResp() {
	}

	public UpdateUserResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
}
