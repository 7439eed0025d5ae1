package com.ralmetia.client.domain.entity;

import com.ralmetia.client.domain.enums.EnumOperatorType;

/**
 * 铃音；opened、downloading、checked、collected为列表的本地状态。各运营商的code非空时可订购
 */
public class RingItem {

	private String id;
	private String name;
	private String author;
	private String description;
	private String play_url;
	private String duration;
	private String hot_count;
	private String index;
	private String attributes;
	private String columns_id;
	private Integer type;
	private Integer sub_type;
	private String mobile_code;
	private String mobile_fee;
	private String mobile_vdate;
	private String unicom_code;
	private String unicom_fee;
	private String unicom_vdate;
	private String telecom_code;
	private String telecom_fee;
	private String telecom_vdate;
	private boolean opened;
	private boolean downloading;
	private boolean checked;
	private boolean collected;

	public RingItem() {
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAuthor() { return author; }
	public void setAuthor(String author) { this.author = author; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getPlay_url() { return play_url; }
	public void setPlay_url(String play_url) { this.play_url = play_url; }
	public String getDuration() { return duration; }
	public void setDuration(String duration) { this.duration = duration; }
	public String getHot_count() { return hot_count; }
	public void setHot_count(String hot_count) { this.hot_count = hot_count; }
	public String getIndex() { return index; }
	public void setIndex(String index) { this.index = index; }
	public String getAttributes() { return attributes; }
	public void setAttributes(String attributes) { this.attributes = attributes; }
	public String getColumns_id() { return columns_id; }
	public void setColumns_id(String columns_id) { this.columns_id = columns_id; }
	public Integer getType() { return type; }
	public void setType(Integer type) { this.type = type; }
	public Integer getSub_type() { return sub_type; }
	public void setSub_type(Integer sub_type) { this.sub_type = sub_type; }
	public String getMobile_code() { return mobile_code; }
	public void setMobile_code(String mobile_code) { this.mobile_code = mobile_code; }
	public String getMobile_fee() { return mobile_fee; }
	public void setMobile_fee(String mobile_fee) { this.mobile_fee = mobile_fee; }
	public String getMobile_vdate() { return mobile_vdate; }
	public void setMobile_vdate(String mobile_vdate) { this.mobile_vdate = mobile_vdate; }
	public String getUnicom_code() { return unicom_code; }
	public void setUnicom_code(String unicom_code) { this.unicom_code = unicom_code; }
	public String getUnicom_fee() { return unicom_fee; }
	public void setUnicom_fee(String unicom_fee) { this.unicom_fee = unicom_fee; }
	public String getUnicom_vdate() { return unicom_vdate; }
	public void setUnicom_vdate(String unicom_vdate) { this.unicom_vdate = unicom_vdate; }
	public String getTelecom_code() { return telecom_code; }
	public void setTelecom_code(String telecom_code) { this.telecom_code = telecom_code; }
	public String getTelecom_fee() { return telecom_fee; }
	public void setTelecom_fee(String telecom_fee) { this.telecom_fee = telecom_fee; }
	public String getTelecom_vdate() { return telecom_vdate; }
	public void setTelecom_vdate(String telecom_vdate) { this.telecom_vdate = telecom_vdate; }
	public boolean isOpened() { return opened; }
	public void setOpened(boolean opened) { this.opened = opened; }
	public boolean isDownloading() { return downloading; }
	public void setDownloading(boolean downloading) { this.downloading = downloading; }
	public boolean isChecked() { return checked; }
	public void setChecked(boolean checked) { this.checked = checked; }
	public boolean isCollected() { return collected; }
	public void setCollected(boolean collected) { this.collected = collected; }

	/** 该运营商能否订购这首铃音 */
	public boolean canSubRing(int operator_type) {
		String code = byOperator(operator_type, mobile_code, unicom_code, telecom_code);
		return code != null && code.trim().length() > 0;
	}

	public String getVDate(Integer operator_type) {
		return operator_type == null ? null : byOperator(operator_type, mobile_vdate, unicom_vdate, telecom_vdate);
	}

	public String getFee(Integer operator_type) {
		return operator_type == null ? null : byOperator(operator_type, mobile_fee, unicom_fee, telecom_fee);
	}

	private static String byOperator(int operator_type, String mobile, String unicom, String telecom) {
		if (operator_type == EnumOperatorType.移动.getValue()) return mobile;
		if (operator_type == EnumOperatorType.联通.getValue()) return unicom;
		if (operator_type == EnumOperatorType.电信.getValue()) return telecom;
		return null;
	}
}
