/*
 * Dagger singleton component for the basket feature, with its graph defined by BasketModule. The
 * caller supplies a context, three ID strings and an OkHttpClient at build time.
 */
package ru.telvolin.vdome.resident.marketplace.basket.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Component(modules = [BasketModule::class])
@Singleton
interface BasketComponent : BasketProvider {

    @Component.Builder
    interface Builder {
        /**
         * Returns the BasketProvider view rather than the component, so callers reach only the
         * interactors that the provider declares; every BindsInstance setter must be called first
         * or the generated builder fails.
         */
        fun build(): BasketProvider

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun userId(userId: String): Builder

        @BindsInstance
        fun propertyId(propertyId: String): Builder

        @BindsInstance
        fun companyId(companyId: String): Builder

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder
    }

}
