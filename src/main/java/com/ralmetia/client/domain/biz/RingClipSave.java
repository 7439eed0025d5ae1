package com.ralmetia.client.domain.biz;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.AsyncUtil.SyncTask;
import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.player.AudioPlayer;
import com.ralmetia.base.core.ui.view.WaveformView;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.soundfile.CheapSoundFile;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.database.RingClipDao;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.SyncUploadResp;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.ui.view.RingSaveDialog;
import com.ralmetia.client.util.BizUtil;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.IOException;

/**
 * 保存剪辑：把两个标记之间的帧写成剪辑目录下的新文件，记入"我剪辑的铃声"；
 * onSave 先弹框填写名称、作者和描述（已登录时再上传为作品），saveRingtone 保存后直接设为铃声。
 */
public class RingClipSave {

	private static final String TAG = RingClipSave.class.getSimpleName();

	private final Activity mActivity;
	private final AudioPlayer mPlayer;
	private final ImageView iv_play;
	private final LocalRingInfo mAudioInfo;
	private final String mDstFilename;
	private final WaveformView wv_clip;
	private final int mStartPos;
	private final int mEndPos;
	private final boolean mIsSave;
	private final boolean mIsSetRing;
	private final CheapSoundFile mSoundFile;

	/** RingSaveDialog 确定后收到 {名称, 作者, 描述} */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String[] param = (String[]) msg.obj;
			String path = saveClip(param[0], param[1], param[2]);
			if (path != null) {
				MsgUtil.toastShort(mActivity, "保存成功，可在\"我剪辑的铃声\"中查看");
				upload(path, param[0], param[1], param[2]);
			}
		}
	};

	public RingClipSave(Activity activity, AudioPlayer player, ImageView iv_play, LocalRingInfo audioInfo,
			String dstFilename, WaveformView wv_clip, int startPos, int endPos, boolean isSave, boolean isSetRing,
			CheapSoundFile soundFile) {
		this.mActivity = activity;
		this.mPlayer = player;
		this.iv_play = iv_play;
		this.mAudioInfo = audioInfo;
		this.mDstFilename = dstFilename;
		this.wv_clip = wv_clip;
		this.mStartPos = startPos;
		this.mEndPos = endPos;
		this.mIsSave = isSave;
		this.mIsSetRing = isSetRing;
		this.mSoundFile = soundFile;
	}

	/** 保存：停止试听，弹出命名对话框 */
	public void onSave() {
		stopPlayer();
		new RingSaveDialog(mActivity, mActivity.getResources(), mAudioInfo.getName(),
				Message.obtain(mHandler)).show();
	}

	/** 设为铃声：以 name 保存剪辑，再弹出设置来电/闹钟/短信铃声的对话框 */
	public void saveRingtone(String name) {
		stopPlayer();
		String path = saveClip(name, "", "");
		if (path != null && mIsSetRing) {
			new SetLocalRing(mActivity).setLocalRing(path, name);
		}
	}

	private void stopPlayer() {
		if (mPlayer != null && !mPlayer.isCompleted()) {
			mPlayer.stop();
		}
		iv_play.setImageResource(R.drawable.btn_create_play_src_start);
	}

	/** 选区的起止位置（像素）换算成帧，与试听时的换算一致 */
	private int frameAt(int pos) {
		return wv_clip.secondsToFrames(wv_clip.pixelsToMillisecs(pos - wv_clip.getWaveStart()) * 0.001);
	}

	/** 写出剪辑文件并记入数据库，返回文件路径；失败时提示并返回 null */
	private String saveClip(String name, String author, String description) {
		int startFrame = frameAt(mStartPos);
		int numFrames = frameAt(mEndPos) - startFrame;
		String ext = "WAV".equals(mSoundFile.getFiletype()) ? ".wav" : ".mp3";
		String base = StringUtil.isBlank(name) ? "clip" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
		String fileName = base + "_" + System.currentTimeMillis();
		File dst = new File(BizUtil.getClippingFilePath(fileName, ext));
		try {
			// 先写到临时文件，写完再改名，避免留下不完整的剪辑
			File tmp = new File(mDstFilename);
			mSoundFile.WriteFile(tmp, startFrame, numFrames);
			if (!tmp.renameTo(dst)) {
				throw new IOException("rename " + tmp + " -> " + dst);
			}
		} catch (Exception e) {
			LogUtil.error(TAG, "保存剪辑出错", e);
			MsgUtil.toastShort(mActivity, "保存失败");
			return null;
		}
		RingItem item = new RingItem();
		item.setName(name);
		item.setAuthor(author);
		item.setDescription(description);
		item.setPlay_url(dst.getAbsolutePath());
		item.setDuration(ClipOperating.formatDecimal(
				(double) numFrames * mSoundFile.getSamplesPerFrame() / mSoundFile.getSampleRate()));
		new RingClipDao(mActivity).ringItemInsert(item);
		LogUtil.info(TAG, "剪辑已保存(" + (mIsSave ? "保存" : "设铃声") + "): " + dst);
		return dst.getAbsolutePath();
	}

	/** 已登录且有网络时上传剪辑并登记为作品 */
	private void upload(String path, final String name, final String author, final String description) {
		final User user = GlobalApp.getInstance().getUser_2();
		if (user == null || !NetUtil.isNetworkConnected(mActivity)) {
			return;
		}
		final IBizInterface biz = BizInterfaceFactory.getBizInterface(mActivity);
		biz.uploadRing(path, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String text) {
				final SyncUploadResp result = text == null ? null : JSON.parseObject(text, SyncUploadResp.class);
				if (result == null || StringUtil.isBlank(result.getFile_url())) {
					MsgUtil.toastShort(mActivity, "作品上传失败");
					return;
				}
				AsyncUtil.invoke(new SyncTask() {
					BaseResp resp;

					@Override
					public void work() throws Exception {
						resp = biz.saveWork(user.getId(), name, author, description, result.getFile_url());
					}

					@Override
					public void onTaskComplete() {
						MsgUtil.toastShort(mActivity, resp != null && resp.isFlag() ? "作品已上传" : "作品上传失败");
					}

					@Override
					public void onError(Exception ex) {
						LogUtil.error(TAG, "登记作品出错", ex);
						MsgUtil.toastShort(mActivity, "作品上传失败");
					}
				});
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogUtil.error(TAG, "上传剪辑出错: " + strMsg, t);
				MsgUtil.toastShort(mActivity, "作品上传失败");
			}
		});
	}
}
