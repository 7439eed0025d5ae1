/*
 * Lets the user type a post, shows how many of 150 characters remain, and shares the text through
 * ShareProxy. The text watcher calls afterTextChanged on each edit to update the counter and the
 * publish action's color. Publishing non-blank trimmed text shares it, records a statistics event,
 * hides the keyboard and closes the page after 200 ms.
 */
package com.ralmetia.client.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.ralmetia.base.core.share.ShareProxy;
import com.ralmetia.base.core.ui.listeners.EditTextWatcher;
import com.ralmetia.base.core.ui.listeners.OnEditTextChangedListener;
import com.ralmetia.base.util.InputTools;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 新浪微博分享
 *
 */
public class SinaWeiboShareActivity extends BaseWithHeaderActivity implements View.OnClickListener, OnEditTextChangedListener {

    /**
     * Base of the counter: the shown value is this minus the current length, so it goes negative
     * when the text is longer.
     */
    private int typefaceCount = 150;
    private TextView tv_singer_name, tv_describe_count;
    private EditText ed_describe;
    private String share_content = null;

    private Platform.ShareParams mShareParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_microblog_sina);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        tv_header_title.setVisibility(View.VISIBLE);
        tv_header_title.setText("分享到新浪微博");
        ed_describe = (EditText) findViewById(R.id.ed_describe);
        tv_describe_count = (TextView) findViewById(R.id.tv_describe_count);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        tv_singer_name = (TextView) findViewById(R.id.tv_singer_name);
        ed_describe.addTextChangedListener(new EditTextWatcher(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_singer_name.setTextColor(getResources().getColor(R.color.color_4545));
        // The cursor goes to the end of any existing text, and the counter starts from its length;
        // for example, 20 characters show 130.
        int count = ed_describe.getEditableText().toString().length();
        ViewUtil.editTextFocusIndex(ed_describe, count);
        count = typefaceCount - count;
        tv_describe_count.setText(Integer.toString(count));
        ViewUtil.showInputMethod(ed_describe);
        ll_header_left.setOnClickListener(this);
        tv_singer_name.setOnClickListener(this);
        // The header's right-hand text view becomes the publish action; onClick handles it under
        // its id.
        tv_singer_name.setText(R.string.fabu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                hideInputDelayedRetreat(ed_describe, 200);
                break;
            case R.id.tv_singer_name:
                // 分享到新浪微博
                share_content = ed_describe.getText().toString().trim();
                if (StringUtil.isNotBlank(share_content)) {
                    xinLangFenxIang(share_content);
                } else {
                    ViewUtil.selectFrameShake(this, ed_describe);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void afterTextChanged(String value) {
        // Recomputed on every edit: 150 characters show 0 and 155 show -5. Non-blank text gives
        // the publish action the active color, and blank text the dimmed one.
        int count = typefaceCount - ed_describe.getEditableText().toString().length();
        tv_describe_count.setText(Integer.toString(count));
        if (StringUtil.isNotBlank(value)) {
            tv_singer_name.setTextColor(getResources().getColor(R.color.color_4545));
        } else {
            tv_singer_name.setTextColor(getResources().getColor(R.color.color_b8b8));
        }
    }

    /**
     * Moves the cursor to index; Android's setSelection throws if index is outside the text.
     */
    public static void editTextFocusIndex(EditText editTextId, Integer index) {
        editTextId.setSelection(index);
    }

    /**
     * Hides the keyboard first and finishes after the delay, so the back action and publishing
     * leave the page the same way.
     */
    public void hideInputDelayedRetreat(View v, int delayMillis) {
        InputTools.hideSoftInput(v);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delayMillis);
    }

    /**
     * 新浪微博分享
     */
    private void xinLangFenxIang(String text) {
        mShareParams = new Platform.ShareParams();
        mShareParams.setText(text);
        // No image URL is given; the params carry only the typed text.
        mShareParams.setImageUrl(null);
        ShareProxy shareProxy = new ShareProxy(mContext,mShareParams,null);
        shareProxy.shareForSinaWeibo();
        // After the share call, the page closes on the same delayed path as the back action.
        BizUtil.statistics(mContext, null, "share_xinlang");
        hideInputDelayedRetreat(ed_describe, 200);
    }
}
