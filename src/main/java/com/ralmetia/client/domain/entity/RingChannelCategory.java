package com.ralmetia.client.domain.entity;

import java.util.List;

/**
 * 频道分类
 */
public class RingChannelCategory {

	private String name;
	private String simg_url;
	private List<RingChannel> items;

	public RingChannelCategory() {
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSimg_url() { return simg_url; }
	public void setSimg_url(String simg_url) { this.simg_url = simg_url; }
	public List<RingChannel> getItems() { return items; }
	public void setItems(List<RingChannel> items) { this.items = items; }
}
