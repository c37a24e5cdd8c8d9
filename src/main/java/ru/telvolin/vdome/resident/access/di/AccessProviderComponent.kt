/*
 * Dagger component that builds the access feature from an HTTP client and two qualified string ids
 * supplied at build time, and exposes itself as AccessProvider.
 */
package ru.telvolin.vdome.resident.access.di

import dagger.BindsInstance
import dagger.Component
import okhttp3.OkHttpClient
import ru.telvolin.vdome.resident.access.AccessProvider
import ru.telvolin.vdome.resident.access.model.CompanyId
import ru.telvolin.vdome.resident.access.model.PropertyId

@Component(
    modules = [
        AccessProviderModule::class,
    ]
)
interface AccessProviderComponent : AccessProvider {

    @Component.Builder
    interface Builder {

        /**
         * Dagger fails at this call if any of the three instances below was not set.
         */
        fun build(): AccessProvider

        @BindsInstance
        fun httpClient(okHttpClient: OkHttpClient): Builder

        @BindsInstance
        fun companyId(@CompanyId companyId: String): Builder

        @BindsInstance
        fun propertyId(@PropertyId propertyId: String): Builder
    }
}
