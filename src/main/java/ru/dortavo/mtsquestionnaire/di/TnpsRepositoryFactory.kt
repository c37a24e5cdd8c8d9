/*
 * Builds the repository from the network service, the environment given at initialization and the
 * app data provider. The first call also creates and caches the network service and the provider
 * through their factories.
 */
package ru.dortavo.mtsquestionnaire.di

import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.mtsquestionnaire.data.remote.service.NetworkService
import ru.dortavo.mtsquestionnaire.data.repository.TnpsRepositoryImpl
import ru.dortavo.mtsquestionnaire.domain.AppDataProvider
import ru.dortavo.mtsquestionnaire.domain.repository.TnpsRepository

internal class TnpsRepositoryFactory : BaseFactory<TnpsRepository>() {
    override fun create(di: ServiceLocator): TnpsRepository {
        return TnpsRepositoryImpl(
            di.resolve(NetworkService::class),
            di.resolve(Environment::class),
            di.resolve(AppDataProvider::class)
        )
    }
}
