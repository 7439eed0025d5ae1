package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 保存作品
 */
public class SaveWorkReq extends BaseReq {

	private String user_id;
	private String name;
	private String author;
	private String description;
	private String url;

	public SaveWorkReq(String user_id, String name, String author, String description, String url) {
		this.user_id = user_id;
		this.name = name;
		this.author = author;
		this.description = description;
		this.url = url;
	}

	public String getUser_id() { return user_id; }
	public String getName() { return name; }
	public String getAuthor() { return author; }
	public String getDescription() { return description; }
	public String getUrl() { return url; }
}
