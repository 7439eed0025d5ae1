package com.ralmetia.client.domain.entity;

/**
 * 开屏图片；status为1时有效，时间格式yyyy-MM-dd HH:mm:ss，h5_type 1打开网页、2下载
 */
public class SplashImage {

	private String name;
	private String image_url;
	private String start_time;
	private String end_time;
	private int status;
	private int h5_type;
	private String h5_url;

	public SplashImage() {
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getImage_url() { return image_url; }
	public void setImage_url(String image_url) { this.image_url = image_url; }
	public String getStart_time() { return start_time; }
	public void setStart_time(String start_time) { this.start_time = start_time; }
	public String getEnd_time() { return end_time; }
	public void setEnd_time(String end_time) { this.end_time = end_time; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public int getH5_type() { return h5_type; }
	public void setH5_type(int h5_type) { this.h5_type = h5_type; }
	public String getH5_url() { return h5_url; }
	public void setH5_url(String h5_url) { this.h5_url = h5_url; }
}
