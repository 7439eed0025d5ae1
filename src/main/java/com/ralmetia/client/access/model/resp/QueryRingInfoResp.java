package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.RingItem;
import java.util.List;

/**
 * 铃声详情：item为该铃声，list为相关铃声
 */
public class QueryRingInfoResp extends BaseResp {

	private RingItem item;
	private List<RingItem> list;

	public QueryRingInfoResp() {
	}

	public QueryRingInfoResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public RingItem getItem() { return item; }
	public void setItem(RingItem item) { this.item = item; }
	public List<RingItem> getList() { return list; }
	public void setList(List<RingItem> list) { this.list = list; }
}
