package ru.telvolin.paysdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.domain.repository.ShareDataRepository

class SharedViewModelFactory(
    private val shareDataRepository: ShareDataRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SharedViewModelImpl::class.java)) {
            return SharedViewModelImpl(shareDataRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
