/*
 * Hosts a three-tab pager of recommended-ring fragments under a header, with a Google banner and a
 * GDT banner above it. initData builds or recovers the three fragments, picks tab titles from the
 * intent's "type" extra, and binds them to the pager through a FragmentPagerAdapter. It also links
 * the SimpleViewPagerIndicator so that tab clicks stop FragHomeNewest's player and send Umeng
 * quick-entry events. Tapping rl_psw opens SearchActivity with request code 11, and any return
 * from it makes all three fragments reset their lists.
 */
package com.ralmetia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.ralmetia.base.core.ui.view.SimpleViewPagerIndicator;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.biz.GDTAdverty;
import com.ralmetia.client.domain.biz.GoogleAdverty;
import com.ralmetia.client.domain.enums.EnumIndexringRecommendType;
import com.ralmetia.client.ui.fragment.BaseFrag;
import com.ralmetia.client.ui.fragment.FragHomeDJ;
import com.ralmetia.client.ui.fragment.FragHomeHottest;
import com.ralmetia.client.ui.fragment.FragHomeNewest;
import com.ralmetia.client.util.BizUtil;
import com.umeng.analytics.MobclickAgent;

public class IndexRingRecommendActivity extends BaseFragmentWithHeaderActivity {

    private FragmentPagerAdapter mAdapter;
    private String[] mTitles;
    private SimpleViewPagerIndicator mIndicator;
    private ViewPager mViewPager;
    private RelativeLayout rl_psw;
    /**
     * Pages in pager order: index 0 is mFragHomeHottest, 1 is mFragHomeNewest and 2 is
     * mFragHomeDJ. The adapter returns these by position, so this order must match the titles and
     * the restore lookups in initData.
     */
    private BaseFrag[] mFragments;
    private FragHomeHottest mFragHomeHottest;
    private FragHomeNewest mFragHomeNewest;
    private FragHomeDJ mFragHomeDJ;
    private AdView mAdView;
    private ViewGroup bannerContainer;
    private GoogleAdverty mGoogleAdverty;
    private GDTAdverty mGDTAdverty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_ring_recommend);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mAdView = (AdView) this.findViewById(R.id.adView);
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        rl_psw = (RelativeLayout) findViewById(R.id.rl_psw);
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.svpi_indicator);
        mViewPager = (ViewPager) findViewById(R.id.vp_fragment_work_detail);
        rl_psw.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Fresh instances are created first as defaults. Each is replaced below only when a
        // fragment of the matching class already sits at that pager position.
        mFragHomeDJ = new FragHomeDJ();
        mFragHomeHottest = new FragHomeHottest();
        mFragHomeNewest = new FragHomeNewest();
        // After recreation the pager reuses the fragments restored by the fragment manager, so
        // the fields must point at those instances.
        Fragment restored = findPagerFragment(R.id.vp_fragment_work_detail, 0);
        if (restored instanceof FragHomeHottest) {
            mFragHomeHottest = (FragHomeHottest) restored;
        }
        restored = findPagerFragment(R.id.vp_fragment_work_detail, 1);
        if (restored instanceof FragHomeNewest) {
            mFragHomeNewest = (FragHomeNewest) restored;
        }
        restored = findPagerFragment(R.id.vp_fragment_work_detail, 2);
        if (restored instanceof FragHomeDJ) {
            mFragHomeDJ = (FragHomeDJ) restored;
        }

        // Both banners start loading here, using the views looked up in initView.
        mGoogleAdverty = new GoogleAdverty(this.mContext, mAdView);
        mGDTAdverty = new GDTAdverty(this, bannerContainer);
        mGoogleAdverty.showBannalAds();
        mGDTAdverty.showBannalAD();
        // A missing "type" extra reads as 0. Only the 彩铃 value picks the first title set, and
        // every other value gets the second; either set has three titles, matching the three
        // fragments.
        int type = this.getIntent().getIntExtra("type", 0);
        if (type == EnumIndexringRecommendType.彩铃.getValue()){
            mTitles = new String[]{"最热榜", "移动用户专享", "好声音"};
        }else{
            mTitles = new String[]{"幽默搞笑", "中文流行", "欧美日韩"};
        }
        // A limit of 3 with only 3 pages keeps every page alive once it is built, so switching
        // tabs does not destroy and recreate the fragments.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mFragments = new BaseFrag[]{mFragHomeHottest, mFragHomeNewest, mFragHomeDJ};

        // getCount follows the title count, so positions stay within 0..2 of mFragments only while
        // both arrays keep three entries. Adding a title without a fragment would overrun
        // mFragments in getItem.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            public int getCount() {
                return mTitles.length;
            }

            public Fragment getItem(int position) {
                return mFragments[position];
            }

        };

        mViewPager.setAdapter(mAdapter);
        mIndicator.setTitles(mTitles);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setCurrentItem(0);
        mIndicator.setListener(new SimpleViewPagerIndicator.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Every tab click stops FragHomeNewest's player, whichever tab was tapped. Tabs 1
                // and 2 also report a quick-entry event whose source string depends on the
                // intent's type; tab 0 sends none.
                if (position == 0) {
                    mFragHomeNewest.stopPlayer();
                } else if (position == 1) {
                    mFragHomeNewest.stopPlayer();
                    // The type is read again from the intent, with the same 0 default, rather than
                    // taken from initData's local.
                    int type = getIntent().getIntExtra("type", 0);
                    if (type == EnumIndexringRecommendType.彩铃.getValue()) {
                        BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", "9999", "source", "彩铃_tab2", "sub_type", "9999", "type", "9999");
                        LogUtil.info("umeng", "访问-彩铃_tab2");
                    } else {
                        BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", "9999", "source", "铃声_tab2", "sub_type", "9999", "type", "9999");
                        LogUtil.info("umeng", "访问-铃声_tab2");
                    }
                } else if (position == 2) {
                    mFragHomeNewest.stopPlayer();
                    int type = getIntent().getIntExtra("type", 0);
                    if (type == EnumIndexringRecommendType.彩铃.getValue()) {
                        BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", "9999", "source", "彩铃_tab3", "sub_type", "9999", "type", "9999");
                        LogUtil.info("umeng", "访问-彩铃_tab3");
                    } else {
                        mFragHomeNewest.stopPlayer();
                        BizUtil.umeng_quick_entry(mContext, AppConstant.EVENTID_QUICK_ENTRY, "itemId", "9999", "name", "9999", "source", "铃声_tab3", "sub_type", "9999", "type", "9999");
                        LogUtil.info("umeng", "访问-铃声_tab3");
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code used when rl_psw opens SearchActivity. The result code and data
        // are ignored, so any return from search resets all three lists.
        if (requestCode == 11) {
            mFragHomeHottest.resetList();
            mFragHomeNewest.resetList();
            mFragHomeDJ.resetList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The banners are destroyed before super.onDestroy. The null checks cover a teardown that
     * happens before these fields were set.
     */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mGDTAdverty != null) {
            mGDTAdverty.destroy();
        }
        super.onDestroy();
    }

    /**
     * Both branches stop playback before leaving the screen. rl_psw opens search with request code
     * 11 so that onActivityResult can recognise its return, and it swaps the default transition
     * for a fade.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                stopPlayer();
                finish();
                break;
            case R.id.rl_psw:
                stopPlayer(); 
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivityForResult(intent, 11);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
            default:
                break;
        }
    }

}
