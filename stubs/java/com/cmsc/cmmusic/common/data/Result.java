// Stand-in for the China Mobile music SDK (carrier billing, not rebuilt): an answer of the billing service.
package com.cmsc.cmmusic.common.data;

public class Result {
	private String resCode;
	private String resMsg;

	public Result() {
	}

	public Result(String resCode, String resMsg) {
		this.resCode = resCode;
		this.resMsg = resMsg;
	}

	public String getResCode() {
		return resCode;
	}

	public String getResMsg() {
		return resMsg;
	}

	@Override
	public String toString() {
		return "resCode=" + resCode + ", resMsg=" + resMsg;
	}
}
