/*
 * Screen for choosing a ring. A pager of fragment tabs is built from the intent's "type": two tabs
 * (推荐 and 我的收藏) for 彩铃, and three for any other type, adding 本地歌曲. initData creates the fragments,
 * replaces them with any the fragment manager restored, and then wires the adapter, indicator, tab
 * clicks and ads. While alive it is registered on EventBus and keeps AppConstant.IS_MINE_SETCRBT
 * true; onDestroy undoes both. An event tagged SetLocalRing closes the screen, and returning from
 * search with request 10 resets every tab's play button.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.ralmetia.base.core.ui.view.SimpleViewPagerIndicator;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.GDTAdverty;
import com.ralmetia.client.domain.biz.GoogleAdverty;
import com.ralmetia.client.domain.biz.SetLocalRing;
import com.ralmetia.client.domain.enums.EnumRingtoneType;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.domain.event.RefreshEventData;
import com.ralmetia.client.ui.fragment.BaseFrag;
import com.ralmetia.client.ui.fragment.FragUserCollect;
import com.ralmetia.client.ui.fragment.FragUserLocalMusic;
import com.ralmetia.client.ui.fragment.FragUserRecommend;
import com.ralmetia.client.util.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class ChangeColorRingActivity extends BaseFragmentWithHeaderActivity {

	private FragmentPagerAdapter mAdapter;
	private ViewPager mViewPager;
	private SimpleViewPagerIndicator mIndicator;
	private FragUserRecommend mFragUserRecommend;
	private FragUserCollect mFragUserCollect;
	private FragUserLocalMusic mFragUserLocalMusic;

	private BaseFrag[] mFragments;

	private String[] mTitles;

	private LinearLayout mLlSearch;

	private Integer type;

	private AdView mAdView;
	private GoogleAdverty mGoogleAdverty;
	private GDTAdverty mGDTAdverty;
	private ViewGroup bannerContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is set before init so that the findViewById lookups in initView
		// resolve.
		setContentView(R.layout.activity_change_color_ring);
		init(savedInstanceState);
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		mAdView = (AdView) findViewById(R.id.adView);
		mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.svpi_indicator);
		mViewPager = (ViewPager) findViewById(R.id.vp_fragment_work_detail);
		mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
		bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);

		// ll_search is handled by this class's onClick override.
		mLlSearch.setOnClickListener(this);

		// The base class then binds the header title and buttons and the empty-state stub.
		super.initView(savedInstanceState);
	}

	@Override
	public void initData(Bundle savedInstanceState) {

		// Needed for onEventMainThread to receive events; balanced by unregister in onDestroy.
		EventBus.getDefault().register(this);
		AppConstant.IS_MINE_SETCRBT = true;

		mFragUserRecommend = new FragUserRecommend();
		mFragUserCollect = new FragUserCollect();
		mFragUserLocalMusic = new FragUserLocalMusic();


		Intent intent = getIntent();

		mTitle = intent.getStringExtra("header_name");
		// A missing extra gives type 0, which takes the three-tab branch unless it equals the 彩铃
		// value.
		type = intent.getIntExtra("type",0);

		mShowRight = true;

		Bundle bundle = new Bundle();

		bundle.putInt("change_ring_type",type);

		// Every fragment gets the same bundle, so each tab knows which ring type it serves.
		if(type == EnumRingtoneType.彩铃.getValue()){
			mFragUserRecommend.setArguments(bundle);
			mFragUserCollect.setArguments(bundle);

			mTitles = new String[] { "推荐", "我的收藏" };

			// A limit equal to the tab count keeps all two or three pages attached, so switching
			// tabs does not rebuild them.
			mViewPager.setOffscreenPageLimit(mTitles.length);
			mFragments = new BaseFrag[] { mFragUserRecommend, mFragUserCollect };

		}else {
			mFragUserRecommend.setArguments(bundle);
			mFragUserCollect.setArguments(bundle);
			mFragUserLocalMusic.setArguments(bundle);

			mTitles = new String[] {"推荐", "我的收藏", "本地歌曲"};

			mViewPager.setOffscreenPageLimit(mTitles.length);
			mFragments = new BaseFrag[] { mFragUserRecommend, mFragUserCollect, mFragUserLocalMusic };
		}
		// After recreation the pager reuses the fragments restored by the fragment manager, so
		// the array and the fields must point at those instances.
		for (int i = 0; i < mFragments.length; i++) {
			Fragment restored = findPagerFragment(R.id.vp_fragment_work_detail, i);
			if (restored instanceof BaseFrag) {
				mFragments[i] = (BaseFrag) restored;
			}
		}
		// These casts depend on slot order staying recommend, collection, local music.
		mFragUserRecommend = (FragUserRecommend) mFragments[0];
		mFragUserCollect = (FragUserCollect) mFragments[1];
		// In the two-tab case mFragUserLocalMusic keeps the new instance, which is never added to
		// the pager.
		if (mFragments.length > 2) {
			mFragUserLocalMusic = (FragUserLocalMusic) mFragments[2];
		}

		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				// Matches mFragments.length in both branches.
				return mTitles.length;
			}

			@Override
			public Fragment getItem(int position) {
				// Returns the prepared instance instead of creating a new one, so the fields above
				// stay the fragments that are shown.
				return mFragments[position];
			}
		};


		mViewPager.setAdapter(mAdapter);

		mIndicator.setTitles(mTitles);
		mIndicator.setViewPager(mViewPager);
		mIndicator.setCurrentItem(0);

		mIndicator.setListener(new SimpleViewPagerIndicator.OnItemClickListener() {
			@Override
			public void onClick(View _view, int _index) {
				// Any tab tap stops playback before refreshing that tab.
				stopPlayer();
				if(_index == 1){
					// 我的收藏
					EventBus.getDefault().post(new EventObject<>(FragUserCollect.class.getSimpleName(), new RefreshEventData()));
				}else if(_index == 2){
					// 本地歌曲
					EventBus.getDefault().post(new EventObject<>(FragUserLocalMusic.class.getSimpleName(), new RefreshEventData()));
				}else {
					// 推荐
					FragUserRecommend temp = (FragUserRecommend)mFragments[0];
					// The recommend tab is refreshed by a direct call, while the other two receive
					// a RefreshEventData tagged with their class's simple name.
					temp.notifyDataSetChanged();
				}
			}

		});

		// Both banner providers are started together, each in its own container.
		mGoogleAdverty = new GoogleAdverty(mContext,mAdView);
		mGDTAdverty = new GDTAdverty(this,bannerContainer);
		

		mGoogleAdverty.showBannalAds();
		mGDTAdverty.showBannalAD();

		// Interstitials are shown only for the 来电 and 彩铃 types, using entry 6 or 9 of the stored
		// ad settings and a tag of the class name plus the type.
		if(type == EnumRingtoneType.来电.getValue()){
			//load and show interstitial AD
			mGDTAdverty.showInterstitialAD(SharePreferenceUtil.getInstance(mContext).get_Adview_Advertis()[6], ChangeColorRingActivity.class.getSimpleName()+type);
		}else if(type == EnumRingtoneType.彩铃.getValue()){
			//load and show interstitial AD
			mGDTAdverty.showInterstitialAD(SharePreferenceUtil.getInstance(mContext).get_Adview_Advertis()[9],ChangeColorRingActivity.class.getSimpleName()+type);
		}

	}

 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_header_left:
				// Same as the base behaviour, repeated because this override replaces the base
				// onClick.
				stopPlayer();
				finish();
				break;
            case R.id.ll_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra(AppConstant.FROM_MY_RING, true);
                intent.putExtra(AppConstant.MY_RING_TYPE, type);
                // Request code 10 is the one onActivityResult checks; the extras tell search which
                // screen and ring type it was opened from.
                startActivityForResult(intent, 10);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// mTitle comes from the intent's "header_name", so analytics page names follow the caller.
		MobclickAgent.onPageStart(mTitle);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(mTitle);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases both ad providers along with the screen.
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (mGDTAdverty != null) {
			mGDTAdverty.destroy();
		}
		
		// Reset here so the flag is true only while this screen exists.
		AppConstant.IS_MINE_SETCRBT = false;
		EventBus.getDefault().unregister(this);

	}
 
	/**
	 * 监听设置本地铃声后的事件
	 */
	public void onEventMainThread(EventObject<?> eventObj) {
		// Only events tagged with SetLocalRing's simple name close the screen; every other tag is
		// ignored.
		if (eventObj.isTagWith(SetLocalRing.class.getSimpleName())) {
			if (eventObj != null) {
				this.finish();
			}
		}
	}


	/**
	 * 从搜索页返回后重置各页的播放按钮状态
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs whatever the result code is; the branch matches the tab set built in initData, so
		// only fragments that exist in the pager are reset.
		if (requestCode == 10) {
			if (type == EnumRingtoneType.彩铃.getValue()) {
				mFragUserRecommend.resetPlayButton();
				mFragUserCollect.resetPlayButton();
			} else {
				mFragUserRecommend.resetPlayButton();
				mFragUserCollect.resetPlayButton();
				mFragUserLocalMusic.resetPlayButton();
			}
		}
	}

}
