/*
 * Shows the sizes of two caches and lets the user empty either one: the ring audio folder at
 * BizUtil.getAudioCacheDir(), and the image_cache folder inside the app cache directory. initData
 * measures both folders once and writes each size as a label such as "(1.50MB)". onClick reads
 * those labels back to decide whether a cache is empty, and if it is not, opens a confirm dialog.
 * Confirming deletes the folder contents, measures the folder again and rewrites the same label,
 * so the next tap sees the new size.
 */
package com.ralmetia.client.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmetia.base.core.ui.view.CustomAlertDialog;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.util.BizUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 清除缓存界面
 */
public class ClearCacheActivity extends BaseWithHeaderActivity {

    /**
     * Both dialogs share these fields. Each ringCacheDelete or pictureCacheDelete call replaces
     * them with the views of a newly built dialog, and the click listeners dismiss whatever dialog
     * mDialogRingEdit holds when they run.
     */
    private Button bt_user_quit_cancel, bt_user_quit_confirm;
    private CustomAlertDialog mDialogRingEdit = null;
    private TextView tv_music_name;

    private TextView tv_header_title;
    private LinearLayout ll_header_left;
    private LinearLayout ll_header_right;

    private RelativeLayout rl_clearringcache;
    private RelativeLayout rl_clearpicturecache;
    private TextView tv_ringcachesize;
    private TextView tv_picturecachesize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearcache);
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        ll_header_left = (LinearLayout) findViewById(R.id.ll_header_left);
        ll_header_right = (LinearLayout) findViewById(R.id.ll_header_right);
        rl_clearringcache = (RelativeLayout) findViewById(R.id.rl_clearringcache);
        rl_clearpicturecache = (RelativeLayout) findViewById(R.id.rl_clearpicturecache);
        tv_ringcachesize = (TextView) findViewById(R.id.tv_ringcachesize);
        tv_picturecachesize = (TextView) findViewById(R.id.tv_picturecachesize);
        ll_header_left.setOnClickListener(this);
        rl_clearringcache.setOnClickListener(this);
        rl_clearpicturecache.setOnClickListener(this);
    }

    /**
     * 计算文件大小
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_header_title.setText(getIntent().getStringExtra("header_name"));
        // INVISIBLE hides the right header area but keeps its space in the layout, so the title
        // stays where it is.
        ll_header_right.setVisibility(View.INVISIBLE);
        // The folder size is divided by 1024*1024 and printed with two decimals, so 1572864 gives
        // 1.5 and the label "(1.50MB)". onClick treats the exact text "(0.00MB)" as an empty
        // cache, so this format must match the one used there and in both confirm handlers.
        float ringsize = BizUtil.getFolderSize(new File(BizUtil.getAudioCacheDir()));
        ringsize = ringsize / (1024 * 1024);
        tv_ringcachesize.setText("(" + new DecimalFormat("0.00").format(new BigDecimal("" + ringsize)) + "MB)");

        // The image cache is the image_cache subfolder of the application context's cache
        // directory. pictureCacheDelete rebuilds the same path, so the two must change together.
        File dir = mContext.getApplicationContext().getCacheDir();
        File cacheDir = new File(dir, "image_cache");

        float size = BizUtil.getFolderSize(cacheDir);
        tv_picturecachesize.setText("(" + new DecimalFormat("0.00").format(new BigDecimal("" + size / (1024 * 1024))) + "MB)");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();

                break;
            case R.id.rl_clearringcache:
                // Both statistics calls run before the empty check, so taps on an empty cache are
                // counted too.
                BizUtil.statistics(this, null, "mine_clearcache_clearringcache");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "清除铃声");
                // Emptiness comes from the label on screen, not from a new folder scan. Any size
                // that rounds to 0.00, such as 4096 bytes (about 0.0039MB), counts as empty and
                // only shows a toast.
                if (tv_ringcachesize.getText().equals("(0.00MB)")) {
                    MsgUtil.toastShort(getBaseContext(), "暂无铃音缓存");
                } else {
                    ringCacheDelete();
                }
                break;
            case R.id.rl_clearpicturecache:
                BizUtil.statistics(this, null, "mine_clearcache_clearimagecache");
                BizUtil.umeng_mine(this, AppConstant.EVENTID_MINE, "sub_type", "清除图片");
                if (tv_picturecachesize.getText().equals("(0.00MB)")) {
                    MsgUtil.toastShort(getBaseContext(), "暂无图片缓存");
                } else {
                    pictureCacheDelete();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出确认框Dialog
     */
    public void ringCacheDelete() {
        // Each call builds a new dialog and stores it in the shared field, replacing any earlier
        // one. The dialog is shown before getView looks up its buttons and title.
        mDialogRingEdit = new CustomAlertDialog(this, R.layout.pop_delete_cancel, Gravity.CENTER);
        mDialogRingEdit.show();
        bt_user_quit_cancel = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_cancel);
        bt_user_quit_confirm = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_confirm);
        tv_music_name = (TextView) mDialogRingEdit.getView(R.id.tv_music_name);
        tv_music_name.setText("确认清除缓存？");
        bt_user_quit_confirm.setTextColor(getResources().getColor(R.color.color_e63733));
        bt_user_quit_cancel.setTextColor(getResources().getColor(R.color.color_e63733));
        bt_user_quit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogRingEdit.dismiss();
            }
        });

        bt_user_quit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success toast appears before deletion runs, whatever deleteFolderFile then
                // does. The folder is measured again afterwards, so the label shows what actually
                // remains, and that label decides whether the next tap opens the dialog.
                MsgUtil.toastShort(getBaseContext(), "清除缓存成功");
                BizUtil.deleteFolderFile(BizUtil.getAudioCacheDir(), true);//删除缓存文件下所有铃声
                float ringCacheSize = BizUtil.getFolderSize(new File(BizUtil.getAudioCacheDir()));
                ringCacheSize = ringCacheSize / (1024 * 1024);
                tv_ringcachesize.setText("(" + new DecimalFormat("0.00").format(new BigDecimal(String.valueOf(ringCacheSize))) + "MB)");
                mDialogRingEdit.dismiss();
            }
        });
    }

    /**
     * 弹出框Dialog
     */
    public void pictureCacheDelete() {
        // Builds the same confirm dialog as ringCacheDelete; only the confirm action differs,
        // targeting the image cache folder.
        mDialogRingEdit = new CustomAlertDialog(this, R.layout.pop_delete_cancel, Gravity.CENTER);
        mDialogRingEdit.show();
        bt_user_quit_cancel = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_cancel);
        bt_user_quit_confirm = (Button) mDialogRingEdit.getView(R.id.bt_user_quit_confirm);
        tv_music_name = (TextView) mDialogRingEdit.getView(R.id.tv_music_name);
        tv_music_name.setText("确认清除缓存？");
        bt_user_quit_confirm.setTextColor(getResources().getColor(R.color.color_e63733));
        bt_user_quit_cancel.setTextColor(getResources().getColor(R.color.color_e63733));
        bt_user_quit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogRingEdit.dismiss();
            }
        });

        bt_user_quit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgUtil.toastShort(getBaseContext(), "清除缓存成功");
                // Rebuilds the image_cache path used in initData, deletes its contents with
                // deletePictureFolderFile and measures it again to refresh the picture label.
                File dir = mContext.getApplicationContext().getCacheDir();
                File cacheDir = new File(dir, "image_cache");
                BizUtil.deletePictureFolderFile(cacheDir.getPath(), true);//删除缓存目录下缓存文件夹下的文件
                float size = BizUtil.getFolderSize(cacheDir);
                tv_picturecachesize.setText("(" + new DecimalFormat("0.00").format(new BigDecimal(String.valueOf(size / (1024 * 1024)))) + "MB)");
                mDialogRingEdit.dismiss();
            }
        });
    }
}
