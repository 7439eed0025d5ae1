package com.ralmetia.client.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetia.client.R;
import com.ralmetia.client.domain.enums.EnumOrderFromType;
import com.ralmetia.client.domain.event.EventObject;

import de.greenrobot.event.EventBus;

public class MobileSecondaryPayDialog extends CustomDialog implements View.OnClickListener,DialogInterface.OnKeyListener {
    private String TAG = MobileSecondaryPayDialog.class.getSimpleName();

    private AlertDialog mDialog;
    private Window mWindow; // 窗口
    private Activity mActivity;
    private String mInfo; // 数据信息

    private static class MobileSecondaryPayDialogHolder {
        private static MobileSecondaryPayDialog INSTANCE = new MobileSecondaryPayDialog();
    }

    public static MobileSecondaryPayDialog getInstance() {
        return MobileSecondaryPayDialogHolder.INSTANCE;
    }

    public void init(Activity activity, String info) {
        // 初始化弹出层
        realHide();
        this.mActivity = activity;
        this.mInfo = info;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        this.mDialog = builder.create();
        this.mDialog.setCancelable(true);
        // The dialog is shown before the window content is replaced, and the views looked up below
        // come from pop_mobile_secondary_pay.
        this.mDialog.show();
        this.mWindow = this.mDialog.getWindow(); // 拿到Window
        this.mWindow.setContentView(R.layout.pop_mobile_secondary_pay); // 设置弹出内容区域
        this.mWindow.setGravity(Gravity.CENTER); // 设置box内容的显示位置
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        // Clearing these flags lets the window take focus and the soft keyboard.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.setOnKeyListener(this);
        TextView tv_title = (TextView) mDialog.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) mDialog.findViewById(R.id.tv_tips);
        ImageView iv_close = (ImageView) mDialog.findViewById(R.id.iv_close);
        TextView tv_i_know = (TextView) mDialog.findViewById(R.id.tv_i_know);
        iv_close.setOnClickListener(this);
        tv_i_know.setOnClickListener(this);
        // The character class makes "|" literal. info needs at least three parts: "Title|<b>5</b>
        // per month|OK" gives title "Title", HTML-rendered tips and the button text "OK".
        String[] feeInfoStringArray = info.split("[|]");
        tv_title.setText(feeInfoStringArray[0]);
        tv_tips.setText((Html.fromHtml(feeInfoStringArray[1])));
        tv_i_know.setText(feeInfoStringArray[2]);
    }

    @Override
    public void show() {
        mDialog.show();
    }

    @Override
    public void hide() {
        mDialog.hide();
    }

    public void realHide() {
        dismissUnlessGone(mDialog, mActivity);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon only hides, so no month confirmation follows.
            case R.id.iv_close:
                mDialog.hide();
                break;
            case R.id.tv_i_know:
                MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.二次订购.getValue();
                EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "open_month_confirm"));
                mDialog.hide();
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
            MobileGeneralDialog.getInstance().mOrderFrom = EnumOrderFromType.二次订购.getValue();
            EventBus.getDefault().post(new EventObject<String>(MobileGeneralDialog.class.getSimpleName(), "open_month_confirm"));
            mDialog.hide();
        }
        return true;
    }
}
