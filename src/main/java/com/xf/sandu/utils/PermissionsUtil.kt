package com.xf.sandu.utils

import android.Manifest

/**
 * 运行时权限
 */
object PermissionsUtil {

    // 选择头像: taking a photo and reading/writing the picture folder
    val photoPerms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
