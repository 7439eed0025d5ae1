package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 操作日志
 */
public class SaveLogReq extends BaseReq {

	private Integer type;
	private String columns_id;
	private Integer columns_operate_type;
	private Integer columns_visit_from;
	private String position;
	private String resource_id;
	private Integer ring_type;
	private Integer ring_operate_type;
	private Integer other_operate_type;
	private String other_operated_id;
	private String search_keyword;
	private boolean has_result;
	private String mobile;
	private boolean succeed;

	public SaveLogReq() {
	}

	public Integer getType() { return type; }
	public void setType(Integer type) { this.type = type; }
	public String getColumns_id() { return columns_id; }
	public void setColumns_id(String columns_id) { this.columns_id = columns_id; }
	public Integer getColumns_operate_type() { return columns_operate_type; }
	public void setColumns_operate_type(Integer columns_operate_type) { this.columns_operate_type = columns_operate_type; }
	public Integer getColumns_visit_from() { return columns_visit_from; }
	public void setColumns_visit_from(Integer columns_visit_from) { this.columns_visit_from = columns_visit_from; }
	public String getPosition() { return position; }
	public void setPosition(String position) { this.position = position; }
	public String getResource_id() { return resource_id; }
	public void setResource_id(String resource_id) { this.resource_id = resource_id; }
	public Integer getRing_type() { return ring_type; }
	public void setRing_type(Integer ring_type) { this.ring_type = ring_type; }
	public Integer getRing_operate_type() { return ring_operate_type; }
	public void setRing_operate_type(Integer ring_operate_type) { this.ring_operate_type = ring_operate_type; }
	public Integer getOther_operate_type() { return other_operate_type; }
	public void setOther_operate_type(Integer other_operate_type) { this.other_operate_type = other_operate_type; }
	public String getOther_operated_id() { return other_operated_id; }
	public void setOther_operated_id(String other_operated_id) { this.other_operated_id = other_operated_id; }
	public String getSearch_keyword() { return search_keyword; }
	public void setSearch_keyword(String search_keyword) { this.search_keyword = search_keyword; }
	public boolean isHas_result() { return has_result; }
	public void setHas_result(boolean has_result) { this.has_result = has_result; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public boolean isSucceed() { return succeed; }
	public void setSucceed(boolean succeed) { this.succeed = succeed; }
}
