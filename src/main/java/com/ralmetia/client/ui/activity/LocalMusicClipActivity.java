/*
 * Hosts the song-clipping screen. It creates two AudioPlayer instances, looks up every widget and
 * passes them all to a ClipOperating object, which drives the screen once its onCreate is called.
 * It also posts a stop request for other playback and reports the page to the analytics agent on
 * resume and pause. The back key either finishes at once, when the shared clip-completed flag is
 * set, or asks for confirmation through a dialog.
 */
package com.ralmetia.client.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetia.base.core.player.AudioPlayer;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.ui.view.MarkerView;
import com.ralmetia.base.core.ui.view.WaveformView;
import com.ralmetia.base.util.DensityUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.ClipOperating;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class LocalMusicClipActivity extends Activity {
	private AudioPlayer mPlayer;
	private AudioPlayer mTrimPreviewPlayer;
	private TextView tv_song,tv_select_time,tv_reselect,tv_fine_tuning,tv_start_time,tv_stop_time;
	private AbsoluteLayout al_wave;
	private ImageView iv_play,iv_back,iv_set,iv_set_ring;
	private int mTouchMoveWidth;
	private RelativeLayout rl_operate;
	private MarkerView mv_start,mv_end;
	private WaveformView wv_clip;
	private CustomAlertDialog mDialogRingEdit = null;
	private Button bt_user_quit_cancel, bt_user_quit_confirm;
	private View v_line;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_music_edit_layout);
		initView();
    };
    
    private void initView(){
    	//初始化播放器
    	mPlayer = new AudioPlayer(getBaseContext());
    	//初始化合成播放器
    	mTrimPreviewPlayer = new AudioPlayer(getBaseContext());
		tv_song = (TextView)findViewById(R.id.tv_song);
		tv_select_time = (TextView)findViewById(R.id.tv_select_time);
		tv_reselect = (TextView)findViewById(R.id.tv_reselect);
		rl_operate = (RelativeLayout)findViewById(R.id.rl_operate);
		iv_set = (ImageView)findViewById(R.id.iv_set);
		al_wave = (AbsoluteLayout)findViewById(R.id.al_wave);
		wv_clip = (WaveformView)findViewById(R.id.wv_clip);
		mv_start = (MarkerView)findViewById(R.id.mv_start);
		mv_end = (MarkerView)findViewById(R.id.mv_end);
		iv_play = (ImageView)findViewById(R.id.iv_play);
		tv_fine_tuning = (TextView)findViewById(R.id.tv_fine_tuning);
		iv_back = (ImageView)findViewById(R.id.iv_back);
		v_line = (View)findViewById(R.id.v_line);
		tv_start_time = (TextView)findViewById(R.id.tv_start_time);
		tv_stop_time = (TextView)findViewById(R.id.tv_stop_time);
		iv_set_ring = (ImageView)findViewById(R.id.iv_set_ring);
		// Touch width of 24 dp converted to pixels for this screen's density and passed to
		// ClipOperating.
		mTouchMoveWidth = DensityUtil.dip2px(getBaseContext(), 24);
		
		// ClipOperating receives both players, every widget and the touch width. Its onCreate must
		// be called after construction to start it, and the activity keeps no reference to it
		// afterwards.
		ClipOperating mClipOperating = new ClipOperating(LocalMusicClipActivity.this,
				mPlayer, mTrimPreviewPlayer, tv_song, tv_select_time, tv_reselect, rl_operate, iv_set, al_wave, wv_clip,
				mv_start, mv_end, iv_play, tv_fine_tuning, iv_back, v_line, tv_start_time, tv_stop_time, iv_set_ring,
				mTouchMoveWidth);
		mClipOperating.onCreate();
		
		// Posts an EventBus event under the key "player_stop" with an empty payload, so any
		// subscriber registered for that key is asked to stop playing when this screen opens.
		stopPlayer();
    }

	//停止播放
	protected void stopPlayer(){
		PlayerEventData eventData = new PlayerEventData();
		EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// This page name must match the one passed to onPageEnd in onPause so the analytics agent
		// can pair the two calls.
		MobclickAgent.onPageStart("剪辑歌曲页");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("剪辑歌曲页");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPlayer.stop();
	}
	
	/**
	 * Builds a new dialog on every call. Cancel dismisses it, and confirm dismisses it and finishes the activity.
	 */
	public void userQuit(){
		// The field is replaced on every call, and both listeners read the field when clicked, so
		// they always dismiss the dialog that was built most recently.
		mDialogRingEdit = new CustomAlertDialog(LocalMusicClipActivity.this, R.layout.pop_ringedit_cancel, Gravity.CENTER);
		mDialogRingEdit.show();
		bt_user_quit_cancel = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_cancel);
		bt_user_quit_confirm = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_confirm);
		
		bt_user_quit_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialogRingEdit.dismiss();
			}
		});
		
		bt_user_quit_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialogRingEdit.dismiss();
				finish();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press is handled (repeat count 0), so holding the key
		// does not stack dialogs. Returning true consumes the key so the default finish does not
		// also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(AppConstant.IS_CLIP_COMPLETED){
				finish();
				// The flag is static and shared. Clearing it after finishing means the next clip
				// session asks for confirmation again until something sets the flag once more.
				AppConstant.IS_CLIP_COMPLETED = false;
			}else{
				userQuit();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
