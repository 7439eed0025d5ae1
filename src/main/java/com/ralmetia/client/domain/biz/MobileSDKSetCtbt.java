/*
 * Runs a ringback-tone (彩铃) flow for one RingItem through the CMMusic RingbackManagerInterface,
 * from a shared singleton. Blocking SDK queries run on new threads and post their results to
 * UIHandler, which hides the loading dialog and chooses the next step. SDK calls that take a
 * callback chain straight into the next step. One path is queryCrbtMonth, then getCrbtBox on
 * success, then setDefaultCrbt if the tone is already owned, else buyRingBack. If there is no
 * monthly package, an order tip dialog is shown instead. init must run first, because every step
 * uses the activity, item and dialog it stores.
 */
package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.common.data.ToneInfo;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.ui.view.SdkOrderTipDialog;

public class MobileSDKSetCtbt {
    /**
     * A single eager instance, so mActivity and mRingItem are shared by every caller and by every
     * step still in flight.
     */
    private static final MobileSDKSetCtbt INSTANCE = new MobileSDKSetCtbt();
    /**
     * The SDK's success code; every branch here compares it against getResCode with equals, which
     * is null-safe on the result side.
     */
    private static final String RETURN_CODE_SUCCESS = "000000";
    private String TAG = MobileSDKSetCtbt.class.getSimpleName();
    /**
     * These values are matched against msg.what in UIHandler to tell background results apart.
     */
    private final int CRBT_OPEN_CHECK = 0;
    private final int QUERY_CRBT_MONTH = 1;
    private final int GET_CRBT_BOX = 2;
    private final int SET_DEFAULT_CRBT = 3;
    private Activity mActivity;
    private RingItem mRingItem;
    private LoadingProgressDialog mLoadingProgressDialog;
    //主线程的handler，集中处理UI更改
    private UIHandler mUIHandler = new UIHandler();

    public static MobileSDKSetCtbt getInstance() {
        return INSTANCE;
    }

    /**
     * A later init replaces the activity, item and dialog for all pending callbacks and thread
     * results, not just new calls.
     */
    public void init(Activity activity, RingItem ringItem) {
        this.mActivity = activity;
        this.mRingItem = ringItem;
        mLoadingProgressDialog = new LoadingProgressDialog(activity, true);
    }

