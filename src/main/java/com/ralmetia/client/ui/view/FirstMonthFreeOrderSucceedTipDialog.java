/*
 * Shows a centered tip dialog that displays the message passed in and closes when its acknowledge
 * text is tapped; each show() inflates a new CustomAlertDialog.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;

public class FirstMonthFreeOrderSucceedTipDialog extends CustomDialog {
    
    private CustomAlertDialog mDialog;

    private Activity mActivity;
    private String mTip;


    public FirstMonthFreeOrderSucceedTipDialog(Activity activity, String tip) {
        this.mActivity = activity;
        this.mTip = tip;
    }

    @Override
    public void show() {
        // mDialog exists only after show(), so hide() must not be called before it.
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_first_month_succeed_tip, Gravity.CENTER, true, true);
        TextView tv_tips = (TextView) mDialog.getView(R.id.tv_tips);
        TextView tv_i_know = (TextView) mDialog.getView(R.id.tv_i_know);
        // The tip text is shown exactly as given; an order success passes the server's show_msg
        // here.
        tv_tips.setText(mTip);

        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.hide();
            }
        });
        mDialog.show();

    }

    @Override
    public void hide() {
        mDialog.hide();
    }
}
