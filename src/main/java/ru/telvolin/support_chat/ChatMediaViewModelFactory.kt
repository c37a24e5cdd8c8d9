/*
 * Creates ChatMediaViewModel for a ViewModelProvider and hands it the file utilities, media store
 * and image download use case held by this factory. A request for any unrelated class fails with
 * IllegalStateException.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatMediaViewModelFactory(
    private val chatFileUtils: ChatFileUtils,
    private val chatMediaStore: ChatMediaStore,
    private val downloadImageUseCase: DownloadImageUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets through a request for a supertype, such as ViewModel itself.
        return if (modelClass.isAssignableFrom(ChatMediaViewModel::class.java)) {
            ChatMediaViewModel(
                chatFileUtils = chatFileUtils,
                chatMediaStore = chatMediaStore,
                downloadImageUseCase = downloadImageUseCase,
            ) as T
        } else {
            throw IllegalStateException("Wrong view model class: $modelClass")
        }
    }
}
