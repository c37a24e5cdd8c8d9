/*
 * Declares the marketplace's Dagger singleton component. Its builder binds the context, three
 * string ids and a Remote, and build() returns only the MarketplaceProvider view of the component.
 */
package ru.telvolin.vdome.resident.marketplace.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient

@[Component(modules = [MarketplaceModule::class]) Singleton]
interface MarketPlaceComponent : MarketplaceProvider {

    @Component.Builder
    interface Builder {
        @BindsInstance fun context(context: Context): Builder

        @BindsInstance fun companyId(companyId: String): Builder

        @BindsInstance fun propertyId(propertyId: String): Builder

        @BindsInstance fun userId(userId: String): Builder

        @BindsInstance fun remote(remote: Remote): Builder

        fun build(): MarketplaceProvider
    }

    /**
     * Holds the one authenticated OkHttpClient that every marketplace sub-component receives.
     */
    class Remote(val authenticatedClient: OkHttpClient)
}
