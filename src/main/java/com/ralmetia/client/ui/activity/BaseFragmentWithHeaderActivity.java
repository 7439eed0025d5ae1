/*
 * Base for fragment-hosting activities that share a header with a title, a left back button and a
 * right search button. onCreate registers the activity with GlobalApp and keeps the application
 * context in mContext. Subclasses set mTitle, mShowLeft and mShowRight before calling
 * super.initView, which looks up the header views and wires the visible buttons to onClick.
 * Leaving through the left button or a back key release first posts a player_stop event on the
 * default EventBus.
 */
package com.ralmetia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetia.base.core.ui.BaseFragmentActivity;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;

import de.greenrobot.event.EventBus;

public abstract class BaseFragmentWithHeaderActivity extends BaseFragmentActivity implements View.OnClickListener {

    protected LinearLayout ll_header_left;
    protected LinearLayout ll_header_right;
    protected TextView tv_header_title;

    /**
     * When false, initView leaves the left header's visibility and click listener as the layout
     * set them; mShowRight does the same for the right header.
     */
    protected boolean mShowLeft = true;

    protected boolean mShowRight = true;

    protected Context mContext;

    protected String mTitle;
    private CustomAlertDialog mDialog = null;
    private Button btn_quit_share = null;
    protected Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();

        GlobalApp.getInstance().addActivity(this);
        GlobalApp.getInstance().initValues();

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        ll_header_right = (LinearLayout) findViewById(R.id.ll_header_right);

        // Each header view is null-checked, so layouts without a header still pass through
        // initView.
        if (tv_header_title != null) {
            tv_header_title.setText(mTitle);
        }

        if (mShowLeft && ll_header_left != null) {
            ll_header_left.setVisibility(View.VISIBLE);
            ll_header_left.setOnClickListener(this);
        }
        if (mShowRight && ll_header_right != null) {
            ll_header_right.setVisibility(View.VISIBLE);
            ll_header_right.setOnClickListener(this);
        }
    }

    /**
     * 通知停止播放
     */
    protected void stopPlayer() {
        PlayerEventData eventData = new PlayerEventData();
        // The event carries an empty PlayerEventData; only the player_stop name tells receivers
        // what it is.
        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
    }

    /**
     * 检测返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                stopPlayer();
                break;
        }
        // Stopping the player does not consume the key; super still handles it, so back keeps its
        // usual behaviour.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message posted to mHandler, so none of
        // them runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left: {
                stopPlayer();
                finish();
                break;
            }
            case R.id.ll_header_right: {
                //点击搜索
                Intent intent = new Intent(mContext, SearchActivity.class);
                // Opens search with request code 10, and any result comes back through
                // onActivityResult with that code.
                startActivityForResult(intent, 10);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            }
        }
    }

    /**
     * The page fragment that a FragmentPagerAdapter on the given pager added, as the fragment
     * manager keeps (and restores) it; null before that page was first made.
     */
    protected Fragment findPagerFragment(int pagerId, int position) {
        // FragmentPagerAdapter tags its pages android:switcher:<viewId>:<itemId>; pager 42 at
        // position 1 gives android:switcher:42:1. The lookup matches only while the adapter's item
        // id equals the position, which is the default getItemId.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }
}
