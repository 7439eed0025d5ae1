package com.ralmetia.base.util.soundfile;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * 不解码地读取音频的帧结构：MP3（MPEG-1/2/2.5 Layer III，按帧头得到帧长，按边信息的 global_gain
 * 得到每帧音量）和 16 位 PCM WAV（每 1024 个采样为一帧，音量取帧内峰值）。可把一段帧原样写成新文件。
 */
public class CheapSoundFile {

	/** 读取进度回调 */
	public interface ProgressListener {
		/**
		 * @param fractionComplete 0~1
		 * @return false 表示取消读取
		 */
		boolean reportProgress(double fractionComplete);
	}

	private static final int[] BITRATES_V1 = { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0 };
	private static final int[] BITRATES_V2 = { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160, 0 };
	/** 下标为帧头的版本位：0 MPEG2.5, 2 MPEG2, 3 MPEG1 */
	private static final int[][] SAMPLE_RATES = { { 11025, 12000, 8000 }, null, { 22050, 24000, 16000 },
			{ 44100, 48000, 32000 } };
	private static final int WAV_SAMPLES_PER_FRAME = 1024;

	private final File mInputFile;
	private boolean mWav;
	private int mNumFrames;
	private int[] mFrameOffsets;
	private int[] mFrameLens;
	private int[] mFrameGains;
	private int mSampleRate;
	private int mChannels;
	private int mSamplesPerFrame;
	// WAV 数据块
	private long mDataOffset;
	private long mDataLen;
	private int mBlockAlign;

	/**
	 * 读取文件；格式不支持或没有可用的帧时返回 null，listener 取消时也返回 null。
	 */
	public static CheapSoundFile create(String path, ProgressListener listener) throws IOException {
		File file = new File(path);
		if (!file.isFile()) {
			throw new FileNotFoundException(path);
		}
		CheapSoundFile sf = new CheapSoundFile(file);
		boolean ok = sf.isWavFile() ? sf.readWav(listener) : sf.readMp3(listener);
		return ok && sf.mNumFrames > 0 ? sf : null;
	}

	private CheapSoundFile(File file) {
		mInputFile = file;
	}

	public int getNumFrames() {
		return mNumFrames;
	}

	/** 每帧音量，0~255 */
	public int[] getFrameGains() {
		return mFrameGains;
	}

	public int getSamplesPerFrame() {
		return mSamplesPerFrame;
	}

	public int getSampleRate() {
		return mSampleRate;
	}

	/** "MP3" 或 "WAV" */
	public String getFiletype() {
		return mWav ? "WAV" : "MP3";
	}

	/**
	 * 第 frame 帧在文件中的字节位置；frame 不大于 0 时为第一帧，不小于帧数时为最后一帧的结尾。
	 */
	public int getSeekableFrameOffset(int frame) {
		if (mWav) {
			long samples = Math.max(0, Math.min((long) frame * mSamplesPerFrame, mDataLen / mBlockAlign));
			return (int) (mDataOffset + samples * mBlockAlign);
		}
		if (frame <= 0) {
			return mFrameOffsets[0];
		}
		if (frame >= mNumFrames) {
			return mFrameOffsets[mNumFrames - 1] + mFrameLens[mNumFrames - 1];
		}
		return mFrameOffsets[frame];
	}

	/**
	 * 把 [startFrame, startFrame + numFrames) 的帧写入 outputFile（超出范围的部分忽略）：
	 * MP3 原样复制这些帧，WAV 写新的文件头加这段采样。
	 */
	public void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException {
		int start = Math.max(0, Math.min(startFrame, mNumFrames));
		int end = Math.max(start, Math.min(startFrame + numFrames, mNumFrames));
		RandomAccessFile in = new RandomAccessFile(mInputFile, "r");
		OutputStream out = null;
		try {
			out = new FileOutputStream(outputFile);
		} finally {
			if (out == null) {
				in.close();
			}
		}
		try {
			if (mWav) {
				long from = getSeekableFrameOffset(start);
				long len = getSeekableFrameOffset(end) - from;
				out.write(wavHeader(len));
				copy(in, from, len, out);
			} else {
				for (int i = start; i < end; i++) {
					copy(in, mFrameOffsets[i], mFrameLens[i], out);
				}
			}
		} finally {
			out.close();
			in.close();
		}
	}

	private static void copy(RandomAccessFile in, long from, long len, OutputStream out) throws IOException {
		byte[] buf = new byte[(int) Math.min(len, 64 * 1024)];
		in.seek(from);
		while (len > 0) {
			int n = in.read(buf, 0, (int) Math.min(buf.length, len));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			len -= n;
		}
	}

	/* ---------------- MP3 ---------------- */

