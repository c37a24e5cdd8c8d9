/*
 * Lets ViewModelProvider build CameraPreviewViewModel from the photo preparation use case, the
 * EmptyHolderC value, file utilities and an optional logger, all kept from construction.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class CameraPreviewViewModelFactory(
    private val preparePhotoUseCase: PreparePhotoUseCase,
    private val dispatchersProvider: EmptyHolderC,
    private val chatFileUtils: ChatFileUtils,
    private val logger: ChatLogger?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts CameraPreviewViewModel or any supertype of it as the requested class; every other class
        // throws.
        if (modelClass.isAssignableFrom(CameraPreviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CameraPreviewViewModel(preparePhotoUseCase, dispatchersProvider, chatFileUtils, logger) as T
        }
        throw IllegalStateException("Wrong view model class: $modelClass")
    }

}
