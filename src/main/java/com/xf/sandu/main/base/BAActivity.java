/*
 * Asks for the Wi-Fi state permissions when the activity is created. On API 23 and later it checks
 * each permission, and if any one is missing it requests the whole list at once.
 */
package com.xf.sandu.main.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BAActivity extends FragmentActivity {

    static final String[] PERMISSION_LIST = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission(PERMISSION_LIST);
    }

    protected void permission(String[] strings) {
        // Runtime permission checks exist only from API 23. Below that level the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean needRequest = false;
            for (int i = 0; i < strings.length; i++) {
                if (checkSelfPermission(strings[i]) != PackageManager.PERMISSION_GRANTED) {
                    needRequest = true;
                }
            }
            if (needRequest) {
                // Request code 300 identifies this request when the answer comes back to
                // onRequestPermissionsResult.
                requestPermissions(strings, 300);
            }
        }
    }
}
