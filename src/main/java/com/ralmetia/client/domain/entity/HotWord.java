package com.ralmetia.client.domain.entity;

/**
 * 搜索热词
 */
public class HotWord {

	private String id;
	private String name;

	public HotWord() {
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
