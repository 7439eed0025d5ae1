package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询搜索联想词
 */
public class QuerySuggestListReq extends BaseReq {

	private String keyword;

	public QuerySuggestListReq(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() { return keyword; }
}
