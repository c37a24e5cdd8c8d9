/*
 * Supplies the orders feature's bindings: the interactor and repository interfaces map to their
 * Impl classes, and the HTTP submodule builds from the injected OkHttpClient the Retrofit Api that
 * OrdersRepositoryImpl uses.
 */
package ru.telvolin.vdome.resident.marketplace.orders.di

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.InputStream
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRouteImpl
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryList
import ru.telvolin.vdome.resident.marketplace.orders.interactor.GetOrderSummaryListImpl
import ru.telvolin.vdome.resident.marketplace.orders.repository.OrdersRepository
import ru.telvolin.vdome.resident.marketplace.orders.repository.OrdersRepositoryImpl
import ru.telvolin.vdome.resident.marketplace.orders.ui.Dispatchers

@Module(includes = [OrdersModule.Interactors::class, OrdersModule.Repositories::class])
class OrdersModule {

  @Module(includes = [Repositories.HttpModule::class])
  interface Repositories {

    @Binds
    fun ordersRepository(impl: OrdersRepositoryImpl): OrdersRepository

    @Module
    class HttpModule {

      @Provides
      fun api(context: Context, okHttpClient: OkHttpClient): OrdersRepositoryImpl.Api {
        // The method is unscoped, so this runs on every Api provision; it makes Glide load
        // GlideUrl images through the same OkHttpClient as the API calls.
        Glide.get(context)
          .registry
          .replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
        return Retrofit.Builder()
          .baseUrl(System.getProperty("marketplace.baseUrl") ?: "https://gateway.example/")
          .client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create()
      }
    }
  }

  @Module
  interface Interactors {

    @Binds
    fun buildOrdersRoute(impl: BuildOrdersRouteImpl): BuildOrdersRoute

    @Binds
    fun getOrders(impl: GetOrderSummaryListImpl): GetOrderSummaryList
  }

  /**
   * Unscoped, so each injection site receives its own new Dispatchers instance.
   */
  @Provides
  fun dispatchers(): Dispatchers = Dispatchers()
}
