package net.tsz.afinal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import net.tsz.afinal.http.AjaxCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinalHttpTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void downloadWritesTheFileAndCallsOnSuccessOnTheMainThread() throws Exception {
		final byte[] body = new byte[50000];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) (i * 31);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ring.mp3", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ring.mp3";
			File target = new File(tmp.getRoot(), "rings/ring.mp3");
			final File[] done = new File[1];
			final long[] loaded = new long[2];
			final String[] failure = new String[1];
			new FinalHttp().download(url, target.getPath(), new AjaxCallBack<File>() {
				@Override
				public void onLoading(long count, long current) {
					loaded[0] = count;
					loaded[1] = current;
				}

				@Override
				public void onSuccess(File file) {
					done[0] = file;
				}

				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					failure[0] = errorNo + " " + strMsg;
				}
			}.progress(true, 50));

			long deadline = System.currentTimeMillis() + 10000;
			while (done[0] == null && failure[0] == null && System.currentTimeMillis() < deadline) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertNull(failure[0]);
			assertEquals(target, done[0]);
			assertArrayEquals(body, Files.readAllBytes(target.toPath()));
			assertEquals(body.length, loaded[0]);
			assertEquals(body.length, loaded[1]);
		} finally {
			server.stop(0);
		}
	}
}
