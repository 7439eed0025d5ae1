// Stand-in for the China Mobile music SDK (carrier billing, not rebuilt): the user's ring-back box.
package com.cmsc.cmmusic.common.data;

import java.util.List;

public class CrbtListRsp extends Result {
	private final List<ToneInfo> toneInfos;

	public CrbtListRsp(String resCode, String resMsg, List<ToneInfo> toneInfos) {
		super(resCode, resMsg);
		this.toneInfos = toneInfos;
	}

	public List<ToneInfo> getToneInfos() {
		return toneInfos;
	}

	@Override
	public String toString() {
		return super.toString() + ", toneInfos=" + toneInfos.size();
	}
}
