/*
 * Lists the audio files found in the device media store as a searchable list and lets the user
 * play rows through the adapter. scanMusic queries external audio sorted by title key and keeps
 * rows whose file exists. It copies them into the filtered list that backs the adapter, then
 * removes any entry whose path equals a blacklisted play URL from RingClipDao. afterTextChanged
 * rebuilds the filtered list from the full list on every edit, and the scan label stops playback,
 * clears the filter and rescans. When the view is destroyed, the fragment stops playback, clears
 * EDIT_FLAG and posts a refresh event addressed to FragUser.
 */
package com.ralmetia.client.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.base.util.ViewUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.access.database.RingClipDao;
import com.ralmetia.client.adapter.MusicListAdapter;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.PlayerEventData;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.activity.LocalAllMusicListActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FragUserLocalMusic extends BaseListFrag implements View.OnClickListener, TextWatcher {
    private String TAG = LocalAllMusicListActivity.class.getSimpleName();
    private ListView lv_music_list;
    private MusicListAdapter mMusicListAdapter;
    /**
     * Full scan result after the existence and blacklist checks; the unfiltered source every
     * search starts from.
     */
    private List<LocalRingInfo> mMusicList = new ArrayList<LocalRingInfo>();
    /**
     * The list the adapter displays; it is edited in place, so changes appear after
     * notifyDataSetChanged.
     */
    private List<LocalRingInfo> mFilterMusicList = new ArrayList<LocalRingInfo>();
    private EditText et_filter_music;
    private ImageView iv_clear;
    private RingClipDao mRingClipDao;
    private TextView search_result_empty_tv;
    private TextView tv_scan;


    /**
     * Static, so one value is shared by every instance; this fragment only resets it, in
     * onDestroyView.
     */
    public static boolean EDIT_FLAG = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the soft keyboard whenever the fragment stops being visible, so it does not stay
        // open over another page.
        if (!getUserVisibleHint()) {
            ViewUtil.hideInputMethod(et_filter_music);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.frag_music_list, container, false);
        mActivity = getActivity();
        // mView and mActivity are assigned before init because initView reads mView and scanMusic
        // uses mActivity.
        init(savedInstanceState);
        LogUtil.debug(TAG, TAG + "onCreateView");
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG, TAG + "onCreate");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        lv_music_list = (ListView) mView.findViewById(R.id.lv_music_list);
        et_filter_music = (EditText) mView.findViewById(R.id.et_filter_music);
        iv_clear = (ImageView) mView.findViewById(R.id.iv_clear);
        search_result_empty_tv = (TextView) mView.findViewById(R.id.search_result_empty_tv);
        tv_scan = (TextView) mView.findViewById(R.id.tv_scan);

        et_filter_music.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        tv_scan.setOnClickListener(this);

        et_filter_music.addTextChangedListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before scanMusic because the scan reads the blacklist through this DAO.
        mRingClipDao = new RingClipDao(mActivity);
        scanMusic();
    }

    private void scanMusic() {
        mMusicList.clear();
        mFilterMusicList.clear();
        // A null projection returns every column, and sorting by TITLE_KEY fixes the list order.
        final Cursor cursor = (mActivity.getContentResolver()).query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.Media.TITLE_KEY);
        // On an empty result moveToFirst is false, the loop is skipped, and the empty-result view
        // is shown below.
        if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
            final int titleIndex = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            final int displayNameIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            int urlIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);

            do {
                String name = cursor.getString(titleIndex);
                String url = cursor.getString(urlIndex);
                // A blank title falls back to the display name; either one is then passed through
                // StringUtil.fetchNameFromPath.
                if (StringUtil.isBlank(name)) {
                    name = cursor.getString(displayNameIndex);
                }
                name = StringUtil.fetchNameFromPath(name);
                LocalRingInfo musicInfo = new LocalRingInfo(name, url);

                // Rows for which IOUtil.exists(url) is false are dropped, so the list only holds
                // paths that pass that check.
                if (IOUtil.exists(url)) {
                    mMusicList.add(musicInfo);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        mFilterMusicList.addAll(mMusicList);
        // A new adapter is built on every scan and bound to mFilterMusicList; the blacklist step
        // below edits that same list.
        mMusicListAdapter = new MusicListAdapter(mActivity, mFilterMusicList, R.layout.item_music_item, -1);
        lv_music_list.setAdapter(mMusicListAdapter);

        // 查询黑名单剔除数据
        List<RingItem> blackLists = mRingClipDao.musicBlackListItemQuery();
        for (RingItem r : blackLists) {
            for (int i = 0; i < mFilterMusicList.size(); i++) {
                if (r.getPlay_url().equals(mFilterMusicList.get(i).getPath())) {
                    mFilterMusicList.remove(i);
                    // Removing index i from mMusicList relies on mFilterMusicList having just been
                    // filled as a copy of it, so i names the same entry in both.
                    mMusicList.remove(i);
                }
            }
        }
        if (mFilterMusicList.isEmpty()) {
            lv_music_list.setVisibility(View.GONE);
            search_result_empty_tv.setVisibility(View.VISIBLE);
            // With filter text present, the empty hint stays hidden even though nothing is listed.
            if (StringUtil.isNotBlank(et_filter_music.getText().toString())) {
                search_result_empty_tv.setVisibility(View.GONE);
            }
        } else {
            lv_music_list.setVisibility(View.VISIBLE);
            search_result_empty_tv.setVisibility(View.GONE);
            mMusicListAdapter.notifyDataSetChanged();
            lv_music_list.setSelection(0);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EDIT_FLAG = false;
        // 停止播放
        stopPlayer();


        EventBus.getDefault().post(new EventObject<>(FragUser.class.getSimpleName(), new RefreshEventData()));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mFilterMusicList.clear();
        // Pattern.quote makes the typed text literal and the surrounding .* turn matches into a
        // substring test; typing "a.b" keeps only rows whose short code, full spelling or name
        // contains "a.b" exactly.
        String reg = ".*" + Pattern.quote(s.toString()) + ".*";
        // Empty text restores the full list instead of matching every row against the pattern.
        if (s.toString().isEmpty()) {
            mFilterMusicList.addAll(mMusicList);
        } else {
            for (LocalRingInfo m : mMusicList) {
                if (m.getSzm().matches(reg) || m.getQp().matches(reg) || m.getName().matches(reg)) {
                    mFilterMusicList.add(m);
                }
            }
        }
        mMusicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_filter_music:
                et_filter_music.setCursorVisible(true);
                break;
            case R.id.iv_clear:
                // setText("") fires afterTextChanged, which refills the filtered list from
                // mMusicList before the redraw.
                et_filter_music.setText("");
                iv_clear.setVisibility(View.INVISIBLE);
                mMusicListAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_scan:
                stopPlayer();
                // The filter is cleared before scanMusic so its empty-result check sees blank text
                // and can show the empty hint.
                et_filter_music.setText("");
                iv_clear.setVisibility(View.INVISIBLE);
                scanMusic();
                break;
            default:
                break;

        }
    }

    /**
     * 停止播放
     */
    @Override
    protected void stopPlayer() {
        PlayerEventData eventData = new PlayerEventData();

        // Playback is stopped through an EventBus event tagged "player_stop"; the adapter is then
        // redrawn so row play states refresh.
        EventBus.getDefault().post(new EventObject<>("player_stop", eventData));
        if (mMusicListAdapter != null) {
            mMusicListAdapter.notifyDataSetChanged();
        }
    }

    public void resetPlayButton() {
        stopPlayer();
        if (mMusicListAdapter != null) {
            // After stopping, the adapter is told directly that playback stopped so it can reset
            // its play button.
            mMusicListAdapter.onStopped(true);
        }
    }
}
