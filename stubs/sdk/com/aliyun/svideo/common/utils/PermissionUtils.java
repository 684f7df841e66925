// Stand-in for the Aliyun short-video demo's PermissionUtils (com.aliyun.svideo.common), which is
// not served: checks that permissions are granted.
package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /** True when every permission in the group is granted. */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
