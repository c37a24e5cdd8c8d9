package com.ub.smartresident.utils

import android.view.View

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
