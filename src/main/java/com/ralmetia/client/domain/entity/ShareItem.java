package com.ralmetia.client.domain.entity;

/**
 * 分享内容
 */
public class ShareItem {

	private String item_id;
	private String url;
	private String title;
	private String description;
	private String image_url;
	private String play_url;

	public ShareItem(String item_id, String url, String title, String description, String image_url) {
		this.item_id = item_id;
		this.url = url;
		this.title = title;
		this.description = description;
		this.image_url = image_url;
	}

	/** 分享单曲：链接为试听地址，描述为歌手 */
	public ShareItem(RingItem ring) {
		this(ring.getId(), ring.getPlay_url(), ring.getName(), ring.getAuthor(), null);
		this.play_url = ring.getPlay_url();
	}

	/** 分享合辑 */
	public ShareItem(RingChannel channel) {
		this(channel.getId(), channel.getShare_url(), channel.getName(), channel.getDescription(), channel.getSimg_url());
	}

	public String getItem_id() { return item_id; }
	public String getUrl() { return url; }
	public String getTitle() { return title; }
	public String getDescription() { return description; }
	public String getImage_url() { return image_url; }
	public String getPlay_url() { return play_url; }
}