    private void hideLoadingProgress() {

        // Any exception from dismissing is logged and swallowed, so the handler branch that called
        // this still runs its next step.
        try {
            if (mLoadingProgressDialog != null) {
                if (mLoadingProgressDialog.isShowing()) {
                    mLoadingProgressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "隐藏进度条时出错");
        }
    }

    /**
     * 查询包月信息接口
     */

    public void queryCrbtMonth() {
        // The dialog is shown on the caller's thread before the query starts, and the
        // QUERY_CRBT_MONTH branch hides it.
        mLoadingProgressDialog.show();
        new Thread() {
            public void run() {
                Result result = RingbackManagerInterface.queryCrbtMonth(
                        mActivity, "698039020020006666");
                // A null result is still posted; the handler treats a null obj as an error and
                // shows a retry toast.
                mUIHandler.obtainMessage(QUERY_CRBT_MONTH, result)
                        .sendToTarget();
            }

        }.start();

    }

    /**
     * 开通彩铃接口回调
     */
    public void openRingback() {

        CMMusicCallback<OrderResult> cmMusicCallback = new CMMusicCallback<OrderResult>() {
            @Override
            public void operationResult(OrderResult result) {
                if (result == null) {
                    LogUtil.info(TAG, "开通彩铃结果 = null");
                } else {
                    LogUtil.info(TAG, "开通彩铃:" + result.toString());
                    /**
                     * resultCode为1或0，或resCode为000000，代表开通成功，
                     * 开通成功后，走订购彩铃接口，进行订购包月 其它返回值均为失败
                     */
                    if (result.getResultCode() == 1
                            || result.getResultCode() == 0
                            || RETURN_CODE_SUCCESS.equals(result.getResCode())) {
                        // Service opened, so the flow moves straight on to ordering the monthly
                        // package.
                        orderRingbackMonth();
                    } else if (result != null) {
                        if (result.getResMsg() != null) {
                            // The SDK's own message is shown; when it is null the user sees
                            // nothing.
                            MsgUtil.toastShort(mActivity, result.getResMsg());
                        }
                    } else {
                        Toast.makeText(mActivity, "开通彩铃失败", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        };
        // The SDK reports back through the callback above, which continues the chain.
        RingbackManagerInterface.openRingback2(mActivity, cmMusicCallback);
    }

    /**
     * 订购彩铃包月接口
     */

    public void orderRingbackMonth() {
        CMMusicCallback<OrderResult> cmMusicCallback = new CMMusicCallback<OrderResult>() {
            @Override
            public void operationResult(OrderResult result) {
                if (result == null) {
                    LogUtil.info(TAG, "开通彩铃包月结果 = null");
                } else if (result.getResultCode() == 1
                        || result.getResultCode() == 0
                        || RETURN_CODE_SUCCESS.equals(result.getResCode())) {
                    // Package ordered, so the flow continues by reading the user's tone box.
                    getCrbtBox();
                    LogUtil.info(TAG, "开通彩铃包月成功，查询个人铃音库");
                } else {
                    if (result != null) {
                        LogUtil.info(TAG, "开通彩铃包月失败:" + result.toString());
                        if (result.getResMsg() != null) {
                            MsgUtil.toastShort(mActivity, result.getResMsg());
                        }
                    } else {
                        LogUtil.info(TAG, "开通彩铃包月失败:result = null");
                    }
                    // Code T301001, or that exact message, means the user lacks ringback service.
                    // The flow goes back to openRingback, whose success calls orderRingbackMonth
                    // again. The two can alternate until some other result comes back.
                    if ("T301001".equalsIgnoreCase(result.getResCode())
                            || ("用户不是彩铃用户".equals(result.getResMsg()))) {
                        MsgUtil.toastShort(mActivity, "您不是彩铃用户，请先开通彩铃功能");
                        openRingback();
                    }
                }
            }

        };
        RingbackManagerInterface.orderRingbackMonth(mActivity,
                "698039020020006666", "", cmMusicCallback);

    }

    /**
     * 订购彩铃接口回调
     */
    public void buyRingBack() {
        // Without an item no purchase is made and no callback runs.
        if (mRingItem != null) {
            CMMusicCallback<OrderResult> cmMusicCallback = new CMMusicCallback<OrderResult>() {
                @Override
                public void operationResult(OrderResult ret) {
                    if (ret != null && RETURN_CODE_SUCCESS.equals(ret.getResCode())) {
                        // The default is set right after purchase with the same arguments as
                        // setDefaultCrbt. The dialog below is shown without checking what this
                        // call returns.
                        RingbackManagerInterface.setDefaultCrbt(mActivity,
                                mRingItem.getMobile_code(), "0", "1",
                                null, null);
                        new AlertDialog.Builder(mActivity)
                                .setTitle("结果")
                                .setMessage(
                                        "恭喜亲，《" + mRingItem.getName()
                                                + "》已设置成默认彩铃")
                                .setPositiveButton("确认", null).show();
                        LogUtil.info(TAG, "铃音库不包含当前彩铃,订购彩铃成功" + ret.toString());
                    } else {
                        // A null ret also lands here, so it produces the failure toast but no log
                        // line.
                        MsgUtil.toastShort(mActivity, "订购" + mRingItem.getName() + "失败");
                        if (ret != null)
                            LogUtil.info(TAG, "铃音库不包含当前彩铃,订购彩铃失败" + ret.toString());
                    }

                }

            };
            RingbackManagerInterface.buyRingBack(mActivity,
                    mRingItem.getMobile_code(), cmMusicCallback);


        }

    }

    /**
     * 查询个人铃音库接口回调
     */
    public void getCrbtBox() {
        // Follows the same pattern as queryCrbtMonth: dialog, background query, then a
        // GET_CRBT_BOX message.
        mLoadingProgressDialog.show();
        new Thread() {
            public void run() {
                CrbtListRsp response = RingbackManagerInterface.getCrbtBox(mActivity);
                mUIHandler.obtainMessage(GET_CRBT_BOX, response).sendToTarget();
                LogUtil.info(TAG, "查询铃音库");
            }

        }.start();
    }

    /**
     * 设置默认彩铃接口
     */

    public void setDefaultCrbt() {
        // With no item set, nothing is shown or queried.
        if (mRingItem != null) {
            mLoadingProgressDialog.show();
            new Thread() {
                public void run() {
                    Result result = RingbackManagerInterface.setDefaultCrbt(mActivity,
                            mRingItem.getMobile_code(), "0", "1", null, null);
                    mUIHandler.obtainMessage(SET_DEFAULT_CRBT, result).sendToTarget();
                }

            }.start();
        }
    }

    /**
     * 遍历铃音库中是否包含当前的彩铃
     *
     * @param response
     */
    public boolean checkToneInfosIsContainsCrbt(CrbtListRsp response) {

        // getToneInfos must not be null; the GET_CRBT_BOX branch only calls this after ruling out
        // null and empty lists. IDs match ignoring case, so "ab12" matches a mobile code "AB12".
        // The first match starts setDefaultCrbt and returns true.
        for (ToneInfo toneInfo : response.getToneInfos()) {
            // 判断铃音库是否包含当前彩铃
            if (mRingItem != null && toneInfo.getToneID().equalsIgnoreCase(mRingItem.getMobile_code())) {
                // 铃音库包含当前彩铃，可以设置当前彩铃为默认彩铃
                setDefaultCrbt();
                LogUtil.info(TAG, "铃音库包含当前彩铃，设置当前彩铃未默认彩铃");
                return true;
            }
        }
        return false;
    }

    private class UIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every result branch first hides the loading dialog, then checks for a null obj
            // before casting it.
            switch (msg.what) {
                case CRBT_OPEN_CHECK:
                    hideLoadingProgress();
                    if (msg.obj == null) {
                        Toast.makeText(mActivity, "出错了，请稍后重试吧", Toast.LENGTH_SHORT).show();
                    } else {
                        if (RETURN_CODE_SUCCESS.equals(((Result) msg.obj)
                                .getResCode())) {
                            // Service already open, so the flow checks the monthly package next;
                            // otherwise it opens the service first.
                            queryCrbtMonth();
                            LogUtil.info(TAG, "已开通彩铃功能，查询彩铃包月");
                        } else {
                            openRingback();
                            LogUtil.info(TAG, "未开通彩铃功能,开通彩铃功能");
                        }

                    }
                    break;
                case QUERY_CRBT_MONTH:
                    hideLoadingProgress();
                    if (msg.obj == null) {
                        Toast.makeText(mActivity, "出错了，请稍后重试吧", Toast.LENGTH_SHORT).show();
                    } else if (RETURN_CODE_SUCCESS.equals(((Result) msg.obj)
                            .getResCode())) {
                        // A monthly package exists, so the flow looks in the tone box to decide
                        // between setting the default and buying.
                        getCrbtBox();
                        LogUtil.info(TAG, "已经开通彩铃包月，资源：查询个人铃音库");
                    } else {
                        // Without a package the user is shown the order tip dialog, and this class
                        // does not order anything itself.
                        SdkOrderTipDialog.getInstance().init(mActivity, mRingItem);
                        SdkOrderTipDialog.getInstance().show();
                        LogUtil.info(TAG, "开通彩铃包月");
                    }
                    break;

                case GET_CRBT_BOX:
                    hideLoadingProgress();
                    if (msg.obj == null) {
                        Toast.makeText(mActivity, "出错了，请稍后重试吧", Toast.LENGTH_SHORT).show();
                    } else {
                        CrbtListRsp response = (CrbtListRsp) msg.obj;
                        if (response != null) {
                            LogUtil.info(TAG, "查询个人铃音库:" + response.toString());
                            // With a null or empty list there is nothing to match, so the tone is
                            // bought directly.
                            if (response.getToneInfos() == null || response.getToneInfos().isEmpty()) {
                                buyRingBack();
                                LogUtil.info(TAG, "铃音库为空,订购彩铃");
                            } else {

                                // 遍历铃音库中是否包含当前的彩铃
                                if (!checkToneInfosIsContainsCrbt(response)) {
                                    // 铃音库不包含当前彩铃，订购彩铃
                                    buyRingBack();
                                    LogUtil.info(TAG, "铃音库不包含当前彩铃,订购彩铃");
                                }

                            }
                        }
                    }
                    break;
                case SET_DEFAULT_CRBT:
                    hideLoadingProgress();
                    if (msg.obj == null) {
                        Toast.makeText(mActivity, "出错了，请稍后重试吧", Toast.LENGTH_SHORT).show();
                    } else {
                        Result result = (Result) msg.obj;
                        LogUtil.info(TAG, "设置默认铃音:" + result.toString());
                        // Only the success code gives the success dialog; any other code gives the
                        // failure dialog.
                        if (RETURN_CODE_SUCCESS.equals(result.getResCode())) {
                            new AlertDialog.Builder(mActivity)
                                    .setTitle("结果")
                                    .setMessage(
                                            "恭喜亲，《" + mRingItem.getName()
                                                    + "》已设置成默认彩铃")
                                    .setPositiveButton("确认", null).show();
                        } else {
                            new AlertDialog.Builder(mActivity)
                                    .setTitle("结果")
                                    .setMessage("设置默认彩铃失败")
                                    .setPositiveButton("确认", null).show();
                        }
                    }


                    break;
                default:
                    break;
            }
        }

    }

}
