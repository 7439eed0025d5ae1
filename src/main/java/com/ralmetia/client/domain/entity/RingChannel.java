package com.ralmetia.client.domain.entity;

/**
 * 铃声频道（合辑）
 */
public class RingChannel {

	private String id;
	private String name;
	private String description;
	private String simg_url;
	private String share_url;

	public RingChannel() {
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getSimg_url() { return simg_url; }
	public void setSimg_url(String simg_url) { this.simg_url = simg_url; }
	public String getShare_url() { return share_url; }
	public void setShare_url(String share_url) { this.share_url = share_url; }
}
