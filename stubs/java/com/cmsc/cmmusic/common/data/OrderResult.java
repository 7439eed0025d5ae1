// Stand-in for the China Mobile music SDK (carrier billing, not rebuilt): the answer to an order.
package com.cmsc.cmmusic.common.data;

public class OrderResult extends Result {
	private final int resultCode;

	public OrderResult(int resultCode, String resCode, String resMsg) {
		super(resCode, resMsg);
		this.resultCode = resultCode;
	}

	public int getResultCode() {
		return resultCode;
	}

	@Override
	public String toString() {
		return "resultCode=" + resultCode + ", " + super.toString();
	}
}
