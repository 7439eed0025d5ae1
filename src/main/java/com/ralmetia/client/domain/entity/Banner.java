package com.ralmetia.client.domain.entity;

/**
 * 首页轮播图
 */
public class Banner {

	private String id;
	private String name;
	private String simg_url;
	private Integer type;
	private String related_id;
	private Integer h5_type;
	private String h5_url;

	public Banner() {
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSimg_url() { return simg_url; }
	public void setSimg_url(String simg_url) { this.simg_url = simg_url; }
	public Integer getType() { return type; }
	public void setType(Integer type) { this.type = type; }
	public String getRelated_id() { return related_id; }
	public void setRelated_id(String related_id) { this.related_id = related_id; }
	public Integer getH5_type() { return h5_type; }
	public void setH5_type(Integer h5_type) { this.h5_type = h5_type; }
	public String getH5_url() { return h5_url; }
	public void setH5_url(String h5_url) { this.h5_url = h5_url; }
}
