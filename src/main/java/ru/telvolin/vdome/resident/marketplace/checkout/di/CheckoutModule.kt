/*
 * Wires the checkout Dagger graph by binding the interactor and repository interfaces to their
 * implementations. Each repository's Retrofit API is built on the injected OkHttpClient with Gson
 * conversion. The implementations get their dependencies from these bindings, and the two API
 * instances are scoped to the component.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.di

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRouteImpl
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.CreateOrder
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.CreateOrderImpl
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.GetUserInfo
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.GetUserInfoImpl
import ru.telvolin.vdome.resident.marketplace.checkout.repository.OrderRepository
import ru.telvolin.vdome.resident.marketplace.checkout.repository.OrderRepositoryImpl
import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfoRepository
import ru.telvolin.vdome.resident.marketplace.checkout.repository.UserInfoRepositoryImpl
import ru.telvolin.vdome.resident.marketplace.checkout.ui.Dispatchers

@Module(includes = [CheckoutModule.Interactors::class, CheckoutModule.Repositories::class])
internal class CheckoutModule {
    /**
     * Unscoped, so each injection point receives a new Dispatchers instance.
     */
    @Provides
    fun dispatchers() = Dispatchers()

    @Module(includes = [Repositories.HttpModule::class])
    interface Repositories {
        @Binds
        fun userRepository(impl: UserInfoRepositoryImpl): UserInfoRepository

        @Binds
        fun orderRepository(impl: OrderRepositoryImpl): OrderRepository

        // @Singleton makes each Retrofit API get created only once per component, and both APIs
        // reuse the same injected client.
        @Module
        class HttpModule {
            @Provides
            @Singleton
            fun userInfoApi(okHttpClient: OkHttpClient): UserInfoRepositoryImpl.Api {
                // The base URL comes from the rest.baseUrl system property when it is set;
                // otherwise the built-in default is used.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("rest.baseUrl") ?: "https://resident-api.example")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(UserInfoRepositoryImpl.Api::class.java)
            }

            @Provides
            @Singleton
            fun orderApi(okHttpClient: OkHttpClient): OrderRepositoryImpl.Api {
                // Reads a separate marketplace.baseUrl property, so order calls can go to a
                // different host than user-info calls.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("marketplace.baseUrl") ?: "https://gateway.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(OrderRepositoryImpl.Api::class.java)
            }
        }
    }

    @Module
    interface Interactors {
        @Binds
        fun getUserInfo(impl: GetUserInfoImpl): GetUserInfo

        @Binds
        fun checkout(impl: CreateOrderImpl): CreateOrder

        @Binds
        fun buildCheckRoute(impl: BuildCheckoutRouteImpl): BuildCheckoutRoute
    }
}
