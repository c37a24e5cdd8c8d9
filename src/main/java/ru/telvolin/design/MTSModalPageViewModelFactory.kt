package ru.telvolin.design

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds [MTSModalPageViewModel] from the page's saved state.
 */
class MTSModalPageViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MTSModalPageViewModel(bundle) as T
}
