package com.ralmetia.client.module.video.entity;

import java.io.Serializable;

/**
 * 视频彩铃；tag_id为所在标签页（本地设置）
 */
public class VideoItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String vrbt_id;
	private String name;
	private String image_url;
	private String tone_url;
	private String tag_id;

	public VideoItem() {
	}

	public String getVrbt_id() { return vrbt_id; }
	public void setVrbt_id(String vrbt_id) { this.vrbt_id = vrbt_id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getImage_url() { return image_url; }
	public void setImage_url(String image_url) { this.image_url = image_url; }
	public String getTone_url() { return tone_url; }
	public void setTone_url(String tone_url) { this.tone_url = tone_url; }
	public String getTag_id() { return tag_id; }
	public void setTag_id(String tag_id) { this.tag_id = tag_id; }

	public boolean isSameTag(String tagId) {
		return tag_id != null && tag_id.equals(tagId);
	}
}
