package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.RingChannel;
import java.util.List;

/**
 * 频道列表；has_new为真时是新数据（客户端缓存），否则客户端用缓存；now为服务端时间，下次作为last_update_time
 */
public class QueryRingChannelListResp extends BaseResp {

	private List<RingChannel> list;
	private boolean has_new;
	private String now;
	private boolean has_cache;

	public QueryRingChannelListResp() {
	}

	public QueryRingChannelListResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public List<RingChannel> getList() { return list; }
	public void setList(List<RingChannel> list) { this.list = list; }
	public boolean has_new() { return has_new; }
	public void setHas_new(boolean has_new) { this.has_new = has_new; }
	public String getNow() { return now; }
	public void setNow(String now) { this.now = now; }
	public boolean has_cache() { return has_cache; }
	public void setHas_cache(boolean has_cache) { this.has_cache = has_cache; }
}
