/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper base contexts recursively,
 * otherwise null.
 */
package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }
}
