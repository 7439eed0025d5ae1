/*
 * Binds RingItem rows of a ringtone list and runs each row's play, download, ringback, share and
 * collect actions. convert fills a row, draws the name with image spans, and attaches click
 * handlers that read the row's item back from view tags. Playback is requested by posting
 * player_play, player_pause, player_resume or player_stop on EventBus; the adapter registers
 * itself as the BizService player listener, and the player callbacks update mPlayButton and redraw
 * the list. DownloadRing and CollectRing report back through onRefresh, and the login started by a
 * collect click reports through onCallBack. At most one item ends up opened after a click, because
 * resetData clears the opened and downloading flags on all items first.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.SpannableStringUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.SystemUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.model.req.SaveLogReq;
import com.ralmetia.client.domain.biz.CollectRing;
import com.ralmetia.client.domain.biz.DisplayLoginForMobile;
import com.ralmetia.client.domain.biz.DownloadRing;
import com.ralmetia.client.domain.biz.SaveLog;
import com.ralmetia.client.domain.biz.SetCrbt;
import com.ralmetia.client.domain.biz.SetLocalRing;
import com.ralmetia.client.domain.biz.ShareResource;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.biz.UserLogin;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumDownloadRefreshType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumLogType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.domain.enums.EnumShareType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.fragment.FragHome;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RingHomeAdapter extends MyBaseAdapter<RingItem> implements OnPlayerListener, OnRefreshListener<Integer, Integer, RingItem>, OnCallBackListener<Integer, String>{

	/**
	 * Log tag used by initView when it records each item's opened state.
	 */
	private String TAG = RingHomeAdapter.class.getSimpleName();
	private PlayButton mPlayButton;
	private RingItem mCurrentItem;
	private BizService mBizService;
	/**
	 * Expansion flags. A row click sets mNeedExpanded true and mIsExpanded false, so the next
	 * initView of the opened row runs the expand animation once and then flips them. Later binds
	 * only show the panel, without animating again.
	 */
	private boolean mIsExpanded;
	private boolean mNeedExpanded;
	private DownloadRing mDownloadRing;
	private SetCrbt mSetCrbt;
	/**
	 * Copied into FragHome.CURRENT_INDEX whenever a row is clicked.
	 */
	private int mParentIndex;
	private String mTag = null;
	private User mUser = null;
	/**
	 * Static, so it is shared by every instance; it is set true when a row click opens an item.
	 */
	public static boolean isplayed = false;
	/**
	 * Compared with EnumHeadType values to choose the statistics events and the log type. It is
	 * also passed on to the crbt, share, collect and local-ring helpers.
	 */
	public Integer mType = null;
	public String mFocusName = null; // 搜索输入的字符串
	/**
	 * The view three parents above the tapped tinkle button; it is handed to DownloadRing.
	 */
	private View mConvertView;
	private CollectRing mCollectRing;

	//下载铃音
	private SetLocalRing mSetLocalRing;
	//分享
	private ShareResource mShareResource;
	//直接登录，收藏
	private UserLogin mUserLogin;
	/**
	 * Told with EnumBizType.列表播放 when a row click opens an item.
	 */
	private OnRefreshListener<Integer,Integer,RingItem> mListener;

	/**
	 * The 热门推荐 visit statistics are recorded once here, at construction, and again on each row
	 * click in that list type.
	 */
	public RingHomeAdapter(Context context, List<RingItem> mList, int itemLayoutId, String tag,Integer type,String focusName) {
		super(context, mList, itemLayoutId);
		this.mType = type;
		this.mTag = tag;
		this.mFocusName = focusName;
		statistics();
		System.out.println(mTag);
	}
	
	public void setListener(OnRefreshListener<Integer,Integer,RingItem> listener) {
		this.mListener = listener;
	}

	public int getParentIndex() {
		return mParentIndex;
	}

	public void setParentIndex(int parentIndex) {
		this.mParentIndex = parentIndex;
	}

	/**
	 * Records the visit only when mType equals EnumHeadType.热门推荐; any other type, or null, records
	 * nothing.
	 */
	public void statistics() {
		if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
			BizUtil.statistics(mContext, null, "visit_home_recommend_ring");
			BizUtil.umeng_mine(mContext, AppConstant.EVENTID_RINGHOME, "name", "热门推荐");
		}
	}

	@Override
	public void convert(final ViewHolder holder, final RingItem item) {
		LinearLayout ll_music_list = holder.getView(R.id.ll_music_list);
		final PlayButton btn_play = holder.getView(R.id.btn_play);
		TextView tv_count = holder.getView(R.id.tv_count);
		RelativeLayout rl_description = holder.getView(R.id.rl_description);
		TextView tv_set_tinkle = holder.getView(R.id.tv_set_tinkle);
		TextView tv_share = holder.getView(R.id.tv_share);
		TextView tv_set_polyphonic = holder.getView(R.id.tv_set_polyphonic);
		TextView tv_collect = holder.getView(R.id.tv_collect);
		final ImageView iv_crbt_tip = holder.getView(R.id.iv_crbt_tip);
		// 音乐序号
		tv_count.setTextColor(mContext.getResources().getColor(R.color.color_9393));
		// A blank description hides the whole description block rather than showing an empty line.
		if (StringUtil.isBlank(item.getDescription())) {
			rl_description.setVisibility(View.GONE);
		} else {
			rl_description.setVisibility(View.VISIBLE);
			holder.setText(R.id.tv_description, item.getDescription());
		}
		if(item.isCollected()){
			Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_collected);
			ViewUtil.setDrawableTop(drawable, tv_collect);
		}else{
			ViewUtil.setDrawableTop(mContext.getResources().getDrawable(R.drawable.icon_collect), tv_collect);
		}
		holder.setText(R.id.tv_audition_count, item.getHot_count());
		holder.setText(R.id.tv_singer_name, item.getAuthor());
		holder.setText(R.id.tv_count, item.getIndex());
		final TextView tv_music_name = (TextView) holder.getView(R.id.tv_music_name);
		// A new SetCrbt is built on every bind. showButton decides whether the ringback button is
		// shown, and showCrbtButton decides whether the crbt icon leads the name's icons.
		mSetCrbt = new SetCrbt((Activity) mContext, item);
		if (mSetCrbt.showButton()) {
			tv_set_polyphonic.setVisibility(View.VISIBLE);
		} else {
			tv_set_polyphonic.setVisibility(View.GONE);
		}
		if (SharePreferenceUtil.getInstance(mContext).get_show_set_ring()) {
			tv_set_tinkle.setVisibility(View.VISIBLE);
		} else {
			tv_set_tinkle.setVisibility(View.GONE);
		}
		// Each icon is a placeholder character appended after the name and replaced by an
		// ImageSpan. Attributes are matched exactly against "1", "2" and "1,2"; any other value
		// gets only the crbt icon here.
		String ringName = item.getName();
		if (mSetCrbt.showCrbtButton()) {
			if (item.getAttributes().equals("1")) {
				// For the name "Abc" the text becomes "Abc 0 1", of length 7. Span [4,5) over "0"
				// shows crbt_icon and span [6,7) over "1" shows newest_icon.
				ringName += " 0 1";
				SpannableString ss = new SpannableString(ringName);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_music_name.setText(ss);
			} else if (item.getAttributes().equals("2")) {
				ringName += " 0 2";
				SpannableString ss = new SpannableString(ringName);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_music_name.setText(ss);
			} else if (item.getAttributes().equals("1,2")) {
				// For "Abc", "Abc 0 1 2" has length 9, so the spans are [4,5), [6,7) and [8,9) for
				// the crbt, newest and hottest icons.
				ringName += " 0 1 2";
				SpannableString ss = new SpannableString(ringName);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 5, ringName.length() - 4,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_music_name.setText(ss);
			} else {
				ringName += " 0";
				SpannableString ss = new SpannableString(ringName);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 1, ringName.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_music_name.setText(ss);
			}
		} else {
			// Without the crbt icon, the same placeholders are used minus the leading "0"; other
			// attribute values show the plain name.
			if (item.getAttributes().equals("1")) {
				ringName += " 1";
				SpannableString ss = new SpannableString(ringName);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_music_name.setText(ss);
			} else if (item.getAttributes().equals("2")) {
				ringName += " 2";
				SpannableString ss = new SpannableString(ringName);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_music_name.setText(ss);
			} else if (item.getAttributes().equals("1,2")) {
				ringName += " 1 2";
				SpannableString ss = new SpannableString(ringName);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_music_name.setText(ss);
			} else {
				tv_music_name.setText(ringName);
			}
		}
		// mPlayButton holds the button of the most recently bound row, or of the row whose play
		// button was tapped last. The player callbacks drive whichever button that is.
		mPlayButton = btn_play;
		mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
		// Views are recycled, so each handler reads the item from the view's tag at click time
		// instead of relying on a value fixed when a listener was made.
		ll_music_list.setTag(item);
		btn_play.setTag(item);
		tv_set_polyphonic.setTag(item);
		tv_set_tinkle.setTag(item);
		tv_share.setTag(item);
		tv_collect.setTag(item);
		// initPlayButton drives mPlayButton, which was just set to this row's button, so it must
		// run after that assignment.
		initView(holder, item);
		initPlayButton(item);

		// 点击事件
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 开始播放
				mBizService = GlobalApp.getBizService();
				// With no BizService available the click does nothing at all.
				if (mBizService != null) {
					// Registers the adapter so the player callbacks below reach it.
					mBizService.setPlayerListener(RingHomeAdapter.this);
					
					// The low-volume tip is shown at most once per process, because the static
					// flag is set before the toast.
					if (!AppConstant.HAS_TIPPED_VOICE_LOW
							&& SystemUtil.currentStreamMusicVolumeIsLessThan10Percent(mContext)) {
						AppConstant.HAS_TIPPED_VOICE_LOW = true;
						MsgUtil.toastShort(mContext, "调大音量试听效果会更好哦");
					}
					
					BizUtil.statistics(mContext, null, "play");
					// 首页热门推荐点击播放统计
					if (mType != null && mType.equals(EnumHeadType.热门推荐.getValue())) {
						BizUtil.statistics(mContext, null, "visit_home_recommend_ring");
					}
					final LinearLayout ll_temp = (LinearLayout) v.findViewById(R.id.ll_music_list);
					RingItem ringItem = (RingItem) ll_temp.getTag();
					// 记录试听铃音操作日志
					logRecord(ringItem, EnumRingOperateType.试听.getValue());
					mCurrentItem = ringItem;
					AppConstant.mCurrentItem = mCurrentItem;
					FragHome.CURRENT_INDEX = mParentIndex;
					// Tapping the row that is already open closes it. close stops any download,
					// clears every item's flags and posts player_stop.
					if (ringItem.isOpened()) {
						close();
					} else {
						// Offline playback is allowed only for a ring that is downloaded or
						// cached; otherwise the list is closed and the handler returns.
						if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
							MsgUtil.toastShort(mContext, R.string.net_error);
							close();
							return;
						}
						mSetCrbt = new SetCrbt((Activity) mContext, ringItem);
						if (mSetCrbt.showButton()) {
							// The crbt tip appears only on the first listen that has a ringback
							// button, because the preference is cleared right after.
							// BizUtil.fiveSecondsCloseView is given the view to close.
							if (SharePreferenceUtil.getInstance(mContext).getIsFirstListenRing()) {
								iv_crbt_tip.bringToFront();
								iv_crbt_tip.setVisibility(View.VISIBLE);
								BizUtil.fiveSecondsCloseView(iv_crbt_tip);
							} else {
								iv_crbt_tip.setVisibility(View.GONE);
							}
							SharePreferenceUtil.getInstance(mContext).setIsFirstListenRing(false);
						}
						isplayed = true;
						
						if(mListener != null){
							mListener.onRefresh(EnumBizType.列表播放.getValue(), 0, mCurrentItem);
						}
						
						// Order matters. The running download is stopped and all flags are cleared
						// before this item is opened, and mNeedExpanded is set so the next bind
						// animates its panel open.
						resetDownload();
						resetData();
						ringItem.setOpened(true);
						mNeedExpanded = true;
						mIsExpanded = false;
						PlayerEventData eventData = new PlayerEventData(ringItem);
						// This handler does not redraw the list itself; the redraw comes from the
						// notifyDataSetChanged calls in the player callbacks.
						EventBus.getDefault().post(new EventObject<>("player_play", eventData, mContext));
					}
					Umeng.UmengRingHomeAdapterAudition(mContext, mType, ringItem);
				}
			}
		});

		// 播放按钮点击事件
		btn_play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 开始播放
				mBizService = GlobalApp.getBizService();
				if (mBizService != null) {
					mBizService.setPlayerListener(RingHomeAdapter.this);
					BizUtil.statistics(mContext, null, "play");
					RingItem ringItem = (RingItem) v.getTag();
					// Opens the item without the expand animation, unlike a row click, and
					// retargets the callbacks to this button.
					resetData();
					ringItem.setOpened(true);
					mNeedExpanded = false;
					mPlayButton = btn_play;
					// Toggle rule. Tapping the current item while it plays pauses it; tapping it
					// while paused and not completed resumes it. Any other item, or a completed
					// one, starts a new play. For example: play A, tap A to pause, tap A to
					// resume, then tap B to play B.
					if (mCurrentItem == ringItem && btn_play.isPlaying()) {
						PlayerEventData eventData = new PlayerEventData(ringItem);
						EventBus.getDefault().post(new EventObject<>("player_pause", eventData, mContext));
					} else {
						PlayerEventData eventData = new PlayerEventData(ringItem);
						if (mCurrentItem == ringItem && !btn_play.isCompleted()) {
							EventBus.getDefault().post(new EventObject<>("player_resume", eventData, mContext));
						} else {
							EventBus.getDefault().post(new EventObject<>("player_play", eventData, mContext));
						}
					}
					mCurrentItem = ringItem;
					AppConstant.mCurrentItem = mCurrentItem;
					Umeng.UmengRingHomeAdapterAudition(mContext, mType, ringItem);
				}
			}
		});

		// 设置电话铃音
		tv_set_tinkle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 开始设置电话铃音
				RingItem ringItem = (RingItem) v.getTag();
				mCurrentItem = ringItem;
				// Setting a phone ring needs the network unless the file is already downloaded or
				// cached.
				if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
					MsgUtil.toastShort(mContext, R.string.net_error);
				} else {
					BizUtil.statistics(mContext, null, "set_crbt");
					logRecord(mCurrentItem, EnumRingOperateType.下载.getValue());
					ringItem.setOpened(true);
					// Marking the item as downloading makes initView show ll_download in place of
					// the operation panel.
					ringItem.setDownloading(true);
					// Walks three parents up from the button, so it depends on how the row layout
					// is nested.
					mConvertView = ((View) v.getParent().getParent().getParent());
					mDownloadRing = new DownloadRing(mContext, ringItem, mConvertView);
					// DownloadRing reports its progress and result to onRefresh, which clears the
					// downloading flag and sets the ring locally on success.
					mDownloadRing.setOnRefreshListener(RingHomeAdapter.this);
					mDownloadRing.download();
					Umeng.UmengRingHomeAdapterSetTinkle(mContext, mType, ringItem);
				}

			}
		});

		// 设置炫铃
		tv_set_polyphonic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 设置炫铃
				if (!NetUtil.isNetworkConnected(mContext)) {
					MsgUtil.toastShort(mContext, R.string.net_error);
				} else {
					BizUtil.statistics(mContext, null, "download");
					RingItem ringItem = (RingItem) v.getTag();
					mCurrentItem = ringItem;
					mSetCrbt = new SetCrbt((Activity) mContext, item, mType, mFocusName);
					mSetCrbt.showDialog();
					Umeng.UmengRingHomeAdapterSetCrbt(mContext, mType, ringItem);
				}
			}
		});
		// 分享
		tv_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 分享
				if (!NetUtil.isNetworkConnected(mContext)) {
					MsgUtil.toastShort(mContext, R.string.net_error);
				} else {
					RingItem ringItem = (RingItem) v.getTag();
					mCurrentItem = ringItem;
					BizUtil.statistics(mContext, null, "share_ring");
					ShareItem shareItem = new ShareItem(ringItem);
					// The share is of type EnumShareType.单曲 and carries mType and mFocusName for
					// the share helper.
					mShareResource = new ShareResource(mContext, shareItem, Integer.valueOf(EnumShareType.单曲.getValue()),
							mCurrentItem, mType, mFocusName);
					mShareResource.share();
					Umeng.UmengRingHomeAdapterShare(mContext, mType, ringItem);
				}
			}
		});

		// 收藏
		tv_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!NetUtil.isNetworkConnected(mContext)) {
					MsgUtil.toastShort(mContext, R.string.net_error);
				} else {
					// 收藏
					RingItem ringItem = (RingItem) v.getTag();
					mCurrentItem = ringItem;
					mUser = GlobalApp.getInstance().getUser_2();
					// If no user is signed in, the login dialog is shown with this adapter as its
					// callback, and onCallBack then finishes the collect for mCurrentItem. The
					// Umeng event is sent in both cases.
					if (mUser != null) {
						// 如果已经登录，直接进行收藏
						mCollectRing = new CollectRing(mContext, ringItem, mType, mFocusName);
						mCollectRing.setOnRefreshListener(RingHomeAdapter.this);
						mCollectRing.operate();
					} else {
						if(ringItem != null)  {
							DisplayLoginForMobile displayLoginForMobile = new DisplayLoginForMobile((Activity) mContext);
							displayLoginForMobile.displayLoginForCollect(ringItem,RingHomeAdapter.this);
						}
					}
					Umeng.UmengRingHomeAdapterCollect(mContext, mType, ringItem);
				}
			}
		});

	}

	/**
	 * Does nothing when ringItem is null. By default it logs a 栏目操作 entry with the column id and
	 * position. In a 搜索操作 list it logs as a search instead, with no column id and the keyword when
	 * present. The operate type is set only for 试听 and 下载; other values leave it unset.
	 */
	public void logRecord(RingItem ringItem, Integer ringOperateType) {
		// 记录日志
		if (ringItem != null) {
			SaveLogReq slr = new SaveLogReq();
			slr.setType(EnumLogType.栏目操作.getValue());
			slr.setColumns_id(ringItem.getColumns_id());
			slr.setPosition(ringItem.getIndex());
			if (mType != null && mType.equals(EnumHeadType.搜索操作.getValue())) {
				slr.setType(EnumLogType.搜索操作.getValue());
				slr.setColumns_id(null);
				slr.setPosition(ringItem.getIndex());
				if (mFocusName != null) {
					slr.setSearch_keyword(mFocusName);
				}
			}
			if (ringOperateType.equals(EnumRingOperateType.试听.getValue())) {
				slr.setRing_operate_type(EnumRingOperateType.试听.getValue());
			}
			if (ringOperateType.equals(EnumRingOperateType.下载.getValue())) {
				slr.setRing_operate_type(EnumRingOperateType.下载.getValue());
			}
			slr.setRing_type(ringItem.getType());
			slr.setResource_id(ringItem.getId());
			SaveLog.save(mContext, slr);
		}
	}

	/**
	 * Sets row visibility from the item's flags. An opened row hides its index and shows the play
	 * button and the panels. If it is downloading, the download bar replaces the more-operations
	 * panel. A closed row shows only its index and also hides the crbt tip.
	 */
	private void initView(ViewHolder holder, RingItem ringItem) {
		TextView tv_count = holder.getView(R.id.tv_count);
		LinearLayout ll_all_operation = holder.getView(R.id.ll_all_operation);
		LinearLayout ll_more_operation = holder.getView(R.id.ll_more_operation);
		RelativeLayout rl_wire = holder.getView(R.id.rl_wire);
		PlayButton btn_play = holder.getView(R.id.btn_play);
		LinearLayout ll_download = holder.getView(R.id.ll_download);
		ImageView iv_crbt_tip = holder.getView(R.id.iv_crbt_tip);
		LogUtil.info(TAG, "IsOpened:" + ringItem.isOpened());
		if (ringItem.isOpened()) {
			tv_count.setVisibility(View.GONE);
			btn_play.setVisibility(View.VISIBLE);
			ll_all_operation.setVisibility(View.VISIBLE);
			ll_more_operation.setVisibility(View.VISIBLE);
			if (!ringItem.isDownloading()) {
				// The animation runs at most once per opening, since both flags are flipped right
				// after it.
				if (mNeedExpanded && !mIsExpanded) {
					ViewUtil.expandLayoutWithAnimation(ll_more_operation);
					mIsExpanded = true;
					mNeedExpanded = false;
				} else if (mIsExpanded) {
					ll_more_operation.setVisibility(View.VISIBLE);
					ll_all_operation.setVisibility(View.VISIBLE);
				}
				ll_download.setVisibility(View.GONE);
			} else {
				ll_more_operation.setVisibility(View.GONE);
				ll_download.setVisibility(View.VISIBLE);
			}
			rl_wire.setVisibility(View.VISIBLE);
		} else {
			ll_all_operation.setVisibility(View.GONE);
			ll_more_operation.setVisibility(View.GONE);
			rl_wire.setVisibility(View.GONE);
			tv_count.setVisibility(View.VISIBLE);
			btn_play.setVisibility(View.GONE);
			ll_download.setVisibility(View.GONE);
			iv_crbt_tip.setVisibility(View.GONE);
		}
	}

	// 关闭
	public void close() {
		resetDownload();
		resetData();
		stopPlayer();
	}

	private void resetDownload() {
		if (mDownloadRing != null) {
			mDownloadRing.stop();
		}
	}

	/**
	 * Clears every item in mList, so only an item opened after this call stays open.
	 */
	private void resetData() {
		for (int i = 0; i < mList.size(); i++) {
			RingItem ringItem = mList.get(i);
			ringItem.setOpened(false);
			ringItem.setDownloading(false);
		}
	}

	/**
	 * Same reset as close, but it leaves the player running and only redraws the list.
	 */
	public void resetList() {
		resetData();
		notifyDataSetChanged();
	}

	/**
	 * Only the current item's row is synced with the player. Preparing shows the loading state,
	 * playing shows the pause icon and starts the progress with the player's duration, and
	 * anything else shows the start icon.
	 */
	private void initPlayButton(RingItem ringItem) {
		if (ringItem != null && ringItem == mCurrentItem) {
			mBizService = GlobalApp.getBizService();
			if (mBizService != null) {
				mBizService.setPlayerListener(this);
				AbsPlayer player = mBizService.getCurrentPlayer();
				if (player != null) {
					if (player.isPreparing()) {
						mPlayButton.showLoading();
					} else if (player.isPlaying()) {
						int duration = player.getDuration();
						mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
						mPlayButton.start(true, 0, duration);
					} else {
						mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
					}
				}
			}
		}
	}

	// 播放器状态回调

	@Override
	public void onStarted(int duration) {
		// A zero duration is ignored, so neither the button nor the list changes. Otherwise
		// FragHome is also asked to redraw through an event keyed by its simple class name.
		if (mPlayButton != null && duration != 0) {
			mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
			mPlayButton.start(true, 0, duration);
			notifyDataSetChanged();
			EventBus.getDefault().post(new EventObject<>(FragHome.class.getSimpleName(), "notifyDataSetChanged"));
		}
	}

	@Override
	public void onPaused() {
		if (mPlayButton != null) {
			mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
			mPlayButton.stop();
			notifyDataSetChanged();
		}
	}

	@Override
	public void onResumed(int currentTime) {
		// Restarts the button's progress from the given current time and then redraws the list.
		if (mPlayButton != null) {
			mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
			mPlayButton.start(currentTime, 0);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onStopped(boolean isCompleted) {
		// Completion is read from mPlayButton.isCompleted(). Only a completed play clears
		// mNeedExpanded and restores the start icon; the list is redrawn in either case.
		if (mPlayButton != null) {
			if (mPlayButton.isCompleted()) {
				mNeedExpanded = false;
				mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh(Integer type, Integer sub_type, RingItem ringItem) {
		// For downloads, every terminal sub type (cancelled, succeeded, failed or file already
		// present) clears the item's downloading flag so the panel comes back. The pre-download
		// init only sets mNeedExpanded and redraws.
		if (type.intValue() == EnumBizType.下载.getValue()) {
			if (sub_type == EnumDownloadRefreshType.取消下载.getValue() || sub_type == EnumDownloadRefreshType.下载成功.getValue() || 
					sub_type == EnumDownloadRefreshType.下载失败.getValue() || sub_type == EnumDownloadRefreshType.铃音文件已存在.getValue()) {
				ringItem.setDownloading(false);
				mNeedExpanded = true;
				notifyDataSetChanged();
			}
			if (sub_type == EnumDownloadRefreshType.下载前初始化.getValue()) {
				mNeedExpanded = true;
				notifyDataSetChanged();
			}
			// Success and "file already present" both go on to set the ring locally.
			if (sub_type == EnumDownloadRefreshType.铃音文件已存在.getValue() || sub_type == EnumDownloadRefreshType.下载成功.getValue()) {
				mSetLocalRing = new SetLocalRing(mContext,ringItem,mType,mFocusName);
				mSetLocalRing.setLocalRing();
			}
		}else if(type.intValue() == EnumBizType.登录.getValue()){
			// After a login, the item is marked collected only if the user has collected it
			// already; it is never cleared here.
			boolean collected = BizUtil.hasCollectTheRing(ringItem.getId());
			if(collected){
				ringItem.setCollected(collected);
				notifyDataSetChanged();
			}
		}else if(type.intValue() == EnumBizType.收藏.getValue()){
			ringItem.setCollected(true);
			notifyDataSetChanged();
		}else if(type.intValue() == EnumBizType.取消收藏.getValue()){
			ringItem.setCollected(false);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onCallBack(Integer type, String[] param) {
		// Collects mCurrentItem, which was set by the collect click that opened the login, unless
		// the login found it collected already.
		if (type == EnumRingOperateType.收藏.getValue() && !mCurrentItem.isCollected()) {
			mCollectRing = new CollectRing(mContext, mCurrentItem, mType, mFocusName);
			mCollectRing.setOnRefreshListener(this);
			mCollectRing.operate();
		}
	}
	
	/**
	 * The stop event carries an empty PlayerEventData and no context. The redraw right after it
	 * lets rows drop their opened state.
	 */
	public void stopPlayer() {
		PlayerEventData eventData = new PlayerEventData();
		EventBus.getDefault().post(new EventObject<>("player_stop", eventData));
		notifyDataSetChanged();
	}
}
