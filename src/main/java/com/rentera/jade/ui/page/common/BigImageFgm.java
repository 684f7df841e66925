/*
 * Full-screen image viewer page that hosts a BigImageFragment and lets the user save a
 * long-pressed image to the device. A long-press event delivered over EventBus leads to a storage
 * permission request, then a confirm dialog, then a download into a folder under DCIM. On success
 * the file is announced to the media scanner so that it appears in the gallery. Permission results
 * must reach the PermissionTool kept in a field, which is why onRequestPermissionsResult passes
 * them on.
 */
package com.rentera.jade.ui.page.common;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.OnClick;

import com.cn.ql.photo.listener.BigOnPageChangeListener;
import com.cn.ql.photo.ui.BigImageFragment;
import com.cn.ql.photo.ui.EventLongClickBody;
import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.PermissionTool;
import com.rentera.jade.R;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.DownloadUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigImageFgm extends BaseControllerFragment{
    /**
     * Arguments saved in InitData and handed unchanged to the child viewer in showInitData.
     */
    private Bundle bundle;
    private BigImageFragment bigImageFragment;
    /**
     * Kept so that onRequestPermissionsResult can route the system answer back to the tool that
     * made the request; it is replaced on every long press.
     */
    private PermissionTool permissionTool;

    @Override
    public int layoutId() {
        return R.layout.fragment_big_image;
    }

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        this.bundle = bundle;
    }

    @Override
    public void InitView() {
        showInitData();
    }

    @OnClick({R.id.image_title_back})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    //设置初始数据
    private void showInitData() {
        bigImageFragment = new BigImageFragment();
        // The child viewer gets the same bundle this page received.
        bigImageFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved; the change may then be lost if the state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_big, bigImageFragment).commitAllowingStateLoss();
        bigImageFragment.setBigOnPageChangeListener(new BigOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Runs on the main thread, because the path it starts shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventLongClickBody event) {
        initPermission(event);
    }

    /**
     * The confirm dialog appears only after the SD card permission is granted; a denial does
     * nothing.
     */
    private void initPermission(final EventLongClickBody event) {
        permissionTool = new PermissionTool(this);
        permissionTool.permissions(ParamsUtils.permission_sd_card)
                .result(new PermissionTool.Result() {
                    @Override
                    public void onGranted() {
                        TipDialog tipDialog = new TipDialog();
                        tipDialog.setText("确定保存该图片吗？");
                        tipDialog.setLeftRight("取消", "确定");
                        tipDialog.show(act);
                        tipDialog.setViewClick(new TipDialog.ViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                // Only a click on btn2 starts the download; any other click
                                // reaching this listener has no effect.
                                if (view.getId() == R.id.btn2) {
                                    // The media entity's local path is the source handed to the
                                    // downloader.
                                    dowmUrl(event.mediaEntity.getLocalPath());
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionTool) {
            permissionTool.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void dowmUrl(String path) {
        // Each callback below wraps its work in runOnUiThread, because it shows toasts and sends
        // broadcasts through the activity.
        DownloadUtil.get().downloadImage(path, getExternalStoragePath(), new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(final String paths) {
                // 在主线程执行 更新 UI
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File f1 = new File(paths);
                        // If the reported path is not a regular file, an error toast is shown and
                        // no scan is made.
                        if (!f1.isFile()) {
                            showToast("下载错误");
                            return;
                        }
                        showToast("下载完成");
                        //扫描相册
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(f1));
                        act.sendBroadcast(intent);
                        String filename = f1.getAbsolutePath();
                        refreshAlbum(filename);
                    }
                });

            }

            // Shared between refreshAlbum and the client callbacks, which need it to scan and then
            // to disconnect.
            private MediaScannerConnection mediaScannerConnection;

            private void refreshAlbum(String fileAbsolutePath) {
                mediaScannerConnection = new MediaScannerConnection(act, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                        // The scan starts only once the connection reports that it is connected;
                        // the MIME type passed is always image/jpeg.
                        if (mediaScannerConnection.isConnected()) {
                            mediaScannerConnection.scanFile(fileAbsolutePath, "image/jpeg");
                        }
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        System.out.println("");
                        // Disconnects after the single scan completes, releasing the scanner
                        // service.
                        mediaScannerConnection.disconnect();
                    }
                });
                mediaScannerConnection.connect();
            }

            @Override
            public void onDownloading(int progress) {
                // Progress values are received but not shown.
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }

            @Override
            public void onDownloadFailed() {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the user gets a toast and no file is scanned.
                        showToast("下载失败");
                    }
                });

            }
        });

    }

    /**
     * Builds the external storage root, then DCIM, then the app folder, with a trailing separator.
     * The folders are created on first use, and the result of mkdirs is not checked.
     */
    public String getExternalStoragePath() {
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "yuheli" + File.separator;
        File file = new File(path);
        if (!file.exists()) {//不存在才创建
            file.mkdirs();
        }
        return path;
    }

}
