/*
 * Holds one shared tip dialog shown before a monthly ring order made through MobileSDKSetCtbt.
 * init() must run first: it replaces any earlier dialog, stores the activity and ring, and fills
 * two texts from the stored "mobile_co_info" value. show() and hide() act on the dialog that
 * init() built. Sure starts the order for the stored ring and hides the dialog; cancel only hides
 * it.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.MobileSDKSetCtbt;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.util.SharePreferenceUtil;

public class SdkOrderTipDialog extends CustomDialog implements View.OnClickListener {

    private Activity mActivity;

    private CustomAlertDialog mDialog;

    private RingItem mRingItem;

    /**
     * Private, so the instance held in Holder is the only one.
     */
    private SdkOrderTipDialog() {}

    /**
     * The holder class is loaded on the first getInstance() call, so the instance is made then,
     * and JVM class initialization guards it across threads.
     */
    private static class Holder {
        private static SdkOrderTipDialog INSTANCE = new SdkOrderTipDialog();
    }

    public static SdkOrderTipDialog getInstance() {
        return Holder.INSTANCE;
    }

    private TextView tv_9, tv_10;

    /**
     * Must run before show() or hide(), which use mDialog. Each call builds a fresh dialog for the
     * given activity and ring, dismissing the previous one first.
     */
    public void init(Activity mActivity, RingItem mRingItem) {
        // Deals with the previous dialog and activity before they are replaced; on the first call
        // both are null.
        dismissUnlessGone(mDialog, this.mActivity);
        this.mActivity = mActivity;
        this.mRingItem = mRingItem;

        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_sdk_order_tip, Gravity.CENTER, true, false);
        tv_9 = (TextView) mDialog.getView(R.id.tv_9);
        tv_10 = (TextView) mDialog.getView(R.id.tv_10);

        String msg = SharePreferenceUtil.getInstance(mActivity).getString("mobile_co_info");
        if (StringUtil.isNotBlank(msg)) {
            // Example "Title|<b>Fee</b>" gives tv_9 "Title" and tv_10 "Fee" in bold. A blank
            // value, or one with a single field, leaves both texts as the layout set them.
            String[] array = msg.split("[|]");
            if (array.length > 1) {
                tv_9.setText(array[0]);
                tv_10.setText(Html.fromHtml(array[1]));
            }
        }
        Button btn_cancel = (Button) mDialog.getView(R.id.btn_cancel);
        Button btn_sure = (Button) mDialog.getView(R.id.btn_sure);
        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void show() {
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
                mDialog.hide();
                break;
            case R.id.btn_sure:
                // MobileSDKSetCtbt must be given the activity and ring before orderRingbackMonth
                // runs.
                MobileSDKSetCtbt.getInstance().init(mActivity, mRingItem);
                MobileSDKSetCtbt.getInstance().orderRingbackMonth();
                mDialog.hide();
                break;
            default:
                break;
        }
    }
}
