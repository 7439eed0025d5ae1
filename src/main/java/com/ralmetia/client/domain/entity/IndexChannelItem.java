package com.ralmetia.client.domain.entity;

import java.util.List;

/**
 * 首页栏目下的条目：show_type为1时是入口，为2时是铃声列表(items)
 */
public class IndexChannelItem {

	private String id;
	private String name;
	private String simg_url;
	private Integer show_type;
	private List<RingItem> items;

	public IndexChannelItem() {
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSimg_url() { return simg_url; }
	public void setSimg_url(String simg_url) { this.simg_url = simg_url; }
	public Integer getShow_type() { return show_type; }
	public void setShow_type(Integer show_type) { this.show_type = show_type; }
	public List<RingItem> getItems() { return items; }
	public void setItems(List<RingItem> items) { this.items = items; }
}
