/*
 * Builds an AppDataProvider with no inputs; the locator caches it after the first call.
 */
package ru.dortavo.mtsquestionnaire.di

import ru.dortavo.mtsquestionnaire.domain.AppDataProvider

internal class AppDataProviderFactory : BaseFactory<AppDataProvider>() {
    override fun create(di: ServiceLocator): AppDataProvider {
        return AppDataProvider()
    }
}
