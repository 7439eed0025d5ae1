package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 提交反馈
 */
public class SubmitAdviceReq extends BaseReq {

	private String content;
	private String contact;
	private String user_id;
	private Integer type;
	private String os_version;
	private String model;

	public SubmitAdviceReq(String content, String contact, String user_id, Integer type, String os_version, String model) {
		this.content = content;
		this.contact = contact;
		this.user_id = user_id;
		this.type = type;
		this.os_version = os_version;
		this.model = model;
	}

	public String getContent() { return content; }
	public String getContact() { return contact; }
	public String getUser_id() { return user_id; }
	public Integer getType() { return type; }
	public String getOs_version() { return os_version; }
	public String getModel() { return model; }
}
