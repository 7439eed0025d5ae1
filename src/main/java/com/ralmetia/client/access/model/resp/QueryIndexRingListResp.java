package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.RingItem;
import java.util.List;

/**
 * 首页栏目铃声（换一批）
 */
public class QueryIndexRingListResp extends BaseResp {

	private List<RingItem> list;
	private boolean has_more;

	public QueryIndexRingListResp() {
	}

	public QueryIndexRingListResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public List<RingItem> getList() { return list; }
	public void setList(List<RingItem> list) { this.list = list; }
	public boolean has_more() { return has_more; }
	public void setHas_more(boolean has_more) { this.has_more = has_more; }
}
