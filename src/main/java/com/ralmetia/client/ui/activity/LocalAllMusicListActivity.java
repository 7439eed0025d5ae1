/*
 * Lists the device's local audio files and lets the user filter them by text and, in an edit mode,
 * hide or delete selected ones. scanMusic reads MediaStore into mMusicList, the full list, and
 * copies it into mFilterMusicList, which the adapter shows. It then drops paths held in the
 * RingClipDao blacklist. The text watcher rebuilds mFilterMusicList from mMusicList, and the
 * delete dialog blacklists checked items, optionally deleting their files, then shrinks both
 * lists. A RefreshEventData tagged with this class's name closes the screen.
 */
package com.ralmetia.client.ui.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.access.database.RingClipDao;
import com.ralmetia.client.adapter.MusicListAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.fragment.FragUser;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @description: 本地歌曲列表
 */
public class LocalAllMusicListActivity extends BaseWithHeaderActivity implements TextWatcher {

    private String TAG = LocalAllMusicListActivity.class.getSimpleName();
    private LinearLayout ll_header_left;
    private TextView tv_header_title;
    private TextView tv_singer_name;
    private ListView lv_music_list;
    private EditText et_filter_music;
    private ImageView iv_clear;
    private TextView tv_delete;
    private TextView tv_all_select;
    private TextView search_result_empty_tv;
    private LinearLayout ll_edit;
    private TextView tv_scan;
    /**
     * Static, so it is shared by every instance and outlives this one. It is true only while edit
     * mode is on and is reset in onDestroy.
     */
    public static boolean EDIT_FLAG = false;
    private MusicListAdapter mMusicListAdapter;

    /**
     * mMusicList holds every scanned, non-blacklisted entry, and mFilterMusicList is the subset on
     * screen. The adapter is built over this same list object, so it is always cleared and
     * refilled in place, followed by notifyDataSetChanged, rather than reassigned.
     */
    private List<LocalRingInfo> mMusicList = new ArrayList<LocalRingInfo>();
    private List<LocalRingInfo> mFilterMusicList = new ArrayList<LocalRingInfo>();

    private RingClipDao mRingClipDao;
    private CustomAlertDialog mDialogRingEdit = null;
    private Button bt_user_quit_confirm;
    private Button bt_user_quit_cancel;
    private CheckBox cb_isdelect;

    /**
     * Scratch list reused by each delete confirmation: it is cleared at the start, then filled
     * with the shown items that were not checked.
     */
    ArrayList<LocalRingInfo> mUncheckedMusicList = new ArrayList<LocalRingInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        tv_singer_name = (TextView) findViewById(R.id.tv_singer_name);

