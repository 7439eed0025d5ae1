// Stand-in for the China Mobile music SDK (carrier billing, not rebuilt): the answer callback of an order.
package com.cmsc.cmmusic.common;

public interface CMMusicCallback<T> {
	void operationResult(T result);
}