	private boolean readMp3(ProgressListener listener) throws IOException {
		byte[] d = readAll(mInputFile);
		int n = d.length;
		int pos = 0;
		// 跳过开头的 ID3v2 标签
		while (pos + 10 <= n && d[pos] == 'I' && d[pos + 1] == 'D' && d[pos + 2] == '3') {
			int size = ((d[pos + 6] & 0x7f) << 21) | ((d[pos + 7] & 0x7f) << 14) | ((d[pos + 8] & 0x7f) << 7)
					| (d[pos + 9] & 0x7f);
			pos += 10 + size + ((d[pos + 5] & 0x10) != 0 ? 10 : 0);
		}
		int cap = 1024;
		mFrameOffsets = new int[cap];
		mFrameLens = new int[cap];
		mFrameGains = new int[cap];
		int version = -1;
		int step = Math.max(n / 100, 1);
		int nextReport = step;
		while (pos + 4 <= n) {
			if (listener != null && pos >= nextReport) {
				nextReport = pos + step;
				if (!listener.reportProgress((double) pos / n)) {
					return false;
				}
			}
			int[] h = parseHeader(d, pos);
			boolean ok = h != null && pos + h[0] <= n;
			if (ok && version < 0) {
				// 第一帧：后面紧跟同格式的帧头（或文件结束）才认定，避免误认数据中的同步字
				int[] next = pos + h[0] + 4 <= n ? parseHeader(d, pos + h[0]) : null;
				ok = pos + h[0] == n || (next != null && next[1] == h[1] && next[2] == h[2]);
			} else if (ok) {
				ok = h[1] == version && h[2] == mSampleRate;
			}
			if (!ok) {
				pos++;
				continue;
			}
			if (version < 0) {
				version = h[1];
				mSampleRate = h[2];
				mSamplesPerFrame = version == 3 ? 1152 : 576;
			}
			if (!isTagFrame(d, pos, version, h[3])) {
				if (mNumFrames == cap) {
					cap *= 2;
					mFrameOffsets = Arrays.copyOf(mFrameOffsets, cap);
					mFrameLens = Arrays.copyOf(mFrameLens, cap);
					mFrameGains = Arrays.copyOf(mFrameGains, cap);
				}
				mFrameOffsets[mNumFrames] = pos;
				mFrameLens[mNumFrames] = h[0];
				mFrameGains[mNumFrames] = globalGain(d, pos, h[0], version, h[3]);
				mNumFrames++;
			}
			pos += h[0];
		}
		mFrameOffsets = Arrays.copyOf(mFrameOffsets, mNumFrames);
		mFrameLens = Arrays.copyOf(mFrameLens, mNumFrames);
		mFrameGains = Arrays.copyOf(mFrameGains, mNumFrames);
		return true;
	}

	/**
	 * 解析 Layer III 帧头，返回 {帧长, 版本位, 采样率, 声道数}；不是有效帧头时返回 null。
	 */
	private static int[] parseHeader(byte[] d, int p) {
		int b1 = d[p + 1] & 0xff;
		int b2 = d[p + 2] & 0xff;
		if ((d[p] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0) {
			return null;
		}
		int version = (b1 >> 3) & 3;
		int layer = (b1 >> 1) & 3;
		int bitrateIndex = b2 >> 4;
		int rateIndex = (b2 >> 2) & 3;
		if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
			return null;
		}
		int sampleRate = SAMPLE_RATES[version][rateIndex];
		int padding = (b2 >> 1) & 1;
		int len = version == 3 ? 144000 * BITRATES_V1[bitrateIndex] / sampleRate + padding
				: 72000 * BITRATES_V2[bitrateIndex] / sampleRate + padding;
		int channels = ((d[p + 3] & 0xff) >> 6) == 3 ? 1 : 2;
		return new int[] { len, version, sampleRate, channels };
	}

	/** 边信息长度（字节） */
	private static int sideInfoLen(int version, int channels) {
		return version == 3 ? (channels == 1 ? 17 : 32) : (channels == 1 ? 9 : 17);
	}

	/** Xing/Info/VBRI 信息帧：不含音频，不计入帧列表 */
	private static boolean isTagFrame(byte[] d, int p, int version, int channels) {
		int crc = (d[p + 1] & 1) == 0 ? 2 : 0;
		return matches(d, p + 4 + crc + sideInfoLen(version, channels), "Xing")
				|| matches(d, p + 4 + crc + sideInfoLen(version, channels), "Info") || matches(d, p + 36, "VBRI");
	}

