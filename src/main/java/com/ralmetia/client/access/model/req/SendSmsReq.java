package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 发送订购验证码
 */
public class SendSmsReq extends BaseReq {

	private String mobile;
	private String vimage_code;
	private Integer resource_type;
	private String resource_id;
	private Integer order_from;

	public SendSmsReq(String mobile, Integer resource_type, String resource_id, Integer order_from) {
		this.mobile = mobile;
		this.resource_type = resource_type;
		this.resource_id = resource_id;
		this.order_from = order_from;
	}

	public SendSmsReq(String mobile, String vimage_code, Integer resource_type, String resource_id) {
		this.mobile = mobile;
		this.vimage_code = vimage_code;
		this.resource_type = resource_type;
		this.resource_id = resource_id;
	}

	public String getMobile() { return mobile; }
	public String getVimage_code() { return vimage_code; }
	public Integer getResource_type() { return resource_type; }
	public String getResource_id() { return resource_id; }
	public Integer getOrder_from() { return order_from; }
}
