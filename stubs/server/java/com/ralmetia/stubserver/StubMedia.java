/*
 * Stand-in for the app's back-end (its file server part): makes the files the real server would
 * store. Ring audio is a generated tone (WAV, 16-bit PCM mono), images are plain placeholder PNGs,
 * the update APK is a small zip; it also takes the file out of a multipart upload. Plain JDK.
 */
package com.ralmetia.stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class StubMedia {

	private static final int RATE = 16000;

	private StubMedia() {
	}

	/** 正弦音：freq 赫兹，seconds 秒，首尾 20ms 渐入渐出 */
	static byte[] wav(double freq, double seconds) {
		int n = (int) (RATE * seconds);
		ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
		b.put(ascii("RIFF")).putInt(36 + n * 2).put(ascii("WAVE")).put(ascii("fmt ")).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
				.putShort((short) 2).putShort((short) 16).put(ascii("data")).putInt(n * 2);
		for (int i = 0; i < n; i++) {
			double env = Math.min(1.0, Math.min(i, n - 1 - i) / (RATE * 0.02));
			b.putShort((short) (Math.sin(2 * Math.PI * freq * i / RATE) * 12000 * env));
		}
		return b.array();
	}

	/** 占位图：底色由 key 决定，中间一个浅色圆 */
	static byte[] png(String key, int w, int h) throws IOException {
		float hue = (key.hashCode() & 0xffff) / 65535f;
		int bg = java.awt.Color.HSBtoRGB(hue, 0.45f, 0.85f);
		int fg = java.awt.Color.HSBtoRGB(hue, 0.15f, 0.97f);
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int r = Math.min(w, h) / 4;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int dx = x - w / 2, dy = y - h / 2;
				img.setRGB(x, y, dx * dx + dy * dy <= r * r ? fg : bg);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** 升级包：只是一个小 zip，不是可安装的应用 */
	static byte[] apk(String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		ZipEntry entry = new ZipEntry("README.txt");
		entry.setTime(0L);// the same package each time it is fetched
		zip.putNextEntry(entry);
		zip.write(("Stand-in update package " + name + " from the stub server.\n").getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
		zip.close();
		return out.toByteArray();
	}

	/** multipart/form-data 中字段 file 的 {文件名, 内容}；没有时为 null */
	static Object[] filePart(String contentType, byte[] body) {
		int i = contentType == null ? -1 : contentType.indexOf("boundary=");
		if (i < 0) {
			return null;
		}
		String boundary = "--" + contentType.substring(i + 9).split(";")[0].replace("\"", "").trim();
		String s = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : s.split(Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) {
				continue;
			}
			Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
			String data = part.substring(h + 4);
			if (data.endsWith("\r\n")) {
				data = data.substring(0, data.length() - 2);
			}
			return new Object[] { m.find() ? m.group(1) : "file", data.getBytes(StandardCharsets.ISO_8859_1) };
		}
		return null;
	}

	static String mime(String path) {
		String p = path.toLowerCase();
		if (p.endsWith(".png")) return "image/png";
		if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
		if (p.endsWith(".wav")) return "audio/wav";
		if (p.endsWith(".mp3")) return "audio/mpeg";
		if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
		return "application/octet-stream";
	}

	private static byte[] ascii(String s) {
		return s.getBytes(StandardCharsets.US_ASCII);
	}
}
