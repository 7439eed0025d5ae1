package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.domain.entity.SplashImage;
import java.util.List;

/**
 * 客户端配置信息
 */
public class QueryConfigInfoResp extends BaseResp {

	private boolean url_updated;
	private String advertis_configs;
	private int max_req_duration;
	private String product_name;
	private String product_logo;
	private String product_desc;
	private String site_url;
	private boolean has_new_version;
	private String new_version;
	private String version_url;
	private String version_remark;
	private boolean enable_suggest;
	private Integer suggest_type;
	private boolean enable_check;
	private boolean configed_product;
	private Integer sub_type;
	private Integer operator_type;
	private boolean is_charged;
	private boolean show_hide_advertis;
	private String vip_fee_info;
	private Integer mobile_type;
	private boolean auto_pay;
	private boolean show_set_ring;
	private String mobile_js_name;
	private String mobile_vrbt_info;
	private String mobile_co_info;
	private boolean show_advertis;
	private String google_advertis;
	private String adview_advertis;
	private String hide_advertis;
	private String mobile_number;
	private String unicom_number;
	private String telecom_number;
	private boolean unicom_second_confirm;
	private boolean show_h5_tab;
	private String tab_name;
	private String tab_img_url;
	private String tab_h5_url;
	private List<SplashImage> start_up_images;

	public QueryConfigInfoResp() {
	}

	public QueryConfigInfoResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public boolean isUrl_updated() { return url_updated; }
	public void setUrl_updated(boolean url_updated) { this.url_updated = url_updated; }
	public String getAdvertis_configs() { return advertis_configs; }
	public void setAdvertis_configs(String advertis_configs) { this.advertis_configs = advertis_configs; }
	public int getMax_req_duration() { return max_req_duration; }
	public void setMax_req_duration(int max_req_duration) { this.max_req_duration = max_req_duration; }
	public String getProduct_name() { return product_name; }
	public void setProduct_name(String product_name) { this.product_name = product_name; }
	public String getProduct_logo() { return product_logo; }
	public void setProduct_logo(String product_logo) { this.product_logo = product_logo; }
	public String getProduct_desc() { return product_desc; }
	public void setProduct_desc(String product_desc) { this.product_desc = product_desc; }
	public String getSite_url() { return site_url; }
	public void setSite_url(String site_url) { this.site_url = site_url; }
	public boolean isHas_new_version() { return has_new_version; }
	public void setHas_new_version(boolean has_new_version) { this.has_new_version = has_new_version; }
	public String getNew_version() { return new_version; }
	public void setNew_version(String new_version) { this.new_version = new_version; }
	public String getVersion_url() { return version_url; }
	public void setVersion_url(String version_url) { this.version_url = version_url; }
	public String getVersion_remark() { return version_remark; }
	public void setVersion_remark(String version_remark) { this.version_remark = version_remark; }
	public boolean isEnable_suggest() { return enable_suggest; }
	public void setEnable_suggest(boolean enable_suggest) { this.enable_suggest = enable_suggest; }
	public Integer getSuggest_type() { return suggest_type; }
	public void setSuggest_type(Integer suggest_type) { this.suggest_type = suggest_type; }
	public boolean isEnable_check() { return enable_check; }
	public void setEnable_check(boolean enable_check) { this.enable_check = enable_check; }
	public boolean isConfiged_product() { return configed_product; }
	public void setConfiged_product(boolean configed_product) { this.configed_product = configed_product; }
	public Integer getSub_type() { return sub_type; }
	public void setSub_type(Integer sub_type) { this.sub_type = sub_type; }
	public Integer getOperator_type() { return operator_type; }
	public void setOperator_type(Integer operator_type) { this.operator_type = operator_type; }
	public boolean is_charged() { return is_charged; }
	public void setIs_charged(boolean is_charged) { this.is_charged = is_charged; }
	public boolean isShow_hide_advertis() { return show_hide_advertis; }
	public void setShow_hide_advertis(boolean show_hide_advertis) { this.show_hide_advertis = show_hide_advertis; }
	public String getVip_fee_info() { return vip_fee_info; }
	public void setVip_fee_info(String vip_fee_info) { this.vip_fee_info = vip_fee_info; }
	public Integer getMobile_type() { return mobile_type; }
	public void setMobile_type(Integer mobile_type) { this.mobile_type = mobile_type; }
	public boolean isAuto_pay() { return auto_pay; }
	public void setAuto_pay(boolean auto_pay) { this.auto_pay = auto_pay; }
	public boolean isShow_set_ring() { return show_set_ring; }
	public void setShow_set_ring(boolean show_set_ring) { this.show_set_ring = show_set_ring; }
	public String getMobile_js_name() { return mobile_js_name; }
	public void setMobile_js_name(String mobile_js_name) { this.mobile_js_name = mobile_js_name; }
	public String getMobile_vrbt_info() { return mobile_vrbt_info; }
	public void setMobile_vrbt_info(String mobile_vrbt_info) { this.mobile_vrbt_info = mobile_vrbt_info; }
	public String getMobile_co_info() { return mobile_co_info; }
	public void setMobile_co_info(String mobile_co_info) { this.mobile_co_info = mobile_co_info; }
	public boolean isShow_advertis() { return show_advertis; }
	public void setShow_advertis(boolean show_advertis) { this.show_advertis = show_advertis; }
	public String getGoogle_advertis() { return google_advertis; }
	public void setGoogle_advertis(String google_advertis) { this.google_advertis = google_advertis; }
	public String getAdview_advertis() { return adview_advertis; }
	public void setAdview_advertis(String adview_advertis) { this.adview_advertis = adview_advertis; }
	public String getHide_advertis() { return hide_advertis; }
	public void setHide_advertis(String hide_advertis) { this.hide_advertis = hide_advertis; }
	public String getMobile_number() { return mobile_number; }
	public void setMobile_number(String mobile_number) { this.mobile_number = mobile_number; }
	public String getUnicom_number() { return unicom_number; }
	public void setUnicom_number(String unicom_number) { this.unicom_number = unicom_number; }
	public String getTelecom_number() { return telecom_number; }
	public void setTelecom_number(String telecom_number) { this.telecom_number = telecom_number; }
	public boolean getUnicom_second_confirm() { return unicom_second_confirm; }
	public void setUnicom_second_confirm(boolean unicom_second_confirm) { this.unicom_second_confirm = unicom_second_confirm; }
	public boolean isShow_h5_tab() { return show_h5_tab; }
	public void setShow_h5_tab(boolean show_h5_tab) { this.show_h5_tab = show_h5_tab; }
	public String getTab_name() { return tab_name; }
	public void setTab_name(String tab_name) { this.tab_name = tab_name; }
	public String getTab_img_url() { return tab_img_url; }
	public void setTab_img_url(String tab_img_url) { this.tab_img_url = tab_img_url; }
	public String getTab_h5_url() { return tab_h5_url; }
	public void setTab_h5_url(String tab_h5_url) { this.tab_h5_url = tab_h5_url; }
	public List<SplashImage> getStart_up_images() { return start_up_images; }
	public void setStart_up_images(List<SplashImage> start_up_images) { this.start_up_images = start_up_images; }
}
