/*
 * Builds ProfileViewModel from the executor, repositories and app id it was given.
 */
package ru.telvolin.profile.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ExecutorService
import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.data.repository.PremiumRepository
import ru.telvolin.profile.data.repository.WidgetUserRepository

internal class ProfileViewModelFactory(
    private val executor: ExecutorService,
    private val widgetUserRepository: WidgetUserRepository,
    private val premiumRepository: PremiumRepository,
    private val appId: MtsProfile.CurrentApp
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom accepts ProfileViewModel or any of its supertypes, such as
            // ViewModel itself, so the unchecked cast holds; any other class throws
            // IllegalStateException naming it.
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(
                executor,
                widgetUserRepository,
                premiumRepository,
                appId
            ) as T
            else -> throw IllegalStateException("Wrong model class ${modelClass.name}")
        }
}
