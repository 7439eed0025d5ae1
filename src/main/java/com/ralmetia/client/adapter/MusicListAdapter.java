/*
 * Shows local ringtones in a list where each row can be previewed, ticked while editing, or
 * applied as a ringtone. convert binds each row and wires the row, play button, checkbox and
 * set-ring button. Previews are not played here. Instead they are requested by posting pause,
 * resume or play events on EventBus. The adapter registers itself with the BizService as player
 * listener so the player's callbacks can update the button. mCurrentItem and mPlayButton carry
 * preview state between play, the rebind that notifyDataSetChanged triggers, and those callbacks.
 */
package com.ralmetia.client.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.adapter.MyBaseAdapter;
import com.ralmetia.base.core.adapter.ViewHolder;
import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.localring.RingManager;
import com.ralmetia.base.core.player.AbsPlayer;
import com.ralmetia.base.core.ui.listeners.OnPlayerListener;
import com.ralmetia.base.core.ui.view.PlayButton;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.SystemUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.SetLocalRing;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.service.BizService;
import com.ralmetia.client.ui.activity.LocalAllMusicListActivity;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Implements OnPlayerListener so player state changes reach the play button of the row being
 * previewed.
 */
public class MusicListAdapter extends MyBaseAdapter<LocalRingInfo> implements OnPlayerListener {

    private String TAG = MusicListAdapter.class.getSimpleName();

    private BizService mBizService;

    private int         mSelectPosition;//选中的position

    /**
     * This is the button the player callbacks update. convert points it at each row's button as
     * that row binds, and play points it at the tapped button before posting its event.
     */
    private PlayButton mPlayButton;
    /**
     * 当前试听的铃声
     */
    private LocalRingInfo mCurrentItem = null;

    /**
     * Kept as an Activity because it is needed for toasts, volume checks, SetLocalRing, the play
     * event and finish.
     */
    private Activity mActivity;

    /**
     * 铃声类型，-1时由SetLocalRing设置
     */
    private int mType;

    /**
     * type is compared against -1 and the EnumRingtoneType values when the set-ring button is
     * tapped.
     */
    public MusicListAdapter(Activity context, List<LocalRingInfo> musicInfos, int itemLayoutId, int type) {
        super(context, musicInfos, itemLayoutId);
        this.mActivity = context;
        this.mType = type;
    }

    @Override
    public void convert(ViewHolder holder, final LocalRingInfo item) {

        LinearLayout ll_all_layout = holder.getView(R.id.ll_all_layout);
        LinearLayout ll_select = holder.getView(R.id.ll_select);
        LinearLayout ll_play_button = holder.getView(R.id.ll_play_button);
        LinearLayout rl_change_button = holder.getView(R.id.rl_change_button);
        TextView tv_music_name = holder.getView(R.id.tv_music_name);
        PlayButton btn_play = holder.getView(R.id.btn_play);
        CheckBox cb_select = holder.getView(R.id.cb_select);

        tv_music_name.setText(item.getName());

        // Both tags hold the item, so play can read the ring back from whichever play button it
        // receives.
        btn_play.setTag(item);
        ll_all_layout.setTag(item);

        // This must come before initPlayButton, which restores state on mPlayButton rather than on
        // a parameter.
        mPlayButton = btn_play;
        mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_gray);
        //视图找到播放按钮
        // 若有播放就按正常播放
        initPlayButton(item);

        //编辑状态显示选择框，普通状态显示播放按钮
        if (LocalAllMusicListActivity.EDIT_FLAG) {
            ll_select.setVisibility(View.VISIBLE);
            ll_play_button.setVisibility(View.GONE);
            rl_change_button.setVisibility(View.GONE);
        } else {
            ll_select.setVisibility(View.GONE);
            ll_play_button.setVisibility(View.VISIBLE);
            rl_change_button.setVisibility(View.VISIBLE);
        }
        // This runs after the edit-mode branch, so this preference alone decides whether the
        // set-ring button shows, in either mode.
        if (SharePreferenceUtil.getInstance(mContext).get_show_set_ring()) {
            rl_change_button.setVisibility(View.VISIBLE);
        } else {
            rl_change_button.setVisibility(View.GONE);
        }
        cb_select.setChecked(item.isChecked());//选中还是未选中

