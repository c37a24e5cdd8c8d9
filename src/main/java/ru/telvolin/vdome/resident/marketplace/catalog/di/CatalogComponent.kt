/*
 * Dagger component for the catalog feature. The caller supplies a context, an OkHttp client, a
 * basket interactor and a company id through the builder, and gets back only the CatalogProvider
 * view of the graph.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket

/**
 * Singleton scope gives one instance of each Retrofit API per built component.
 */
@Singleton
@Component(
    modules = [CatalogModule::class]
)
interface CatalogComponent : CatalogProvider {
    @Component.Builder
    interface Builder {
        fun build(): CatalogProvider

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder

        @BindsInstance
        fun getBasket(getBasket: GetBasket): Builder

        @BindsInstance
        fun companyId(companyId: String): Builder
    }
}
