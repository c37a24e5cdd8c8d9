/*
 * Dagger singleton component for the item feature. The host supplies a context, a company id, an
 * HTTP client and the basket interactors through the builder, and the component exposes only the
 * ItemProvider surface.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import okhttp3.OkHttpClient

import ru.telvolin.vdome.resident.marketplace.basket.interactor.AddItem
import ru.telvolin.vdome.resident.marketplace.basket.interactor.GetBasket
import ru.telvolin.vdome.resident.marketplace.basket.interactor.SubtractItem

@Singleton
@Component(
    modules = [ItemModule::class]
)
internal interface ItemComponent : ItemProvider {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun companyId(companyId: String): Builder

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder

        @BindsInstance
        fun getBasket(getBasket: GetBasket): Builder

        @BindsInstance
        fun addItem(addItem: AddItem): Builder

        @BindsInstance
        fun subtractItem(subtractItem: SubtractItem): Builder

        /**
         * Returns the component typed as ItemProvider, so callers reach only the route builder.
         * Every bound instance must be set before build, or Dagger throws.
         */
        fun build(): ItemProvider
    }
}
