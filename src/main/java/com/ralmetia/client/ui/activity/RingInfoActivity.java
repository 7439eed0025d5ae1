/*
 * Drives a single-ring detail page. Each resume stops playback and asynchronously fetches the ring
 * named by the intent's item_id together with a related list. The result fills the text fields,
 * the collect icon, the list adapter and a new LinePlayer. Button clicks start the set-crbt,
 * download-then-set-local, share and collect flows, and those flows report back through
 * onRefresh(type, sub_type, item) and onCallBack. mRingItem, mList and the static
 * RingHomeAdapter.isplayed flag are shared by the header player and the list: a 列表播放 callback
 * resets the header player, and a 单曲播放 callback resets the list rows.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.listeners.OnLoadDataListener;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryRandomRingListResp;
import com.ralmetia.client.access.model.resp.QueryRingInfoResp;
import com.ralmetia.client.adapter.RingHomeAdapter;
import com.ralmetia.client.domain.biz.CollectRing;
import com.ralmetia.client.domain.biz.DisplayLoginForMobile;
import com.ralmetia.client.domain.biz.DownloadRing;
import com.ralmetia.client.domain.biz.SetCrbt;
import com.ralmetia.client.domain.biz.SetLocalRing;
import com.ralmetia.client.domain.biz.ShareResource;
import com.ralmetia.client.domain.biz.UserLogin;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumDownloadRefreshType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingOperateType;
import com.ralmetia.client.domain.enums.EnumShareType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.ui.view.LinePlayer;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @类功能说明：铃音->单曲页面
 */
public class RingInfoActivity extends BaseWithHeaderActivity implements
		OnLoadDataListener, PullToRefreshBase.OnRefreshListener<ScrollView>,
		OnRefreshListener<Integer, Integer, RingItem>,
		OnCallBackListener<Integer, String>

