package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 收藏或取消收藏（type见EnumCollectType）
 */
public class CollectReq extends BaseReq {

	private String user_id;
	private Integer type;
	private Integer resource_type;
	private String resource_id;

	public CollectReq(String user_id, Integer type, Integer resource_type, String resource_id) {
		this.user_id = user_id;
		this.type = type;
		this.resource_type = resource_type;
		this.resource_id = resource_id;
	}

	public String getUser_id() { return user_id; }
	public Integer getType() { return type; }
	public Integer getResource_type() { return resource_type; }
	public String getResource_id() { return resource_id; }
}
