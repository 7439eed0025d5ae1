/*
 * Shows a dialog that lets the user apply a ring item or a local audio file as the phone's
 * incoming-call, alarm or SMS sound, or applies one directly from the favorites screen. Each
 * choice calls RingManager.setRing with slot code 1, 2 or 3, sends analytics, writes an operation
 * log through logRecord, and posts EventBus refresh events keyed by the simple name of the screen
 * that should reload. The Context constructors feed setLocalRing() and setLocalRingForCollect,
 * while the Activity-only constructor feeds the two file-path dialogs, so each entry point depends
 * on the constructor that filled its fields. After a choice in setLocalRing(), showRecommedCrbt
 * decides whether a subscription recommendation dialog also opens.
 */
package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.localring.RingManager;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumChannelSubType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.LocalAllMusicListActivity;
import com.ralmetia.client.ui.activity.RingInfoActivity;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.ui.view.CrbtRecommedDialog;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

/**
 * 本地彩铃设置
 */
public class SetLocalRing {
	/**
	 * Read by setLocalRing(), setLocalRingForCollect, logRecord and showRecommedCrbt; stays null
	 * when the Activity-only constructor is used.
	 */
	private Context mContext;
	/**
	 * Set only by the Activity constructor and read only by the two file-path dialog methods.
	 */
	private Activity mActivity;
	private RingItem mRingItem; // 当前彩铃
	private String mFilePath; // 当前文件路径
	/**
	 * Entry type forwarded to analytics; logRecord compares it with the search-operation value,
	 * and null means ordinary column logging.
	 */
	private Integer mType=null;
	/**
	 * Search keyword copied into the log only when mType marks a search operation.
	 */
	private String mFocusName=null;
	/**
	 * Analytics name in the file-path dialogs; listeners read the field at click time, not the
	 * value captured when the dialog was built.
	 */
	private String mFileName;
	/**
	 * Reassigned by every dialog-building call; each listener hides whichever dialog this field
	 * holds when it is clicked.
	 */
	private CustomAlertDialog mDialog;

