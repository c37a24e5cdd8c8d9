package ru.telvolin.support_chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Фабрика, создающая вьюмодель фрагмента из фабрики, которую держит фрагмент
 */
class FragmentViewModelFactory(private val holder: CameraPreviewFragment) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; the holder's factory is always asked for CameraPreviewViewModel.
     */
    override fun <V : ViewModel> create(modelClass: Class<V>): V {
        return holder.viewModelFactory.value.create(CameraPreviewViewModel::class.java) as V
    }
}
