/*
 * Shows a centered tip dialog whose message and button label both come from one string split at a
 * '|'. show() inflates the layout, lets setText fill the two views and makes the button close the
 * dialog.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;

public class FirstMonthFreeOrderSucceedTipNoIconDialog extends CustomDialog implements View.OnClickListener{
    
    private CustomAlertDialog mDialog;

    private Activity mActivity;
	private String mMsg;
	private String mTipText;
	private String mBtnText;
	private TextView tv_tips;
	private TextView tv_i_know;


    public FirstMonthFreeOrderSucceedTipNoIconDialog(Activity activity, String msg) {
        this.mActivity = activity;
        this.mMsg = msg;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_first_month_succeed_tip_no_icon, Gravity.CENTER, true, true);
        tv_tips = (TextView) mDialog.getView(R.id.tv_tips);
        tv_i_know = (TextView) mDialog.getView(R.id.tv_i_know);
        // The views must be looked up before setText runs, because it writes into them and reads
        // the button's default label.
        setText();
        tv_i_know.setOnClickListener(this);
        mDialog.show();

    }

    @Override
    public void hide() {
        mDialog.hide();
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_i_know:
            mDialog.hide();
			break;
		}
	}

    // 消息格式为 "提示文字|按钮文字"
    private void setText() {
    	// A blank message leaves both texts as the layout defines them.
    	if (!StringUtil.isBlank(mMsg)) {
        	// The character class matches a literal pipe, since a bare "|" would be a regex
        	// alternation. For example, "Done|OK" gives tip "Done" and button "OK", and "Done|"
        	// drops the trailing empty part, so it takes the single-part branch.
        	String[] array = mMsg.split("[|]");
            if (array.length > 1) {
                mTipText = array[0];
                mBtnText = array[1];
            }else {
                mTipText = array[0];
                // With no button part, the label already in the layout is kept, and any parts
                // after the second are ignored.
                mBtnText = tv_i_know.getText().toString();
            }
            tv_tips.setText(mTipText);
            tv_i_know.setText(mBtnText);
		}
	}
}
