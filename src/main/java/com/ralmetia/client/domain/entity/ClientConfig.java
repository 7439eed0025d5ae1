package com.ralmetia.client.domain.entity;

/**
 * 客户端配置（启动时最长等待秒数，默认5；产品信息），保存在SP中
 */
public class ClientConfig {

	private int max_req_duration = 5;
	private String product_name;
	private String product_logo;
	private String product_desc;
	private String site_url;

	public ClientConfig() {
	}

	public ClientConfig(int max_req_duration, String product_name, String product_logo, String product_desc, String site_url) {
		this.max_req_duration = max_req_duration;
		this.product_name = product_name;
		this.product_logo = product_logo;
		this.product_desc = product_desc;
		this.site_url = site_url;
	}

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
}
