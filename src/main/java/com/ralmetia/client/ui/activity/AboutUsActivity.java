/*
 * Shows the about screen: the app logo, a product description, the installed version with an
 * update hint, and rows that dial a phone number, call ViewUtil.intentWeChat, start an update
 * check or open a web page. initView must run first to look up the views that initData then fills
 * from the stored ClientConfig and VersionInfo. initData also sets mIsEnableCheck, the only state
 * onClick later reads, so the version row starts an update check only when the stored version info
 * reported a new version with checking enabled.
 */
package com.ralmetia.client.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.util.PhoneUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.access.ApiUrl;
import com.ralmetia.client.domain.entity.ClientConfig;
import com.ralmetia.client.domain.entity.VersionInfo;
import com.ralmetia.client.update.UpdateManager;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.SharePreferenceUtil;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseWithHeaderActivity implements View.OnClickListener {

    private LinearLayout ll_copyright_notice;
    private LinearLayout ll_more;
    private LinearLayout ll_relation_we;
    private LinearLayout ll_phone;
    private LinearLayout ll_header_right;
    private LinearLayout ll_versions_select;
    private LinearLayout ll_header_left;
    private TextView tv_versions;
    private TextView tv_publicity;
    private ImageView lv_logo;
    private ImageView iv_arrow;
    private TextView tv_hint;
    private TextView tv_phone;

    /**
     * Set to true only in initData, when the stored VersionInfo has both has_new and enable_check
     * true; while it is false, taps on the version row do nothing.
     */
    private boolean mIsEnableCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title comes from the launching intent's header_name extra and is assigned before
        // super.initView, so it is already in place if that call reads mTitle.
        mTitle = getIntent().getStringExtra("header_name");
        super.initView(savedInstanceState);

        ll_versions_select = (LinearLayout) findViewById(R.id.ll_versions_select);
        ll_header_right = (LinearLayout) findViewById(R.id.ll_header_right);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        ll_copyright_notice = (LinearLayout) findViewById(R.id.ll_copyright_notice);
        ll_more = (LinearLayout) findViewById(R.id.ll_more);
        ll_relation_we = (LinearLayout) findViewById(R.id.ll_relation_we);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        tv_versions = (TextView) findViewById(R.id.tv_versions);
        tv_publicity = (TextView) findViewById(R.id.tv_publicity);
        lv_logo = (ImageView) findViewById(R.id.lv_logo);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_phone = (TextView) findViewById(R.id.tv_phone);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Either value may be null, and each null case is handled below.
        ClientConfig clientConfig = SharePreferenceUtil.getInstance(mContext).getClientConfig();
        VersionInfo versionInfo = SharePreferenceUtil.getInstance(mContext).getVersionInfo();
        String currentVersion = GlobalApp.getInstance().getVersion();

        // INVISIBLE rather than GONE, so the right header slot still keeps its space in the
        // layout.
        ll_header_right.setVisibility(View.INVISIBLE);
        ll_header_left.setOnClickListener(this);
        ll_versions_select.setOnClickListener(this);
        ll_relation_we.setOnClickListener(this);
        ll_relation_we.setOnClickListener(this);
        ll_phone.setOnClickListener(this);
        ll_copyright_notice.setOnClickListener(this);
        lv_logo.setImageResource(R.drawable.icon);
        tv_phone.setText(R.string.wx_group);

        // The config's description is set first and is then replaced by BizUtil.getProductDesc
        // when that returns non-blank text; if both are missing, the layout's own text stays.
        if (clientConfig != null) {
            tv_publicity.setText(clientConfig.getProduct_desc());
        }
        String productDesc = BizUtil.getProductDesc(mContext);
        if (StringUtil.isNotBlank(productDesc)){
            tv_publicity.setText(productDesc);
        }

        tv_versions.setText(currentVersion);
        // Four cases. No stored info, or has_new false: show update_no_need and hide the arrow.
        // has_new true with enable_check true: red update_checked_has_new text and checks enabled.
        // has_new true with enable_check false: the hint keeps its layout text, the arrow stays
        // and taps do nothing.
        if (versionInfo != null) {
            if (!versionInfo.isHas_new()) {
                tv_hint.setText(getText(R.string.update_no_need));
                iv_arrow.setVisibility(View.INVISIBLE);
            } else if (versionInfo.isEnable_check()) {
                mIsEnableCheck = true;
                tv_hint.setText(getText(R.string.update_checked_has_new));
                tv_hint.setTextColor(Color.parseColor("#e63733"));
            }
        } else {
            tv_hint.setText(getText(R.string.update_no_need));
            iv_arrow.setVisibility(View.INVISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left: {
                finish();
                break;
            }
            case R.id.ll_phone: {
                // Each row logs a statistics event and a Umeng event with a sub_type label before
                // acting; the number dialed comes from the phone_400 string resource.
                BizUtil.statistics(this, null, "aboutwe_call_400");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "拨打服务电话");
                String phone = getString(R.string.phone_400);
                PhoneUtil.callPhone(this, phone);
                break;
            }
            case R.id.ll_relation_we: {
                BizUtil.statistics(this, null, "aboutwe_join_qq");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "关于我们-加入QQ群");
                ViewUtil.intentWeChat(mContext);
                break;
            }
            case R.id.ll_versions_select: {
                if (mIsEnableCheck) {
                    BizUtil.statistics(this, null, "update_select_check");
                    // Reached only when mIsEnableCheck is true; checkUpdate is given a null
                    // argument.
                    UpdateManager.getInstance(this).checkUpdate(null);
                }
                break;
            }

            case R.id.ll_copyright_notice: {
                BizUtil.statistics(this, null, "mine_visitcyperightnotice");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "访问使用说明");
                Intent mIntent = new Intent(getBaseContext(), WebActivity.class);
                mIntent.putExtra("url", ApiUrl.getCpyrightUrl().replace("xxxx", BizUtil.getApiKey(getBaseContext())).replace("yyyy", BizUtil.getApiSecret(getBaseContext())));
                mIntent.putExtra("title", "使用说明");
                startActivity(mIntent);
                break;
            }
        }
    }


}
