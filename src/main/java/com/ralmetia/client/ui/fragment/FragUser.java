/*
 * Builds the user tab: a profile header (avatar, masked phone number, VIP state, personalised
 * ringback tone) plus the names of the phone's current incoming, alarm and SMS rings, each with a
 * play button. It also routes taps to feature screens and dialogs. Content is filled by loadData,
 * which runs getRingtoneName and then userData. loadData runs once from initData and again
 * whenever an EventObject tagged with this class carries a RefreshEventData. The logged-in user is
 * re-read from GlobalApp into mUser at several points, and a null mUser is treated as not logged
 * in; userState guards features that need a login. Registration on the default EventBus in
 * initData is paired with unregistration in onDestroy.
 */
package com.ralmetia.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.localring.RingManager;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.DisplayLoginForMobile;
import com.ralmetia.client.domain.biz.MyRingPlayButton;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumChannelSubType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumOperatorType;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.AboutUsActivity;
import com.ralmetia.client.ui.activity.AdviceActivity;
import com.ralmetia.client.ui.activity.ChangeColorRingActivity;
import com.ralmetia.client.ui.activity.ClearCacheActivity;
import com.ralmetia.client.ui.activity.LocalAllMusicListActivity;
import com.ralmetia.client.ui.activity.MyLocalRingActivity;
import com.ralmetia.client.ui.activity.UserCollectActivity;
import com.ralmetia.client.ui.activity.UserInfoActivity;
import com.ralmetia.client.ui.view.MobileFreeSetCrbtDialog;
import com.ralmetia.client.ui.view.MobileGeneralDialog;
import com.ralmetia.client.ui.view.OpenRingFirstStepDialog;
import com.ralmetia.client.ui.view.UnicomUnsubProductDialog;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Serves as the click handler for every tappable view in the layout, and as the OnRefreshListener
 * handed to the login display.
 */
public class FragUser extends BaseFrag implements View.OnClickListener, OnRefreshListener<Integer, Integer, RingItem> {
	/**
	 * Root view inflated in onCreateView; every findViewById in initView goes through it, so it
	 * must be set before init runs.
	 */
	private View mView;

	private TextView tv_isVip_user, tv_login,
	        tv_phone, tv_hint, tv_music_name_incoming, tv_music_name_alarm, tv_music_name_note,
	        tv_unsub_vip, tv_user_music_name, tv_special_name;
	private LinearLayout ll_setcrbthotspots, ll_login, ll_set, ll_set_ring, ll_guanyu_wom, ll_clearcache, ll_suggest,
	        ll_my_collect, ll_my_more_particulars, ll_wire, ll_my_creation, ll_login_area, ll_tishi;

	private LinearLayout ll_change_button_ringtone, ll_change_button_incoming, ll_change_button_clock,
	        ll_change_button_note, ll_myClip, ll_localmusic;
	private PlayButton btn_polyphonic, btn_incoming, btn_lock, btn_note;

	private RelativeLayout rl_change_button_ringtone, rl_change_button_incoming, rl_change_button_clock,
	        rl_change_button_note;

	/**
	 * Cached logged-in user, or null when nobody is logged in. It is reloaded from GlobalApp in
	 * initData, userData and onActivityResult, so it can change between clicks.
	 */
	private User mUser;
	private ImageView lv_vip;
	private SimpleDraweeView lv_singer_mage;

	private TextView tv_header_title;

	/**
	 * Plays the current rings for the four play buttons; built in initData from the user and
	 * buttons available at that moment.
	 */
	private MyRingPlayButton mMyRingPlay;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mView = inflater.inflate(R.layout.frag_user, container, false);

		// mActivity is assigned before init because initView reads preferences through it and
		// initData builds helpers with it.
		mActivity = getActivity();
		// 初始化全局数据
		GlobalApp.getInstance().initValues();

		// Runs only after mView and mActivity are assigned, because initView looks up views in
		// mView.
		init(savedInstanceState);

