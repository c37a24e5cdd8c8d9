package ru.telvolin.support_chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

/**
 * The camera preview's view model: the photos taken for the chat and the events that ask the
 * screen to take another one.
 */
class CameraPreviewViewModel(
    val preparePhotoUseCase: PreparePhotoUseCase,
    private val dispatchersProvider: EmptyHolderC,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?,
) : ViewModel() {

    /** Screen events, such as the address for the next photo; one is kept for a late collector. */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** The photos shown in the preview, newest last. */
    val photos = MutableStateFlow<List<Uri>>(emptyList())

    init {
        loadPhotos()
    }

    fun loadPhotos() {
        viewModelScope.launch {
            photos.value = preparePhotoUseCase.fetchChatFiles().map { Uri.fromFile(ChatFileUtils.toFile(it.path)) }
        }
    }
}
