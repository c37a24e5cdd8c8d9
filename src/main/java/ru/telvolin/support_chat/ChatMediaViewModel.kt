package ru.telvolin.support_chat

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChatMediaViewModel(
    private val chatFileUtils: ChatFileUtils,
    private val chatMediaStore: ChatMediaStore,
    private val downloadImageUseCase: DownloadImageUseCase
) : ViewModel() {

    private var lastChatId: String? = null
    private var lastMediaUrl: String? = null
    /**
     * A replay of one keeps the latest event for a collector that subscribes late.
     */
    private val mutableEvents = MutableSharedFlow<String?>(1)
    val events = mutableEvents.asSharedFlow()
    /**
     * Ten extra slots let emissions through while a slow collector catches up.
     */
    private val mutableErrors = MutableSharedFlow<ChatStateHandler>(
        extraBufferCapacity = 10
    )
    val errors = mutableErrors.asSharedFlow()

    private var lastFileName: String? = null
    private var loadedImage: Bitmap? = null

    /** Shows the image at [url]; [fileName] names it when it is saved to the gallery. */
    fun loadImage(url: String, fileName: String, messageId: String) {
        lastMediaUrl = url
        lastFileName = fileName
        lastChatId = messageId
        loadedImage = null
        mutableEvents.tryEmit(url)
    }

    /** Loads the last image again after a failed load. */
    fun retry() {
        mutableEvents.tryEmit(lastMediaUrl)
    }

    /** Keeps the shown picture, so that a download saves what the user sees. */
    fun onImageLoaded(bitmap: Bitmap) {
        loadedImage = bitmap
    }

    fun openSettings() {
        mutableErrors.tryEmit(STATE_DEFAULT)
    }

    /** Saves the shown picture to the gallery and reports the outcome on [errors]. */
    fun downloadImage() {
        val bitmap = loadedImage ?: return
        viewModelScope.launch {
            val state = try {
                chatMediaStore.saveImage(bitmap, lastFileName)
                DownloadSuccess
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DownloadError
            }
            mutableErrors.emit(state)
        }
    }
}
