/*
 * Shows a centred FAQ dialog whose only wired view is the cancel button, and any click routed to
 * onClick hides it without checking which view was pressed. show() creates mDialog and must run
 * before hide(); nothing is reported back to a caller.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;

public class UnicomFaqDialog extends CustomDialog implements View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Activity mActivity;

    public UnicomFaqDialog(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mActivity,
                R.layout.pop_unicom_faq, Gravity.CENTER, true, true);
        Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);

        btn_cancel.setOnClickListener(this);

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
