/*
 * ViewModelProvider factory that builds an IdTokenAuthViewModel from ProfileServiceLocator
 * dependencies and the fragment's application context.
 */
package ru.telvolin.profile.ui.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.profile.ProfileServiceLocator

/**
 * Кастомная фабрика для создания [IdTokenAuthViewModel].
 */
internal class IdTokenAuthViewModelFactory(
    private val fragment: WebViewWithAuthFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts IdTokenAuthViewModel or any supertype of it and rejects every other class, so
        // the unchecked cast below always matches.
        if (!modelClass.isAssignableFrom(IdTokenAuthViewModel::class.java)) {
            throw IllegalArgumentException("Unexpected model class: $modelClass")
        }

        // checkNotNull throws IllegalStateException if no access token source was set on the
        // locator before this ViewModel is first created.
        return IdTokenAuthViewModel(
            executor = ProfileServiceLocator.executor,
            idTokenProvider = ProfileServiceLocator.idTokenProvider,
            accessTokenSource = checkNotNull(ProfileServiceLocator.accessTokenSource) {
                "You must set access token source before"
            },
            context = fragment.requireContext().applicationContext
        ) as T
    }
}
