/*
 * Collects user feedback through a content box with a countdown of remaining characters, a contact
 * field with a clear button that is pre-filled from the logged-in user's mobile, and radio buttons
 * that pick the feedback type. On submit, blank content only shakes the box. Otherwise the text,
 * contact, type code, OS release and device string go to IBizInterface.submitAdvice inside an
 * AsyncUtil task while a loading dialog shows. A response whose flag is set closes the screen with
 * a success toast; a false flag or an error leaves the screen open with an error toast. Umeng
 * sessions are reported on resume and pause.
 */
package com.ralmetia.client.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.domain.entity.User;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈界面
 */
public class AdviceActivity extends BaseWithHeaderActivity implements View.OnClickListener {

    //系统反馈意见
    private EditText et_feedback_content;
    private EditText et_feedback_relation;
    private Button rl_accomplish_button;
    private TextView tv_describe_count;
    private TextView tv_phone;
    private TextView tv_circle;
    private LinearLayout ll_qq;
    private ImageView iv_btn_cancel;
    private RadioButton rb_suggest;
    private RadioButton rb_mistake;
    private RadioButton rb_lack_music;

    private IBizInterface mBizInterface;
    private LoadingProgressDialog mLoadingProgressDialog;
    private User mUser;
    /**
     * content and relation are copied from the fields at submit time and read by the task's
     * work().
     */
    private String content;
    private String relation;
    /**
     * Base of the counter under the content box, which shows 200 minus the current length; for
     * example, 35 typed characters show 165.
     */
    private int typefaceCount = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        init(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // statistics action
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // statistics action
        MobclickAgent.onPause(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String header_name = getIntent().getStringExtra("header_name");
        mTitle = header_name;
        super.initView(savedInstanceState);

        // ll_header_right is an inherited field, so it is used only after super.initView.
        ll_header_right.setVisibility(View.INVISIBLE);
        mBizInterface = BizInterfaceFactory.getBizInterface(this);
        mLoadingProgressDialog = new LoadingProgressDialog(this, true);

        iv_btn_cancel = (ImageView) findViewById(R.id.iv_btn_cancel);
        rl_accomplish_button = (Button) findViewById(R.id.rl_accomplish_button);
        tv_describe_count = (TextView) findViewById(R.id.tv_describe_count);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_circle = (TextView) findViewById(R.id.tv_circle);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);

        rb_suggest = (RadioButton) findViewById(R.id.rb_suggest);
        rb_mistake = (RadioButton) findViewById(R.id.rb_mistake);
        rb_lack_music = (RadioButton) findViewById(R.id.rb_lack_music);

        et_feedback_content = (EditText) findViewById(R.id.et_feedback_content);
        et_feedback_content.setOnClickListener(this);
        et_feedback_content.addTextChangedListener(new EditTextWatcher(new OnEditTextChangedListener() {
            @Override
            public void afterTextChanged(String value) {
                // The length is read from the field's editable text, not from the value passed in.
                int tv = typefaceCount - et_feedback_content.getEditableText().toString().length();
                tv_describe_count.setText(Integer.toString(tv));
            }
        }));

        et_feedback_relation = (EditText) findViewById(R.id.et_feedback_relation);

        et_feedback_relation.addTextChangedListener(new EditTextWatcher(new OnEditTextChangedListener() {
            @Override
            public void afterTextChanged(String value) {
                // The clear button follows the contact field: it is shown for non-blank text and
                // gone otherwise.
                if (StringUtil.isNotBlank(value)) {
                    iv_btn_cancel.setVisibility(View.VISIBLE);
                } else {
                    iv_btn_cancel.setVisibility(View.GONE);
                }
            }
        }));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mUser = GlobalApp.getInstance().getUser_2();
        rl_accomplish_button.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        iv_btn_cancel.setOnClickListener(this);

        // Pre-fills the contact with the user's mobile when one is set and shows the clear button
        // to match; with no user, the field stays empty and the button hidden.
        if (mUser != null && mUser.getMobile().length() > 0) {
            et_feedback_relation.setText(mUser.getMobile());
            iv_btn_cancel.setVisibility(View.VISIBLE);
        } else {
            iv_btn_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * 响应点击
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left: {
                // Hides the soft keyboard attached to the content box before finishing.
                ViewUtil.hideInputMethod(et_feedback_content);
                finish();
                break;
            }
            //加入QQ群
            case R.id.ll_qq: {
                BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "意见反馈-加入QQ群");
                ViewUtil.intentWeChat(mContext);
                break;
            }
            case R.id.et_feedback_content: {
                et_feedback_content.setCursorVisible(true);
                break;
            }
            case R.id.rl_accomplish_button: {
                submitAdvice();
                break;
            }
            case R.id.iv_btn_cancel: {
                // Clearing the field also fires the contact watcher set in initView.
                et_feedback_relation.setText(null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 反馈类型
     */

    public Integer feedbackType() {
        // Type codes: suggestion 1, program error 2, missing song 3; when no button is checked the
        // result stays 1. Each checked button also sends its own statistics and Umeng events, and
        // a later check overrides an earlier one.
        Integer type = 1;
        if (rb_suggest.isChecked()) {
            BizUtil.statistics(this, null, "advice_submit_cpjy");
            BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "反馈产品建议");
            type = 1;
        }
        if (rb_mistake.isChecked()) {
            BizUtil.statistics(this, null, "advice_submit_cxcw");
            BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "反馈程序错误");
            type = 2;
        }
        if (rb_lack_music.isChecked()) {
            BizUtil.statistics(this, null, "advice_submit_qsgq");
            BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "反馈缺少歌曲");
            type = 3;
        }
        return type;
    }
    public String getOs_version() {

        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        // Produces a string of the form 厂商:<manufacturer>,Model:<model>.
        return "厂商:" + Build.MANUFACTURER + "," + "Model:" + Build.MODEL;
    }

