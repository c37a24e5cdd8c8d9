/*
 * Supplies the component's bindings. Any request for IntercomRepository resolves to
 * RemoteIntercomRepository. A single RemoteIntercomApi is built with Retrofit from the
 * RemoteConfig, and RemoteIntercomRepository receives it through its constructor.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.RemoteIntercomRepository
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote.RemoteIntercomApi

@Module(
    includes = arrayOf(
        IntercomRepositoryMediatorModule.Bindings::class
    )
)
class IntercomRepositoryMediatorModule {

    @Module
    interface Bindings {
        @Binds
        fun intercomRepository(impl: RemoteIntercomRepository): IntercomRepository
    }

    @Provides
    @Singleton
    fun intercomRemoteRepository(remoteConfig: IntercomRepositoryMediatorProvider.RemoteConfig): RemoteIntercomApi {
        // Every request goes through remoteConfig.authorizedClient, and Gson turns JSON bodies
        // into the API's response classes. Because of @Singleton, this runs once per component.
        // Retrofit's baseUrl throws IllegalArgumentException for a malformed serverUrl.
        return Retrofit.Builder()
            .baseUrl(remoteConfig.serverUrl)
            .client(remoteConfig.authorizedClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RemoteIntercomApi::class.java)
    }
}
