/*
 * Shows the signed-in user's clip works, fetched page by page from the server, in a
 * pull-to-refresh list with an edit mode for selecting and deleting them on the server. initView
 * builds the adapter over mList and wires the listeners, and initData starts the first load.
 * Pull-down and pull-up set mCurrPage and mType before calling onLoadData, whose callbacks use
 * mType, mIsRefresh and the cache flag to choose between replacing rows, appending rows, rolling
 * the page back or showing an error. The edit toggle writes the static MyLocalRingActivity.ISEDIT,
 * which onDestroy clears. Deletion goes from the userDelete dialog to deleteDiyRingWork, which
 * reloads from page 1 on success.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.model.net.resp.BaseResp;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.access.model.resp.QueryWorkListResp;
import com.ralmetia.client.adapter.ChangeColorRingAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.ui.fragment.FragUserRecommend;
import com.ralmetia.client.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 彩铃铃音
 */
public class MyClipActivity extends BaseWithHeaderActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Class-level edit flag, unused: the list's adapter reads MyLocalRingActivity.ISEDIT, which the
     * 编辑/完成 toggle sets and onDestroy clears.
     */
    public static boolean ISEDIT = false;
    /**
     * When true, the next refreshList that has rows clears mList even on a pull-up, then sets this
     * back to false.
     */
    protected boolean mIsFirstLoad;     // 是否首次加载数据

    private PullToRefreshListView lv_list;

    private ChangeColorRingAdapter mAdapter = null;
    private TextView tv_diy, tv_singer_name, tv_allSelect, tv_delete, tv_nullDataShow;
    private LinearLayout ll_editl;
    private List<RingItem> mList = null;
    /**
     * Passed to the adapter unchanged; it is the simple class name of FragUserRecommend with "_"
     * appended.
     */
    private final String mTag = FragUserRecommend.class.getSimpleName() + "_";
    private Integer type;
    /**
     * refreshList reads this to decide whether to clear mList, and the failure paths read it to
     * decide whether to roll mCurrPage back.
     */
    private int mType = 1; // 1.下拉刷新  2.上拉加载更多

    private Button bt_user_quit_cancel, bt_user_quit_confirm;
    /**
     * Reset to 1 on pull-down and on retry, incremented on pull-up and taken back when that
     * pull-up fails.
     */
    private int mCurrPage = 1;
    /**
     * Replaced by a new dialog on every userDelete call.
     */
    private CustomAlertDialog mDialogRingEdit = null;
    /**
     * Created in initView and used inside the background work of both the list query and the
     * delete request.
     */
    private IBizInterface mBizInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclip);

        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is static, so it outlives this activity; clearing it here stops an edit mode
        // left on from staying set after this screen closes.
        MyLocalRingActivity.ISEDIT = false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getString(R.string.myclip);
        type = EnumRingtoneType.剪辑.getValue();
        mList = new ArrayList<>();
        // Registers this activity as the request click listener; onClick handles the
        // R.id.tv_error_hint case that goes with it.
        mRequestClickListener = this;
        // Shown and dismissed only around loads where mIsRefresh is false; pull gestures rely on
        // the list's own refresh indicator instead.
        mLoadingProgressDialog = new LoadingProgressDialog(this, true);
        mBizInterface = BizInterfaceFactory.getBizInterface(this);

        // The adapter holds the same mList reference, so refreshList changes mList in place and
        // calls notifyDataSetChanged instead of replacing the list.
        mAdapter = new ChangeColorRingAdapter(this, mList, R.layout.item_change_color_ring, mTag, type, 1);

        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        vs_empty = (ViewStub) findViewById(R.id.vs_empty);

        tv_diy = (TextView) findViewById(R.id.tv_diy);
        tv_diy.setOnClickListener(this);
        lv_list.setOnRefreshListener(this);
        lv_list.setOnRefreshListener(this);
        lv_list.setAdapter(mAdapter);
        // Only pull-down is allowed at first; refreshList switches to BOTH when the server reports
        // more pages.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        tv_allSelect = (TextView) findViewById(R.id.tv_allSelect);
        tv_allSelect.setOnClickListener(this);

        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);

        ll_editl = (LinearLayout) findViewById(R.id.ll_edit);
        tv_singer_name = (TextView) findViewById(R.id.tv_singer_name);
        tv_singer_name.setOnClickListener(this);
        // The label also holds the edit state: onClick compares it with "编辑" to decide which way
        // to toggle.
        tv_singer_name.setText("编辑");

        tv_nullDataShow = (TextView) findViewById(R.id.tv_nullDataShow);

        super.initView(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First load of page 1; whether the blocking dialog appears depends on the current
        // mIsRefresh.
        onLoadData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down restarts at page 1 with mType 1, so the results replace the rows; playback
        // stops before the rows change underneath it.
        mIsRefresh = true;
        mCurrPage = 1;
        mType = 1;
        stopPlayer();
        onLoadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the next page with mType 2, so the results are appended. For example,
        // page 2 becomes 3, and goes back to 2 if that request fails.
        mIsRefresh = true;
        mCurrPage++;
        mType = 2;
        onLoadData();
    }

    /**
     * Runs queryWorkList off the UI thread in work(), then handles the outcome in onTaskComplete
     * or onError. Every path ends with lv_list.onRefreshComplete so the pull indicator stops.
     */
    public void onLoadData() {
        if (!mIsRefresh) {
            mLoadingProgressDialog.show();
        }

        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            QueryWorkListResp resp = null;

            @Override
            public void work() throws Exception {
                // The user id is read from shared preferences on every request, and mCurrPage is
                // read when the work runs.
                resp = mBizInterface.queryWorkList(SharePreferenceUtil.getInstance(MyClipActivity.this).getUser().getId(), mCurrPage);
            }

            @Override
            public void onTaskComplete() {
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }

                if (resp.isFlag()) {
                    // A cached response only replaces or appends rows during a pull, and it
                    // returns early, so mIsLoaded stays unchanged and no empty view is shown.
                    if (resp.has_cache()) {
                        if (mIsRefresh) {
                            refreshList(resp);
                        }
                        lv_list.onRefreshComplete();
                        return;
                    } else {
                        refreshList(resp);

                        // For a fresh success, the record count decides whether the empty view
                        // with R.string.no_data is shown.
                        showOrHideView(resp.getRecord_count(), R.string.no_data, lv_list);
                    }
                } else {
                    // 上拉加载失败：页码退回，下次上拉仍取这一页
                    if (mType == 2) {
                        mCurrPage--;
                    }
                    // A failed response that still has a cache keeps the current rows and shows no
                    // error.
                    if (resp.has_cache()) {
                        lv_list.onRefreshComplete();
                        return;
                    }

                    listAllNull();
                }

                // Only reached after a fresh success or after an uncached failure that went
                // through listAllNull.
                mIsLoaded = true;
                lv_list.onRefreshComplete();
            }

            @Override
            public void onError(Exception ex) {
                // Same rollback as the failure path, so the next pull-up asks for the page that
                // failed.
                if (mType == 2) {
                    mCurrPage--;
                }
                if (!mIsRefresh) {
                    mLoadingProgressDialog.dismiss();
                }

                // Decides between the full-screen error and a toast depending on whether any rows
                // are already shown.
                listAllNull();
                lv_list.onRefreshComplete();
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                stopPlayer();
                finish();
                break;
            case R.id.tv_error_hint:
                // mIsReload is set only by listAllNull when the list is empty. Clearing it after
                // starting the load ignores further taps until another empty error, and setting
                // mIsRefresh to false makes the blocking dialog show.
                if (mIsReload) {
                    mIsRefresh = false;
                    mCurrPage = 1;
                    onLoadData();
                    mIsReload = false;
                }
                break;
            case R.id.tv_diy:
                // Opens the clip picker and closes this screen, so coming back goes through a
                // fresh onCreate and load.
                Intent mIntent = new Intent(getBaseContext(), LocalMusicClipListActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.tv_singer_name://编辑切换
                stopPlayer();
                if (tv_singer_name.getText().toString().equals("编辑")) {
                    ll_editl.setVisibility(View.VISIBLE);
                    MyLocalRingActivity.ISEDIT = true;
                    tv_singer_name.setText("完成");
                } else {
                    ll_editl.setVisibility(View.GONE);
                    MyLocalRingActivity.ISEDIT = false;
                    tv_singer_name.setText("编辑");
                    // Leaving edit mode unchecks every row, so the next edit session starts with
                    // nothing selected.
                    int k = mList.size();
                    for (int i = 0; i < k; i++) {
                        mList.get(i).setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_delete:
                userDelete();
                break;
            case R.id.tv_allSelect:

                // The label holds the select-all state: "全选" checks every row and switches the
                // label to "全不选", and the other branch reverses both.
                if (tv_allSelect.getText().equals("全选")) {
                    int k = mList.size();
                    for (int i = 0; i < k; i++) {
                        mList.get(i).setChecked(true);
                    }
                    tv_allSelect.setText("全不选");
                } else {
                    int k = mList.size();
                    for (int i = 0; i < k; i++) {
                        mList.get(i).setChecked(false);
                    }
                    tv_allSelect.setText("全选");
                }
                mAdapter.notifyDataSetChanged();

                break;

            default:
                break;
        }
    }

    /**
     * @描述 列表全空
     */
    private void listAllNull() {
        // With no rows, it shows the full-screen R.string.net_error view and arms the retry tap.
        // With rows, it keeps them and only toasts.
        if (mList.isEmpty()) {
            mIsReload = true;
            showOrHideView(0, R.string.net_error, lv_list);
        } else {
            MsgUtil.toastLong(this, R.string.net_error);
        }
    }

    /**
     * @描述 刷新列表
     */
    private void refreshList(QueryWorkListResp resp) {
        // An empty or null page hides the list and the edit controls, shows tv_nullDataShow, and
        // returns before mList is touched.
        if (resp.getList() == null || resp.getList().isEmpty()) {
            tv_nullDataShow.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
            tv_singer_name.setVisibility(View.GONE);
            ll_editl.setVisibility(View.GONE);
            return;
        }

        // Rows are cleared only for a pull-down (mType 1) or a first load; a pull-up appends. For
        // example, 10 rows from page 1 plus 10 from page 2 gives 20.
        if (mType == 1 || mIsFirstLoad) {
            mIsFirstLoad = false;
            mList.clear();
        }

        // has_more enables pull-up. Otherwise only pull-down remains, and a footer marks the end
        // when the total record count is above zero.
        if (resp.has_more()) {
            lv_list.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (resp.getRecord_count() > 0) {
                lv_list.showLoadCompleteFooterView();
            }
        }

        mList.addAll(resp.getList());
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Stops playback and tells the adapter that playback stopped, so the adapter can reset its
     * play button state.
     */
    public void resetPlayButton() {
        stopPlayer();
        mAdapter.onStopped(true);
    }

    /**
     * @描述 删除DIY彩铃作品
     */
    public void deleteDiyRingWork(final String ids) {
        // ids is the comma-joined string built in userDelete, for example "a,b".
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            BaseResp resp = null;

            @Override
            public void work() throws Exception {
                resp = mBizInterface.deleteWork(SharePreferenceUtil.getInstance(MyClipActivity.this).getUser().getId(), ids);
            }

            @Override
            public void onTaskComplete() {
                // On failure the rows and their check marks stay as they were.
                if (!resp.isFlag()) {
                    MsgUtil.toastShort(MyClipActivity.this, "铃音删除失败");
                    return;
                }
                MsgUtil.toastShort(mContext, "删除成功");
                // Reloads the whole list from the first page whenever the server reports success.
                mCurrPage = 1;
                mType = 1;
                onLoadData();
            }

            @Override
            public void onError(Exception ex) {
                MsgUtil.toastShort(MyClipActivity.this, "铃音删除失败");
            }
        });
    }

    /**
     * @描述 点击删除，弹出提示框
     */
    public void userDelete() {
        // The dialog is shown before getView looks up its buttons, and each call attaches new
        // listeners to that dialog's buttons.
        mDialogRingEdit = new CustomAlertDialog(this, R.layout.pop_delete_cancel, Gravity.CENTER);
        mDialogRingEdit.show();
        bt_user_quit_cancel = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_cancel);
        bt_user_quit_confirm = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_confirm);
        bt_user_quit_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialogRingEdit.dismiss();
            }
        });
        bt_user_quit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ids of checked items in mList and trims the
                // trailing comma. Example: ids "a" and "b" give "a,b".
                String s = "";
                ArrayList<String> removeList = new ArrayList<String>();
                for (RingItem ringItem : mList) {
                    if (ringItem.isChecked()) {
                        s += ringItem.getId() + ",";
                        removeList.add(ringItem.getId());
                    }
                }

                // An empty string means nothing was checked, so no request is sent. The dialog is
                // dismissed in both cases.
                if (s.equals("")) {
                    MsgUtil.toastShort(mContext, "未选择删除项");
                } else {
                    deleteDiyRingWork(s.substring(0, s.length() - 1));
                }
                mDialogRingEdit.dismiss();
            }
        });

    }
}
