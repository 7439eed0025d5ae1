package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 分享记录
 */
public class ShareReq extends BaseReq {

	private String user_id;
	private Integer type;
	private String related_id;

	public ShareReq(String user_id, Integer type, String related_id) {
		this.user_id = user_id;
		this.type = type;
		this.related_id = related_id;
	}

	public String getUser_id() { return user_id; }
	public Integer getType() { return type; }
	public String getRelated_id() { return related_id; }
}
