/*
 * Binds each collected RingItem to a list row and turns taps on that row into play, download,
 * ringtone, coloring-ring, share and collect actions. convert fills the row's text, icons and
 * visibility and attaches the listeners, then initView and initPlayButton draw the open or closed
 * layout and the play button from the item flags and the current player. Playback is requested by
 * posting EventObject messages on the default EventBus. Player state comes back through the
 * OnPlayerListener callbacks, which update the shared mPlayButton and call notifyDataSetChanged so
 * every row is drawn again. Download and uncollect results arrive through onRefresh, which changes
 * the items, the list and the expansion flags before redrawing.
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
import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.SpannableStringUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.SystemUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.CollectRing;
import com.ralmetia.client.domain.biz.DownloadRing;
import com.ralmetia.client.domain.biz.SetCrbt;
import com.ralmetia.client.domain.biz.SetLocalRing;
import com.ralmetia.client.domain.biz.ShareResource;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumDownloadRefreshType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumShareType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.activity.UserCollectActivity;
import com.ralmetia.client.ui.fragment.FragHome;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Registers itself as player listener on the BizService at each tap and at each redraw of the
 * current item, and as refresh listener on DownloadRing and CollectRing, so both kinds of callback
 * land in this one instance.
 */
public class UserCollectAdapter extends MyBaseAdapter<RingItem> implements OnPlayerListener, OnRefreshListener<Integer, Integer, RingItem> {
    private String mTag = null;
    /**
     * Adapter-wide, not per item: true once the current open row has played its expand animation,
     * so later redraws show the operations without animating again.
     */
    private boolean mIsExpanded;
    /**
     * Set when a row tap or a download result wants the open row to animate open on its next
     * redraw; initView clears it after animating and onStopped clears it on completion.
     */
    private boolean mNeedExpanded;
    /**
     * Item that the last tap or action targeted; initPlayButton only restores player state for the
     * row whose item is this exact instance.
     */
    private RingItem mCurrentItem = null;
    private View mConvertView;

    private BizService mBizService = null;
    /**
     * Header type of the list; analytics calls fire only when it equals the value of
     * EnumHeadType.收藏铃声, and the uncollect statistic only when it equals 1.
     */
    public Integer mType = 0;

    /**
     * Reassigned to each row's button during convert and to the tapped button on play clicks, so
     * the player callbacks drive whichever button was set last.
     */
    private PlayButton mPlayButton;

    private SetCrbt mSetCrbt;

    private ShareResource mShareResource;

    private SetLocalRing mSetLocalRing;

    private DownloadRing mDownloadRing;

    private CollectRing mCollectRing;

    /**
     * Leaves mType at 0, so the analytics branches that compare against EnumHeadType.收藏铃声 run only
     * if that enum's value is 0.
     */
    public UserCollectAdapter(Context context, List<RingItem> mData, int itemLayoutId, String tag) {
        super(context, mData, itemLayoutId);

        this.mTag = tag;
        System.out.println(mTag);
    }

    /**
     * The type may be null; every use of mType checks for null before comparing.
     */
    public UserCollectAdapter(Context context, List<RingItem> mData, int itemLayoutId, String tag, Integer type) {
        super(context, mData, itemLayoutId);

        this.mTag = tag;
        mType = type;
        System.out.println(mTag);
    }