    /**
     * 提交建议
     */
    public void submitAdvice() {
        content = et_feedback_content.getEditableText().toString();
        relation = et_feedback_relation.getEditableText().toString();
        // feedbackType runs before the blank check, so its statistics events are sent even when
        // the submit stops at the shake below.
        final Integer type = feedbackType();
        final String os_version = getOs_version();
        final String model = getModel();
        if (StringUtil.isBlank(content)) {
            ViewUtil.selectFrameShake(this, et_feedback_content);
        } else {
            mLoadingProgressDialog.show();
            AsyncUtil.invoke(new AsyncUtil.SyncTask() {
                // Set by work() and read in onTaskComplete.
                BaseResp resp = null;

                @Override
                public void work() throws Exception {
                    // userId is sent as null when initData loaded no user.
                    String userId=null;
                    if(mUser!=null){
                        userId = mUser.getId();
                    }
                    resp = mBizInterface.submitAdvice(content,relation,userId,type,os_version,model);
                }

                @Override
                public void onTaskComplete() {
                    mLoadingProgressDialog.hide();
                    // A set flag logs user_suggest, hides the keyboard and closes the screen;
                    // otherwise the input stays for another try.
                    if (resp.isFlag()) {
                        BizUtil.statistics(AdviceActivity.this, null, "user_suggest");
                        MsgUtil.toastShort(AdviceActivity.this, R.string.feedback_succeed);
                        ViewUtil.hideInputMethod(et_feedback_content);
                        finish();
                    } else {
                        MsgUtil.toastShort(AdviceActivity.this, R.string.operate_error);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    // The dialog is hidden on this path too, and the screen stays open with its
                    // input so the user can submit again.
                    mLoadingProgressDialog.hide();
                    MsgUtil.toastShort(AdviceActivity.this, R.string.operate_error);
                }
            });
        }
    }
}
