package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询视频彩铃标签
 */
public class QueryVideoTagListReq extends BaseReq {
}
