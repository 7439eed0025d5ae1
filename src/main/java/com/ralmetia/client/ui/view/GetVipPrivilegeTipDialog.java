/*
 * Shows a message and one button; a tap on the button hides the dialog. The message comes from the
 * constructor and is set when show() builds the view.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;

public class GetVipPrivilegeTipDialog extends CustomDialog implements View.OnClickListener {

    private CustomAlertDialog mDialog;
    /**
     * No member of this class assigns it except show(), so it is always blank at first and falls
     * back to R.string.btn_got_it.
     */
    private String mButtonText;
    private String mMsg;
    private Activity mActivity;

    public GetVipPrivilegeTipDialog(Activity activity, String msg) {
        this.mActivity = activity;
        mMsg = msg;
    }

    public void show() {
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_get_vip_privilege_tip, Gravity.CENTER, true, true);
        TextView tv_tip = (TextView) mDialog.getView(R.id.tv_tip);
        TextView tv_got_it = (TextView) mDialog.getView(R.id.tv_got_it);

        if (StringUtil.isBlank(mButtonText)) {
           mButtonText = mActivity.getString(R.string.btn_got_it);
        }

        tv_tip.setText(mMsg);
        tv_got_it.setText(mButtonText);
        tv_got_it.setOnClickListener(this);

        mDialog.show();
    }

    @Override
    public void hide() {
        mDialog.hide();
    }


    @Override
    public void onClick(View v) {
        // Any click hides the dialog; only tv_got_it has this listener.
        mDialog.hide();
    }
}
