/*
 * Dagger component for the orders feature, exposed only as OrdersProvider; its builder needs a
 * Context and an OkHttpClient bound before build.
 */
package ru.telvolin.vdome.resident.marketplace.orders.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import okhttp3.OkHttpClient

@Component(modules = [OrdersModule::class])
interface OrdersComponent : OrdersProvider {

  @Component.Builder
  interface Builder {
    fun build(): OrdersProvider

    @BindsInstance
    fun context(context: Context): Builder

    @BindsInstance
    fun okHttpClient(okHttpClient: OkHttpClient): Builder
  }
}
