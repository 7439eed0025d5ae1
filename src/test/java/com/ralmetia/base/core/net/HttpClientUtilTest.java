package com.ralmetia.base.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class HttpClientUtilTest {

	private HttpServer server;
	private String base;
	private volatile String contentType;

	@Before
	public void setUp() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// 回显：把请求 JSON 的 name 放进 msg
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				contentType = ex.getRequestHeaders().getFirst("Content-Type");
				JSONObject req = JSON.parseObject(readAll(ex.getRequestBody()));
				reply(ex, 200, "{\"flag\":true,\"code\":\"0\",\"msg\":\"你好 " + req.getString("name") + "\"}");
			}
		});
		server.createContext("/fail", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				reply(ex, 502, "bad gateway");
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void postsJsonAndReturnsReplyBody() throws IOException {
		String res = HttpClientUtil.postJson(base + "/echo", "{\"name\":\"铃声\"}");
		BaseResp resp = JSON.parseObject(res, BaseResp.class);
		assertTrue(resp.isFlag());
		assertEquals("你好 铃声", resp.getMsg());
		assertTrue(contentType.startsWith("application/json"));
	}

	@Test
	public void httpErrorStatusBecomesFailedRespWithCode() throws IOException {
		BaseResp notFound = JSON.parseObject(HttpClientUtil.postJson(base + "/nowhere/common/check_api_url", "{}"), BaseResp.class);
		assertFalse(notFound.isFlag());
		assertEquals("404", notFound.getCode());

		BaseResp badGateway = JSON.parseObject(HttpClientUtil.postJson(base + "/fail", "{}"), BaseResp.class);
		assertFalse(badGateway.isFlag());
		assertEquals("502", badGateway.getCode());
	}

	@Test
	public void unreachableServerThrows() {
		server.stop(0);
		server = null;
		try {
			HttpClientUtil.postJson(base + "/echo", "{}");
			fail("expected IOException");
		} catch (IOException expected) {
		}
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) != -1) {
			bos.write(buf, 0, n);
		}
		return bos.toString("UTF-8");
	}

	private static void reply(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream os = ex.getResponseBody();
		os.write(bytes);
		os.close();
	}
}