	private static boolean matches(byte[] d, int p, String s) {
		if (p + s.length() > d.length) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			if (d[p + i] != s.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	/** 各 granule/声道的 global_gain 的最大值 */
	private static int globalGain(byte[] d, int p, int frameLen, int version, int channels) {
		int start = p + 4 + ((d[p + 1] & 1) == 0 ? 2 : 0);
		if (start + sideInfoLen(version, channels) > Math.min(p + frameLen, d.length)) {
			return 0;
		}
		int bit = start * 8;
		int granules;
		int rest;
		if (version == 3) {
			bit += 9 + (channels == 1 ? 5 : 3) + 4 * channels;
			granules = 2;
			rest = 30; // scalefac_compress 4, window_switching 1 + 22, preflag/scalefac_scale/count1table 3
		} else {
			bit += 8 + (channels == 1 ? 1 : 2);
			granules = 1;
			rest = 34; // scalefac_compress 9, window_switching 1 + 22, scalefac_scale/count1table 2
		}
		int max = 0;
		for (int gr = 0; gr < granules; gr++) {
			for (int ch = 0; ch < channels; ch++) {
				bit += 12 + 9; // part2_3_length, big_values
				max = Math.max(max, readBits(d, bit, 8));
				bit += 8 + rest;
			}
		}
		return max;
	}

	private static int readBits(byte[] d, int bit, int count) {
		int v = 0;
		for (int i = 0; i < count; i++, bit++) {
			v = (v << 1) | ((d[bit >> 3] >> (7 - (bit & 7))) & 1);
		}
		return v;
	}

	private static byte[] readAll(File file) throws IOException {
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			byte[] d = new byte[(int) raf.length()];
			raf.readFully(d);
			return d;
		} finally {
			raf.close();
		}
	}

	/* ---------------- WAV ---------------- */

	private boolean isWavFile() throws IOException {
		byte[] head = new byte[12];
		InputStream in = new FileInputStream(mInputFile);
		try {
			int n = in.read(head);
			mWav = n == 12 && matches(head, 0, "RIFF") && matches(head, 8, "WAVE");
			return mWav;
		} finally {
			in.close();
		}
	}

	private boolean readWav(ProgressListener listener) throws IOException {
		long fileLen = mInputFile.length();
		RandomAccessFile raf = new RandomAccessFile(mInputFile, "r");
		int format = 0;
		int bits = 0;
		try {
			long pos = 12;
			byte[] ch = new byte[8];
			while (pos + 8 <= fileLen && mDataOffset == 0) {
				raf.seek(pos);
				raf.readFully(ch);
				long size = le(ch, 4, 4);
				if (matches(ch, 0, "fmt ")) {
					byte[] f = new byte[16];
					raf.readFully(f);
					format = (int) le(f, 0, 2);
					mChannels = (int) le(f, 2, 2);
					mSampleRate = (int) le(f, 4, 4);
					mBlockAlign = (int) le(f, 12, 2);
					bits = (int) le(f, 14, 2);
				} else if (matches(ch, 0, "data")) {
					mDataOffset = pos + 8;
					mDataLen = Math.min(size, fileLen - mDataOffset);
				}
				pos += 8 + size + (size & 1);
			}
		} finally {
			raf.close();
		}
		if (format != 1 || bits != 16 || mChannels < 1 || mDataOffset == 0 || mBlockAlign != 2 * mChannels) {
			mSampleRate = 0;
			return false;
		}
		mSamplesPerFrame = WAV_SAMPLES_PER_FRAME;
		long samples = mDataLen / mBlockAlign;
		mNumFrames = (int) ((samples + mSamplesPerFrame - 1) / mSamplesPerFrame);
		mFrameGains = new int[mNumFrames];
		DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(mInputFile), 64 * 1024));
		try {
			for (long skip = mDataOffset; skip > 0; ) {
				long skipped = in.skip(skip);
				if (skipped <= 0) {
					throw new EOFException();
				}
				skip -= skipped;
			}
			byte[] frame = new byte[mSamplesPerFrame * mBlockAlign];
			long left = samples * mBlockAlign;
			for (int i = 0; i < mNumFrames; i++) {
				int len = (int) Math.min(frame.length, left);
				in.readFully(frame, 0, len);
				left -= len;
				int peak = 0;
				for (int j = 0; j + 1 < len; j += 2) {
					peak = Math.max(peak, Math.abs((short) ((frame[j] & 0xff) | (frame[j + 1] << 8))));
				}
				mFrameGains[i] = Math.min(255, peak >> 7);
				if (listener != null && i % 100 == 0 && !listener.reportProgress((double) i / mNumFrames)) {
					return false;
				}
			}
		} finally {
			in.close();
		}
		return true;
	}

	private static long le(byte[] b, int off, int count) {
		long v = 0;
		for (int i = count - 1; i >= 0; i--) {
			v = (v << 8) | (b[off + i] & 0xff);
		}
		return v;
	}

	private byte[] wavHeader(long dataLen) {
		byte[] h = new byte[44];
		put(h, 0, "RIFF");
		putLe(h, 4, 36 + dataLen, 4);
		put(h, 8, "WAVE");
		put(h, 12, "fmt ");
		putLe(h, 16, 16, 4);
		putLe(h, 20, 1, 2);
		putLe(h, 22, mChannels, 2);
		putLe(h, 24, mSampleRate, 4);
		putLe(h, 28, (long) mSampleRate * mBlockAlign, 4);
		putLe(h, 32, mBlockAlign, 2);
		putLe(h, 34, 16, 2);
		put(h, 36, "data");
		putLe(h, 40, dataLen, 4);
		return h;
	}

	private static void put(byte[] b, int off, String s) {
		for (int i = 0; i < s.length(); i++) {
			b[off + i] = (byte) s.charAt(i);
		}
	}

	private static void putLe(byte[] b, int off, long v, int count) {
		for (int i = 0; i < count; i++) {
			b[off + i] = (byte) (v >> (8 * i));
		}
	}
}