		return mView;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		ll_my_more_particulars = (LinearLayout) mView.findViewById(R.id.ll_my_more_particulars);
		ll_login_area = (LinearLayout) mView.findViewById(R.id.ll_login_area);
		tv_special_name = (TextView) mView.findViewById(R.id.tv_special_name);
		tv_hint = (TextView) mView.findViewById(R.id.tv_hint);
		lv_singer_mage = (SimpleDraweeView) mView.findViewById(R.id.lv_singer_mage);
		tv_isVip_user = (TextView) mView.findViewById(R.id.tv_isVip_user);
		ll_setcrbthotspots = (LinearLayout) mView.findViewById(R.id.ll_setcrbthotspots);
		lv_vip = (ImageView) mView.findViewById(R.id.lv_vip);
		// The VIP badge starts hidden; userData shows it only for a VIP user.
		lv_vip.setVisibility(View.GONE);
		tv_unsub_vip = (TextView) mView.findViewById(R.id.tv_unsub_vip);
		ll_set = (LinearLayout) mView.findViewById(R.id.ll_set);
		ll_tishi = (LinearLayout) mView.findViewById(R.id.ll_tishi);
		ll_guanyu_wom = (LinearLayout) mView.findViewById(R.id.ll_guanyu_wom);
		ll_clearcache = (LinearLayout) mView.findViewById(R.id.ll_clearcache);
		ll_suggest = (LinearLayout) mView.findViewById(R.id.ll_suggest);
		ll_my_collect = (LinearLayout) mView.findViewById(R.id.ll_my_collect);
		ll_my_creation = (LinearLayout) mView.findViewById(R.id.ll_my_creation);
		ll_change_button_ringtone = (LinearLayout) mView.findViewById(R.id.ll_change_button_ringtone);
		ll_change_button_incoming = (LinearLayout) mView.findViewById(R.id.ll_change_button_incoming);
		ll_change_button_clock = (LinearLayout) mView.findViewById(R.id.ll_change_button_clock);
		ll_change_button_note = (LinearLayout) mView.findViewById(R.id.ll_change_button_note);

		ll_myClip = (LinearLayout) mView.findViewById(R.id.ll_myClip);
		ll_localmusic = (LinearLayout) mView.findViewById(R.id.ll_localmusic);
		ll_wire = (LinearLayout) mView.findViewById(R.id.ll_wire);
		ll_set_ring = (LinearLayout) mView.findViewById(R.id.ll_set_ring);
		tv_phone = (TextView) mView.findViewById(R.id.tv_phone);
		tv_login = (TextView) mView.findViewById(R.id.tv_login);
		ll_login = (LinearLayout) mView.findViewById(R.id.ll_login);
		tv_user_music_name = (TextView) mView.findViewById(R.id.tv_user_music_name);
		tv_music_name_incoming = (TextView) mView.findViewById(R.id.tv_music_name_incoming);
		tv_music_name_alarm = (TextView) mView.findViewById(R.id.tv_music_name_alarm);
		tv_music_name_note = (TextView) mView.findViewById(R.id.tv_music_name_note);
		tv_header_title = (TextView) mView.findViewById(R.id.tv_header_title);
		rl_change_button_ringtone = (RelativeLayout) mView.findViewById(R.id.rl_change_button_ringtone);
		rl_change_button_incoming = (RelativeLayout) mView.findViewById(R.id.rl_change_button_incoming);
		rl_change_button_clock = (RelativeLayout) mView.findViewById(R.id.rl_change_button_clock);
		rl_change_button_note = (RelativeLayout) mView.findViewById(R.id.rl_change_button_note);
		btn_polyphonic = (PlayButton) mView.findViewById(R.id.btn_polyphonic);
		btn_incoming = (PlayButton) mView.findViewById(R.id.btn_incoming);
		btn_lock = (PlayButton) mView.findViewById(R.id.btn_lock);
		btn_note = (PlayButton) mView.findViewById(R.id.btn_note);

