/*
 * Downloads one ring item's audio to a local file and shows the percent in the given container
 * view's progress bar and label. Each outcome is reported through one OnRefreshListener. The
 * constructor binds the views and the stop button. download() then either reports that the file
 * already exists or starts a FinalHttp download. Its progress callbacks post messages to a
 * main-looper handler, which updates the views. stop() and handleLocalRing() clean up: a file this
 * instance left unfinished is deleted at once, and otherwise the local file size is compared with
 * the server's content length on a pooled thread.
 */
package com.ralmetia.client.domain.biz;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmetia.base.core.MyHandler;
import com.ralmetia.base.core.net.UrlEncode;
import com.ralmetia.base.core.ui.listeners.OnRefreshListener;
import com.ralmetia.base.util.IOUtil;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.MsgUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.StorageUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.R;
import com.ralmetia.client.domain.entity.RingItem;
import com.ralmetia.client.domain.enums.EnumBizType;
import com.ralmetia.client.domain.enums.EnumDownloadRefreshType;
import com.ralmetia.client.util.BizUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

/**
 * 下载铃音
 */
public class DownloadRing {

    public static String TAG = DownloadRing.class.getSimpleName();

    private ImageView iv_stop_download;
    private TextView tv_current_download;
    private ProgressBar pb_download;

    private Context mContext;
    private RingItem mRingItem;
    private View mContainerView;

    private OnRefreshListener<Integer, Integer, RingItem> mOnFileExisted;
    private OnRefreshListener<Integer, Integer, RingItem> mOnBeforeDownload;
    private OnRefreshListener<Integer, Integer, RingItem> mOnDownloadSuccess;
    private OnRefreshListener<Integer, Integer, RingItem> mOnDownloadFailure;
    private OnRefreshListener<Integer, Integer, RingItem> mOnDownloadCancel;

    private String mFilePath;

    private FinalHttp mFinalHttp;
    private HttpHandler<File> mHttpHandler;
    private File mFile;

