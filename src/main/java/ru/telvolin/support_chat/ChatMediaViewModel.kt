package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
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
    private val mutableEvents = MutableSharedFlow<Unit>(1)
    val events = mutableEvents.asSharedFlow()
    /**
     * Ten extra slots let emissions through while a slow collector catches up.
     */
    private val mutableErrors = MutableSharedFlow<Unit>(
        extraBufferCapacity = 10
    )
    val errors = mutableErrors.asSharedFlow()
}
