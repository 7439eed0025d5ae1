package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.client.module.video.entity.VideoTag;
import java.util.List;

/**
 * 视频彩铃标签
 */
public class QueryVideoTagListResp extends BaseResp {

	private List<VideoTag> list;

	public QueryVideoTagListResp() {
	}

	public QueryVideoTagListResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public List<VideoTag> getList() { return list; }
	public void setList(List<VideoTag> list) { this.list = list; }
}