    /**
     * Message code for progress updates, taken from the ring id, so the handler applies only
     * messages tagged for this ring.
     */
    private Integer mWhat;
    /**
     * Last computed percent. The value 100 marks the download as complete, and handleLocalRing
     * relies on it to decide whether the file must be deleted at once.
     */
    private int mProgress;
    /**
     * Bound to the main looper, so progress computed in the download callbacks is applied to the
     * views on the UI thread. msg.arg1 carries the percent, and other what codes are ignored.
     */
    private MyHandler mHandler = new MyHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int progress = msg.arg1;
            if (mWhat.equals(msg.what)) {
                LogUtil.error(TAG, String.valueOf(progress));
                pb_download.setProgress(progress);
                tv_current_download.setText(progress + "%");
            }
        }
    };

    public DownloadRing(Context context, RingItem ringItem, View containerView) {
        mContext = context;
        mRingItem = ringItem;
        mContainerView = containerView;
        init();
    }

    private void init() {
        // The ring id must parse as an int; otherwise Integer.parseInt throws
        // NumberFormatException and construction fails.
        mWhat = Integer.parseInt(mRingItem.getId());
        mFinalHttp = new FinalHttp();

        // The container becomes visible as soon as the object is built, before any download
        // starts.
        mContainerView.setVisibility(View.VISIBLE);
        tv_current_download = (TextView) mContainerView.findViewById(R.id.tv_current_download);
        pb_download = (ProgressBar) mContainerView.findViewById(R.id.pb_download);
        iv_stop_download = (ImageView) mContainerView.findViewById(R.id.iv_stop_download);
        iv_stop_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping first deletes any unfinished file, so the cancel callback sees the
                // cleaned-up state.
                stop();
                if (mOnDownloadCancel != null) {
                    mOnDownloadCancel.onRefresh(EnumBizType.下载.getValue(),
                            EnumDownloadRefreshType.取消下载.getValue(), mRingItem);
                }
            }
        });
    }

    /**
     * The same listener fills all five slots, so it must tell events apart by the second argument,
     * the EnumDownloadRefreshType value.
     */
    public void setOnRefreshListener(OnRefreshListener<Integer, Integer, RingItem> onRefreshListener) {
        mOnFileExisted = onRefreshListener;
        mOnBeforeDownload = onRefreshListener;
        mOnDownloadSuccess = onRefreshListener;
        mOnDownloadFailure = onRefreshListener;
        mOnDownloadCancel = onRefreshListener;
    }

    /**
     *
     * 1. sd卡可用时，检查本地文件是否已存在
     * 2. 不存在则开始下载，并更新进度UI
     * 3. 下载成功，调用成功回调
     * 4. 下载失败，无网络时弹出提示，并调用失败回调
     */
    public void download() {
        // 检查sd卡是否可用
        boolean flag = StorageUtil.checkSDCard(mContext, 5);
        // When the storage check fails, nothing happens and no callback is fired.
        if (flag) {
            // 1. 检查文件是否存在
            mFilePath = BizUtil.buildLocalFilePath(mRingItem);
            mFile = new File(mFilePath);
            // An existing file at the computed path counts as already downloaded, and its size is
            // not checked here; this is why unfinished files are deleted on stop and on failure.
            if (mFile != null && mFile.exists()) {
                // 本地文件已存在
                if (mOnFileExisted != null) {
                    mOnFileExisted.onRefresh(EnumBizType.下载.getValue(),
                            EnumDownloadRefreshType.铃音文件已存在.getValue(), mRingItem);
                }
            } else {
                // 不存在，先打开下载动画
                if (mOnBeforeDownload != null) {
                    mOnBeforeDownload.onRefresh(EnumBizType.下载.getValue(),
                            EnumDownloadRefreshType.下载前初始化.getValue(), mRingItem);
                }

                // 重置
                resetView();

                // 开启进度回调，间隔50
                mHttpHandler = mFinalHttp.download(
                        mRingItem.getPlay_url(),
                        mFilePath,
                        new AjaxCallBack<File>() {
                            @Override
                            public void onStart() {
                                LogUtil.debug(TAG, "url: " + mRingItem.getPlay_url());
                            }

                            // Equal nonzero counts map straight to 100. When both are 0 the else
                            // branch runs, and (int) of 0f/0 (NaN) gives 0. Example: count 2000
                            // and current 500 give 500f / 2000 * 100 = 25, sent as arg1 of a
                            // message tagged mWhat.
                            @Override
                            public void onLoading(long count, long current) {
                                // 计算下载进度
                                if (count == current && current > 0) {
                                    mProgress = 100;
                                } else {
                                    mProgress = (int) ((float) current / count * 100);
                                }
                                LogUtil.info(TAG, "current: " + String.valueOf(current)
                                        + ",count: " + String.valueOf(count)
                                        + ",progress: " + String.valueOf(mProgress));
                                // 更新进度UI
                                mHandler.obtainMessage(mWhat, mProgress, 0).sendToTarget();
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Marking 100 keeps handleLocalRing from deleting the finished
                                // file on a later stop.
                                mProgress = 100;
                                // 调用下载成功回调
                                if (mOnDownloadSuccess != null) {
                                    mOnDownloadSuccess.onRefresh(EnumBizType.下载.getValue(),
                                            EnumDownloadRefreshType.下载成功.getValue(), mRingItem);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t, int errorNo, String strMsg) {
                                // With no network a toast is shown. The partial file is deleted,
                                // the view reset and the failure callback fired in both cases.
                                if (!NetUtil.isNetworkConnected(mContext)) {
                                    MsgUtil.toastLong(mContext, R.string.download_error);
                                }
                                // 重置
                                resetView();
                                resetValue();

                                // 调用下载失败回调
                                if (mOnDownloadFailure != null) {
                                    mOnDownloadFailure.onRefresh(EnumBizType.下载.getValue(),
                                            EnumDownloadRefreshType.下载失败.getValue(), mRingItem);
                                }

                                // The base-class onFailure is still called, after this class's own
                                // cleanup and callback.
                                super.onFailure(t, errorNo, strMsg);
                            }
                        }.progress(true, 50)
                );
            }
        }
    }

    /**
     * 停止当前正在下载的铃音
     */
    public void stop() {
        // mHttpHandler stays null until download() starts a transfer, so stop() before any
        // download only resets the views and runs the file check.
        if (mHttpHandler != null) {
            mHttpHandler.stop();
        }
        resetView();

        // 删除未下载完成的文件
        handleLocalRing();
    }

    /**
     * 检查并删除未下载完成的铃音文件
     */
    public void handleLocalRing() {
        // This branch needs a started transfer below 100. After a failure, resetValue has already
        // set mProgress to 0, so a later stop lands here again and the delete finds nothing. With
        // no unfinished transfer and no network, nothing is done.
        if (mHttpHandler != null && mProgress < 100) {
            // 本实例的下载未完成：当场删除下载了一半的文件，免得同一铃音的新下载把它当作已存在，
            // 或后台的大小检查删掉新下载的文件
            resetValue();
        } else if (NetUtil.isNetworkConnected(mContext)) {
            // 1.有网络的情况下，删除下载了一半的文件
            // 获取服务器文件大小，与本地文件大小比较
            ThreadUtil.executeByCachePool(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    try {
                        // The play URL is encoded as UTF-8 before use. Only a 200 response leads
                        // to a size comparison; any other status, a malformed URL or an I/O error
                        // leaves the file alone.
                        String play_url = UrlEncode.encodeUTF8(mRingItem.getPlay_url());
                        URL url =new URL(play_url);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setConnectTimeout(3*1000);
                        conn.setRequestMethod("GET");
                        // Asking for the identity encoding makes the reported content length the
                        // raw file size rather than a compressed length.
                        conn.setRequestProperty("Accept-Encoding", "identity");
                        conn.setRequestProperty("Charset", "utf-8");
                        conn.setRequestProperty("Connection", "Keep-Alive");
                        conn.connect();
                        if (conn.getResponseCode() == 200) {
                            // getContentLength returns -1 when the server sends no length, and
                            // deleteDownloadingRing then skips the check.
                            int maxSize = conn.getContentLength();
                            deleteDownloadingRing(maxSize);
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The connection is released on every path, including exceptions.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            });
        }
    }

    /**
     * 删除未下载完成的铃音文件
     */
    private void deleteDownloadingRing(int maxSize) {
        // Example: a server length of 300000 with a local size of 120000 deletes the file, while a
        // local size equal to or above the server length keeps it. Both sizes are handled as int.
        if (maxSize > 0) {
            if (mFile != null && mFile.exists()) {
                int thisSize = (int) IOUtil.getFileSize(mFile);
                if (thisSize < maxSize) {
                    resetValue();
                }
            }
        }
    }

    private void resetView() {
        if (pb_download != null) {
            pb_download.setProgress(0);
            tv_current_download.setText("0%");
        }
    }

    /**
     * Deletes the file on disk and clears the path and progress but keeps mFile, so a later stop
     * or handleLocalRing still points at the same file.
     */
    private void resetValue() {
        if (mFile != null) {
            mFile.delete();
        }
        mFilePath = null;
        mProgress  = 0;
    }

}
