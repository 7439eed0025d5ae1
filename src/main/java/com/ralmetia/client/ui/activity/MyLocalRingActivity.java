/*
 * Lists ring clips stored on the device through RingClipDao, with an edit mode that deletes the
 * selected clips' database rows and files, and sends Umeng and BizUtil events for clip actions.
 * initView reads the rows once and builds the adapter only when there are rows. The delete button
 * counts checked rows before userDelete opens a confirm dialog. That dialog deletes each checked
 * clip, queries the DAO again and attaches a new adapter. The static ISEDIT holds the edit state
 * shared with MyClipActivity, and both toggles write it.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.database.RingClipDao;
import com.ralmetia.client.adapter.ChangeColorRingAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.ui.fragment.FragUserRecommend;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述 彩铃铃音
 */
public class MyLocalRingActivity extends BaseWithHeaderActivity implements View.OnClickListener {

    private PullToRefreshListView lv_list;

    private ChangeColorRingAdapter mAdapter = null;
    private TextView tv_diy, tv_singer_name, tv_allSelect, tv_delete, tv_nullDataShow;
    private LinearLayout ll_editl;
    private List<RingItem> mList = null;

    private final String mTag = FragUserRecommend.class.getSimpleName() + "_";
    private Integer type;
    /**
     * Static, so it is one value for the whole process rather than for each screen; onDestroy here
     * and in MyClipActivity sets it back to false.
     */
    public static boolean ISEDIT = false;

    private Button bt_user_quit_cancel, bt_user_quit_confirm;

    private CustomAlertDialog mDialogRingEdit = null;

    /**
     * Created in initView. Deletes go by a clip's play_url, the same path used for its file.
     */
    private RingClipDao ringClipDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylocalclip);

        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getString(R.string.myclip);
        type = EnumRingtoneType.剪辑.getValue();

        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        tv_diy = (TextView) findViewById(R.id.tv_diy);
        tv_diy.setOnClickListener(this);

        ll_editl = (LinearLayout) findViewById(R.id.ll_edit);
        tv_singer_name = (TextView) findViewById(R.id.tv_singer_name);
        tv_singer_name.setOnClickListener(this);
        tv_singer_name.setText("编辑");

        tv_allSelect = (TextView) findViewById(R.id.tv_allSelect);
        tv_allSelect.setOnClickListener(this);

        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);

        tv_nullDataShow = (TextView) findViewById(R.id.tv_nullDataShow);


        ringClipDao = new RingClipDao(getBaseContext());
        mList = new ArrayList<>();
        // Replaces the list from the previous line, so mList is whatever ringItemQuery returns.
        mList = ringClipDao.ringItemQuery();
        // The adapter is built only when there are rows. With none, the list is hidden and the
        // edit label is made invisible, so edit mode cannot be opened.
        if (mList.size() != 0) {
            mAdapter = new ChangeColorRingAdapter(this, mList, R.layout.list_localmusic_item, mTag, type, 1);
        } else {
            tv_singer_name.setVisibility(View.INVISIBLE);
            tv_nullDataShow.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        }
        lv_list.setAdapter(mAdapter);


        super.initView(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 友盟输入Activity名称
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd in onPause use the same page name, which pairs the two calls
        // for the page-duration event.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("我剪辑的铃声");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("我剪辑的铃声");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag, stops playback and dismisses the confirm dialog if one was ever
        // created, so no dialog window outlives the activity.
        ISEDIT = false;
        stopPlayer();
        if (mDialogRingEdit != null) {
            mDialogRingEdit.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                stopPlayer();
                finish();
                break;

            case R.id.tv_singer_name://编辑切换
                stopPlayer();
                if (tv_singer_name.getText().toString().equals("编辑")) {
                    ll_editl.setVisibility(View.VISIBLE);
                    ISEDIT = true;
                    tv_singer_name.setText("完成");
                } else {
                    // This analytics event is sent only when leaving edit mode, not when entering
                    // it.
                    BizUtil.umeng_loginall(getBaseContext(), AppConstant.EVENTID_CLIPOPERATION, "name", "null", "type", "取消");
                    ll_editl.setVisibility(View.GONE);
                    ISEDIT = false;
                    tv_singer_name.setText("编辑");
                    int k = mList.size();
                    for (int i = 0; i < k; i++) {
                        mList.get(i).setChecked(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_delete:
                BizUtil.statistics(mContext, null, "mine_clip_delect");
                BizUtil.umeng_loginall(getBaseContext(), AppConstant.EVENTID_CLIPOPERATION, "name", "null", "type", "删除");
                // Counts the checked rows first; with zero, only a toast appears and no dialog
                // opens.
                int i = 0;
                for (RingItem ringItem : mList) {
                    if (ringItem.isChecked()) {
                        i = i + 1;
                    }
                }
                if (i == 0) {
                    MsgUtil.toastShort(getBaseContext(), "未选择删除项");
                } else {
                    userDelete();
                }

                break;

            case R.id.tv_diy:
                BizUtil.statistics(mContext, null, "mine_clip_clickmineclipring");
                BizUtil.umeng_loginall(mContext, AppConstant.EVENTID_CLIPOPERATION, "name", "null", "type", "点击我要剪辑铃声");
                // Opens the clip picker and closes this screen, so coming back reads the DAO again
                // in a fresh initView.
                Intent mIntent = new Intent(getBaseContext(), LocalMusicClipListActivity.class);
                startActivity(mIntent);
                finish();
                break;

            case R.id.tv_allSelect:
                // The label holds the select-all state, switching between "全选" and "全不选" while
                // checking or unchecking every row.
                if (tv_allSelect.getText().equals("全选")) {
                    int k = mList.size();
                    for (int i1 = 0; i1 < k; i1++) {
                        mList.get(i1).setChecked(true);
                    }
                    tv_allSelect.setText("全不选");
                } else {
                    int k = mList.size();
                    for (int i1 = 0; i1 < k; i1++) {
                        mList.get(i1).setChecked(false);
                    }
                    tv_allSelect.setText("全选");
                }
                mAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }
    }

    public void userDelete() {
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
                // Playback stops before any file is deleted, because the clip playing may be one
                // of the checked ones.
                stopPlayer();
                for (RingItem ringItem : mList) {
                    if (ringItem.isChecked()) {
                        // Removes the database row and then the file at the same play_url path;
                        // the toast appears once for each deleted clip.
                        ringClipDao.ringItemDelete(ringItem.getPlay_url());
                        File mFile = new File(ringItem.getPlay_url());
                        mFile.delete();
                        MsgUtil.toastLong(getBaseContext(), "删除成功");
                    }
                }
                // Queries the DAO again instead of removing rows in memory, so the list matches
                // the stored rows. A new adapter is needed because mList now points to a new list
                // that the old adapter does not hold.
                mList = ringClipDao.ringItemQuery();
                // With nothing left, the edit controls are hidden and the empty text is shown.
                if (mList.size() == 0) {
                    tv_singer_name.setVisibility(View.INVISIBLE);
                    ll_editl.setVisibility(View.GONE);
                    tv_nullDataShow.setVisibility(View.VISIBLE);
                }
                mAdapter = new ChangeColorRingAdapter(MyLocalRingActivity.this, mList, R.layout.list_localmusic_item, mTag, type, 1);
                lv_list.setAdapter(mAdapter);
                mDialogRingEdit.dismiss();
            }
        });


    }

}
