// Stand-in for the China Mobile music SDK (carrier billing, not rebuilt). The carrier cannot be reached
// and nothing is ever paid: queries find no subscription and an empty ring-back box, and every order
// (open, monthly package, buy) answers failed, through the callback on the main looper as the SDK would.
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.common.data.ToneInfo;

import java.util.ArrayList;

public class RingbackManagerInterface {
	private static final String TAG = "RingbackManager";
	/** Code of every answer here: not subscribed / not paid. */
	public static final String CODE_UNPAID = "999002";
	public static final String MSG_UNPAID = "未订购：计费服务不可用";
	/** resultCode of a failed order (0 and 1 mean success). */
	public static final int RESULT_FAILED = -1;

	public static Result queryCrbtMonth(Context context, String serviceId) {
		Log.i(TAG, "queryCrbtMonth " + serviceId + ": not subscribed");
		return new Result(CODE_UNPAID, MSG_UNPAID);
	}

	public static CrbtListRsp getCrbtBox(Context context) {
		Log.i(TAG, "getCrbtBox: empty");
		return new CrbtListRsp(CODE_UNPAID, MSG_UNPAID, new ArrayList<ToneInfo>());
	}

	public static Result setDefaultCrbt(Context context, String crbtId, String setType, String settingFlag,
			String startTime, String endTime) {
		Log.i(TAG, "setDefaultCrbt " + crbtId + ": tone not owned");
		return new Result(CODE_UNPAID, MSG_UNPAID);
	}

	public static void openRingback2(Context context, CMMusicCallback<OrderResult> callback) {
		answerUnpaid("openRingback2", callback);
	}

	public static void orderRingbackMonth(Context context, String serviceId, String info,
			CMMusicCallback<OrderResult> callback) {
		answerUnpaid("orderRingbackMonth " + serviceId, callback);
	}

	public static void buyRingBack(Context context, String musicId, CMMusicCallback<OrderResult> callback) {
		answerUnpaid("buyRingBack " + musicId, callback);
	}

	private static void answerUnpaid(String what, final CMMusicCallback<OrderResult> callback) {
		Log.i(TAG, what + ": unpaid");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.operationResult(new OrderResult(RESULT_FAILED, CODE_UNPAID, MSG_UNPAID));
			}
		});
	}
}
