package com.ralmetia.client.module.video;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MessageUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.module.video.entity.VideoItem;
import com.ralmetia.client.ui.activity.BaseWithHeaderActivity;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 开通视频彩铃界面
 */
public class SetVrbtActivity extends BaseWithHeaderActivity implements View.OnClickListener {
    private final static String TAG = SetVrbtActivity.class.getSimpleName();
    private LinearLayout mLlOpenVolte;
    private TextView mTitle;
    private TextView mBtnBack;
    private TextView mBtnOpenVrbt;
    private TextView mVrbtBizInfo;
    private TextView mBtnSendSms;
    private TextView mVrbtStatus;
    private ImageView mIvVrbtStep1;

    //调用该页的视频
    private VideoItem mVideoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_vrbt);
        // The layout must be set before init, since initView looks up its views by id.
        init(savedInstanceState);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mBtnBack = (TextView) findViewById(R.id.tv_back);
        mBtnSendSms = (TextView) findViewById(R.id.tv_send_sms);
        mBtnOpenVrbt = (TextView) findViewById(R.id.tv_open_vrbt);
        mVrbtBizInfo = (TextView) findViewById(R.id.tv_vrbt_biz_info);
        mVrbtStatus = (TextView) findViewById(R.id.tv_vrbt_status);
        mLlOpenVolte = (LinearLayout) findViewById(R.id.ll_open_volte);
        mIvVrbtStep1 = (ImageView) findViewById(R.id.iv_vrbt_step1);
        mBtnBack.setOnClickListener(this);
        mBtnSendSms.setOnClickListener(this);
        mBtnOpenVrbt.setOnClickListener(this);
        mTitle.setText(getText(R.string.txt_open_vrbt));
        //设置属性，并显示出来
        String vrbtInfo = SharePreferenceUtil.getInstance(this).getString("vrbt_info");
        // vrbt_info is stored as HTML markup and rendered as styled text.
        mVrbtBizInfo.setText(Html.fromHtml(vrbtInfo));
        //设置开通VRBT按钮
        setOpenVrbtBtn();
        //设置开通VoLTE按钮
        setOpenVolteBtn();
        //设置VoLTE和VRBT开通状态
        setStatusText();
        //Event总线注册
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化数据，获取上个页面传递过来的数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the caller passed no "video_item" extra.
        mVideoItem = (VideoItem) getIntent().getSerializableExtra("video_item");
    }

    /**
     * 视图点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_vrbt:
                openVrbt();
                break;
            case R.id.tv_send_sms:
                // Sends the open_volte text as an SMS to the number held in the mobile_phone
                // resource.
                String number = getResources().getString(R.string.mobile_phone);
                String open_volte = getResources().getString(R.string.open_volte);
                MessageUtil.sendMessage(SetVrbtActivity.this, number, open_volte);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    //Umeng数据统计监听
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    //Umeng数据统计监听
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置开通视频彩铃按钮
     */
    private void setOpenVrbtBtn() {
        try {
            //开通成功之后，把按钮置成灰，并设置状态
            boolean hasOpened = SharePreferenceUtil.getInstance(this)
                    .getBoolean("has_opened_vrbt");
            if (mBtnOpenVrbt != null && hasOpened) {
                Drawable d = getResources().getDrawable(R.drawable.btn_vrbt_gray);
                mBtnOpenVrbt.setBackgroundDrawable(d);
                mBtnOpenVrbt.setText(getText(R.string.btn_has_opened));
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "设置开通视频彩铃按钮出错", e);
        }
    }

    /**
     * 设置开Volte按钮
     */
    private void setOpenVolteBtn() {
        try {
            boolean hasOpened = SharePreferenceUtil.getInstance(this)
                    .getBoolean("has_opened_volte");
            //开通过，前两步都不显示
            if (hasOpened) {
                // With VoLTE open, its whole section is removed. The step-1 image is made
                // INVISIBLE rather than GONE, so it keeps its space in the layout.
                if (mLlOpenVolte != null) {
                    mLlOpenVolte.setVisibility(View.GONE);
                }
                if (mIvVrbtStep1 != null) {
                    mIvVrbtStep1.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "设置开通视频彩铃按钮出错", e);
        }
    }

    /***
     * 设置开通状态
     */
    private void setStatusText() {
        boolean hasOpenedVrbt = SharePreferenceUtil.getInstance(this)
                .getBoolean("has_opened_vrbt");
        boolean hasOpenedVolte = SharePreferenceUtil.getInstance(this)
                .getBoolean("has_opened_volte");
        // When both services are open no branch runs, so the status keeps the text from the
        // layout.
        if (hasOpenedVolte && !hasOpenedVrbt) {
            mVrbtStatus.setText(getText(R.string.need_open_vrbt));
        } else if (!hasOpenedVolte && hasOpenedVrbt) {
            mVrbtStatus.setText(getText(R.string.need_open_volte));
        } else if (!hasOpenedVolte && !hasOpenedVrbt) {
            mVrbtStatus.setText(getText(R.string.txt_open_vrbt_step_info));
        }
    }

    /**
     * 开通视频彩铃
     */
    private void openVrbt() {
        try {
            boolean hasOpened = SharePreferenceUtil.getInstance(this)
                    .getBoolean("has_opened_vrbt");
            // Once has_opened_vrbt is true, tapping the button does nothing.
            if (!hasOpened) {
                // The dialog gets this activity and mVideoItem before the "open_vrbt" event is
                // posted to it. mVideoItem is null when the intent has no "video_item" extra.
                MobileGeneralVrbtDialog.getInstance().setInfo(this, mVideoItem);
                EventBus.getDefault().post(new EventObject<>(MobileGeneralVrbtDialog.class.getSimpleName(), "open_vrbt"));
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "开通视频彩铃时出错", e);
        }
    }

    /**
     * EventBus calls this on the main thread. Only events tagged with this class's simple name are
     * handled. They re-read has_opened_vrbt and grey out the open button. A false flag leaves the
     * button as it is and never restores it.
     */
    public void onEventMainThread(EventObject<?> event) {
        if (event != null && event.isTagWith(SetVrbtActivity.class.getSimpleName())) {
            setOpenVrbtBtn();
        }
    }
}
