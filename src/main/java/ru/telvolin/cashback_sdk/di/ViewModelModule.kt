/*
 * Makes ViewModelFactory the ViewModelProvider.Factory and adds BadgeViewModel to the class-keyed
 * view model map, which such a factory can read.
 */
package ru.telvolin.cashback_sdk.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel
import ru.telvolin.cashback_sdk.presentation.viewModels.ViewModelFactory

@Module
internal abstract class ViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Duplicate map keys are a Dagger compile error, so each view model class can be bound into
     * the map only once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BadgeViewModel::class)
    abstract fun provideViewModel(viewModel: BadgeViewModel): ViewModel
}
