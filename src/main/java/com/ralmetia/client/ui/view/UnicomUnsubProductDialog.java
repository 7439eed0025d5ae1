/*
 * Presents the membership terms and lets the user cancel the monthly subscription tied to the
 * stored mobile number. show() fills the layout with that number and fixed service terms,
 * underlines a hint link and routes three clickable views through onClick. onClick then closes the
 * dialog, opens the FAQ dialog, or starts unSubProductUnicom(). That method shows a loading
 * spinner and runs the business call through AsyncUtil. When it completes, it either saves the
 * returned user everywhere and opens the success dialog, or shows a toast. mBizInterface is set
 * only in show(), so the request depends on show() having run.
 */
package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.UpdateUserResp;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class UnicomUnsubProductDialog extends CustomDialog implements View.OnClickListener {
    private CustomAlertDialog mDialog;
    private Activity mActivity;
    /**
     * A new spinner is created on each unsubscribe attempt and dismissed in both the completion
     * and the error callbacks.
     */
    private LoadingProgressDialog mLoadingProgressDialog;
    private IBizInterface mBizInterface;

    public UnicomUnsubProductDialog(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void show() {
        mDialog = new CustomAlertDialog(mActivity, R.layout.pop_unsub_product_tip, Gravity.CENTER,true,true);

        mBizInterface = BizInterfaceFactory.getBizInterface(mActivity);

        Button btn_cancel = (Button)mDialog.getView(R.id.btn_cancel);
        TextView tv_tip = (TextView)mDialog.getView(R.id.tv_tip);
        TextView tv_content = (TextView)mDialog.getView(R.id.tv_content);
        TextView tv_hint = (TextView)mDialog.getView(R.id.tv_hint);
        TextView tv_got_it = (TextView)mDialog.getView(R.id.tv_got_it);

        String mobile = SharePreferenceUtil.getInstance(mActivity).getMobile();

        tv_tip.setText("亲爱的"+mobile+"用户，你好：");

        tv_content.setText("亲爱的"+mobile+"，您已是左耳铃声会员，可以免费设置所有炫铃。\n" +
                "1.会员服务开通后立即生效，每月月初自动续费；\n" +
                "2.用户当月重复开通、退订，只收取1次包月费用；\n" +
                "3.若取消炫铃功能则无法正常设置炫铃，不建议取消哦；\n" +
                "4.用户订购或下载炫铃时会产生流量费，计费按用户所属套餐正常收费；");

        // Setting the underline flag on the paint makes the hint look like a link to the FAQ
        // dialog.
        tv_hint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        tv_hint.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tv_got_it.setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    @Override
    public void onClick(View v) {
        // tv_got_it confirms the unsubscribe rather than merely closing the dialog. The FAQ dialog
        // opens over this one without hiding it.
        switch (v.getId()){
            case R.id.btn_cancel:
                mDialog.hide();
                break;
            case R.id.tv_hint:
                UnicomFaqDialog dialog = new UnicomFaqDialog(mActivity);
                dialog.show();
                break;
            case R.id.tv_got_it:
                unSubProductUnicom();
                break;
            default:break;
        }
    }

    public void unSubProductUnicom(){
        mLoadingProgressDialog = new LoadingProgressDialog(mActivity,true);
        mLoadingProgressDialog.show();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {

            // Held as a field of the task so that work() can hand the response to
            // onTaskComplete().
            UpdateUserResp resp = null;
            @Override
            public void work() throws Exception {
                resp = mBizInterface.unSubProductUnicom(SharePreferenceUtil.getInstance(mActivity).getMobile());
            }

            @Override
            public void onTaskComplete() {
                mLoadingProgressDialog.dismiss();
                // This dialog hides whether or not the request succeeded; on failure only a toast
                // remains.
                mDialog.hide();

                if (resp.isFlag()){
                    User user = resp.getUser();
                    // The returned user is written to preferences, with its mobile and VIP flag
                    // also stored separately, and set on the app singleton before FragUser is told
                    // to refresh, so the screen sees the cancelled membership.
                    SharePreferenceUtil.getInstance(mActivity).setUser(user);
                    SharePreferenceUtil.getInstance(mActivity).saveMobile(user.getMobile());
                    GlobalApp.getInstance().setUser(user);
                    SharePreferenceUtil.getInstance(mActivity).saveIsVip(user.isVip_user());
                    EventBus.getDefault().post(new EventObject<RefreshEventData>(FragUser.class.getSimpleName(),new RefreshEventData()));

                    UnicomUnsubSucceedDialog dialog = new UnicomUnsubSucceedDialog(mActivity);
                    dialog.show();

                }else{
                    // Code 400005 gets its own message; any other failure code, including null,
                    // falls through to the generic retry toast.
                    if("400005".equals(resp.getCode())){
                        MsgUtil.toastShort(mActivity, "订购关系不存在！");
                    }else{
                        MsgUtil.toastShort(mActivity, "退订会员失败，请稍后再试！");
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                // On an exception the main dialog stays open, unlike the completion path, so the
                // user can try again.
                mLoadingProgressDialog.dismiss();
                MsgUtil.toastShort(mActivity, R.string.send_error);
            }
        });
    }
}
