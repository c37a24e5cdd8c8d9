/*
 * Dagger singleton component that exposes AccessRequestFormProvider; its builder takes the
 * OkHttpClient and two id strings that the module's providers and injected implementations can
 * use.
 */
package ru.telvolin.vdome.resident.access.request.form.di

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient
import ru.telvolin.vdome.resident.access.request.form.AccessRequestFormProvider

@Singleton
@Component(
    modules = [
        IndividualAccessRequestModule::class
    ]
)
internal interface AccessRequestFormComponent : AccessRequestFormProvider {

    /**
     * Dagger's generated build() throws if any of the bound instances was never set.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun httpClient(client: OkHttpClient): Builder

        @BindsInstance
        fun companyId(companyId: String): Builder

        @BindsInstance
        fun propertyId(propertyId: String): Builder

        fun build(): AccessRequestFormProvider
    }
}
