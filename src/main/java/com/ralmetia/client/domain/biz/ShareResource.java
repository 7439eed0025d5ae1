/*
 * Shows a share picker for a single ring or an album and sends the item to WeChat, WeChat Moments,
 * QQ, QQ Zone or Sina Weibo, recording analytics events and operation logs along the way. share()
 * builds one Platform.ShareParams from the ShareItem and the stored ClientConfig, then wires the
 * dialog's buttons; most of them hand those params to a ShareProxy with this object as its
 * listener, while the Sina Weibo button opens SinaWeiboShareActivity. Each platform button checks
 * connectivity, records events, sets mSharePlatformType, calls logRecord and dismisses the dialog.
 * The ShareSDK callbacks post their toasts to the main thread.
 */
package com.ralmetia.client.domain.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ralmetia.base.core.share.ShareProxy;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.ExceptionUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.domain.entity.ClientConfig;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.enums.EnumColumnsOperateType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.domain.enums.EnumSharePlatformType;
import com.ralmetia.client.domain.enums.EnumShareType;
import com.ralmetia.client.ui.activity.SinaWeiboShareActivity;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import java.util.HashMap;

/**
 * 分享资源平台
 */

public class ShareResource implements PlatformActionListener {

    /**
     * Tag for the debug log written in onError.
     */
    private static String TAG = "ShareResource";

    private Context mContext;
    private CustomAlertDialog mDialog;
    /**
     * Compared with EnumShareType.单曲; any other value is handled as an album share, both when
     * building the params and when choosing the log type.
     */
    private Integer mShareType = null;
    private ShareItem mShareItem = null;
    /**
     * Built anew by each share() call and read by every platform button, so a change one button
     * makes stays visible to later clicks in the same dialog.
     */
    private Platform.ShareParams mShareParams;
    /**
     * Bound to the main looper so the ShareSDK callbacks can show toasts from whatever thread they
     * are delivered on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to the share-type value in share(), then replaced by the platform value when a button is
     * clicked; onCancel reads it.
     */
    private Integer mSharePlatformType;
    /**
     * Compared with EnumHeadType.收藏铃声, which adds a collection event, and with EnumHeadType.搜索操作,
     * which makes logRecord write a search log.
     */
    private Integer mType = null;
    /**
     * Together with a 单曲 share type, a non-null ring item makes logRecord write a ring-level log
     * instead of a column-level one.
     */
    private RingItem mRingItem = null;
    private String mProductLogo = null;
    /**
     * Used by logRecord as the search keyword when mType is the search head type.
     */
    private String mFocusName = null;

    /**
     * Leaves mRingItem, mType and mFocusName null, so logRecord always writes a column-visit log
     * and no collection events are sent.
     */
    public ShareResource(Context context, ShareItem mShareItem, Integer mShareType) {
        mContext = context;
        this.mShareType = mShareType;
        this.mShareItem = mShareItem;
    }

    public ShareResource(Context context, ShareItem mShareItem, Integer mShareType, RingItem mRingItem, Integer type, String focusName) {
        mContext = context;
        this.mShareItem = mShareItem;
        this.mShareType = mShareType;
        this.mRingItem = mRingItem;
        this.mType = type;
        this.mFocusName = focusName;
    }

