/*
 * Shows a centered acknowledgement popup after a membership cancellation succeeds. show() builds a
 * new dialog each time and wires its single button. Both hide() and that button only hide the
 * dialog, so show() must be called before either.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;

public class UnicomUnsubSucceedDialog extends CustomDialog implements View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Activity mActivity;

    public UnicomUnsubSucceedDialog(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_unsub_product_succeed_tip, Gravity.CENTER,true,true);

        TextView tv_got_it = (TextView)mDialog.getView(R.id.tv_got_it);

        tv_got_it.setOnClickListener(this);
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
