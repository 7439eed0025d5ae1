package com.ralmetia.client.domain.event;

import android.content.Context;

/**
 * EventBus上传递的事件：tag为接收方标识（一般是类的简单名或"player_play"等播放命令），data为携带的数据
 */
public class EventObject<T> {

	private String tag;
	private T data;
	private Context context;

	public EventObject(String tag) {
		this(tag, null, null);
	}

	public EventObject(String tag, T data) {
		this(tag, data, null);
	}

	public EventObject(String tag, T data, Context context) {
		this.tag = tag;
		this.data = data;
		this.context = context;
	}

	public String getTag() { return tag; }
	public T getData() { return data; }
	public Context getContext() { return context; }

	public boolean isTagWith(String tag) {
		return this.tag != null && this.tag.equals(tag);
	}
}
