package ru.telvolin.support_chat

import android.graphics.Bitmap

interface ChatMediaStore {

    /** Saves [bitmap] to the device gallery as a JPEG; throws when it can't be written. */
    suspend fun saveImage(bitmap: Bitmap, fileName: String?)
}
