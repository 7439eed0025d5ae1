/*
 * Shows a one-button tip with the given message; the button hides it, may finish the activity and
 * notify SetLocalRing, then calls the optional listener. show() reads mActivity for the context
 * and the default label, and the no-argument constructor leaves it null.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.listeners.OnCallBackListener;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.SetLocalRing;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;

import de.greenrobot.event.EventBus;

public class TipDialog extends CustomDialog implements View.OnClickListener {

    private CustomAlertDialog mDialog;
    private Activity mActivity;
    private String mMsg;
    private String mButtonText;
    private OnCallBackListener<Integer, Integer> mListener;


    public TipDialog() {
    }

    public TipDialog(Activity activity, String msg, String buttonText) {
        this(activity, msg, buttonText, null);
    }

    public TipDialog(Activity activity, String msg, String buttonText, OnCallBackListener<Integer, Integer> listener) {
        this.mActivity = activity;
        this.mMsg = msg;
        this.mButtonText = buttonText;
        this.mListener = listener;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_tip,
                Gravity.CENTER, true, true);
        TextView tv_tip = (TextView) mDialog.getView(R.id.tv_tip);
        Button btn_got_it = (Button) mDialog.getView(R.id.btn_got_it);

        // When buttonText is blank the label falls back to the R.string.btn_got_it resource, and
        // mButtonText keeps that value for later shows.
        if (StringUtil.isBlank(mButtonText)) {
            mButtonText = mActivity.getString(R.string.btn_got_it);
        }

        tv_tip.setText(mMsg);
        btn_got_it.setText(mButtonText);

        btn_got_it.setOnClickListener(this);
        // 显示对话框
        mDialog.show();
    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    @Override
    public void onClick(View v) {
        mDialog.hide();

        /* AppConstant.IS_MINE_SETCRBT作为标记：清除标记，关闭当前界面并通知SetLocalRing刷新 */
        if(AppConstant.IS_MINE_SETCRBT && !AppConstant.IS_RECOMMED_SETCRBT) {
            // Both flags are cleared so that the next tip click on any TipDialog skips this branch
            // until they are set again.
            AppConstant.IS_MINE_SETCRBT = false;
            AppConstant.IS_RECOMMED_SETCRBT = false;

            mActivity.finish();
            // The RefreshEventData event is tagged with SetLocalRing's simple name; it is posted
            // after finish(), which only asks the activity to close.
            EventBus.getDefault().post(new EventObject<>(SetLocalRing.class.getSimpleName(), new RefreshEventData()));
        }

        mDialog.hide();
        // The listener is null when the three-argument constructor is used; when set, it always
        // receives 0 and null.
        if (mListener != null) {
            mListener.onCallBack(0, null);
        }
    }

}
