/*
 * A singleton tip dialog that MobileGeneralVrbtDialog opens on the page's open_vrbt message. init
 * with a blank message only records the activity and returns, leaving any earlier dialog alone. A
 * non-blank message passes the earlier dialog to dismissUnlessGone and builds a new one, taking
 * its text from the message split on "|". The close icon, the confirm text and the back key all
 * call hide.
 */
package com.ralmetia.client.module.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.ui.view.CustomDialog;

/**
 * 移动版-开通彩铃提示对话框
 */
public class MobileVrbtTipDialog extends CustomDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
	private CustomAlertDialog mDialog;

	private Activity mActivity;

	private MobileVrbtTipDialog() {
	}

	// ///////////////////////////单例类 开始/////////////////////////////////////
	private static class Holder {
		private static MobileVrbtTipDialog INSTANCE = new MobileVrbtTipDialog();
	}

	public static MobileVrbtTipDialog getInstance() {
		return Holder.INSTANCE;
	}

	// ///////////////////////////单例类 结束/////////////////////////////////////
	/**
	 * 弹出开彩铃对话框
	 */
	public void init(Activity activity, boolean showCloseIcon, String msg) {
		if (!StringUtil.isBlank(msg)) {
			// This runs before mActivity is replaced, so the earlier dialog is passed together
			// with the activity it was built in.
			dismissUnlessGone(mDialog, mActivity);
		}
		mActivity = activity;
		
		if(StringUtil.isBlank(msg)){
			return;
		}

		mDialog = new CustomAlertDialog(mActivity, R.layout.pop_mobile_tip, Gravity.CENTER, false, true);
		mDialog.setOnKeyListener(this);

		ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close);
		TextView tv_tips = (TextView) mDialog.getView(R.id.tv_tips);
		TextView tv_i_know = (TextView) mDialog.getView(R.id.tv_i_know);
		
		// INVISIBLE hides the icon but keeps its space, so the layout does not shift.
		if(showCloseIcon){
			iv_close.setVisibility(View.VISIBLE);
		}else{
			iv_close.setVisibility(View.INVISIBLE);
		}
		
		// The split is on a literal pipe: "Open now|OK" puts "Open now" in the tips and "OK" on
		// the button. Any other number of parts leaves the layout's own text.
		String[] array = msg.split("[|]");	//两个文本内容，用“|”分隔
        if(array.length==2){
        	tv_tips.setText(array[0]);
        	tv_i_know.setText(array[1]);
        }

		iv_close.setOnClickListener(this);	        
		tv_i_know.setOnClickListener(this);
	}

	@Override
	public void show() {
		if (mDialog != null) {
			mDialog.show();
		}
	}

	@Override
	public void hide() {
		if (mDialog != null) {
			mDialog.hide();
		}
	}

	@Override
	public void onClick(View v) {
		// Both the close icon and the confirm text only hide the dialog; they do not dismiss it.
		switch (v.getId()) {
		case R.id.iv_close:
			hide();
			break;
		case R.id.tv_i_know:
			hide();
			break;
		}
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			hide();
		}
		// Returning false lets the dialog's default back handling run as well.
		return false;
	}
}
