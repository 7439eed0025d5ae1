package com.ralmetia.client.domain.event;

/**
 * 通知接收方刷新界面的事件数据
 */
public class RefreshEventData {
}
