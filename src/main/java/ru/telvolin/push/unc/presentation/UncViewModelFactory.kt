/*
 * Builds UncViewModel for ViewModelProvider, handing it the client, repository and preferences
 * helper given to this factory.
 */
package ru.telvolin.push.unc.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.domain.repository.UncRepository
import ru.telvolin.push.utils.PreferencesHelper

internal class UncViewModelFactory(
    private val uncClient: UncClient,
    private val uncRepository: UncRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of UncViewModel as the request; any other
        // class reaches the exception.
        if (modelClass.isAssignableFrom(UncViewModel::class.java)) {
            return UncViewModel(
                uncClient = uncClient,
                uncRepository = uncRepository,
                preferencesHelper = preferencesHelper
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
