package com.ralmetia.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;

import de.greenrobot.event.EventBus;

/**
 * Base fragment that loads data lazily: loadData runs once, and only after onActivityCreated has
 * marked the fragment prepared and the visible hint is true, in whichever order those two arrive.
 * setUserVisibleHint tracks mIsVisible and calls onInvisible when the fragment is hidden. init
 * runs initView and then initData. stopPlayer broadcasts a stop request on the default EventBus.
 */
public abstract class BaseFrag extends Fragment {

    /**
     * FragmentActivity activity
     */
    protected FragmentActivity mActivity;

    /**
     * Loading progress
     */
    protected LoadingProgressDialog mLoadingProgressDialog;

    /**
     * Is prepared
     */
    private boolean mIsPrepared;

    /**
     * Is first
     */
    private boolean mIsFirst = true;

    /**
     * Is visible
     */
    protected boolean mIsVisible;
    
    protected boolean mIsRefresh;

    /**
     * Set user visible hint
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before onActivityCreated, lazyLoad returns early and the later
        // onActivityCreated call performs the load.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    /**
     * onActivityCreated
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsPrepared = true;
        // Because mIsVisible starts false, a fragment whose visible hint is never set true is not
        // loaded through this path.
        lazyLoad();
    }

    /**
     * 懒加载处理
     */
    protected void lazyLoad() {
        // Example: hint true but not yet prepared leads to a return; prepared and visible on first
        // time leads to a load, and every later call returns.
        if (!mIsPrepared || !mIsVisible || !mIsFirst) {
            return;
        }

        loadData();

        mIsFirst = false;
    }

    /**
     * onInvisible
     */
    protected void onInvisible() {
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 初始化公用部分方法
     *
     * @param savedInstanceState
     */
    protected void init(Bundle savedInstanceState) {
        initView(savedInstanceState);

        initData(savedInstanceState);
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    public abstract void initData(Bundle savedInstanceState);


    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 停止播放
     */
    protected void stopPlayer() {
        PlayerEventData eventData = new PlayerEventData();
        // Posts a "player_stop" event with an empty PlayerEventData to every subscriber on the
        // default bus.
        EventBus.getDefault().post(new EventObject<PlayerEventData>("player_stop", eventData));
    }

}
