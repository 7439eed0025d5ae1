package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.model.resp.QueryRecommendListResp;
import com.ralmetia.client.adapter.ChangeColorRingRedPlayAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumHeadType;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置本地铃声后推荐订购彩铃的对话框：列出推荐彩铃，可试听，点"设彩铃"走 SetCrbt
 * （ChangeColorRingRedPlayAdapter 此时通过静态 mDialog 关闭本框）。每次启动只弹一次。
 */
public class CrbtRecommedDialog extends CustomDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

	/** 当前的推荐框，列表适配器点"设彩铃"时用它关闭 */
	public static CustomAlertDialog mDialog;

	private Activity mActivity;
	private final List<RingItem> mList = new ArrayList<RingItem>();
	private ChangeColorRingRedPlayAdapter mAdapter;

	public CrbtRecommedDialog(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public void show() {
		AppConstant.HAS_SHOWN_RECOMMEDCRBT_DIALOG = true;
		AppConstant.IS_RECOMMED_SETCRBT = true;
		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_crbt_recommend, Gravity.CENTER, true, false);
		mDialog.getView(R.id.iv_close).setOnClickListener(this);
		mDialog.setOnKeyListener(this);
		ListView lv_list = (ListView) mDialog.getView(R.id.lv_list);
		mAdapter = new ChangeColorRingRedPlayAdapter(mActivity, mList, R.layout.item_change_color_ring,
				CrbtRecommedDialog.class.getSimpleName(), EnumHeadType.推荐设彩铃.getValue());
		lv_list.setAdapter(mAdapter);
		mDialog.show();
		load();
	}

	/** 取推荐彩铃的第一页 */
	private void load() {
		AsyncUtil.invoke(new AsyncUtil.SyncTask() {
			QueryRecommendListResp resp = null;

			@Override
			public void work() throws Exception {
				resp = BizInterfaceFactory.getBizInterface(mActivity).queryRecommendList(EnumRingtoneType.彩铃.getValue(), 1, AppConstant.PAGE_SIZE);
			}

			@Override
			public void onTaskComplete() {
				if (resp.isFlag() && resp.getList() != null) {
					mList.clear();
					mList.addAll(resp.getList());
					mAdapter.notifyDataSetChanged();
				} else {
					MsgUtil.toastShort(mActivity, resp.getMsg());
				}
			}

			@Override
			public void onError(Exception ex) {
				MsgUtil.toastShort(mActivity, R.string.net_error);
			}
		});
	}

	@Override
	public void hide() {
		// 关闭时停止试听，并清掉推荐设彩铃标记
		EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", new PlayerEventData()));
		AppConstant.IS_RECOMMED_SETCRBT = false;
		if (mDialog != null) {
			mDialog.hide();
			mDialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_close) {
			hide();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			hide();
		}
		return false;
	}
}
