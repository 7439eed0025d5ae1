package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.SuggestKeyword;
import java.util.List;

/**
 * 搜索联想词
 */
public class QuerySuggestListResp extends BaseResp {

	private List<SuggestKeyword> list;

	public QuerySuggestListResp() {
	}

	public QuerySuggestListResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public List<SuggestKeyword> getList() { return list; }
	public void setList(List<SuggestKeyword> list) { this.list = list; }
}