        lv_music_list = (ListView) findViewById(R.id.lv_music_list);
        et_filter_music = (EditText) findViewById(R.id.et_filter_music);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_all_select = (TextView) findViewById(R.id.tv_all_select);
        search_result_empty_tv = (TextView) findViewById(R.id.search_result_empty_tv);
        ll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        tv_scan = (TextView) findViewById(R.id.tv_scan);
        et_filter_music.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        ll_header_left.setOnClickListener(this);
        tv_singer_name.setOnClickListener(this);
        ll_edit.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_all_select.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_all_select.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        et_filter_music.addTextChangedListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mRingClipDao = new RingClipDao(getBaseContext());
        tv_header_title.setText("本地歌曲");
        tv_singer_name.setText("编辑");
        scanMusic();
    }

    /**
     * Rebuilds both lists and creates a new adapter each time, which lets tv_scan call it again. A
     * null or empty cursor leaves both lists empty and leads to the empty-state branch.
     */
    private void scanMusic() {
        mMusicList.clear();
        mFilterMusicList.clear();
        ContentResolver cr = getContentResolver();
        // Rows come sorted by TITLE_KEY. All columns are requested and looked up by name below.
        Cursor c = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (c != null && c.moveToFirst()) {
            if (c.getColumnCount() > 0) {
                int nameIndex = c.getColumnIndex(MediaStore.Audio.Media.TITLE);
                int displayNameIndex = c.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                int pathIndex = c.getColumnIndex(MediaStore.Audio.Media.DATA);
                do {
                    String name = c.getString(nameIndex);
                    String path = c.getString(pathIndex);
                    //标题为空时取文件名
                    if (StringUtil.isBlank(name)) {
                        name = c.getString(displayNameIndex);
                    }

                    // fetchNameFromPath is applied to whichever name was chosen, either the title
                    // or its display-name fallback.
                    name = StringUtil.fetchNameFromPath(name);

                    // MediaStore rows can point at files no longer on disk, so only rows whose
                    // path IOUtil.exists accepts are kept.
                    boolean exists = IOUtil.exists(path);
                    if (exists) {
                        LocalRingInfo musicInfo = new LocalRingInfo(name, path);
                        mMusicList.add(musicInfo);
                    }
                } while (c.moveToNext());
            }
        }
        // The cursor is closed whether or not it had rows.
        if (c != null) {
            c.close();
        }
        mFilterMusicList.addAll(mMusicList);

        mMusicListAdapter =
                new MusicListAdapter(this, mFilterMusicList, R.layout.item_music_item, -1);

        lv_music_list.setAdapter(mMusicListAdapter);

        // Blacklisted entries are dropped after the adapter is set. remove(i) takes the item out
        // of the shown list, and its return value is then removed from mMusicList, so a
        // blacklisted path also stays out of later filtering.
        List<RingItem> blackLists = mRingClipDao.musicBlackListItemQuery();

        for (RingItem blackItem : blackLists) {
            for (int i = 0; i < mFilterMusicList.size(); i++) {
                if (blackItem.getPlay_url().equals(mFilterMusicList.get(i).getPath())) {
                    mMusicList.remove(mFilterMusicList.remove(i));
                }
            }
        }
        // With nothing to show, the list and the edit label are hidden. The empty message stays
        // visible only when the filter box is blank, so a typed filter leaves the area empty.
        if (mFilterMusicList.isEmpty()) {
            lv_music_list.setVisibility(View.GONE);
            search_result_empty_tv.setVisibility(View.VISIBLE);
            tv_singer_name.setVisibility(View.GONE);

            if (StringUtil.isNotBlank(et_filter_music.getText().toString())){
                search_result_empty_tv.setVisibility(View.GONE);
            }

        } else {
            lv_music_list.setVisibility(View.VISIBLE);
            search_result_empty_tv.setVisibility(View.GONE);
            tv_singer_name.setVisibility(View.VISIBLE);
            mMusicListAdapter.notifyDataSetChanged();
            lv_music_list.setSelection(0);//listview位置默认滑倒顶部
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("本地歌曲");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("本地歌曲");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EDIT_FLAG = false;
        stopPlayer();
        EventBus.getDefault().post(new EventObject<Object>(FragUser.class.getSimpleName(),
                new RefreshEventData()));
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //监听过滤逻辑
    @Override
    public void afterTextChanged(Editable s) {
        // The filter always starts from mMusicList, so entries removed by the blacklist or by
        // deletion never come back through typing.
        mFilterMusicList.clear();
        // 输入按字面匹配，避免特殊字符被当作正则
        String reg = ".*" + Pattern.quote(s.toString()) + ".*";
        // Matching is a substring test on getSzm, getQp or getName. For example, typing "ab"
        // builds .*\Qab\E.*, which matches "xaby" but not "a b". An empty box restores the whole
        // list.
        if (s.toString().isEmpty()) {
            mFilterMusicList.addAll(mMusicList);
        } else {
            for (LocalRingInfo ringInfo : mMusicList) {
                if (ringInfo.getSzm().matches(reg) ||
                        ringInfo.getQp().matches(reg) ||
                        ringInfo.getName().matches(reg)) {
                    mFilterMusicList.add(ringInfo);
                }
            }
        }
        mMusicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_header_left:
                finish();
                break;

            // The header's right-hand label doubles as the mode switch, and its current text
            // decides the direction. Either way every shown item is unchecked, so a selection
            // never carries over between edit sessions.
            case R.id.tv_singer_name:
                stopPlayer();
                if (tv_singer_name.getText().equals("编辑")) {
                    tv_singer_name.setText("完成");
                    ll_edit.setVisibility(View.VISIBLE);
                    tv_scan.setVisibility(View.GONE);
                    EDIT_FLAG = true;
                } else {
                    tv_singer_name.setText("编辑");
                    ll_edit.setVisibility(View.GONE);
                    tv_scan.setVisibility(View.VISIBLE);
                    EDIT_FLAG = false;
                }

                for (int i = 0; i < mFilterMusicList.size(); i++) {
                    mFilterMusicList.get(i).setChecked(false);
                }
                mMusicListAdapter.notifyDataSetChanged();
                break;

            case R.id.et_filter_music:
                et_filter_music.setCursorVisible(true);
                break;
            // Clearing the text fires afterTextChanged, which refills the shown list with
            // everything in mMusicList.
            case R.id.iv_clear:
                et_filter_music.setText("");
                iv_clear.setVisibility(View.INVISIBLE);
                mMusicListAdapter.notifyDataSetChanged();
                break;

            // The filter text is cleared before rescanning, so the rescan's empty-state check sees
            // a blank box and can show the empty message.
            case R.id.tv_scan:
                stopPlayer();
                et_filter_music.setText("");
                iv_clear.setVisibility(View.INVISIBLE);
                scanMusic();
                break;
            // Select-all and deselect-all act only on the shown items. The label text records
            // which of the two actions comes next.
            case R.id.tv_all_select:
                if (tv_all_select.getText().equals("全选")) {
                    int s = mFilterMusicList.size();
                    for (int i = 0; i < s; i++) {
                        mFilterMusicList.get(i).setChecked(true);
                    }
                    tv_all_select.setText("全不选");
                } else {
                    int s = mFilterMusicList.size();
                    for (int i = 0; i < s; i++) {
                        mFilterMusicList.get(i).setChecked(false);
                    }
                    tv_all_select.setText("全选");
                }
                mMusicListAdapter.notifyDataSetChanged();

                break;
            //删除按钮
            case R.id.tv_delete:

                //判断是否选中
                //获取选中项
                int size = 0;
                // Only checked items in the shown list count; with none, a toast appears instead
                // of the dialog. The statistics events are sent when the dialog opens, before the
                // user confirms or cancels.
                for (LocalRingInfo audioInfo : mFilterMusicList) {
                    if (audioInfo.isChecked()) {
                        size++;
                    }
                }
                if (size == 0) {
                    MsgUtil.toastShort(getBaseContext(), "未选择删除项");
                } else {
                    userDelete();
                    BizUtil.statistics(getBaseContext(), null, "mine_localsong_delect");
                    BizUtil.umeng_loginall(getBaseContext(), AppConstant.EVENTID_LOCALSONG, "name", "null", "type", "删除");

                }
                break;
        }
    }

    @Override
    protected void stopPlayer() {
        PlayerEventData eventData = new PlayerEventData();
        EventBus.getDefault().post(new EventObject<Object>("player_stop", eventData));
        mMusicListAdapter.notifyDataSetChanged();
    }

    //判断是否删除
    public void userDelete() {
        mDialogRingEdit = new CustomAlertDialog(LocalAllMusicListActivity.this, R.layout.pop_check_delete, Gravity.CENTER);
        mDialogRingEdit.show();
        cb_isdelect = (CheckBox) mDialogRingEdit.getView(R.id.cb_isdelect);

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
                stopPlayer();
                mUncheckedMusicList.clear();
                // Each checked item goes into the blacklist so that later scans skip it; the file
                // itself is deleted only when cb_isdelect is ticked. Unchecked items are collected
                // to stay on screen.
                for (LocalRingInfo audioInfo : mFilterMusicList) {
                    //选中并删除文件
                    if (audioInfo.isChecked() && cb_isdelect.isChecked()) {
                        File mFile = new File(audioInfo.getPath());
                        mFile.delete();
                        RingItem mRingItem = new RingItem();
                        mRingItem.setPlay_url(audioInfo.getPath());
                        mRingItem.setName(audioInfo.getName());
                        mRingClipDao.musicBlackListItemInsert(mRingItem);

                    }
                    //选中并不删除文件
                    else if (audioInfo.isChecked() && !cb_isdelect.isChecked()) {
                        RingItem mRingItem = new RingItem();
                        mRingItem.setPlay_url(audioInfo.getPath());
                        mRingItem.setName(audioInfo.getName());
                        mRingClipDao.musicBlackListItemInsert(mRingItem);
                    }
                    //未选中项
                    else {
                        mUncheckedMusicList.add(audioInfo);
                    }
                }

                //  删除后的刷新界面
                mFilterMusicList.removeAll(mUncheckedMusicList);
                // Removing the unchecked items has left only the checked ones in mFilterMusicList.
                // They are removed from mMusicList here, then the shown list is replaced by the
                // unchecked ones. Example: shown [A, B, C] with B checked gives unchecked [A, C];
                // B leaves mMusicList and the list shows [A, C].
                mMusicList.removeAll(mFilterMusicList);
                mFilterMusicList.clear();
                mFilterMusicList.addAll(mUncheckedMusicList);
                mHandler.sendEmptyMessage(110);

                // When nothing remains on screen, the empty state is set up as in scanMusic, and
                // the edit bar is hidden as well.
                if (mUncheckedMusicList.size() == 0) {
                    tv_singer_name.setVisibility(View.GONE);
                    search_result_empty_tv.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(et_filter_music.getText().toString())){
                        search_result_empty_tv.setVisibility(View.GONE);
                    }
                    lv_music_list.setVisibility(View.GONE);
                    ll_edit.setVisibility(View.GONE);
                }

                mDialogRingEdit.dismiss();
                mMusicListAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * EventBus calls this on the main thread. Only an event tagged with this class's simple name
     * and carrying RefreshEventData closes the screen; any other tag or data is ignored.
     */
    public void onEventMainThread(EventObject<?> eventObj) {

        if (eventObj != null && eventObj.isTagWith(LocalAllMusicListActivity.class.getSimpleName())) {
            Object data = eventObj.getData();
            if (data != null) {
                if (data instanceof RefreshEventData) {
                    finish();
                }
            }
        }
    }
}
