package com.ralmetia.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralmetia.client.AppConstant;
import com.ralmetia.client.access.impls.BizInterfaceImpl;
import com.ralmetia.client.access.model.resp.LoginResp;
import com.ralmetia.client.access.model.resp.QueryCollectListResp;
import com.ralmetia.client.access.model.resp.QuerySearchListResp;
import com.ralmetia.client.domain.entity.RingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's BizInterfaceImpl against the stand-in back-end (StubServer) started on a free port. */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
	private static final String MOBILE = "13912345678";

	private BizInterfaceImpl mBiz;
	private String mServerUrl, mFileServerUrl;

	@Before
	public void setUp() throws Exception {
		mServerUrl = AppConstant.SERVER_URL;
		mFileServerUrl = AppConstant.FILE_SERVER_URL;
		AppConstant.SERVER_URL = AppConstant.FILE_SERVER_URL = StubServer.start(0);
		mBiz = BizInterfaceImpl.getInstance(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		StubServer.stop();
		AppConstant.SERVER_URL = mServerUrl;
		AppConstant.FILE_SERVER_URL = mFileServerUrl;
	}

	@Test
	public void searchReturnsOnlyMatchingRings() {
		QuerySearchListResp resp = mBiz.querySearchList("月光", null, 1, AppConstant.PAGE_SIZE);
		assertTrue(resp.getMsg(), resp.isFlag());
		assertEquals(3, resp.getList().size());
		for (RingItem item : resp.getList()) {
			assertTrue(item.getName() + " / " + item.getAuthor(), item.getName().contains("月光") || item.getAuthor().contains("月光"));
		}
		resp = mBiz.querySearchList("不存在的歌名", null, 1, AppConstant.PAGE_SIZE);
		assertTrue(resp.getMsg(), resp.isFlag());
		assertTrue(resp.getList().isEmpty());
	}

	@Test
	public void wrongSmsCodeIsRefusedAndTheRightOneLogsIn() {
		assertTrue(mBiz.sendLoginCode(MOBILE, "").isFlag());
		String code = StubServer.loginCode(MOBILE);
		LoginResp wrong = mBiz.login(MOBILE, code.equals("000000") ? "111111" : "000000");
		assertFalse(wrong.isFlag());
		assertEquals("验证码错误，请重新输入", wrong.getMsg());
		LoginResp right = mBiz.login(MOBILE, code);
		assertTrue(right.getMsg(), right.isFlag());
		assertEquals(MOBILE, right.getUser().getMobile());
	}

	@Test
	public void collectAndUncollectChangeTheCollectList() {
		mBiz.sendLoginCode(MOBILE, "");
		String userId = mBiz.login(MOBILE, StubServer.loginCode(MOBILE)).getUser().getId();
		String ringId = mBiz.querySearchList("草原晨曦", null, 1, AppConstant.PAGE_SIZE).getList().get(0).getId();
		assertEquals(Collections.emptyList(), collected(userId));
		assertTrue(mBiz.collect(userId, 1, ringId).isFlag());
		assertEquals(Collections.singletonList(ringId), collected(userId));
		assertTrue(mBiz.unCollect(userId, 1, ringId).isFlag());
		assertEquals(Collections.emptyList(), collected(userId));
	}

	private List<String> collected(String userId) {
		QueryCollectListResp resp = mBiz.queryCollectList(userId, 1, AppConstant.PAGE_SIZE);
		assertTrue(resp.getMsg(), resp.isFlag());
		List<String> ids = new ArrayList<String>();
		for (RingItem item : resp.getList()) {
			ids.add(item.getId());
		}
		return ids;
	}
}
