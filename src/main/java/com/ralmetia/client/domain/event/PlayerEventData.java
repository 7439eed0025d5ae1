package com.ralmetia.client.domain.event;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.client.domain.entity.RingItem;

/**
 * 播放事件的数据：在线铃音或本地铃音，停止播放时两者皆空
 */
public class PlayerEventData {

	private RingItem ringItem;
	private LocalRingInfo ringInfo;

	public PlayerEventData() {
	}

	public PlayerEventData(RingItem ringItem) {
		this.ringItem = ringItem;
	}

	public PlayerEventData(LocalRingInfo ringInfo) {
		this.ringInfo = ringInfo;
	}

	public RingItem getRingItem() { return ringItem; }
	public LocalRingInfo getRingInfo() { return ringInfo; }
}
