package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 修改昵称
 */
public class EditNickNameReq extends BaseReq {

	private String nick_name;
	private String user_id;

	public EditNickNameReq(String nick_name, String user_id) {
		this.nick_name = nick_name;
		this.user_id = user_id;
	}

	public String getNick_name() { return nick_name; }
	public String getUser_id() { return user_id; }
}