    /**
     * Called for each visible row, including on every notifyDataSetChanged, so listeners and the
     * row's visual state are rebuilt from the item each time.
     */
    @Override
    public void convert(ViewHolder vh, final RingItem item) {
        RelativeLayout rl_description = (RelativeLayout) vh.getView(R.id.rl_description);
        LinearLayout ll_music_list = (LinearLayout) vh.getView(R.id.ll_music_list);

        TextView view = (TextView) vh.getView(R.id.tv_audition_count);

        PlayButton btn_play = (PlayButton) vh.getView(R.id.btn_play);
        final TextView tv_count = (TextView) vh.getView(R.id.tv_count);

        final TextView tv_uncollect = (TextView) vh.getView(R.id.tv_uncollect);
        final TextView tv_set_tinkle = (TextView) vh.getView(R.id.tv_set_tinkle);
        TextView tv_share = (TextView) vh.getView(R.id.tv_share);
        final TextView tv_set_polyphonic = (TextView) vh.getView(R.id.tv_set_polyphonic);
        final ImageView iv_crbt_tip = (ImageView) vh.getView(R.id.iv_crbt_tip);

        // The index must be a numeric string; indices 1 to 3 get the highlight colour, for example
        // "3" is red and "4" is grey. onRefresh keeps indices contiguous from 1 after a removal.
        if (Integer.parseInt(item.getIndex()) <= 3) {
            tv_count.setTextColor(mContext.getResources().getColor(R.color.color_fc1e00));
        } else {
            tv_count.setTextColor(mContext.getResources().getColor(R.color.color_9393));
        }

        // A blank description hides the whole description block instead of showing empty text.
        if (StringUtil.isBlank(item.getDescription())) {
            rl_description.setVisibility(View.GONE);
        } else {
            rl_description.setVisibility(View.VISIBLE);
            vh.setText(R.id.tv_description, item.getDescription());
        }

        // The collect button's top icon reflects the current collected flag, so a change to the
        // flag shows after the next redraw.
        if (item.isCollected()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_collected);
            ViewUtil.setDrawableTop(drawable, tv_uncollect);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_collect);
            ViewUtil.setDrawableTop(drawable, tv_uncollect);
        }

        vh.setText(R.id.tv_audition_count, item.getHot_count());
        vh.setText(R.id.tv_singer_name, item.getAuthor());
        vh.setText(R.id.tv_count, item.getIndex());

        TextView tv_music_name = (TextView) vh.getView(R.id.tv_music_name);

        // mContext must be an Activity here and in the click handlers, since SetCrbt is built with
        // a cast to Activity.
        mSetCrbt = new SetCrbt((Activity) mContext, item);
        if (mSetCrbt.showButton()) {
            tv_set_polyphonic.setVisibility(View.VISIBLE);
        } else {
            tv_set_polyphonic.setVisibility(View.GONE);
        }
        // The ringtone button's visibility follows a stored preference rather than the item.
        if (SharePreferenceUtil.getInstance(mContext).get_show_set_ring()) {
            tv_set_tinkle.setVisibility(View.VISIBLE);
        } else {
            tv_set_tinkle.setVisibility(View.GONE);
        }
        tv_share.setVisibility(View.GONE);

        // Badges are appended as placeholder characters and each one is replaced by an image span.
        // For name "Abc" with attribute "1" and the coloring-ring badge shown, the text becomes
        // "Abc 0 1" (length 7); span [4,5) covers "0" with crbt_icon and [6,7) covers "1" with
        // newest_icon.
        String ringName = item.getName();
        if (mSetCrbt.showCrbtButton()) {
            if (item.getAttributes().equals("1")) {
                ringName += " 0 1";

                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("2")) {
                ringName += " 0 2";

                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("1,2")) {
                // For "Abc" this gives "Abc 0 1 2" (length 9): [4,5) is "0", [6,7) is "1" and
                // [8,9) is "2", each one character wide so the offsets from the end stay fixed
                // whatever the name length.
                ringName += " 0 1 2";

                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 5, ringName.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else {
                // Any other attribute value still gets the coloring-ring badge on the single
                // trailing "0".
                ringName += " 0";

                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.crbt_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            }
        } else {
            if (item.getAttributes().equals("1")) {
                ringName += " 1";

                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("2")) {
                ringName += " 2";

                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else if (item.getAttributes().equals("1,2")) {
                ringName += " 1 2";

                SpannableString ss = new SpannableString(ringName);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(SpannableStringUtil.returnImageSpan(mContext, R.drawable.hottest_icon), ringName.length() - 1, ringName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_music_name.setText(ss);
            } else {
                // Without the coloring-ring badge and without a known attribute the plain name is
                // shown, with no spans.
                tv_music_name.setText(ringName);
            }
        }

        // Storing the item as the tag of each clickable view lets the listeners read the bound
        // item back from the view they receive.
        mPlayButton = btn_play;
        ll_music_list.setTag(item);
        btn_play.setTag(item);
        tv_set_polyphonic.setTag(item);
        tv_set_tinkle.setTag(item);
        tv_share.setTag(item);
        tv_uncollect.setTag(item);

        // initView must run after the tags are set and initPlayButton after mPlayButton points at
        // this row's button, since it drives mPlayButton directly.
        initView(vh, item);
        initPlayButton(item);

        vh.getConvertView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Reattaches this adapter as the player listener on each tap, so callbacks reach
                // it even if another listener was set in between.
                mBizService = GlobalApp.getBizService();
                mBizService.setPlayerListener(UserCollectAdapter.this);
                // The low-volume hint is shown at most once while the static flag stays true, and
                // only when the music stream is under ten percent.
                if (!AppConstant.HAS_TIPPED_VOICE_LOW && SystemUtil.currentStreamMusicVolumeIsLessThan10Percent(mContext)) {
                    AppConstant.HAS_TIPPED_VOICE_LOW = true;
                    MsgUtil.toastShort(mContext, "调大音量试听效果会更好哦");
                }

                if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
                    BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "试听铃声");
                    BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "试听铃声");
                }

                // The item is read from the list block's tag set during convert rather than from
                // the captured item.
                LinearLayout ll_temp = (LinearLayout) v.findViewById(R.id.ll_music_list);
                RingItem ringItem = (RingItem) ll_temp.getTag();

                mCurrentItem = ringItem;
                // Tapping an already open row closes it and stops playback; tapping a closed row
                // collapses all rows first and then opens this one.
                if (ringItem.isOpened()) {
                    close(ringItem);
                } else {
                    resetData();
                    // Without network the row can still open if the ring is downloaded or cached;
                    // otherwise an error toast is shown and the row is closed, which also posts
                    // player_stop.
                    if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
                        MsgUtil.toastLong(mContext, R.string.net_error);

                        close(ringItem);
                    } else {
                        // 显示设彩铃添加说明
                        mSetCrbt = new SetCrbt((Activity) mContext, ringItem);
                        // The tip image is shown only while the first-listen preference is true,
                        // and the preference is cleared right after, so later openings of such
                        // rows hide it.
                        if (mSetCrbt.showButton()) {
                            if (SharePreferenceUtil.getInstance(mContext).getIsFirstListenRing()) {
                                iv_crbt_tip.bringToFront();
                                iv_crbt_tip.setVisibility(View.VISIBLE);
                                BizUtil.fiveSecondsCloseView(iv_crbt_tip);
                            } else {
                                iv_crbt_tip.setVisibility(View.GONE);
                            }
                            SharePreferenceUtil.getInstance(mContext).setIsFirstListenRing(false);
                        }

                        // Opening with mNeedExpanded true and mIsExpanded false makes the next
                        // initView run play the expand animation once.
                        ringItem.setOpened(true);
                        mNeedExpanded = true;
                        mIsExpanded = false;

                        // Playback starts only through this event; the context is passed along
                        // with player_play but not with pause, resume or stop.
                        PlayerEventData eventData = new PlayerEventData(ringItem);
                        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play", eventData, mContext));
                    }
                }
            }
        });

        btn_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Play button path: collapses all rows, keeps only this item open and sets
                // mNeedExpanded false so the redraw shows the operations without an animation.
                mBizService = GlobalApp.getBizService();
                mBizService.setPlayerListener(UserCollectAdapter.this);

                final RingItem ringItem = (RingItem) v.getTag();
                mCurrentItem = ringItem;
                resetData();

                ringItem.setOpened(true);
                mNeedExpanded = false;

                mPlayButton = (PlayButton) v;
                // A playing button pauses; a stopped button restarts with player_play if it
                // reports completion, otherwise it resumes, so a button that never started is sent
                // player_resume.
                if (mPlayButton.isPlaying()) {
                    PlayerEventData eventData = new PlayerEventData(ringItem);
                    EventBus.getDefault().post(new EventObject<PlayerEventData>("player_pause", eventData));
                } else {
                    PlayerEventData eventData = new PlayerEventData(ringItem);
                    if (mPlayButton.isCompleted()) {
                        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play", eventData, mContext));
                    } else {
                        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_resume", eventData));
                    }
                }

                // Analytics use the item captured by convert, not the tag item, for the id and
                // name.
                if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
                    BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "试听铃声");
                    BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "试听铃声");
                }
            }
        });

        // 设铃声
        tv_set_tinkle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ringtone path: the item is marked open and downloading so initView hides the
                // extra operations and shows the download area until onRefresh clears the flag.
                final RingItem ringItem = (RingItem) v.getTag();
                mCurrentItem = ringItem;
                // Like the row tap, a downloaded or cached ring passes even without network.
                if (!NetUtil.isNetworkConnected(mContext) && !BizUtil.isDownlaodedOrCached(ringItem)) {
                    MsgUtil.toastLong(mContext, R.string.net_error);
                } else {

                    ringItem.setOpened(true);
                    ringItem.setDownloading(true);

                    // Walks three parents up from the button to reach the view handed to
                    // DownloadRing, so the nesting depth of tv_set_tinkle in the item layout must
                    // stay the same.
                    mConvertView = (View) v.getParent().getParent().getParent();

                    mConvertView = (View) v.getParent().getParent().getParent();

                    // The download is stored so close can stop it through resetDownload; results
                    // come back to onRefresh with the download business type.
                    mDownloadRing = new DownloadRing(mContext, ringItem, mConvertView);
                    mDownloadRing.setOnRefreshListener(UserCollectAdapter.this);
                    mDownloadRing.download();

                    if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "设铃声");
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "下载铃声");
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "设铃声");
                    }
                }
            }
        });

        // 设彩铃
        tv_set_polyphonic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the ringtone path, setting a coloring ring always needs network, even for
                // cached rings.
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastLong(mContext, R.string.net_error);
                } else {
                    RingItem ringItem = (RingItem) v.getTag();
                    mCurrentItem = ringItem;
                    // The dialog is built from the item captured by convert together with mType,
                    // while mCurrentItem takes the tag item.
                    mSetCrbt = new SetCrbt((Activity) mContext, item, mType);
                    mSetCrbt.showDialog();

                    if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "设彩铃");
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "设彩铃");
                    }
                }
            }
        });

        // The share view is hidden during convert, so this listener only runs if the view is made
        // visible again.
        tv_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastLong(mContext, R.string.net_error);
                } else {
                    RingItem ringItem = (RingItem) v.getTag();
                    ShareItem shareItem = new ShareItem(ringItem);
                    // Shares as a single track; ShareItem is built from the tag item.
                    mShareResource = new ShareResource(mContext, shareItem, Integer.valueOf(EnumShareType.单曲.getValue()), ringItem, mType, null);
                    mShareResource.share();

                    if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
                        BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "分享铃声");
                    }
                }
            }
        });

        tv_uncollect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Needs network; the confirmation result comes back to onRefresh with the
                // uncollect business type.
                if (!NetUtil.isNetworkConnected(mContext)) {
                    MsgUtil.toastLong(mContext, R.string.net_error);
                } else {
                    // 数据统计
                    if (mType != null && mType.equals(1)) {
                        // This statistic checks mType against the literal 1, separate from the
                        // enum-based analytics below.
                        BizUtil.statistics(mContext, null, "visit_mine_collected_uncollect");
                    }
                    RingItem ringItem = (RingItem) v.getTag();
                    mCollectRing = new CollectRing(mContext, ringItem);
                    mCollectRing.setOnRefreshListener(UserCollectAdapter.this);
                    mCollectRing.confirm();

                    // Picks the analytics type from mCurrentItem's collected flag, while the
                    // collection event uses the captured item's id and name.
                    if (mType != null && mType.equals(EnumHeadType.收藏铃声.getValue())) {
                        if (mCurrentItem.isCollected()) {
                            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", mCurrentItem.getId(), "name", mCurrentItem.getName(), "source", "收藏铃声", "type", "取消收藏");
                            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "取消收藏", "type", "设铃声");
                        } else {
                            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_RINGOPERATION, "itemId", mCurrentItem.getId(), "name", mCurrentItem.getName(), "source", "收藏铃声", "type", "收藏");
                            BizUtil.umeng_ringoperation(mContext, AppConstant.EVENTID_COLLECTIONOPERATION, "itemId", item.getId(), "name", item.getName(), "source", "收藏铃声", "type", "设铃声");
                        }
                    }
                }
            }
        });

    }

    /**
     * Derives the row layout from the item's opened and downloading flags and the adapter-wide
     * expansion flags; closed rows show the index number instead of the play button.
     */
    private void initView(ViewHolder vh, RingItem ringItem) {
        TextView tv_count = (TextView) vh.getView(R.id.tv_count);
        LinearLayout ll_all_operation = (LinearLayout) vh.getView(R.id.ll_all_operation);
        LinearLayout ll_more_operation = (LinearLayout) vh.getView(R.id.ll_more_operation);
        RelativeLayout rl_wire = (RelativeLayout) vh.getView(R.id.rl_wire);
        PlayButton btn_play = (PlayButton) vh.getView(R.id.btn_play);
        LinearLayout ll_download = (LinearLayout) vh.getView(R.id.ll_download);
        ImageView iv_crbt_tip = (ImageView) vh.getView(R.id.iv_crbt_tip);

        if (ringItem.isOpened()) {
            tv_count.setVisibility(View.GONE);
            btn_play.setVisibility(View.VISIBLE);

            ll_all_operation.setVisibility(View.VISIBLE);
            ll_more_operation.setVisibility(View.VISIBLE);

            // While downloading, the extra operations are replaced by the download area.
            if (!ringItem.isDownloading()) {
                // Example: after a row tap (mNeedExpanded true, mIsExpanded false) the animation
                // runs and the flags flip to false and true; a later download result sets
                // mNeedExpanded true again, but since mIsExpanded is already true the operations
                // are simply shown.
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
            // Closed rows also hide the coloring-ring tip, so a tip left on a recycled view does
            // not reappear.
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
     * Stops any running download, collapses every row and asks the player to stop; it does not
     * call notifyDataSetChanged itself.
     */
    private void close(RingItem ringItem) {
        resetDownload();
        resetData();

        PlayerEventData eventData = new PlayerEventData(ringItem);
        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
    }

    /**
     * Only the last DownloadRing started from this adapter is stopped.
     */
    private void resetDownload() {
        if (mDownloadRing != null) {
            mDownloadRing.stop();
        }
    }

    /**
     * Clears the open and downloading flags on every item in the list; callers set the flags of
     * the item they open afterwards.
     */
    private void resetData() {
        for (int i = 0; i < mList.size(); i++) {
            RingItem ringItem = mList.get(i);
            ringItem.setOpened(false);
            ringItem.setDownloading(false);
        }
    }

    /**
     * Restores the play button of the current item from the player's state, so a redrawn row keeps
     * showing loading, playing or stopped correctly.
     */
    private void initPlayButton(RingItem ringItem) {
        // Compares by identity, so a different RingItem instance with the same content is not
        // treated as current.
        if (ringItem != null && ringItem == mCurrentItem) {
            mBizService = GlobalApp.getBizService();
            mBizService.setPlayerListener(UserCollectAdapter.this);
            AbsPlayer player = mBizService.getCurrentPlayer();
            if (player != null) {
                // A preparing player shows loading; a playing one shows the pause icon and
                // restarts the progress from 0 over its duration; any other state shows the start
                // icon. With no current player the button is left as drawn.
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

    @Override
    public void onStarted(int totalTime) {
        // A total time of 0 is ignored, so the button is not started with an empty duration.
        if (mPlayButton != null && totalTime != 0) {
            mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_red);
            mPlayButton.start(true, 0, totalTime);
            notifyDataSetChanged();
        }
    }

    /**
     * Stops the button's progress and shows the start icon, then redraws the rows.
     */
    @Override
    public void onPaused() {
        if (mPlayButton != null) {
            mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
            mPlayButton.stop();
            notifyDataSetChanged();
        }
    }

    /**
     * Restarts the button's progress from the reported current time.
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
     * The button is reset to the start icon and re-expansion is cancelled only when the button
     * itself reports completion; a stop that is not completed just redraws.
     */
    @Override
    public void onStopped(boolean onCompletion) {
        if (mPlayButton != null) {
            if (mPlayButton.isCompleted()) {
                mNeedExpanded = false;
                mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_red);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Handles both download and uncollect results; type and sub_type are unboxed, so both must be
     * non-null.
     */
    @Override
    public void onRefresh(Integer type, Integer sub_type, RingItem ringItem) {
        if (type.intValue() == EnumBizType.下载.getValue()) {
            // Cancel, success, failure and file-exists all end the download: the flag is cleared
            // so initView brings back the extra operations.
            if (sub_type.intValue() == EnumDownloadRefreshType.取消下载.getValue() || sub_type.intValue() == EnumDownloadRefreshType.下载成功.getValue() ||
                    sub_type.intValue() == EnumDownloadRefreshType.下载失败.getValue() || sub_type.intValue() == EnumDownloadRefreshType.铃音文件已存在.getValue()) {
                ringItem.setDownloading(false);
                mNeedExpanded = true;
                notifyDataSetChanged();
            }

            // Initialisation before a download also requests expansion and a redraw.
            if (sub_type.intValue() == EnumDownloadRefreshType.下载前初始化.getValue()) {
                mNeedExpanded = true;
                notifyDataSetChanged();
            }

            // Success and file-exists both go on to set the local ring; file-exists therefore
            // passes through both this block and the end-of-download block.
            if (sub_type.intValue() == EnumDownloadRefreshType.铃音文件已存在.getValue() || sub_type.intValue() == EnumDownloadRefreshType.下载成功.getValue()) {
                mSetLocalRing = new SetLocalRing(mContext, ringItem, mType, null);
                mSetLocalRing.setLocalRing();
            }

        } else if (type.intValue() == EnumBizType.取消收藏.getValue()) {
            // Uncollect result: playback of the removed ring is stopped before the item leaves the
            // list.
            PlayerEventData eventData = new PlayerEventData(ringItem);
            EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));

            mList.remove(ringItem);

            // Renumbers the rest from 1, for example removing the second of five items leaves
            // indices 1 to 4, which also moves the top-three colouring in convert.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setIndex(String.valueOf(i + 1));
            }

            // An empty list requires mContext to be a UserCollectActivity, since it is cast to
            // call showNoData.
            if(mList.size() < 1) {
                UserCollectActivity activity = (UserCollectActivity) mContext;
                activity.showNoData();
            }

            // Posts a refresh event addressed by FragHome's simple class name, then redraws this
            // list.
            EventBus.getDefault().post(new EventObject<RefreshEventData>(FragHome.class.getSimpleName(), new RefreshEventData()));
            notifyDataSetChanged();
        }
    }
}
