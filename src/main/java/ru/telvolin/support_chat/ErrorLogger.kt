package ru.telvolin.support_chat

import android.util.Log

/** Writes the SDK's failures that no caller shows to the device log. */
internal object ErrorLogger {
    fun log(error: AppealError) {
        Log.e("SupportChat", "file ${error.uploadedFileExtension}: ${error.cause}", error)
    }
}
