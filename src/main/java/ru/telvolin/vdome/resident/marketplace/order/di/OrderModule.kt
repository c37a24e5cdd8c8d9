/*
 * Wires the order feature's Dagger graph. Interactor and repository interfaces are bound to their
 * implementations, and the nested HttpModule builds the Retrofit Api interfaces those repositories
 * call, using the OkHttpClient bound in OrderComponent. Each base URL comes from a system
 * property, with a fixed fallback when the property is unset.
 */
package ru.telvolin.vdome.resident.marketplace.order.di

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRouteImpl
import ru.telvolin.vdome.resident.marketplace.order.interactor.GetOrder
import ru.telvolin.vdome.resident.marketplace.order.interactor.GetOrderImpl
import ru.telvolin.vdome.resident.marketplace.order.interactor.GetUserInfo
import ru.telvolin.vdome.resident.marketplace.order.interactor.GetUserInfoImpl
import ru.telvolin.vdome.resident.marketplace.order.repository.OrderRepositoryImpl
import ru.telvolin.vdome.resident.marketplace.order.repository.OrdersRepository
import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepository
import ru.telvolin.vdome.resident.marketplace.order.repository.UserInfoRepositoryImpl

/**
 * Including both nested modules lets OrderComponent list only OrderModule.
 */
@Module(
    includes = [
        OrderModule.Interactors::class,
        OrderModule.Repositories::class,
    ],
)
internal class OrderModule {

    /**
     * Binds methods map each interface to its injectable implementation with no provider code.
     */
    @Module
    internal interface Interactors {
        @Binds
        fun buildOrderRoute(impl: BuildOrderRouteImpl): BuildOrderRoute

        @Binds
        fun getOrder(impl: GetOrderImpl): GetOrder

        @Binds
        fun getUserInfo(impl: GetUserInfoImpl): GetUserInfo
    }


    /**
     * Including HttpModule here means any graph that pulls in Repositories also gets the Api
     * providers the repository implementations need.
     */
    @Module(includes = [Repositories.HttpModule::class])
    internal interface Repositories {

        @Binds
        fun ordersRepository(impl: OrderRepositoryImpl): OrdersRepository

        @Binds
        fun userInfoRepository(impl: UserInfoRepositoryImpl): UserInfoRepository

        @Module
        class HttpModule {

            /**
             * Singleton scope keeps one UserInfoRepositoryImpl.Api per component instance.
             */
            @Provides
            @Singleton
            fun userInfoApi(okHttpClient: OkHttpClient): UserInfoRepositoryImpl.Api {
                // The rest.baseUrl property is read only when this singleton is first created, so
                // later changes to it do not reach the existing Api.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("rest.baseUrl") ?: "https://resident.example")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(UserInfoRepositoryImpl.Api::class.java)
            }

            /**
             * Unscoped, so every injection of OrderRepositoryImpl.Api builds a new Retrofit
             * instance and reads marketplace.baseUrl again.
             */
            @Provides
            fun api(
                okHttpClient: OkHttpClient,
            ): OrderRepositoryImpl.Api {
                // Gson converts request and response bodies for the order Api.
                return Retrofit.Builder()
                    .baseUrl(System.getProperty("marketplace.baseUrl") ?: "https://gateway.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(OrderRepositoryImpl.Api::class.java)
            }
        }
    }
}
