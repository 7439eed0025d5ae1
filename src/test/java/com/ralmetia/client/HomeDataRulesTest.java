package com.ralmetia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.ralmetia.base.core.cache.AbsDiskCache;
import com.ralmetia.base.util.Base64Util;
import com.ralmetia.client.access.ApiUrl;
import com.ralmetia.client.access.cache.DataCacheAccess;
import com.ralmetia.client.access.impls.BizInterfaceImpl;
import com.ralmetia.client.access.model.resp.QueryIndexListResp;
import com.ralmetia.client.domain.entity.HotWord;
import com.ralmetia.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data layer rules the home lists rest on: the data cache's framing and failed responses. */
@RunWith(RobolectricTestRunner.class)
public class HomeDataRulesTest {

	private final String mServerUrl = AppConstant.SERVER_URL;

	@After
	public void restore() {
		StubServer.stop();
		AppConstant.SERVER_URL = mServerUrl;
	}

	@Test
	public void theDataCacheReadsBackWhatItSavedAndNothingFromABrokenEntry() {
		QueryIndexListResp resp = new QueryIndexListResp();
		List<HotWord> words = new ArrayList<>();
		for (String name : Arrays.asList("月光", "小铃铛", "DJ")) {
			HotWord w = new HotWord();
			w.setId(String.valueOf(words.size() + 1));
			w.setName(name);
			words.add(w);
		}
		resp.setHotword_list(words);
		resp.setNow("2024-05-01 10:00:00");
		DataCacheAccess.getInstance().saveCacheForHotWords(resp);

		List<String> names = new ArrayList<>();
		for (HotWord w : DataCacheAccess.getInstance().queryHotWordList().getList()) {
			names.add(w.getName());
		}
		assertEquals(Arrays.asList("月光", "小铃铛", "DJ"), names);
		// Stored as Base64(json) + "#" + the server time.
		AbsDiskCache<String> cache = GlobalApp.getInstance().getDataDiskCache();
		String[] stored = cache.find(ApiUrl.getQueryHotWordListUrl()).split("#");
		assertEquals("2024-05-01 10:00:00", stored[1]);
		assertEquals(words.size(), JSON.parseObject(Base64Util.decode(stored[0])).getJSONArray("list").size());
		// An entry that lost its "#time" part reads as no cache at all.
		cache.save(ApiUrl.getQueryHotWordListUrl(), stored[0]);
		assertNull(DataCacheAccess.getInstance().queryHotWordList());
	}

	@Test
	public void aCallToAStoppedServerComesBackAsAFailedResponse() throws Exception {
		AppConstant.SERVER_URL = StubServer.start(0);
		StubServer.stop();
		QueryIndexListResp resp = BizInterfaceImpl.getInstance(RuntimeEnvironment.getApplication()).query_index_list();
		assertFalse(resp.isFlag());
		assertFalse(resp.has_cache());
		// The shared failure text; an earlier offline call in this JVM would have set it to net_error.
		assertTrue(resp.getMsg(), Arrays.asList("服务端错误，请联系客服",
				RuntimeEnvironment.getApplication().getString(R.string.net_error)).contains(resp.getMsg()));
	}
}
