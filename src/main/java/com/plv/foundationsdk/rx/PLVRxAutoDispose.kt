/*
 * Ties RxJava Disposables to an Android Lifecycle so that each one is disposed on ON_DESTROY.
 * Every overload ends by adding an AutoDisposeLifecycleObserver, whose onDestroy disposes,
 * unregisters itself and, when keyed, drops its entry from the shared disposableMap. Keyed
 * overloads keep one map entry per key: binding a new disposable under a used key first disposes
 * the earlier live one. Owner overloads only unwrap the owner's lifecycle.
 */
package com.plv.foundationsdk.rx

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * 用来帮助自动销毁Rx
 *
 * 将Rx绑定到宿主对象的生命周期行为，在 ON_DESTROY 时销毁
 */
object PLVRxAutoDispose {

    /**
     * 保存带 key 的 AutoDisposeLifecycleObserver，在 ON_DESTROY 时移除
     */
    private val disposableMap = mutableMapOf<AutoDisposeKey, AutoDisposeLifecycleObserver>()

    /**
     * Names a keyed binding by the object's class name plus hash code and a routine; the weak
     * reference does not keep the object alive while the key sits in the map.
     */
    data class AutoDisposeKey(val identifier: String, val routine: String, val weakRef: WeakReference<Any>) {

        // Leaves weakRef out, so keys that equals treats as equal always share a hash.
        override fun hashCode(): Int {
            return identifier.hashCode() * 31 + routine.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as AutoDisposeKey
            if (identifier != other.identifier) return false
            if (routine != other.routine) return false
            // A key whose referent is already collected equals any key with the same identifier
            // and routine; otherwise both must reference the same object.
            return weakRef.get() == null || weakRef.get() == other.weakRef.get()
        }

        companion object {
            /**
             * For an object of class a.B with hash code 7 and routine "load", the identifier is
             * "a.B7".
             */
            @JvmStatic
            fun autoDisposeKey(obj: Any, routine: String) = AutoDisposeKey(
                obj.javaClass.name + obj.hashCode(),
                routine,
                WeakReference(obj)
            )
        }
    }

    private class AutoDisposeLifecycleObserver(
        val disposable: Disposable,
        val lifecycle: Lifecycle,
        val key: AutoDisposeKey? = null
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposable.dispose()
            lifecycle.removeObserver(this)
            // Only keyed observers touch the map; unkeyed ones are held just by the lifecycle's
            // observer list.
            key?.let { disposableMap.remove(it) }
        }
    }

    /**
     * 将 [Disposable] 绑定到 [Lifecycle] 的 ON_DESTROY 事件
     *
     * @param disposable 目标 Disposable
     * @param lifecycle 目标 Lifecycle
     */
    @JvmStatic
    fun autoDispose(
        disposable: Disposable,
        lifecycle: Lifecycle
    ) {
        lifecycle.addObserver(AutoDisposeLifecycleObserver(disposable, lifecycle))
    }

    /**
     * @see autoDispose
     */
    @JvmStatic
    fun autoDispose(
        disposable: Disposable,
        lifecycleOwner: LifecycleOwner
    ) {
        autoDispose(disposable, lifecycleOwner.lifecycle)
    }

    /**
     * 将 [Disposable] 绑定到 [Lifecycle] 的 ON_DESTROY 事件
     *
     * @param disposable 目标 Disposable
     * @param lifecycle 目标 Lifecycle
     * @param key 会把 [AutoDisposeLifecycleObserver] 保存在 [disposableMap]， 在被销毁的时候会被移除
     */
    @JvmStatic
    fun autoDispose(
        disposable: Disposable,
        lifecycle: Lifecycle,
        key: AutoDisposeKey
    ) {
        /**
         * 同一 key 已绑定同一 disposable 时直接返回，否则销毁该 key 之前未销毁的订阅
         */
        if(disposableMap.get(key)?.disposable == disposable){
            // Without this early return, rebinding the same disposable under its key would dispose
            // it in the block below.
            return
        }
        // An earlier disposable that is already disposed is left alone; its map entry is simply
        // overwritten by the put below.
        disposableMap[key]?.let { prevObserver ->
            if (!prevObserver.disposable.isDisposed) {
                prevObserver.disposable.dispose()
                prevObserver.lifecycle.removeObserver(prevObserver)
            }
        }
        val observer = AutoDisposeLifecycleObserver(disposable, lifecycle, key)
        lifecycle.addObserver(observer)
        disposableMap.put(key, observer)
    }

    /**
     * @see autoDispose
     */
    @JvmStatic
    fun autoDispose(
        disposable: Disposable,
        lifecycleOwner: LifecycleOwner,
        key: AutoDisposeKey
    ) {
        autoDispose(disposable, lifecycleOwner.lifecycle, key)
    }

}
