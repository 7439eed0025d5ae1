/*
 * Shows a centred confirmation for one ring item, listing its name, validity and fee, and on
 * confirm passes control to the login dialog. show() must run before hide() or onClick, because it
 * creates mDialog and wires both buttons to this object. Cancel only hides. Confirm hides and
 * opens a SingleRingOrderUserLogin with the same context, item, type and listener, so the callback
 * chain continues there and not here.
 */
package com.ralmetia.client.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingItem;

public class SingleRingOrderNoTipDialog extends CustomDialog implements
        View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Context mContext;
    private OnCallBackListener<Integer, String> mListener;
    private RingItem mRingItem;
    private Integer mType;

    public SingleRingOrderNoTipDialog(Context context, RingItem ringItem, Integer type,
                                      OnCallBackListener listener) {
        this.mContext = context;
        this.mRingItem = ringItem;
        this.mType = type;
        this.mListener = listener;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mContext,
                R.layout.pop_singlering_order_no_tip, Gravity.CENTER, false, false);
        Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
        Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);
        TextView tv_title = (TextView) mDialog.getView(R.id.tv_title);
        TextView tv_vdate = (TextView) mDialog.getView(R.id.tv_vdate);
        TextView tv_fee = (TextView) mDialog.getView(R.id.tv_fee);

        // The three labels read mRingItem when show() runs, so the item given to the constructor
        // must be non-null by then; getName, getMobile_vdate and getMobile_fee fill the title,
        // validity and fee views.
        tv_title.setText("彩      铃：" + mRingItem.getName());
        tv_vdate.setText("有 效 期：" + mRingItem.getMobile_vdate());
        tv_fee.setText("资      费：" + mRingItem.getMobile_fee());

        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        mDialog.show();
    }

    @Override
    public void hide() {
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
                // Each confirm click builds a new login dialog, and this dialog never calls
                // mListener itself.
                SingleRingOrderUserLogin mDiglog = new SingleRingOrderUserLogin(
                        mContext, mRingItem, mType,mListener);
                mDiglog.show();

                break;
            default:
                break;
        }

    }
}
