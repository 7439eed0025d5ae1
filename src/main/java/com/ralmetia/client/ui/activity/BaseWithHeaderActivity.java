/*
 * Gives subclasses a shared header (title, left and right buttons) and an empty-state placeholder
 * held in a ViewStub. Subclasses set mTitle, mShowLeft and mShowRight, and initView then looks up
 * the header views and applies those values. Requests to show or hide the placeholder become
 * messages (what 2 with a hint text to show, what 3 to hide) sent to a main-looper handler, so the
 * views are always changed on the UI thread. The showOrHideView overloads pick a hint from the
 * network state and switch between the placeholder and a pull-to-refresh view by data count.
 * onDestroy clears pending messages from both handlers.
 */
package com.ralmetia.client.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.MyHandler;
import com.ralmetia.base.core.ui.BaseActivity;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.ShareItem;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;

import de.greenrobot.event.EventBus;

/**
 * Project Name:MCloud
 * Package Name:com.ralmetia.client.ui.activity
 * Desciption:基础Activity
 */
public abstract class BaseWithHeaderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header views may be null when a layout lacks those ids, so every use below is null-checked.
     */
    protected TextView tv_header_title;
    protected LinearLayout ll_header_left;
    protected LinearLayout ll_header_right;

    /**
     * Stays null when the layout has no vs_empty, and then showEmptyLayout and hideEmptyLayout do
     * nothing.
     */
    protected ViewStub vs_empty;

    protected LoadingProgressDialog mLoadingProgressDialog;

    /**
     * Read by initView, so subclasses must set these before it runs; false leaves that header side
     * as the layout defines it.
     */
    protected boolean mShowLeft = true;
    protected boolean mShowRight = true;

    protected String mTitle;

    protected TextView tv_error_hint;

    /**
     * Set to true by the two-argument showOrHideView overloads when there is no network
     * connection.
     */
    protected boolean mIsReload;
    protected boolean mIsRefresh;
    protected boolean mIsLoaded;

    // 视图加载失败后重新请求数据点击事件
    protected View.OnClickListener mRequestClickListener;

    protected ShareItem mShareItem;


    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread, even when a message
     * is sent from a worker thread.
     */
    private MyHandler mHandlerOther = new MyHandler(Looper.getMainLooper()){
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                // Show request: msg.obj carries the hint text built by showEmptyLayout.
                case 2:
                    // 显示空白仓
                    vs_empty.setVisibility(View.VISIBLE);

                    String text = (String)msg.obj;

                    // Looked up only after the stub is made visible, because the first
                    // setVisibility(VISIBLE) inflates the stub's layout; later calls on the stub
                    // are applied to the inflated view.
                    tv_error_hint = ((TextView)findViewById(R.id.tv_error_hint));

                    if(tv_error_hint != null)
                    {
                        // Tapping the hint runs mRequestClickListener, which subclasses set to
                        // request the data again; a null listener means taps do nothing.
                        tv_error_hint.setOnClickListener(mRequestClickListener);

                        // A blank hint keeps the text and icon from the previous show.
                        if(StringUtil.isNotBlank(text))
                        {
                            tv_error_hint.setText(text);

                            // The top icon is chosen by exact equality with one of four string
                            // resources; any other text keeps whatever icon it had before.
                            if(text.equals(getBaseContext().getString(R.string.net_error))){
                                Drawable mDrawable = getBaseContext().getResources().getDrawable(R.drawable.icon_network_error);
                                // The second argument is the top drawable. This relative-drawable
                                // call needs API 17, which the TargetApi annotation on
                                // handleMessage covers.
                                tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                            }else if(text.equals(getBaseContext().getString(R.string.no_collect))){
                                Drawable mDrawable = getBaseContext().getResources().getDrawable(R.drawable.icon_no_collection);
                                tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                            }else if(text.equals(getBaseContext().getString(R.string.no_search))){
                                Drawable mDrawable = getBaseContext().getResources().getDrawable(R.drawable.icon_no_search);
                                tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                            }else if(text.equals(getBaseContext().getString(R.string.no_data))){
                                Drawable mDrawable = getBaseContext().getResources().getDrawable(R.drawable.icon_no_data);
                                tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                            }
                        }
                    }

                    break;
                // Hide request; only the visibility changes, so the text and icon stay for the
                // next show.
                case 3:
                    // 隐藏空白仓
                    vs_empty.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run after the content view is set, or every lookup returns null.
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        ll_header_right = (LinearLayout) findViewById(R.id.ll_header_right);
        vs_empty = (ViewStub) findViewById(R.id.vs_empty);

        if (tv_header_title != null) {
            tv_header_title.setText(mTitle);
        }

        if (mShowLeft) {
            if (ll_header_left != null) {
                ll_header_left.setVisibility(View.VISIBLE);
                ll_header_left.setOnClickListener(this);
            }
        }

        if (mShowRight) {
            if (ll_header_right != null) {
                ll_header_right.setVisibility(View.VISIBLE);
                ll_header_right.setOnClickListener(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Removing queued messages stops a pending show or hide from touching views after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if(mHandlerOther != null){
            mHandlerOther.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                // The player is stopped before finish so playback does not outlive the screen.
                stopPlayer();
                finish();
                break;

            // The right header button opens the search screen with a fade transition.
            case R.id.ll_header_right:
                Intent mIntent = new Intent(mContext, SearchActivity.class);
                startActivity(mIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back also stops the player; the super result is still returned, so the default
                // back handling runs.
                stopPlayer();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 关闭播放器
     */

    protected void stopPlayer() {
        // The stop request goes out as an event tagged "player_stop" with an empty payload, so
        // whatever subscribes on the default bus can react.
        PlayerEventData eventData = new PlayerEventData();
        EventBus.getDefault().post(new EventObject<>("player_stop", eventData));
    }

    /**
     * 显示空视图布局
     */
    protected void showEmptyLayout(int res_String) {
        if (vs_empty != null) {
            // The string resource is resolved on the caller's thread; only the view work is moved
            // to the handler.
            String text = getString(res_String);

            // What value 2 matches the show case in mHandlerOther.
            Message msg = mHandlerOther.obtainMessage(2,text);
            msg.sendToTarget();
        }
    }

    /**
     * 显示空视图布局
     */
    protected void showEmptyLayout(String text) {
        if (vs_empty != null) {
            Message msg = mHandlerOther.obtainMessage(2,text);
            msg.sendToTarget();
        }
    }

    /**
     * 隐藏空视图布局
     */
    protected void hideEmptyLayout() {
        if (vs_empty != null) {
            Message msg = mHandlerOther.obtainMessage(3);
            msg.sendToTarget();
        }
    }

    /**
     * 默认显示EmptyLayout和隐藏ListView提示
     */
    protected void showOrHideView(Integer dataCount, PullToRefreshListView ptr) {
        // Example: 0 items while offline sets mIsReload, uses net_error as the hint, and the
        // handler then shows the network-error icon.
        Integer empty_hint = R.string.no_data;
        if(!NetUtil.isNetworkConnected(mContext)){
            mIsReload = true;
            empty_hint = R.string.net_error;
        }

        showOrHideView(dataCount, empty_hint, ptr);
    }

    /**
     * 默认显示EmptyLayout和隐藏ListView提示
     */
    protected void showOrHideView(Integer dataCount, PullToRefreshBase<ScrollView> ptr) {
        Integer empty_hint = R.string.no_data;
        if(!NetUtil.isNetworkConnected(mContext)){
            mIsReload = true;
            empty_hint = R.string.net_error;
        }

        showOrHideView(dataCount, empty_hint, ptr);
    }

    /**
     * 显示EmptyLayout和隐藏ListView提示
     */
    protected void showOrHideView(Integer dataCount, Integer empty_hint, PullToRefreshListView ptr) {
        // dataCount must not be null, because it is unboxed for this comparison.
        if (dataCount == 0) {
            showEmptyLayout(empty_hint);
            ptr.setVisibility(View.GONE);
            // Ends any running pull-to-refresh animation, since the list is hidden and cannot
            // finish it itself.
            ptr.onRefreshComplete();
        } else {
            // Any nonzero count, including a negative one, hides the placeholder and shows the
            // list; onRefreshComplete is not called on this path.
            hideEmptyLayout();
            ptr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示EmptyLayout和隐藏ListView提示
     */
    protected void showOrHideView(Integer dataCount, Integer empty_hint, PullToRefreshBase<ScrollView> ptr) {
        // Same logic as the list overload, for a pull-to-refresh ScrollView.
        if (dataCount == 0) {
            showEmptyLayout(empty_hint);
            ptr.setVisibility(View.GONE);
            ptr.onRefreshComplete();
        } else {
            hideEmptyLayout();
            ptr.setVisibility(View.VISIBLE);
        }
    }

}
