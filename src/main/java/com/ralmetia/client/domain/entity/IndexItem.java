package com.ralmetia.client.domain.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralmetia.client.adapter.IndexRingHomeAdapter;
import java.util.List;

/**
 * 首页栏目；currentPager 为当前显示的铃声页码（换一批时加一），ringHomeAdapter 为本地状态
 */
public class IndexItem {

	private String name;
	private String simg_url;
	private List<IndexChannelItem> items;
	private int currentPager;
	private IndexRingHomeAdapter ringHomeAdapter;

	public IndexItem() {
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSimg_url() { return simg_url; }
	public void setSimg_url(String simg_url) { this.simg_url = simg_url; }
	public List<IndexChannelItem> getItems() { return items; }
	public void setItems(List<IndexChannelItem> items) { this.items = items; }
	public int getCurrentPager() { return currentPager; }
	public void setCurrentPager(int currentPager) { this.currentPager = currentPager; }
	@JSONField(serialize = false)
	public IndexRingHomeAdapter getRingHomeAdapter() { return ringHomeAdapter; }
	@JSONField(deserialize = false)
	public void setRingHomeAdapter(IndexRingHomeAdapter ringHomeAdapter) { this.ringHomeAdapter = ringHomeAdapter; }
}
