/*
 * Builds a MutableLiveData holding a starting value: it is set at once on the main thread, or else
 * posted, so it briefly reads null.
 */
@file:JvmName("PLVLiveDataExt")

package com.plv.foundationsdk.component.livedata

import android.arch.lifecycle.MutableLiveData
import com.plv.foundationsdk.utils.PLVAppUtils

/**
 * 创建带初始值的 MutableLiveData，主线程直接 setValue，其他线程使用 postValue
 */
fun <T> mutableLiveData(defaultValue: T): MutableLiveData<T> = MutableLiveData<T>().also {
    if (PLVAppUtils.isMainThread()) {
        it.value = defaultValue
    } else {
        it.postValue(defaultValue)
    }
}
