/*
 * Shows a centered popup that reports a successful monthly subscription followed by an apology
 * carrying the caller's msg, and reuses the ring-success layout. show() builds and wires the
 * dialog, and both hide() and the acknowledge click only hide it.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;

public class UnicomSubProductSucceedDialog extends CustomDialog implements View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Activity mActivity;
    private String mMsg;

    public UnicomSubProductSucceedDialog(Activity activity,String msg) {
        mActivity = activity;
        mMsg = msg;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_set_ring_succeed_tip, Gravity.CENTER,true,true);
        TextView tv_tips = (TextView)mDialog.getView(R.id.tv_tips);
        TextView tv_i_know = (TextView)mDialog.getView(R.id.tv_i_know);

        // mMsg is appended as given after the apology, so a null msg prints as the text null.
        tv_tips.setText("恭喜亲，已成功开通炫铃包月啦。抱歉，"+mMsg);

        tv_i_know.setOnClickListener(this);

        mDialog.show();

    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    @Override
    public void onClick(View v) {
        mDialog.hide();
    }
}
