/*
 * Catches uncaught exceptions for the whole process, shows a toast, saves an error log and ends
 * the process. init must run once, as GlobalApp.onCreate does, to remember the previous default
 * handler and register this one. uncaughtException passes the exception to handleException, which
 * starts the toast thread and the async log save and reports it handled. The last two methods
 * build text from exception details plus device model and OS version.
 */
package com.ralmetia.client;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.ralmetia.base.core.AsyncUtil;
import com.ralmetia.base.util.ExceptionUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.client.access.impls.BizInterfaceFactory;
import com.ralmetia.client.access.interfaces.IBizInterface;
import com.ralmetia.client.domain.enums.EnumErrorLogType;

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = MyCrashHandler.class.getSimpleName();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static MyCrashHandler crashHandler;

    private IBizInterface mBizInterface;

    private MyCrashHandler() {
    }

    public static synchronized MyCrashHandler getInstance() {
        // Lazy singleton; synchronized so concurrent first calls create only one instance.
        if (crashHandler != null) {
            return crashHandler;
        }
        crashHandler = new MyCrashHandler();
        return crashHandler;
    }

    public void init(Context ctx) {
        mContext = ctx;
        mBizInterface = BizInterfaceFactory.getBizInterface(ctx);
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        boolean handle = handleException(ex);
        // Only a null exception goes to the previous handler; otherwise the thread waits 3 s so
        // the toast and log save can run, then kills the process with status 1.
        if (!handle && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                LogUtil.error(TAG, e.getMessage());
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                // A Toast needs a Looper on its thread, so this thread prepares one and then loops
                // to stay alive while the toast shows.
                Looper.prepare();
                MsgUtil.toastLong(mContext, "很抱歉，出错啦！");
                System.out.println(ex);
                Looper.loop();
            }
        }.start();
        AsyncUtil.invoke(new AsyncUtil.SyncTask() {
            public void work() throws Exception {
                mBizInterface.saveErrorLog(null, EnumErrorLogType.界面异常.getValue(), "UI Exception", ex.getMessage(), ex);

            }

            // Success and failure both call GlobalApp.exit, which can end the process before the 3
            // s sleep does.
            public void onTaskComplete() {
                GlobalApp.getInstance().exit();
            }

            public void onError(Exception ex) {
                GlobalApp.getInstance().exit();
            }
        });
        return true;
    }

    /**
     * 获取致命异常信息和系统信息
     */
    public String getExceptionInfoWithOSInfo(Throwable throwable) {
        return ExceptionUtil.getExceptionInfo(throwable) + getOSInfo();
    }

    /**
     * 获取系统版本信息
     */
    public String getOSInfo() {
        String info = "";
        try {
            info = "【Model:" + Build.MODEL + ",SDK:" + Build.VERSION.SDK + ",RELEASE:" + Build.VERSION.RELEASE + ",厂商:" + Build.MANUFACTURER + "】";
        } catch (Exception e) {
        }
        return info;
    }
}
