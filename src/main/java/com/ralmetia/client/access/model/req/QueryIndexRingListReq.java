package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询首页栏目的铃声（换一批）
 */
public class QueryIndexRingListReq extends BaseReq {

	private String id;
	private int page_index;
	private int page_size;

	public QueryIndexRingListReq(String id, int page_index, int page_size) {
		this.id = id;
		this.page_index = page_index;
		this.page_size = page_size;
	}

	public String getId() { return id; }
	public int getPage_index() { return page_index; }
	public int getPage_size() { return page_size; }
}
