package ru.telvolin.vdome.resident.intercom.repo.mediator.di

import okhttp3.OkHttpClient
import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.core.repositories.LocalRepository
import ru.telvolin.vdome.resident.intercom.repo.mediator.repository.IntercomRepository

interface IntercomRepositoryMediatorProvider : FeatureProvider {

    val intercomRepository: IntercomRepository

    class RemoteConfig(
        val serverUrl: String,
        val authorizedClient: OkHttpClient
    )

    companion object {

        private var instance: IntercomRepositoryMediatorProvider? = null

        /**
         * The first call builds the component, and later calls return it and ignore their
         * remoteConfig and localRepository. Synchronized so two concurrent first calls cannot
         * build two components.
         */
        @Synchronized
        fun instance(remoteConfig: RemoteConfig, localRepository: LocalRepository): IntercomRepositoryMediatorProvider {
            return instance ?: run {
                DaggerIntercomRepositoryMediatorComponent.builder()
                    .remoteConfig(remoteConfig)
                    .localRepository(localRepository)
                    .build()
                    .also { instance = it }
            }
        }
    }
}
