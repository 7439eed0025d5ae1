/*
 * Shows a locally stored splash image and moves on to FragActivity after
 * AppConstant.SPLASH_SHOW_DURATION seconds. A daemon Timer runs a TimerTask that posts
 * MSG_ENTRY_INDEX to a handler on the main looper, and that handler starts FragActivity and
 * finishes the splash. Tapping the image does something only when SPLASH_H5_URL is set. Type 1
 * cancels the timer and opens WebActivity. Type 2 stores the URL in AppConstant.DOWNLOAD_URL and
 * binds DownloadWcsApkService, whose binder gets the callback and is then started. onDestroy
 * cancels the timer, drops any pending message and unbinds if a bind was made.
 */
package com.ralmetia.client.ui.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmetia.base.core.MyHandler;
import com.ralmetia.base.util.FrescoUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.StringUtil;
import com.ralmetia.client.AppConstant;
import com.ralmetia.client.R;
import com.ralmetia.client.download.DownloadWcsApkService;
import com.ralmetia.client.download.ICallbackResult;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎页面
 */
public class SplashActivity extends BaseWithHeaderActivity {
    /**
     * Message code the handler reads as "leave the splash"; onDestroy also uses it to drop a copy
     * that is still queued.
     */
    private static final int MSG_ENTRY_INDEX = 0x01;

    private String TAG = SplashActivity.class.getSimpleName();
    private SimpleDraweeView sdv_image;
    private Timer mTimer;
    private DownloadWcsApkService.DownloadBinder binder;
    /**
     * Set as soon as bindService is called, so onDestroy calls unbindService only for a bind that
     * was really made; unbinding a connection that was never bound throws
     * IllegalArgumentException.
     */
    private boolean mServiceBound = false;

    /**
     * Bound to the main looper because the TimerTask runs on the Timer's own thread, and starting
     * an activity has to happen on the UI thread.
     */
    private MyHandler mHandler = new MyHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ENTRY_INDEX:
                    Intent intent = new Intent(SplashActivity.this, FragActivity.class);
                    startActivity(intent);
                    // Finishing the splash removes it from the back stack, so Back from
                    // FragActivity does not return here.
                    finish();
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    LogUtil.info(TAG, "Intent-FragActivity");

                    break;
                default:
            }
        }
    };

    private TimerTask task = new TimerTask() {
        public void run() {
            // The delay is 0, so this only hands control from the timer thread to the main-thread
            // handler.
            mHandler.sendEmptyMessageDelayed(MSG_ENTRY_INDEX, 0);
        }
    };

    private ICallbackResult callback = new ICallbackResult() {
        @Override
        public void onBackResult(Object result) {
            if ("finish".equals(result)) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // mTimer stays null if initData never ran.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Removes an entry message that may be queued right before destruction, so FragActivity is
        // not started from a destroyed splash.
        mHandler.removeMessages(MSG_ENTRY_INDEX);
        if (mServiceBound) {
            mServiceBound = false;
            unbindService(conn);
        }
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        sdv_image = (SimpleDraweeView) findViewById(R.id.sdv_image);
        sdv_image.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        FrescoUtil.loadFileImage(sdv_image, AppConstant.SPLASH_LOCAL_URL);
        LogUtil.info(TAG, AppConstant.SPLASH_LOCAL_URL);

        // Timer(true) uses a daemon thread. The delay is seconds times 1000, so a duration of 3
        // schedules the task at 3000 ms.
        mTimer = new Timer(true);
        // 延迟指定时间执行
        mTimer.schedule(task, AppConstant.SPLASH_SHOW_DURATION * 1000);
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.sdv_image:
                // A blank URL, or a type other than 1 or 2, makes the tap do nothing, and the
                // timer keeps running.
                if (StringUtil.isNotBlank(AppConstant.SPLASH_H5_URL)) {
                    switch (AppConstant.SPLASH_H5_TYPE) {
                        case 1:
                            //指定url方式，跳转到WebActivity
                            mTimer.cancel();
                            // The timer is cancelled first, so the delayed entry to FragActivity
                            // never fires. WebActivity gets the URL, its title and this class's
                            // TAG as the entry-type extra.
                            Intent mIntent = new Intent(getBaseContext(), WebActivity.class);
                            mIntent.putExtra("url", AppConstant.SPLASH_H5_URL);
                            mIntent.putExtra("title", AppConstant.SPLASH_H5_URL_NAME);
                            mIntent.putExtra(AppConstant.INTO_WEBVIEWPAGE_TYPE, TAG);
                            startActivity(mIntent);
                            finish();
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            break;
                        case 2:
                            //下载文件方式
                            MsgUtil.toastShort(this, "正在后台下载...");
                            // The target URL is put in the shared static field before binding, so
                            // it is already set when the service connects.
                            AppConstant.DOWNLOAD_URL = AppConstant.SPLASH_H5_URL;
                            LogUtil.info(TAG, AppConstant.DOWNLOAD_URL);
                            Intent intentDownload = new Intent(this, DownloadWcsApkService.class);
                            // BIND_AUTO_CREATE creates the service if it is not running. The timer
                            // is not cancelled on this path, so the splash still moves on when it
                            // fires.
                            bindService(intentDownload, conn, Service.BIND_AUTO_CREATE);
                            mServiceBound = true;
                            break;
                        default:
                    }
                }
                break;
        }
    }

    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast treats the IBinder as the in-process DownloadBinder returned by
            // DownloadWcsApkService.
            binder = (DownloadWcsApkService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            binder = (DownloadWcsApkService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            // The callback is registered before start() is called, so it is already in place when
            // the download begins.
            binder.addCallback(callback);
            binder.start();
        }
    };
}