		rl_change_button_ringtone.setOnClickListener(this);
		rl_change_button_incoming.setOnClickListener(this);
		rl_change_button_clock.setOnClickListener(this);
		rl_change_button_note.setOnClickListener(this);

		ll_change_button_ringtone.setOnClickListener(this);
		ll_change_button_incoming.setOnClickListener(this);
		ll_change_button_clock.setOnClickListener(this);
		ll_change_button_note.setOnClickListener(this);
		ll_myClip.setOnClickListener(this);
		ll_localmusic.setOnClickListener(this);

		tv_isVip_user.setOnClickListener(this);
		tv_unsub_vip.setOnClickListener(this);
		ll_setcrbthotspots.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		ll_login.setOnClickListener(this);
		ll_my_collect.setOnClickListener(this);
		ll_my_more_particulars.setOnClickListener(this);
		ll_login_area.setOnClickListener(this);
		ll_guanyu_wom.setOnClickListener(this);
		ll_clearcache.setOnClickListener(this);
		ll_suggest.setOnClickListener(this);
		ll_my_creation.setOnClickListener(this);
		btn_polyphonic.setOnClickListener(this);
		btn_incoming.setOnClickListener(this);
		btn_lock.setOnClickListener(this);
		btn_note.setOnClickListener(this);


		// The ringback play button stays hidden until userData finds both a DIY ring name and URL
		// on the user.
		btn_polyphonic.setVisibility(View.GONE);
		ll_my_creation.setVisibility(View.GONE);

		ll_set.setVisibility(View.GONE);
		ll_guanyu_wom.setVisibility(View.VISIBLE);
		ll_clearcache.setVisibility(View.VISIBLE);
		ll_tishi.setVisibility(View.GONE);
		btn_incoming.setVisibility(View.VISIBLE);
		btn_lock.setVisibility(View.VISIBLE);
		btn_note.setVisibility(View.VISIBLE);
		// Reads a stored flag; when it is false the set-ring section is hidden, and nothing in
		// this class shows it again.
		boolean isShowSetRing = SharePreferenceUtil.getInstance(mActivity).get_show_set_ring();
		if (!isShowSetRing) {
			ll_set_ring.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// May be null. The ringtone helper below is still built with it, and userData re-reads the
		// user later.
		mUser = GlobalApp.getInstance().getUser_2();
		// The guard stops a second call of initData from registering this fragment twice; the
		// matching unregister is in onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mMyRingPlay = new MyRingPlayButton(mActivity, mUser, btn_polyphonic, btn_incoming, btn_lock, btn_note);

		tv_header_title.setText(R.string.tab_user);

		// Charged state decides whether the ringback-tone row and its divider appear.
		// getRingtoneName applies the same rule again on every loadData, so a changed preference
		// shows up on refresh.
		boolean is_charged = SharePreferenceUtil.getInstance(mActivity).getIsCharged();
		if (is_charged) {
			ll_wire.setVisibility(View.VISIBLE);
			ll_change_button_ringtone.setVisibility(View.VISIBLE);
		} else {
			ll_wire.setVisibility(View.GONE);
			ll_change_button_ringtone.setVisibility(View.GONE);
		}
		// The tabs are shown without a visibility hint, so lazyLoad never calls loadData here.
		loadData();
	}

	@Override
	public void loadData() {
		// Local ring names are filled first, then the profile; the two steps touch separate views,
		// so their order only matters in that both read fresh state.
		getRingtoneName();
		userData();
	}

