package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询频道内容
 */
public class QueryRingChannelContentReq extends BaseReq {

	private String id;
	private Integer type_id;
	private int page_index;
	private int page_size;
	private String last_update_time;

	public QueryRingChannelContentReq(String id, Integer type_id, int page_index, int page_size, String last_update_time) {
		this.id = id;
		this.type_id = type_id;
		this.page_index = page_index;
		this.page_size = page_size;
		this.last_update_time = last_update_time;
	}

	public String getId() { return id; }
	public Integer getType_id() { return type_id; }
	public int getPage_index() { return page_index; }
	public int getPage_size() { return page_size; }
	public String getLast_update_time() { return last_update_time; }
}
