package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 联通订购确认
 */
public class SubUnicomProductConfirmReq extends BaseReq {

	private String mobile;
	private String resource_id;
	private Integer order_from;

	public SubUnicomProductConfirmReq(String mobile, String resource_id, Integer order_from) {
		this.mobile = mobile;
		this.resource_id = resource_id;
		this.order_from = order_from;
	}

	public String getMobile() { return mobile; }
	public String getResource_id() { return resource_id; }
	public Integer getOrder_from() { return order_from; }
}
