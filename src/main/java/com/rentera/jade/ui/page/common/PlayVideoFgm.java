/*
 * Plays the video at the "url" argument in a VideoView, starting it again on completion so it
 * loops. A long press asks for storage permission; once granted, a confirmation dialog appears,
 * and confirming downloads the file into a folder under DCIM while a progress overlay is shown. On
 * success the file is announced to the media scanner twice: once by broadcast and once through a
 * MediaScannerConnection. Download callbacks switch to the UI thread with runOnUiThread before
 * they touch views. permissionTool is kept in a field so onRequestPermissionsResult can pass
 * results back to it.
 */
package com.rentera.jade.ui.page.common;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.DownloadUtil;

import java.io.File;

public class PlayVideoFgm extends BaseControllerFragment {

    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.alivc_little_iv_cancel_download)
    ImageView alivc_little_iv_cancel_download;
    @BindView(R.id.alivc_tittle_fl_download_content)
    FrameLayout alivc_tittle_fl_download_content;
    @BindView(R.id.alivc_little_tv_progress)
    TextView alivc_little_tv_progress;
    @BindView(R.id.alivc_little_progress)
    CircleProgressBar alivc_little_progress;

    private String url;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        url = bundle.getString("url");
    }

    @Override
    public void InitView() {
        showInit();
        // The cancel icon starts hidden; its handler at the end only hides the overlay and does
        // nothing to the download.
        alivc_little_iv_cancel_download.setVisibility(View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_play_video;
    }

    private void showInit() {
        video_view.setVideoPath(url);
        video_view.start();
        video_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                initPermission();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        video_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Starting again on completion makes playback loop until stopPlayback is called in
                // onDestroy.
                video_view.start();
            }
        });
    }

    /**
     * Recreated on each long press; must outlive the request so the permission result can be
     * forwarded to it.
     */
    private PermissionTool permissionTool;

    private void initPermission() {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_sd_card)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        showDown();
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null until the first long press, so any earlier permission result is not forwarded.
        if (permissionTool != null) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showDown() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确定保存该视频吗？");
        tipDialog.setLeftRight("取消", "确定");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only btn2, the confirm button, starts the download; other taps in the dialog do
                // nothing here.
                if (view.getId() == R.id.btn2) {
                    dowmUrl(url);
                }
            }
        });
    }

    private void dowmUrl(String downloadUrl) {
        // The overlay is shown before the download starts; onDownloadSuccess and onDownloadFailed
        // hide it again.
        alivc_tittle_fl_download_content.setVisibility(View.VISIBLE);
        DownloadUtil.get().download(downloadUrl, getExternalStoragePath(), new DownloadUtil.DownloadListener() {

            // Kept in the listener so the scanner callbacks below can reach the connection they
            // belong to.
            private MediaScannerConnection mediaScannerConnection;

            @Override
            public void onDownloadSuccess(final String path) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alivc_tittle_fl_download_content.setVisibility(View.GONE);
                        File file = new File(path);
                        String absolutePath = "";
                        // A path that is not an existing regular file gives an error toast and
                        // returns, skipping the album refresh and the restart.
                        if (file.isFile()) {
                            showToast("保存视频成功");
                            //发送广播更新相册
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(file);
                            intent.setData(uri);
                            act.sendBroadcast(intent);
                            absolutePath = file.getAbsolutePath();
                        } else {
                            showToast("下载错误");
                            return;
                        }
                        //初始化连接对象
                        refreshAlbum(absolutePath);
                        // Playback is restarted once the download has succeeded.
                        video_view.start();
                    }
                    // connect is asynchronous, so scanFile is only called from
                    // onMediaScannerConnected, and the connection is closed after onScanCompleted.
                    private void refreshAlbum(final String fileAbsolutePath) {
                        mediaScannerConnection = new MediaScannerConnection(act, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                //回调方法，真正链接时调用的方法
                                //判断mediaScannerConnection是否可用
                                if (mediaScannerConnection.isConnected()) {
                                    //扫描指定文件
                                    mediaScannerConnection.scanFile(fileAbsolutePath, "video/mp4");
                                }
                            }
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                System.out.println("");
                                mediaScannerConnection.disconnect();
                            }
                        });
                        mediaScannerConnection.connect();//链接
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A progress value of 45 shows as "45%" and sets the circular bar to 45.
                        int p = progress;
                        alivc_little_tv_progress.setText(p + "%");
                        alivc_little_progress.setProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alivc_tittle_fl_download_content.setVisibility(View.GONE);
                        showToast("下载失败");
                    }
                });
            }
        });
    }

    public String getExternalStoragePath() {
        // Builds the DCIM subfolder path with a trailing separator and creates the folder if it
        // does not exist, so the download has a target directory.
        String Path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "yuheli" + File.separator;
        File file = new File(Path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return Path;
    }

    @OnClick(R.id.back)
    public void ViewClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment is destroyed; this also ends the loop started in
        // onCompletion.
        if (video_view != null) {
            video_view.stopPlayback();
        }
    }

    @OnClick({R.id.alivc_little_iv_cancel_download})
    public void onClick(View view) {
        if (view.getId() == R.id.alivc_little_iv_cancel_download) {
            // Hides the progress overlay only; any download still running goes on and its
            // callbacks still fire.
            alivc_tittle_fl_download_content.setVisibility(View.GONE);
        }
    }
}
