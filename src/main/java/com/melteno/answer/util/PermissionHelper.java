/*
 * Builds the list of external storage read and write permissions that an activity has not yet been
 * granted, checking each one at runtime on Android M and later; REQUEST_CODE_PERMISSION_STORAGE is
 * a fixed request code kept beside it.
 */
package com.melteno.answer.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * 读写权限
     */
    public static final int REQUEST_CODE_PERMISSION_STORAGE = 101;

    /**
     * 判断是否有读写权限
     *
     * @param activity 用于检查权限的 Activity
     * @return 尚未授予的权限; 全部已授予或系统版本低于 M 时为 null
     */
    public static String[] getPermission(Activity activity) {
        // Before M, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            String[] PermissionString = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            List<String> paraList = new ArrayList<>();
            for (int i=0; i < PermissionString.length; i++)
            {
                // The result keeps the array's order; if only read is denied, it holds just that
                // one permission.
                if (ActivityCompat.checkSelfPermission(activity, PermissionString[i]) !=
                        PackageManager.PERMISSION_GRANTED)
                {
                    paraList.add(PermissionString[i]);
                }
            }

            if (!paraList.isEmpty())//说明有权限没有通过
            {
                // Returning null instead of an empty array lets callers test for null alone.
                return paraList.toArray(new String[paraList.size()]);
            }
            else
            {
                return null;
            }
        }
        return null;
    }
}
