package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.User;

/**
 * 设置彩铃结果：show_type见EnumShowType
 */
public class SetCrbtResp extends BaseResp {

	private int show_type;
	private String show_msg;
	private String toast_msg;
	private String fee_info;
	private boolean show_confirm;
	private String confirm_msg;
	private String recommend_info;
	private boolean succeed;
	private User user;

	public SetCrbtResp() {
	}

	public SetCrbtResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public int getShow_type() { return show_type; }
	public void setShow_type(int show_type) { this.show_type = show_type; }
	public String getShow_msg() { return show_msg; }
	public void setShow_msg(String show_msg) { this.show_msg = show_msg; }
	public String getToast_msg() { return toast_msg; }
	public void setToast_msg(String toast_msg) { this.toast_msg = toast_msg; }
	public String getFee_info() { return fee_info; }
	public void setFee_info(String fee_info) { this.fee_info = fee_info; }
	public boolean getShow_confirm() { return show_confirm; }
	public void setShow_confirm(boolean show_confirm) { this.show_confirm = show_confirm; }
	public String getConfirm_msg() { return confirm_msg; }
	public void setConfirm_msg(String confirm_msg) { this.confirm_msg = confirm_msg; }
	public String getRecommend_info() { return recommend_info; }
	public void setRecommend_info(String recommend_info) { this.recommend_info = recommend_info; }
	public boolean isSucceed() { return succeed; }
	public void setSucceed(boolean succeed) { this.succeed = succeed; }
	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
}
