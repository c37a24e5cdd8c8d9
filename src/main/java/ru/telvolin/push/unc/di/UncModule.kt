/*
 * Supplies the bindings of the unc subcomponent: a private preferences file wrapped in a helper,
 * an API built from the shared Retrofit instance, a repository over that API, and a view model.
 * The view model binding takes the client, the repository and the helper, so the other bindings
 * feed into it.
 */
package ru.telvolin.push.unc.di

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.telvolin.push.data.network.api.UncApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.unc.UncClient
import ru.telvolin.push.unc.domain.repository.UncRepository
import ru.telvolin.push.unc.domain.repository.UncRepositoryImpl
import ru.telvolin.push.unc.presentation.UncViewModel
import ru.telvolin.push.unc.presentation.UncViewModelFactory
import ru.telvolin.push.utils.PreferencesHelper

@Module
internal class UncModule {

    @Named("unc")
    @UncScope
    @Provides
    fun providesSharedPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("unc.messaging", Context.MODE_PRIVATE)

    @Named("unc")
    @UncScope
    @Provides
    fun providePreferencesHelper(@Named("unc") preferences: SharedPreferences) =
        PreferencesHelper(preferences)

    /**
     * Retrofit generates the UncApi implementation from the instance qualified for push_sdk.
     */
    @UncScope
    @Provides
    fun providesUncApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): UncApi =
        retrofit.create(UncApi::class.java)

    @UncScope
    @Provides
    fun providesUncRepository(uncApi: UncApi): UncRepository = UncRepositoryImpl(uncApi)

    /**
     * ViewModelProvider reuses a view model that the owner already stores, so the factory runs
     * only the first time.
     */
    @UncScope
    @Provides
    fun providesViewModel(
        uncClient: UncClient,
        repository: UncRepository,
        viewModelStoreOwner: ViewModelStoreOwner,
        @Named("unc") preferencesHelper: PreferencesHelper
    ) = ViewModelProvider(viewModelStoreOwner, UncViewModelFactory(uncClient, repository, preferencesHelper)).get(UncViewModel::class.java)

}
