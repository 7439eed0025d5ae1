/*
 * Binds each RingItem row of a ringtone list. It decorates the name with icon spans chosen by the
 * item's attributes, shows selection checkboxes in edit mode, and offers a play button and a
 * change button. Play clicks register this adapter as the player listener and post play, pause or
 * resume events on EventBus. The OnPlayerListener callbacks then animate the single tracked button
 * in mPlayButton. Change clicks either open the set-crbt dialog or start a DownloadRing, whose
 * progress returns through onRefresh; once the file is present, onRefresh sets it as a local ring.
 * Rows, handlers and callbacks share mCurrentItem, mPlayButton and the static mList.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.SpannableStringUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.SystemUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.DownloadRing;
import com.ralmetia.client.domain.biz.SetCrbt;
import com.ralmetia.client.domain.biz.SetLocalRing;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumDownloadRefreshType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.activity.MyLocalRingActivity;
import com.ralmetia.client.ui.view.CrbtRecommedDialog;
import com.ralmetia.client.util.BizUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChangeColorRingRedPlayAdapter extends MyBaseAdapter<RingItem> implements OnPlayerListener, OnRefreshListener<Integer, Integer, RingItem> {
	
	/**
	 * Play button that the player callbacks drive. playMusic sets it, and convert keeps it
	 * pointing at the row currently bound to mCurrentItem.
	 */
	private PlayButton mPlayButton;
	/**
	 * Item last played or last sent to the change button. It is compared by reference, not with
	 * equals.
	 */
	private RingItem mCurrentItem;
	private String mTag;
	private Activity mActivity;
	/**
	 * Row root view handed to DownloadRing so the download can update that row.
	 */
	private View mConvertView;
	private BizService mBizService = null;
	private SetCrbt mSetCrbt;
	/**
	 * Compared against values of both EnumRingtoneType and EnumHeadType. It is unboxed or
	 * dereferenced in convert and in the click handlers, so it must not be null.
	 */
	private Integer mType = null; 
	private DownloadRing mDownloadRing;
	/**
	 * Static, so every instance shares it, and each construction replaces it. The click handlers
	 * and resetData read whichever list was passed last.
	 */
	public static List<RingItem> mList;
	private SetLocalRing mSetLocalRing;

	public ChangeColorRingRedPlayAdapter(final Activity activity, final List<RingItem> list, final int itemLayoutId, String tag, Integer type) {
		super(activity, list, itemLayoutId);
		this.mActivity = activity;
		this.mTag = tag;
		mType = type;
		mList = list;
		System.out.println(mTag);
	} 

	/**
	 * Called per row on rebind. It sets text, visibility and tags from the item, then installs
	 * fresh click handlers that capture this row's views and item.
	 */
	@Override
	public void convert(ViewHolder holder, final RingItem item) {
		final LinearLayout ll_all_layout = holder.getView(R.id.ll_all_layout);
		final RelativeLayout rl_description = holder.getView(R.id.rl_description);
		final RelativeLayout rl_change_button = holder.getView(R.id.rl_change_button);
		final TextView tv_change = holder.getView(R.id.tv_change);
		final PlayButton btn_play = holder.getView(R.id.btn_play);
		final RelativeLayout ll_play_button = holder.getView(R.id.ll_play_button);
		final LinearLayout ll_download = holder.getView(R.id.ll_download);
		final CheckBox cb_select = holder.getView(R.id.cb_select);
		final LinearLayout ll_select = holder.getView(R.id.ll_select);
		final TextView tv_dian = holder.getView(R.id.tv_dian);
		final TextView tv_music_name = holder.getView(R.id.tv_music_name);
		
		// The clip type only relabels the change button. Every other type builds a decorated name.
		if (mType.equals(EnumRingtoneType.剪辑.getValue())) {
			tv_change.setText("设铃声");
		} else {
			mSetCrbt = new SetCrbt((Activity)mContext, item);
			String ringName = item.getName();
			// Placeholder characters after the name are replaced by image spans. For "Abc" with
			// attribute "1" the text is "Abc 0 1" (length 7): [4,5) holds the crbt icon and [6,7)
			// the newest icon, while the spaces keep the icons apart.
			if (mSetCrbt.showCrbtButton()) {
				if (item.getAttributes().equals("1")) {
					ringName = ringName + " 0 1";
					SpannableString ss = new SpannableString(ringName);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tv_music_name.setText(ss);
				} else if (item.getAttributes().equals("2")) {
					ringName = ringName + " 0 2";
					SpannableString ss = new SpannableString(ringName);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tv_music_name.setText(ss);
				} else if (item.getAttributes().equals("1,2")) {
					// With both attributes the text is name + " 0 1 2". The spans sit at length-5,
					// length-3 and length-1, each one character wide.
					ringName = ringName + " 0 1 2";
					SpannableString ss = new SpannableString(ringName);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 5, ringName.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tv_music_name.setText(ss);
				} else {
					tv_music_name.setText(ringName);
				}
			} else {
				// Without the crbt button the same scheme applies, minus the "0" placeholder and
				// crbt icon. For example, "Abc 1 2" puts newest at [4,5) and hottest at [6,7).
				if (item.getAttributes().equals("1")) {
					ringName = ringName + " 1";
					SpannableString ss = new SpannableString(ringName);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tv_music_name.setText(ss);
				} else if (item.getAttributes().equals("2")) {
					ringName = ringName + " 2";
					SpannableString ss = new SpannableString(ringName);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tv_music_name.setText(ss);
				} else if (item.getAttributes().equals("1,2")) {
					ringName = ringName + " 1 2";
					final SpannableString ss = new SpannableString(ringName);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					tv_music_name.setText(ss);
				} else {
					tv_music_name.setText(ringName);
				}
			}
		}
		
		cb_select.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CheckBox cb = (CheckBox) v;
				mList.get(holder.getPosition()).setChecked(cb.isChecked());
			}
		});
		
		holder.setText(R.id.tv_singer_name, item.getAuthor());

		if (StringUtil.isBlank(item.getAuthor())) {
			tv_dian.setVisibility(View.GONE);
		} else {
			tv_dian.setVisibility(View.VISIBLE);
		}
		if (StringUtil.isBlank(item.getDescription())) {
			rl_description.setVisibility(View.GONE);
		} else {
			rl_description.setVisibility(View.VISIBLE);
			holder.setText(R.id.tv_description, item.getDescription());
		}
		if (!item.isDownloading()) {
			ll_download.setVisibility(View.GONE);
		} else {
			ll_download.setVisibility(View.VISIBLE);
		}

		// The item travels in the view tags. playMusic and the change handler read it from the
		// view they receive rather than from a captured variable.
		rl_change_button.setTag(item);
		btn_play.setTag(item);
		ll_all_layout.setTag(item);
		// The global edit flag swaps the play and change controls for the selection area on every
		// row.
		if (MyLocalRingActivity.ISEDIT) {
			ll_select.setVisibility(View.VISIBLE);
			rl_change_button.setVisibility(View.GONE);
			ll_play_button.setVisibility(View.GONE);
		} else {
			ll_select.setVisibility(View.GONE);
			rl_change_button.setVisibility(View.VISIBLE);
			ll_play_button.setVisibility(View.VISIBLE);
		}
		cb_select.setChecked(item.isChecked());
		ll_select.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (cb_select.isChecked()) {
					cb_select.setChecked(false);
					mList.get(holder.getPosition()).setChecked(false);
				} else {
					cb_select.setChecked(true);
					mList.get(holder.getPosition()).setChecked(true);
				}
			}
		});
		// For the crbt type, this overrides the visibility set above. INVISIBLE hides the button
		// but keeps its layout space.
		if (mType.intValue() == EnumRingtoneType.彩铃.getValue()) {
			mSetCrbt = new SetCrbt((Activity)mContext, item);
			if(mSetCrbt.showButton()) {
				rl_change_button.setVisibility(View.VISIBLE);
			} else {
				rl_change_button.setVisibility(View.INVISIBLE);
			}
		}
		// This holds the button of the row bound to the current item, and playMusic replaces it with
		// the clicked one. The player callbacks below update whichever button it holds at that moment.
		if (item == mCurrentItem) {
			mPlayButton = btn_play;
		} else if (mPlayButton == btn_play) {
			mPlayButton = null;
		}
		// Resets the icon on every bind. initPlayButton then switches the current item's button to
		// loading or pause if the player says so.
		btn_play.setPlayerStartIcon(R.drawable.btn_play_start_red);

		initPlayButton(item);

		btn_play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				playMusic(v);
			}
		});

		// In edit mode a row tap toggles selection, like ll_select does. Otherwise it plays the
		// row's sound and stops any running download.
		ll_all_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "更换铃声", "type", "试听铃声");

				if (MyLocalRingActivity.ISEDIT) {
					if (cb_select.isChecked()) {
						cb_select.setChecked(false);
						mList.get(holder.getPosition()).setChecked(false);
					} else {
						cb_select.setChecked(true);
						mList.get(holder.getPosition()).setChecked(true);
					}
				} else {
					// The flag is set before the toast, so the low-volume hint appears at most
					// once while the flag stays true.
					if (!AppConstant.HAS_TIPPED_VOICE_LOW && SystemUtil.currentStreamMusicVolumeIsLessThan10Percent(mContext)) {
						AppConstant.HAS_TIPPED_VOICE_LOW = true;
						MsgUtil.toastShort(mContext, "调大音量试听效果会更好哦");
					}

					// v is the row layout. findViewById locates its play button, whose tag holds
					// the item that playMusic needs.
					playMusic(v.findViewById(R.id.btn_play));
					resetDownload();
				}
			}
		});

		rl_change_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final RingItem ringItem = (RingItem) v.getTag();
				mCurrentItem = ringItem;
				
				// Offline, the action is allowed only for items already downloaded or cached.
				if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
					MsgUtil.toastLong(mContext, R.string.net_error);
				} else {
					// Crbt types open the set dialog. If the recommend dialog was shown earlier,
					// playback is stopped, the recommend flag is cleared and the static dialog is
					// hidden and dropped.
					if (mType.intValue() == EnumRingtoneType.彩铃.getValue() || mType.equals(EnumHeadType.推荐设彩铃.getValue())) {
						BizUtil.statistics(mContext, item, "change_crbt");
						mSetCrbt = new SetCrbt((Activity)mContext, item, EnumHeadType.推荐设彩铃.getValue());
						mSetCrbt.showDialog();
						if (AppConstant.HAS_SHOWN_RECOMMEDCRBT_DIALOG) {
							final PlayerEventData eventData = new PlayerEventData();
							EventBus.getDefault().post(new EventObject<>("player_stop", eventData));
							AppConstant.IS_RECOMMED_SETCRBT = false;
							CrbtRecommedDialog.mDialog.hide();
							CrbtRecommedDialog.mDialog = null;
						}
					} else if (mType.intValue() == EnumRingtoneType.剪辑.getValue()) {
						if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
							MsgUtil.toastShort(mContext, R.string.net_error);
							return;
						}

						ringItem.setOpened(true);
						ringItem.setDownloading(true);

						// Three parents up from rl_change_button is the row root. This depends on
						// the row layout's nesting depth.
						mConvertView = (View) v.getParent().getParent().getParent();
						mDownloadRing = new DownloadRing(mContext, ringItem, mConvertView);
						// Download progress and completion return to this adapter's onRefresh.
						mDownloadRing.setOnRefreshListener(ChangeColorRingRedPlayAdapter.this);
						mDownloadRing.download();
					} else {
						// Clears opened and downloading on every item, so only this row shows the
						// download area after refresh.
						resetData();

						ringItem.setOpened(true);
						ringItem.setDownloading(true);

						mConvertView = (View) v.getParent().getParent().getParent();
						mDownloadRing = new DownloadRing(mContext, ringItem, mConvertView);
						mDownloadRing.setOnRefreshListener(ChangeColorRingRedPlayAdapter.this);
						mDownloadRing.download();
					}
					
					// Recommend-crbt screens record an extra analytics event for the set click.
					if (mType.equals(EnumHeadType.推荐设彩铃.getValue())) {
						BizUtil.umeng_share(mActivity, AppConstant.EVENTID_RECOMMED_SETCRBT, "itemId", mCurrentItem.getColumns_id(), "name", mCurrentItem.getName(), "type", "点击设彩铃");
					}
					
					if (mType.equals(EnumRingtoneType.彩铃.getValue()) || mType.equals(EnumHeadType.推荐设彩铃.getValue())) {
						BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "更换铃声", "type", "设彩铃");
					} else {
						BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "更换铃声", "type", "设铃声");
					}
				}
			}
		});
	}

	/**
	 * Registers this adapter as the player listener before posting an event, so the callbacks
	 * reach it. On the first tap of a row the item is new, so "player_play" is posted. A second
	 * tap while playing posts "player_pause", and a third tap on the same unfinished item posts
	 * "player_resume". notifyDataSetChanged then rebinds the rows, and convert re-points
	 * mPlayButton for the new mCurrentItem.
	 */
	private void playMusic(View view) {
		
		if (mType.equals(EnumRingtoneType.剪辑.getValue())) {
			BizUtil.statistics(mContext, null, "mine_clipring_playring");
		}
		
		mBizService = GlobalApp.getBizService();
		mBizService.setPlayerListener(this);
		RingItem ringItem = (RingItem) view.getTag();

		resetData();
		ringItem.setOpened(true);
		mPlayButton = (PlayButton) view;
		// Pausing needs no network check. Only starting or resuming does.
		if (mPlayButton.isPlaying() && mCurrentItem == ringItem) {
			PlayerEventData eventData = new PlayerEventData(ringItem);
			EventBus.getDefault().post(new EventObject<>("player_pause", eventData));
		} else {
			if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
				MsgUtil.toastLong(mContext, R.string.net_error);
				return;
			}
			PlayerEventData eventData = new PlayerEventData(ringItem);
			// A finished item restarts with "player_play" rather than resuming.
			if (mCurrentItem == ringItem && !mPlayButton.isCompleted()) {
				EventBus.getDefault().post(new EventObject<>("player_resume", eventData));
			} else {
				EventBus.getDefault().post(new EventObject<>("player_play", eventData, mActivity));
			}
		}
		mCurrentItem = ringItem;
		notifyDataSetChanged();
		
		if (mType.equals(EnumHeadType.推荐设彩铃.getValue())) {
			BizUtil.umeng_share(mContext, AppConstant.EVENTID_RECOMMED_SETCRBT, "itemId", ringItem.getColumns_id(), "name", ringItem.getName(), "type", "点击试听");
		}
	}

	/**
	 * Clears the per-item UI flags on the shared static list. The caller then sets them again for
	 * the one chosen item.
	 */
	private void resetData() {
		for (int i = 0; i < mList.size(); i++) {
			mList.get(i).setOpened(false);
			mList.get(i).setDownloading(false);
		}
	}

	/**
	 * Stops only the most recently created DownloadRing. This does nothing before any download was
	 * started.
	 */
	private void resetDownload() {
		if (mDownloadRing != null) {
			mDownloadRing.stop();
		}
	}

	/**
	 * Restores the button state of the current item's row after a rebind. It uses mPlayButton,
	 * which convert assigned just before when item == mCurrentItem.
	 */
	private void initPlayButton(RingItem ringItem) {
		if (ringItem != null && ringItem == mCurrentItem) {
			mBizService = GlobalApp.getBizService();
			mBizService.setPlayerListener(this);
			AbsPlayer player = mBizService.getCurrentPlayer();
			if (player != null) {
				// Preparing shows a spinner. A playing player restarts the progress animation from
				// 0 over the full duration, and anything else shows the start icon.
				if (player.isPreparing()) {
					mPlayButton.showLoading();
				} else {
					if (player.isPlaying()) {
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

	/**
	 * A zero duration is ignored, leaving the button unchanged.
	 */
	@Override
	public void onStarted(int duration) {
		if (mPlayButton != null && duration != 0) {
			mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
			mPlayButton.start(true, 0, duration);
			notifyDataSetChanged();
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

	/**
	 * Restarts the button's progress from the player's reported current time.
	 */
	@Override
	public void onResumed(int currentTime) {
		if (mPlayButton != null) {
			mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
			mPlayButton.start(currentTime, 0);
			notifyDataSetChanged();
		}
	}

	/**
	 * Switches back to the start icon only when the button itself reports completion. The list is
	 * refreshed whenever a button is tracked.
	 */
	@Override
	public void onStopped(boolean isCompleted) {
		if (mPlayButton != null) {
			if (mPlayButton.isCompleted()) {
				mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Handles only download refreshes. Cancel, success, failure and file-exists clear the
	 * downloading flag, while the pre-download init only refreshes the rows.
	 */
	@Override
	public void onRefresh(Integer type, Integer sub_type, RingItem ringItem) {
		if (type.intValue() == EnumBizType.下载.getValue()) {
			if (sub_type.intValue() == EnumDownloadRefreshType.取消下载.getValue() || sub_type.intValue() == EnumDownloadRefreshType.下载成功.getValue() || sub_type.intValue() == EnumDownloadRefreshType.下载失败.getValue() || sub_type.intValue() == EnumDownloadRefreshType.铃音文件已存在.getValue()) {
				ringItem.setDownloading(false);
				notifyDataSetChanged();
			}
			if (sub_type.intValue() == EnumDownloadRefreshType.下载前初始化.getValue()) {
				notifyDataSetChanged();
			}
			// File-exists and success appear in the first check too, so the flag is cleared before
			// the ring is set. The clip type calls setLocalRing with mType. Other types call
			// setLocalRingForCollect with mType and "FragUser".
			if (sub_type.intValue() == EnumDownloadRefreshType.铃音文件已存在.getValue() || sub_type.intValue() == EnumDownloadRefreshType.下载成功.getValue()) {
				if (mType.intValue() == EnumRingtoneType.剪辑.getValue()) {
					mSetLocalRing = new SetLocalRing(mContext, ringItem, mType, null);
					mSetLocalRing.setLocalRing();
				} else {
					mSetLocalRing = new SetLocalRing(mContext, ringItem);
					mSetLocalRing.setLocalRingForCollect(mType, "FragUser");
				}
			}
		}
	}
}
