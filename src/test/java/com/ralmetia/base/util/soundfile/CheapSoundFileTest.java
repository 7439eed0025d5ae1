package com.ralmetia.base.util.soundfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

public class CheapSoundFileTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** MPEG-1 Layer III, 128 kbps, 44100 Hz, 立体声, 无 CRC；帧长 417 + padding */
	private static byte[] mp3Frame(boolean padding, int globalGain, String tag) {
		byte[] f = new byte[417 + (padding ? 1 : 0)];
		f[0] = (byte) 0xFF;
		f[1] = (byte) 0xFB;
		f[2] = (byte) (0x90 | (padding ? 0x02 : 0));
		f[3] = 0x00;
		// 边信息从第 4 字节开始：9+3+8 位之后是 gr0/ch0 块，global_gain 在块内第 21 位
		setBits(f, 4 * 8 + 20 + 21, 8, globalGain);
		if (tag != null) {
			System.arraycopy(tag.getBytes(), 0, f, 4 + 32, 4);
		}
		return f;
	}

	private static void setBits(byte[] d, int bit, int count, int value) {
		for (int i = count - 1; i >= 0; i--, bit++) {
			if (((value >> i) & 1) != 0) {
				d[bit >> 3] |= (byte) (0x80 >> (bit & 7));
			}
		}
	}

	@Test
	public void mp3FramesAndClip() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] id3 = new byte[30];
		id3[0] = 'I';
		id3[1] = 'D';
		id3[2] = '3';
		id3[3] = 3;
		id3[9] = 20; // 标签体 20 字节
		bos.write(id3);
		bos.write(mp3Frame(false, 0, "Info")); // 信息帧，不计入
		int[] offsets = new int[50];
		int[] lens = new int[50];
		for (int i = 0; i < 50; i++) {
			byte[] f = mp3Frame(i % 3 == 0, 100 + i, null);
			offsets[i] = bos.size();
			lens[i] = f.length;
			bos.write(f);
		}
		byte[] tag = new byte[128];
		System.arraycopy("TAG".getBytes(), 0, tag, 0, 3);
		bos.write(tag);
		byte[] data = bos.toByteArray();
		File in = tmp.newFile("a.mp3");
		Files.write(in.toPath(), data);

		CheapSoundFile sf = CheapSoundFile.create(in.getPath(), null);
		assertEquals("MP3", sf.getFiletype());
		assertEquals(50, sf.getNumFrames());
		assertEquals(44100, sf.getSampleRate());
		assertEquals(1152, sf.getSamplesPerFrame());
		for (int i = 0; i < 50; i++) {
			assertEquals(100 + i, sf.getFrameGains()[i]);
			assertEquals(offsets[i], sf.getSeekableFrameOffset(i));
		}
		assertEquals(offsets[49] + lens[49], sf.getSeekableFrameOffset(50));

		File out = tmp.newFile("clip.mp3");
		sf.WriteFile(out, 10, 5);
		byte[] expected = Arrays.copyOfRange(data, offsets[10], offsets[14] + lens[14]);
		assertArrayEquals(expected, Files.readAllBytes(out.toPath()));

		CheapSoundFile clip = CheapSoundFile.create(out.getPath(), null);
		assertEquals(5, clip.getNumFrames());
		assertEquals(110, clip.getFrameGains()[0]);
		assertEquals(114, clip.getFrameGains()[4]);
	}

	@Test
	public void wavFramesAndClip() throws Exception {
		int samples = 5000;
		byte[] pcm = new byte[samples * 2];
		for (int i = 0; i < samples; i++) {
			short s = (short) (Math.sin(i / 10.0) * 1000 * (i / 1024 + 1));
			pcm[2 * i] = (byte) s;
			pcm[2 * i + 1] = (byte) (s >> 8);
		}
		File in = tmp.newFile("a.wav");
		FileOutputStream fos = new FileOutputStream(in);
		fos.write(wavHeader(pcm.length, 8000));
		fos.write(pcm);
		fos.close();

		CheapSoundFile sf = CheapSoundFile.create(in.getPath(), null);
		assertEquals("WAV", sf.getFiletype());
		assertEquals(5, sf.getNumFrames());
		assertEquals(8000, sf.getSampleRate());
		assertEquals(1024, sf.getSamplesPerFrame());
		// 峰值随帧增大
		assertEquals(1000 >> 7, sf.getFrameGains()[0]);
		assertEquals(5000 >> 7, sf.getFrameGains()[4]);

		File out = tmp.newFile("clip.wav");
		sf.WriteFile(out, 1, 2);
		byte[] clip = Files.readAllBytes(out.toPath());
		assertArrayEquals(wavHeader(2048 * 2, 8000), Arrays.copyOfRange(clip, 0, 44));
		assertArrayEquals(Arrays.copyOfRange(pcm, 1024 * 2, 3072 * 2), Arrays.copyOfRange(clip, 44, clip.length));

		// 超出结尾的部分被忽略
		sf.WriteFile(out, 4, 10);
		clip = Files.readAllBytes(out.toPath());
		assertEquals(44 + (samples - 4096) * 2, clip.length);
		assertEquals(1, CheapSoundFile.create(out.getPath(), null).getNumFrames());
	}

	@Test
	public void unknownFormatGivesNull() throws Exception {
		File in = tmp.newFile("a.txt");
		Files.write(in.toPath(), "not audio at all".getBytes());
		assertNull(CheapSoundFile.create(in.getPath(), null));
	}

	private static byte[] wavHeader(int dataLen, int rate) {
		byte[] h = new byte[44];
		System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
		le(h, 4, 36 + dataLen, 4);
		System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
		le(h, 16, 16, 4);
		le(h, 20, 1, 2);
		le(h, 22, 1, 2);
		le(h, 24, rate, 4);
		le(h, 28, rate * 2, 4);
		le(h, 32, 2, 2);
		le(h, 34, 16, 2);
		System.arraycopy("data".getBytes(), 0, h, 36, 4);
		le(h, 40, dataLen, 4);
		return h;
	}

	private static void le(byte[] b, int off, int v, int count) {
		for (int i = 0; i < count; i++) {
			b[off + i] = (byte) (v >> (8 * i));
		}
	}
}
