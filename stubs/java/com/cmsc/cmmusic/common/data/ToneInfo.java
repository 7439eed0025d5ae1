// Stand-in for the China Mobile music SDK (carrier billing, not rebuilt): a tone in the user's ring-back box.
package com.cmsc.cmmusic.common.data;

public class ToneInfo {
	private final String toneID;

	public ToneInfo(String toneID) {
		this.toneID = toneID;
	}

	public String getToneID() {
		return toneID;
	}
}
