/*
 * Declares the checkout Dagger component, which takes its outside dependencies through the builder
 * and hands back the checkout provider.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import okhttp3.OkHttpClient

import ru.telvolin.vdome.resident.marketplace.basket.interactor.DeleteBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket

@Component(modules = [CheckoutModule::class])
@Singleton
interface CheckoutComponent : CheckoutProvider {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun getBasket(getBasket: GetBasket): Builder

        @BindsInstance
        fun deleteBasket(getBasket: DeleteBasket): Builder

        @BindsInstance
        fun propertyId(propertyId: String): Builder

        @BindsInstance
        fun companyId(companyId: String): Builder

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder

        fun build(): CheckoutProvider
    }
}
