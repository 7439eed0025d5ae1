package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.SetCrbt;
import com.ralmetia.client.domain.biz.Umeng;
import com.ralmetia.client.domain.entity.MobileData;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.ui.activity.FragActivity;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

public class MobileTipGeneralDialog extends CustomDialog implements View.OnClickListener {

    private CustomAlertDialog mDialog;
    private Activity          mActivity;
    private MobileData        mMobileData;
    private RingItem          mRingItem;    // 当前操作铃声的相关信息
    private int               mType; // 开通的具体业务

    private static class MobileTipDialogHolder {
        private static MobileTipGeneralDialog INSTANCE = new MobileTipGeneralDialog();
    }

    private MobileTipGeneralDialog() {
    }

    public static MobileTipGeneralDialog getInstance() {
        return MobileTipDialogHolder.INSTANCE;
    }

    public void init(Activity activity, MobileData mobileData, RingItem ringItem, int type) {
        // 初始化弹出框内元素的信息
        dismissUnlessGone(mDialog, this.mActivity);
        this.mActivity = activity; // 在当前页面激活弹窗
        this.mMobileData = mobileData;
        this.mRingItem = ringItem;
        this.mType = type;
        // 装载布局
        this.mDialog = new CustomAlertDialog(this.mActivity, R.layout.pop_mobile_tip, Gravity.CENTER, true, false);
        ImageView iv_close = (ImageView) mDialog.getView(R.id.iv_close);
        TextView tv_title = (TextView) mDialog.getView(R.id.tv_title);
        TextView tv_tips = (TextView) mDialog.getView(R.id.tv_tips);
        TextView tv_i_know = (TextView) mDialog.getView(R.id.tv_i_know);
        if (mMobileData.getMsg_type().equalsIgnoreCase("2")) {
            // 此类消息无法关闭提示框
            iv_close.setVisibility(View.INVISIBLE);
        }
        String[] strings = mMobileData.getMsg().split("[|]");
        if (strings.length == 2) {
            tv_title.setVisibility(View.GONE);
            tv_tips.setText("    " + strings[0].replace("#", "    \r\n"));
            tv_i_know.setText(strings[1]);
        } else if (strings.length == 3) {
            // With no ring item the title, body and button keep the layout's defaults, whereas the
            // two-part case needs no ring item.
            if (mRingItem != null) {
                tv_title.setText(strings[0]);
                tv_tips.setText("    " + String.format(strings[1].replace("#", "    \r\n"), mRingItem.getName(), mRingItem.getAuthor()));
                tv_i_know.setText(strings[2]);
            }
        }
        iv_close.setOnClickListener(this);
        tv_i_know.setOnClickListener(this);
    }

    /**
     * Each show stores the VIP flag, hides the static banner container and posts "dismiss" to
     * SetCrbt before the dialog appears.
     */
    public void show() {
        // 设置该手机号码是资费用户
        SharePreferenceUtil.getInstance(mActivity).saveIsVip(true);
        // 全局隐藏banner
        FragActivity.bannerContainer.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventObject<String>(SetCrbt.class.getSimpleName(), "dismiss"));
        this.mDialog.show();
    }

    public void hide() {
        this.mDialog.hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.mDialog.hide();
                break;
            case R.id.tv_i_know:
                // 我知道了
                if (mMobileData.getFunc_name().equalsIgnoreCase("order_ring_confirm")) {
                    EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "ORDER_RING_CONFIRM"));
                } else if (mMobileData.getFunc_name().equalsIgnoreCase("open_ring_confirm")) {
                    EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "OPEN_RING_CONFIRM"));
                }
                this.mDialog.hide();
                // The analytics event needs the ring id, so it is skipped when the tip was opened
                // without a ring.
                if (mRingItem != null) {
                    Umeng.UmengMobileMobileTipGeneralDialogClickIKnow(mActivity, mType, mRingItem.getId());
                }
                break;
        }
    }

}
