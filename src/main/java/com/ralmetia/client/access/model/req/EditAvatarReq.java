package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 修改头像
 */
public class EditAvatarReq extends BaseReq {

	private String avatar;
	private String user_id;

	public EditAvatarReq(String avatar, String user_id) {
		this.avatar = avatar;
		this.user_id = user_id;
	}

	public String getAvatar() { return avatar; }
	public String getUser_id() { return user_id; }
}
