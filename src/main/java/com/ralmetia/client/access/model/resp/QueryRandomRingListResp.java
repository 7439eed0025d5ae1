package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.RingItem;
import java.util.List;

/**
 * 随机铃声
 */
public class QueryRandomRingListResp extends BaseResp {

	private List<RingItem> list;

	public QueryRandomRingListResp() {
	}

	public QueryRandomRingListResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public List<RingItem> getList() { return list; }
	public void setList(List<RingItem> list) { this.list = list; }
}