	public void onEventMainThread(EventObject<?> eventObj) {

		// Events on the bus are shared, so only those tagged with this class's simple name are
		// handled here.
		if (!eventObj.isTagWith(FragUser.class.getSimpleName())) {
			return;
		}

		if (eventObj == null) {
			return;
		}
		Object obj = eventObj.getData();
		// Only a RefreshEventData payload triggers a reload; any other payload on a matching event
		// is ignored.
		if (obj instanceof RefreshEventData) {
			loadData();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking begins with the same tab title string that onPause ends with, so the
		// analytics start and end pair up.
		MobclickAgent.onPageStart(getResources().getString(R.string.tab_user));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.tab_user));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the registration in initData, so the bus no longer delivers events to this
		// destroyed fragment.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Returns true when a user is cached. Otherwise it shows the login display, passes this
	 * fragment as its OnRefreshListener, and returns false so callers skip the action.
	 */
	private boolean userState() {
		boolean user = false;
		if (mUser == null) {
			DisplayLoginForMobile displayLoginForMobile = new DisplayLoginForMobile(mActivity);
			displayLoginForMobile.displayLogin(this);
		} else {
			user = true;
		}
		return user;
	}

	@Override
	public void onClick(View v) {
		// Stays null for cases that open a dialog, delegate playback or need a login that fails;
		// only a non-null intent reaches the startActivity step at the end.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ll_suggest:// 意见反馈
			intent = new Intent(mActivity, AdviceActivity.class);
			intent.putExtra("header_name", getString(R.string.head_opinion));
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "意见反馈");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问意见反馈");
			break;
		case R.id.ll_my_collect:// 我收藏的铃声
			if (userState()) {
				intent = new Intent(mActivity, UserCollectActivity.class);
				intent.putExtra("header_name", getString(R.string.head_my_collect));
				BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "我收藏的铃声");
				BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问我的收藏");
			}
			break;
		case R.id.ll_my_more_particulars:
			// The user-details screen is started for a result with request code 1. It uses its own
			// intent, so the shared launch step is skipped, and stopPlayer is therefore called
			// here first. onActivityResult checks for this request code.
			if (userState()) {
				stopPlayer();
				// 跳转到"用户详细信息"界面
				Intent intent1 = new Intent(mActivity, UserInfoActivity.class);
				intent1.putExtra("header_name", getString(R.string.head_user_details));
				startActivityForResult(intent1, 1);
				BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "用户信息");
			}
			break;
		case R.id.btn_incoming:
			// Each play button passes its ring type value to the helper, which handles playback of
			// the ring for that type.
			mMyRingPlay.getRingtone(EnumRingtoneType.来电.getValue());
			break;
		case R.id.btn_lock:
			mMyRingPlay.getRingtone(EnumRingtoneType.闹铃.getValue());
			break;
		case R.id.btn_note:
			mMyRingPlay.getRingtone(EnumRingtoneType.短信.getValue());
			break;
		case R.id.btn_polyphonic:
			mMyRingPlay.getRingtone(EnumRingtoneType.彩铃.getValue());
			break;
		// The ll_ and rl_ rows are two tap targets for the same action. Each change-ring case
		// opens ChangeColorRingActivity and differs only in header text and the ring type extra.
		case R.id.ll_change_button_ringtone:
		case R.id.rl_change_button_ringtone:
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "我的彩铃");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问彩铃");
			intent = new Intent(mActivity, ChangeColorRingActivity.class);
			intent.putExtra("header_name", getString(R.string.head_change_music));
			intent.putExtra("type", EnumRingtoneType.彩铃.getValue());
			break;
		// 换来电铃声按钮
		case R.id.ll_change_button_incoming:
		case R.id.rl_change_button_incoming:
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "我的来电");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问来电铃声");
			intent = new Intent(mActivity, ChangeColorRingActivity.class);
			intent.putExtra("header_name", getString(R.string.head_change_incoming));
			intent.putExtra("type", EnumRingtoneType.来电.getValue());
			break;
		// 换闹钟按钮
		case R.id.ll_change_button_clock:
		case R.id.rl_change_button_clock:
			intent = new Intent(mActivity, ChangeColorRingActivity.class);
			intent.putExtra("header_name", getString(R.string.head_change_alarm));
			intent.putExtra("type", EnumRingtoneType.闹铃.getValue());
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "我的闹钟");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问闹钟铃声");
			break;
		// 换短信按钮
		case R.id.ll_change_button_note:
		case R.id.rl_change_button_note:
			intent = new Intent(mActivity, ChangeColorRingActivity.class);
			intent.putExtra("header_name", getString(R.string.head_change_note_the));
			intent.putExtra("type", EnumRingtoneType.短信.getValue());
			BizUtil.statistics(mActivity, null, "visit_mine_sms");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "我的短信");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问短信铃声");
			break;
		// 我剪辑的铃声
		case R.id.ll_myClip:
			intent = new Intent(mActivity, MyLocalRingActivity.class);
			intent.putExtra("header_name", getString(R.string.head_myclip));
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "我剪辑的铃声");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问我剪辑的铃声");
			break;
		// 本地音乐
		case R.id.ll_localmusic:
			intent = new Intent(mActivity, LocalAllMusicListActivity.class);
			intent.putExtra("header_name", getString(R.string.head_localmusic));
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "本地歌曲");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问本地歌曲");
			break;
		// VIP铃声免费设彩铃
		case R.id.tv_isVip_user:
			// 移动
			if (mUser.getOperator_type() == EnumOperatorType.移动.getValue()) {
				// For the mobile operator, the shared general dialog gets its order source set
				// (field and setInfo) before the free-set dialog is initialised and shown.
				MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.免费设彩铃.getValue();
				MobileGeneralDialog.getInstance().setInfo(mActivity, mUser, null, EnumOrderFromType.免费设彩铃.getValue());
				MobileFreeSetCrbtDialog.getInstance().init(mActivity, EnumHeadType.我的免费设彩铃.getValue(), mUser);
				MobileFreeSetCrbtDialog.getInstance().show();
			} else {// 联通和电信
				// Other operators get a first-step opening dialog built from the user's mobile,
				// verify-code flag, confirm message, confirm flag and fee info.
				OpenRingFirstStepDialog openRingFirstStepDialog = new OpenRingFirstStepDialog(mActivity,
				        mUser.getMobile(), mUser.isNeed_verify_code(), mUser.getConfirm_msg(), mUser.isShow_confirm(),
				        mUser.getFee_info());
				openRingFirstStepDialog.show();
			}
			BizUtil.statistics(mActivity, null, "mine_clickfreesetcrbt");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "点击免费设彩铃");
			break;

		case R.id.tv_unsub_vip:
			// Shown to VIP users on the unicom operator, since userData makes this link visible
			// only for them.
			UnicomUnsubProductDialog unsubProductDialog = new UnicomUnsubProductDialog(mActivity);
			unsubProductDialog.show();
			break;
		// 关于我们
		case R.id.ll_guanyu_wom:
			intent = new Intent(mActivity, AboutUsActivity.class);
			intent.putExtra("header_name", getString(R.string.guanyu_wom));
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "关于我们");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问关于我们");
			break;
		// 清除缓存
		case R.id.ll_clearcache:
			intent = new Intent(mActivity, ClearCacheActivity.class);
			intent.putExtra("header_name", getString(R.string.clearcache));
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "type", "清除缓存");
			BizUtil.umeng_mine(mActivity,AppConstant.EVENTID_MINE, "sub_type", "访问清除缓存");
			break;
		// 点击登录
		case R.id.tv_login:
		case R.id.ll_login_area: // 登录区域
		case R.id.ll_login:
			// The three login targets only run the login check; when a user is already cached,
			// nothing happens.
			userState();
			break;
		}

		// Playback is stopped after the new screen is launched, for every case that built an
		// intent.
		if (intent != null) {
			startActivity(intent);
			stopPlayer();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Re-reads the user, because the details screen may have logged the user out.
		mUser = GlobalApp.getInstance().getUser_2();
		// Request code 1 comes from the user-details screen. If no user remains after it, the
		// header is reset to its logged-out look by hand, because userData leaves views unchanged
		// when the user is null.
		if (mUser == null && requestCode == 1) {

			FrescoUtil.loadResImage(lv_singer_mage, R.drawable.default_picture);
			lv_vip.setVisibility(View.GONE);
			tv_special_name.setText("点击登录");
			tv_unsub_vip.setVisibility(View.GONE);
			tv_isVip_user.setVisibility(View.GONE);
			ll_tishi.setVisibility(View.GONE);
			btn_polyphonic.setVisibility(View.GONE);
			tv_phone.setText(null);
			tv_user_music_name.setText("还没有彩铃？");
			tv_login.setVisibility(View.VISIBLE);
		} else {
			// Reached for a logged-in user, or for a logged-out user with another request code; in
			// the second case userData does nothing and the views keep their prior state.
			userData();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 设置用户信息
	private void userData() {
		mUser = GlobalApp.getInstance().getUser_2();
		if (mUser != null) {
			String mobile = mUser.getMobile();
			String user_name = mUser.getNick_name();
			if (!mUser.isVip_user() && mUser.isChannel_configed_product()
			        && mUser.getChannel_sub_type() != EnumChannelSubType.单曲.getValue()) {
				tv_isVip_user.setVisibility(View.GONE);
			} else {
				tv_isVip_user.setVisibility(View.GONE);
			}

			// A blank nickname falls back to the phone number, masked the same way as the phone
			// line below.
			if (!StringUtil.isNotBlank(user_name)) {
				user_name = StringUtil.markText(mobile, 2, 3);// 默认显示打码后的手机号
			}
			// The displayed phone number always goes through StringUtil.markText with arguments 2
			// and 3, so the raw number is never put in the view here.
			mobile = StringUtil.markText(mobile, 2, 3); // 手机号打码显示
			tv_special_name.setText(user_name);
			tv_phone.setText(mobile);
			// The ringback tone counts as set only when both its name and its URL are non-blank;
			// otherwise a placeholder is shown and its play button is hidden.
			if (StringUtil.isNotBlank(mUser.getDiy_ring_name()) && StringUtil.isNotBlank(mUser.getDiy_ring_url())) {
				tv_user_music_name.setText(mUser.getDiy_ring_name());
				btn_polyphonic.setVisibility(View.VISIBLE);
			} else {
				tv_user_music_name.setText("你还没有设置彩铃");
				btn_polyphonic.setVisibility(View.GONE);
			}
			tv_login.setVisibility(View.GONE);

			if (mUser.isVip_user()) { // VIP
				ll_tishi.setVisibility(View.VISIBLE);
				lv_vip.setImageResource(R.drawable.icon_vip);
				lv_vip.setVisibility(View.VISIBLE);
				// Only VIP users on the unicom operator see the unsubscribe link; for a VIP user
				// on another operator this branch does not change its visibility.
				if (mUser.getOperator_type() == EnumOperatorType.联通.getValue()) {
					tv_unsub_vip.setVisibility(View.VISIBLE);
				}
				tv_hint.setText("VIP会员");
				tv_hint.setVisibility(View.VISIBLE);
				tv_hint.setTextColor(mActivity.getResources().getColor(R.color.color_999));
			} else {// 普通用户
				lv_vip.setVisibility(View.GONE);
				tv_unsub_vip.setVisibility(View.GONE);
				ll_tishi.setVisibility(View.VISIBLE);
				// A non-VIP user gets the hint text assigned, but the hint itself is hidden, while
				// the tip row stays visible.
				tv_hint.setText("普通用户");
				tv_hint.setVisibility(View.GONE);
				tv_hint.setTextColor(mActivity.getResources().getColor(R.color.color_999));
			}
			// A blank avatar leaves the current image in place; onRefresh handles resetting it to
			// the default picture.
			if (StringUtil.isNotBlank(mUser.getAvatar())) {
				FrescoUtil.loadImage(lv_singer_mage, mUser.getAvatar());
			}

		}
	}

	/**
	 * 获取铃声名称
	 */
	private void getRingtoneName() {
		boolean is_charged = SharePreferenceUtil.getInstance(mActivity).getIsCharged();
		if (is_charged) {
			ll_wire.setVisibility(View.VISIBLE);
			ll_change_button_ringtone.setVisibility(View.VISIBLE);
		} else {
			ll_wire.setVisibility(View.GONE);
			ll_change_button_ringtone.setVisibility(View.GONE);
		}

		// 来电铃声
		LocalRingInfo ringInfo = RingManager.getInstance().getRing(mActivity, 1);

		String ringName = gainRingName(ringInfo);

		// ringName is non-null only when ringInfo is non-null, so the short-circuit guarantees
		// getPath is called on a real object. A name whose file no longer exists shows the unknown
		// label and hides the play button.
		if ((ringName != null) && new File(ringInfo.getPath()).exists()) {
			tv_music_name_incoming.setText(ringName);
			btn_incoming.setVisibility(View.VISIBLE);
		} else {
			tv_music_name_incoming.setText("未知");
			btn_incoming.setVisibility(View.GONE);
		}
		// 闹钟铃声
		ringInfo = RingManager.getInstance().getRing(mActivity, 2);

		ringName = gainRingName(ringInfo);

		if ((ringName != null) && new File(ringInfo.getPath()).exists()) {
			tv_music_name_alarm.setText(ringName);
			btn_lock.setVisibility(View.VISIBLE);
		} else {
			tv_music_name_alarm.setText("未知");
			btn_lock.setVisibility(View.GONE);
		}
		// 短信铃声
		ringInfo = RingManager.getInstance().getRing(mActivity, 3);
		ringName = gainRingName(ringInfo);

		if ((ringName != null) && new File(ringInfo.getPath()).exists()) {
			tv_music_name_note.setText(ringName);
			btn_note.setVisibility(View.VISIBLE);
		} else {
			tv_music_name_note.setText("未知");
			btn_note.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns a stored ring file name into a display name. It returns null for a missing info object
	 * or a blank name, and only the first matching separator rule is applied.
	 */
	private String gainRingName(LocalRingInfo ringInfo) {
		String ringName;
		if (ringInfo == null) {
			ringName = null;
		} else {
			ringName = ringInfo.getName();
			if (StringUtil.isBlank(ringName)) {
				ringName = null;
			} else {
				if (ringName.indexOf("-") > -1) {
					// Strips a hyphen, then digits, then any number of ".mp3" suffixes, for
					// example "Song-12.mp3" becomes "Song". If the hyphen is not followed by
					// digits, as in "A-B.mp3", the regex finds no match and the name is left
					// unchanged, because the later ".mp3" branch is not reached.
					ringName = ringName.replaceAll("\\-\\d+(\\.mp3)*", "");
				} else if (ringName.indexOf("_") > -1) {
					// Same rule for underscores, for example "Tune_7.mp3" becomes "Tune". This
					// runs only when the name has no hyphen.
					ringName = ringName.replaceAll("_\\d+(\\.mp3)*", "");
				} else if (ringName.indexOf(".mp3") > -1) {
					// Names without either separator just lose the literal ".mp3", for example
					// "Bell.mp3" becomes "Bell".
					ringName = ringName.replace(".mp3", "");
				}
			}
		}
		return ringName;
	}
	/**
	 * Called back after the login flow started by userState. It reloads the profile and then sets
	 * the avatar explicitly, using the default picture when the avatar is blank, which userData
	 * alone does not do.
	 */
	@Override
	public void onRefresh(Integer type, Integer sub_type, RingItem ringItem) {
		userData();
		if (mUser != null) {
			if (StringUtil.isBlank(mUser.getAvatar())) {
				FrescoUtil.loadResImage(lv_singer_mage, R.drawable.default_picture);
			} else {
				FrescoUtil.loadImage(lv_singer_mage, mUser.getAvatar());
			}
		}
		
	}
}