    /**
     * Must run before any button can be used, because it creates mDialog and mShareParams, which
     * every click handler reads.
     */
    public void share() {
        mDialog = new CustomAlertDialog(mContext, R.layout.pop_share);
        LinearLayout ll_share_weixin = (LinearLayout) mDialog.getView(R.id.ll_share_weixin);
        LinearLayout ll_share_weixin_friend = (LinearLayout) mDialog.getView(R.id.ll_share_weixin_friend);
        LinearLayout ll_share_sina = (LinearLayout) mDialog.getView(R.id.ll_share_sina);
        LinearLayout ll_share_qq = (LinearLayout) mDialog.getView(R.id.ll_share_qq);
        LinearLayout ll_share_qqzone = (LinearLayout) mDialog.getView(R.id.ll_share_qqzone);
        Button btn_quit_share = (Button) mDialog.getView(R.id.btn_quit_share);

        // May be null; the product logo, description, site name and site URL are then simply left
        // off the params.
        ClientConfig clientConfig = SharePreferenceUtil.getInstance(mContext).getClientConfig();

        mShareParams = new Platform.ShareParams();
        mShareParams.setTitle(mShareItem.getTitle());
        mShareParams.setTitleUrl(mShareItem.getUrl());
        mShareParams.setText(mShareItem.getDescription());
        mShareParams.setUrl(mShareItem.getUrl());
        if (clientConfig != null) {
            mProductLogo = clientConfig.getProduct_logo();
            mShareParams.setImageUrl(mProductLogo);
            mShareParams.setComment(clientConfig.getProduct_desc());
            mShareParams.setSite(clientConfig.getProduct_name());
            mShareParams.setSiteUrl(clientConfig.getSite_url());
        }
        // Calls intValue() directly, so mShareType has to be non-null here. A 单曲 shares as music
        // with the play URL; anything else shares as a web page.
        if (mShareType.intValue() == EnumShareType.单曲.getValue()) {
            mSharePlatformType = EnumSharePlatformType.单曲.getValue();
            BizUtil.statistics(mContext, null, "share_single_ring");
            mShareParams.setMusicUrl(mShareItem.getPlay_url());
            mShareParams.setShareType(Platform.SHARE_MUSIC);
        } else {
            mSharePlatformType = EnumSharePlatformType.专辑.getValue();
            BizUtil.statistics(mContext, null, "share_columns_ring");
            // Overrides the product logo only when the item has a non-blank image. For example, an
            // album with an empty image_url keeps the logo set from ClientConfig.
            if (StringUtil.isNotBlank(mShareItem.getImage_url())) {
                mShareParams.setImageUrl(mShareItem.getImage_url());
            }
            mShareParams.setShareType(Platform.SHARE_WEBPAGE);
        }

        btn_quit_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // The collection event is added only when mType is the 收藏铃声 head type; for a 单曲, an extra
        // 单曲分享 event and initImagePath() come before the generic 分享 event.
        ll_share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    ShareProxy shareProxy = new ShareProxy(mContext, mShareParams, ShareResource.this);
                    if (mShareType.intValue() == EnumShareType.单曲.getValue()) {
                        BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "微信好友", "source", "单曲分享");
                        shareProxy.initImagePath();
                    }
                    BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "微信好友", "source", "分享");
                    if (mType != null && mType.intValue() == EnumHeadType.收藏铃声.getValue()) {
                        BizUtil.umeng_share(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", mShareItem.getItem_id(), "sharetype", "我的收藏", "source", "分享微信好友");
                    }
                    // Set before shareForWechat(), unlike the QQ handlers, which set it after the
                    // share call; both orders work because onCancel reads the field only when its
                    // posted runnable runs.
                    mSharePlatformType = EnumSharePlatformType.微信好友.getValue();
                    shareProxy.shareForWechat();
                    BizUtil.statistics(mContext, null, "share_weixin");
                    // Takes the ring operate type only when a ring item exists, matching the
                    // branch logRecord itself uses to decide how to store the value.
                    if (mShareType != null && mShareType.equals(EnumShareType.单曲.getValue()) && mRingItem != null) {
                        logRecord(EnumRingOperateType.分享微信好友.getValue());
                    } else {
                        logRecord(EnumColumnsOperateType.分享微信好友.getValue());
                    }
                    mDialog.dismiss();
                }
            }
        });

        // Same flow as the WeChat friend button, but targets Moments and reports the 朋友圈 labels
        // and Moments operate types.
        ll_share_weixin_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    ShareProxy shareProxy = new ShareProxy(mContext, mShareParams, ShareResource.this);
                    if (mShareType.intValue() == EnumShareType.单曲.getValue()) {
                        BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "朋友圈", "source", "单曲分享");
                        shareProxy.initImagePath();
                    }
                    BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "朋友圈", "source", "分享");
                    if (mType != null && mType.intValue() == EnumHeadType.收藏铃声.getValue()) {
                        BizUtil.umeng_share(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", mShareItem.getItem_id(), "sharetype", "我的收藏", "source", "分享朋友圈");
                    }
                    mSharePlatformType = EnumSharePlatformType.微信朋友圈.getValue();
                    shareProxy.shareForWechatMoments();
                    BizUtil.statistics(mContext, null, "share_weixin_friend");
                    if (mShareType != null && mShareType.equals(EnumShareType.单曲.getValue()) && mRingItem != null) {
                        logRecord(EnumRingOperateType.分享微信朋友圈.getValue());
                    } else {
                        logRecord(EnumColumnsOperateType.分享微信朋友圈.getValue());
                    }
                    mDialog.dismiss();
                }
            }
        });

        // Opens SinaWeiboShareActivity for the share, then closes the picker.
        ll_share_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    Intent intent = new Intent(mContext, SinaWeiboShareActivity.class);
                    if(intent != null){
                        mContext.startActivity(intent);
                    }else{
                        mShareParams.setImageUrl(null);
                        ShareProxy shareProxy = new ShareProxy(mContext, mShareParams, ShareResource.this);
                        shareProxy.shareForSinaWeibo();
                        mSharePlatformType = EnumSharePlatformType.新浪微博.getValue();
                        if (mShareType != null && mShareType.equals(EnumShareType.单曲.getValue())) {
                            BizUtil.statistics(mContext, null, "share_sina");
                            logRecord(mRingItem != null ? EnumRingOperateType.分享新浪微博.getValue() : EnumColumnsOperateType.分享新浪微博.getValue());
                        } else {
                            logRecord(EnumColumnsOperateType.分享新浪微博.getValue());
                        }
                    }
                    mDialog.dismiss();
                }
            }
        });

        // For a 单曲, the image URL is cleared and initImagePath() is called on the new proxy before
        // shareForQQ().
        ll_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
					if (mShareType.intValue() == EnumShareType.单曲.getValue()) {
						BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ好友", "source", "单曲分享");
						// This writes to the shared mShareParams, so later picks from the same
						// dialog also go out without the image URL until share() rebuilds the
						// params.
						mShareParams.setImageUrl(null);
					}
                    BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ好友", "source", "分享");
                    if (mType != null && mType.intValue() == EnumHeadType.收藏铃声.getValue()) {
                        BizUtil.umeng_share(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", mShareItem.getItem_id(), "sharetype", "我的收藏", "source", "分享QQ好友");
                    }
					ShareProxy shareProxy = new ShareProxy(mContext, mShareParams, ShareResource.this);
					if (mShareType.intValue() == EnumShareType.单曲.getValue()) {
						shareProxy.initImagePath();
					}
					shareProxy.shareForQQ();
					mSharePlatformType = EnumSharePlatformType.QQ好友.getValue();
					// The ternary below keeps the ring operate type for a 单曲 that has no ring item
					// from reaching logRecord, which would store it as a columns operate type.
					if (mShareType.equals(EnumShareType.单曲.getValue())) {
						BizUtil.statistics(mContext, null, "share_qq");
						logRecord(mRingItem != null ? EnumRingOperateType.分享QQ好友.getValue() : EnumColumnsOperateType.分享QQ好友.getValue());
					} else {
						logRecord(EnumColumnsOperateType.分享QQ好友.getValue());
					}
                    mDialog.dismiss();
                }
            }
        });

        // Calls initImagePath() for every share type, and records the 单曲分享 event after the share
        // call rather than before it.
        ll_share_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    ShareProxy shareProxy = new ShareProxy(mContext, mShareParams, ShareResource.this);
                    shareProxy.initImagePath();
                    shareProxy.shareForQQZone();
                    mSharePlatformType = EnumSharePlatformType.QQ空间.getValue();
                    if (mShareType != null && mShareType.equals(EnumShareType.单曲.getValue())) {
                        BizUtil.statistics(mContext, null, "share_qqzone");
                        BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ空间", "source", "单曲分享");
                        logRecord(mRingItem != null ? EnumRingOperateType.分享QQ空间.getValue() : EnumColumnsOperateType.分享QQ空间.getValue());
                    } else {
                        logRecord(EnumColumnsOperateType.分享QQ空间.getValue());
                    }
                    BizUtil.umeng_share(mContext, AppConstant.EVENTID_SHARE, "itemId", mShareItem.getItem_id(), "sharetype", "QQ空间", "source", "分享");
                    if (mType != null && mType.intValue() == EnumHeadType.收藏铃声.getValue()) {
                        BizUtil.umeng_share(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", mShareItem.getItem_id(), "sharetype", "我的收藏", "source", "分享QQ空间");
                    }
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * ShareSDK reports a cancelled share here; the runnable sends the Umeng share event with the
     * current platform type and item, then shows the cancel toast.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        // The runnable runs on the main looper 100 ms after posting and reads the fields at run
        // time, not at posting time.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Umeng.UmengShareResourceShare(mContext, mSharePlatformType, mShareItem);
                MsgUtil.toastShort(mContext, R.string.share_canceled);
            }
        }, 100);
    }

    /**
     * Shows only the completion toast; the callback's platform, action code and result map are not
     * used.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MsgUtil.toastShort(mContext, R.string.share_completed);
            }
        }, 100);
    }

    /**
     * The throwable is declared final so the posted runnable can capture it for the debug log.
     */
    @Override
    public void onError(Platform platform, int i, final Throwable throwable) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MsgUtil.toastShort(mContext, R.string.share_failed);
                LogUtil.debug(TAG, ExceptionUtil.getExceptionInfo(throwable));
            }
        }, 100);
    }


    /**
     * The argument is stored as a ring operate type for a 单曲 with a ring item, and as a columns
     * operate type otherwise. Callers pick the matching enum by the same 单曲 and ring item test.
     */
    public void logRecord(Integer ringOperateType) {
        // Stays null when mShareType is null, and is then passed to SaveLog.save as it is.
        SaveLogReq slr = null;
        if (mShareType != null) {
            slr = new SaveLogReq();
            // A ring log starts as a column operation with the ring's column, type, id and list
            // index, then may be turned into a search log below.
            if (mShareType.equals(EnumShareType.单曲.getValue()) && mRingItem != null) {
                slr.setRing_operate_type(ringOperateType);
                slr.setType(EnumLogType.栏目操作.getValue());
                slr.setColumns_id(mRingItem.getColumns_id());
                slr.setRing_type(mRingItem.getType());
                slr.setResource_id(mRingItem.getId());
                slr.setPosition(mRingItem.getIndex());
                // A search log drops the column id and takes mFocusName as the keyword, adding it
                // only when the focus name is non-null.
                if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
                    slr.setType(EnumLogType.搜索操作.getValue());
                    slr.setColumns_id(null);
                    slr.setPosition(mRingItem.getIndex());
                    if (mFocusName != null) {
                        slr.setSearch_keyword(mFocusName);
                    }
                }
            } else {
                // A column-visit log uses the share item's id as the column id and carries the
                // argument as the columns operate type.
                slr.setType(EnumLogType.栏目访问.getValue());
                slr.setColumns_operate_type(ringOperateType);
                if (mShareItem != null) {
                    slr.setColumns_id(mShareItem.getItem_id());
                }
            }
        }
        SaveLog.save(mContext, slr);
    }
}
