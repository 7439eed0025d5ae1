package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询推荐列表
 */
public class QueryRecommendListReq extends BaseReq {

	private Integer type;
	private int page_index;
	private int page_size;
	private String last_update_time;

	public QueryRecommendListReq(Integer type, int page_index, int page_size, String last_update_time) {
		this.type = type;
		this.page_index = page_index;
		this.page_size = page_size;
		this.last_update_time = last_update_time;
	}

	public Integer getType() { return type; }
	public int getPage_index() { return page_index; }
	public int getPage_size() { return page_size; }
	public String getLast_update_time() { return last_update_time; }
}
