package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.entity.RingItem;
import java.util.List;

/**
 * 推荐列表：item为该榜单的频道；has_new为真时是新数据（客户端缓存），否则客户端用缓存；now为服务端时间，下次作为last_update_time
 */
public class QueryRecommendListResp extends BaseResp {

	private RingChannel item;
	private List<RingItem> list;
	private int record_count;
	private boolean has_more;
	private boolean has_new;
	private String now;
	private boolean has_cache;

	public QueryRecommendListResp() {
	}

	public QueryRecommendListResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public RingChannel getItem() { return item; }
	public void setItem(RingChannel item) { this.item = item; }
	public List<RingItem> getList() { return list; }
	public void setList(List<RingItem> list) { this.list = list; }
	public int getRecord_count() { return record_count; }
	public void setRecord_count(int record_count) { this.record_count = record_count; }
	public boolean has_more() { return has_more; }
	public void setHas_more(boolean has_more) { this.has_more = has_more; }
	public boolean has_new() { return has_new; }
	public void setHas_new(boolean has_new) { this.has_new = has_new; }
	public String getNow() { return now; }
	public void setNow(String now) { this.now = now; }
	public boolean has_cache() { return has_cache; }
	public void setHas_cache(boolean has_cache) { this.has_cache = has_cache; }
}
