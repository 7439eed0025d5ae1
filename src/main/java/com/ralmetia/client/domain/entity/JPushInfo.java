package com.ralmetia.client.domain.entity;

/**
 * 启动时收到的推送信息，保存在SP中
 */
public class JPushInfo {

	private boolean received_push_msg;
	private String push_title;
	private String push_content;
	private String push_extras;

	public JPushInfo() {
	}

	public JPushInfo(boolean received_push_msg, String push_title, String push_content, String push_extras) {
		this.received_push_msg = received_push_msg;
		this.push_title = push_title;
		this.push_content = push_content;
		this.push_extras = push_extras;
	}

	public boolean isReceived_push_msg() { return received_push_msg; }
	public void setReceived_push_msg(boolean received_push_msg) { this.received_push_msg = received_push_msg; }
	public String getPush_title() { return push_title; }
	public void setPush_title(String push_title) { this.push_title = push_title; }
	public String getPush_content() { return push_content; }
	public void setPush_content(String push_content) { this.push_content = push_content; }
	public String getPush_extras() { return push_extras; }
	public void setPush_extras(String push_extras) { this.push_extras = push_extras; }
}
