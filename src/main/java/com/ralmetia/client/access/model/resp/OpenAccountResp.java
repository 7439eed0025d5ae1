package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.User;

/**
 * 开户结果
 */
public class OpenAccountResp extends BaseResp {

	private User user;
	private String show_info;

	public OpenAccountResp() {
	}

	public OpenAccountResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
	public String getShow_info() { return show_info; }
	public void setShow_info(String show_info) { this.show_info = show_info; }
}
