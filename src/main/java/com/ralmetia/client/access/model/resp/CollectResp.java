package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import java.util.List;

/**
 * 收藏结果：用户收藏的全部铃音id
 */
public class CollectResp extends BaseResp {

	private List<String> collected_id_list;

	public CollectResp() {
	}

	public CollectResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public List<String> getCollected_id_list() { return collected_id_list; }
	public void setCollected_id_list(List<String> collected_id_list) { this.collected_id_list = collected_id_list; }
}
