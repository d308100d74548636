/*
 * Asks for WRITE_EXTERNAL_STORAGE with request code 1949 and closes itself when the permission is
 * already held, when the device is below API 23, or as soon as the user answers the request.
 */
package com.kunminx.mymusic.e_util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.downloaders.music.erton.R;

public class E_PermissionsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_permission);

        //sdk大于等于23动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果已拥有权限，则finish掉activity
            if (hasAccessToExtStorage(1949) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                finish();
            }
        } else {
            //sdk小于23　finish掉activity
            finish();
        }
    }

    /**
     * 是否有外部存储设备的访问权限，没有则申请
     */
    public final boolean hasAccessToExtStorage(int action) {
        // 申请所需要的权限
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is answered asynchronously, so false is returned and the activity stays
            // open until onRequestPermissionsResult.
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    action
            );

            return false;
        }

        return true;
    }


    /**
     * android6.0权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 权限请求的回调
        if (requestCode == 1949) {
            // 外部存储的同意权限结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The activity finishes whether the permission is granted or refused; answers
                // under other request codes leave it open.
                finish();
            }else  {

                finish();

            }
        }
    }
}
