/*
 * Wires the access feature graph. One module creates the nested access-request-form component from
 * the parent's client and ids, another takes the form route out of it, and a binding serves
 * BuildAccessRouteImpl wherever BuildAccessRoute is requested.
 */
package ru.telvolin.vdome.resident.access.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import ru.telvolin.vdome.resident.access.interactor.BuildAccessRoute
import ru.telvolin.vdome.resident.access.interactor.BuildAccessRouteImpl
import ru.telvolin.vdome.resident.access.model.CompanyId
import ru.telvolin.vdome.resident.access.model.PropertyId
import ru.telvolin.vdome.resident.access.request.form.AccessRequestFormProvider
import ru.telvolin.vdome.resident.access.request.form.di.DaggerAccessRequestFormComponent
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute

@Module(
    includes = [
        AccessProviderModule.Routes::class,
        AccessProviderModule.Providers::class,
    ]
)
interface AccessProviderModule {

    @Module
    class Providers {

        @Provides
        fun vehicleAccessProvider(
            httpClient: OkHttpClient,
            @CompanyId companyId: String,
            @PropertyId propertyId: String,
        ): AccessRequestFormProvider {
            // This provider has no scope, so each request for AccessRequestFormProvider builds a
            // new nested component that shares the same client and ids.
            return DaggerAccessRequestFormComponent.builder()
                .httpClient(httpClient)
                .companyId(companyId)
                .propertyId(propertyId)
                .build()
        }
    }

    @Module(
        includes = [
            Routes.Bindings::class,
        ]
    )
    class Routes {

        @Provides
        fun buildVehicleAccessRequestRoute(
            provider: AccessRequestFormProvider
        ): BuildAccessFormRoute {
            // Makes the nested component's form route injectable in this graph, so
            // BuildAccessRouteImpl can receive it through its constructor.
            return provider.buildAccessFormRoute
        }

        @Module
        interface Bindings {

            /**
             * Requests for BuildAccessRoute get BuildAccessRouteImpl.
             */
            @Binds
            fun buildAccessRequestRoute(impl: BuildAccessRouteImpl): BuildAccessRoute
        }
    }
}
