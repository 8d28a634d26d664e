/*
 * Reports whether any of a set of runtime permissions is not granted, treating devices before
 * Android 6.0 as granting all of them.
 */
package com.quavivia.driver.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * 判断权限集合中是否有权限未被授权
     *
     * @param permissions 权限列表
     * @return 是否有权限未被授权
     */
    public boolean isAnyPermissionDenied(String... permissions) {
        // Stops at the first denied permission; an empty argument list returns false.
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断指定权限是否未被授权
     *
     * @param permission 权限
     * @return 指定权限是否未被授权
     */
    private boolean isPermissionDenied(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Running on a pre-Marshmallow device, permission is automatically granted
            return false;
        }
        int result;
        try {
            result = ContextCompat.checkSelfPermission(context, permission);
        } catch (RuntimeException e) {
            // A lookup that throws counts as denied, so the caller treats the permission as
            // missing.
            return true;
        }
        return result == PackageManager.PERMISSION_DENIED;
    }
}
