package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询随机铃声
 */
public class QueryRandomRingListReq extends BaseReq {
}