        ll_all_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode a row tap toggles the item's checked flag. notifyDataSetChanged
                // then rebinds, so cb_select picks up the new state.
                if (LocalAllMusicListActivity.EDIT_FLAG) {
                    if (item.isChecked()) {
                        item.setChecked(false);
                    } else {
                        item.setChecked(true);
                    }
                    notifyDataSetChanged();
                } else {
                    // The volume hint is shown only while the shared flag is unset, and it is set
                    // right here. After that the toast is skipped for as long as the flag stays
                    // true.
                    if (!AppConstant.HAS_TIPPED_VOICE_LOW && SystemUtil.currentStreamMusicVolumeIsLessThan10Percent(mActivity)) {
                        AppConstant.HAS_TIPPED_VOICE_LOW = true;
                        MsgUtil.toastShort(mActivity, "调大音量试听效果会更好哦");
                    }
                    // Looks up this row's own play button, so play receives a view whose tag is
                    // this item.
                    PlayButton btn_play = (PlayButton) v.findViewById(R.id.btn_play);
                    play(btn_play);
                }

            }
        });

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(v);
            }
        });

        rl_change_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For -1 the SetLocalRing helper takes over with the file path and name. Otherwise
                // the type picks a RingManager code: 1 for 来电, 2 for 闹铃 and 3 for 短信, each with
                // its own statistics event.
                if (mType == -1) {
                    SetLocalRing mSetLocalRing = new SetLocalRing(mActivity);
                    mSetLocalRing.setLocalsongRing(item.getPath(), item.getName());
                } else {
                    if (mType == EnumRingtoneType.来电.getValue()) {
                        if (mSelectPosition == 0) {
                            BizUtil.statistics(mActivity, null, "mine_localsong_setcalling");
                        } else {
                            BizUtil.statistics(mActivity, null, "mine_minering_changecalling_localsong");
                        }
                        // Passes a fresh LocalRingInfo built from the name and path rather than
                        // the list item itself.
                        RingManager.getInstance().setRing(mActivity, 1, new LocalRingInfo(item.getName(), item.getPath()));
                    } else if (mType == EnumRingtoneType.闹铃.getValue()) {
                        if (mSelectPosition == 0) {
                            BizUtil.statistics(mActivity, null, "mine_localsong_setsms");
                        } else {
                            BizUtil.statistics(mActivity, null, "mine_minering_changesms_localsong");
                        }
                        RingManager.getInstance().setRing(mActivity, 2, new LocalRingInfo(item.getName(), item.getPath()));
                    } else if (mType == EnumRingtoneType.短信.getValue()) {
                        if (mSelectPosition == 0) {
                            BizUtil.statistics(mActivity, null, "mine_localsong_setalarm");
                        } else {
                            BizUtil.statistics(mActivity, null, "mine_minering_changealarm_localsong");
                        }
                        RingManager.getInstance().setRing(mActivity, 3, new LocalRingInfo(item.getName(), item.getPath()));
                    }
                    // Tells FragUser to refresh and then closes the screen. Both happen for any
                    // type other than -1, even one that matches none of the three branches.
                    EventBus.getDefault().post(new EventObject<>(FragUser.class.getSimpleName(), new RefreshEventData()));
                    mActivity.finish();
                }
            }
        });
        //选中还是不选中
        cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the row tap in edit mode. It rebinds so the checkbox and the
                // item's flag agree.
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 当前试听项与该项一致时，按播放器状态恢复播放按钮
     */
    private void initPlayButton(final LocalRingInfo ringItem) {

        // This is an identity comparison. Only the object last passed to play gets its player
        // state restored, so other rows keep the start icon set in convert.
        if (ringItem == null || ringItem != mCurrentItem) {
            return;
        }

        // Registers this adapter again as player listener, so later callbacks reach it after a
        // rebind.
        mBizService = GlobalApp.getBizService();
        mBizService.setPlayerListener(this);
        AbsPlayer player = mBizService.getCurrentPlayer();
        // With no current player nothing changes, and the start icon set in convert stays.
        if (player != null) {
            // Preparing is checked before playing, so a ring that is still buffering shows the
            // loading state rather than the pause icon.
            if (player.isPreparing()) {
                // 正在缓冲
                mPlayButton.showLoading();
            } else if (player.isPlaying()) {
                int duration = player.getDuration();
                mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_gray);
                mPlayButton.start(true, 0, duration);
            } else {
                // 待命
                mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_gray);
            }
        }

    }

    /**
     * 试听：播放、暂停或继续
     */
    private void play(View view) {
        mBizService = GlobalApp.getBizService();
        mBizService.setPlayerListener(this);

        BizUtil.statistics(mActivity, null, "mine_localsong_listeninglocalsong");

        // Relies on the tag set in convert. Both entry points pass the row's play button, so this
        // is the bound LocalRingInfo.
        LocalRingInfo ringInfo = (LocalRingInfo) view.getTag();
        mPlayButton = (PlayButton) view;
        // Only the -1 type logs this extra event, carrying the ring name.
        if (mType == -1) {
            BizUtil.umeng_loginall(mActivity, AppConstant.EVENTID_LOCALSONG, "name", ringInfo.getName(), "type", "试听本地铃声");
        }

        // There are three cases. If the same item is playing, the button pauses it. If the same
        // item stopped before completing, it resumes. Anything else, including a different row or
        // a finished preview, starts a fresh play with the activity attached. For example, tapping
        // row A plays it, tapping A again pauses it, and a third tap resumes it, while tapping B
        // at any point starts B.
        if (mPlayButton.isPlaying() && mCurrentItem == ringInfo) {
            PlayerEventData eventData = new PlayerEventData(ringInfo);
            EventBus.getDefault().post(new EventObject<PlayerEventData>("player_pause", eventData));
        } else {
            PlayerEventData eventData = new PlayerEventData(ringInfo);
            if (mCurrentItem == ringInfo && !mPlayButton.isCompleted()) {
                EventBus.getDefault().post(new EventObject<PlayerEventData>("player_resume", eventData));
            } else {
                EventBus.getDefault().post(new EventObject<PlayerEventData>("player_play", eventData, mActivity));
            }
        }
        // 记录当前试听的铃声
        mCurrentItem = ringInfo;
        // Rebinding lets initPlayButton restore the player state on the row of the new current
        // item.
        notifyDataSetChanged();
    }

    @Override
    public void onStarted(int duration) {
        if (mPlayButton != null) {
            // A zero duration leaves the button unchanged and skips the refresh.
            if (duration == 0) {
                return;
            }

            // The pause icon is set before start, so the running button offers pause.
            mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_gray);
            mPlayButton.start(true, 0, duration);

            notifyDataSetChanged();
        }

    }

    @Override
    public void onPaused() {
        if (mPlayButton != null) {
            // 停止播放，按钮转到待命状态
            mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_gray);
            mPlayButton.stop();
            notifyDataSetChanged();
        }

    }

    @Override
    public void onResumed(int currentTime) {
        if (mPlayButton != null) {
            // 继续播放，按钮转到播放状态
            mPlayButton.setPlayerPauseIcon(R.drawable.btn_play_pause_gray);
            // The progress continues from the position the player reports.
            mPlayButton.start(currentTime, 0);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onStopped(boolean isCompleted) {
        if (mPlayButton != null) {
            // Decides by the button's own completed state, and refreshes the list in either case.
            if (mPlayButton.isCompleted()) {
                mPlayButton.setPlayerStartIcon(R.drawable.btn_play_start_gray);
            }
            notifyDataSetChanged();
        }
    }

}
