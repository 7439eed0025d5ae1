package com.ralmetia.client.domain.event;

import com.ralmetia.client.module.video.entity.VideoItem;

/**
 * 视频彩铃开通状态查询结果
 */
public class QueryVrbtStatusEventData {

	private boolean opened;
	private VideoItem video_item;

	public QueryVrbtStatusEventData(boolean opened, VideoItem video_item) {
		this.opened = opened;
		this.video_item = video_item;
	}

	public boolean isOpened() { return opened; }
	public VideoItem getVideo_item() { return video_item; }
}
