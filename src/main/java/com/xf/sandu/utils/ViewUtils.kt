package com.xf.sandu.utils

import android.view.View

/**
 * View 显示/隐藏
 */
object ViewUtils {

    // true shows the view, false removes it from the layout (GONE)
    fun visibility(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
