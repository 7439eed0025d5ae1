/*
 * Adds empty-state handling to BaseFrag for list fragments. Subclasses assign mView, and initView
 * then finds the vs_empty ViewStub inside it. showEmptyLayout reveals the stub and fills its hint
 * text, and the resource-id form also sets an icon and a retry listener. showOrHideView swaps
 * between that empty layout and a pull-to-refresh view depending on the item count. loadData and
 * initData are empty defaults.
 */
package com.ralmetia.client.ui.fragment;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.R;

/**
 * 基类
 */
public class BaseListFrag extends BaseFrag{
    /**
     * View
     */
    protected View mView;

    /**
     * 是否加载过
     */
    protected boolean mIsLoaded;

    /**
     * 是否重新加载
     */
    protected boolean mIsReload;
    protected ViewStub vs_empty;//空数据

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    protected TextView tv_error_hint; //错误提示
    /**
     * Attached to the hint view on each showEmptyLayout(int) call, so it must be set before that
     * call to take effect.
     */
    protected View.OnClickListener mRequestClickListener; //重试按钮事件

    @Override
    public void loadData() {
    }

    @Override
    public void initView(Bundle savedInstanceState){
        // mView must be assigned before this runs; the null check also lets a subclass supply its
        // own stub.
        if(null == vs_empty){
            vs_empty = (ViewStub) mView.findViewById(R.id.vs_empty);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState){

    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds needs API 17, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void showEmptyLayout(int resId) {
        if (null != vs_empty) {
            // Making an uninflated ViewStub visible inflates it, which is why the hint view is
            // only looked up afterwards.
            vs_empty.setVisibility(View.VISIBLE);

            String text = getString(resId);
            tv_error_hint = (TextView) mView.findViewById(R.id.tv_error_hint);
            if (null != tv_error_hint) {
                tv_error_hint.setOnClickListener(mRequestClickListener);
                if (StringUtil.isNotBlank(text)) {
                    tv_error_hint.setText(text);

                    Drawable mDrawable = null;
                    // The icon is chosen by matching the resolved text against four string
                    // resources and placed above the text (top slot); for example, net_error gets
                    // icon_network_error. Any other text keeps whatever drawable the view already
                    // had.
                    if (text.equals(getActivity().getString(R.string.net_error))) {
                        mDrawable = getActivity().getResources().getDrawable(R.drawable.icon_network_error);
                        tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                    }else if(text.equals(getActivity().getString(R.string.no_collect))){
                        mDrawable = getActivity().getResources().getDrawable(R.drawable.icon_no_collection);
                        tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                    }else if(text.equals(getActivity().getString(R.string.no_search))){
                        mDrawable = getActivity().getResources().getDrawable(R.drawable.icon_no_search);
                        tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                    }
                    else if(text.equals(getActivity().getString(R.string.no_data))){
                        mDrawable = getActivity().getResources().getDrawable(R.drawable.icon_no_data);
                        tv_error_hint.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mDrawable, null, null);
                    }


                }
            }
        }
    }

    /**
     * This text-only form sets no icon and no click listener.
     */
    protected void showEmptyLayout(String text) {
        if (null != vs_empty) {
            vs_empty.setVisibility(View.VISIBLE);

            // The hint view exists once the stub is inflated, so it is looked up here as well.
            tv_error_hint = (TextView) mView.findViewById(R.id.tv_error_hint);
            if (null != tv_error_hint) {
                tv_error_hint.setText(text);
            }
        }
    }

    protected void hideEmptyLayout() {
        if (null != vs_empty) {
            vs_empty.setVisibility(View.GONE);

        }
    }

    /**
     * 显示或关闭当前视图
     * @param count 总数据量
     * @param resId 资源ID
     * @param pr_ptrListView PullToRefreshListView
     */
    protected void showOrHideView(Integer count,Integer resId,PullToRefreshListView pr_ptrListView){
        // count is unboxed here, so it must not be null; zero hides the list and shows the empty
        // layout.
        if(count==0){
            showEmptyLayout(resId);
            pr_ptrListView.setVisibility(View.GONE);
            // Ends any running pull-to-refresh animation because the hidden list would otherwise
            // stay in its refreshing state; the non-empty branch leaves this to the caller.
            pr_ptrListView.onRefreshComplete();
        }else{
            hideEmptyLayout();
            pr_ptrListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示或关闭当前视图
     * @param count 总数据量
     * @param resId 资源ID
     * @param pr_ptrListView PullToRefreshBase
     */
    protected void showOrHideView(Integer count,Integer resId,PullToRefreshBase<ScrollView> pr_ptrListView){
        // Same switch for ScrollView-based pull views, with the same non-null requirement on
        // count.
        if(count==0){
            showEmptyLayout(resId);
            pr_ptrListView.setVisibility(View.GONE);
            pr_ptrListView.onRefreshComplete();
        }else{
            hideEmptyLayout();
            pr_ptrListView.setVisibility(View.VISIBLE);
        }
    }
}
