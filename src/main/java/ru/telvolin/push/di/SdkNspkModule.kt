/*
 * Dagger module for the NSPK feature: it creates the Retrofit API, a dedicated preferences file
 * and the repository, then obtains NspkViewModel through the androidx ViewModelProvider. Every
 * binding carries NspkScope, so within a component of that scope each one is built once. The
 * repository combines the API, PushSdkClient and the named preferences, and the view model takes
 * the repository plus the NotificationInteractor and event publisher.
 */
package ru.telvolin.push.di

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.telvolin.push.data.domain.NotificationInteractor
import ru.telvolin.push.data.network.api.NspkApi
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.di.scopes.NspkScope
import ru.telvolin.push.metrica.PushSdkEventPublisher
import ru.telvolin.push.nspk.domain.NspkRepository
import ru.telvolin.push.nspk.domain.NspkRepositoryImpl
import ru.telvolin.push.nspk.presentation.NspkViewModel
import ru.telvolin.push.sdk.PushSdkClient

@Module
internal class SdkNspkModule {

    @NspkScope
    @Provides
    fun providesNspkApi(@NamedEndPoint("push_sdk") retrofit: Retrofit): NspkApi =
        retrofit.create(NspkApi::class.java)

    /**
     * The nspk qualifier keeps this binding apart from the unqualified SharedPreferences in
     * SdkNotificationModule; without it, Dagger would report a duplicate binding. The application
     * context is used so that the scoped preferences do not hold on to an Activity.
     */
    @Provides
    @NspkScope
    @Named("nspk")
    fun providesSharedPreferences(context: Context): SharedPreferences = context.applicationContext
        .getSharedPreferences("nspk.appid", Context.MODE_PRIVATE)

    @Provides
    @NspkScope
    fun providesNspkRepository(
        pushSdkClient: PushSdkClient,
        nspkApi: NspkApi,
        context: Context,
        @Named("nspk") sharedPreferences: SharedPreferences
    ): NspkRepository = NspkRepositoryImpl(pushSdkClient, nspkApi, context, sharedPreferences)

    @Provides
    @NspkScope
    fun providesViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        notificationInteractor: NotificationInteractor,
        nspkRepository: NspkRepository,
        eventPublisher: PushSdkEventPublisher
    ): NspkViewModel {
        // ViewModelProvider returns the NspkViewModel already in the owner's ViewModelStore if one
        // exists. The initializer runs only when none is stored, so the dependencies passed on
        // later calls are ignored for an existing view model.
        val viewModel = ViewModelProvider(
            viewModelStoreOwner,
            viewModelFactory {
                initializer {
                    createViewModel(notificationInteractor, nspkRepository, eventPublisher)
                }
            }
        )[NspkViewModel::class.java]

        return viewModel
    }

    private fun createViewModel(
        notificationInteractor: NotificationInteractor,
        nspkRepository: NspkRepository,
        eventPublisherImpl: PushSdkEventPublisher
    ): NspkViewModel =
        NspkViewModel(notificationInteractor, nspkRepository, eventPublisherImpl)
}
