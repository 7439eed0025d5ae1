/*
 * Lets the signed-in user change their nickname. The field is pre-filled with the current
 * nickname, or with the mobile number if the nickname is blank. Saving, by the header button or
 * the keyboard's GO action, checks the trimmed text and then runs editNickName as an AsyncUtil
 * task. On a positive reply the task writes the new name into the user, stores the user in
 * SharePreferenceUtil and GlobalApp, and closes the page. While typing, afterTextChanged shows or
 * hides the clear button and changes the label colour. The back button hides the keyboard and
 * finishes after a short delay.
 */
package com.ralmetia.client.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.BaseActivity;
import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.InputTools;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 页面：修改用户昵称界面（更换昵称）
 */
public class UpdateUserNicknameActivity extends BaseActivity implements View.OnClickListener, OnEditTextChangedListener, TextView.OnEditorActionListener {
    private LinearLayout ll_user_save = null;
    private EditText et_user_nickname = null;
    // 实体类
    private User mUser = null;

    /**
     * Written by onClick or onEditorAction and read later by the async task and its completion
     * handler, so it must hold the text being saved when editNickName runs.
     */
    private String nick_name = null;
    private TextView tv_header_title = null;
    private LinearLayout ll_header_left = null;
    private ImageView iv_btn_cancel = null;
    private IBizInterface mBizInterface;
    private TextView tv_singer_name = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_nickname);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLoadingProgressDialog = new LoadingProgressDialog(this, false);
        mBizInterface = BizInterfaceFactory.getBizInterface(this);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        tv_singer_name = (TextView) findViewById(R.id.tv_singer_name);
        tv_header_title.setVisibility(View.VISIBLE);
        tv_header_title.setText("修改昵称");
        iv_btn_cancel = (ImageView) findViewById(R.id.iv_btn_cancel);
        ll_user_save = (LinearLayout) findViewById(R.id.ll_user_save);
        et_user_nickname = (EditText) findViewById(R.id.et_user_nickname);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        et_user_nickname.addTextChangedListener(new EditTextWatcher(this));
        et_user_nickname.setOnEditorActionListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BizUtil.statistics(this, null, "update_user_nickname");
        ll_user_save.setOnClickListener(this);
        ll_header_left.setOnClickListener(this);
        iv_btn_cancel.setOnClickListener(this);
        ViewUtil.showInputMethod(et_user_nickname);
        // If no user is returned, the field stays empty and every save attempt only shakes the
        // field.
        mUser = GlobalApp.getInstance().getUser_2();
        if (mUser != null) {
            String Nick_name = mUser.getNick_name();
            if (StringUtil.isBlank(Nick_name)) {
                Nick_name = mUser.getMobile();
            }
            et_user_nickname.setText(Nick_name);
            // Puts the cursor after the last character; for "Tom" that is index 3.
            ViewUtil.editTextFocusIndex(et_user_nickname, Nick_name.length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_cancel:
                // Clearing the text fires afterTextChanged with a blank value, which hides this
                // button again.
                et_user_nickname.setText(null);
                break;
            case R.id.ll_header_left:
                // The keyboard is hidden at once, and finish runs 300 ms later.
                hideInputDelayedRetreat(et_user_nickname, 300);
                break;
            case R.id.ll_user_save:
                // Trimmed, so "  Tom " against a stored "Tom" counts as unchanged and sends no
                // request.
                nick_name = et_user_nickname.getText().toString().trim();

                // A request is sent only when the name is non-blank, a user is loaded and the name
                // differs from the stored one. Anything else just shakes the field.
                if (StringUtil.isNotBlank(nick_name) && mUser != null
                        && !nick_name.equals(mUser.getNick_name())) {
                    editNickName();
                } else {
                    ViewUtil.selectFrameShake(this, et_user_nickname);
                }
                break;
        }
    }

    public void editNickName() {
        // The dialog is dismissed in both onTaskComplete and onError, so it never stays on screen
        // after the task ends.
        mLoadingProgressDialog.show();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            BaseResp resp = null;

            @Override
            public void work() throws Exception {
                // The reply is kept in the task's own resp field so onTaskComplete can read it.
                resp = mBizInterface.editNickName(nick_name, mUser.getId());
            }

            @Override
            public void onTaskComplete() {
                mLoadingProgressDialog.dismiss();
                if (resp.isFlag()) {
                    // The user is changed only after the server flag is true. It is then stored in
                    // preferences and in GlobalApp, so later readers of either get the new name.
                    mUser.setNick_name(nick_name);

                    SharePreferenceUtil.getInstance(UpdateUserNicknameActivity.this).setUser(mUser);
                    GlobalApp.getInstance().setUser(mUser);
                    MsgUtil.toastShort(UpdateUserNicknameActivity.this, R.string.update_succeed);
                    BizUtil.statistics(UpdateUserNicknameActivity.this, null, "update_user_nickname");
                    finish();
                } else {
                    MsgUtil.toastShort(UpdateUserNicknameActivity.this, R.string.update_error);
                }
            }

            @Override
            public void onError(Exception ex) {
                // On an exception only the dialog is closed; the page stays open with the typed
                // text, and no message is shown.
                mLoadingProgressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the GO action from the nickname field counts; other editor actions pass through
        // untouched.
        if (actionId == EditorInfo.IME_ACTION_GO
                && v.getId() == et_user_nickname.getId()) {
            // Not trimmed here, but performClick runs onClick, which trims again and applies the
            // full save checks.
            nick_name = et_user_nickname.getEditableText().toString();
            if (StringUtil.isBlank(nick_name)) {
                ViewUtil.selectFrameShake(this, et_user_nickname);
                et_user_nickname.requestFocus();
            } else {
                ll_user_save.performClick();
            }
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false;
    }

    @Override
    public void afterTextChanged(String value) {
        // Shows the clear button and dark label when the text is non-blank and does not end with
        // the stored nickname. With "Tom" stored, "Tommy" shows them, while "MyTom" or "Tom" hides
        // them.
        if (StringUtil.isNotBlank(value)
                && (mUser == null || mUser.getNick_name() == null
                        || !value.endsWith(mUser.getNick_name()))) {
            iv_btn_cancel.setVisibility(View.VISIBLE);
            tv_singer_name.setTextColor(getResources().getColor(R.color.color_4545));
        } else {
            iv_btn_cancel.setVisibility(View.GONE);
            tv_singer_name.setTextColor(getResources().getColor(R.color.color_b8b8));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent onResume and onPause are paired across the two lifecycle methods for
        // session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * delayMillis is the delay in milliseconds before finish runs.
     */
    public void hideInputDelayedRetreat(View v, int delayMillis) {
        // The keyboard is hidden before finish is posted, so it is not left over the screen being
        // returned to.
        InputTools.hideSoftInput(v);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delayMillis);
    }
}
