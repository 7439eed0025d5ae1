package com.ralmetia.client.module.video.entity;

/**
 * 视频彩铃标签
 */
public class VideoTag {

	private String id;
	private String name;

	public VideoTag() {
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
