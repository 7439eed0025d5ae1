package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.Banner;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.client.domain.entity.RingChannel;
import com.ralmetia.client.domain.entity.RingItem;
import java.util.List;

/**
 * 老版首页数据；has_new为真时是新数据（客户端缓存），否则客户端用缓存；now为服务端时间，下次作为last_update_time
 */
public class QueryHomeDataResp extends BaseResp {

	private List<Banner> banner_list;
	private List<RingItem> ring_list;
	private List<RingChannel> channel_list;
	private List<HotWord> hotword_list;
	private boolean has_new;
	private String now;
	private boolean has_cache;

	public QueryHomeDataResp() {
	}

	public QueryHomeDataResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public List<Banner> getBanner_list() { return banner_list; }
	public void setBanner_list(List<Banner> banner_list) { this.banner_list = banner_list; }
	public List<RingItem> getRing_list() { return ring_list; }
	public void setRing_list(List<RingItem> ring_list) { this.ring_list = ring_list; }
	public List<RingChannel> getChannel_list() { return channel_list; }
	public void setChannel_list(List<RingChannel> channel_list) { this.channel_list = channel_list; }
	public List<HotWord> getHotword_list() { return hotword_list; }
	public void setHotword_list(List<HotWord> hotword_list) { this.hotword_list = hotword_list; }
	public boolean has_new() { return has_new; }
	public void setHas_new(boolean has_new) { this.has_new = has_new; }
	public String getNow() { return now; }
	public void setNow(String now) { this.now = now; }
	public boolean has_cache() { return has_cache; }
	public void setHas_cache(boolean has_cache) { this.has_cache = has_cache; }
}
