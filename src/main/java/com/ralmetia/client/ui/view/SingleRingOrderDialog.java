/*
 * Shows a short order prompt filled from a RingItem's name, mobile validity date and mobile fee.
 * Cancel only hides it. Confirm hides it and opens SingleRingOrderUserLogin with the same ring
 * item, type and listener, which carry the order forward.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingItem;

/**
 * 单曲订购弹出
 */
public class SingleRingOrderDialog extends CustomDialog implements OnClickListener {

	private Context mContext;
	private CustomAlertDialog mDialog;
	private RingItem mRingItem;
	private Integer mType;
	private OnCallBackListener<Integer,String> mListener;

	/**
	 * The RingItem must be non-null, because show() reads its fields directly.
	 */
	public SingleRingOrderDialog(Context context, RingItem ringItem,Integer type,OnCallBackListener listener)  {
		this.mContext = context;
		this.mRingItem = ringItem;
		this.mType = type;
		this.mListener = listener;
	}

	@Override
	public void show() {
		mDialog = new CustomAlertDialog(mContext, R.layout.pop_singlering_order, Gravity.CENTER,
				false,false);
		Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
		Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);

		TextView tv_title = (TextView) mDialog.getView(R.id.tv_title);
		TextView tv_vdate = (TextView) mDialog.getView(R.id.tv_vdate);
		TextView tv_fee = (TextView) mDialog.getView(R.id.tv_fee);

		tv_title.setText("彩      铃："+mRingItem.getName());
		tv_vdate.setText("有 效 期："+mRingItem.getMobile_vdate());
		// String concatenation prints "null" for any missing field.
		tv_fee.setText("资      费："+mRingItem.getMobile_fee());
		
		btn_cancel.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		mDialog.show();
	}

	@Override
	public void hide() {
		// Called by both buttons before anything else happens.
		mDialog.hide();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancel:
			hide();
			break;
		case R.id.btn_sure:
			hide();
			// Nothing here waits for the login dialog; this class only forwards the listener to
			// it.
			SingleRingOrderUserLogin mDiglog = new SingleRingOrderUserLogin(
					mContext, mRingItem,mType, mListener);
			mDiglog.show();
			break;
		}

	}

}
