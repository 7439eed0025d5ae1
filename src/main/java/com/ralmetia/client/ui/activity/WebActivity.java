/*
 * Shows a web page whose URL and title come from the launching Intent, appending an os_type=1
 * query parameter before loading. The header's left button either opens FragActivity, when the
 * page was entered from SplashActivity, or just closes the page. The right button always closes
 * it.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;

public class WebActivity extends BaseWithHeaderActivity implements View.OnClickListener {
    private WebView mWeb;
    private String mUrl, mTitle;
    private TextView tv_header_title;
    private LinearLayout ll_header_left;
    private LinearLayout ll_header_right;

    /**
     * Holds the entry-source tag from the Intent; it is null when the extra is absent, replacing
     * the empty default.
     */
    private String mType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        init(savedInstanceState);
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");

        mTitle = intent.getStringExtra("title");

        mType = intent.getStringExtra(AppConstant.INTO_WEBVIEWPAGE_TYPE);

        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        ll_header_right = (LinearLayout) findViewById(R.id.ll_header_right);
        // vs_empty is inherited and must be found before showEmptyLayout is called below.
        vs_empty = (ViewStub) findViewById(R.id.vs_empty);

        mWeb = (WebView) findViewById(R.id.web_view);

        ll_header_left.setVisibility(View.VISIBLE);

        tv_header_title.setText(mTitle);
        ll_header_left.setOnClickListener(this);
        ll_header_right.setOnClickListener(this);
        // The offline check only shows the error layout; the URL below is still loaded.
        if (!NetUtil.isNetworkConnected(mContext)) {
            showEmptyLayout(getResources().getString(R.string.net_error));
        }

        // A null or blank URL loads nothing, leaving the WebView empty.
        if (StringUtil.isNotBlank(mUrl)) {
            // The parameter joins with '&' when a query already exists: "a?b=1" becomes
            // "a?b=1&os_type=1", while "a" becomes "a?os_type=1".
            if (mUrl.indexOf("?") > -1) {
                mUrl += "&os_type=1";
            } else {
                mUrl += "?os_type=1";
            }

            mWeb.loadUrl(mUrl);
        }
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 点击监听
     *
     * @param view 当前点击视图
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                // Coming from the splash screen, going back opens the main FragActivity instead of
                // returning to an empty stack.
                if (StringUtil.isNotBlank(mType) && mType.equals(SplashActivity.class.getSimpleName())) {
                    Intent intent = new Intent(mContext, FragActivity.class);
                    startActivity(intent);
                    finish();
                    // Called right after finish so the switch to FragActivity fades rather than
                    // using the default animation.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    finish();
                }

                break;
            case R.id.ll_header_right:
                // Unlike the left button, this skips the splash-entry check and always just
                // closes.
                finish();
                break;
        }
    }
}
