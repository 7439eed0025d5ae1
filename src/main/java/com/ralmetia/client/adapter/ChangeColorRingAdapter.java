/*
 * Binds a list of RingItem rows to views, where each row can be previewed, selected in edit mode,
 * or used to set a ring; the branch taken depends on the type given to the constructor. Taps on a
 * row or its play button go through playMusic, which posts player events on the EventBus. The
 * player then calls back onStarted, onPaused, onResumed and onStopped, and these drive the single
 * PlayButton held in mPlayButton. mCurrentItem and mPlayButton are shared state: convert points
 * mPlayButton at the row of mCurrentItem on each bind, so every notifyDataSetChanged call keeps
 * the animated button on the right row. The change button either sets a clip ring directly, opens
 * a SetCrbt dialog, or starts a DownloadRing whose progress comes back through onRefresh, which
 * sets the local ring once the file is ready.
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
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumDownloadRefreshType;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.activity.MyLocalRingActivity;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Becomes the player listener each time playMusic or initPlayButton runs, and the refresh listener
 * of each DownloadRing that the change button starts.
 */
public class ChangeColorRingAdapter extends MyBaseAdapter<RingItem>
        implements OnPlayerListener, OnRefreshListener<Integer, Integer, RingItem> {

    private BizService mBizService = null;
    private SetCrbt mSetCrbt;
    /**
     * Only passed to the Umeng tracking call on the change button; no branch here reads it.
     */
    private Integer mState = null;
    /**
     * Chooses the branches in convert, playMusic, the change button and onRefresh, and is compared
     * against EnumRingtoneType and EnumHeadType values.
     */
    private Integer mType = null;
    private Activity mActivity;
    /**
     * Item last previewed or chosen through the change button; null after resetCurrentItem. It is
     * compared by reference, so a list rebuilt with new RingItem objects no longer matches it.
     */
    private RingItem mCurrentItem;
    private PlayButton mPlayButton;
    private SetLocalRing mSetLocalRing;
    /**
     * Latest download started from the change button; resetDownload stops it when a row is tapped
     * for preview.
     */
    private DownloadRing mDownloadRing;
    private View mConvertView;
    /**
     * Static, so every instance shares it, and each constructor call replaces it. Checkbox
     * handlers write to the row's own bound item instead.
     */
    public static List<RingItem> mList;
    private String mTag;

    public ChangeColorRingAdapter(Activity activity, List<RingItem> list, int item_layout_id,
            String tag, Integer type, Integer state) {
        super(activity, list, item_layout_id);
        mActivity = activity;
        mTag = tag;
        mType = type;
        mState = state;
        mList = list;
        System.out.println(mTag);
    }

    @Override
    public void convert(ViewHolder holder, RingItem item) {

        // Views come from a recycled holder, so visibility, check state and tags are reassigned on
        // each bind; anything not set here keeps the previous item's value.
        LinearLayout ll_all_layout = (LinearLayout) holder.getView(R.id.ll_all_layout);
        RelativeLayout view = (RelativeLayout) holder.getView(R.id.rl_description);
        RelativeLayout rl_change_button = (RelativeLayout) holder.getView(R.id.rl_change_button);
        TextView tv_change = (TextView) holder.getView(R.id.tv_change);
        PlayButton btn_play = (PlayButton) holder.getView(R.id.btn_play);
        final RelativeLayout ll_play_button = (RelativeLayout) holder
                .getView(R.id.ll_play_button);
        LinearLayout ll_download = (LinearLayout) holder.getView(R.id.ll_download);
        final CheckBox cb_select = (CheckBox) holder.getView(R.id.cb_select);
        final LinearLayout ll_select = (LinearLayout) holder.getView(R.id.ll_select);
        TextView tv_dian = (TextView) holder.getView(R.id.tv_dian);
        TextView tv_music_name = (TextView) holder.getView(R.id.tv_music_name);
        cb_select.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // Updates the item bound to this row.
                item.setChecked(cb.isChecked());
            }
        });
        // A new SetCrbt is built on every bind and overwrites the field, so after scrolling it
        // refers to whichever row was bound last; here it only decides tv_change visibility and
        // whether the name gets the crbt icon.
        mSetCrbt = new SetCrbt((Activity) mContext, item);
        // Visibility of tv_change is decided here only for the 彩铃 type.
        if (mType.equals(EnumRingtoneType.彩铃.getValue())) {
            if (mSetCrbt.showButton()) {
                tv_change.setVisibility(View.VISIBLE);
            } else {
                tv_change.setVisibility(View.GONE);
            }
        }
        // The preference is read on each bind, so a change to it shows on the next refresh.
        if (SharePreferenceUtil.getInstance(mContext).get_show_set_ring()) {
            // 更换铃声的按钮
            rl_change_button.setVisibility(View.VISIBLE);
        } else {
            rl_change_button.setVisibility(View.GONE);
        }
        // For the 剪辑 type the name is plain text and the button gets its own label; the other
        // types get image spans.
        if (mType.equals(EnumRingtoneType.剪辑.getValue())) {
            tv_change.setText("设铃声");
            tv_music_name.setText(item.getName());
        } else {
            // Each icon is drawn over a placeholder character that follows a space: 0 for
            // crbt_icon, 1 for newest_icon, 2 for hottest_icon. Spans are counted back from the
            // end, so for the name Song with attributes 1, the text Song 0 1 has length 8, the
            // crbt icon covers index 5 and the newest icon covers index 7.
            String ringName = item.getName();
            if (mSetCrbt.showCrbtButton()) {
                // Attributes are matched as exact strings, so an order such as 2,1 falls through
                // to the last branch; a null value throws a NullPointerException at this equals
                // call.
                if (item.getAttributes().equals("1")) {
                    ringName = ringName + " 0 1";
                    SpannableString ss = new SpannableString(ringName);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.newest_icon), ringName.length() - 1, ringName.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_music_name.setText(ss);
                } else if (item.getAttributes().equals("2")) {
                    ringName = ringName + " 0 2";
                    SpannableString ss = new SpannableString(ringName);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.crbt_icon), ringName.length() - 3, ringName.length() - 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_music_name.setText(ss);
                } else if (item.getAttributes().equals("1,2")) {
                    // With three placeholders, Song 0 1 2 has length 10, so the spans land on
                    // indexes 5, 7 and 9.
                    ringName = ringName + " 0 1 2";
                    SpannableString ss = new SpannableString(ringName);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.crbt_icon), ringName.length() - 5, ringName.length() - 4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_music_name.setText(ss);
                } else {
                    ringName = ringName + " 0";
                    SpannableString ss = new SpannableString(ringName);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.crbt_icon), ringName.length() - 1, ringName.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_music_name.setText(ss);
                }
            } else {
                // Without the crbt icon the same scheme uses only the 1 and 2 placeholders; any
                // other value shows the bare name.
                if (item.getAttributes().equals("1")) {
                    ringName = ringName + " 1";
                    SpannableString ss = new SpannableString(ringName);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.newest_icon), ringName.length() - 1, ringName.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_music_name.setText(ss);
                } else if (item.getAttributes().equals("2")) {
                    ringName = ringName + " 2";
                    SpannableString ss = new SpannableString(ringName);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_music_name.setText(ss);
                } else if (item.getAttributes().equals("1,2")) {
                    ringName = ringName + " 1 2";
                    SpannableString ss = new SpannableString(ringName);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.newest_icon), ringName.length() - 3, ringName.length() - 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(SpannableStringUtil.returnImageSpan(mContext,
                            R.drawable.hottest_icon), ringName.length() - 1, ringName.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_music_name.setText(ss);
                } else {
                    tv_music_name.setText(ringName);
                }
            }
        }
        // The separator between author and description shows only when both are non-blank.
        if (StringUtil.isBlank(item.getAuthor()) || StringUtil.isBlank(item.getDescription())) {
            tv_dian.setVisibility(View.GONE);
        } else {
            tv_dian.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_description, item.getDescription());
        holder.setText(R.id.tv_singer_name, item.getAuthor());
        // The download progress area follows the item's downloading flag, which the change button
        // sets and resetData or onRefresh clears.
        if (item.isDownloading() == false) {
            ll_download.setVisibility(View.GONE);
        } else {
            ll_download.setVisibility(View.VISIBLE);
        }
        // Tags carry the bound item to the click handlers and to playMusic, which read it back
        // with getTag.
        rl_change_button.setTag(item);
        btn_play.setTag(item);
        ll_all_layout.setTag(item);
        // The static edit flag of MyLocalRingActivity swaps the play button for the selection
        // checkbox.
        if (MyLocalRingActivity.ISEDIT) {
            ll_select.setVisibility(View.VISIBLE);
            ll_play_button.setVisibility(View.GONE);
        } else {
            ll_select.setVisibility(View.GONE);
            ll_play_button.setVisibility(View.VISIBLE);
        }
        // Reapplied on every bind so that a recycled checkbox shows this item's state.
        cb_select.setChecked(item.isChecked());
        // Tapping the surrounding area toggles the box and the item together, so the two stay in
        // step.
        ll_select.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cb_select.isChecked()) {
                    cb_select.setChecked(false);
                    item.setChecked(false);
                } else {
                    cb_select.setChecked(true);
                    item.setChecked(true);
                }
            }
        });

        // mPlayButton follows the row bound to mCurrentItem. initPlayButton only restores player
        // state when this row's item is mCurrentItem.
        if (item == mCurrentItem) {
            mPlayButton = btn_play;
        } else if (mPlayButton == btn_play) {
            mPlayButton = null;
        }
        // Reset to the start icon first; initPlayButton then switches it to loading or pause, but
        // only for the current item.
        btn_play.setPlayerStartIcon(R.drawable.btn_play_start_gray);
        initPlayButton(item);

        btn_play.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                playMusic(v);
            }
        });

        // In edit mode a row tap toggles selection the same way as ll_select; otherwise it
        // previews the ring.
        ll_all_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyLocalRingActivity.ISEDIT) {
                    if (cb_select.isChecked()) {
                        cb_select.setChecked(false);
                        item.setChecked(false);
                    } else {
                        cb_select.setChecked(true);
                        item.setChecked(true);
                    }
                } else {
                    // The static flag limits the low-volume toast to once per process, and it
                    // shows only when the SystemUtil check reports the music stream as low.
                    if (!AppConstant.HAS_TIPPED_VOICE_LOW
                            && SystemUtil.currentStreamMusicVolumeIsLessThan10Percent(mContext)) {
                        AppConstant.HAS_TIPPED_VOICE_LOW = true;
                        MsgUtil.toastShort(mContext, "调大音量试听效果会更好哦");
                    }
                    // The row's own btn_play is passed, so playMusic reads the same tagged item
                    // and animates that button.
                    playMusic(v.findViewById(R.id.btn_play));
                    // Stops any running download so that only the preview goes on.
                    resetDownload();
                    BizUtil.umeng_ringoperation(mContext,
                            AppConstant.EVENTID_RINGOPERATION,
                            "itemId", item.getId(), "name", item.getName(),
                            "source", "更换铃声", "type", "试听铃声");
                }

            }
        });

        rl_change_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 剪辑 type sets the tapped ring as the local ring from its play URL, with no
                // download.
                if (mType.equals(EnumRingtoneType.剪辑.getValue())) {
                    RingItem ringClipItem = (RingItem) v.getTag();
                    SetLocalRing mSetLocalRing = new SetLocalRing(mActivity);
                    mSetLocalRing.setLocalRing(ringClipItem.getPlay_url(), ringClipItem.getName());
                } else {
                    RingItem ringItem = (RingItem) v.getTag();
                    mCurrentItem = ringItem;
                    Umeng.UmengChangeColorRingAdapterSetCrbt(mContext, mType, mState, mCurrentItem);

                    // Without a network connection, an item can only be used when BizUtil reports
                    // it as downloaded or cached.
                    if (!NetUtil.isNetworkConnected(mContext)
                            && !BizUtil.isDownlaodedOrCached(ringItem)) {
                        MsgUtil.toastLong(mContext, R.string.net_error);
                    } else if (mType.intValue() == EnumRingtoneType.彩铃.getValue()
                            || mType.equals(EnumHeadType.推荐设彩铃.getValue())) {
                        mSetCrbt = new SetCrbt((Activity) mContext, item, EnumHeadType.更换铃声
                                .getValue());
                        mSetCrbt.showDialog();
                    } else if (mType.intValue() == EnumRingtoneType.剪辑.getValue()) {
                        if (!NetUtil.isNetworkConnected(mContext)
                                && !BizUtil.isDownlaodedOrCached(ringItem)) {
                            MsgUtil.toastShort(mContext, R.string.net_error);
                        } else {
                            ringItem.setOpened(true);
                            ringItem.setDownloading(true);
                            // The row view is taken three parents above the tapped button, so this
                            // depends on how the item layout is nested; DownloadRing receives that
                            // row view.
                            mConvertView = (View) v.getParent().getParent().getParent();
                            mDownloadRing = new DownloadRing(mContext, ringItem, mConvertView);
                            mDownloadRing.setOnRefreshListener(ChangeColorRingAdapter.this);
                            mDownloadRing.download();
                        }
                    } else {
                        // Clears opened and downloading on every item, this one included, before
                        // setting them again here, so only the new download shows progress.
                        resetData();
                        ringItem.setOpened(true);
                        ringItem.setDownloading(true);
                        mConvertView = (View) v.getParent().getParent().getParent();
                        mDownloadRing = new DownloadRing(mContext, ringItem, mConvertView);
                        mDownloadRing.setOnRefreshListener(ChangeColorRingAdapter.this);
                        mDownloadRing.download();
                    }
                }
            }
        });
    }

    /**
     * Toggles preview of the item tagged on view. If that item is current and its button is
     * playing, it posts player_pause. Otherwise, with network or a cached file, it posts
     * player_resume when the same item has not completed, or player_play for any other item. With
     * neither network nor cache it shows a toast and returns before mCurrentItem changes.
     */
    private void playMusic(View view) {

        RingItem ringItem;

        if (mType.equals(EnumRingtoneType.剪辑.getValue())) {
            BizUtil.statistics(mContext, null, "mine_clipring_playring");
        }

        mBizService = GlobalApp.getBizService();
        // Registering here means this adapter receives the callbacks for the play it is about to
        // request.
        mBizService.setPlayerListener(this);

        mPlayButton = (PlayButton) view;
        // Each preview clears the download state of every item before deciding which event to
        // post.
        resetData();
        ringItem = (RingItem) view.getTag();

        if (mPlayButton.isPlaying() && mCurrentItem == ringItem) {
            PlayerEventData eventData = new PlayerEventData(ringItem);
            EventBus.getDefault().post(new EventObject<PlayerEventData>("player_pause", eventData));
        } else {
            if (NetUtil.isNetworkConnected(mContext)
                    || BizUtil.isDownlaodedOrCached(ringItem)) {
                PlayerEventData eventData = new PlayerEventData(ringItem);
                if (mCurrentItem == ringItem && !mPlayButton.isCompleted()) {
                    EventBus.getDefault().post(
                            new EventObject<PlayerEventData>("player_resume", eventData));
                } else {
                    EventBus.getDefault().post(
                            new EventObject<PlayerEventData>("player_play", eventData, mActivity));
                }
            } else {
                MsgUtil.toastLong(mContext, R.string.net_error);
                return;
            }
        }

        // Recording the item and rebinding lets convert move mPlayButton to this row and lets
        // initPlayButton restore its icon.
        mCurrentItem = ringItem;
        notifyDataSetChanged();
        if (mType.equals(EnumHeadType.推荐设彩铃.getValue())) {
            BizUtil.umeng_share(mContext,
                    AppConstant.EVENTID_RECOMMED_SETCRBT,
                    "itemId", ringItem.getColumns_id(), "name",
                    ringItem.getName(), "type",
                    "点击试听");
        }
    }

    /**
     * Clears opened and downloading on every item of this adapter's own list.
     */
    private void resetData() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setOpened(false);
            getItem(i).setDownloading(false);
        }
    }

    private void resetDownload() {
        if (mDownloadRing != null) {
            mDownloadRing.stop();
        }
    }

    /**
     * Only clears the field and does not refresh the list, so rows keep their current icons until
     * the next bind.
     */
    public void resetCurrentItem() {
        if (mCurrentItem == null)
            return;
        mCurrentItem = null;
    }

    /**
     * Runs from convert after mPlayButton has been pointed at this row, so it only changes the
     * current item's button.
     */
    private void initPlayButton(RingItem ringItem) {
        if (ringItem == null || ringItem != mCurrentItem) {
            return;
        }
        mBizService = GlobalApp.getBizService();
        mBizService.setPlayerListener(this);
        AbsPlayer player = mBizService.getCurrentPlayer();
        if (null == player) {
            return;
        }
        // Preparing shows the loading state, playing restarts the progress from 0 over the
        // player's duration, and any other state shows the start icon.
        if (player.isPreparing()) {
            mPlayButton.showLoading();
        } else if (player.isPlaying()) {
            final int duration = player.getDuration();
            mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_gray);
            mPlayButton.start(true, 0, duration);
        } else {
            mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_gray);
        }
    }

    @Override
    public void onStarted(int duration) {
        // A zero duration is ignored, which leaves the button unchanged until a later callback.
        if (mPlayButton != null && duration != 0) {
            mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_gray);
            mPlayButton.start(true, 0, duration);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPaused() {
        // Each callback does nothing when no row holds mPlayButton, for example after the current
        // row was rebound to another item.
        if (mPlayButton != null) {
            mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_gray);
            mPlayButton.stop();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onResumed(int progress) {
        if (mPlayButton != null) {
            mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_gray);
            // Continues the progress from the reported position.
            mPlayButton.start(progress, 0);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onStopped(boolean isCompleted) {
        if (mPlayButton != null) {
            // The start icon comes back only when the button itself reports completion; the
            // isCompleted argument is not read.
            if (mPlayButton.isCompleted()) {
                mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_gray);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(Integer type, Integer subType, RingItem ringItem) {
        if (type == EnumBizType.下载.getValue()) {
            // Every end state, cancel and failure included, clears the downloading flag so the
            // progress area hides on the next bind.
            if (subType == EnumDownloadRefreshType.取消下载.getValue()
                    || subType == EnumDownloadRefreshType.下载成功.getValue()
                    || subType == EnumDownloadRefreshType.下载失败.getValue()
                    || subType == EnumDownloadRefreshType.铃音文件已存在.getValue()) {
                ringItem.setDownloading(false);
                notifyDataSetChanged();
            }
            if (subType == EnumDownloadRefreshType.下载前初始化.getValue()) {
                notifyDataSetChanged();
            }
            // Once the file exists locally it becomes the ring: the 剪辑 type goes through
            // setLocalRing, other types through setLocalRingForCollect with mType and FragUser.
            if (subType == EnumDownloadRefreshType.铃音文件已存在.getValue()
                    || subType == EnumDownloadRefreshType.下载成功.getValue()) {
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
