package com.ralmetia.client.domain.entity;

import java.util.List;

/**
 * 用户信息
 */
public class User {

	private String id;
	private String mobile;
	private String nick_name;
	private String avatar;
	private String qq;
	private String weibo_sina;
	private Integer operator_type;
	private boolean vip_user;
	private String vip_fee;
	private boolean channel_configed_product;
	private Integer channel_sub_type;
	private boolean need_verify_code;
	private boolean show_confirm;
	private String confirm_msg;
	private boolean show_recommend;
	private String toast_msg;
	private String fee_info;
	private Boolean unicom_second_confirm;
	private String diy_ring_name;
	private String diy_ring_url;
	private List<String> collected_id_list;

	public User() {
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getNick_name() { return nick_name; }
	public void setNick_name(String nick_name) { this.nick_name = nick_name; }
	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public String getQq() { return qq; }
	public void setQq(String qq) { this.qq = qq; }
	public String getWeibo_sina() { return weibo_sina; }
	public void setWeibo_sina(String weibo_sina) { this.weibo_sina = weibo_sina; }
	public Integer getOperator_type() { return operator_type; }
	public void setOperator_type(Integer operator_type) { this.operator_type = operator_type; }
	public boolean isVip_user() { return vip_user; }
	public void setVip_user(boolean vip_user) { this.vip_user = vip_user; }
	public String getVip_fee() { return vip_fee; }
	public void setVip_fee(String vip_fee) { this.vip_fee = vip_fee; }
	public boolean isChannel_configed_product() { return channel_configed_product; }
	public void setChannel_configed_product(boolean channel_configed_product) { this.channel_configed_product = channel_configed_product; }
	public Integer getChannel_sub_type() { return channel_sub_type; }
	public void setChannel_sub_type(Integer channel_sub_type) { this.channel_sub_type = channel_sub_type; }
	public boolean isNeed_verify_code() { return need_verify_code; }
	public void setNeed_verify_code(boolean need_verify_code) { this.need_verify_code = need_verify_code; }
	public boolean isShow_confirm() { return show_confirm; }
	public void setShow_confirm(boolean show_confirm) { this.show_confirm = show_confirm; }
	public String getConfirm_msg() { return confirm_msg; }
	public void setConfirm_msg(String confirm_msg) { this.confirm_msg = confirm_msg; }
	public boolean isShow_recommend() { return show_recommend; }
	public void setShow_recommend(boolean show_recommend) { this.show_recommend = show_recommend; }
	public String getToast_msg() { return toast_msg; }
	public void setToast_msg(String toast_msg) { this.toast_msg = toast_msg; }
	public String getFee_info() { return fee_info; }
	public void setFee_info(String fee_info) { this.fee_info = fee_info; }
	public Boolean getUnicom_second_confirm() { return unicom_second_confirm; }
	public void setUnicom_second_confirm(Boolean unicom_second_confirm) { this.unicom_second_confirm = unicom_second_confirm; }
	public String getDiy_ring_name() { return diy_ring_name; }
	public void setDiy_ring_name(String diy_ring_name) { this.diy_ring_name = diy_ring_name; }
	public String getDiy_ring_url() { return diy_ring_url; }
	public void setDiy_ring_url(String diy_ring_url) { this.diy_ring_url = diy_ring_url; }
	public List<String> getCollected_id_list() { return collected_id_list; }
	public void setCollected_id_list(List<String> collected_id_list) { this.collected_id_list = collected_id_list; }

	/** 记下当前设置的铃音 */
	public void initRingInfo(RingItem ring) {
		diy_ring_name = ring.getName();
		diy_ring_url = ring.getPlay_url();
	}
}