	/**
	 * mContext and mRingItem stay null here, so logRecord skips logging for clicks in the
	 * file-path dialogs built by this instance.
	 */
	public SetLocalRing(Activity activity){
		this.mActivity = activity;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param ringItem
	 *            需要设置的彩铃
	 */
	public SetLocalRing(Context context, RingItem ringItem) {
		// mType stays null, so logRecord always records a column operation for this instance.
		mContext = context;
		mRingItem = ringItem;
	}

	/**
	 * A type equal to the search-operation value plus a focusName makes logRecord write search
	 * logs carrying that keyword.
	 */
	public SetLocalRing(Context context, RingItem ringItem, Integer type, String focusName) {
		mContext = context;
		mRingItem = ringItem;
		mType = type;
		mFocusName = focusName;
	}

	/**
	 * 开始设置彩铃
	 */
	public void setLocalRing() {
		// Rebuilt from mRingItem on every call and used as the path of the LocalRingInfo below.
		mFilePath = BizUtil.buildLocalFilePath(mRingItem);

		// 显示对话框
		mDialog = new CustomAlertDialog(mContext, R.layout.pop_set_ring);
		LinearLayout ll_incoming = (LinearLayout) mDialog.getView(R.id.ll_incoming);
		LinearLayout ll_alarm = (LinearLayout) mDialog.getView(R.id.ll_alarm);
		LinearLayout ll_note = (LinearLayout) mDialog.getView(R.id.ll_note);
		Button btn_quit = (Button) mDialog.getView(R.id.btn_quit);

		// Final so the anonymous listeners can capture it; the display name comes from the ring
		// item.
		final LocalRingInfo ringInfo = new LocalRingInfo(mRingItem.getName(), mFilePath);

		// 点击设置来电按钮
		ll_incoming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Slot code 1 is the incoming-call sound, 2 the alarm and 3 SMS, matching the
				// mapping from EnumRingtoneType in setLocalRingForCollect.
				RingManager.getInstance().setRing(mContext, 1, ringInfo);
				Umeng.UmengSetLocalRingSetCall(mContext, mType, mRingItem);
				// 记录下日志
				logRecord(mRingItem, EnumRingOperateType.设置来电.getValue());
				// Subscribers filter on the key string, so only the user fragment reloads from
				// this event.
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();

				// The static flag is tested first, so once it is true showRecommedCrbt is not
				// evaluated; this class only reads the flag.
				if (!AppConstant.HAS_SHOWN_RECOMMEDCRBT_DIALOG && showRecommedCrbt()) {// 出现推荐订购彩铃业务对话框
					// Refreshes the ring detail screen before the recommendation dialog appears
					// over it.
					EventBus.getDefault().post(new EventObject<RefreshEventData>(RingInfoActivity.class.getSimpleName(), new RefreshEventData()));
					// This local shadows the field, so the field still refers to the ring dialog;
					// the cast requires mContext to be an Activity or it throws
					// ClassCastException.
					CrbtRecommedDialog mDialog = new CrbtRecommedDialog((Activity) mContext);
					mDialog.show();
				}
			}
		});

		// 点击设置闹钟按钮
		ll_alarm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mContext, 2, ringInfo);
				BizUtil.statistics(mContext, mRingItem, "set_alarm");
				Umeng.UmengSetLocalRingSetAlarm(mContext, mType, mRingItem);
				logRecord(mRingItem, EnumRingOperateType.设置闹钟.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();

				if (!AppConstant.HAS_SHOWN_RECOMMEDCRBT_DIALOG && showRecommedCrbt()) {// 出现推荐订购彩铃业务对话框
					EventBus.getDefault().post(new EventObject<RefreshEventData>(RingInfoActivity.class.getSimpleName(), new RefreshEventData()));
					CrbtRecommedDialog mDialog = new CrbtRecommedDialog((Activity) mContext);
					mDialog.show();
				}
			}
		});

		// 点击设置短信按钮
		ll_note.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mContext, 3, ringInfo);
				BizUtil.statistics(mContext, mRingItem, "set_sms");
				Umeng.UmengSetLocalRingSetNote(mContext, mType, mRingItem);
				logRecord(mRingItem, EnumRingOperateType.设置短信.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();

				if (!AppConstant.HAS_SHOWN_RECOMMEDCRBT_DIALOG && showRecommedCrbt()) {// 出现推荐订购彩铃业务对话框
					EventBus.getDefault().post(new EventObject<RefreshEventData>(RingInfoActivity.class.getSimpleName(), new RefreshEventData()));
					CrbtRecommedDialog mDialog = new CrbtRecommedDialog((Activity) mContext);
					mDialog.show();
				}
			}
		});

		// 点击取消按钮
		btn_quit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel records statistics and hides the dialog without changing any sound or
				// writing a log.
				BizUtil.statistics(mContext, mRingItem, "cancel_set_ring");
				mDialog.hide();
			}
		});
	}
	
	
	
	/**
	 * Same three choices as setLocalRing(), but the sound comes from the caller's path and name
	 * and no recommendation prompt follows; the dialog is built on mActivity, so the Activity
	 * constructor must have been used.
	 */
	public void setLocalRing(String filePath,String fileName) {
		this.mFilePath = filePath;
		this.mFileName = fileName;

		// 显示对话框
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_ringclip_set_ring);
		LinearLayout ll_incoming = (LinearLayout) mDialog.getView(R.id.ll_incoming);
		LinearLayout ll_alarm = (LinearLayout) mDialog.getView(R.id.ll_alarm);
		LinearLayout ll_note = (LinearLayout) mDialog.getView(R.id.ll_note);
		Button btn_quit = (Button) mDialog.getView(R.id.btn_quit);

		// The display name is the caller's fileName rather than a ring item name.
		final LocalRingInfo ringInfo = new LocalRingInfo(fileName, filePath);

		// 点击设置来电按钮
		ll_incoming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mActivity, 1, ringInfo);
				BizUtil.statistics(mActivity, mRingItem, "clip_setcalling");
				
				// EVENTID_CLIPOPERATION separates clip operations from the local-song events sent
				// by setLocalsongRing.
				BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_CLIPOPERATION, "name", mFileName,"type", "设来电铃声");
				// 记录下日志
				logRecord(mRingItem, EnumRingOperateType.设置来电.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();
			}
		});

		// 点击设置闹钟按钮
		ll_alarm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mActivity, 2, ringInfo);
				BizUtil.statistics(mActivity, mRingItem, "clip_setalarm");
				BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_CLIPOPERATION, "name", mFileName,"type", "设闹钟铃声");
				logRecord(mRingItem, EnumRingOperateType.设置闹钟.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();

			}
		});

		// 点击设置短信按钮
		ll_note.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mActivity, 3, ringInfo);
				BizUtil.statistics(mActivity, mRingItem, "clip_setsms");
				
				BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_CLIPOPERATION, "name", mFileName,"type", "设短信铃声");
				logRecord(mRingItem, EnumRingOperateType.设置短信.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();
			}
		});

		// 点击取消按钮
		btn_quit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BizUtil.statistics(mActivity, mRingItem, "clip_cancle");
				mDialog.hide();
			}
		});
	}
	
	
	
	/**
	 * Identical to setLocalRing(String, String) except that analytics use EVENTID_LOCALSONG and
	 * each choice also refreshes LocalAllMusicListActivity.
	 */
	public void setLocalsongRing(String filePath,String fileName) {
		this.mFilePath = filePath;
		this.mFileName = fileName;

		// 显示对话框
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_ringclip_set_ring);
		LinearLayout ll_incoming = (LinearLayout) mDialog.getView(R.id.ll_incoming);
		LinearLayout ll_alarm = (LinearLayout) mDialog.getView(R.id.ll_alarm);
		LinearLayout ll_note = (LinearLayout) mDialog.getView(R.id.ll_note);
		Button btn_quit = (Button) mDialog.getView(R.id.btn_quit);

		final LocalRingInfo ringInfo = new LocalRingInfo(fileName, filePath);

		// 点击设置来电按钮
		ll_incoming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mActivity, 1, ringInfo);
				BizUtil.statistics(mActivity, mRingItem, "clip_setcalling");
				
				BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_LOCALSONG, "name", mFileName,"type", "设来电铃声");
				// 记录下日志
				logRecord(mRingItem, EnumRingOperateType.设置来电.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				// Second refresh so the local music list can redraw after its file became a sound.
				EventBus.getDefault().post(new EventObject<RefreshEventData>(LocalAllMusicListActivity.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();
			}
		});

		// 点击设置闹钟按钮
		ll_alarm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mActivity, 2, ringInfo);
				BizUtil.statistics(mActivity, mRingItem, "clip_setalarm");
				BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_LOCALSONG, "name", mFileName,"type", "设闹钟铃声");
				logRecord(mRingItem, EnumRingOperateType.设置闹钟.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				EventBus.getDefault().post(new EventObject<RefreshEventData>(LocalAllMusicListActivity.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();

			}
		});

		// 点击设置短信按钮
		ll_note.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RingManager.getInstance().setRing(mActivity, 3, ringInfo);
				BizUtil.statistics(mActivity, mRingItem, "clip_setsms");
				
				BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_LOCALSONG, "name", mFileName,"type", "设短信铃声");
				logRecord(mRingItem, EnumRingOperateType.设置短信.getValue());
				EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
				EventBus.getDefault().post(new EventObject<RefreshEventData>(LocalAllMusicListActivity.class.getSimpleName(), new RefreshEventData()));
				mDialog.hide();
			}
		});

		// 点击取消按钮
		btn_quit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BizUtil.statistics(mActivity, mRingItem, "clip_cancle");
				mDialog.hide();
			}
		});
	}

	/**
	 * @Title: setLocalRingForCollect
	 * @Description:(从收藏界面点击设置彩铃)
	 * @param type
	 * @param from
	 * @return:void
	 */
	public void setLocalRingForCollect(Integer type, String from) {
		// Applies the sound without a dialog; type selects the slot, and a value matching none of
		// the three ringtone types sets nothing and keeps the screen open, though FragUser is
		// still refreshed below. A null type throws on intValue().
		mFilePath = BizUtil.buildLocalFilePath(mRingItem);
		// 将是否下载的标识位恢复为false
		mRingItem.setDownloading(false);
		// 设置
		LocalRingInfo ringInfo = new LocalRingInfo(mRingItem.getName(), mFilePath);

		// 设置来电铃声
		if (type.intValue() == EnumRingtoneType.来电.getValue()) {
			// Order per branch: set the sound, stop playback, finish the hosting Activity
			// (mContext must be one), then post a SetLocalRing-keyed event so subscribers learn
			// the setting finished.
			RingManager.getInstance().setRing(mContext, 1, ringInfo);
			// 暂停播放
			stopPlayer();
			// 退出
			((Activity) mContext).finish();
			// 通知设置完成
			EventBus.getDefault().post(new EventObject<RefreshEventData>(SetLocalRing.class.getSimpleName(), new RefreshEventData()));
		} else if (type.intValue() == EnumRingtoneType.闹铃.getValue()) {
			RingManager.getInstance().setRing(mContext, 2, ringInfo);
			// 暂停播放
			stopPlayer();
			// 退出
			((Activity) mContext).finish();
			// 通知设置完成
			EventBus.getDefault().post(new EventObject<RefreshEventData>(SetLocalRing.class.getSimpleName(), new RefreshEventData()));
		} else if (type.intValue() == EnumRingtoneType.短信.getValue()) {
			RingManager.getInstance().setRing(mContext, 3, ringInfo);
			// 暂停播放
			stopPlayer();
			// 退出
			((Activity) mContext).finish();
			// 通知设置完成
			EventBus.getDefault().post(new EventObject<RefreshEventData>(SetLocalRing.class.getSimpleName(), new RefreshEventData()));
		}

		// 设置完成后刷新user界面
		EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(), new RefreshEventData()));
	}

	/**
	 * @Title: stopPlayer
	 * @Description:(停止播放)
	 * @return:void
	 */
	protected void stopPlayer() {
		// Subscribers on the "player_stop" key stop playback; this class holds no player of its
		// own.
		PlayerEventData eventData = new PlayerEventData();
		EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
	}

	/**
	 * 记录日志
	 * 
	 * @param ringItem
	 * @param ringOperateType
	 */
	public void logRecord(RingItem ringItem, Integer ringOperateType) {

		// A null ring item writes nothing; this is the path for every click in dialogs built by
		// the Activity-only constructor.
		if (ringItem != null) {
			SaveLogReq slr = new SaveLogReq();
			// Defaults to a column operation with column id and list position; the search branch
			// below overrides these.
			slr.setType(EnumLogType.栏目操作.getValue());
			// 所属栏目id
			slr.setColumns_id(ringItem.getColumns_id());
			slr.setPosition(ringItem.getIndex());

			// Integer.equals compares values; a search operation switches the log type, clears the
			// column id, keeps the position and adds the keyword only when present.
			if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
				slr.setType(EnumLogType.搜索操作.getValue());
				slr.setColumns_id(null);
				slr.setPosition(ringItem.getIndex());
				if (mFocusName != null) {
					slr.setSearch_keyword(mFocusName);
				}
			}

			// 设置对应操作类型（试听、下载、设置来电、设置闹钟、设置短信）
			if (ringOperateType.equals(EnumRingOperateType.试听.getValue())) {
				// The five checks copy ringOperateType only when it equals one of the known
				// operation values; for example the incoming value records the incoming operation,
				// while any other number leaves the field unset.
				slr.setRing_operate_type(EnumRingOperateType.试听.getValue());
			}
			if (ringOperateType.equals(EnumRingOperateType.下载.getValue())) {
				slr.setRing_operate_type(EnumRingOperateType.下载.getValue());
			}
			if (ringOperateType.equals(EnumRingOperateType.设置来电.getValue())) {
				slr.setRing_operate_type(EnumRingOperateType.设置来电.getValue());
			}
			if (ringOperateType.equals(EnumRingOperateType.设置闹钟.getValue())) {
				slr.setRing_operate_type(EnumRingOperateType.设置闹钟.getValue());
			}
			if (ringOperateType.equals(EnumRingOperateType.设置短信.getValue())) {
				slr.setRing_operate_type(EnumRingOperateType.设置短信.getValue());
			}

			// 彩铃类型
			slr.setRing_type(ringItem.getType());
			// 资源id（彩铃id）
			slr.setResource_id(ringItem.getId());
			// 提交日志
			SaveLog.save(mContext, slr);
		}
	}

	/**
	 * @Title: showRecommedCrbt
	 * @Description:(是否显示推荐彩铃订购框:非vip用户，且未配置渠道产品或为DIY渠道时显示，否则不显示)
	 * @return:boolean true--显示 false--不显示
	 */
	private boolean showRecommedCrbt() {
		// Logged in: show for a non-VIP user with no channel product, or with the DIY sub type.
		// Logged out: show when no product is saved in preferences, or its saved sub type is null
		// or DIY. Example: logged out, product configured, sub type null, gives true.
		boolean show = false;
		User user = GlobalApp.getInstance().getUser_2();
		if (user != null) {// 已登录
			if (!user.isVip_user()) {// 不是vip用户
				if (!user.isChannel_configed_product()) {// 不是渠道商
					show = true;
				} else if (user.getChannel_sub_type().intValue() == EnumChannelSubType.DIY.getValue()) {// DIY渠道用户
					show = true;
				}
			}
		} else {// 未登录
			// Without a logged-in user the decision rests only on values saved in shared
			// preferences.
			if (!SharePreferenceUtil.getInstance(mContext).getConfiged_Product()) {// 是否已经配置有product_id
				show = true;
			} else {// 已配置product_id
				Integer subtype = SharePreferenceUtil.getInstance(mContext).getSub_Type();
				if (subtype == null || subtype.intValue() == EnumChannelSubType.DIY.getValue()) {// 无渠道类型或DIY渠道用户
					show = true;
				}
			}
		}
		// False covers VIP users and configured non-DIY channels in both branches.
		return show;
	}
}
