package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 设置彩铃（订购）
 */
public class SetCrbtReq extends BaseReq {

	private String mobile;
	private String verify_code;
	private Integer resource_type;
	private String resource_id;
	private Integer order_from;

	public SetCrbtReq(String mobile, String verify_code, Integer resource_type, String resource_id, Integer order_from) {
		this.mobile = mobile;
		this.verify_code = verify_code;
		this.resource_type = resource_type;
		this.resource_id = resource_id;
		this.order_from = order_from;
	}

	public SetCrbtReq(String mobile, String resource_id, Integer resource_type, Integer order_from) {
		this.mobile = mobile;
		this.resource_id = resource_id;
		this.resource_type = resource_type;
		this.order_from = order_from;
	}

	public String getMobile() { return mobile; }
	public String getVerify_code() { return verify_code; }
	public Integer getResource_type() { return resource_type; }
	public String getResource_id() { return resource_id; }
	public Integer getOrder_from() { return order_from; }
}
