/*
 * Requests runtime permissions for a Fragment through a builder-style chain and reports a single
 * granted or denied verdict. request drops storage permissions that the running system level no
 * longer grants and checks the rest. It then either calls onGranted at once or asks the system for
 * the missing ones under a fixed request code. The host must forward its permission result to
 * onRequestPermissionsResult, which ignores other request codes.
 */
package com.rentera.frame.tool;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：permissions(...).result(...).request()，
 * 结果由页面的 onRequestPermissionsResult 转给 onRequestPermissionsResult
 */
public class PermissionTool {

    /**
     * Fixed code shared by every instance; results carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 0x5A1;

    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Result result;

    public PermissionTool(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionTool permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public PermissionTool result(Result result) {
        this.result = result;
        return this;
    }

    /**
     * 已全部授权时立即回调 onGranted，否则向系统申请缺少的权限
     */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!applies(p)) continue;
            // requireContext throws if the fragment is not attached, so request must run while it
            // is.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), p)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (result != null) result.onGranted();
            return;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || result == null) return;
        // An empty result array, which the system delivers when the request is interrupted, counts
        // as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            result.onGranted();
        } else {
            result.onDenied();
        }
    }

    /** 新系统不再授予旧的存储权限，不申请 */
    private static boolean applies(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            // WRITE is skipped from API 30 and READ from API 33. For example, on API 31 only READ
            // is checked.
            return Build.VERSION.SDK_INT < 30;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < 33;
        }
        return true;
    }

    public interface Result {
        void onGranted();

        void onDenied();
    }
}
