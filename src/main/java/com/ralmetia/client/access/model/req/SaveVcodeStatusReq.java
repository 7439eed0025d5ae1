package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 验证码状态日志
 */
public class SaveVcodeStatusReq extends BaseReq {
}