{

	/** 界面元素 **/
	private TextView tv_author, tv_duration, tv_description, tv_name, tv_dot,
			tv_set_crbt, tv_set_ring, tv_share, tv_collect, tv_header_title;
	// 播放按钮，刷新按钮
	private ImageView iv_play, iv_refresh;
	private ListView lv_list;
	// 内容主界面容器，下载状态框，刷新按钮，标题栏右侧按钮
	private LinearLayout ll_main, ll_download, ll_refresh, ll_header_right;
	private ProgressBar pb_duration;

	/** 列表模块 **/
	private List<RingItem> mList = new ArrayList<RingItem>();;
	/**
	 * Built once in initView over mList. Every later load changes mList in place and then notifies
	 * this adapter, so mList must never be replaced by another list object.
	 */
	private RingHomeAdapter mAdapter = null;

	/** 业务模块 **/
	private RingItem mRingItem;
	private IBizInterface mBizInterface;
	/**
	 * Kept so that resetDownload can stop a running download when any later click arrives.
	 */
	private DownloadRing mDownloadRing;
	private UserLogin mUserLogin;
	/**
	 * Read in initView and again after a login callback. A null value sends a collect tap to the
	 * login flow instead of collecting.
	 */
	private User mUser;
	private ShareResource mShareResource;
	private CollectRing mCollectRing;
	private SetCrbt mSetCrbt;
	private SetLocalRing mSetLocalRing;
	/**
	 * Replaced after every successful load and bound to iv_play, pb_duration and tv_duration. It
	 * is null until the first load succeeds, which is why every reset path checks it.
	 */
	private LinePlayer mLinePlayer;// 播放器对象

	/** 页面传递模块 **/
	private String item_id;
	/**
	 * True after a pull-to-refresh, which keeps onLoadData from showing or dismissing the loading
	 * dialog. Only the error-hint tap sets it back to false.
	 */
	private boolean mIsRefresh;
	// 列表适配器使用的标签
	private final String mTag = RingInfoActivity.class.getSimpleName() + "_";
	// onResume 次数，仅首次进入时自动播放
	private int mResumeCount = 0;
	protected LoadingProgressDialog mLoadingProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before init so that the findViewById lookups in initView resolve against
		// activity_ring_info.
		setContentView(R.layout.activity_ring_info);
		this.init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		/** 从Intent单例提取参数模块 **/
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra, and that null is passed unchanged to
		// queryRingInfo.
		item_id = intent.getStringExtra("item_id");
		mTitle = intent.getStringExtra("header_name");
		mLoadingProgressDialog = new LoadingProgressDialog(this,true);
		/** 获取业务单例 **/
		mBizInterface = BizInterfaceFactory.getBizInterface(this);
		mUser = GlobalApp.getInstance().getUser_2();
		/** 设置页面参数模块 **/
		mShowRight = true;
		mRequestClickListener = this;
		ll_main = (LinearLayout) findViewById(R.id.ll_main);
		/** 设置布局模块 **/
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_author = (TextView) findViewById(R.id.tv_author);
		tv_description = (TextView) findViewById(R.id.tv_description);
		tv_duration = (TextView) findViewById(R.id.tv_duration);
		tv_dot = (TextView) findViewById(R.id.tv_dot);
		iv_play = (ImageView) findViewById(R.id.iv_play);
		tv_set_crbt = (TextView) findViewById(R.id.tv_set_crbt);
		tv_set_ring = (TextView) findViewById(R.id.tv_set_ring);
		tv_share = (TextView) findViewById(R.id.tv_share);
		tv_collect = (TextView) findViewById(R.id.tv_collect);
		ll_download = (LinearLayout) findViewById(R.id.ll_download);
		lv_list = (ListView) findViewById(R.id.lv_list);
		pb_duration = (ProgressBar) findViewById(R.id.pb_duration);
		ll_refresh = (LinearLayout) findViewById(R.id.ll_refresh);
		iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
		tv_header_title = (TextView) findViewById(R.id.tv_header_title);
		ll_header_right = (LinearLayout) findViewById(R.id.ll_header_right);

		// The content stays hidden until a load succeeds. A failed load shows the error hint, and
		// a tap on the hint loads again.
		ll_main.setVisibility(View.INVISIBLE);
		/** 设置按钮监听事件 **/
		tv_set_crbt.setOnClickListener(this);
		tv_set_ring.setOnClickListener(this);
		tv_share.setOnClickListener(this);
		tv_collect.setOnClickListener(this);
		ll_refresh.setOnClickListener(this);
		ll_header_right.setOnClickListener(this);

		/** 设置列表模块 **/
		mAdapter = new RingHomeAdapter(this, mList, R.layout.item_ring, mTag,
				EnumHeadType.banner.getValue(), null);
		// The adapter gets this activity as its listener, so list events arrive in this class's
		// callbacks.
		mAdapter.setListener(this);
		lv_list.setAdapter(mAdapter);
		tv_name.requestFocus();
		tv_name.setFocusable(true);
		tv_name.setFocusableInTouchMode(true);

		super.initView(savedInstanceState);
	}

	/**
	 * 
	 * 方法说明: 初始化数据模块
	 **/
	@Override
	public void initData(Bundle savedInstanceState) {
		// Paired with unregister in onDestroy. While registered, EventBus delivers EventObject
		// posts to onEventMainThread.
		EventBus.getDefault().register(this);
		tv_header_title.setText(mTitle);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared on every resume. An ll_refresh click and the EventBus handler set it back to
		// true.
		RingHomeAdapter.isplayed = false;
		// Counted before the load so that the first resume sees 1 and autoplays. Returning from
		// SearchActivity makes it 2, so the rebuilt player starts paused.
		mResumeCount++;
		this.stopPlayer();
		// Every resume reloads, so the page fetches its data again after any other screen is
		// closed.
		this.onLoadData();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("单曲页");
	}

	@Override
	public void onPause() {
		super.onPause();
		this.stopPlayer();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("单曲页");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		mIsRefresh = true;
		this.stopPlayer();
		this.onLoadData();
	}

	/**
	 * 
	 * 方法说明: 拉取数据
	 * 
	 **/
	@Override
	public void onLoadData() {
		// The dialog appears only for non-refresh loads, and the same check guards its dismissal
		// in both callbacks.
		if (!mIsRefresh)
			mLoadingProgressDialog.show();
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryRingInfoResp resp = null;

			public void work() throws Exception {
				resp = mBizInterface.queryRingInfo(item_id);
			}

			public void onTaskComplete() {
				if (!mIsRefresh)
					mLoadingProgressDialog.dismiss();
				// A false flag is handled like a network error: the error hint is shown, the
				// method returns early, and ll_main keeps its previous visibility.
				if (resp.isFlag()) {
					mRingItem = resp.getItem();
					// A missing item leaves the header fields unchanged, but the list, the player
					// and the content are still set up.
					if (mRingItem != null) {
						tv_name.setText(mRingItem.getName());
						tv_author.setText(mRingItem.getAuthor());
						// A blank description hides tv_dot and leaves tv_description with whatever
						// text it held before.
						if (StringUtil.isBlank(mRingItem.getDescription())) {
							tv_dot.setVisibility(View.GONE);
						} else {
							tv_description.setText(mRingItem.getDescription());
							tv_dot.setVisibility(View.VISIBLE);
						}
						tv_duration.setText(mRingItem.getDuration());
						// This SetCrbt is built only to ask showButton. The tv_set_crbt click
						// builds its own instance with the header type.
						mSetCrbt = new SetCrbt(RingInfoActivity.this, mRingItem);
						if (mSetCrbt.showButton()) {
							tv_set_crbt.setVisibility(View.VISIBLE);
						} else {
							tv_set_crbt.setVisibility(View.GONE);
						}

						// The collect icon and the ring's collected flag follow the locally stored
						// collected state of this ring id.
						boolean collected = BizUtil
								.hasCollectTheRing(mRingItem.getId());
						mRingItem.setCollected(collected);
						if (collected) {
							Drawable drawable = getResources().getDrawable(
									R.drawable.icon_collected);
							ViewUtil.setDrawableTop(drawable, tv_collect);
						} else {
							Drawable drawable = getResources().getDrawable(
									R.drawable.icon_collect);
							ViewUtil.setDrawableTop(drawable, tv_collect);
						}
					}

					List<RingItem> list = resp.getList();
					// A null or empty related list keeps the current rows instead of clearing
					// them.
					if (list != null && !list.isEmpty()) {
						BizUtil.updateCollectState(list);
						mList.clear();
						mList.addAll(list);
						mAdapter.notifyDataSetChanged();// 刷新数据
					}

					mLinePlayer = new LinePlayer(RingInfoActivity.this,
							iv_play, pb_duration, tv_duration, mRingItem);
					mLinePlayer.setListener(RingInfoActivity.this);
					// Example: the first onResume makes the count 1, so isPlay(true) runs. A
					// return from search makes it 2, so isPlay(false) runs.
					if (mResumeCount == 1) {
						mLinePlayer.isPlay(true);
					} else {
						mLinePlayer.isPlay(false);
					}

					// 友盟统计
					if (mRingItem != null)
						BizUtil.umeng_ringoperation(mContext,
								AppConstant.EVENTID_RINGOPERATION, "itemId",
								mRingItem.getId(), "name", mRingItem.getName(),
								"source", "单曲铃声", "type", "试听铃声");

				} else {
					// mIsReload arms the error-hint tap in onClick. It is set only here and in
					// onError.
					mIsReload = true;
					showEmptyLayout(R.string.net_error);
					return;
				}

				// Reached only on success, because the failure branch returns before this point.
				hideEmptyLayout();
				ll_main.setVisibility(View.VISIBLE);
			}

			public void onError(Exception ex) {
				if (!mIsRefresh)
					mLoadingProgressDialog.dismiss();
				mIsReload = true;
				showEmptyLayout(R.string.net_error);
			}
		});
	}

	/**
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 * 
	 */
	@Override
	public void onClick(View view) {
		// Every click first stops a running download and hides its status box, so a download does
		// not outlast another button press.
		resetDownload();
		switch (view.getId()) {
		// Exits to FragActivity with CLEAR_TOP|SINGLE_TOP, the same way as a first back-key press
		// in onKeyDown.
		case R.id.ll_header_left:
			stopPlayer();
			this.finish();
			Intent intent = new Intent(this, FragActivity.class);
			// 回到已有的主界面，而不是再叠一个
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		case R.id.ll_header_right:
			Intent searchIntent = new Intent(mContext, SearchActivity.class);
			// Request code 10 is the value onActivityResult checks before it stops playback and
			// resets the list.
			startActivityForResult(searchIntent, 10);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		case R.id.tv_error_hint:
			// Acts only after a failed load has armed mIsReload. The flag is cleared once the
			// reload starts, so repeated taps do nothing until another failure sets it again.
			if (mIsReload) {
				// A retry shows the loading dialog again, even when the failed load came from
				// pull-to-refresh.
				mIsRefresh = false;
				this.onLoadData();
				mIsReload = false;
			}
			break;
		case R.id.ll_refresh:
			// onLoadRandomRingList stops the player itself. The lines below also reset the
			// progress bar and the play icon.
			this.onLoadRandomRingList();
			pb_duration.setProgress(0);
			if (mLinePlayer != null) {
				iv_play.setImageResource(R.drawable.btn_play_start_gray);
				mLinePlayer.resetValue();
				mLinePlayer.setIsPlaying(false);
			}
			RingHomeAdapter.isplayed = true;
			break;
		case R.id.tv_set_crbt:
			// Each action needs both a loaded ring and a network connection. If either is missing,
			// the same net_error toast is shown.
			if (mRingItem != null && NetUtil.isNetworkConnected(mContext)) {
				mSetCrbt = new SetCrbt(this, mRingItem,
						EnumHeadType.单曲铃声.getValue());
				mSetCrbt.showDialog();
				
				// 友盟统计
				BizUtil.umeng_ringoperation(mContext,
						AppConstant.EVENTID_RINGOPERATION, "itemId",
						mRingItem.getId(), "name", mRingItem.getName(),
						"source", "单曲铃声", "type", "设彩铃");
			} else {
				MsgUtil.toastShort(mContext, R.string.net_error);

			}
			break;
		case R.id.tv_set_ring:
			if (mRingItem != null && NetUtil.isNetworkConnected(mContext)) {
				// The download shows its status in ll_download and reports its outcome through
				// onRefresh with type 下载.
				mDownloadRing = new DownloadRing(this, mRingItem, ll_download);
				mDownloadRing.setOnRefreshListener(this);
				mDownloadRing.download();
				// 友盟统计
				BizUtil.umeng_ringoperation(mContext,
						AppConstant.EVENTID_RINGOPERATION, "itemId",
						mRingItem.getId(), "name", mRingItem.getName(),
						"source", "单曲铃声", "type", "设铃声");
			} else {
				MsgUtil.toastShort(mContext, R.string.net_error);

			}
			break;
		case R.id.tv_share:
			if (mRingItem != null && NetUtil.isNetworkConnected(mContext)) {
				ShareItem shareItem = new ShareItem(mRingItem);
				mShareResource = new ShareResource(this, shareItem, EnumShareType.单曲.getValue());
				mShareResource.share();
			} else {
				MsgUtil.toastShort(mContext, R.string.net_error);
			}
			break;
		case R.id.tv_collect:
			if (mRingItem != null && NetUtil.isNetworkConnected(mContext)) {
				// A logged-out user is shown the login dialog for collecting instead, and this
				// page is passed to it as the listener.
				if (mUser != null) {
					mCollectRing = new CollectRing(this, mRingItem);
					mCollectRing.setOnRefreshListener(this);
					mCollectRing.operate();
				} else {
					if (mRingItem != null) {
						DisplayLoginForMobile displayLoginForMobile = new DisplayLoginForMobile(
								this);
						displayLoginForMobile.displayLoginForCollect(mRingItem,
								this);
					}
				}
			} else {
				MsgUtil.toastShort(mContext, R.string.net_error);

			}
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matches the request code used to open SearchActivity.
		if (requestCode == 10) {
			// 停止播放音乐
			stopPlayer();
			resetListData(); // 重置列表显示
			if (mLinePlayer != null) {
				mLinePlayer.onStopped(true);
			}
		}
	}

	/**
	 * 方法说明: 重置列表数据 打开TAG tag=false 下载中 tag=false
	 **/
	private void resetListData() {
		// Clears opened and downloading on every row, then redraws the whole list once.
		if (mList != null) {
			for (int i = 0; i < mList.size(); i++) {
				RingItem ringItem = mList.get(i);
				ringItem.setOpened(false);
				ringItem.setDownloading(false);
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 方法说明: 重置下载状态
	 **/
	private void resetDownload() {
		// Stops the download before hiding its box, so no download keeps running behind a hidden
		// status view.
		if (mDownloadRing != null) {
			mDownloadRing.stop();
		}
		ll_download.setVisibility(View.GONE);
	}

	/**
	 * @see com.ralmetia.base.core.ui.listeners.OnRefreshListener#onRefresh(java.lang.Object,
	 *      java.lang.Object, java.lang.Object)
	 **/
	@Override
	public void onRefresh(Integer type, Integer sub_type, RingItem obj) {
		if (type == EnumBizType.下载.getValue()) {
			// All four terminal download outcomes clear the ring's downloading flag.
			if (sub_type == EnumDownloadRefreshType.取消下载.getValue() || //
					sub_type == EnumDownloadRefreshType.下载成功.getValue() || //
					sub_type == EnumDownloadRefreshType.下载失败.getValue() || //
					sub_type == EnumDownloadRefreshType.铃音文件已存在.getValue()) {
				mRingItem.setDownloading(false);
			}
			// Only success or an already existing file goes on to set the ring as the local
			// ringtone and hide the box. Cancel and failure leave ll_download as the download left
			// it.
			if (sub_type == EnumDownloadRefreshType.铃音文件已存在.getValue() || //
					sub_type == EnumDownloadRefreshType.下载成功.getValue()) {
				// 下载完成后设为本地铃声
				mSetLocalRing = new SetLocalRing(this, mRingItem);
				mSetLocalRing.setLocalRing();
				ll_download.setVisibility(View.GONE);
			}
		} else if (type == EnumBizType.登录.getValue()) {
			// After a login, a ring the stored state already marks as collected is only flagged.
			// Otherwise the collect operation runs now, with this page as its listener.
			boolean collected = BizUtil.hasCollectTheRing(mRingItem.getId());
			if (collected) {
				mRingItem.setCollected(collected);
			} else {
				mCollectRing = new CollectRing(this, mRingItem);
				mCollectRing.setOnRefreshListener(this);
				mCollectRing.operate();
			}
		} else if (type == EnumBizType.收藏.getValue()) {
			// Collect and uncollect results keep the item flag and the top drawable of tv_collect
			// in step.
			mRingItem.setCollected(true);
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_collected);
			ViewUtil.setDrawableTop(drawable, tv_collect);
		} else if (type == EnumBizType.取消收藏.getValue()) {
			mRingItem.setCollected(false);
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_collect);
			ViewUtil.setDrawableTop(drawable, tv_collect);
		} else if (type == EnumBizType.列表播放.getValue()) {
			// Resets the header player's progress, icon and playing state without rebuilding it.
			pb_duration.setProgress(0);
			if (mLinePlayer != null) {
				iv_play.setImageResource(R.drawable.btn_play_start_gray);
				mLinePlayer.resetValue();
				mLinePlayer.setIsPlaying(false);
			}
		} else if (type == EnumBizType.单曲播放.getValue()) {
			resetListData();
		}
	}

	/**
	 * @注释: 换一批，随机拉取铃音列表
	 */
	public void onLoadRandomRingList() {
		// Stops the preview before the list it may belong to is replaced.
		stopPlayer();
		// rotate_forever spins iv_refresh until clearAnimation runs. For that reason both
		// callbacks clear it.
		Animation operatingAnim = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.rotate_forever);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		iv_refresh.startAnimation(operatingAnim);

		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryRandomRingListResp resp = null;

			@Override
			public void work() throws Exception {
				// The one-second sleep before the query keeps the spin visible for at least that
				// long.
				ThreadUtil.sleep(1000);
				resp = mBizInterface.queryRandomRingList();
			}

			@Override
			public void onTaskComplete() {
				// A false flag keeps the current rows. The animation is cleared in either case.
				if (resp.isFlag()) {
					mList.clear();
					mList.addAll(resp.getList());
					mAdapter.notifyDataSetChanged();// 刷新数据
				}
				iv_refresh.clearAnimation();
			}

			@Override
			public void onError(Exception ex) {
				iv_refresh.clearAnimation();
			}
		});
	}

	/**
	 * @注释: 重置播放音乐
	 */
	public void onEventMainThread(EventObject<?> eventObj) {
		// Only events tagged with this class's simple name act here. They reset the header player
		// the same way an ll_refresh click does.
		if (eventObj.isTagWith(RingInfoActivity.class.getSimpleName())) {
			if (eventObj != null) {
				stopPlayer();
				pb_duration.setProgress(0);
				if (mLinePlayer != null) {
					iv_play.setImageResource(R.drawable.btn_play_start_gray);
					mLinePlayer.resetValue();
					mLinePlayer.setIsPlaying(false);
				}
				RingHomeAdapter.isplayed = true;
			}
		}
	}

	/**
	 * 
	 * @注释: 热键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the first back-key event, with repeat count 0, is consumed. Held-key repeats and
		// all other keys go to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			Intent intent = new Intent(this, FragActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			stopPlayer();
			this.finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onCallBack(Integer type, String[] param) {
		// Only the 收藏 operation type acts here, and all other types are ignored.
		if (type == EnumRingOperateType.收藏.getValue()) {
			// The user is read again because the login just done has changed it. The collect
			// operation then runs with this page as its refresh listener, unless the login found
			// the ring collected already.
			mUser = GlobalApp.getInstance().getUser_2();
			if (!mRingItem.isCollected()) {
				mCollectRing = new CollectRing(mContext, mRingItem, null, null);
				mCollectRing.setOnRefreshListener(this);
				mCollectRing.operate();
			}
		}
	}
}
