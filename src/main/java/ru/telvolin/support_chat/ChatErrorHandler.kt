package ru.telvolin.support_chat

import android.util.Log

/** Logs an error that a chat screen's coroutine did not handle. */
object ChatErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("SupportChat", error.message, error)
    }
}
