/*
 * Binds each RingItem to a list row and connects the row's controls to playback, ringtone
 * download, the CRBT dialog, sharing and collecting. A row tap or play-button tap clears the
 * opened and downloading flags on every item through resetData, marks the tapped item opened, and
 * posts player events on EventBus; each later convert rebuilds the row's visibility from those
 * flags in initView. The adapter registers itself with the BizService as player listener, so
 * playback callbacks update mPlayButton and redraw the list. Download, collect and login results
 * come back through onRefresh and onCallBack. mCurrentItem, mNeedExpanded and mIsExpanded are
 * shared between the click handlers and rebinding, and they decide which row shows play state and
 * whether the operation bar expands with animation.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class IndexRingHomeAdapter extends MyBaseAdapter<RingItem> implements OnPlayerListener,
        OnRefreshListener<Integer, Integer, RingItem>, OnCallBackListener<Integer, String> {
    private String TAG = IndexRingHomeAdapter.class.getSimpleName();
    /**
     * Target of initPlayButton and the player callbacks; null until the first convert, which is
     * why each callback checks it first.
     */
    private PlayButton mPlayButton;
    /**
     * Fetched again from GlobalApp before each use instead of being cached once.
     */
    private BizService mBizService;
    /**
     * Holds only the most recent download started from the set-ringtone button; resetDownload
     * stops that one.
     */
    private DownloadRing mDownloadRing;
    /**
     * Overwritten by every convert and by the handlers, so it only describes the last row or
     * action that built it.
     */
    private SetCrbt mSetCrbt;
    private CollectRing mCollectRing;
    private ShareResource mShareResource;
    private UserLogin mUserLogin;
    private SetLocalRing mSetLocalRing;
    private View mConvertView;
    private String mTag = null;
    /**
     * Read again on each collect tap; null means no user is logged in and the login flow runs
     * instead.
     */
    private User mUser = null;
    /**
     * Compared by reference (==) in the play-button handler and initPlayButton, so it must be the
     * same instance that is held in mList.
     */
    private RingItem mCurrentItem;
    /**
     * One-shot request for an animated expand: initView consumes it on the next bind of an opened,
     * non-downloading item.
     */
    private boolean mNeedExpanded;
    /**
     * Set by initView after the animated expand so later rebinds show the bar without animating
     * again; cleared when a row is opened.
     */
    private boolean mIsExpanded;
    /**
     * Position of this list within the home page; it is copied to FragHome.CURRENT_INDEX when a
     * row is tapped.
     */
    private int mParentIndex;
    /**
     * Optional; when set, it is told about list playback each time a row is opened.
     */
    private OnRefreshListener<Integer, Integer, RingItem> mListener;
    /**
     * Compared with EnumHeadType values in statistics and logRecord; a null value skips both
     * checks.
     */
    public Integer mType = null;
    /**
     * Sent as the source in analytics events, and used as the search keyword in logRecord when
     * mType is the search type.
     */
    public String mFocusName = null;

    /**
     * Static, so it is shared by every instance; this class only ever sets it to true, when a row
     * is opened.
     */
    public static boolean isplayed = false;

    /**
     * Statistics run once per construction, so building the adapter for the recommended list
     * counts as one visit.
     */
    public IndexRingHomeAdapter(Context context, List<RingItem> list, int layoutId, String tag, Integer type, String focusName) {
        super(context, list, layoutId);
        mType = type;
        mTag = tag;
        mFocusName = focusName;
        statistics();
        System.out.println(mTag);
    }

    public void setListener(OnRefreshListener<Integer, Integer, RingItem> listener) {
        this.mListener = listener;
    }

    public int getParentIndex() {
        return mParentIndex;
    }

    public void setParentIndex(int parentIndex) {
        mParentIndex = parentIndex;
    }

    /**
     * Records a visit only when mType equals EnumHeadType.热门推荐; a null mType or any other type
     * records nothing.
     */
    public void statistics() {
        if (mType != null) {
            if (mType.equals(EnumHeadType.热门推荐.getValue())) {
                BizUtil.statistics(mContext, null, "visit_home_recommend_ring");
                BizUtil.umeng_mine(mContext, AppConstant.EVENTID_RINGHOME, "name", "热门推荐");
            }
        }
    }

    /**
     * Called for each visible row, including recycled views, so every listener is rebuilt here and
     * captures this row's views and item.
     */
    @Override
    public void convert(final ViewHolder viewHolder, final RingItem item) {
        final LinearLayout ll_music_list = viewHolder.getView(R.id.ll_music_list);
        final LinearLayout ll_all_operation = viewHolder.getView(R.id.ll_all_operation);
        final LinearLayout ll_more_operation = viewHolder.getView(R.id.ll_more_operation);
        final PlayButton btn_play = viewHolder.getView(R.id.btn_play);
        final TextView tv_count = viewHolder.getView(R.id.tv_count);
        RelativeLayout rl_description = viewHolder.getView(R.id.rl_description);
        TextView tv_set_tinkle = viewHolder.getView(R.id.tv_set_tinkle);
        TextView tv_share = viewHolder.getView(R.id.tv_share);
        final TextView tv_set_polyphonic = viewHolder.getView(R.id.tv_set_polyphonic);
        final TextView tv_collect = viewHolder.getView(R.id.tv_collect);
        final ImageView iv_crbt_tip = viewHolder.getView(R.id.iv_crbt_tip);
        tv_count.setTextColor(mContext.getResources().getColor(R.color.color_9393));
        // The description block is hidden when the text is blank, so rows without a description
        // take less space.
        if (StringUtil.isBlank(item.getDescription())) {
            rl_description.setVisibility(View.GONE);
        } else {
            rl_description.setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_description, item.getDescription());
        }
        // The icon follows the item's collected flag, which onRefresh flips when a collect, cancel
        // or login result arrives.
        if (item.isCollected()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_collected);
            ViewUtil.setDrawableTop(drawable, tv_collect);
        } else {
            ViewUtil.setDrawableTop(mContext.getResources().getDrawable(R.drawable.icon_collect), tv_collect);
        }
        viewHolder.setText(R.id.tv_audition_count, item.getHot_count());
        viewHolder.setText(R.id.tv_singer_name, item.getAuthor());
        viewHolder.setText(R.id.tv_count, item.getIndex());
        final TextView tv_music_name = viewHolder.getView(R.id.tv_music_name);
        // Built per row only to decide whether the set-CRBT button and the CRBT title icon are
        // shown.
        mSetCrbt = new SetCrbt((Activity) mContext, item);
        if (mSetCrbt.showButton()) {
            tv_set_polyphonic.setVisibility(View.VISIBLE);
        } else {
            tv_set_polyphonic.setVisibility(View.GONE);
        }
        // The set-ringtone button is shown or hidden by a stored preference, the same for every
        // row.
        if (SharePreferenceUtil.getInstance(mContext).get_show_set_ring()) {
            tv_set_tinkle.setVisibility(View.VISIBLE);
        } else {
            tv_set_tinkle.setVisibility(View.GONE);
        }
        String ringName = item.getName();
        // Each appended placeholder character is replaced by an icon span
        if (mSetCrbt.showCrbtButton()) {
            // Worked example: name "Song" with attributes "1" becomes "Song 0 1" (length 8); the
            // CRBT span covers index 5, the '0', and the newest span covers index 7, the '1'; the
            // spaces stay as gaps between icons.
            if (item.getAttributes().equals("1")) {
                ringName = ringName + " 0 1";
                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("2")) {
                ringName = ringName + " 0 2";
                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("1,2")) {
                // "Song 0 1 2" has length 10, so spans sit at indexes 5, 7 and 9 (length-5,
                // length-3, length-1).
                ringName = ringName + " 0 1 2";
                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 5, ringName.length() - 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else {
                // Any attribute value other than "1", "2" or "1,2" shows only the CRBT icon.
                ringName = ringName + " 0";
                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 1, ringName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            }
        } else {
            // Same layout without the leading CRBT placeholder; an unmatched attribute value
            // leaves the plain name.
            if (item.getAttributes().equals("1")) {
                ringName = ringName + " 1";
                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("2")) {
                ringName = ringName + " 2";
                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("1,2")) {
                ringName = ringName + " 1 2";
                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else {
                tv_music_name.setText(ringName);
            }
        }
        // mPlayButton refers to the button of the most recently converted row, or of the row whose
        // play button was tapped last. The player callbacks below update that button.
        mPlayButton = btn_play;
        // The start icon is reset on every bind because views are recycled; initPlayButton then
        // switches it if this row is the current one.
        mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
        // Every clickable view carries the item as its tag so each handler reads the item from the
        // clicked view rather than from a captured variable.
        ll_music_list.setTag(item);
        btn_play.setTag(item);
        tv_set_polyphonic.setTag(item);
        tv_set_tinkle.setTag(item);
        tv_share.setTag(item);
        tv_collect.setTag(item);
        // initPlayButton must run after mPlayButton has been pointed at this row's button, because
        // it draws state onto mPlayButton.
        initView(viewHolder, item);
        initPlayButton(item);
        // A row tap toggles: an opened row is closed (download stopped, flags cleared, player
        // stopped), otherwise the row is opened and playback starts.
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-registering on each tap sends the player callbacks to this adapter even if
                // another adapter registered later.
                mBizService = GlobalApp.getBizService();
                mBizService.setPlayerListener(IndexRingHomeAdapter.this);
                // 首次播放铃音的时候，需要提醒用户系统音乐音量不足
                if (!AppConstant.HAS_TIPPED_VOICE_LOW) {
                    if (SystemUtil.currentStreamMusicVolumeIsLessThan10Percent(mContext)) {
                        AppConstant.HAS_TIPPED_VOICE_LOW = true;
                        MsgUtil.toastShort(mContext, "调大音量试听效果会更好哦");
                    }
                }
                BizUtil.statistics(mContext, null, "play");
                BizUtil.statistics(mContext, null, "visit_home_recommend_ring");
                // The item is read from the tag of the tapped row's ll_music_list.
                LinearLayout ll_temp = (LinearLayout) v.findViewById(R.id.ll_music_list);
                RingItem ringItem = (RingItem) ll_temp.getTag();
                logRecord(ringItem, EnumRingOperateType.试听.getValue());
                mCurrentItem = ringItem;
                AppConstant.mCurrentItem = ringItem;
                // The previous CURRENT_INDEX is saved before being overwritten with this list's
                // index; swapping these two lines would save the new index.
                SharePreferenceUtil.getInstance(mContext).saveLastIndex(FragHome.CURRENT_INDEX);
                FragHome.CURRENT_INDEX = mParentIndex;
                // A stop is posted on both paths, so whatever was playing stops before this row is
                // closed or starts playing.
                PlayerEventData stopEventData = new PlayerEventData();
                EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", stopEventData));
                EventBus.getDefault().post(new EventObject<String>(FragHome.class.getSimpleName(), "notifyDataSetChanged"));

                if (ringItem.isOpened()) {
                    close();
                } else {
                    // Offline playback is allowed only for downloaded or cached rings; otherwise
                    // the row is closed and the handler returns before the analytics call.
                    if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
                        MsgUtil.toastShort(mContext, R.string.net_error);
                        close();
                        return;
                    }

                    mSetCrbt = new SetCrbt((Activity) mContext, ringItem);
                    if (mSetCrbt.showButton()) {
                        // The first-listen tip is shown only once: the preference is cleared after
                        // the first opening of a row whose CRBT button is visible.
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
                    if (null != mListener) {
                        // Sub type 0 is passed with the list-playback type.
                        mListener.onRefresh(EnumBizType.列表播放.getValue(), 0, mCurrentItem);
                    }
                    mBizService = GlobalApp.getBizService();
                    mBizService.setPlayerListener(IndexRingHomeAdapter.this);
                    // Any running download is stopped and every item is cleared before this one is
                    // reopened, which keeps a single opened row.
                    resetDownload();
                    resetData();
                    ringItem.setOpened(true);
                    // Together with mIsExpanded = false, this makes the next initView of this row
                    // play the expand animation once.
                    mNeedExpanded = true;
                    mIsExpanded = false;
                    PlayerEventData eventData = new PlayerEventData(ringItem);
                    // The play request goes through EventBus; progress comes back through
                    // onStarted, onPaused, onResumed and onStopped.
                    EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play", eventData, mContext));

                }
                // Sent for both opening and closing the row, since it sits outside the isOpened
                // branch.
                BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(), "name", item.getName(), "source", mFocusName, "type", "试听铃声");
                LogUtil.info("umeng", mFocusName + "试听铃声");
            }
        });

        // Chooses among pause, resume and play: same item while playing pauses; same item not yet
        // completed resumes; a different item or a completed one plays from the start.
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBizService = GlobalApp.getBizService();
                mBizService.setPlayerListener(IndexRingHomeAdapter.this);
                BizUtil.statistics(mContext, null, "play");
                RingItem ringItem = (RingItem) v.getTag();
                resetData();
                ringItem.setOpened(true);
                // False here so that rebinding after a play-button tap does not replay the expand
                // animation.
                mNeedExpanded = false;
                // Callbacks now draw onto the tapped button.
                mPlayButton = (PlayButton) v;
                PlayerEventData eventData;
                if (mCurrentItem == ringItem && mPlayButton.isPlaying()) {
                    eventData = new PlayerEventData(ringItem);
                    EventBus.getDefault().post(new EventObject<PlayerEventData>("player_pause", eventData, mContext));
                } else {
                    eventData = new PlayerEventData(ringItem);
                    if (mCurrentItem == ringItem && !mPlayButton.isCompleted()) {
                        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_resume", eventData, mContext));
                    } else {
                        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play", eventData, mContext));
                    }
                }
                // Updated only after the choice above, because that comparison needs the
                // previously current item.
                mCurrentItem = ringItem;
                AppConstant.mCurrentItem = ringItem;
                BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(), "name", item.getName(), "source", mFocusName, "type", "试听铃声");
                LogUtil.info("umeng", mFocusName + "试听铃声");
            }
        });

        // Sets the ringtone by downloading first; mCurrentItem is updated even when the network
        // check fails.
        tv_set_tinkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingItem ringItem = (RingItem) v.getTag();
                mCurrentItem = ringItem;
                if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    BizUtil.statistics(mContext, null, "set_crbt");
                    logRecord(mCurrentItem, EnumRingOperateType.下载.getValue());
                    // Opened plus downloading makes initView show ll_download in place of the
                    // operation bar.
                    ringItem.setOpened(true);
                    ringItem.setDownloading(true);
                    // The view passed to DownloadRing is the ancestor three levels above the
                    // button, so changing the layout nesting changes which view it receives.
                    mConvertView = (View) v.getParent().getParent().getParent();
                    mDownloadRing = new DownloadRing(mContext, ringItem, mConvertView);
                    // Download progress and results arrive in onRefresh with EnumBizType.下载.
                    mDownloadRing.setOnRefreshListener(IndexRingHomeAdapter.this);
                    mDownloadRing.download();
                    BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(), "name", item.getName(), "source", mFocusName, "type", "设铃声");
                    LogUtil.info("umeng", mFocusName + "设铃声");
                }
            }
        });

        // Needs a network connection even when the ring is cached, unlike the play and
        // set-ringtone paths.
        tv_set_polyphonic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    BizUtil.statistics(mContext, null, "download");
                    RingItem ringItem = (RingItem) v.getTag();
                    mCurrentItem = ringItem;
                    // The dialog is built from the captured item together with the list type and
                    // source label.
                    mSetCrbt = new SetCrbt((Activity) mContext, item, mType, mFocusName);
                    mSetCrbt.showDialog();
                    BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(), "name", item.getName(), "source", mFocusName, "type", "设彩声");
                    LogUtil.info("umeng", mFocusName + "设彩铃");
                }
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    RingItem ringItem = (RingItem) v.getTag();
                    mCurrentItem = ringItem;
                    BizUtil.statistics(mContext, null, "share_ring");
                    ShareItem shareItem = new ShareItem(ringItem);
                    // The share carries the list type and source label so the share flow can
                    // attribute it.
                    mShareResource = new ShareResource(mContext, shareItem, EnumShareType.单曲.getValue(), mCurrentItem, mType, mFocusName);
                    mShareResource.share();
                    BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(), "name", item.getName(), "source", mFocusName, "type", "分享");
                    LogUtil.info("umeng", mFocusName + "分享");
                }
            }
        });
        // A logged-in user collects or uncollects directly, with results in onRefresh; otherwise a
        // login dialog is shown with this adapter as callback, which ends in onCallBack.
        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastShort(mContext, R.string.net_error);
                } else {
                    RingItem ringItem = (RingItem) v.getTag();
                    mCurrentItem = ringItem;
                    mUser = GlobalApp.getInstance().getUser_2();
                    if (mUser != null) {
                        mCollectRing = new CollectRing(mContext, ringItem, mType, mFocusName);
                        mCollectRing.setOnRefreshListener(IndexRingHomeAdapter.this);
                        mCollectRing.operate();
                    } else {
                        if (ringItem != null) {
                            DisplayLoginForMobile displayLoginForMobile = new DisplayLoginForMobile((Activity) mContext);
                            displayLoginForMobile.displayLoginForCollect(ringItem, IndexRingHomeAdapter.this);
                        }
                    }

                    // The analytics label uses the collected flag as it reads right after the
                    // operation is started.
                    if (mCurrentItem.isCollected()) {
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(), "name", item.getName(), "source", mFocusName, "type", "取消收藏");
                        LogUtil.info("umeng", mFocusName + "取消收藏");
                    } else {
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_INDEX_TWO, "itemId", item.getId(), "name", item.getName(), "source", mFocusName, "type", "收藏");
                        LogUtil.info("umeng", mFocusName + "收藏");
                    }
                }
            }
        });
    }

    /**
     * Builds a column-operation log entry; in search mode it becomes a search entry with no column
     * id and the search keyword added. A null item logs nothing.
     */
    public void logRecord(RingItem ringItem, Integer ringOperateType) {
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

            // Only EnumRingOperateType.试听 and 下载 set ring_operate_type; any other value leaves it
            // unset.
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
     * Three states: closed shows the index and hides play, operations, wire, download and tip;
     * opened and downloading shows ll_download instead of the extra operations; opened and not
     * downloading shows the operations, expanding with animation once when requested.
     */
    private void initView(ViewHolder viewHolder, final RingItem ringItem) {
        TextView tv_count = viewHolder.getView(R.id.tv_count);
        LinearLayout ll_all_operation = viewHolder.getView(R.id.ll_all_operation);
        LinearLayout ll_more_operation = viewHolder.getView(R.id.ll_more_operation);
        RelativeLayout rl_wire = viewHolder.getView(R.id.rl_wire);
        PlayButton btn_play = viewHolder.getView(R.id.btn_play);
        LinearLayout ll_download = viewHolder.getView(R.id.ll_download);
        ImageView iv_crbt_tip = viewHolder.getView(R.id.iv_crbt_tip);

        if (ringItem.isOpened()) {
            tv_count.setVisibility(View.GONE);
            btn_play.setVisibility(View.VISIBLE);
            ll_all_operation.setVisibility(View.VISIBLE);
            ll_more_operation.setVisibility(View.VISIBLE);
            if (!ringItem.isDownloading()) {
                // This runs for every bound row, so the request is consumed by the first opened,
                // non-downloading row that is bound, which is normally the only opened one.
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

    /**
     * Order: stop the download first, then clear all flags, then stop the player and redraw.
     */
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
     * Clears flags on every item without redrawing; resetList adds the redraw.
     */
    private void resetData() {
        for (int i = 0; i < mList.size(); i++) {
            RingItem ringItem = mList.get(i);
            ringItem.setOpened(false);
            ringItem.setDownloading(false);
        }
    }

    public void resetList() {
        resetData();
        notifyDataSetChanged();
    }

    /**
     * Only the current item, matched by reference, gets player state: preparing shows loading,
     * playing shows the pause icon and starts progress from 0 over the duration, anything else
     * shows the start icon.
     */
    private void initPlayButton(RingItem ringItem) {
        if (ringItem == null || ringItem != mCurrentItem) {
            return;
        }

        mBizService = GlobalApp.getBizService();
        AbsPlayer player = mBizService.getCurrentPlayer();
        if (player == null) {
            return;
        }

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

    /**
     * Each callback redraws the list so initView and initPlayButton reapply state on rebound rows.
     */
    @Override
    public void onStarted(int duration) {
        if (mPlayButton == null) {
            return;
        }
        // A zero duration is ignored, leaving the button unchanged.
        if (duration == 0) {
            return;
        }
        mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
        mPlayButton.start(true, 0, duration);
        notifyDataSetChanged();
    }

    @Override
    public void onPaused() {
        if (mPlayButton == null) {
            return;
        }
        mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
        mPlayButton.stop();
        notifyDataSetChanged();
    }

    @Override
    public void onResumed(int currentTime) {
        if (mPlayButton == null) {
            return;
        }
        mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
        // Progress restarts from the reported current time.
        mPlayButton.start(currentTime, 0);
        notifyDataSetChanged();
    }

    @Override
    public void onStopped(boolean isCompleted) {
        if (mPlayButton == null) {
            return;
        }
        // The branch depends on the button's own completed state rather than the isCompleted
        // argument.
        if (mPlayButton.isCompleted()) {
            mNeedExpanded = false;
            mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onRefresh(Integer type, Integer sub_type, RingItem ringItem) {

        // For a download, cancel, success, failure or an existing file ends the downloading state
        // and asks for the expand; an existing file or a success also sets the local ringtone.
        if (type == EnumBizType.下载.getValue()) {
            if (sub_type == EnumDownloadRefreshType.取消下载.getValue() ||
                    sub_type == EnumDownloadRefreshType.下载成功.getValue() ||
                    sub_type == EnumDownloadRefreshType.下载失败.getValue() ||
                    sub_type == EnumDownloadRefreshType.铃音文件已存在.getValue()) {
                ringItem.setDownloading(false);
                mNeedExpanded = true;
                notifyDataSetChanged();
            }
            if (sub_type == EnumDownloadRefreshType.下载前初始化.getValue()) {
                mNeedExpanded = true;
                notifyDataSetChanged();
            }

            // The existing-file case also matched the first check, so it both clears the
            // downloading flag and sets the ringtone.
            if (sub_type == EnumDownloadRefreshType.铃音文件已存在.getValue() || sub_type == EnumDownloadRefreshType.下载成功.getValue()) {
                mSetLocalRing = new SetLocalRing(mContext, ringItem, mType, mFocusName);
                mSetLocalRing.setLocalRing();
            }
        } else if (type == EnumBizType.登录.getValue()) {
            // After login, the item is marked collected only if the user has already collected it;
            // otherwise it is left as it was.
            boolean collected = BizUtil.hasCollectTheRing(ringItem.getId());
            if (collected) {
                ringItem.setCollected(collected);
                notifyDataSetChanged();
            }
        } else if (type == EnumBizType.收藏.getValue()) {
            ringItem.setCollected(true);
            notifyDataSetChanged();
        } else if (type == EnumBizType.取消收藏.getValue()) {
            ringItem.setCollected(false);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onCallBack(Integer type, String[] param) {
        // Reached after the login started from the collect button. It collects whatever
        // mCurrentItem is at that moment, unless the login found it collected already.
        if (type == EnumRingOperateType.收藏.getValue() && !mCurrentItem.isCollected()) {
            mCollectRing = new CollectRing(mContext, mCurrentItem, mType, mFocusName);
            mCollectRing.setOnRefreshListener(IndexRingHomeAdapter.this);
            mCollectRing.operate();
        }
    }

    /**
     * Stops playback and redraws without clearing the opened or downloading flags; close also
     * clears them.
     */
    public void stopPlayer() {
        PlayerEventData eventData = new PlayerEventData();
        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
        notifyDataSetChanged();
    }
}
