package com.ralmetia.client.domain.entity;

/**
 * 搜索联想词
 */
public class SuggestKeyword {

	private String name;

	public SuggestKeyword() {
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
