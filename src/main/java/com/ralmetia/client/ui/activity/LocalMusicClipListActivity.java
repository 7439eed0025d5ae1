/*
 * Lists local MP3 files for the user to pick one to clip. scanMusic reads the media store on the
 * calling thread, keeps entries whose file exists and whose display name ends in "mp3", and sorts
 * them with a pinyin comparator into a full list. A filter list, which is the list the adapter
 * shows, is rebuilt in place by the search box and followed by the sidebar letter jump and the
 * scroll-driven letter toast. Tapping a row decodes the file on a worker thread. A main-thread
 * handler then either shows an error or stores the decoded file app-wide and opens the clip screen
 * with the chosen item.
 */
package com.ralmetia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Audio;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmetia.base.core.localring.LocalRingInfo;
import com.ralmetia.base.core.widget.LoadingProgressDialog;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.soundfile.CheapSoundFile;
import com.ralmetia.client.GlobalApp;
import com.ralmetia.client.R;
import com.ralmetia.client.adapter.MusicAdapter;
import com.ralmetia.client.ui.view.SideBar;
import com.ralmetia.client.util.BizUtil;
import com.ralmetia.client.util.PinyinComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class LocalMusicClipListActivity extends Activity implements
		SideBar.onLetterTouchedChangeListener, AbsListView.OnScrollListener, TextWatcher,
		AdapterView.OnItemClickListener, View.OnClickListener {
	private String TAG = LocalMusicClipListActivity.class.getSimpleName();
	private ListView lv_music;
	/**
	 * mMusicList holds every accepted song in sorted order. mFilterMusicList is the same object
	 * handed to MusicAdapter, so filtering edits it in place and then calls notifyDataSetChanged.
	 */
	private List<LocalRingInfo> mMusicList = new ArrayList<LocalRingInfo>();
	private List<LocalRingInfo> mFilterMusicList = new ArrayList<LocalRingInfo>();
	private TextView tv_toast, tv_notice_number, tv_restart_scan_music;
	private SideBar sideBar; // 26字母右边栏
	private EditText et_filter_music;
	private ImageView clear_edit, iv_back;
	private LoadingProgressDialog mProgressDialog;
	private MusicAdapter mMusicAdapter;
	public static final int QUERY_MAX_ID = 100000;
	/**
	 * Written by the decoding thread and read by mHandler on the main thread after the success
	 * message arrives.
	 */
	private CheapSoundFile mSoundFile;
	private static final int CREATE_MUSICFILE_ERROR = 100002;
	private static final int CREATE_MUSICFILE_SUCCESS = 100003;
	private boolean mLoadingKeepGoing;
	private PinyinComparator pinyinComparator;
	/**
	 * One reused object: each click overwrites its path and name, and this same instance is put
	 * into the Intent.
	 */
	private LocalRingInfo mCurItem = new LocalRingInfo();
	public static final String AUDIOINFO = "audioinfo";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music);
		iv_back = (ImageView)findViewById(R.id.iv_back);
		iv_back.setOnClickListener(this);
		lv_music = (ListView) findViewById(R.id.lv_music); // ListView
		lv_music.setOnScrollListener(this);
		lv_music.setOnItemClickListener(this);
		tv_toast = (TextView) findViewById(R.id.tv_toast); // 快速定位字母显示框
		tv_notice_number = (TextView)findViewById(R.id.tv_notice_number);
		sideBar = (SideBar) findViewById(R.id.sideBar); // 26个字母选择列表
		sideBar.setOnLetterTouchedChangeListener(this);
		et_filter_music = (EditText)findViewById(R.id.et_filter_music);
		et_filter_music.setOnClickListener(this);
		et_filter_music.addTextChangedListener(this);
		clear_edit = (ImageView)findViewById(R.id.clear_edit);
		clear_edit.setOnClickListener(this);
		tv_restart_scan_music = (TextView)findViewById(R.id.tv_restart_scan_music);
		tv_restart_scan_music.setOnClickListener(this);
		scanMusic();
	}

	/**
	 * Clears both lists and rebuilds everything from scratch, including a new adapter and the
	 * count text. The restart-scan button calls it again.
	 */
	private void scanMusic() {
		mMusicList.clear();
		mFilterMusicList.clear();
		mProgressDialog = new LoadingProgressDialog(this, true);
		mProgressDialog.show();
		Cursor cursor = this.getContentResolver().query(
				Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
				Audio.Media.TITLE_KEY); // 读取音乐
		// A null cursor or an empty result is only logged, so both lists stay empty and the count
		// reads 0.
		if (cursor == null) {
			Log.v(TAG, "Line(33  )   Music Loader cursor == null.");
		} else if (!cursor.moveToFirst()) {
			Log.v(TAG, "Line(35  )   Music Loader cursor.moveToFirst() returns false.");
		} else {
			// 查询出列表
			int titleColumn = cursor.getColumnIndex(Audio.Media.TITLE);
			int name = cursor.getColumnIndex(Audio.Media.DISPLAY_NAME);
			int add = cursor.getColumnIndex(Audio.Media.DATA);
			do {
				// 保存歌曲名
				String title = cursor.getString(titleColumn);
				String w = cursor.getString(add);
				String display_name = cursor.getString(name);
				String suffixes = null;
				// Names shorter than three characters cannot carry a suffix, so they are logged
				// and skipped.
				if (display_name != null && display_name.length() >= 3) {
					suffixes = display_name.substring(
							display_name.length() - 3, display_name.length());
					LogUtil.info(TAG, "suffix:" + suffixes);
					LocalRingInfo musicInfo = new LocalRingInfo();
					musicInfo.setName(title);
					musicInfo.setPath(w);
					// Kept only if the path exists and the last three characters are exactly
					// "mp3", case-sensitive. For example, "a.mp3" is kept, while "a.MP3" and
					// "a.wav" are dropped.
					if (IOUtil.exists(w) && suffixes.equals("mp3")) {
						mMusicList.add(musicInfo);
					}
				} else {
					LogUtil.info(TAG, "displayName为空的url:" + w);
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		// The comparator and the adapter are reused by afterTextChanged, so scanMusic must run
		// before any text change. onCreate ensures this by calling it at the end.
		pinyinComparator = new PinyinComparator();
		Collections.sort(mMusicList, pinyinComparator); // 适配器排序
		mFilterMusicList.addAll(mMusicList);
		mProgressDialog.dismiss();
		mMusicAdapter = new MusicAdapter(this, mFilterMusicList);
		lv_music.setAdapter(mMusicAdapter);
		SpannableString ss = new SpannableString("已经为您检索到"+mFilterMusicList.size()+"首相关歌曲");
		// The prefix "已经为您检索到" is seven characters, so the colour span starts at 7 and covers just
		// the digits. With 12 songs the text is "已经为您检索到12首相关歌曲" and the span is 7 to 9, which
		// covers "12".
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f9672b)), 7, (""+mFilterMusicList.size()).toString().length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_notice_number.setText(ss);
	}

	@Override
	public void onTouchedLetterChange(String letterTouched) {
		// 判断滑在哪个字母上
		LogUtil.info(TAG, "点击了哪个字母：" + letterTouched);
		tv_toast.setVisibility(View.VISIBLE);
		tv_toast.setText(letterTouched);
		//停留5秒消失
		BizUtil.fiveSecondsCloseView(tv_toast);

		// The first row whose first character equals the letter, ignoring case, wins. If no row
		// matches, the list does not move.
		for (int i = 0; i < mFilterMusicList.size(); i++) {
			// 如果当前歌曲的首字母等于点击的字母
			if (mFilterMusicList.get(i).getmFirstChar().equalsIgnoreCase(letterTouched)) {
				lv_music.setSelection(i);// 滚动指定行数
				LogUtil.info(TAG, "滚动到多少行：" + i);
				break;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtil.info(TAG, "scrollState:" + scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The size check prevents an index error when the list is empty or shrinking. While
		// SideBar.IS_SELECT is set, the toast and the sidebar index are left unchanged.
		if (mFilterMusicList != null && mFilterMusicList.size() > firstVisibleItem && !SideBar.IS_SELECT) {
			tv_toast.setVisibility(View.VISIBLE);
			tv_toast.setText(mFilterMusicList.get(firstVisibleItem).getmFirstChar());
			//停留5秒消失
			BizUtil.fiveSecondsCloseView(tv_toast);
			sideBar.setIndexChar(mFilterMusicList.get(firstVisibleItem).getmFirstChar());
		}
		LogUtil.info(TAG, "firstVisibleItem:" + firstVisibleItem);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		mFilterMusicList.clear();
		// 输入内容按字面匹配，避免正则特殊字符出错
		String reg = ".*" + Pattern.quote(s.toString()) + ".*";
		// Empty input restores the full list and hides both the clear icon and the cursor.
		if (s.toString().isEmpty()) {
			mFilterMusicList.addAll(mMusicList);
			clear_edit.setVisibility(View.INVISIBLE);
			et_filter_music.setCursorVisible(false);
		} else {
			for (LocalRingInfo m : mMusicList) {
				if (m.getSzm().matches(reg) || m.getQp().matches(reg)
						|| m.getName().matches(reg)) {
					mFilterMusicList.add(m);
				}
			}
			clear_edit.setVisibility(View.VISIBLE);
			et_filter_music.setCursorVisible(true);
		}
		Collections.sort(mFilterMusicList, pinyinComparator); // 适配器排序
		SpannableString ss = new SpannableString("已经为您检索到"+mFilterMusicList.size()+"首相关歌曲");
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f9672b)), 7, (""+mFilterMusicList.size()).toString().length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_notice_number.setText(ss);
		mMusicAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the filter list, which is the adapter's own list, so the click maps
		// to the row the user sees.
		mCurItem.setPath(mFilterMusicList.get(position).getPath());
		mCurItem.setName(mFilterMusicList.get(position).getName());
		operateMusicFile();
	}
	
	private void operateMusicFile(){
			if(mCurItem!=null){
				mLoadingKeepGoing = true;
				final String path = mCurItem.getPath();
				File f = new File(path);
				// A missing or zero-length file only shows a toast, and no decoding starts.
				if(f.exists() && f.length()>0){
						// Decoding runs off the main thread, and its outcome is reported only
						// through mHandler messages.
						new Thread(){
							public void run() {
								try {
									mSoundFile = CheapSoundFile.create(path, null);
									// A null result or a sample rate of 0 is treated as a failure,
									// the same as an exception.
									if(mSoundFile==null || mSoundFile.getSampleRate()==0){
										mHandler.sendEmptyMessage(CREATE_MUSICFILE_ERROR);
										return;
									}
								} catch (Exception e) {
									mHandler.sendEmptyMessage(CREATE_MUSICFILE_ERROR);
									return;
								}
								mHandler.sendEmptyMessage(CREATE_MUSICFILE_SUCCESS);
								
							};
						}.start();
				}else{
					Toast.makeText(getBaseContext(), "文件不存在", 0).show();
				}
			}
	}
	
	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there and may
	 * touch views.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CREATE_MUSICFILE_ERROR:
				Toast.makeText(getBaseContext(), "裁剪出错了", 0).show();
				break;
			case CREATE_MUSICFILE_SUCCESS:
				// On success, the decoded file is stored in the GlobalApp instance and the chosen
				// item travels under the AUDIOINFO key.
				if(mLoadingKeepGoing){
					GlobalApp.getInstance().setCheapSoundFile(mSoundFile);
					Intent mIntent = new Intent(getBaseContext(),LocalMusicClipActivity.class);
					mIntent.putExtra(AUDIOINFO, mCurItem);
					startActivity(mIntent);
				}
				break;
			default:
				break;
			}
		};
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.clear_edit:
			// Setting empty text fires afterTextChanged, which restores the full list.
			et_filter_music.setText("");
			clear_edit.setVisibility(View.INVISIBLE);
			break;
		case R.id.et_filter_music:
			et_filter_music.setCursorVisible(true);
			break;
		case R.id.tv_restart_scan_music:
			scanMusic();
			break;
		default:
			break;
		}
	}

}
