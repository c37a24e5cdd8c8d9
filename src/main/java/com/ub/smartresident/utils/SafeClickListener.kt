package com.ub.smartresident.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(private var defaultInterval: Int = 1000, private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}

/**
 * Вспомогательная функция для создания [View.OnClickListener]
 * в один клик.
 *
 * @param interval интервал в милисекундах между кликами
 * @param onSafeClick лямбда которая будет вызвана по клику
 */
fun View.setSafeOnClickListener(interval: Int = 1000, onSafeClick: (View) -> Unit) {
    // Replaces any click listener set earlier on this view; interval is passed on unchanged.
    setOnClickListener(SafeClickListener(interval) {
        onSafeClick(it)
    })
}
