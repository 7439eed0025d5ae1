package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 删除作品，ids为以逗号分隔的作品id
 */
public class DeleteWorkReq extends BaseReq {

	private String user_id;
	private String ids;

	public DeleteWorkReq(String user_id, String ids) {
		this.user_id = user_id;
		this.ids = ids;
	}

	public String getUser_id() { return user_id; }
	public String getIds() { return ids; }
}
