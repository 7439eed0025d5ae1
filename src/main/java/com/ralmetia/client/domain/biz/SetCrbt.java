/*
 * Drives the flow that sets a ring item as the user's caller ring-back tone, for a logged-in user
 * or a guest. showButton and showCrbtButton decide whether a set button should appear; they use
 * the charged flag, the stored user or the channel settings in SharePreference, and the ring's
 * canSubRing. showDialog picks the entry path: the mobile SDK when GlobalApp reports mobile;
 * otherwise verifySet with a known number, or a VerifyMobileDialog to collect one. Dialogs report
 * back through onCallBack, which runs sendSms, verifySet (first step) or openSet (second step).
 * The show_type in the verifySet response picks the next dialog, and openSet completes the order.
 * mUser, mCustomDialog, mLoadingProgressDialog and EventBus messages tagged with class simple
 * names link these steps to the other dialogs.
 */
package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cmsc.cmmusic.init.InitCmmInterface;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.access.model.resp.SendSmsResp;
import com.ralmetia.client.access.model.resp.SetCrbtResp;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumChannelSubType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.domain.enums.EnumRingSubType;
import com.ralmetia.client.domain.enums.EnumSetCrbtCallBackType;
import com.ralmetia.client.domain.enums.EnumShowType;
import com.ralmetia.client.domain.enums.EnumSingleRingConfirmDialogEventBusType;
import com.ralmetia.client.domain.enums.EnumSingleRingConfirmNullYZMDialogEventBusType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.ui.view.ConfirmDialog;
import com.ralmetia.client.ui.view.CustomDialog;
import com.ralmetia.client.ui.view.FirstMonthFreeNewPersonRedBagDialog;
import com.ralmetia.client.ui.view.FirstMonthFreeOrderSucceedTipNoIconDialog;
import com.ralmetia.client.ui.view.RingOrderDialog;
import com.ralmetia.client.ui.view.SingleRingConfirmDialog;
import com.ralmetia.client.ui.view.SingleRingConfirmNullYZM_TSDialog;
import com.ralmetia.client.ui.view.SingleRingOrderUserLogin;
import com.ralmetia.client.ui.view.SinglesongTwoConfirmDialog;
import com.ralmetia.client.ui.view.UnicomRingOrderDialog;
import com.ralmetia.client.ui.view.UnicomSetRingSucceedDialog;
import com.ralmetia.client.ui.view.VerifyMobileDialog;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class SetCrbt implements OnCallBackListener<Integer, String> {

    /**
     * Obtained in init from BizInterfaceFactory; every network call below goes through it inside
     * an AsyncUtil work() step.
     */
    private IBizInterface mBizInterface;
    private Activity mActivity;
    /**
     * Loaded from SharePreference in init, where null means a guest. verifySet and openSet replace
     * it with the user returned by the server, and buyTone reads its mobile.
     */
    private User mUser;
    /**
     * Entry-point type, compared with EnumHeadType values to choose the order-from type, the log
     * type and the analytics source; stays null when the two-argument constructor is used.
     */
    private Integer mType = null;
    private RingItem mRingItem;
    /**
     * Read from SharePreference in init; when false, showButton and showCrbtButton both return
     * false.
     */
    private boolean mIsCharged;
    /**
     * Search keyword that logRecord writes only when mType equals EnumHeadType.搜索操作.
     */
    private String mFocusName;
    /**
     * Validity date taken from the ring item for the user's operator type after verifySet; passed
     * to the single-ring confirm dialogs.
     */
    private String mVdate;
    /**
     * Fee taken from the ring item for the user's operator type after verifySet; only
     * SinglesongTwoConfirmDialog receives it.
     */
    private String mFee;
    /**
     * R.string.set_single_title formatted with the ring name in init; passed to every
     * RingOrderDialog built here.
     */
    private String mRingTitle;

    /**
     * Last dialog opened by verifySet; openSet hides it once the order succeeds.
     */
    private CustomDialog mCustomDialog;
    /**
     * A new instance is created for each request, so onEventMainThread and the callbacks dismiss
     * whichever one is current.
     */
    private LoadingProgressDialog mLoadingProgressDialog;
    private String TAG = SetCrbt.class.getSimpleName();
    /**
     * Application context, used for SharePreference, strings and logging so those calls do not
     * hold the activity.
     */
    private Context mContext;

    /**
     * Leaves the type and the focus name null by delegating to the four-argument constructor,
     * which registers with EventBus and runs init.
     */
    public SetCrbt(Activity activity, RingItem ringItem) {
        this(activity,ringItem, null,null);
        //基础类初始化
        mContext = activity.getApplicationContext();
        init();
    }

    /**
     * Same as the two-argument form but keeps the entry type, which later selects the order-from
     * type, the log type and the analytics source.
     */
    public SetCrbt(Activity activity, RingItem ringItem, Integer type) {
        this(activity,ringItem, type,null);
        //基础类初始化
        mContext = activity.getApplicationContext();
        init();
    }

    /**
     * Registering with EventBus is what lets onEventMainThread receive "dismiss" events tagged
     * with this class's simple name.
     */
    public SetCrbt(Activity activity, RingItem ringItem, Integer type, String focusName) {
        EventBus.getDefault().register(this);
        //基础类初始化
        mContext = activity.getApplicationContext();

        mActivity = activity;
        mRingItem = ringItem;
        mType = type;
        mFocusName = focusName;
        init();
    }


    /**
     * Needs mActivity and mRingItem to be set already, because the ring name is read for the
     * title. Also records a "set_crbt" statistics event and loads the charged flag, the user and
     * the business interface.
     */
    private void init() {
        BizUtil.statistics(mActivity, null, "set_crbt");
        mIsCharged = SharePreferenceUtil.getInstance(mContext).getIsCharged();
        mUser = SharePreferenceUtil.getInstance(mContext).getUser();
        mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);
        mRingTitle = String.format(mContext.getString(R.string.set_single_title), mRingItem.getName());
    }


    //是否展示设置彩铃按钮
    public boolean showButton() {
        // Starts as true once the build is charged. So for a configured user whose channel sub
        // type matches none of the branches below, the button still shows.
        boolean rs = false;
        if (mIsCharged) {
            rs = true;                         //是计费版本
            if (mUser != null) {
                // Example: charged, a configured user, channel sub type 混合, and a ring whose sub
                // type is not 单曲. No branch applies, rs stays true, and the button shows;
                // showCrbtButton returns false for the same input.
                if (mUser.isChannel_configed_product()) {                     //渠道为该用户配置了产品
                    if (mUser.getChannel_sub_type() == EnumChannelSubType.单曲.getValue()
                            || mUser.getChannel_sub_type() == EnumChannelSubType.彩铃包月.getValue()) {         //渠道类型为单曲或者彩铃包月
                        rs = mRingItem.canSubRing(mUser.getOperator_type());
                    } else if (mUser.getChannel_sub_type() == EnumChannelSubType.混合.getValue() &&
                            mRingItem.getSub_type() == EnumRingSubType.单曲.getValue()) {      //渠道类型为混合并且该铃声为单曲的话
                        rs = mRingItem.canSubRing(mUser.getOperator_type());
                    }
                } else {            //渠道没有为该用户配置产品
                    rs = false;
                }
            } else {
                // Guest path: the channel configuration, sub type and operator type come from
                // SharePreference instead of a user object.
                boolean configed_product = SharePreferenceUtil.getInstance(mContext).getConfiged_Product();
                if (configed_product) {           //渠道为该用户配置了产品
                    int sub_type = SharePreferenceUtil.getInstance(mContext).getSub_Type();
                    int operator_type = SharePreferenceUtil.getInstance(mContext).getOperator_type();
                    if (sub_type == EnumChannelSubType.单曲.getValue()
                            || sub_type == EnumChannelSubType.彩铃包月.getValue()) {         //渠道类型为单曲或者彩铃包月
                        rs = mRingItem.canSubRing(operator_type);
                    } else if (sub_type == EnumChannelSubType.混合.getValue() &&
                            mRingItem.getSub_type() == EnumRingSubType.单曲.getValue()) {      //渠道类型为混合并且该铃声为单曲的话
                        rs = mRingItem.canSubRing(operator_type);
                    }
                } else {            //渠道没有为该用户配置产品
                    rs = false;
                }
            }
        }
        return rs;
    }

    /**
     * Same checks as showButton, but rs starts false, so only a matching channel sub type and a
     * ring that passes canSubRing give true. showDialog uses this to pick the sub type passed to
     * VerifyMobileDialog.
     */
    public boolean showCrbtButton() {
        boolean rs = false;
        if (mIsCharged) {
            if (mUser != null) {
                if (mUser.isChannel_configed_product()) {
                    if (mUser.getChannel_sub_type() == EnumChannelSubType.单曲.getValue()
                            || mUser.getChannel_sub_type() == EnumChannelSubType.彩铃包月.getValue()) {         //渠道类型为单曲或者彩铃包月
                        rs = mRingItem.canSubRing(mUser.getOperator_type());
                    } else if (mUser.getChannel_sub_type() == EnumChannelSubType.混合.getValue() &&
                            mRingItem.getSub_type() == EnumRingSubType.单曲.getValue()) {      //渠道类型为混合并且该铃声为单曲的话
                        rs = mRingItem.canSubRing(mUser.getOperator_type());
                    }
                }
            } else {//游客用户
                boolean configed_product = SharePreferenceUtil.getInstance(mContext).getConfiged_Product();
                if (configed_product) {
                    // Held as an Integer so the null check below can skip every comparison; rs
                    // then stays false.
                    Integer sub_type = SharePreferenceUtil.getInstance(mContext).getSub_Type();
                    int operator_type = SharePreferenceUtil.getInstance(mContext).getOperator_type();
                    if (sub_type != null) {
                        if (sub_type == EnumChannelSubType.单曲.getValue()
                                || sub_type == EnumChannelSubType.彩铃包月.getValue()) {         //渠道类型为单曲或者彩铃包月
                            rs = mRingItem.canSubRing(operator_type);
                        } else if (sub_type == EnumChannelSubType.混合.getValue() &&
                                mRingItem.getSub_type() == EnumRingSubType.单曲.getValue()) {      //渠道类型为混合并且该铃声为单曲的话
                            rs = mRingItem.canSubRing(operator_type);
                        }
                    }
                }
            }
        }
        return rs;
    }

    public void showDialog() {

        // On the mobile path the outcome of the set flow is decided inside MobileSDKSetCtbt, and
        // the verify and open steps here are not used.
        boolean isMobile = GlobalApp.getInstance().isMobile();
        if (isMobile) {
            String resultString = InitCmmInterface.initCheck(mActivity);
            // Only the result "0" goes on to init the SDK helper and query the monthly crbt; any
            // other result shows the failure toast.
            if ("0".equals(resultString)) {
                //彩铃sdk设歌
                MobileSDKSetCtbt.getInstance().init(mActivity, mRingItem);
                MobileSDKSetCtbt.getInstance().queryCrbtMonth();

            } else {
                MsgUtil.toastShort(mContext, "抱歉，SDK初始化失败");
            }

        } else {
            //判断有无登录
            if (mUser != null && StringUtil.isNotBlank(mUser.getMobile())) {    //登录正常
                verifySet(mUser.getMobile(), null);
            } else {
                //是否能否有设彩铃按钮
                if (showCrbtButton()) {

                    String imsiMobile = SharePreferenceUtil.getInstance(mActivity).getImsiMobile();
                    if (StringUtil.isNotBlank(imsiMobile)) {                    //取到了电信号码
                        verifySet(imsiMobile, null);
                        LogUtil.debug(TAG, "未登录，包月-电信自动取号");
                    } else {
                        // Passing this as the listener brings the number entered in the dialog
                        // back through onCallBack.
                        VerifyMobileDialog verifyMobileDialog = new VerifyMobileDialog(mActivity, mRingItem, mType, EnumRingSubType.单曲.getValue(), this);
                        verifyMobileDialog.showDialog();
                        LogUtil.debug(TAG, "未登录，没有卡");

                    }

                } else {                                            //没有登录,包月-联通电信
                    String imsiMobile = SharePreferenceUtil.getInstance(mActivity).getImsiMobile();
                    if (StringUtil.isNotBlank(imsiMobile)) {                    //取到了电信号码
                        verifySet(imsiMobile, null);
                        LogUtil.debug(TAG, "未登录，包月-电信自动取号");
                    } else {
                        VerifyMobileDialog verifyMobileDialog = new VerifyMobileDialog(mActivity, mRingItem, mType, EnumRingSubType.包月.getValue(), this);
                        verifyMobileDialog.showDialog();
                        LogUtil.debug(TAG, "未登录，包月-联通电信");
                    }
                }
            }
        }
    }

    /**
     * Requests an SMS code for the ring, always with order-from type 一次订购, whatever mType is. On
     * success the UI update depends on AppConstant.VIMAGE_WHO_OPEN, which is compared with dialog
     * class names to find which dialog's static widgets to update.
     */
    public void sendSms(final String mobile) {
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            SendSmsResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.sendSms(mobile, mRingItem.getType(), mRingItem.getId(), EnumOrderFromType.一次订购.getValue());
            }

            @Override
            public void onTaskComplete() {
                // resp is set in work(); onTaskComplete reads it, and its flag decides between the
                // success path and the server message.
                if (resp.isFlag()) {
                    MsgUtil.toastShort(mActivity, R.string.send_succeed);
                    //先将倒计时更新
                    if (AppConstant.VIMAGE_WHO_OPEN.equals(SingleRingOrderUserLogin.class.getSimpleName())) {
                        ViewUtil.disableButton(SingleRingOrderUserLogin.btn_get_verify_code, SingleRingOrderUserLogin.btn_get_verify_code);
                        // The send time is stored as a milliseconds string in
                        // AppConstant.SMS_SEND_DATE. The SMS monitor is started so the code can be
                        // filled into the login dialog's field.
                        AppConstant.SMS_SEND_DATE = System.currentTimeMillis() + "";
                        //开始侦听短信
                        BizUtil.monitorNumber(mActivity, SingleRingOrderUserLogin.et_verify_code);
                        SingleRingOrderUserLogin.mLoadingProgressDialog.hide();
                    } else if (AppConstant.VIMAGE_WHO_OPEN.equals(SingleRingConfirmDialog.class.getSimpleName())) {
                        // For the confirm dialog, the dialog is shown again and its get-code
                        // button is disabled.
                        SingleRingConfirmDialog.mDialog.show();
                        ViewUtil.disableButton(SingleRingConfirmDialog.btn_get_verify_code, SingleRingConfirmDialog.btn_get_verify_code);
                    }
                } else {
                    // On failure, only the login dialog's loading indicator is hidden before the
                    // server message is shown.
                    if (AppConstant.VIMAGE_WHO_OPEN.equals(SingleRingOrderUserLogin.class.getSimpleName())) {
                        SingleRingOrderUserLogin.mLoadingProgressDialog.hide();
                    }
                    MsgUtil.toastShort(mActivity, resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                MsgUtil.toastShort(mActivity, R.string.send_error);
            }
        });
    }

    /**
     * First step: verify_code may be null, as it is when showDialog calls this with a known
     * number. The show_type in the response chooses the next dialog, which calls back into
     * onCallBack for the second step.
     */
    public void verifySet(final String mobile, final String verify_code) {
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
        mLoadingProgressDialog.show();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            SetCrbtResp resp = null;

            @Override
            public void work() throws Exception {
                Integer orderFromType;
                // Example: with mType null, or any value other than EnumHeadType.推荐设彩铃, the
                // order-from type is 一次订购. openSet uses the same rule.
                if (mType != null && mType == EnumHeadType.推荐设彩铃.getValue()) {
                    orderFromType = EnumOrderFromType.推荐设彩铃.getValue();
                } else {
                    orderFromType = EnumOrderFromType.一次订购.getValue();
                }
                resp = mBizInterface.verifySet(mobile, verify_code, mRingItem.getType(), mRingItem.getId(), orderFromType);
            }

            @Override
            public void onTaskComplete() {
                if (resp.isFlag()) {
                    // Tells the login and confirm dialogs to refresh before the user is examined,
                    // so they update even when the server returns no user.
                    EventBus.getDefault().post(new EventObject(SingleRingOrderUserLogin.class.getSimpleName(), new RefreshEventData()));
                    EventBus.getDefault().post(new EventObject(SingleRingConfirmDialog.class.getSimpleName(), new RefreshEventData()));
                    //记录日志
                    logRecord(mRingItem, mobile, resp.isSucceed());
                    mUser = resp.getUser();
                    // Without a user the flow stops after the show message; no further dialog
                    // opens.
                    if (mUser == null) {
                        MsgUtil.toastShort(mActivity, resp.getShow_msg());
                        mLoadingProgressDialog.dismiss();
                    } else {
                        mVdate = mRingItem.getVDate(mUser.getOperator_type());
                        mFee = mRingItem.getFee(mUser.getOperator_type());

                        // Users whose operator type is not 移动 are saved to SharePreference and
                        // GlobalApp here; for 移动 users the saving step is skipped.
                        if (mUser.getOperator_type() != EnumOperatorType.移动.getValue()) {
                            //保存User实体到SharePreference
                            SharePreferenceUtil.getInstance(mContext).setUser(mUser);
                            SharePreferenceUtil.getInstance(mContext).saveMobile(mUser.getMobile());
                            GlobalApp.getInstance().setUser(mUser);
                            if (mUser.isVip_user()) {
                                SharePreferenceUtil.getInstance(mContext).saveIsVip(mUser.isVip_user());
                                // For VIP users the static banner container in FragActivity is
                                // hidden.
                                FragActivity.bannerContainer.setVisibility(View.GONE);
                            }
                        }
                        // Overwritten on every successful first step, whether or not the server
                        // sent new data.
                        AppConstant.RECOMMEND_INFO = resp.getRecommend_info();
                        //数据统计
                        statistics();

                        EventBus.getDefault().post(new EventObject(FragUser.class.getSimpleName(), new RefreshEventData()));

                        LogUtil.info(TAG, "Show_type:" + resp.getShow_type());
                        // For 联通 the operator check comes before show_type, so show_type is
                        // ignored. VIP users buy directly through buyTone; the others get
                        // UnicomRingOrderDialog.
                        if (mUser.getOperator_type() == EnumOperatorType.联通.getValue()) {
                            mLoadingProgressDialog.dismiss();
                            //联通彩铃直订
                            if (mUser.isVip_user()) {
                                buyTone();
                            } else {
                                UnicomRingOrderDialog unicomRingOrderDialog = new UnicomRingOrderDialog(mActivity, mUser.getMobile(), mRingItem);
                                unicomRingOrderDialog.show();
                            }
                        } else if (resp.getShow_type() == EnumShowType.Toast提示.getValue()) {
                            //TOAST提示
                            MsgUtil.toastLong(mActivity, resp.getShow_msg());
                            if (resp.isSucceed()) {
                                // The success flag stored here later makes the 单曲无验证码确认框 case open
                                // SingleRingConfirmNullYZM_TSDialog instead of
                                // SingleRingConfirmDialog.
                                SharePreferenceUtil.getInstance(mActivity).set_Order_Crbt_Sucess(true);                 //开通彩铃成功
                                //记录本次订购的手机号码
                                SharePreferenceUtil.getInstance(mContext).saveMobile(mobile);
                            }
                            //若从需要铃声设置中点击进行设置,成功后关闭对应的铃声下载框
                            if (AppConstant.IS_MINE_SETCRBT == true && AppConstant.IS_RECOMMED_SETCRBT == false) {
                                AppConstant.IS_MINE_SETCRBT = false;
                                AppConstant.IS_RECOMMED_SETCRBT = false;
                                // Both global flags are reset before the activity finishes, so a
                                // later flow does not close its activity again. SetLocalRing is
                                // then told to refresh.
                                mActivity.finish();
                                EventBus.getDefault().post(new EventObject(SetLocalRing.class.getSimpleName(), new RefreshEventData()));
                            }
                            mLoadingProgressDialog.dismiss();
                        } else if (resp.getShow_type() == EnumShowType.弹出框提示.getValue()) {
                            //弹出框提示
                            mCustomDialog = new FirstMonthFreeOrderSucceedTipNoIconDialog(mActivity, resp.getShow_msg());
                            mCustomDialog.show();
                            mLoadingProgressDialog.dismiss();
                        } else if (resp.getShow_type() == EnumShowType.单曲无验证码确认框.getValue() && !SharePreferenceUtil.getInstance(mContext).get_Order_Crbt_Sucess()) {

                            //单曲无验证码确认框

                            mCustomDialog = new SingleRingConfirmDialog(mActivity, false, mRingItem.getName(), resp.getShow_msg(), resp.getFee_info(),
                                    mobile, mVdate, SetCrbt.this, mType, resp.getShow_confirm());
                            mCustomDialog.show();
                            mLoadingProgressDialog.dismiss();

                        } else if (resp.getShow_type() == EnumShowType.单曲无验证码确认框.getValue() && SharePreferenceUtil.getInstance(mContext).get_Order_Crbt_Sucess()) {
                            //单曲无验证码提示框
                            mCustomDialog = new SingleRingConfirmNullYZM_TSDialog(mActivity, false, mRingItem.getName(),
                                    resp.getShow_msg(), resp.getFee_info(), mobile, mVdate, SetCrbt.this, mType, resp.getShow_confirm());
                            mCustomDialog.show();
                            mLoadingProgressDialog.dismiss();
                        } else if (resp.getShow_type() == EnumShowType.单曲有验证码确认框.getValue()) {
                            //单曲有验证码确认框
                            mCustomDialog = new SingleRingConfirmDialog(mActivity, true, mRingItem.getName(), resp.getShow_msg(),
                                    resp.getFee_info(), mobile, mVdate, SetCrbt.this, mType, resp.getShow_confirm(), mRingItem);
                            mCustomDialog.show();
                            mLoadingProgressDialog.dismiss();
                        } else if (resp.getShow_type() == EnumShowType.DIY有验证码确认框.getValue()) {
                            //DIY有验证码确认框
                            mCustomDialog = new ConfirmDialog(mActivity, true, resp.getShow_msg(), null, resp.getFee_info(),
                                    mobile, SetCrbt.this, mType, resp.getShow_confirm(), resp.getConfirm_msg(), mRingItem);
                            mCustomDialog.show();
                            mLoadingProgressDialog.dismiss();
                        } else if (resp.getShow_type() == EnumShowType.DIY无验证码订购页面.getValue() || resp.getShow_type() == EnumShowType.有验证码订购页面.getValue()) {
                            //无验证码订购页面或者有验证码订购界面
                            boolean isVerify = resp.getShow_type() == EnumShowType.有验证码订购页面.getValue();
                            mCustomDialog = new RingOrderDialog(mActivity, mobile, verify_code, mRingItem.getType(), mRingItem.getId(), resp.getShow_msg(),
                                    isVerify, resp.getShow_confirm(), resp.getConfirm_msg(), resp.getFee_info(), mType, mRingTitle, mUser.getOperator_type(), mRingItem.getAuthor(), SetCrbt.this);
                            mCustomDialog.show();
                            mLoadingProgressDialog.dismiss();
                        } else if (resp.getShow_type() == EnumShowType.单曲二次确认框.getValue()) {
                            // 单曲二次确认框
                            mCustomDialog = new SinglesongTwoConfirmDialog(mActivity, mRingItem.getName(), mobile, mVdate, mFee, verify_code, mRingItem,
                                    mType, SetCrbt.this);
                            mCustomDialog.show();
                            mLoadingProgressDialog.dismiss();
                        }
                    }
                } else {
                    // When the flag is false, the loading dialog is closed and the server message
                    // is shown.
                    mLoadingProgressDialog.dismiss();
                    MsgUtil.toastShort(mActivity, resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                mLoadingProgressDialog.dismiss();
                // Network or parsing failures show the generic network error string instead of a
                // server message.
                MsgUtil.toastShort(mActivity, mActivity.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * Second step, reached through onCallBack with the mobile and code that the dialog collected.
     * The response's show_type decides the closing feedback.
     */
    public void openSet(final String mobile, final String verify_code) {
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity, false);
        mLoadingProgressDialog.show();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            SetCrbtResp resp = null;

            @Override
            public void work() throws Exception {
                Integer orderFromType;
                if (mType != null && mType == EnumHeadType.推荐设彩铃.getValue()) {
                    orderFromType = EnumOrderFromType.推荐设彩铃.getValue();
                } else {
                    orderFromType = EnumOrderFromType.一次订购.getValue();
                }
                resp = mBizInterface.openSet(mobile, verify_code, mRingItem.getType(), mRingItem.getId(), orderFromType);
            }

            @Override
            public void onTaskComplete() {
                //无论成功或者失败,先关闭加载框
                mLoadingProgressDialog.dismiss();
                if (resp.isFlag()) {

                    //记录本次订购的手机号码
                    SharePreferenceUtil.getInstance(mContext).saveMobile(mobile);
                    //关闭dialog
                    EventBus.getDefault().post(new EventObject(RingOrderDialog.class.getSimpleName(), new RefreshEventData()));
                    EventBus.getDefault().post(new EventObject(SingleRingConfirmDialog.class.getSimpleName(), EnumSingleRingConfirmNullYZMDialogEventBusType.关闭对话框.getValue()));
                    EventBus.getDefault().post(new EventObject(SingleRingConfirmNullYZM_TSDialog.class.getSimpleName(), EnumSingleRingConfirmNullYZMDialogEventBusType.关闭对话框.getValue()));

                    EventBus.getDefault().post(new EventObject(SingleRingOrderUserLogin.class.getSimpleName(), new RefreshEventData()));
                    EventBus.getDefault().post(new EventObject(SingleRingConfirmDialog.class.getSimpleName(), new RefreshEventData()));

                    EventBus.getDefault().post(new EventObject(FirstMonthFreeNewPersonRedBagDialog.class.getSimpleName(), new RefreshEventData()));
                    //记录日志
                    logRecord(mRingItem, mobile, resp.isSucceed());
                    mUser = resp.getUser();
                    // When the response has no user, saving is skipped but the rest of the success
                    // handling still runs.
                    if (mUser != null) {
                        //保存User实体到SharePreference
                        SharePreferenceUtil.getInstance(mContext).setUser(mUser);
                        SharePreferenceUtil.getInstance(mContext).saveMobile(mUser.getMobile());
                        GlobalApp.getInstance().setUser(mUser);
                        if (mUser.isVip_user()) {
                            SharePreferenceUtil.getInstance(mContext).saveIsVip(mUser.isVip_user());
                            FragActivity.bannerContainer.setVisibility(View.GONE);
                        }
                    }

                    EventBus.getDefault().post(new EventObject(FragUser.class.getSimpleName(), new RefreshEventData()));

                    // Hides the dialog opened by verifySet on this instance, if there is one.
                    if (mCustomDialog != null) {
                        mCustomDialog.hide();
                    }
                    //开通彩铃成功
                    SharePreferenceUtil.getInstance(mActivity).set_Order_Crbt_Sucess(true);
                    if (resp.getShow_type() == EnumShowType.弹出框提示.getValue()) {
                        EventBus.getDefault().post(new EventObject(RingOrderDialog.class.getSimpleName(), new RefreshEventData()));

                        new FirstMonthFreeOrderSucceedTipNoIconDialog(mActivity, resp.getShow_msg()).show();

                    } else if (resp.getShow_type() == EnumShowType.Toast提示.getValue()) {

                        MsgUtil.toastShort(mActivity, resp.getShow_msg());
                        //若从需要铃声设置中点击进行设置,成功后关闭对应的铃声下载框
                        if (AppConstant.IS_MINE_SETCRBT == true && AppConstant.IS_RECOMMED_SETCRBT == false) {
                            AppConstant.IS_MINE_SETCRBT = false;
                            AppConstant.IS_RECOMMED_SETCRBT = false;
                            mActivity.finish();
                            EventBus.getDefault().post(new EventObject(SetLocalRing.class.getSimpleName(), new RefreshEventData()));
                        }
                    } else if (resp.getShow_type() == EnumShowType.有验证码订购页面.getValue()) {

                        EventBus.getDefault().post(new EventObject(RingOrderDialog.class.getSimpleName(), new RefreshEventData()));

                        if (StringUtil.isNotBlank(resp.getToast_msg())) {
                            MsgUtil.toastShort(mActivity, resp.getToast_msg());
                        }
                        boolean isVerify = resp.getShow_type() == EnumShowType.有验证码订购页面.getValue();
                        new RingOrderDialog(mActivity, mobile, verify_code, mRingItem.getType(), mRingItem.getId(), resp.getShow_msg(),
                                isVerify, resp.getShow_confirm(), resp.getConfirm_msg(), resp.getFee_info(), mType, mRingTitle, mUser.getOperator_type(), mRingItem.getAuthor(), SetCrbt.this).show();
                    }
                } else {
                    //重新显示确认对话框
                    EventBus.getDefault().post(new EventObject(SingleRingConfirmDialog.class.getSimpleName(), EnumSingleRingConfirmDialogEventBusType.显示对话框.getValue()));
                    EventBus.getDefault().post(new EventObject(SingleRingConfirmNullYZM_TSDialog.class.getSimpleName(), EnumSingleRingConfirmNullYZMDialogEventBusType.显示对话框.getValue()));

                    MsgUtil.toastShort(mActivity, resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                // Only the loading dialog is closed; no message is shown here.
                mLoadingProgressDialog.dismiss();
            }
        });
    }

    /**
     * Direct purchase for 联通 users, reached from verifySet once a user is known; it reads mUser's
     * mobile, so mUser must not be null. Success opens UnicomSetRingSucceedDialog.
     */
    public void buyTone() {
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity, true);
        mLoadingProgressDialog.show();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            BaseResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.buyToneUnicom(mUser.getMobile(), mRingItem.getId(), mRingItem.getType(), 1);
            }

            @Override
            public void onTaskComplete() {
                mLoadingProgressDialog.dismiss();
                if (resp.isFlag()) {
                    UnicomSetRingSucceedDialog dialog = new UnicomSetRingSucceedDialog(mActivity, mRingItem, true);
                    dialog.show();
                } else {
                    MsgUtil.toastShort(mActivity, resp.getMsg());
                }
            }

            @Override
            public void onError(Exception ex) {
                mLoadingProgressDialog.dismiss();
                MsgUtil.toastShort(mActivity, R.string.net_error);
            }
        });
    }

    @Override
    public void onCallBack(Integer type, String[] param) {
        if (type == EnumSetCrbtCallBackType.发短信.getValue()) {
            sendSms(param[0]);
        } else if (type == EnumSetCrbtCallBackType.设彩铃第一步.getValue()) {
            verifySet(param[0], param[1]);
        } else if (type == EnumSetCrbtCallBackType.设彩铃第二步.getValue()) {
            openSet(param[0], param[1]);
        }
    }

    /**
     * Does nothing for a null ring item. Otherwise it logs a column operation with the column id
     * and position. A search entry switches the type to 搜索操作, clears the column id and adds the
     * keyword when it is not blank.
     */
    public void logRecord(RingItem ringItem, String mobile, boolean isSucceed) {
        if (ringItem != null) {
            SaveLogReq slr = new SaveLogReq();
            slr.setType(EnumLogType.栏目操作.getValue());
            slr.setColumns_id(ringItem.getColumns_id());
            slr.setPosition(ringItem.getIndex());
            if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
                //如果是从搜索进入到设彩铃页面.
                slr.setType(EnumLogType.搜索操作.getValue());
                slr.setColumns_id(null);
                slr.setPosition(ringItem.getIndex());
                if (StringUtil.isNotBlank(mFocusName)) {
                    slr.setSearch_keyword(mFocusName);
                }
            }
            slr.setRing_operate_type(EnumRingOperateType.设置彩铃.getValue());
            slr.setRing_type(ringItem.getType());
            slr.setResource_id(ringItem.getId());
            slr.setMobile(mobile);
            slr.setSucceed(isSucceed);
            // The record always carries the set-crbt operate type, the ring type, the resource id,
            // the mobile and the success flag.
            SaveLog.save(mContext, slr);
        }
    }

    //友盟数据统计
    private void statistics() {
        if (mUser != null && !StringUtil.isBlank(mUser.getMobile())) {
            if (mType != null && mType == EnumHeadType.更换铃声.getValue()) {
                BizUtil.umeng_loginall(mContext, AppConstant.EVENTID_LOGINALL, "name", mUser.getMobile(), "source", "我的彩铃", "type", "手机号");
                LogUtil.info(AppConstant.TAG_UMENG, "记录：我的-我的铃声-彩铃-推荐-点击设彩铃按钮里触发登录的次数");
            } else if (mType != null && mType == EnumHeadType.收藏铃声.getValue()) {
                BizUtil.umeng_loginall(mContext, AppConstant.EVENTID_LOGINALL, "name", mUser.getMobile(), "source", "收藏", "type", "手机号");
                LogUtil.info(AppConstant.TAG_UMENG, "记录：我的-我收藏的铃声-点击设彩铃按钮触发登录的次数");
            } else {
                BizUtil.umeng_loginall(mContext, AppConstant.EVENTID_LOGINALL, "name", mUser.getMobile(), "source", "设彩铃", "type", "手机号");
                LogUtil.info(AppConstant.TAG_UMENG, "记录：我的-点击设彩铃按钮-钮触发登录的次数");
            }
        }
    }

    /**
     * By EventBus's onEventMainThread naming, this runs on the main thread. It reacts only to
     * events tagged with this class's simple name whose String data equals "dismiss", ignoring
     * case, and only while the current loading dialog is showing.
     */
    public void onEventMainThread(EventObject<?> eventObj) {
        if (eventObj.isTagWith(SetCrbt.class.getSimpleName())) {
            if (eventObj != null) {
                // For this tag the data must be a String, or the cast fails.
                String data = (String) eventObj.getData();
                if ("dismiss".equalsIgnoreCase(data) && mLoadingProgressDialog != null && mLoadingProgressDialog.isShowing()) {
                    mLoadingProgressDialog.dismiss();
                }
            }

        }
    }

}
