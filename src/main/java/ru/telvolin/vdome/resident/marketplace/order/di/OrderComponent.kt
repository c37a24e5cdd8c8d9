/*
 * Dagger component for the order feature: the OkHttpClient and property id are bound as instances
 * at build time, and OrderModule supplies everything else.
 */
package ru.telvolin.vdome.resident.marketplace.order.di

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
@Component(modules = [OrderModule::class])
interface OrderComponent : OrderProvider {

    @Component.Builder
    interface Builder {
        /**
         * build returns the component typed as OrderProvider, so holders of it see only
         * buildOrderRoute.
         */
        fun build(): OrderProvider

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder

        @BindsInstance
        fun propertyId(propertyId: String): Builder
    }
}
